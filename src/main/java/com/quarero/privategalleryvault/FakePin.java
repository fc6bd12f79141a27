/*
 * Sets up a decoy pin on a keypad screen: a pin of at least four digits is typed, checked against
 * the main pin, and then typed again to confirm. Three preference files are read once in onCreate:
 * the main pin from MyPreferenceFile, the fake pin from MyPreferenceFileFakePin under
 * "fakepassword", and a value under "password" in the VAR_FINAL file. The field i holds the step,
 * 0 for the first entry and 1 for the confirmation, and every step runs from the OK button. On a
 * confirmed match the fake pin is saved, and the VAR_FINAL value is rewritten depending on which
 * stored pin it matched when the screen opened.
 */
package com.quarero.privategalleryvault;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The type Fake pin.
 */
public class FakePin extends AppCompatActivity implements View.OnClickListener {
    /**
     * The Prefs name.
     */
    public static final String PREFS_NAME = "MyPreferenceFile";
    /**
     * The Var final.
     */
    public static final String VAR_FINAL = "CheckingVariablevarfinal";
    /**
     * The Fake pin.
     */
    public static final String FAKE_PIN = "MyPreferenceFileFakePin";

    /**
     * The Tv.
     */
    TextView tv;
    /**
     * The Pin 0.
     */
    Button pin0, /**
     * The Pin 1.
     */
    pin1, /**
     * The Pin 2.
     */
    pin2, /**
     * The Pin 3.
     */
    pin3, /**
     * The Pin 4.
     */
    pin4, /**
     * The Pin 5.
     */
    pin5, /**
     * The Pin 6.
     */
    pin6, /**
     * The Pin 7.
     */
    pin7, /**
     * The Pin 8.
     */
    pin8, /**
     * The Pin 9.
     */
    pin9, /**
     * The Ext.
     */
    ext, /**
     * The Ok.
     */
    ok;
    /**
     * The Del.
     */
    ImageButton del;
    /**
     * The Password.
     */
    String password, /**
     * The Password 1.
     */
    password1, /**
     * The Pass.
     */
    pass, /**
     * The Varfinal.
     */
    varfinal, /**
     * The Fakepass.
     */
    fakepass;
    /**
     * The Et.
     */
    EditText et;

    /**
     * The I.
     */
    int i = 0;


    /**
     * Loads all three stored values before building the views, because the hint choice below
     * already depends on varfinal and fakepass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_pin);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences settingss = getSharedPreferences(FAKE_PIN, MODE_PRIVATE);
        fakepass = settingss.getString("fakepassword", "");
        pass = settings.getString("password", "");
        SharedPreferences spvarfinal = getSharedPreferences(VAR_FINAL, FakePin.MODE_PRIVATE);
        varfinal = spvarfinal.getString("password","");

        pin0 = (Button) findViewById(R.id.button0);
        pin1 = (Button) findViewById(R.id.button1);
        pin2 = (Button) findViewById(R.id.button2);
        pin3 = (Button) findViewById(R.id.button3);
        pin4 = (Button) findViewById(R.id.button4);
        pin5 = (Button) findViewById(R.id.button5);
        pin6 = (Button) findViewById(R.id.button6);
        pin7 = (Button) findViewById(R.id.button7);
        pin8 = (Button) findViewById(R.id.button8);
        pin9 = (Button) findViewById(R.id.button9);
        ext = (Button) findViewById(R.id.buttonExit);
        del = (ImageButton)findViewById(R.id.buttonDeleteBack);
        ok = (Button) findViewById(R.id.buttonOk);
        et = (EditText) findViewById(R.id.etpassword1);
        // When the VAR_FINAL value equals the stored fake pin, the field shows the fake_pin_hint
        // resource as its hint.
        if (varfinal.equalsIgnoreCase(fakepass)) {
            et.setHint(R.string.fake_pin_hint);
        }
        // The masking only affects drawing; getText() returns the real digits used in the checks.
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
        // TYPE_NULL keeps the system keyboard away, so digits arrive only through the keypad
        // buttons.
        et.setInputType(InputType.TYPE_NULL);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_registration, menu);
        return true;
    }
    /*
     * Action Bar
      */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow (android.R.id.home) acts like Back, action_settings is consumed with no
        // action, and other ids go to the superclass.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_settings:
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Digit buttons append to the field, OK runs the step held in i, delete removes one character
     * and exit closes the screen. Example: with a main pin of 1234, entering 12 shows the
     * too-short toast, 1234 shows the same-as-main toast, 5555 moves to confirmation, and 5555
     * again saves it.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button0:
                et.append("0");
                break;
            case R.id.button1:
                et.append("1");
                break;
            case R.id.button2:
                et.append("2");
                break;
            case R.id.button3:
                et.append("3");
                break;
            case R.id.button4:
                et.append("4");
                break;
            case R.id.button5:
                et.append("5");
                break;
            case R.id.button6:
                et.append("6");
                break;
            case R.id.button7:
                et.append("7");
                break;
            case R.id.button8:
                et.append("8");
                break;
            case R.id.button9:
                et.append("9");
                break;

