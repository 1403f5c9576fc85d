/*
 * Reads the fence mode from the intent, fills the screen from the stored cars and the saved radius
 * preference, and offers two actions. Cancel sends a CancelVehicleFence request whose t parameter
 * follows the mode. On success, onResponse removes the saved radius, reopens the set-up screen
 * with the matching extra and finishes this one. Trips opens the geofence trip list and leaves
 * this screen open. homeMode is set once in onCreate, and the label, the cancel request and the
 * reply handling all read it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Shows the geofence that is set: the vehicle, the mode and the radius saved when it was set.
 * The extra "home" selects the HOME fence; without it the fence is INSTANT, as on
 * CCGeoFenceActivity. Cancel sends CancelVehicleFence and returns to the set-up screen.
 */
public class CCGeoFenceDetailActivity extends AppCompatActivity implements ApiResponseListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.vehicle_id)
    TextView vehicleId;
    @BindView(R.id.fence_type_tv)
    TextView fenceTypeTv;
    @BindView(R.id.fence_radius_tv)
    TextView fenceRadiusTv;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.trips_btn)
    Button tripsBtn;

    /**
     * Set to this activity in onCreate and used for every call that needs a context.
     */
    private Context context;
    /**
     * Non-null (the value "home") for the HOME fence.
     */
    private String homeMode;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_geo_fence_detail_activity);
        context = this;
        // Must follow setContentView so the layout's views exist when they are bound.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Any value under "home" counts. A missing extra or a missing extras bundle leaves
            // homeMode null, which is the INSTANT mode.
            homeMode = getIntent().getExtras().getString("home");
        }
        // Runs after homeMode is read, because the fence type label depends on it.
        initViews();
    }

    private void initViews() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.cc_geofence));

        // The last stored car with a VIN is the one shown, as on the set-up screen.
        ArrayList<CarDetailsData> cars = CarStorage.getCars(context);
        for (int i = 0; i < cars.size(); i++) {
            // Each match overwrites the label, so the last match is the one shown; with no match,
            // vehicleId keeps its layout text.
            if (ListUtils.isNotEmpty(cars.get(i).getVin())) {
                vehicleId.setText(cars.get(i).getName());
            }
        }

        // Only null selects INSTANT, so even an empty string under "home" shows the HOME label.
        fenceTypeTv.setText(getString(homeMode != null ? R.string.cc_home_geofence : R.string.cc_instant_geofence));

        // FENCE_RADIUS is saved by CCGeoFenceActivity when the fence is set.
        String radius = (String) PreferenceStore.get(context, "FENCE_RADIUS", null, PrefType.STRING);
        // A null or empty value shows the unknown text; a saved "5" is shown through the miles
        // format string.
        if (ListUtils.isNotEmpty(radius)) {
            fenceRadiusTv.setText(getString(R.string.cc_fence_radius_miles, radius));
        } else {
            fenceRadiusTv.setText(getString(R.string.cc_fence_radius_unknown));
        }
    }

    @OnClick(R.id.cancel_btn)
    public void onClickCancelBtn(View view) {
        String url = "https://api.dealer-platform.example/app/v1/conx/CancelVehicleFence.aspx?a=SERVERID"
                + "&t=" + (homeMode != null ? "HOME" : "INSTANT");
        url = BaseActivity.resolveUrl(url, context);
        Log.d("vehicleStatus", "cancel fence URL after url update: " + url);

        AppUtils.hideKeyboard(context);
        // Offline, nothing is sent and the screen stays as it is.
        if (NetworkChecker.getInstance().isConnected(context)) {
            // The reply returns to onResponse as CANCEL_FENCE, where the progress dialog is
            // closed.
            new ApiRequest().execute(AppController.getInstance().getApiService().cancelGeoFenceInfo(url), null,
                    AppUtils.RequestType.CANCEL_FENCE, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.trips_btn)
    public void onClickTripsBtn(View view) {
        // This screen stays on the back stack, so going back from the list returns here.
        startActivity(new Intent(context, CCGeoFenceListActivity.class));
    }

    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case CANCEL_FENCE:
                // Closed before any branch, whatever the outcome.
                AppUtils.dismissProgress();
                if (status == 1) {
                    try {
                        ResponseModel cancelResponse = (ResponseModel) response.body();
                        if (cancelResponse.getStatus().equalsIgnoreCase("success")) {
                            // The radius is removed only after the server confirms, so a refused
                            // or failed cancel leaves it shown here.
                            PreferenceStore.remove(context, "FENCE_RADIUS");
                            Toast.makeText(context, getString(R.string.cc_geofence_has_been_cancelled),
                                    Toast.LENGTH_LONG).show();
                            // Back to the set-up screen in the same mode, so a new fence can be set.
                            Intent intent = new Intent(context, CCGeoFenceActivity.class);
                            if (homeMode != null) {
                                // INSTANT mode adds no extra. HOME adds the same "alerts" extra
                                // that CCAlertsActivity puts when it opens the set-up screen.
                                intent.putExtra("alerts", "alerts");
                            }
                            startActivity(intent);
                            // Finishing keeps the cancelled fence's detail screen out of the back
                            // stack.
                            finish();
                        } else {
                            Toast.makeText(context, cancelResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A failed request leaves the fence and this screen as they were.
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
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
