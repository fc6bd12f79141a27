/*
 * Changes the recovery email from settings. The field is pre-filled with the "email" value already
 * in the shared email preference file, or an empty string if none is stored. The OK button or the
 * keyboard's Enter/Done action saves new text there when it contains "@" and ".", then finishes
 * the activity and returns to the caller. The menu skip item and the toolbar home button close the
 * screen without saving.
 */
package com.quarero.privategalleryvault;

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

public class RecoveryMail2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Same file name as RecoveryMail uses, so this screen edits the address saved during first-run
     * setup.
     */
    public static final String PREFS_EMAIL = "MyPreferenceFileEmail";
    Toolbar toolbar;
    EditText etmail;
    Button btn_ok;
    String email, varfinal, check;
    String screen = "off";
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_mail2);


        etmail = (EditText) findViewById(R.id.editText);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            varfinal = extras.getString("passingvariable2");
        }
        Bundle extras1 = getIntent().getExtras();
        if (extras1 != null) {
            check = extras1.getString("checking");
        }


        etmail = (EditText) findViewById(R.id.editText);

        SharedPreferences settings = getSharedPreferences(PREFS_EMAIL, MODE_PRIVATE);
        // An empty string is the default, so the field starts blank when no address has been saved
        // yet.
        String emails = settings.getString("email", "");

        etmail.setText(emails);

        etmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    Log.i("dfd", "Enter pressed");

                    email = etmail.getText().toString();
                    Log.d("Email", email);
                    // Empty input shows the same toast as an invalid address and also starts
                    // MainActivity, without finishing this screen.
                    if (!email.equalsIgnoreCase("")) {
                        if ((email.contains("@")) && (email.contains("."))) {

                            SharedPreferences settings = getSharedPreferences(PREFS_EMAIL, MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString("email", email);

                            editor.commit();
                            // No setResult is called, so the caller receives RESULT_CANCELED and
                            // Preferenceactivity stores "preftick" as false even after a save.
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.login_toast1), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.login_toast1), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(RecoveryMail2.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
                return false;
            }
        });


        btn_ok = (Button) findViewById(R.id.button);

        btn_ok.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_recovery_mail2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {

            onBackPressed();

            return true;
        } else if (id == R.id.action_user_skip) {
            // Skip closes the screen and keeps whatever email was already stored.
            screen = "on";
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View arg0) {

        email = etmail.getText().toString();
        Log.d("Email", email);
        // Unlike the Enter path there is no empty branch; empty text just shows the toast and
        // stays on the screen.
        if ((email.contains("@")) && (email.contains("."))) {
            SharedPreferences settings = getSharedPreferences(PREFS_EMAIL, MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("email", email);
            editor.commit();
            screen = "on";
            finish();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.login_toast1), Toast.LENGTH_SHORT).show();
        }


    }


}
