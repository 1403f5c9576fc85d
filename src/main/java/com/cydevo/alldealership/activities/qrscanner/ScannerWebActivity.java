/*
 * Shows a web page for a scanned item passed in the launching Intent, and lets the user mark that
 * item as a favourite. onCreate reads the item and stops if it or its URL is missing; initScreen
 * then records the URL, reads the favourite state and configures the WebView, which loads the page
 * at once. loadScannerUrl replaces the SERVERID token with app and device parameters and loads the
 * result only when a connection exists. The WebViewClient and ProgressChromeClient move
 * multiStateView between loading (3), content (0), error (4) and no connection (1), and drive the
 * progress bar.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.annotation.SuppressLint;
import android.content.Context;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.DateUtils;
import com.cydevo.alldealership.util.FavouritesStore;
import com.cydevo.tonybrown.R;

public class ScannerWebActivity extends AppCompatActivity {

    /**
     * Tag for the Old_URL and New_URL debug logs, taken from the runtime class name.
     */
    private String logTag = getClass().getSimpleName();
    /**
     * Set to this in onCreate before any other method runs; the favourite handler and
     * loadScannerUrl depend on it.
     */
    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.error_button)
    Button btnError;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fav_btn)
    AppCompatImageView btnFav;

    /**
     * Read from the "OBJECT" extra. Once onCreate gets past its check it is non-null with a
     * non-null URL, and later methods use it without checking again.
     */
    private ScannerData scannerData;
    /**
     * Local copy of whether the item is a favourite. It is read from FavouritesStore once in
     * initScreen, then only flipped on each tap, not read again.
     */
    private boolean isFavourite;
    /**
     * Unexpanded URL, still holding the SERVERID token, so each retry starts again from the
     * template and not from an already expanded URL.
     */
    private String originalUrl;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(f.a.a.a.g_2.b(newBase));
    }

    /**
     * Back steps through web history only while the page is showing; in loading, error or offline
     * state it closes the screen even if history exists.
     */
    @Override
    public void onBackPressed() {
        // 0 is the content state
        if (webView.canGoBack() && multiStateView.getViewState() == 0) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both retry buttons rerun loadScannerUrl, which redoes the token replacement and the
     * connectivity check.
     */
    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        loadScannerUrl();
    }

    /**
     * The add branch stamps the current date on scannerData before saving it, so the stored
     * favourite carries the time it was added. updateFavIcon runs after either branch so the icon
     * matches the new flag.
     */
    @OnClick(R.id.fav_btn)
    public void onClickFavBtn(View view) {
        if (isFavourite) {
            isFavourite = false;
            FavouritesStore.removeFavourite(context, scannerData);
            Toast.makeText(context, getString(R.string.remove_qr_favourites_toast), Toast.LENGTH_SHORT).show();
        } else {
            isFavourite = true;
            scannerData.setDate(DateUtils.formatDate(DateUtils.getCurrentDate()));
            FavouritesStore.addFavourite(context, scannerData);
            Toast.makeText(context, getString(R.string.add_qr_favourites_toast), Toast.LENGTH_SHORT).show();
        }
        updateFavIcon();
    }

    /**
     * setContentView must come before ButterKnife.bind, because binding looks views up in the
     * inflated layout, and toolbar must be bound before setSupportActionBar uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_web_activity);

        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_close_toolbar);

        // Without extras scannerData stays null, and the check below handles that.
        if (getIntent() != null && getIntent().getExtras() != null) {
            scannerData = getIntent().getExtras().getParcelable("OBJECT");
        }

        // Returning after finish keeps initScreen from using a null item.
        if (scannerData == null || scannerData.getUrl() == null) {
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initScreen();
    }

    /**
     * The close arrow finishes the screen directly instead of calling onBackPressed, so it closes
     * even when the WebView could go back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * originalUrl must be set before setupWebView, because setupWebView ends by loading it.
     */
    private void initScreen() {
        setToolbarTitle();
        originalUrl = scannerData.getUrl();
        isFavourite = FavouritesStore.isFavourite(context, scannerData);
        updateFavIcon();
        setupWebView();
    }

    /**
     * When offline, nothing is loaded and state 1 is shown. When online, state 3 is set first so
     * ProgressChromeClient can switch it to content once the page is half loaded.
     */
    private void loadPageIfOnline(String url) {
        if (NetworkChecker.getInstance().isConnected(context)) {
            // 3 is the loading state
            multiStateView.setViewState(3);
            webView.loadUrl(url);
        } else {
            showViewState(1);
        }
    }

    private void updateFavIcon() {
        btnFav.setImageResource(isFavourite ? R.drawable.svg_fav_selected_scanner : R.drawable.svg_fav_scanner);
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(scannerData.getTitle());
    }

    /**
     * Cache and history are cleared each time, so back navigation covers only pages opened on this
     * screen. JavaScript and DOM storage are on for the loaded pages, while pop-ups and extra
     * windows are off so every page stays in this one view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored; only a
                // main-page failure replaces the page with the error state.
                if (!request.isForMainFrame()) {
                    return;
                }
                progressBar.setVisibility(View.INVISIBLE);
                showViewState(4);
            }

            // The URL is loaded here and true is returned so the WebView does not handle the same
            // navigation a second time; each such load passes through onPageStarted again and
            // shows the bar.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // keep redirects inside this WebView
                webView.loadUrl(url);
                return true;
            }
        });
        loadScannerUrl();
    }

    // 4 shows the error state, 1 the no-connection state
    private void showViewState(int state) {
        // The bar is hidden for every state. A value other than 4 or 1 only hides the bar and
        // leaves multiStateView unchanged.
        progressBar.setVisibility(View.GONE);
        if (state == 4) {
            AppUtils.setViewStateWithButton(multiStateView, state, tvError, getString(R.string.error_web_view),
                    btnError, getString(R.string.try_again));
        }
        if (state == 1) {
            // The offline state reuses the error TextView but passes null text, so what it shows
            // is left to AppUtils.
            AppUtils.setViewStateWithText(multiStateView, state, tvError, null);
        }
    }

    /**
     * Every occurrence of SERVERID becomes the app id followed by DFLID, u, fcm, dn and v
     * parameters. For example, "...?a=SERVERID" with app id 12 becomes
     * "...?a=12&DFLID=...&u=...&fcm=...&dn=ANDROID&v=...", with values joined unencoded. A null
     * URL or any exception from these lookups shows the error state instead of loading.
     */
    private void loadScannerUrl() {
        Log.d(logTag, "Old_URL " + originalUrl);
        String url = originalUrl;
        try {
            if (url != null) {
                if (url.contains("SERVERID")) {
                    url = url.replace("SERVERID",
                            AppConfig.config.getAppSpecificId() +
                                    "&DFLID=" + AppConfig.DealerInfo.getDlfId() +
                                    "&u=" + AppController.getIdentifier() +
                                    "&fcm=" + AppUtils.getFcmToken(context) +
                                    "&dn=ANDROID" +
                                    "&v=" + CarStorage.getVehicleId(context));
                }
                Log.d(logTag, "New_URL " + originalUrl + "\n" + url);
                loadPageIfOnline(url);
            } else {
                showViewState(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showViewState(4);
        }
    }

    /**
     * Inner class, so it reads the activity's progressBar and multiStateView directly.
     */
    private class ProgressChromeClient extends WebChromeClient {
        public ProgressChromeClient(Context context) {
            super();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
            // switch from loading (3) to content (0) once the page is half loaded
            if (multiStateView.getViewState() == 3 && newProgress > 50) {
                multiStateView.setViewState(0);
            }
            // Example: progress 94 keeps the bar visible and 95 hides it.
            if (newProgress >= 95) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
