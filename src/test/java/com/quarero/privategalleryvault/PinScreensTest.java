package com.quarero.privategalleryvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting the PIN (Registration), changing it (ChangePassword) and setting a fake PIN (FakePin),
 * each driven by its keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class PinScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Presses the digit keys, then OK. */
    static void enter(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            activity.findViewById(activity.getResources()
                    .getIdentifier("button" + digit, "id", activity.getPackageName())).performClick();
        }
        activity.findViewById(R.id.buttonOk).performClick();
    }

    static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, 0);
    }

    private String string(int id) {
        return context.getString(id);
    }

    @Test
    public void registrationStoresTheConfirmedPinClearsTheFakePinAndOpensRecoveryMail() {
        prefs(FakePin.FAKE_PIN).edit().putString("fakepassword", "9999").commit();
        Registration activity = Robolectric.buildActivity(Registration.class).setup().get();

        enter(activity, "1234");
        assertEquals(50, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        enter(activity, "1234");

        assertEquals("1234", prefs(Registration.PREFS_NAME).getString("password", null));
        assertEquals("1234", prefs(Registration.VAR_FINAL).getString("password", null));
        assertEquals("", prefs(FakePin.FAKE_PIN).getString("fakepassword", null));
        assertEquals(RecoveryMail.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registrationRefusesAnEmptyShortOrMismatchedPin() {
        Registration activity = Robolectric.buildActivity(Registration.class).setup().get();
        EditText field = activity.findViewById(R.id.etpassword);

        enter(activity, "");
        assertEquals(string(R.string.resistration_toast4), toast());

        field.append("1234");
        assertEquals('*', field.getTransformationMethod().getTransformation(field.getText(), field).charAt(3));
        activity.findViewById(R.id.buttonDeleteBack).performClick();
        assertEquals("123", field.getText().toString());
        activity.findViewById(R.id.buttonOk).performClick();
        assertEquals(string(R.string.resistration_toast3), toast());
        assertEquals("", field.getText().toString());

        enter(activity, "1234");
        enter(activity, "4321");
        assertEquals(string(R.string.resistration_toast2), toast());
        assertNull(prefs(Registration.PREFS_NAME).getString("password", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changePasswordNeedsTheCurrentPinThenStoresTheConfirmedOne() {
        prefs(ChangePassword.PREFS_NAME).edit().putString("password", "1234").commit();
        ChangePassword activity = Robolectric.buildActivity(ChangePassword.class).setup().get();

        enter(activity, "9999");
        assertEquals(string(R.string.resistration_toast2), toast());

        enter(activity, "1234");
        enter(activity, "5678");
        enter(activity, "5678");
        assertEquals("5678", prefs(ChangePassword.PREFS_NAME).getString("password", null));
        assertEquals("5678", prefs(ChangePassword.VAR_FINAL).getString("password", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fakePinRefusesAShortPinAndTheRealPinThenStoresTheConfirmedOne() {
        prefs(FakePin.PREFS_NAME).edit().putString("password", "1234").commit();
        prefs(FakePin.VAR_FINAL).edit().putString("password", "1234").commit();
        FakePin activity = Robolectric.buildActivity(FakePin.class).setup().get();

        enter(activity, "12");
        assertEquals(string(R.string.fakepin_toast4), toast());
        enter(activity, "1234");
        assertEquals(string(R.string.fakepin_toast3), toast());

        enter(activity, "4321");
        enter(activity, "4321");
        assertEquals("4321", prefs(FakePin.FAKE_PIN).getString("fakepassword", null));
        assertEquals("1234", prefs(FakePin.VAR_FINAL).getString("password", null));
        assertTrue(activity.isFinishing());
    }
}
