/*
 * Sets up a PIN using only an on-screen keypad. Digit buttons append to the field, the delete
 * button removes the last digit, and OK runs a two-step entry. The first OK accepts a PIN of at
 * least four digits and changes the hint to ask for it again. The second OK compares the two
 * entries; if they match, it stores the PIN under "password" in both the main and the varfinal
 * preference files, empties the fake PIN, and starts RecoveryMail. Each key press vibrates for 50
 * ms when "vibratetick" is true, and leaving the screen for any reason finishes it, so an
 * interrupted setup starts over.
 */
package com.quarero.privategalleryvault;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class Registration extends AppCompatActivity implements View.OnClickListener {

    public static final String PREFS_NAME = "MyPreferenceFile";
    /**
     * Preference file whose "fakepassword" is reset to the empty string when a new PIN is
     * confirmed.
     */
    public static final String FAKE_PIN = "MyPreferenceFileFakePin";
    /**
     * Second preference file that receives a copy of the confirmed PIN under the same "password"
     * key.
     */
    public static final String VAR_FINAL = "CheckingVariablevarfinal";
    /**
     * Must match Preferenceactivity.PREFS_NAME_VIBRATE, where the vibrate checkbox writes
     * "vibratetick".
     */
    public static final String PREFS_NAME_VIBRATE = "MyPreferenceFilevibrate";
    Button pin0, pin1, pin2, pin3, pin4, pin5, pin6, pin7, pin8, pin9, ext, ok;
    EditText et;
    ImageButton del;
    String password, password1,fakepass;
    /**
     * Step counter: 0 while the first entry is typed, 1 once a PIN is accepted and awaits
     * confirmation. A mismatch never sets it back to 0.
     */
    int i = 0;
    boolean vibratetick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        SharedPreferences initbutton = getSharedPreferences(PREFS_NAME_VIBRATE, MODE_PRIVATE);

        // Defaults to true, so keys vibrate until the setting has been turned off in
        // Preferenceactivity.
        vibratetick = initbutton.getBoolean("vibratetick",true);
        pin0 = (Button) findViewById(R.id.button0);
        pin1 = (Button) this.findViewById(R.id.button1);
        pin2 = (Button) this.findViewById(R.id.button2);
        pin3 = (Button) this.findViewById(R.id.button3);
        pin4 = (Button) this.findViewById(R.id.button4);
        pin5 = (Button) this.findViewById(R.id.button5);
        pin6 = (Button) this.findViewById(R.id.button6);
        pin7 = (Button) this.findViewById(R.id.button7);
        pin8 = (Button) this.findViewById(R.id.button8);
        pin9 = (Button) this.findViewById(R.id.button9);
        ext = (Button) this.findViewById(R.id.buttonExit);
        del = (ImageButton) this.findViewById(R.id.buttonDeleteBack);
        ok = (Button) findViewById(R.id.buttonOk);

        et = (EditText) findViewById(R.id.etpassword);
        et.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        pin0.setOnClickListener(this);
        pin1.setOnClickListener(this);
        pin2.setOnClickListener(this);
        pin3.setOnClickListener(this);
        pin4.setOnClickListener(this);
        pin5.setOnClickListener(this);
        pin6.setOnClickListener(this);
        pin7.setOnClickListener(this);
        pin8.setOnClickListener(this);
        pin9.setOnClickListener(this);
        ext.setOnClickListener(this);
        del.setOnClickListener(this);
        ok.setOnClickListener(this);

        // Input comes only from the on-screen keypad
        et.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when RecoveryMail is started, so neither a half-typed PIN
        // nor the step counter survives leaving the screen.
        finish();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_registration, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // Looked up on each click; vibrate(50) gives a 50 ms pulse and needs the VIBRATE
        // permission.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        switch (v.getId()) {
            case R.id.button1:
                et.append("1");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }
                break;
            case R.id.button2:
                et.append("2");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                break;
            case R.id.button3:
                et.append("3");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                break;

            case R.id.button4:

                et.append("4");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                break;
            case R.id.button5:

                et.append("5");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                break;
            case R.id.button6:
                et.append("6");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                break;
            case R.id.button7:
                et.append("7");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                break;
            case R.id.button8:
                et.append("8");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                break;
            case R.id.button9:
                et.append("9");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                break;
            case R.id.buttonExit:
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                // Exit closes the screen without storing anything.
                finish();
                break;
            case R.id.button0:
                et.append("0");
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                break;
            case R.id.buttonDeleteBack:
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                // Backspace trims one character, e.g. "1234" becomes "123". On an empty field it
                // shows a toast instead of calling substring(0, -1).
                String str=et.getText().toString();
                int length=str.length();
                if(length>0){
                    str=str.substring(0, str.length()-1);
                    et.setText(str);}
                else
                {Toast.makeText(getApplicationContext(),getResources().getString(R.string.resistration_toast1), Toast.LENGTH_SHORT).show();}
                break;
            case R.id.buttonOk:
                if(vibratetick)
                {
                    vibrator.vibrate(50);
                }

                // Second entry: confirm the PIN typed first
                if (i == 1) {

                    password1 = et.getText().toString();

                    // password holds the first entry; equals compares the digit strings exactly,
                    // so "1234" against "12340" fails.
                    if (password.equals(password1)) {
                        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();

                        // The same PIN goes to two files under the same key; each commit is
                        // synchronous, so both values are on disk before RecoveryMail starts.
                        editor.putString("password", password1);

                        SharedPreferences spvarfinal = getSharedPreferences(VAR_FINAL, MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = spvarfinal.edit();

                        editor2.putString("password", password1);

                        editor2.commit();
                        editor.commit();
                        SharedPreferences spfakepass = getSharedPreferences(FAKE_PIN, MODE_PRIVATE);

                        SharedPreferences.Editor editor3 = spfakepass.edit();
                        // Confirming a new PIN empties the fake PIN, so an earlier one is not
                        // kept.
                        editor3.putString("fakepassword", "");
                        editor3.commit();

                        Intent intent = new Intent(this, RecoveryMail.class);

                        startActivity(intent);
                        // The activity finishes explicitly here; the pause caused by starting
                        // RecoveryMail would also finish it.
                        finish();

                    } else {
                        // Only the field is cleared and i stays 1, so the next entry is checked
                        // against the same first PIN; the only way back to step one is leaving the
                        // screen.
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.resistration_toast2), Toast.LENGTH_SHORT).show();
                        et.setText("");
                    }
                }

                else {
                    // Empty input gets a toast; one to three digits get a toast and the field is
                    // cleared; four or more are accepted with no upper limit, e.g. "123" is
                    // rejected and "1234" is kept.
                    if (! et.getText().toString().equalsIgnoreCase(""))  {
                        if(et.getText().toString().length()>=4)
                        {
                            password =et.getText().toString();
                            et.setText("");
                            // The hint change is the only visible sign that the screen now expects
                            // the confirmation entry.
                            et.setHint(getResources().getString(R.string.resistration_hint1));
                            i = 1;
                        }

                        else
                        {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.resistration_toast3), Toast.LENGTH_SHORT).show();
                            et.setText("");
                        }

                    } else {

                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.resistration_toast4), Toast.LENGTH_SHORT).show();

                    }
                }

                break;

        }
    }

}
