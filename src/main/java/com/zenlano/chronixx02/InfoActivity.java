/*
 * Only inflates R.layout.activity_info; it holds no state and reacts to nothing beyond the
 * standard activity lifecycle.
 */
package com.zenlano.chronixx02;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A short text about the app: what it plays and how the controls work.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
