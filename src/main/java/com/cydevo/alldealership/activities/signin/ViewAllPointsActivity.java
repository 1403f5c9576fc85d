/*
 * Shows the signed-in customer's loyalty points. In onCreate the activity binds its views and then
 * builds a points-feed request from the stored login preferences and the VINs of saved cars. It
 * sends that request through ApiRequest, with itself as the ApiResponseListener. On success,
 * onResponse stores the customer details and the points list, writes the header total into both
 * total views, and rebuilds the list from PointsStore into a RecyclerView inside a MultiStateView.
 * Item taps from the adapter open a service-scheduling entry through the inherited onItemClicked.
 * Resend taps send a second request, whose result comes back to the same callback under its own
 * request type.
 */
package com.cydevo.alldealership.activities.signin;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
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

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Activity that shows the loyalty points of the signed in customer
 */
public class ViewAllPointsActivity extends BaseActivity implements ApiResponseListener, ItemClickListener2{
    /**
     * Holds this activity and is set in onCreate before any other method runs. All preference,
     * loader, toast and adapter calls read it.
     */
    private Context context;
    /**
     * Created on the first successful points load. Later loads call replaceItems on the same
     * instance, so the RecyclerView keeps one adapter.
     */
    private ViewAllPointsRecyclerAdapter adapter;

    /**
     * Every BindView field is null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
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
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * totalPoints and totalPointsDark always receive the same header text. setupViews makes
     * exactly one of them visible.
     */
    @BindView(R.id.total_points)
    TextView totalPoints;
    @BindView(R.id.total_points_dark)
    TextView totalPointsDark;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks each id up in
        // it and fails on a missing id.
        setContentView(R.layout.view_all_points_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        String source = null;
        PointsDetailsData pointsDetailsData = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            source = getIntent().getExtras().getString("SOURCE", null);
            ConfigLoader.findSigninItem(context);
            pointsDetailsData = getIntent().getExtras().getParcelable("OBJECT");
        }
        CarDetailsData carDetailsData = new CarDetailsData();
        // setupViews needs the bound fields and also starts the network request. Every onCreate,
        // including one after the activity is recreated, therefore sends a new points request.
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts as back. Any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void loadPointsData() {
        // Reloads the app-specific data and also stores it in AppConfig.config. Its id
        // keys the per-app login preferences read next: an id of 5 reads "LOGIN_EMAIL_5" and
        // "LOGIN_PASSWORD_5".
        int appId = (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();
        // Any of these preferences may be missing and come back null. String concatenation then
        // puts the text "null" into the URL.
        String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        String emailId = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + appId, null, PreferenceStore.PrefType.STRING);
        String password = (String) PreferenceStore.get(context, "LOGIN_PASSWORD_" + appId, null, PreferenceStore.PrefType.STRING);
        ArrayList<CarDetailsData> carList = CarStorage.getCars(context);
        // comma separated VINs of all saved cars
        StringBuilder vinlist = new StringBuilder();
        // Joins the VINs with commas and no trailing separator. Cars A1, B2 and C3 give
        // "A1,B2,C3", and an empty car list gives an empty v parameter.
        for (int i = 0; i < carList.size(); i++) {
            String vin = carList.get(i).getVin();
            if (i == 0) {
                vinlist.append(vin);
            } else {
                vinlist.append(",");
                vinlist.append(vin);
            }
        }
        Log.d("getpointsdata", "Email id: " + emailId);
        // only log whether a password is stored, never the password itself
        Log.d("getpointsdata", "Password set: " + (password != null));
        // The cid value is the CUSTOMER_ID that an earlier successful response saved. The URL is
        // passed through the inherited resolveUrl before it is sent, and both forms are logged.
        String pointsUrl = "https://api.loyaltyhost.example/app/v1/FeedPoints.aspx?a=SERVERID" + "&cid=" + customerId +
                "&e=" + Uri.encode(emailId) + "&v=" + vinlist.toString();

        Log.d("getpoints", "Get Points URL" + pointsUrl);
        String url = resolveUrl(pointsUrl, context);
        Log.d("getpoints", "Get Points URL after url update: " + url);
        fetchPoints(url);
    }

