/*
 * Plain activity that only shows the carlife main layout; it holds no state and no logic.
 */
package com.zalvarex.carlife.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvarex.carlife.R;

public class MainActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.carlife_activity_main);
  }
}
