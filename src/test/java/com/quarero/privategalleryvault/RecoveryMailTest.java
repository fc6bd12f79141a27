package com.quarero.privategalleryvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The recovery email, first asked for by RecoveryMail and changed in RecoveryMail2.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryMailTest {
    private final SharedPreferences email = RuntimeEnvironment.getApplication()
            .getSharedPreferences(RecoveryMail.PREFS_EMAIL, Context.MODE_PRIVATE);

    @Test
    public void recoveryMailFillsInTheChosenAccountAndStoresIt() {
        RecoveryMail activity = Robolectric.buildActivity(RecoveryMail.class).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(212, picker.requestCode);

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "owner@mail.example"));
        EditText field = activity.findViewById(R.id.editText);
        assertEquals("owner@mail.example", field.getText().toString());

        activity.findViewById(R.id.button).performClick();
        assertEquals("owner@mail.example", email.getString("email", null));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recoveryMailRefusesAnAddressWithoutAt() {
        RecoveryMail activity = Robolectric.buildActivity(RecoveryMail.class).setup().get();
        shadowOf(activity).getNextStartedActivity();
        EditText field = activity.findViewById(R.id.editText);

        field.setText("owner.mail.example");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please Enter a valid Email Address", PinScreensTest.toast());
        assertNull(email.getString("email", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recoveryMail2ShowsTheStoredAddressAndStoresANewOne() {
        email.edit().putString("email", "old@mail.example").commit();
        RecoveryMail2 activity = Robolectric.buildActivity(RecoveryMail2.class).setup().get();
        EditText field = activity.findViewById(R.id.editText);
        assertEquals("old@mail.example", field.getText().toString());

        field.setText("new@mail.example");
        activity.findViewById(R.id.button).performClick();
        assertEquals("new@mail.example", email.getString("email", null));
        assertTrue(activity.isFinishing());
    }
}
