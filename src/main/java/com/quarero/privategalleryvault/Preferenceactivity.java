/*
 * A settings screen built as a preference fragment from the settings XML. Click listeners launch
 * the password, recovery-email, unwanted-user and fake-PIN screens, send a feedback email or a
 * share text through a chooser, or open the store page. The vibrate checkbox reads and writes the
 * boolean "vibratetick" in the vibrate preference file, which Registration also reads to decide
 * whether keypad taps vibrate. Each click listener sets screenstate to "on" before leaving.
 * onActivityResult sets screenstate back to "off" and stores "preftick" in the pattern file,
 * depending on whether the launched screen returned OK or was cancelled.
 */
package com.quarero.privategalleryvault;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

public class Preferenceactivity extends PreferenceFragment implements Preference.OnPreferenceClickListener {
    Preference Change_password, Change_email, Unwanted_user, Fake_pin, feedback, rate, share;
    CheckBoxPreference vibrate;
    AlertDialog mAlertDialog;
    /**
     * Registration uses the same file name for "vibratetick", so the two constants must stay equal
     * for the checkbox to affect keypad vibration.
     */
    public static final String PREFS_NAME_VIBRATE = "MyPreferenceFilevibrate";
    /**
     * Preference file in which onActivityResult records "preftick" after a launched screen
     * returns.
     */
    public static final String PREFS_NAME_PATTERN = "MyPreferenceFilepattern";
    boolean vit;
    /**
     * Set to "on" by every click listener before another screen opens, and set back to "off" when
     * a result comes back; this class only ever writes it.
     */
    String screenstate = "off";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.settings);

        SharedPreferences condition = getActivity().getSharedPreferences(PREFS_NAME_PATTERN, Activity.MODE_PRIVATE);

        SharedPreferences initbutton = getActivity().getSharedPreferences(PREFS_NAME_VIBRATE, Activity.MODE_PRIVATE);

        // Defaults to true, so vibration shows as on until the user turns it off; this matches the
        // default Registration uses for the same key.
        vit = initbutton.getBoolean("vibratetick", true);
        Change_password = findPreference("Change_password");
        Change_email = findPreference("Change_email");
        Unwanted_user = findPreference("Unwanted_user");
        // The cast assumes the "vibrate" key in the settings XML is a checkbox preference; any
        // other type throws ClassCastException here.
        vibrate = (CheckBoxPreference) findPreference("vibrate");
        Fake_pin = findPreference("Fake_pin");
        feedback = findPreference("feedback");
        // The checkbox is synced from the vibrate file rather than from the preference's own
        // persisted state, because the change listener below never lets the framework persist it.
        vibrate.setChecked(vit);
        feedback.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                screenstate = "on";
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("text/email");
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedback_vid));
                // The chooser lets the user pick a mail app on each click; the subject text comes
                // from a string resource.
                startActivity(Intent.createChooser(Email, "Send Feedback:"));
                return true;
            }
        });
        Change_password.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {


                screenstate = "on";
                Intent intent = new Intent(getActivity(), ChangePassword.class);
                // Every launched screen uses request code 0, so onActivityResult tells outcomes
                // apart only by result code.
                startActivityForResult(intent, 0);
                return true;
            }
        });

        vibrate.setOnPreferenceChangeListener(
                new CheckBoxPreference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // The checkbox is updated by hand because the listener returns false,
                        // which stops the framework from applying the new value itself.
                        vibrate.setChecked((Boolean) newValue);

                        if ((Boolean) newValue) {
                            SharedPreferences settingss = getActivity().getSharedPreferences(PREFS_NAME_VIBRATE, Activity.MODE_PRIVATE);

                            SharedPreferences.Editor editor = settingss.edit();
                            editor.putBoolean("vibratetick", true);

                            // commit writes synchronously, so Registration sees the new value the
                            // next time it opens.
                            editor.commit();

                        } else {
                            SharedPreferences settingss = getActivity().getSharedPreferences(PREFS_NAME_VIBRATE, Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = settingss.edit();
                            editor.putBoolean("vibratetick", false);
                            editor.commit();

                        }
                        // Returning false keeps the framework from storing the value in the
                        // default preferences; the vibrate file written above is the only record.
                        return false;
                    }
                }

        );

        Change_email.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                screenstate = "on";
                Intent intent = new Intent(getActivity(), RecoveryMail2.class);
                Bundle b = new Bundle();
                // RecoveryMail2 reads "checking" into its check field; it also pre-fills the email
                // address already stored.
                b.putString("checking", "check");
                intent.putExtras(b);
                startActivityForResult(intent, 0);
                return true;
            }
        });
        Unwanted_user.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {


                screenstate = "on";

                Intent intent = new Intent(getActivity(), UnWantedUsers.class);
                Bundle b = new Bundle();
                // Same "checking" extra as the email screen, passed to the unwanted-user screen.
                b.putString("checking", "check");
                intent.putExtras(b);
                startActivityForResult(intent, 0);

                return true;
            }
        });

        Fake_pin.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                screenstate = "on";
                Intent intent = new Intent(getActivity(), FakePin.class);
                startActivityForResult(intent, 0);
                return true;
            }
        });

        share = findPreference("share");
        share.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                screenstate = "on";
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.sharevia)));
                // Returns false, unlike the other listeners; the chooser has already been started
                // either way.
                return false;
            }
        });
        rate = findPreference("rate");
        rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                screenstate = "on";
                // startActivity throws when no app handles the market: URI, and the catch turns
                // that into a long toast instead of a crash.
                try {
                    Intent rate = new Intent(Intent.ACTION_VIEW);
                    // The URI is built from this app's own package name, so it needs no change
                    // when the package is renamed.
                    rate.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                    getActivity().startActivity(rate);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Install Playstore", Toast.LENGTH_LONG).show();
                }
                return true;
            }
        });

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false means the click is not consumed here; each preference above has its own
        // listener.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen started with startActivityForResult returns here; RESULT_OK shows a success
        // toast and stores "preftick" as true.
        if (resultCode == Activity.RESULT_OK) {
            screenstate = "off";
            Toast.makeText(getActivity(), getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
            SharedPreferences settings = getActivity().getSharedPreferences(PREFS_NAME_PATTERN, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("preftick", true);
            editor.commit();

        }
        // A cancelled result, including a screen that finishes without setting a result, stores
        // false. Any other result code leaves "preftick" and screenstate unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            SharedPreferences settings = getActivity().getSharedPreferences(PREFS_NAME_PATTERN, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("preftick", false);
            editor.commit();
            screenstate = "off";
        }
    }
}
