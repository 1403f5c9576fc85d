/*
 * Shows one connected-car trip, named by the TRIP_ID intent extra, as a list in a RecyclerView
 * inside a MultiStateView. With a non-empty id, setupContent loads the background and title, then
 * requests trip data from the GetVehicleTrip endpoint through ApiRequest. ApiRequest reports back
 * to onResponse tagged GET_TRIP_HISTORY. A successful, non-empty result is written through
 * TripHistoryStorage and then read back by showTripHistory, which creates the adapter on first use
 * and refreshes it afterwards. Empty or failed loads are shown through toasts or showState.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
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

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.alldealership.modelapi.TripHistoryResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.AppUtils.RequestType;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.util.TripHistoryStorage;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

public class CCTripDetailsActivity extends AppCompatActivity implements ApiResponseListener {

    @BindView
    TextView tvEmpty;
    @BindView
    TextView tvError;
    @BindView
    Button btnEmpty;
    @BindView
    Button btnError;
    @BindView
    RecyclerView recyclerView;
    @BindView
    Toolbar toolbar;
    @BindView
    TextView tvToolbarTitle;
    @BindView
    MultiStateView multiStateView;
    @BindView
    AppCompatImageView ivBackground;

    private Context context;
    private String tripId;
    /**
     * Null until the first non-empty result. After that, showTripHistory reuses it through
     * updateTrips instead of replacing it.
     */
    private CCTripDetailsRecyclerAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_trip_details_activity);
        this.context = this;
        // Must follow setContentView; the @BindView fields stay null until this line.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        if (getIntent() != null && getIntent().getExtras() != null) {
            tripId = getIntent().getExtras().getString("TRIP_ID");
        }
        // A missing bundle, a missing TRIP_ID or an empty one all end here with a toast. Nothing
        // is requested, and the views keep their layout defaults.
        if (tripId !=null && !tripId.equalsIgnoreCase("")){
            setupContent();
        }else {
            Toast.makeText(context, getString(R.string.empty_trip_id), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void loadTripHistory() {
        String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

        final String url = "https://api.service-host.example/app/v1/conx/GetVehicleTrip.aspx?mode=json&a=SERVERID&tripID="
                + tripId;
        Log.d("tripHistory", "Trip History URL" + url);

        // This activity extends AppCompatActivity, not BaseActivity, so resolveUrl is called
        // through BaseActivity as a static helper.
        String url2 = BaseActivity.resolveUrl(url, context);
        Log.d("tripHistory", "Trip History URL after url update: " + url2);
        requestTripHistory(url2);
    }

    private void requestTripHistory(String url) {

        // Same guard as on the share screen: the keyboard is hidden, and the request is sent only
        // when connected. Otherwise a toast appears and no progress dialog is shown.
        AppUtils.hideKeyboard(context);
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("tripHistory", "URL " + url);
            // The GET_TRIP_HISTORY tag routes the result to the matching case in onResponse.
            new ApiRequest().execute(AppController.getInstance().getApiService().myTripHistory(url), null, RequestType.GET_TRIP_HISTORY, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }


    private void setupContent() {
        loadBackground();
        setToolbarTitle();
        loadTripHistory();
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    @Override
    public void onResponse(int responseCode, Response response, RequestType requestType, JsonObject error) {
        switch (requestType) {
            case GET_TRIP_HISTORY:
                AppUtils.dismissProgress();
                // Only responseCode 1 is handled. For any other code the dialog is dismissed and
                // nothing else is shown.
                if (responseCode == 1) {
                    try {
                        TripHistoryResponse tripHistoryResponse = (TripHistoryResponse) response.body();
                        Log.d("getPointers", "status = " + responseCode);
                        // The status match is case-insensitive, and a non-success status shows the
                        // server's message. A null body or status is caught below and shows the
                        // generic error toast.
                        if (tripHistoryResponse.getStatus().equalsIgnoreCase("success")) {
                            if (ListUtils.isNotEmpty(tripHistoryResponse.getTripHistoryList())) {
                                // The TRIP_HISTORY_LIST preference is blanked before
                                // TripHistoryStorage.save writes the new list. showTripHistory
                                // then reads the list back from storage rather than from this
                                // response.
                                PreferenceStore.put(context, "TRIP_HISTORY_LIST", "", PreferenceStore.PrefType.STRING);
                                TripHistoryStorage.save(context, tripHistoryResponse.getTripHistoryList());

                                showTripHistory();
                            } else {
                                // An empty list shows only this toast; the adapter and the view
                                // state are left as they were.
                                Toast.makeText(context, getString(R.string.trip_history_empty), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, tripHistoryResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();

                    }
                }
                break;
            default:
                break;
        }
    }

    // Shows the trips saved by TripHistoryStorage, or the empty/error state
    private void showTripHistory() {
        try {
            // State 3 is set first. Every path below then sets another state: 0 on success, 2 when
            // storage returns nothing, and 4 on an exception.
            multiStateView.setViewState(3);

            ArrayList<TripHistoryData> trips = TripHistoryStorage.getTripHistory(context);

            if (ListUtils.isNotEmpty(trips)) {
                // The layout manager is set only along with the first adapter. Later loads replace
                // that adapter's contents through updateTrips, which calls notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new CCTripDetailsRecyclerAdapter(context, trips);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    adapter.updateTrips(trips);
                }
                Log.d("ok", "Done " + adapter.getItemCount());
                multiStateView.setViewState(0);

            } else {
                showState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showState(4);
        }
    }
    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.trip_details));
    }

    /**
     * Handles only 2, 4 and 1. State 2 shows the empty_car text and button, 4 shows the error_car
     * text with a try-again button, and 1 passes tvError with no text. Any other value changes
     * nothing.
     */
    public void showState(int viewstate) {

        if (viewstate == 2) {
            AppUtils.setViewStateWithButton(multiStateView, viewstate, tvEmpty, getString(R.string.empty_car), btnEmpty,
                    getString(R.string.empty_car_btn_text));
        }
        if (viewstate == 4) {
            AppUtils.setViewStateWithButton(multiStateView, viewstate, tvError, getString(R.string.error_car), btnError,
                    getString(R.string.try_again));
        }
        if (viewstate == 1) {
            AppUtils.setViewStateWithText(multiStateView, viewstate, tvError, null);
        }
    }
}
