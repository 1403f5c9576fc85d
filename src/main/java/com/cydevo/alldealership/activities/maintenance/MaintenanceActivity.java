/*
 * Shows the maintenance screen by inflating its layout when the activity is created. It holds no
 * state and handles no input of its own.
 */
package com.cydevo.alldealership.activities.maintenance;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cydevo.tonybrown.R;

public class MaintenanceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance_activity);
    }
}
