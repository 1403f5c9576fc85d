/*
 * Charging help (menu type "helplocation"). The menu's URL arrives raw in the URL extra, as the
 * caller passes it without resolveUrl, and is shown as a web page in the app; links stay inside
 * the page view, and Back steps back through the page history before closing the screen.
 */
package com.cydevo.alldealership.activities.station;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

/**
 * Makes no API request: what it shows comes only from the URL extra and the pages loaded from it.
 */
public class ChargingStationActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charging_station_activity);
        // Binding must follow setContentView, because ChargingStationActivity_ViewBinding looks
        // the four views up in this layout; the bound fields are null before it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        tvToolbarTitle.setText(getString(R.string.charging_help));

        // Stays null when the activity is started without extras or without the URL key.
        String url = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("URL");
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // The progress bar tracks each page load: it is shown when a page starts and hidden when
        // it finishes, including pages reached by tapping links.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                progressBar.setVisibility(View.GONE);
            }
        });
        if (ListUtils.isNotEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // This branch loads no page, so no onPageFinished will come to hide the bar; it is
            // hidden here instead and the page view stays blank.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by what g_2.b returns for it before the activity attaches
        // to it.
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow closes the screen at once, unlike the Back key, which first walks back
        // through the page history.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
