/*
 * Loads one web page into a WebView and uses the MultiStateView to cover it while loading (state
 * 3), while offline (1) or after a main-page error (4). onCreate reads the extras, finishes at
 * once without a URL and resolves a SERVERID placeholder; setupWebView then installs the clients
 * before loadContent starts the load. The loading cover lifts in whichever callback comes first,
 * ProgressChromeClient past 50% or onPageFinished, and both leave an error state alone. pageUrl
 * holds the page to retry, and the golf bar's buttons reuse the screen by swapping it through
 * openWebPage.
 */
package com.cydevo.alldealership.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardgolf.GolfDashboardActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

/**
 * Shows a web page in the app. Extras: "URL" (required), "title" (toolbar text, app name when
 * absent), "tag" (the menu tag of the item that opened it) and "golf_type". The golf screens always
 * pass golf_type (GOLF_CONTACT, GOLF_WEATHER, GOLF_PRO_SHOP or ""), and only then the golf bottom
 * bar (home, contact, weather, pro shop, more) is shown.
 */
public class WebViewActivity extends BaseActivity {

    private final String TAG = this.getClass().getSimpleName();
    private Context context;
    private String pageUrl;
    private String pageTitle;
    /**
     * 0 when the tag extra is absent; it is only logged here.
     */
    private int pageTag;
    /**
     * Non-null, even when empty, marks a start from a golf screen and decides whether the bottom
     * bar is shown.
     */
    private String golfType;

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
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.home_icon_iv)
    AppCompatImageView homeIconIv;
    @BindView(R.id.contact_icon_iv)
    AppCompatImageView contactIconIv;
    @BindView(R.id.weather_icon_iv)
    AppCompatImageView weatherIconIv;
    @BindView(R.id.proshop_icon_iv)
    AppCompatImageView proshopIconIv;
    @BindView(R.id.more_icon_iv)
    AppCompatImageView moreIconIv;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_close_toolbar);

        if (getIntent() != null && getIntent().getExtras() != null) {
            pageUrl = getIntent().getExtras().getString("URL", null);
            pageTitle = getIntent().getExtras().getString("title", null);
            pageTag = getIntent().getExtras().getInt("tag", 0);
            golfType = getIntent().getExtras().getString("golf_type", null);
            Log.d(TAG, "URL " + pageUrl + " tag " + pageTag + " golf_type " + golfType);
        }
        // A missing URL ends the screen with a toast; the return keeps the rest of onCreate from
        // running on null, where contains would throw.
        if (pageUrl == null) {
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (pageTitle == null) {
            pageTitle = getString(R.string.app_name);
        }

        // Callers resolve their URLs, except a push, which can still carry the SERVERID
        // placeholder; resolveUrl leaves a resolved URL unchanged.
        if (pageUrl.contains("SERVERID")) {
            // AppConfig.config can still be null here, so it is loaded before resolveUrl runs.
            if (AppConfig.config == null) {
                AppConfig.config = ConfigLoader.loadAppSpecificData(context);
            }
            pageUrl = resolveUrl(pageUrl, context);
        }

        // Only the presence of golf_type counts: a golf screen passing "" still gets the bar.
        menuLayout.setVisibility(golfType != null ? View.VISIBLE : View.GONE);

        tvToolbarTitle.setText(pageTitle);
        // The clients must be in place before loadContent, or the first page's start, progress and
        // error callbacks would be missed.
        setupWebView();
        loadContent(pageUrl);
    }

    private void setupWebView() {
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load every other link itself, so navigation stays
            // in this screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone and mail links leave the page for the app that handles them.
                if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                    // With no app to handle the link, the exception is only logged; the link is
                    // still reported as handled, so the WebView never tries to load tel: or
                    // mailto: itself.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the loading state is lifted: onPageFinished still runs after a main-page
                // error (4), and this check keeps the error view showing.
                progressBar.setVisibility(View.INVISIBLE);
                if (multiStateView.getViewState() == 3) {
                    multiStateView.setViewState(0);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page is an error of the screen; a failed image is not.
                if (request.isForMainFrame()) {
                    showState(4);
                }
            }
        });
    }

    private void loadContent(String url) {
        // When offline, nothing is loaded and the error view with its try-again button appears.
        if (NetworkChecker.getInstance().isConnected(context)) {
            // The loading state is set before loadUrl so the progress and finish callbacks know
            // this load is still covered.
            multiStateView.setViewState(3);
            webView.loadUrl(url);
        } else {
            showState(1);
        }
    }

    private void showState(int state) {
        // Both error states hide the progress bar first; any state other than 1 and 4 only hides
        // the bar.
        progressBar.setVisibility(View.GONE);
        if (state == 4) {
            AppUtils.setViewStateWithButton(multiStateView, state, tvError, getString(R.string.error_web_view), btnError, getString(R.string.try_again));
        }
        if (state == 1) {
            AppUtils.setViewStateWithButton(multiStateView, state, tvError, null, btnError, getString(R.string.try_again));
        }
    }

    /**
     * Opens another golf page in this screen.
     */
    private void openWebPage(String url, String title, String type) {
        // The fields are updated before loading so a retry or a later callback works on the new
        // golf page; its URL always goes through resolveUrl.
        golfType = type;
        pageTitle = title;
        pageUrl = resolveUrl(url, context);
        tvToolbarTitle.setText(pageTitle);
        loadContent(pageUrl);
    }

    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        loadContent(pageUrl);
    }

    @OnClick(R.id.home_icon_iv)
    public void onHomeBtn(View view) {
        Intent intent = new Intent(context, GolfDashboardActivity.class);
        // CLEAR_TOP removes any activities above an existing GolfDashboardActivity in the task;
        // this screen also finishes itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.contact_icon_iv)
    public void onContactBtn(View view) {
        // The SERVERID placeholder in this URL is filled by resolveUrl inside openWebPage; the
        // weather and pro shop buttons follow the same pattern.
        openWebPage("https://api.vendor.example/app/v1/GetLink.aspx?type=CONTACT&a=SERVERID", "Contact", "GOLF_CONTACT");
    }

    @OnClick(R.id.weather_icon_iv)
    public void onWeatherBtn(View view) {
        openWebPage("https://api.vendor.example/app/v1/GetLink.aspx?type=WEATHER&a=SERVERID", "Weather", "GOLF_WEATHER");
    }

    @OnClick(R.id.proshop_icon_iv)
    public void onProShopBtn(View view) {
        openWebPage("https://api.vendor.example/app/v1/GetLink.aspx?type=PROSHOP&a=SERVERID", "ProShop", "GOLF_PRO_SHOP");
    }

    @OnClick(R.id.more_icon_iv)
    public void onMoreBtn(View view) {
        // The more button builds a menu item in code (tag 501, url Menu_More) and hands it to
        // BaseActivity's onItemClicked at position 0.
        ItemData item = new ItemData();
        item.setType("menu");
        item.setTitle("More Options");
        item.setSubTitla("Tools, Settings, and More");
        item.setTag(501);
        item.setDisplay("More");
        item.setUrl("Menu_More");
        item.setShowIconType("");
        onItemClicked(context, item, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon ends the screen at once, without stepping back through the page history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // History is walked only while the page is showing (state 0); while loading or after an
        // error, Back leaves the screen even if earlier pages exist.
        if (webView.canGoBack() && multiStateView.getViewState() == 0) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress runs from 0 to 100: at 60 the loading cover lifts while the bar stays
            // visible, and at 95 the bar hides.
            progressBar.setProgress(newProgress);
            if (multiStateView.getViewState() == 3 && newProgress > 50) {
                multiStateView.setViewState(0);
            }
            progressBar.setVisibility(newProgress >= 95 ? View.GONE : View.VISIBLE);
        }
    }
}
