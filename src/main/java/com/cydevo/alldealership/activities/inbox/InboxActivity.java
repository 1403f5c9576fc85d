/*
 * Shows an inbox screen. onCreate binds the layout's views and sets up the toolbar, then
 * initContent loads the background, sets the title and requests the inbox list. The request URL is
 * built from the login email stored for the current app-specific id. It is sent through ApiRequest
 * with this activity as the listener, and a progress dialog stays up until onResponse runs.
 * onResponse appends the returned items to inboxItems and hands them to a one-column
 * MenuRecyclerAdapter. Row taps go to the inherited onItemClicked. An empty result switches the
 * MultiStateView to its error state, and a failed request only shows a toast.
 */
package com.cydevo.alldealership.activities.inbox;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.menu.MenuRecyclerAdapter;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

public class InboxActivity extends BaseActivity implements ApiResponseListener, ItemClickListener {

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
     * Set to this in onCreate, so helper methods and anonymous code can pass the activity wherever
     * a Context is needed.
     */
    private Context context;

    private GridLayoutManager layoutManager;
    private MenuRecyclerAdapter adapter;

    /**
     * Created in onCreate before initContent runs, because onResponse appends to it and
     * showInboxList hands it to the adapter.
     */
    ArrayList<ItemData> inboxItems;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming base context with g_2.b before the framework stores it, so later
        // lookups through this activity's context use the wrapped one.
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.inbox_activity);
        context = this;
        // Must run after setContentView so every @BindView id can be found; a missing id makes the
        // required lookup throw.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Must exist before initContent, because the network callback adds to this list.
        inboxItems = new ArrayList<>();

        initContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow arrives as the platform home id and is handled as a back
            // press.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initContent() {
        loadBackground();
        setToolbarTitle();
        loadInbox();
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadInbox() {
        // Reloads the shared static AppConfig.config on every call, so other screens that read it
        // see the fresh value. The app-specific id then keys the stored email; for example, id 42
        // reads preference "LOGIN_EMAIL_42".
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int serverId = AppConfig.config.getAppSpecificId();


        String email = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + serverId, null, PreferenceStore.PrefType.STRING);

        String url;
        // A non-null, non-empty email is appended as the e parameter. A missing or empty one
        // requests the same endpoint without it. Both templates go through the inherited
        // resolveUrl with this context.
        if (email != null && !email.isEmpty()) {
            url =  resolveUrl("https://api.dealerhub.example/app/v1/GetInbox.aspx?a=SERVERID&e="+ Uri.encode(email), context);
        } else {
            url =  resolveUrl("https://api.dealerhub.example/app/v1/GetInbox.aspx?a=SERVERID", context);
        }

        // When offline, only a toast is shown: no request is sent, no progress appears and the
        // state view is left as it is.
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("ok", "URL "+ url);
            new ApiRequest().execute(AppController.getInstance().getApiService().getInbox(url),
                    null, AppUtils.RequestType.GET_INBOX, this);
            // The progress dialog is dismissed only in the GET_INBOX branch of onResponse, so that
            // branch must always be reached for this request type.
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(int status, retrofit2.Response response, AppUtils.RequestType requestType, JsonObject error) {
        // Only GET_INBOX is handled, and status 1 counts as success. Any other status gives a
        // generic toast without changing the state view.
        switch (requestType) {
            case GET_INBOX:
                AppUtils.dismissProgress();
                if (status == 1) {
                    try {
                        // If the body is null, getInboxList throws and the catch below shows the
                        // generic error toast.
                        InboxResponse inboxResponse = (InboxResponse) response.body();
                        // A null or empty list is reported as a format error and shows state 4,
                        // the error text with a try-again label.
                        if (ListUtils.isNotEmpty(inboxResponse.getInboxList())) {
                            // Appends without clearing; loadInbox runs once per onCreate, so the
                            // list holds a single response.
                            inboxItems.addAll(inboxResponse.getInboxList());
                            showInboxList();
                        } else {
                            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
                            showStateView(4);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void showInboxList() {
        if (ListUtils.isNotEmpty(inboxItems)) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);

            // A new adapter and a single-span vertical GridLayoutManager, which together behave as
            // a plain list, are created on each call.
            adapter = new MenuRecyclerAdapter(context, inboxItems, this);
            recyclerView.setAdapter(adapter);

            layoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            multiStateView.setViewState(0);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.inbox));
    }

    /**
     * Acts only on codes 2, 4 and 1 and ignores any other value; this class passes only 4.
     */
    private void showStateView(int statusCode) {
        if (statusCode == 2) {
            AppUtils.setViewStateWithButton(multiStateView, statusCode, tvEmpty, getString(R.string.empty_menu_activity), btnError, getString(R.string.empty_menu_activity_btn_text));
        }
        if (statusCode == 4) {
            AppUtils.setViewStateWithButton(multiStateView, statusCode, tvError, getString(R.string.error_menu_activity), btnError, getString(R.string.try_again));
        }
        if (statusCode == 1) {
            AppUtils.setViewStateWithText(multiStateView, statusCode, tvError, null);
        }
    }

    @Override
    public void onViewAction(View view, int position, Object dataItem) {
        Log.d("Pressed", "dataItem: " + dataItem.toString() + " Position: " + position);
        // Casts the item to ItemData, so the adapter must pass ItemData objects as dataItem.
        onItemClicked(context, (ItemData) dataItem, position);
    }

}
