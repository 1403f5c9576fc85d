/*
 * Shows the cached alert list at once, then requests a fresh one. A successful reply replaces the
 * cache, and the list is drawn again from the cache. onCreate binds the views, wires both state
 * buttons to fetchAlerts and calls loadData, which sets the background and title, shows the cache
 * and then fetches. showAlerts is the only method that fills the RecyclerView: it creates the
 * adapter the first time and gives later lists to the same adapter. onResponse acts only on
 * GET_ALERTS, and it shows the error state for a failed request only while no adapter exists.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.AlertsData;
import com.cydevo.alldealership.modelapi.AlertsResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AlertStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Lists the alerts the connected car has fired. The list is fetched with GetAlerts, cached through
 * AlertStore, and read back from the cache to be shown, so the last list stays visible offline.
 * Manage opens the geofence screen in HOME mode.
 */
public class CCAlertsActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener2 {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.manage_iv)
    Button manageAlertIv;
    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Set to this activity in onCreate and used for every call that needs a context.
     */
    private Context context;

    /**
     * Null until showAlerts first finds a non-empty cache. onResponse checks it to tell whether a
     * list has already been shown.
     */
    private CCAlertsRecyclerAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_alerts_activity);
        context = this;
        // Must follow setContentView so the views exist when they are looked up; the state buttons
        // below rely on it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // The empty and error buttons both fetch the list again.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchAlerts();
            }
        };
        btnEmpty.setOnClickListener(retry);
        btnError.setOnClickListener(retry);

        loadData();
    }

    private void loadData() {
        loadBackground();
        setToolbarTitle();
        // The cached list shows at once; the fetch then replaces it.
        showAlerts();
        fetchAlerts();
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.cc_alerts));
    }

    private void fetchAlerts() {
        // The URL passes through BaseActivity.resolveUrl before it is logged and requested.
        String url = BaseActivity.resolveUrl(
                "https://api.dealer-platform.example/app/v1/conx/GetAlerts.aspx?mode=json&a=SERVERID", context);
        Log.d("alerts", "Alerts URL after url update: " + url);
        requestAlerts(url);
    }

    private void requestAlerts(String url) {
        AppUtils.hideKeyboard(context);
        // Offline, nothing is requested and the cached list stays on screen.
        if (NetworkChecker.getInstance().isConnected(context)) {
            // The reply returns to onResponse as GET_ALERTS, where the progress dialog shown next
            // is closed.
            new ApiRequest().execute(AppController.getInstance().getApiService().getAlertInfo(url), null,
                    AppUtils.RequestType.GET_ALERTS, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the list back from AlertStore: an empty or missing cache shows the empty state.
     */
    private void showAlerts() {
        try {
            // State 3 is set first, and each branch below replaces it: 0 with a list, 2 when the
            // cache is empty, 4 if anything throws.
            multiStateView.setViewState(3);
            ArrayList<AlertsData> alerts = AlertStore.getAlerts(context);
            if (ListUtils.isNotEmpty(alerts)) {
                // The adapter and layout manager are set up only once; later lists go to the same
                // adapter through updateAlerts.
                if (adapter == null) {
                    adapter = new CCAlertsRecyclerAdapter(context, alerts, this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    adapter.updateAlerts(alerts);
                }
                multiStateView.setViewState(0);
            } else {
                // An empty cache after an earlier list also lands here. The adapter is kept, so a
                // later failed request no longer shows the error state.
                showViewState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading or binding becomes state 4, whose button runs the fetch
            // again.
            showViewState(4);
        }
    }

    /**
     * Manage opens the geofence screen in HOME mode.
     */
    @OnClick(R.id.manage_iv)
    public void onClickAlertBtn(View view) {
        // CCGeoFenceDetailActivity puts the same "alerts" extra when it returns to this set-up
        // screen for a HOME fence.
        Intent intent = new Intent(context, CCGeoFenceActivity.class);
        intent.putExtra("alerts", "alerts");
        startActivity(intent);
    }

    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case GET_ALERTS:
                // Closed before any branch, whatever the outcome.
                AppUtils.dismissProgress();
                if (status == 1) {
                    try {
                        AlertsResponse alertsResponse = (AlertsResponse) response.body();
                        // If the body or its status is null, the call on it throws and is caught
                        // below as the generic error.
                        if (alertsResponse.getStatus().equalsIgnoreCase("success")) {
                            // The server sends the whole list, so the cache is blanked before it
                            // is saved; AlertStore would otherwise put the list ahead of the old one.
                            PreferenceStore.put(context, "ALERT_LIST", "", PreferenceStore.PrefType.STRING);
                            ArrayList<AlertsData> alerts = alertsResponse.getAlertList();
                            // A null list from the server is saved as an empty one. Because the
                            // cache was blanked first, showAlerts then shows the empty state
                            // instead of the old alerts.
                            AlertStore.saveAlerts(context, alerts != null ? alerts : new ArrayList<AlertsData>());
                            showAlerts();
                        } else {
                            // The server refused; the cache and the list on screen stay as they
                            // were.
                            Toast.makeText(context, alertsResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else if (adapter == null) {
                    // Reached for a failed request only while no adapter exists. With a list
                    // already shown, the failure shows nothing and the list stays.
                    showViewState(4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles only states 2 and 4; any other value does nothing.
     */
    public void showViewState(int viewState) {
        // Each state gets its own text and button; both buttons run fetchAlerts, as wired in
        // onCreate.
        if (viewState == 2) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvEmpty, getString(R.string.cc_no_alerts),
                    btnEmpty, getString(R.string.cc_refresh));
        }
        if (viewState == 4) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvError, getString(R.string.error_something_wrong),
                    btnError, getString(R.string.try_again));
        }
    }

    /**
     * Alert rows are for reading only.
     */
    @Override
    public void onViewAction(View view, int position, Object object) {
    }

    /**
     * Position events are not used on this screen.
     */
    @Override
    public void onPositionEvent(View view, int requestId, int position) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
