/*
 * Sets the activity_emptypage layout on creation and holds no other state or behaviour.
 */
package com.zennovan.zennovan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An empty screen.
 */
public class emptypage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emptypage);
    }
}
