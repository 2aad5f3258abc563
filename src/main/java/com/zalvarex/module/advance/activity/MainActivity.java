/*
 * Screen that only inflates the adv_activity_main layout when it is created; it has no state,
 * listeners or logic of its own.
 */
package com.zalvarex.module.advance.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvarex.module.advance.R;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_activity_main);
    }
}
