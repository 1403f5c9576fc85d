/*
 * Shows either recalls or service history for a menu item passed in the launching Intent, choosing
 * by the item's type. onCreate reads MENU_ITEM, and setupScreen sets the title, the background and
 * the add-button and tab-bar visibility, then calls loadServiceItems. That method sends one of two
 * API requests, whose results come back through onResponse. A non-empty result installs a new
 * adapter; an empty or failed one is shown through showState. Row taps open a PDF web view or a
 * detail screen, the add button opens AddServiceActivity, and onResume reloads the history list so
 * a newly added entry appears.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.activities.webview.WebviewPDFActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.RecallData;
import com.cydevo.alldealership.model.ServiceHistoryData;
import com.cydevo.alldealership.modelapi.RecallResponse;
import com.cydevo.alldealership.modelapi.ServiceHistoryResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * The activity is the click listener for both adapters and the result listener for both requests.
 */
public class ServiceHistoryActivity extends BaseActivity implements ItemClickListener, ApiResponseListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.item_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;
    @BindView(R.id.btn_error)
    Button btnError;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.btn_add_service_item)
    Button btnAddServiceItem;
    @BindView(R.id.iv_background)
    AppCompatImageView ivBackground;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    @BindView(R.id.ll_tab_bar_v5)
    LinearLayout ll_tab_bar_v5;
    @BindView(R.id.rl_profile)
    RelativeLayout rl_profile;
    @BindView(R.id.rl_locations_v5)
    RelativeLayout rl_locations_v5;
    @BindView(R.id.rl_home_v5)
    RelativeLayout rl_home_v5;
    private Context context;
    private RecallRecyclerAdapter recallAdapter;
    private ServiceHistoryRecyclerAdapter serviceHistoryAdapter;
    /**
     * Set once in onCreate from the Intent and read by the loaders and by onViewAction. It stays
     * null when the extra is missing.
     */
    private ItemData menuItem;
    private GridLayoutManager layoutManager;
    /**
     * Replaced on each tap or button press before startActivity.
     */
    private Intent launchIntent;

    /**
     * Type recalls calls fetchReCall; any other type calls fetchServiceHistory. Both go through
     * ApiRequest with this as the listener, so the result reaches onResponse tagged with the
     * matching RequestType. Without a network no request is made and showState(1) runs instead.
     */
    private void loadServiceItems() {
        Log.d("ok", "URL outside network check: " + menuItem.getUrl());
        if (NetworkChecker.getInstance().isConnected(context)) {
            // The state is switched before the request. showServiceHistory or showRecalls later
            // set it to 0, or showState changes it on an empty or failed result.
            multiStateView.setViewState(3);

            Log.d("ok", "URL inside if: " + menuItem.getUrl());
            if (menuItem.getType().equals("recalls")) {
                new ApiRequest().execute(
                        AppController
                                .getInstance()
                                .getApiService()
                                .fetchReCall(menuItem.getUrl()),
                        null,
                        AppUtils.RequestType.FETCH_RECALL,
                        this);
            } else {
                new ApiRequest().execute(
                        AppController
                                .getInstance()
                                .getApiService()
                                .fetchServiceHistory(menuItem.getUrl()),
                        null,
                        AppUtils.RequestType.FETCH_SERVICE_HISTORY,
                        this);
            }
        } else {

            Log.d("ok", "URL inside else: " + menuItem.getUrl());
            showState(1);
        }
    }
    private void setupScreen() {

        showToolbarTitle();
        loadBackground();
        loadServiceItems();
        // Tag 33 hides the add button and tag 32 shows it. Any other tag leaves the layout's own
        // visibility.
        if (menuItem.getTag() == 33) {
            btnAddServiceItem.setVisibility(View.GONE);
        } else if (menuItem.getTag() == 32) {
            btnAddServiceItem.setVisibility(View.VISIBLE);
        }
        // The display version may be null, so it is checked before equals. Only v3ag shows the tab
        // bar.
        if (AppConfig.config.getAppDisplayVersion()!= null && AppConfig.config.getAppDisplayVersion().equals("v3ag")) {
            ll_tab_bar_v5.setVisibility(View.VISIBLE);
        }else{
            ll_tab_bar_v5.setVisibility(View.GONE);
        }

    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(g_2.b(base));
    }
    private void loadBackground() {
        // The background always uses the fixed image name Background.png.
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void showToolbarTitle() {
        tvToolbarTitle.setText(menuItem.getTitle(context));
    }

    /**
     * Only codes 1, 2 and 4 are handled; any other value changes nothing. Code 2 shows the empty
     * message, 4 shows the error message with a try-again label, and 1 applies the state with no
     * message.
     */
    private void showState(int multiStateViewState) {
        if (multiStateViewState == 2) {
            AppUtils.setViewStateWithButton(multiStateView, multiStateViewState, tvEmpty, getString(R.string.empty_social_media_activity), btnEmpty, getString(R.string.empty_menu_activity_btn_text));

        }

        if (multiStateViewState == 4) {
            AppUtils.setViewStateWithButton(multiStateView, multiStateViewState, tvError, getString(R.string.error_social_media_activity), btnError, getString(R.string.try_again));

        }
        if (multiStateViewState == 1) {
            AppUtils.setViewStateWithText(multiStateView, multiStateViewState, tvError, null);
        }


    }

    /**
     * Every successful load builds a new adapter and layout manager, replacing the whole previous
     * list. A one-column vertical grid stacks the rows like a list.
     */
    private void showServiceHistory(ArrayList<ServiceHistoryData> recalls) {

        recyclerView.setVisibility(View.VISIBLE);
        serviceHistoryAdapter = new ServiceHistoryRecyclerAdapter(context, recalls, this);
        recyclerView.setAdapter(serviceHistoryAdapter);
        layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        multiStateView.setViewState(0);

    }

    private void showRecalls(ArrayList<RecallData> recalls) {

        recyclerView.setVisibility(View.VISIBLE);

        recallAdapter = new RecallRecyclerAdapter(context, recalls, this);
        recyclerView.setAdapter(recallAdapter);
        layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        multiStateView.setViewState(0);

    }

    /**
     * The empty-state button repeats the same request, following the same type choice as the first
     * load.
     */
    @OnClick({R.id.btn_empty})
    public void onClickEmptyBtn(View view) {
        loadServiceItems();
    }

    @Override
    public void onViewAction(View view, int position, Object item) {

        // The cast follows the menu item's type, which also decided which adapter was installed,
        // so the item class matches.
        if (menuItem.getType().equals("recalls")) {
            RecallData bd = (RecallData) item;

            launchIntent = new Intent(ServiceHistoryActivity.this, WebviewPDFActivity.class);
            launchIntent.putExtra("HTML", bd.getDetailsList());
            launchIntent.putExtra("title", bd.getTitle());
            startActivity(launchIntent);
        } else {
            ServiceHistoryData bd = (ServiceHistoryData) item;
            // Rows whose title equals either placeholder text, ignoring case, do not open; a title
            // of NO PAGES FOUND is ignored.
            if (!bd.getTitle().toLowerCase().equals("No Pages Found".toLowerCase()) && !bd.getTitle().toLowerCase().equals("No recalls found for this vehicle".toLowerCase())) {
                launchIntent = new Intent(ServiceHistoryActivity.this, ServiceHistoryDetailsActivity.class);
                // The detail screen gets both the menu item and the tapped record as extras.
                launchIntent.putExtra("MENU_ITEM", menuItem);
                launchIntent.putExtra("OBJECT", bd);
                startActivity(launchIntent);
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_history_activity);
        this.context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // The listener is attached before the extras check, so it is set even when the activity
        // then finishes.
        btnAddServiceItem.setOnClickListener(new AddServiceClickListener());

        // A missing extras Bundle or a missing MENU_ITEM both show the same toast and finish.
        // setupScreen never runs, so menuItem stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
            if (menuItem != null) {
                setupScreen();
            } else {
                Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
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
    protected void onResume() {
        super.onResume();
        // Skipped when onCreate found no menu item. Only service history is reloaded on resume, so
        // returning from AddServiceActivity shows the new entry. On first start this sends a
        // second request after the one from setupScreen.
        if (menuItem != null) {
            if (!menuItem.getType().equals("recalls")) {
                loadServiceItems();
            }
        }
    }

    @Override
    public void onResponse(int resultCode, Response response, AppUtils.RequestType type, JsonObject error) {

        switch (type) {
            case FETCH_SERVICE_HISTORY:
                if (resultCode == 1) {
                    try {
                        // A null body makes getItemList throw NullPointerException, and a body of
                        // another type throws ClassCastException. Both land in the catch and show
                        // state 4.
                        ServiceHistoryResponse response1 = (ServiceHistoryResponse) response.body();
                        if (ListUtils.isNotEmpty(response1.getItemList())) {
                            showServiceHistory(response1.getItemList());
                        } else {
                            showState(2);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showState(4);

                    }

                } else {
                    showState(4);

                }
                break;

            case FETCH_RECALL:
                if (resultCode == 1) {
                    try {
                        // The recall branch follows the same rules as the history branch above:
                        // empty list gives state 2, exception or other code gives state 4.
                        RecallResponse response1 = (RecallResponse) response.body();
                        if (ListUtils.isNotEmpty(response1.getItemList())) {
                            showRecalls(response1.getItemList());
                        } else {
                            showState(2);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showState(4);

                    }

                } else {

                    showState(4);

                }
                break;

        }

    }

    @OnClick(R.id.rl_history)
    public void onClickHistoryButton(View v) {

    }

    @OnClick(R.id.rl_home_v5)
    public void onClickHomeV5Button(View v) {
        // finishAffinity closes this activity and the ones below it in its affinity, so back from
        // the dashboard does not return here.
        Intent intent = new Intent(context, DashboardV3Activity.class);
        startActivity(intent);
        finishAffinity();

    }

    @OnClick(R.id.rl_locations_v5)
    public void onClickLocationsV5Button(View v) {

        // This local ItemData hides the menuItem field inside this method. It describes a help
        // item with tag 11 and a URL still holding the SERVERID placeholder, and it is passed to
        // onItemClicked with position 0.
        ItemData menuItem = new ItemData();
        menuItem.setType("help");
        menuItem.setTitle("Riverside Motors");
        menuItem.setSubTitla("Riverside Motors");
        menuItem.setTag(11);
        menuItem.setDisplay("Riverside Motors");
        menuItem.setUrl("https://api.servicehub.example/app/v1/GetLink.aspx?type=AGSTORES&a=SERVERID");
        menuItem.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, menuItem, 0);
    }

    @OnClick(R.id.rl_profile)
    public void onClickProfileButton(View v) {

        // The points screen opens, and this activity finishes, when any saved car exists or a
        // non-empty CUSTOMER_ID is stored. Otherwise a dialog is shown that cannot be cancelled by
        // tapping outside.
        if (ListUtils.isNotEmpty(CarStorage.getCars(context))){
            Intent intent = new Intent(context, ViewAllPointsV3Activity.class);
            startActivity(intent);
            finish();
        }else{
            String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
            Log.d("pointResponse", "pointresponse: "+customerId);
            if (customerId != null && !customerId.equals("")) {
                Intent intent = new Intent(context, ViewAllPointsV3Activity.class);
                startActivity(intent);
                finish();
            } else {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                alertBuilder.setCancelable(false);
                alertBuilder.setTitle(getString(R.string.alert));
                alertBuilder.setMessage(getString(R.string.ag_history_message));
                alertBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK builds a local menu item with tag 13 and passes it to onItemClicked
                        // with position 0. Later only dismisses the dialog.
                        ItemData menuItem = new ItemData();
                        menuItem.setTitle(getString(R.string.my_car));
                        menuItem.setSubTitla("Vehicle Information and History");
                        menuItem.setTag(13);
                        menuItem.setShowIconType("tile-Wheel-MyCar.png");

                        onItemClicked(context, menuItem, 0);
                    }
                });
                alertBuilder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = alertBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Starts AddServiceActivity with no extras, since that screen reads the VIN from the stored
     * car list itself. On return, onResume reloads the history.
     */
    private class AddServiceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_add_service_item) {
                Intent intent = new Intent(ServiceHistoryActivity.this, AddServiceActivity.class);
                startActivity(intent);
            }
        }
    }
}
