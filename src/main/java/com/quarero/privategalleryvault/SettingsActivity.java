package com.quarero.privategalleryvault;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The settings screen: its content is the Preferenceactivity fragment.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new Preferenceactivity()).commit();
        }
    }
}
