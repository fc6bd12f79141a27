package com.quarero.privategalleryvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen (MainActivity) and the settings screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeListsTheAlbumsAndOpensOne() throws Exception {
        FakeMediaProvider.install();
        FakeMediaProvider.addVideo("Camera", "trip", 1000, 1);
        FakeMediaProvider.addVideo("Camera", "party", 1000, 2);
        FakeMediaProvider.addVideo("Holiday", "beach", 1000, 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Holiday", list.getAdapter().getItem(1));

        list.performItemClick(null, 1, 1);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AlbumWiseVideos.class.getName(), album.getComponent().getClassName());
        assertEquals("Holiday", album.getStringExtra("BucketName"));

        FakeMediaProvider.addVideo("Work", "talk", 1000, 4);
        shadowOf(activity).receiveResult(album, 444, new Intent());
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void settingsStoreVibrateAndOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = fragment.getView().findViewById(android.R.id.list);

        String[] keys = {"vibrate", "Change_password", "Change_email", "Unwanted_user", "Fake_pin", "share"};
        Class<?>[] screens = {null, ChangePassword.class, RecoveryMail2.class, UnWantedUsers.class, FakePin.class};
        for (int k = 0; k < keys.length; k++) {
            for (int position = 0; position < list.getAdapter().getCount(); position++) {
                if (keys[k].equals(((Preference) list.getAdapter().getItem(position)).getKey())) {
                    list.performItemClick(null, position, position);
                }
            }
            if (k > 0 && k < screens.length) {
                assertEquals(screens[k].getName(), started(settings));
            }
        }
        assertFalse(((CheckBoxPreference) fragment.findPreference("vibrate")).isChecked());
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
        registration.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertFalse(context.getSharedPreferences(Preferenceactivity.PREFS_NAME_VIBRATE, 0).getBoolean("vibratetick", true));
    }
}