    /**
     * Handles both request types this activity sends. Status 1 counts as success and anything else
     * shows a generic error toast. Each branch first dismisses the progress dialog that was shown
     * when the request started.
     */
    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case GET_LOYALTY_POINTS:
                AppUtils.dismissProgress();
                try {
                    if (status == 1) {
                        Log.d("getPointers","status = "+status);
                        // A null body, null status or any other exception in this block is caught
                        // below and shown as the generic error toast.
                        GetPointsResponse getPointsResponse = (GetPointsResponse) response.body();
                        Log.d("getPointers","status = "+status);
                        Log.d("getPointers","response = "+response);

                        final int appSpecificId = (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();

                        // The server's status text is stored per app id before it is checked, so
                        // failed statuses are recorded as well.
                        PreferenceStore.put(context, "POINT_RESPONSE_"+appSpecificId, getPointsResponse.getStatus(), PreferenceStore.PrefType.STRING);

                        if (!getPointsResponse.getStatus().equalsIgnoreCase("failure")) {

                            // The first entry supplies the customer name, id and program name.
                            // Saving CUSTOMER_ID here feeds the cid parameter of the next points
                            // request.
                            if(ListUtils.isNotEmpty(getPointsResponse.getPointsList())){
                                ArrayList<PointsDetailsData>  pointsDetailsDataList   = getPointsResponse.getPointsList();
                                if(pointsDetailsDataList.size() > 0){
                                    String customerName = pointsDetailsDataList.get(0).getCustomerName();
                                    String customerId = pointsDetailsDataList.get(0).getCustomerID();
                                    String programName = pointsDetailsDataList.get(0).getProgramName();
                                    PreferenceStore.put(context, "CUSTOMER_NAME", customerName, PreferenceStore.PrefType.STRING);
                                    PreferenceStore.put(context, "CUSTOMER_ID", customerId, PreferenceStore.PrefType.STRING);
                                    PreferenceStore.put(context, "PROGRAM_NAME", programName, PreferenceStore.PrefType.STRING);
                                }
                            }

                            // On a success status the header becomes the displayed total, whether
                            // or not the list is empty.
                            String total = getPointsResponse.getHeader();
                            totalPoints.setText(total);
                            totalPointsDark.setText(total);

                            if (ListUtils.isNotEmpty(getPointsResponse.getPointsList())) {
                                // MY_POINT_LIST is cleared before PointsStore saves the new list.
                                // showPointsList then reads the list back from PointsStore, so the
                                // screen shows what was stored rather than the response object.
                                PreferenceStore.put(context, "MY_POINT_LIST", "", PreferenceStore.PrefType.STRING);
                                PointsStore.savePointsList(context, getPointsResponse.getPointsList());
                                showPointsList();
                                updateRecyclerVisibility(getPointsResponse.getPointsList());
                            } else {
                                // An empty list only shows a toast. The MultiStateView keeps
                                // whatever state it already had.
                                Toast.makeText(context, getString(R.string.car_list_empty), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, getPointsResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Log.d("getPointers","status = "+status);
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            // No body is read for a resend. The status alone decides which toast appears.
            case POINTS_RESEND:
                AppUtils.dismissProgress();

                if (status == 1) {
                    Log.d("getPointers","status = "+status);
                    Toast.makeText(context, "Resend Success", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("getPointers","status = "+status);
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * Sends the request only when NetworkChecker reports a connection. Offline, only a toast
     * appears, no progress dialog is shown and onResponse is never called. When online, the
     * progress dialog stays up until onResponse dismisses it.
     */
    private void fetchPoints(String url) {
        AppUtils.hideKeyboard(context);
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("getPoints", "URL " + url);
            new ApiRequest().execute(AppController.getInstance().getApiService().myLoyaltyPoints(url), null, AppUtils.RequestType.GET_LOYALTY_POINTS, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Follows the same flow and uses the same API method as fetchPoints. Tagging the request
     * POINTS_RESEND sends the result into the resend branch of onResponse.
     */
    private void resendPoints(String url) {
        AppUtils.hideKeyboard(context);
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("getPointsResend", "URL " + url);
            new ApiRequest().execute(AppController.getInstance().getApiService().myLoyaltyPoints(url), null, AppUtils.RequestType.POINTS_RESEND, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void setupViews() {
        // The dark-theme flag decides which total view is visible. This also refreshes
        // AppConfig.config, which onItemClick later reads without reloading.
        boolean isDark = (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).isDarkTheme();
        if (isDark) {
            totalPointsDark.setVisibility(View.VISIBLE);
            totalPoints.setVisibility(View.GONE);
        } else {
            totalPointsDark.setVisibility(View.GONE);
            totalPoints.setVisibility(View.VISIBLE);
        }
        // The title and background are set before the request starts, so they already show while
        // the progress dialog is up.
        setToolbarTitle();
        loadBackground();
        loadPointsData();
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }


    /**
     * Puts the MultiStateView into state 3 while building and state 0 once the adapter holds the
     * stored list. An empty store shows state 2, and any exception shows state 4.
     */
    private void showPointsList() {
        try {
            multiStateView.setViewState(3);
            ArrayList<PointsDetailsData>   pointsDetailsDataList   = PointsStore.getPointsList(context);
            if (ListUtils.isNotEmpty(pointsDetailsDataList)) {
                // The layout manager is set only together with the first adapter. Later calls just
                // swap the items.
                if (null == adapter) {
                    adapter = new ViewAllPointsRecyclerAdapter(context, pointsDetailsDataList, this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    adapter.replaceItems(pointsDetailsDataList);
                }
                Log.d("ok","Done "+adapter.getItemCount());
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
        tvToolbarTitle.setText("Membership");
    }

    /**
     * Only the values 2, 4 and 1 do anything; any other value leaves the view unchanged.
     */
    public void showState(int viewState) {
        // 2 shows the empty state, 4 the error state
        if (viewState == 2) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvEmpty, getString(R.string.empty_car), btnEmpty, getString(R.string.empty_car_btn_text));
        }
        if (viewState == 4) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvError, getString(R.string.error_car), btnError, getString(R.string.try_again));
        }
        if (viewState == 1) {
            // State 1 passes null as the text for the error TextView.
            AppUtils.setViewStateWithText(multiStateView, viewState, tvError, null);
        }
    }

    /**
     * Makes the RecyclerView visible only for a non-empty list. A null customer id on the first
     * entry throws inside the try, which is printed and leaves the visibility unchanged.
     */
    public void updateRecyclerVisibility(ArrayList<PointsDetailsData> list) {
        try {
            if (ListUtils.isNotEmpty(list) && list.size() > 0) {
                String details = list.get(0).getCustomerID();
                char[] chars = details.toCharArray();
                recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view, position and source are ignored, so every item opens the same entry. Only the app
     * id decides which one. This method reads AppConfig.config directly and relies on
     * setupViews having set it.
     */
    @Override
    public void onPositionEvent(View view, int position, int from) {

        ItemData itemData = new ItemData();
        int CurId = AppConfig.config.getAppSpecificId();

        // app 227 opens the service locations menu instead of the scheduling link
        if(CurId == 227) {
            itemData.setType("menu");
            itemData.setTitle(getString(R.string.schedule_service_lower));
            itemData.setSubTitla("");
            itemData.setTag(99);
            itemData.setDisplay("Service Department");
            itemData.setUrl("Menu_ServiceLocations");
            itemData.setShowIconType("icon-Calendar.png");

            // Hands the built entry to the inherited onItemClicked, which decides how a "menu"
            // type entry is opened.
            onItemClicked(context, itemData, 0);
        }else{
            itemData.setType("help");
            itemData.setTitle(getString(R.string.schedule_service_lower));
            itemData.setSubTitla("");
            itemData.setTag(23);
            itemData.setDisplay("Service Department");
            itemData.setUrl("https://api.loyaltyhost.example/app/v1/GetLink.aspx?type=servicesched&a=SERVERID");
            itemData.setShowIconType("icon-Calendar.png");

            // Same handler as above, but with a "help" type, tag 23 and a direct link in place of
            // the menu name.
            onItemClicked(context, itemData, 0);
        }
    }

    @Override
    public void onViewAction(View view, int position, Object passedobject) {
        // Only the stored login email for the current app id is sent. The view, position and
        // passed object are ignored.
        int appId = (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();
        String emailId = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + appId, null, PreferenceStore.PrefType.STRING);
        String pointsResendUrl  = "https://api.loyaltyhost.example/app/v1/Feedlogin.aspx?t=resend&a=SERVERID"+"&e="+Uri.encode(emailId);
        Log.d("getpointsresend", "Get Points URL" + pointsResendUrl);
        // The resend URL goes through the same resolveUrl step as the points URL before it is
        // sent.
        String url = resolveUrl(pointsResendUrl, context);
        Log.d("getpointsresend", "Get Points URL after url update: " + url);
        resendPoints(url);
    }
}
