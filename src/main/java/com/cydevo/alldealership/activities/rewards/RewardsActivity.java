/*
 * Rewards screen that fetches the user's loyalty points and lists them. onCreate sets up the
 * toolbar and background, then fetchPoints builds a request URL from the stored customer ID, the
 * login email and the VINs of every stored car. requestPoints sends the request with this activity
 * as listener, and the result arrives in onResponse under GET_LOYALTY_POINTS. On success the
 * status, customer and program details are saved to preferences, the header and message are shown,
 * and the points list is saved to PointsStore and read back into the recycler. The history button
 * builds a feed item and passes it to onItemClicked.
 */
package com.cydevo.alldealership.activities.rewards;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.modelapi.GetPointsResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.util.PointsStore;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Response;

public class RewardsActivity extends BaseActivity implements ApiResponseListener, ItemClickListener2 {
    /**
     * Set to this in onCreate before setupScreen, and used by every helper.
     */
    private Context context;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_point_type)
    TextView tv_point_type;

    @BindView(R.id.tv_points)
    TextView tv_points;

    @BindView(R.id.tv_history)
    TextView tv_history;

    @BindView(R.id.tv_redeem)
    TextView tv_redeem;

    @BindView(R.id.tv_earn_points)
    TextView tv_earn_points;

    @BindView(R.id.recycler_points)
    RecyclerView recycler_points;

    /**
     * Created only once, the first time a non-empty list is shown; later responses save new data,
     * but this adapter keeps the list it was given.
     */
    RewardsRecyclerAdapter adapter;

    @OnClick(R.id.tv_redeem)
    public void onClickRedeemBtn(View view) {
    }

    /**
     * Describes the service history feed as an ItemData and hands it to onItemClicked at position
     * 0. The URL still contains the SERVERID token; nothing in this method replaces it.
     */
    @OnClick(R.id.tv_history)
    public void onClickHistoryBtn(View view) {

        ItemData data = new ItemData();
        data.setType("rootfeed");
        data.setTitle(getString(R.string.service_history));
        data.setSubTitla("Your Vehicle's Service History");
        data.setTag(32);
        data.setDisplay("Service History");
        /*Feed URL */
        data.setUrl("https://api.feedhost.example/app/v1/FeedService.aspx?t=json&a=SERVERID");
        data.setShowIconType("icon-Wrenches.png");
        onItemClicked(context, data, 0);

    }

    /**
     * Layout, binding and toolbar come before setupScreen, because setupScreen writes to bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_activity);
        this.context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        setupScreen();
    }

    /**
     * Home is routed through onBackPressed so it behaves the same as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupScreen() {
        loadBackground();
        setToolbarTitle();

        fetchPoints();
    }

    /**
     * Reloads AppConfig.config from ConfigLoader and assigns it to the shared field as a side
     * effect. The login keys carry the app id as a suffix, so each app id keeps its own
     * credentials.
     */
    private void fetchPoints() {
        int appId = (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();

        String CUSTOMER_ID = (String) PreferenceStore.get(context,
                "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        String VALUE_EMAIL = (String) PreferenceStore.get(context,
                "LOGIN_EMAIL_" + appId, null, PreferenceStore.PrefType.STRING);
        String VALUE_PWD = (String) PreferenceStore.get(context,
                "LOGIN_PASSWORD_" + appId, null, PreferenceStore.PrefType.STRING);

        ArrayList<CarDetailsData> listOfCars = CarStorage.getCars(context);
        String caridList = "";

        // Joins the VINs with commas: cars with VINs A, B and C give "A,B,C", and no cars give an
        // empty string.
        for (int i = 0; i < listOfCars.size(); i++) {
            String CarVin = listOfCars.get(i).getVin();
            if (i == 0) {
                caridList = caridList + CarVin;
            } else {
                caridList = caridList + "," + CarVin;
            }
        }

        Log.d("getpointsdata", "Email id: " + VALUE_EMAIL);
        // Records only whether a password is stored, not its value.
        Log.d("getpointsdata", "Password: " + (VALUE_PWD == null ? "null" : "***"));


        // Only the email is URL-encoded. A missing customer ID is joined in as the text "null".
        String urlStr = "https://api.feedhost.example/app/v1/FeedPoints.aspx?a=SERVERID&cid=" + CUSTOMER_ID +
                "&e=" + Uri.encode(VALUE_EMAIL) + "&v=" + caridList;
        Log.d("getpoints", "Get Points URL" + urlStr);
        // resolveUrl runs before the request, so the logged URL before and after shows what it
        // changed.
        urlStr = resolveUrl(urlStr, context);
        Log.d("getpoints", "Get Points URL after url update: " + urlStr);
        requestPoints(urlStr);
    }

    /**
     * The progress dialog opens after the request is started and is closed in onResponse. Offline,
     * only a toast appears and no dialog opens, so there is nothing to close.
     */
    private void requestPoints(String Url) {
        AppUtils.hideKeyboard(context);

        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("getPoints", "URL " + Url);
            new ApiRequest()
                    .execute(AppController.getInstance().getApiService().myLoyaltyPoints(Url), null,
                            AppUtils.RequestType.GET_LOYALTY_POINTS, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void loadBackground() {
        String imageKey = "Background.png";
        ImageLoader.showTopItemImage(context, ivBackground, imageKey);
    }

    /**
     * Reads the list back from PointsStore rather than from the response, so the rows show what
     * was saved.
     */
    private void showPointsList() {
        ArrayList<PointsDetailsData> listOfCars = PointsStore.getPointsList(context);
        if (ListUtils.isNotEmpty(listOfCars) && adapter == null) {
            adapter = new RewardsRecyclerAdapter(context, listOfCars, this);
            recycler_points.setAdapter(adapter);
            recycler_points.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.rewards));
    }

    /**
     * Result code 1 is handled as success. The progress dialog is closed first, so it goes away on
     * every outcome of this request type.
     */
    @Override
    public void onResponse(int resultCode, Response response, AppUtils.RequestType requestType, @Nullable JsonObject error) {

        switch (requestType) {
            case GET_LOYALTY_POINTS: {
                AppUtils.dismissProgress();
                if (resultCode == 1) {
                    Log.d("getPointers", "status = " + resultCode);


                    try {
                        GetPointsResponse responseData = (GetPointsResponse) response.body();

                        Log.d("getPointers", "status = " + resultCode);
                        Log.d("getPointers", "response = " + response);

                        int appId = (AppConfig.config = ConfigLoader.loadAppSpecificData(context))
                                .getAppSpecificId();


                        // The server status is saved before it is checked, so a failure status is
                        // stored as well.
                        PreferenceStore.put(context,
                                "POINT_RESPONSE_" + appId, responseData.getStatus(), PreferenceStore.PrefType.STRING);

                        if (responseData.getStatus().equalsIgnoreCase("success")) {
                            if (ListUtils.isNotEmpty(responseData.getPointsList())) {

                                ArrayList<PointsDetailsData> listGotFromServer = responseData.getPointsList();

                                if (listGotFromServer.size() > 0) {
                                    // Customer name, ID and program name come from the first entry
                                    // only; the saved CUSTOMER_ID is what the next fetchPoints
                                    // sends.
                                    String _customerName = listGotFromServer.get(0).getCustomerName();
                                    String _customerID = listGotFromServer.get(0).getCustomerID();
                                    String _programName = listGotFromServer.get(0).getProgramName();

                                    PreferenceStore.put(context,
                                            "CUSTOMER_NAME", _customerName, PreferenceStore.PrefType.STRING);
                                    PreferenceStore.put(context,
                                            "CUSTOMER_ID", _customerID, PreferenceStore.PrefType.STRING);
                                    PreferenceStore.put(context,
                                            "PROGRAM_NAME", _programName, PreferenceStore.PrefType.STRING
                                    );


                                }
                            }
                            tv_points.setText(responseData.getHeader());
                            tv_earn_points.setText(responseData.getMessage());

                            if (ListUtils.isNotEmpty(responseData.getPointsList())) {

                                // MY_POINT_LIST is blanked before PointsStore saves the new list.
                                PreferenceStore.put(context,
                                        "MY_POINT_LIST", "", PreferenceStore.PrefType.STRING);

                                PointsStore.savePointsList(context, responseData.getPointsList());
                                showPointsList();
                            } else {
                                Toast.makeText(context, getString(R.string.car_list_empty), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, responseData.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("getPointers", "status = " + resultCode);
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
            }
            break;

        }

    }

    /**
     * The adapter reports row taps here with event type 1; this screen takes no action on them.
     */
    @Override
    public void onPositionEvent(View view, int position, int eventType) {

    }

    @Override
    public void onViewAction(View view, int position, Object data) {
    }
}
