/*
 * Only sets the activity_tandc layout, so the terms text is changed in resources, not in code.
 */
package com.zennovan.zennovan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the terms and conditions text (string terms_text).
 */
public class tandc extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tandc);
    }
}
