/*
 * Shows the activity_welcome layout. login and register are click handlers that each open one
 * screen on top without finishing welcome, so back returns here.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * First screen for a signed-out user. Its two buttons open login and registration.
 */
public class welcome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    public void login(View view) {
        startActivity(new Intent(welcome.this, loginpage.class));
    }

    public void register(View view) {
        startActivity(new Intent(welcome.this, registrationpage.class));
    }
}
