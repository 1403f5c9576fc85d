/*
 * Fetches the vehicle's trip history over the network and shows it as a list, where each row opens
 * that trip's details. onCreate binds the views and the toolbar, then loadData sets the background
 * and title and starts the request through ApiRequest, with this activity as the listener.
 * onResponse saves a successful, non-empty trip list through TripHistoryStorage. showTripHistory
 * then reads the list back from storage and hands it to a single CCTripHistoryRecyclerAdapterr,
 * which it creates on first use and refreshes after that. The MultiStateView switches between the
 * list, an empty state and an error state, mostly through showViewState.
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

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.util.TripHistoryStorage;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.alldealership.modelapi.TripHistoryResponse;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

import com.google.gson.JsonObject;

/**
 * Serves as both the API callback for GET_TRIP_HISTORY and the row click listener that is handed
 * to the adapter.
 */
public class CCTripHistoryActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener2 {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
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
     * Set to this activity in onCreate before any other method runs; it is used for preferences,
     * toasts, the adapter and intents.
     */
    private Context context;

    /**
     * Null until the first non-empty list is shown, then reused, so later loads only swap its
     * contents.
     */
    private CCTripHistoryRecyclerAdapterr adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_trip_history_activity);
        context = this;
        // Must run after setContentView, because it looks up the @BindView fields in the inflated
        // layout, and every later method relies on those fields being set.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        loadData();
    }

    /**
     * Background and title are set right away, but the trip list only appears once onResponse
     * handles the network reply.
     */
    private void loadData() {
        loadBackground();
        setToolbarTitle();
        loadTripHistoryUrl();
    }

    private void loadBackground() {
        ImageLoader.loadImage(context, ivBackground, "Background.png");
    }

    private void loadTripHistoryUrl() {
        String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

        Log.d("tripHistory", "Trip History URL" + "https://api.vendor.example/app/v1/conx/GetVehicleTrips.aspx?mode=json&startdate=2018-01-01&enddate=2018-09-01&limit=0&page=0&a=SERVERID");
        // The raw URL and the result of BaseActivity.resolveUrl are logged separately so the two
        // can be compared.
        String GetTripUrl = BaseActivity.resolveUrl("https://api.vendor.example/app/v1/conx/GetVehicleTrips.aspx?mode=json&startdate=2018-01-01&enddate=2018-09-01&limit=0&page=0&a=SERVERID", context);
        Log.d("tripHistory", "Trip History URL after url update: " + GetTripUrl  );

        requestTripHistory(GetTripUrl);
        requestTripHistory("https://api.vendor.example/app/v1/conx/GetVehicleTrips.aspx?mode=json&startdate=2018-01-01&enddate=2018-09-01&limit=0&page=0&a=SERVERID");
    }

    /**
     * When offline, it only shows a toast and starts neither a request nor a progress dialog, so
     * the list keeps whatever state it had. When online, the progress dialog shown here is
     * dismissed in onResponse for GET_TRIP_HISTORY.
     */
    private void requestTripHistory(String url) {
        AppUtils.hideKeyboard(context);

        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("tripHistory", "URL " + url);
            // ApiRequest reports back to this activity's onResponse, and GET_TRIP_HISTORY is the
            // value onResponse switches on.
            new ApiRequest().execute(AppController.getInstance().getApiService().myTripHistory(url),null,AppUtils.RequestType.GET_TRIP_HISTORY,this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the list from TripHistoryStorage rather than from the response, so it shows whatever
     * onResponse last saved. View state 0 follows a non-empty list, state 2 follows an empty or
     * null one, and state 4 follows any exception while loading or binding.
     */
    private void showTripHistory() {
        try {
            multiStateView.setViewState(3);
            ArrayList<TripHistoryData> tripHistoryList = TripHistoryStorage.getTripHistory(context);
            if (ListUtils.isNotEmpty(tripHistoryList)) {
                // The layout manager is set only once, together with the adapter; later calls just
                // replace the adapter's data.
                if (adapter == null) {
                    adapter = new CCTripHistoryRecyclerAdapterr(context, tripHistoryList, this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    adapter.updateList(tripHistoryList);
                }
                Log.d("ok","Done " + adapter.getItemCount());
                multiStateView.setViewState(0);
            } else {
                showViewState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showViewState(4);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.trip_history));
    }

    /**
     * Called by the adapter's row click with the TripHistoryData for that row, so the cast holds
     * for adapter clicks. The trip id is passed to CCTripDetailsActivity under the TRIP_ID extra.
     */
    @Override
    public void onViewAction(View view, int position, Object object) {
        Intent intent = new Intent(context, CCTripDetailsActivity.class);
        intent.putExtra("TRIP_ID", ((TripHistoryData) object).getTripID());
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The framework receives the base context that g_2.b returns for newBase, not newBase
        // itself.
        super.attachBaseContext(g_2.b(newBase));
    }

    /**
     * Only GET_TRIP_HISTORY is handled. For it, the progress dialog is dismissed whatever the
     * status, but the list is touched only when status is 1; any other status leaves the screen as
     * it was, with no message.
     */
    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case GET_TRIP_HISTORY:

                AppUtils.dismissProgress();
                if (status == 1) {
                    try {
                        TripHistoryResponse POIReponse = (TripHistoryResponse) response.body();
                        Log.d("getPointers","status = " + status);
                        // A body whose status is not "success" (ignoring case) shows the server's
                        // message instead of the list. A null body or null status falls into the
                        // catch below and shows a generic error toast.
                        if (POIReponse.getStatus().equalsIgnoreCase("success")) {

                            if (ListUtils.isNotEmpty(POIReponse.getTripHistoryList())) {

                                // The TRIP_HISTORY_LIST preference is set to an empty string
                                // before save writes the new list. showTripHistory must run after
                                // save, because it reads the list back from storage.
                                PreferenceStore.put(context, "TRIP_HISTORY_LIST", "", PreferenceStore.PrefType.STRING);
                                TripHistoryStorage.save(context, POIReponse.getTripHistoryList());
                                showTripHistory();
                            } else {
                                // An empty list keeps the previous contents and view state; only a
                                // toast appears.
                                Toast.makeText(context, getString(R.string.trip_history_empty), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, POIReponse.getMessage(), Toast.LENGTH_LONG).show();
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

    /**
     * Handles 2 with the empty text and button, 4 with the error text and a try-again button, and
     * 1 with the error text view only; any other value changes nothing.
     */
    public void showViewState(int viewState) {
        if (viewState == 2) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvEmpty, getString(R.string.empty_car), btnEmpty, getString(R.string.empty_car_btn_text));
        }
        if (viewState == 4) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvError, getString(R.string.error_car), btnError, getString(R.string.try_again));
        }
        if(viewState == 1){
            AppUtils.setViewStateWithText(multiStateView,viewState,tvError,null);
        }
    }

    /**
     * Required by ItemClickListener2; this screen ignores position events.
     */
    @Override
    public void onPositionEvent(View view, int position, int id) {

    }

    /**
     * The home item is the back arrow enabled in onCreate, so tapping it acts like the system back
     * button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
