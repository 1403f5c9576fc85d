/*
 * List of gas stations (menu type "station" whose URL has no "v1"). The menu URL arrives already
 * resolved in the MENU_ITEM extra; the device's last known position, when there is one, is added
 * as lat/lon so the server lists the nearest stations first. The reply (FETCH_GAS_STATION,
 * GasStationResponse "stations") fills GasStationRecyclerAdapter; a tapped row opens directions
 * to the station's address in the maps app.
 */
package com.cydevo.alldealership.activities.station;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.GasStationData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.GasStationResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.util.PermissionHelper;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Implements ApiResponseListener to receive the station reply in onResponse, and ItemClickListener
 * so the adapter can report row taps to onViewAction.
 */
public class GasStationActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener {

    private Context context;

    private ItemData menuItem;

    /**
     * Handed to GasStationRecyclerAdapter in onCreate; onResponse clears and refills this same
     * list rather than replacing it, then notifies the adapter.
     */
    private ArrayList<GasStationData> stations = new ArrayList<>();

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gas_station_activity);
        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // menuItem stays null without extras, which fetchGasStations turns into the empty state
        // rather than a crash.
        if (getIntent() != null && getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
        }
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
        // The toolbar shows the menu item's own title when it has one, otherwise the generic gas
        // stations string.
        if (menuItem != null && menuItem.getTitle(context) != null) {
            tvToolbarTitle.setText(menuItem.getTitle(context));
        } else {
            tvToolbarTitle.setText(getString(R.string.gas_stations));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new GasStationRecyclerAdapter(context, stations, this));
        fetchGasStations();
    }

    private void fetchGasStations() {
        // Without a menu item or URL there is nothing to request, so the empty state with its
        // try-again button is shown; retrying lands here again.
        if (menuItem == null || !ListUtils.isNotEmpty(menuItem.getUrl())) {
            showViewState(2);
            return;
        }
        // When offline, the no-internet error (state 1) is shown and nothing is sent.
        if (!NetworkChecker.getInstance().isConnected(context)) {
            showViewState(1);
            return;
        }
        String url = menuItem.getUrl();
        Location location = lastKnownLocation();
        if (location != null) {
            // The coordinates are appended with '&', so the menu URL must already carry a query
            // string; a fix at 40.5, -74.25 adds '&lat=40.5&lon=-74.25'. Without a fix the URL is
            // sent unchanged.
            url += "&lat=" + location.getLatitude() + "&lon=" + location.getLongitude();
        }
        // State 3 is the loading view, shown until onResponse picks the next state.
        multiStateView.setViewState(3);
        new ApiRequest().execute(AppController.getInstance().getApiService().fetchGasStations(url),
                null, AppUtils.RequestType.FETCH_GAS_STATION, this);
    }

    /** The newest last known fix of any provider, or null without location permission or fix. */
    private Location lastKnownLocation() {
        if (!PermissionHelper.hasLocationPermission(context)) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are asked; among their fixes the one with the largest getTime
            // wins, so a fix taken 2 minutes ago beats one taken 10 minutes ago.
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return best;
    }

    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case FETCH_GAS_STATION:
                // A failed status, a missing response or a body of another type shows the generic
                // error (state 4) and leaves the current list as it was.
                if (status != 1 || response == null || !(response.body() instanceof GasStationResponse)) {
                    showViewState(4);
                    break;
                }
                ArrayList<GasStationData> list = ((GasStationResponse) response.body()).getStationsList();
                // Clearing first means a reply with a null or empty list empties the screen
                // instead of keeping stale stations.
                stations.clear();
                if (ListUtils.isNotEmpty(list)) {
                    stations.addAll(list);
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                // An empty result shows the empty state (2); otherwise the list (0) is shown.
                showViewState(stations.isEmpty() ? 2 : 0);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a state to its views: 2 gets the empty text and button, 1 and 4 share the error views
     * with the no-internet or generic text, and any other state (0, 3) is set directly.
     */
    private void showViewState(int viewState) {
        if (viewState == 2) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvEmpty, getString(R.string.empty_gas_stations),
                    btnEmpty, getString(R.string.try_again));
        } else if (viewState == 1 || viewState == 4) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvError,
                    viewState == 1 ? getString(R.string.error_no_internet) : getString(R.string.error_something_wrong),
                    btnError, getString(R.string.try_again));
        } else {
            multiStateView.setViewState(viewState);
        }
    }

    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickRetry(View view) {
        fetchGasStations();
    }

    /** A tapped station opens directions to its address in the maps app. */
    @Override
    public void onViewAction(View view, int position, Object data) {
        GasStationData station = (GasStationData) data;
        // City and region are each added only when non-null: '12 Main St', 'Springfield' and null
        // give '12 Main St, Springfield', which Uri.encode turns into
        // '12%20Main%20St%2C%20Springfield' for the daddr parameter.
        String address = station.getAddress()
                + (station.getCity() != null ? ", " + station.getCity() : "")
                + (station.getRegion() != null ? ", " + station.getRegion() : "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(address)));
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by what g_2.b returns for it before attaching.
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
