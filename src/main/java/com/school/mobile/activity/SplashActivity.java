/*
 * Shows the splash layout, starts LoginActivity and finishes at once, so Back from the login
 * screen does not return here.
 */
package com.school.mobile.activity;

import android.content.Intent;
import android.os.Bundle;

import com.school.mobile.R;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Intent i = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }
}
