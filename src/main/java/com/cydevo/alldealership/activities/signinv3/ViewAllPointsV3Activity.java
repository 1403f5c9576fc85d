/*
 * Shows the customer's loyalty points. onCreate binds the views and calls setupScreen, which picks
 * the light or dark total view, sets the title and background, and calls loadPoints. loadPoints
 * builds one of two request URLs from stored preferences and cars, and requestPoints sends it
 * through the shared API service with this activity as the listener. onResponse saves the reply
 * status, the customer name and id, and the points list into preferences, and showPointsList then
 * reads the list back from PointsStore into the recycler adapter. AppConfig.config is a shared
 * static that several methods reload before reading it. The tab bar handlers and row events hand
 * ItemData entries to the inherited onItemClicked.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the ApiResponseListener for its own points request, and as the ItemClickListener2 passed
 * to the recycler adapter, so row events arrive in onViewAction and onPositionEvent.
 */
public class ViewAllPointsV3Activity extends BaseActivity implements ApiResponseListener, ItemClickListener2
{
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.multistateview)
    MultiStateView multiStateView;

    @BindView(R.id.error_textView)
    TextView tvError;

    @BindView(R.id.empty_textView)
    TextView tvEmpty;

    @BindView(R.id.empty_button)
    Button btnEmpty;

    @BindView(R.id.error_button)
    Button btnError;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Created on the first non-empty list in showPointsList and reused after that through
     * updateItems, so the adapter and layout manager are set only once.
     */
    private ViewAllPointsV3RecyclerAdapter recyclerAdapter;

    @BindView(R.id.total_points)
    TextView totalPoints;

    @BindView(R.id.total_points_dark)
    TextView totalPointsDark;

    @BindView(R.id.iv_line)
    View iv_line;

    /**
     * Shown together with iv_line only when the display version is "v3ag"; otherwise both are
     * GONE.
     */
    @BindView(R.id.ll_tab_bar_v5)
    LinearLayout ll_tab_bar_v5;

    @BindView(R.id.rl_home_v5)
    RelativeLayout rl_home_v5;

    @BindView(R.id.rl_history)
    RelativeLayout rl_history;

    @BindView(R.id.rl_profile)
    RelativeLayout rl_profile;

    @BindView(R.id.rl_locations_v5)
    RelativeLayout rl_locations_v5;

    /**
     * Set to this in onCreate before any other use; preferences, toasts, dialogs and the storage
     * helpers all receive it.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, which looks up every annotated view in
        // the inflated layout and fails on a missing one.
        setContentView(R.layout.view_all_points_v3_activity);
        context = this;
        // Binding has to happen before setupScreen, which writes to the bound views at once.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The home arrow this enables is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        CarDetailsData carDetailsData = null;
        String source = null;
        // Extras are optional. When there are none, the config is still loaded in setupScreen.
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            source = getIntent().getExtras().getString("SOURCE", null);
            ConfigLoader.loadAppSpecificData(context);
            PointsDetailsData pointsDetailsData = getIntent().getExtras().getParcelable("OBJECT");
        }

        carDetailsData = new CarDetailsData();

        // Loads the config, then the theme, title, background, points request and tab bar, in that
        // order.
        setupScreen();
    }

    private void setupScreen() {

        // Assigns the shared AppConfig.config before reading it, so loadPoints and the tab bar
        // check below use the same config. Exactly one of the two total views is visible, and both
        // receive the header text when points arrive.
        if((AppConfig.config = ConfigLoader.loadAppSpecificData(context)).isDarkTheme()) {

            totalPointsDark.setVisibility(View.VISIBLE);
            totalPoints.setVisibility(View.GONE);

        } else {

            totalPointsDark.setVisibility(View.GONE);
            totalPoints.setVisibility(View.VISIBLE);

        }

        setToolbarTitle();
        loadBackground();
        loadPoints();

        // The null check comes first so a missing display version hides the tab bar instead of
        // throwing.
        if(AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3ag")) {

            iv_line.setVisibility(View.VISIBLE);
            ll_tab_bar_v5.setVisibility(View.VISIBLE);

        } else {

            iv_line.setVisibility(View.GONE);
            ll_tab_bar_v5.setVisibility(View.GONE);

        }

    }

    private void loadBackground() {

        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");

    }

    @OnClick(R.id.rl_home_v5)
    public void onClickHomeV5Button(View sender)
    {
        // Opens the dashboard and finishes this activity together with the activities below it in
        // the task that share its affinity, so back does not return here.
        Intent intent = new Intent(context, DashboardV3Activity.class);
        startActivity(intent);
        finishAffinity();
    }

    @OnClick(R.id.rl_profile)
    public void onClickProfileButton(View sender)
    {
        // The profile tab has no action on this screen.
    }

    @OnClick(R.id.rl_history)
    public void onClickHistoryButton(View sender)
    {
        // With at least one stored car, opens the service history feed entry. With none, asks the
        // user to add a car first.
        if (ListUtils.isNotEmpty(CarStorage.getCars(context))) {
            ItemData dashboardItem = new ItemData();
            dashboardItem.setType("rootfeed");
            dashboardItem.setTitle(getString(R.string.service_history));
            dashboardItem.setSubTitla("Your Vehicle's Service History");
            dashboardItem.setTag(32);
            dashboardItem.setDisplay("Service History");
            dashboardItem.setUrl("https://api.dealerfeed.example/app/v1/FeedService.aspx?t=json&a=SERVERID");
            dashboardItem.setShowIconType("icon-Wrenches.png");
            onItemClicked(context, dashboardItem, 0);
        } else {
            // Not cancelable, so the dialog closes only through OK or Later.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.alert));
            builder.setMessage(getString(R.string.ag_history_message));

            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // OK opens the entry with tag 13 instead of the history feed. Later only
                    // dismisses the dialog.
                    ItemData dashboardItem = new ItemData();
                    dashboardItem.setTitle(getString(R.string.my_car));
                    dashboardItem.setSubTitla("Vehicle Information and History");
                    dashboardItem.setTag(13);
                    dashboardItem.setShowIconType("tile-Wheel-MyCar.png");
                    onItemClicked(context, dashboardItem, 0);
                }
            });

            builder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @OnClick(R.id.rl_locations_v5)
    public void onClickLocationsV5Button(View sender)
    {
        // Builds a help entry with tag 11 and a store-list link, and passes it to onItemClicked
        // like the other tabs.
        ItemData dashboardItem = new ItemData();
        dashboardItem.setType("help");
        dashboardItem.setTitle("Crestline Motors");
        dashboardItem.setSubTitla("Crestline Motors");
        dashboardItem.setTag(11);
        dashboardItem.setDisplay("Crestline Motors");
        dashboardItem.setUrl("https://api.dealerfeed.example/app/v1/GetLink.aspx?type=AGSTORES&a=SERVERID");
        dashboardItem.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, dashboardItem, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Handles the toolbar up arrow enabled in onCreate; every other item goes to the
            // superclass.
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

    private void loadPoints() {

        // App 270 requests the points with the registration token, the other apps with customer, login and vehicle data
        if(String.valueOf(AppConfig.config.getAppSpecificId()).equals("270")) {
            // Reloads the shared config before reading the id, so the id used for the preference
            // keys matches what setupScreen loaded.
            AppConfig.config = ConfigLoader.loadAppSpecificData(context);
            int appSpecificId = AppConfig.config.getAppSpecificId();

            // A missing token is appended as the text "null", so the request is still sent.
            String regToken = (String) PreferenceStore.get(context, "REGISTRATION_TOKEN", null, PreferenceStore.PrefType.STRING);

            String myLoyaltyPointsUrl = "https://api.dealerfeed.example/app/v1/autoguard/AGValidate.aspx?a=SERVERID&t=" + regToken;
            Log.d("getpoints", "Get Points URL" + myLoyaltyPointsUrl);
            String resolvedString = resolveUrl(myLoyaltyPointsUrl, context);
            Log.d("getpoints", "Get Points URL after url update: " + resolvedString);
            requestPoints(resolvedString);
        } else {
            AppConfig.config = ConfigLoader.loadAppSpecificData(context);
            int appSpecificId = AppConfig.config.getAppSpecificId();

            String customerID = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

            String emailId = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + appSpecificId, null, PreferenceStore.PrefType.STRING);

            String password = (String) PreferenceStore.get(context, "LOGIN_PASSWORD_" + appSpecificId, null, PreferenceStore.PrefType.STRING);

            // Joins the VINs of all stored cars with commas; for example, cars with VINs A1 and B2
            // give "A1,B2", and no cars leave v empty. A comma is added only once carID is
            // non-empty.
            ArrayList<CarDetailsData> carList = CarStorage.getCars(context);
            String carID = "";
            if (carList != null && carList.size() > 0) {
                for (int i = 0; i < carList.size(); i++) {
                    CarDetailsData carDetailsData = carList.get(i);
                    String localCarId = carDetailsData.getVin();
                    if (!carID.equals("")) {
                        carID += ",";
                    }
                    carID += localCarId;
                }

            }

            Log.d("getpointsdata", "Email id: " + emailId);
            Log.d("getpointsdata", "Password: " + (password != null ? "****" : null));

            // The email is URL encoded; the other values are appended without encoding. A null
            // customer id or email becomes the text "null".
            String myLoyaltyPointsUrl = "https://api.dealerfeed.example/app/v1/FeedPoints.aspx?a=SERVERID&cid=" + customerID + "&e=" + Uri.encode(emailId) + "&v=" + carID;
            Log.d("getpoints", "Get Points URL" + myLoyaltyPointsUrl);
            // Both branches pass the URL through resolveUrl before the request, and log it before
            // and after.
            String resolvedString = resolveUrl(myLoyaltyPointsUrl, context);
            Log.d("getpoints", "Get Points URL after url update: " + resolvedString);
            requestPoints(resolvedString);
        }

    }

    private void requestPoints(String myURL)
    {
        // Hides the keyboard before any request or offline message.
        AppUtils.hideKeyboard(context);

        // When offline, only a toast appears. No progress dialog is shown and the list state is
        // left as it was.
        if (NetworkChecker.getInstance().isConnected(context))
        {
            Log.d("getPoints", "URL " + myURL);
            ApiRequest request = new ApiRequest();
            Call<GetPointsResponse> call = AppController.getInstance().getApiService().myLoyaltyPoints(myURL);
            AppUtils.RequestType requestID = AppUtils.RequestType.GET_LOYALTY_POINTS;
            ApiResponseListener responseListener = this;
            // The result comes back to onResponse tagged GET_LOYALTY_POINTS, which is where the
            // progress dialog shown next is dismissed.
            request.execute(call, null, requestID, responseListener);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        }
        else
        {
            Toast toast = Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Row view actions have no effect on this screen.
     */
    @Override
    public void onViewAction(View view, int position, Object object) {

    }

    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestID, JsonObject error)
    {
        // Request types other than the two cases below are ignored.
        switch (requestID)
        {
            case GET_LOYALTY_POINTS:
                // Dismissed first, so the progress dialog closes on success, failure and exception
                // alike.
                AppUtils.dismissProgress();

                // A status of 1 is treated as a delivered response. Any other value gets the
                // generic error toast.
                if (status == 1)
                {
                    Log.d("getPointers", "status = " + status);

                    try
                    {
                        GetPointsResponse myPointsResponse = (GetPointsResponse) response.body();
                        Log.d("getPointers", "status = " + status);

                        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
                        final String prefKeyUniqueId = "POINT_RESPONSE_" + AppConfig.config.getAppSpecificId();
                        // Saves the status under a per-app key. With app id 227 the key is
                        // "POINT_RESPONSE_227". This happens before the success check, so failure
                        // statuses are stored too.
                        PreferenceStore.put(context, prefKeyUniqueId, myPointsResponse.getStatus(), PreferenceStore.PrefType.STRING);

                        // A null body or status throws here and is caught below, giving the
                        // generic error toast.
                        if(myPointsResponse.getStatus().equalsIgnoreCase("success")) {

                            if (ListUtils.isNotEmpty(myPointsResponse.getPointsList())) {

                                ArrayList<PointsDetailsData> pointsList = myPointsResponse.getPointsList();

                                if(pointsList.size() > 0) {
                                    // The first entry's name and id are saved, and loadPoints
                                    // sends this CUSTOMER_ID as cid on the next request.
                                    String customerName = pointsList.get(0).getCustomerName();
                                    String customerID = pointsList.get(0).getCustomerID();
                                    PreferenceStore.put(context, "CUSTOMER_NAME", customerName, PreferenceStore.PrefType.STRING);
                                    PreferenceStore.put(context, "CUSTOMER_ID", customerID, PreferenceStore.PrefType.STRING);
                                }
                            }

                            // The header is set on both theme views, even when the list is empty.
                            totalPoints.setText(myPointsResponse.getHeader());
                            totalPointsDark.setText(myPointsResponse.getHeader());

                            // Save the points data into shared preferences
                            if (ListUtils.isNotEmpty(myPointsResponse.getPointsList())) {

                                // Blanks the MY_POINT_LIST preference before PointsStore saves the
                                // new list.
                                PreferenceStore.put(context, "MY_POINT_LIST", "", PreferenceStore.PrefType.STRING);

                                PointsStore.savePointsList(context, myPointsResponse.getPointsList());

                                // showPointsList reads the list back from PointsStore instead of
                                // taking the response, so the screen shows what was stored.
                                showPointsList();

                                showRecyclerView(myPointsResponse.getPointsList());

                            } else
                            {
                                // pointsData is empty
                                Toast toast = Toast.makeText(context, getString(R.string.car_list_empty), Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else
                        {
                            // A non-success status shows the server's message as it is.
                            Toast toast = Toast.makeText(context, myPointsResponse.getMessage(), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        Toast toast = Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG);
                        toast.show();
                    }
                    finally
                    {

                    }

                }
                else
                {
                    Log.d("getPointers", "status = " + status);
                    Toast toast = Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG);
                    toast.show();
                }
                break;

            // Shows a success or generic error toast; nothing on screen changes.
            case POINTS_RESEND:
                AppUtils.dismissProgress();

                if (status == 1)
                {
                    Log.d("getPointers", "status = " + status);
                    Toast toast = Toast.makeText(context, getString(R.string.resend_success), Toast.LENGTH_LONG);
                    toast.show();
                }
                else
                {
                    Log.d("getPointers", "status = " + status);
                    Toast toast = Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG);
                    toast.show();
                }
                break;
        }
    }

    private void showPointsList() {
        try {
            // Sets state 3 before reading the store. It then moves to 0 when the list has items, 2
            // when it is empty, or 4 on an exception.
            multiStateView.setViewState(3);

            ArrayList<PointsDetailsData> pointsList = PointsStore.getPointsList(context);
            if (ListUtils.isNotEmpty(pointsList)) {
                // On the first call this creates the adapter with this activity as the listener
                // and attaches a vertical layout manager. On later calls it only replaces the
                // items.
                if (recyclerAdapter == null) {
                    recyclerAdapter = new ViewAllPointsV3RecyclerAdapter(context, pointsList, this);
                    recyclerView.setAdapter(recyclerAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    recyclerAdapter.updateItems(pointsList);
                }

                Log.d("ok", "Done " + recyclerAdapter.getItemCount());
                multiStateView.setViewState(0);
            } else {
                showStateView(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showStateView(4);
        }
    }

    /**
     * Only states 2, 4 and 1 have an effect; any other value leaves the view unchanged. State 2
     * uses the empty text and button, state 4 the error text and a try-again button, and state 1
     * the error text with no message.
     */
    public void showStateView(int stateView)
    {
        if(stateView == 2) {
            AppUtils.setViewStateWithButton(multiStateView, stateView, tvEmpty, getString(R.string.empty_car), btnEmpty, getString(R.string.empty_car_btn_text));
        }

        if(stateView == 4) {
            AppUtils.setViewStateWithButton(multiStateView, stateView, tvError, getString(R.string.error_car), btnError, getString(R.string.try_again));
        }

        if(stateView == 1) {
            AppUtils.setViewStateWithText(multiStateView, stateView, tvError, null);
        }
    }

    /**
     * Makes the recycler visible only when the list has at least one entry. An exception while
     * reading the first entry, such as a null customer id, is logged and leaves visibility
     * unchanged.
     */
    public void showRecyclerView(ArrayList<PointsDetailsData> pointsDataList) {

        try {

            if (ListUtils.isNotEmpty(pointsDataList)) {
                if(pointsDataList.size() > 0) {
                    // pointsData is not empty
                    PointsDetailsData pointsData = pointsDataList.get(0);
                    char[] customerName = pointsData.getCustomerID().toCharArray();
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setToolbarTitle() {
        // The title is fixed and does not depend on the config or the theme.
        tvToolbarTitle.setText(getString(R.string.membership));
    }

    /**
     * Every row event, whatever its position or clickType, opens schedule service. This relies on
     * AppConfig.config having been set by setupScreen.
     */
    @Override
    public void onPositionEvent(View view, int position, int clickType)
    {
        ItemData dashboardItem = new ItemData();
        // App id 227 gets a menu entry with tag 99 that names a menu target. Every other app gets
        // a help entry with tag 23 and a scheduling link.
        if(AppConfig.config.getAppSpecificId() == 227) {
            dashboardItem.setType("menu");
            dashboardItem.setTitle(getString(R.string.schedule_service_lower));
            dashboardItem.setSubTitla("");
            dashboardItem.setTag(99);
            dashboardItem.setDisplay("Service Department");
            dashboardItem.setUrl("Menu_ServiceLocations");
            dashboardItem.setShowIconType("icon-Calendar.png");
            onItemClicked(context, dashboardItem, 0);
        } else {
            dashboardItem.setType("help");
            dashboardItem.setTitle(getString(R.string.schedule_service_lower));
            dashboardItem.setSubTitla("");
            dashboardItem.setTag(23);
            dashboardItem.setDisplay("Service Department");
            dashboardItem.setUrl("https://api.dealerfeed.example/app/v1/GetLink.aspx?type=servicesched&a=SERVERID");
            dashboardItem.setShowIconType("icon-Calendar.png");
            onItemClicked(context, dashboardItem, 0);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // The context returned by f.a.a.a.g_2.b, not newBase itself, becomes this activity's base
        // context.
        super.attachBaseContext(f.a.a.a.g_2.b(newBase));
    }
}
