/*
 * Activity that only shows the activity_asset layout and holds no state or logic.
 */
package com.eldenex.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldenex.UnoPackage.R;

public class asset extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset);
    }
}
