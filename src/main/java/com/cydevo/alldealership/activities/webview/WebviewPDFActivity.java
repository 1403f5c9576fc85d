/*
 * Shows one page in a WebView, taken from the "HTML", "URL" and "title" intent extras, with a
 * close icon in the toolbar. onCreate reads the extras, and setupViews then sets the title and
 * configures the web view. Non-empty HTML is rendered directly; otherwise loadContent checks the
 * network and loads the URL. The page callbacks and ProgressChromeClient share progressBar and
 * multiStateView: progress above 50 moves the view from loading to content, while main-frame
 * errors or a missing connection switch it to a state whose buttons call loadContent again. Back
 * presses walk the web view's history while content is shown.
 */
package com.cydevo.alldealership.activities.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.Locale;

/**
 * Webview activity for PDF file
 */

public class WebviewPDFActivity extends AppCompatActivity {

    /** Predefined */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the activity itself, set in onCreate. It is used for toasts, network checks and
     * preference reads.
     */
    private Context hostContext;
    private String pageUrl;
    /**
     * Raw HTML from the intent. When it is non-empty it takes priority over pageUrl and is shown
     * without a network check.
     */
    private String pageHtml;

    /** Bind views */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Falls back to the app name when the intent gives no title.
     */
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_p_d_f_activity);

        // Binding the views
        hostContext = this;
        // bind must follow setContentView, because it looks up the annotated views in the layout
        // that was just set. Every @BindView field is null before this call.
        ButterKnife.bind(this);

        //This method is called when the Activity is created. In this method, you typically define the UI
        setSupportActionBar(toolbar);
        // getSupportActionBar returns non-null here because setSupportActionBar has just been
        // given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow is replaced by a close icon. Tapping it still reaches onOptionsItemSelected
        // as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_close_toolbar);

        // Get data from intent
        if (getIntent() != null && getIntent().getExtras() != null) {
            pageUrl = getIntent().getExtras().getString("URL", null);
            pageHtml = getIntent().getExtras().getString("HTML", null);
            pageTitle = getIntent().getExtras().getString("title", null);
            Log.d("sendingIntent", "sendingIntent PDF URL " + pageUrl);
        }
        // With neither a URL nor HTML, the activity stays open but returns before setupViews, so
        // the title stays empty and nothing is loaded.
        if (pageUrl == null && pageHtml == null) {
            Toast.makeText(hostContext, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        if (pageTitle == null) {
            pageTitle = getString(R.string.app_name);
        }

        // Set up views
        setupViews();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    private void setupViews() {
        setToolbarTitle();
        setupWebView();
    }

    /**
     * Load content to web view
     */
    private void loadContent(String pageUrl) {

        // The loading state is set only when a connection is found. Without one, showState(1)
        // shows the no-network state and no request is made.
        if (NetworkChecker.getInstance().isConnected(hostContext)) {
            // MultiState view: loading
            multiStateView.setViewState(3);
            // Load url to webview
            webView.loadUrl(pageUrl);
        } else {
            showState(1);
        }

        // Set local
        String language = (String) PreferenceStore.get(hostContext, "DEFAULT_LANGUAGE", "", PreferenceStore.PrefType.STRING);
        // Runs on both branches, after any load request has been issued.
        setLocale(language, "");
    }

    // Set current local
    private void setLocale(String lang, String country) {
        // Locale.setDefault changes the default for every later locale-dependent call in the
        // process. updateConfiguration then makes this activity's getResources and getString
        // resolve against the new locale.
        Locale myLocale = new Locale(lang, country);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Set toolbar title
     */
    private void setToolbarTitle() {
        tvToolbarTitle.setText(pageTitle);
    }

    /**
     * Setup web view
     */
    private void setupWebView() {
        // This client reports load progress, which drives progressBar and the switch from loading
        // to content.
        webView.setWebChromeClient(new ProgressChromeClient(this));
        // Clearing the cache, disk files included because of true, and the history gives each
        // opening a fresh load and an empty back stack for onBackPressed.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // These callbacks fire for every page the web view loads, including links followed inside
        // it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Progress bar
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Progress bar
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Progress bar
                progressBar.setVisibility(View.INVISIBLE);
                // Only a failure of the top-level document shows the error state. Failed
                // sub-resources such as images or scripts just hide the progress bar.
                if (request.isForMainFrame()) {
                    showState(4);
                }
            }
        });

        // Load HTML content if passing in, else the URL
        if (pageHtml != null && !pageHtml.equals("")) {
            webView.loadDataWithBaseURL(null, pageHtml, "text/html", "UTF-8", null);
        } else {
            loadContent(pageUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // handle toolbar back button
            case android.R.id.home:
                // The toolbar close icon finishes the activity at once, unlike the back key, which
                // first steps back through web history.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Show view depends on state
     *
     * @param state
     */
    private void showState(int state) {
        // The progress bar is hidden for any state value. Only 4 (error text with a try-again
        // button) and 1 (no network, message left null) change the MultiStateView.
        progressBar.setVisibility(View.GONE);
        if (state == 4) {
            AppUtils.setViewStateWithButton(multiStateView, state, tvError, getString(R.string.error_web_view), btnError, getString(R.string.try_again));
        }
        if (state == 1) {
            // No network connection
            AppUtils.setViewStateWithText(multiStateView, state, tvError, null);
        }
    }

    // On back press
    @Override
    public void onBackPressed() {
        // Back steps through web history only while state 0 (content) is shown. In the loading or
        // error state it leaves the activity even if history exists.
        if (webView.canGoBack() && multiStateView.getViewState() == 0) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // OnClick of empty button on MultiStateView
    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        // Every retry goes through loadContent with pageUrl, so it repeats the network check and
        // sets the loading state again.
        loadContent(pageUrl);
    }

    /**
     * Custom web chrome client
     */
    private class ProgressChromeClient extends WebChromeClient {

        /**
         * The context argument is not kept. The client reaches progressBar and multiStateView
         * through the enclosing activity.
         */
        public ProgressChromeClient(Context context) {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
            // Show multi-state: switch from loading to content
            if (multiStateView.getViewState() == 3 && newProgress > 50) {
                multiStateView.setViewState(0);
            }

            // Progress bar
            if (newProgress >= 95) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }

        }
    }
}