            case R.id.buttonOk:
                // The confirmation step, where password holds the first entry that was accepted
                // when i was set to 1.
                if (i == 1) {
                    password1 = et.getText().toString();
                    // Only an exact match saves; a mismatch clears the field but leaves i at 1, so
                    // the first entry is kept and only the confirmation is retried.
                    if (password.equals(password1)) {

                        SharedPreferences settingss = getSharedPreferences(FAKE_PIN, MODE_PRIVATE);
                        SharedPreferences.Editor editor = settingss.edit();
                        editor.putString("fakepassword", password1);
                        editor.commit();
                        // Uses the fakepass and varfinal loaded in onCreate, which are the values
                        // from before this save. If VAR_FINAL held the old fake pin, it now
                        // follows the new one: with fakepass 1111, varfinal 1111 and a new pin of
                        // 2222, both files end up holding 2222.
                        if (varfinal.equalsIgnoreCase(fakepass)) {
                            SharedPreferences spvarfinal = getSharedPreferences(VAR_FINAL, FakePin.MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = spvarfinal.edit();
                            editor2.putString("password", password1);
                            editor2.commit();

                        }
                        // If VAR_FINAL held the main pin, pass is written again, so it keeps the
                        // main pin. Both checks pass when the old fake pin equals the main pin;
                        // this write runs second, so its value is the one left.
                        if (varfinal.equalsIgnoreCase(pass)){
                            SharedPreferences spvarfinal = getSharedPreferences(VAR_FINAL, FakePin.MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = spvarfinal.edit();
                            editor2.putString("password", pass);
                            editor2.commit();

                        }
                        // Runs only after the commits above, so the new fake pin is stored before
                        // the screen closes.
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.fakepin_toast2),
                                Toast.LENGTH_SHORT).show();
                        et.setText("");
                    }
                } else if (!et.getText().toString().equalsIgnoreCase("")) {
                    // Entries shorter than four characters are rejected and cleared; exactly four
                    // passes.
                    if (et.getText().toString().length() >= 4) {
                        password = et.getText().toString();
                        // Cleared before the checks, so the field is empty whichever branch
                        // follows.
                        et.setText("");

                        // A fake pin equal to the main pin is refused and i stays 0, so the user
                        // starts the first entry again.
                        if(password.equalsIgnoreCase(pass)){
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.fakepin_toast3),
                                    Toast.LENGTH_SHORT).show();
                            et.setText("");
                        }else {
                            // The literal hint is set first and then replaced by the
                            // fake_pin_hint2 resource when VAR_FINAL matched the stored fake pin.
                            et.setHint("Re-enter Fake Pin");
                            if (varfinal.equalsIgnoreCase(fakepass)) {
                                et.setHint(R.string.fake_pin_hint2);
                            }
                            i = 1;
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.fakepin_toast4),
                                Toast.LENGTH_SHORT).show();
                        et.setText("");
                    }
                }else{
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.fakepin_toast5),
                            Toast.LENGTH_SHORT).show();
                }

                break;

            // Drops the last digit, e.g. 4321 becomes 432; an empty field only gets a toast.
            case R.id.buttonDeleteBack:
                String str = et.getText().toString();
                int len = str.length();
                if (len > 0) {
                    str = str.substring(0, str.length() - 1);
                    et.setText(str);
                } else {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.fakepin_toast1), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.buttonExit:
                // Closes without writing any preference, so a first entry that was already
                // accepted is discarded.
                finish();
                break;
        }
    }
}
