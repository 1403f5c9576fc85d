/*
 * Shows a notifications screen with a background image and a title under a toolbar whose home
 * button goes back. onCreate sets the layout, binds the views with ButterKnife, sets up the
 * toolbar and then calls setupContent to fill the bound views.
 */
package com.cydevo.alldealership.activities.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    private Context context;

    private void setupContent() {
        loadBackground();
        setToolbarTitle();
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.action_notifications));
    }


    /**
     * Lifecycle Method
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialization
        setContentView(R.layout.notification_activity);
        // context must be set before setupContent, because loadBackground passes it to
        // ImageLoader.
        this.context = this;

        //binding view
        ButterKnife.bind(this);

        //toolBar setup
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Runs after ButterKnife.bind, so the bound image and title views are non-null when they
        // are filled.
        setupContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button is handled as back; every other item goes to the default
        // handler.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
