/*
 * Collects a recovery email right after the PIN is set up. On create it opens the account picker
 * for "com.google" accounts and, when one is chosen, puts its name in the text field. The OK
 * button or the keyboard's Enter/Done action saves the text under "email" in the email preference
 * file if it contains both "@" and ".". It then starts MainActivity, forwarding the
 * "passingvariable2" extra it received. screen is "on" only while the picker is open, so that
 * onPause does not finish the activity then; at any other time, leaving the screen finishes it.
 */
package com.quarero.privategalleryvault;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.AccountPicker;

public class RecoveryMail extends AppCompatActivity implements View.OnClickListener {
    /**
     * Same file name as in RecoveryMail2, so both screens read and write one "email" value.
     */
    public static final String PREFS_EMAIL = "MyPreferenceFileEmail";
    Toolbar toolbar;
    EditText etmail;
    Button btn_ok;
    String email, varfinal, check;
    /**
     * "on" only while the account picker is showing; onPause finishes this activity whenever the
     * value is "off".
     */
    String screen = "off";
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_mail);


        etmail = (EditText) findViewById(R.id.editText);


        // Both extras come from the same bundle and stay null without it. Registration starts this
        // screen with no extras, so varfinal is then null and null is forwarded to MainActivity.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            varfinal = extras.getString("passingvariable2");
        }
        Bundle extras1 = getIntent().getExtras();
        if (extras1 != null) {
            check = extras1.getString("checking");
        }


        etmail = (EditText) findViewById(R.id.editText);
        // Request code 212 is the one onActivityResult checks before reading the chosen account
        // name.
        Intent intent = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null);
        // Set before the picker launches because opening it pauses this activity, and onPause
        // would otherwise finish it.
        screen = "on";
        startActivityForResult(intent, 212);

        etmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on a hardware Enter key event or on the keyboard's Done action.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    Log.i("dfd", "Enter pressed");

                    email = etmail.getText().toString();
                    Log.d("Email", email);
                    if (!email.equalsIgnoreCase("")) {
                        if ((email.contains("@")) && (email.contains("."))) {
                            SharedPreferences settings = getSharedPreferences(PREFS_EMAIL, MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString("email", email);
                            editor.commit();
                            Intent intent = new Intent(RecoveryMail.this, MainActivity.class);
                            Bundle b = new Bundle();
                            b.putString("passingvariable2", varfinal);
                            intent.putExtras(b);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Enter a valid Email Address", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An empty field saves nothing and starts MainActivity without finishing
                        // this screen.
                        Toast.makeText(getApplicationContext(), "You have not register any email", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(RecoveryMail.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });


        btn_ok = (Button) findViewById(R.id.button);

        btn_ok.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A cancelled picker leaves the field empty and screen at "on", so later pauses do not
        // finish the activity.
        if (requestCode == 212 && resultCode == RESULT_OK) {
            String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            etmail.setText(accountName);
            screen = "off";
        }


    }


    @Override
    public void onBackPressed() {
        // super finishes this activity; MainActivity is then started, so back moves on into the
        // app instead of returning to the previous screen.
        super.onBackPressed();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }


    @Override
    protected void onPause() {
        // Runs on every pause while no picker is open, so returning to the app never resumes this
        // screen.
        if (screen.equalsIgnoreCase("off")) {
            finish();

        }
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_recovery_mail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_settings) {
            return true;
        } else if (id == R.id.action_user_skip) {
            // Skip starts MainActivity without saving an email or forwarding varfinal.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View arg0) {

        email = etmail.getText().toString();
        Log.d("Email", email);
        // Same check as the Enter path but with no separate empty branch; an empty field just gets
        // the invalid-address toast.
        if ((email.contains("@")) && (email.contains("."))) {
            SharedPreferences settings = getSharedPreferences(PREFS_EMAIL, MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("email", email);
            editor.commit();
            Intent intent = new Intent(this, MainActivity.class);
            Bundle b = new Bundle();
            b.putString("passingvariable2", varfinal);
            intent.putExtras(b);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Please Enter a valid Email Address", Toast.LENGTH_SHORT).show();
        }


    }

}
