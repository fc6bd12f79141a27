/*
 * Runs a three-step pin change on a keypad screen: the current pin is typed first, then a new pin,
 * then the new pin again. The digit buttons only append to one masked field, and the OK button
 * advances each step, with the field i recording which step is active. The current pin is read
 * once from the "password" key of MyPreferenceFile when the screen is created. When the
 * confirmation matches, the new pin is written under the "password" key of both MyPreferenceFile
 * and the VAR_FINAL file, which are the same files and key that FakePin reads.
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
import android.widget.Toast;

/**
 * The type Change password.
 */
public class ChangePassword extends AppCompatActivity implements View.OnClickListener {

    /**
     * The Pin 0.
     */
    Button pin0,
    /**
     * The Pin 1.
     */
    pin1,
    /**
     * The Pin 2.
     */
    pin2,
    /**
     * The Pin 3.
     */
    pin3,
    /**
     * The Pin 4.
     */
    pin4,
    /**
     * The Pin 5.
     */
    pin5,
    /**
     * The Pin 6.
     */
    pin6,
    /**
     * The Pin 7.
     */
    pin7,
    /**
     * The Pin 8.
     */
    pin8,
    /**
     * The Pin 9.
     */
    pin9,
    /**
     * The Ok.
     */
    ok, /**
     * The Ext.
     */
    ext;
    /**
     * The Del.
     */
    ImageButton del;
    /**
     * The Password 1.
     */
    String password1, /**
     * The Pass.
     */
    pass, /**
     * The Password.
     */
    password, /**
     * The Newpass.
     */
    newpass, /**
     * The Pass 2.
     */
    pass2, /**
     * The Varfinal.
     */
    varfinal;
    /**
     * The Et.
     */
    EditText et;
    /**
     * The Prefs name.
     */
    public static final String PREFS_NAME = "MyPreferenceFile";
    /**
     * The Var final.
     */
    public static final String VAR_FINAL = "CheckingVariablevarfinal";

    /**
     * The I.
     */
    int i = 0;


    /**
     * Looks up the keypad views, routes all their clicks to onClick and loads the stored values;
     * the main pin in pass is what the first OK step compares against.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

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
        del = (ImageButton) findViewById(R.id.buttonDeleteBack);
        ext = (Button) findViewById(R.id.buttonExit);
        ok = (Button) findViewById(R.id.buttonOk);
        et = (EditText) findViewById(R.id.etpassword1);
        // The transformation only changes how the text is drawn; getText() still returns the real
        // digits that onClick compares and stores.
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
        del.setOnClickListener(this);
        ext.setOnClickListener(this);
        ok.setOnClickListener(this);
        // TYPE_NULL keeps the system keyboard from being offered for this field, so input arrives
        // through the keypad buttons.
        et.setInputType(InputType.TYPE_NULL);

        // Read only here, so pass holds the pin as it was when the screen opened; a missing key
        // comes back as an empty string.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, ChangePassword.MODE_PRIVATE);
        pass = settings.getString("password", "");
        SharedPreferences spvarfinal = getSharedPreferences(VAR_FINAL, ChangePassword.MODE_PRIVATE);
        varfinal = spvarfinal.getString("password","");

    }

    /**
     * Dispatches on the clicked view's id, and the OK case moves i through 0, then 2, then 1.
     * Example: with a stored pin of 1234, entering 1234 moves to step 2, entering 5678 stores it
     * in newpass and moves to step 1, and entering 5678 again saves it and closes the screen.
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
                pass2 = et.getText().toString();
                // The confirmation step, which compares against the newpass that step 2 set before
                // it switched i to 1.
                if (i == 1) {
                    password1 = et.getText().toString();
                    if (newpass.equals(password1)) {
                        SharedPreferences settings = getSharedPreferences(PREFS_NAME, ChangePassword.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("password", password1);
                        // commit() writes synchronously, so the new pin is stored before finish()
                        // closes the screen.
                        editor.commit();
                        SharedPreferences spvarfinal = getSharedPreferences(VAR_FINAL, ChangePassword.MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = spvarfinal.edit();
                        // The same new pin also replaces whatever value the VAR_FINAL file held
                        // under "password".
                        editor2.putString("password", password1);
                        editor2.commit();
                        finish();
                    } else {
                        // On a mismatch, i stays at 1, so the user retries the confirmation
                        // against the same newpass instead of starting over.
                        et.setText("");
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.resistration_toast2),
                                Toast.LENGTH_SHORT).show();
                    }
                }else if (i == 0) {

                    // For the digit strings the keypad produces, ignoring case has no effect; a
                    // wrong pin clears the field and keeps i at 0.
                    if ((et.getText().toString()).equalsIgnoreCase(pass)) {
                        et.setHint(getResources().getString(R.string.dialog_password_title_changepass));
                        et.setText("");
                        // Jumps to 2 rather than 1, so the next OK reads the new pin before any
                        // confirmation.
                        i = 2;
                    } else {
                        et.setText("");
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.resistration_toast2),
                                Toast.LENGTH_SHORT).show();
                    }
                }else if(i==2){

                    // Whatever is in the field is taken as the new pin, with no length check at
                    // this step.
                    newpass = et.getText().toString();
                    et.setText("");
                    et.setHint(getResources().getString(R.string.fake_pin_hint2));
                    i = 1;
                }

                break;

            // Removes the last character, e.g. 567 becomes 56; on an empty field it only shows a
            // toast.
            case R.id.buttonDeleteBack:
                String str = et.getText().toString();
                int len = str.length();
                if (len > 0) {
                    str = str.substring(0, str.length() - 1);
                    et.setText(str);
                } else {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.resistration_toast1),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.buttonExit:
                // Leaves without saving; preferences are written only after a matching
                // confirmation.
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_change_password, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow (android.R.id.home) acts like Back, action_settings is consumed with no
        // action, and any other id goes to the superclass.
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
}
