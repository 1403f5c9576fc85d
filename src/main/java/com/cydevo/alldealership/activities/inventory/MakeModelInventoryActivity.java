/*
 * Leads the user through three choices in one RecyclerView — vehicle condition, then make, then
 * model — and then opens SearchResultsActivity with all three. listMode records which list is
 * showing and decides both what a tap does and where Back goes. Conditions come from
 * Menu_InventoryCondition.json through ConfigLoader. Choosing a condition requests the makes, each
 * with its models, from the server, and the reply arrives in onResponse. Choosing a make shows
 * that make's models without another request.
 */
package com.cydevo.alldealership.activities.inventory;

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
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.alldealership.modelapi.MakeModelResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

public class MakeModelInventoryActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener2 {
    @BindView
    Toolbar toolbar;
    @BindView
    TextView tvToolbarTitle;
    @BindView
    AppCompatImageView ivBackground;
    @BindView
    AppCompatImageView favIv;
    @BindView
    RecyclerView recyclerView;
    @BindView
    MultiStateView multiStateView;
    @BindView
    Button btnError;
    @BindView
    Button btnEmpty;
    @BindView
    TextView tvError;
    @BindView
    TextView tvEmpty;
    private ConditionRecyclerAdapter conditionAdapter;
    private MakeRecyclerAdapter makeAdapter;
    private ModelRecyclerAdapter modelAdapter;
    private Context context;
    private ArrayList<MakesData> makes;
    private ArrayList<ModelData> models;
    private ArrayList<ItemData> conditions;
    /**
     * Holds "CONDITION", "MAKE" or "MODEL". onViewAction and onBackPressed compare against these
     * exact strings, so it must be non-null from onCreate onward.
     */
    private String listMode;
    /**
     * The selections persist across list changes; going back and choosing again overwrites them.
     */
    private String selectedCondition, selectedMake, selectedModel;

    /**
     * Called only from the CONDITION branch of onViewAction, and the chosen condition title is sent
     * as the c parameter.
     */
    private void fetchMakesAndModels() {
        if (NetworkChecker.getInstance().isConnected(context)) {
            String url = "https://api.dealer-platform.example/app/v1/inv/GetInvMakesModels.aspx?a=SERVERID&c="
                    + selectedCondition;
            url = BaseActivity.resolveUrl(url, context);
            Log.d("ok", "URL " + url);


            new ApiRequest().execute(AppController.getInstance().getApiService().myCarMakeModel(
                    url), null, AppUtils.RequestType.MY_CAR_MAKE_MODEL, this);

            // The progress dialog is shown after the request is dispatched and dismissed at the
            // start of the MY_CAR_MAKE_MODEL case in onResponse.
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
            // listMode is still CONDITION at this point, so onBackPressed falls through to the
            // default Back and closes the screen after the toast.
            onBackPressed();
        }
    }

    /**
     * Restarts the flow: the title and background are reset, the conditions are reloaded, and
     * listMode ends at CONDITION.
     */
    private void loadData() {
        setMakeTitle();
        setBackground();
        loadConditions();
    }

    private void loadConditions() {
        // Each call replaces the conditions list with a freshly loaded one.
        conditions = ConfigLoader.loadItems(context, "Menu_InventoryCondition.json");
        Log.d("conditionList", "conditionList: " + conditions);

        showConditions();
    }

    private void setBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    /**
     * showConditions, showMakes and showModels follow one pattern. Each sets listMode and the
     * title, switches multiStateView to state 3 while building, and then either attaches a fresh
     * adapter and LinearLayoutManager and switches to state 0, or calls showState(2) for an empty
     * list. Any exception goes to showState(4).
     */
    private void showConditions() {
        listMode = "CONDITION";
        tvToolbarTitle.setText(getString(R.string.select_condition));

        Log.d("conditionList", "conditionList: " + conditions);

        try {
            multiStateView.setViewState(3);

            if (ListUtils.isNotEmpty(conditions)) {
                conditionAdapter = new ConditionRecyclerAdapter(context, conditions, this);
                recyclerView.setAdapter(conditionAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));

                Log.d("ok", "Done " + conditionAdapter.getItemCount());
                multiStateView.setViewState(0);
            } else {
                showState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showState(4);
        }
    }

    /**
     * Also used for Back from the model list. It rebuilds from the makes kept from the last server
     * reply, without making a new request.
     */
    private void showMakes() {
        listMode = "MAKE";
        tvToolbarTitle.setText(getString(R.string.select_make));

        try {
            multiStateView.setViewState(3);

            if (ListUtils.isNotEmpty(makes)) {
                makeAdapter = new MakeRecyclerAdapter(context, makes, this);
                recyclerView.setAdapter(makeAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));

                Log.d("ok", "Done " + makeAdapter.getItemCount());
                multiStateView.setViewState(0);
            } else {
                showState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showState(4);
        }
    }

    /**
     * models holds the list taken from the most recently tapped make.
     */
    private void showModels() {
        listMode = "MODEL";
        tvToolbarTitle.setText(getString(R.string.select_model));

        try {
            multiStateView.setViewState(3);

            if (ListUtils.isNotEmpty(models)) {
                modelAdapter = new ModelRecyclerAdapter(context, models, this);
                recyclerView.setAdapter(modelAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));

                Log.d("ok", "Done " + modelAdapter.getItemCount());
                multiStateView.setViewState(0);
            } else {
                showState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showState(4);
        }
    }

    private void setMakeTitle() {
        tvToolbarTitle.setText(getString(R.string.select_make));
    }

    /**
     * position indexes whichever list listMode says is showing, because every adapter receives
     * this activity as its listener. Example: in MAKE mode, tapping position 2 stores the third
     * make's title and switches to that make's models.
     */
    @Override
    public void onViewAction(View v, int position, Object viewResId) {
        if (listMode.equals("MAKE")) {
            selectedMake = makes.get(position).getTitle();
            models = makes.get(position).getModelList();
            showModels();
        } else if (listMode.equals("MODEL")) {
            selectedModel = models.get(position).getTitle();

            Intent intent = new Intent(context, SearchResultsActivity.class);
            intent.putExtra("make", selectedMake);
            intent.putExtra("model", selectedModel);
            intent.putExtra("condition", selectedCondition);

            // The screen finishes after starting the results, so Back from the results does not
            // return to this screen.
            startActivity(intent);
            finish();
        } else if (listMode.equals("CONDITION")) {
            // This title is the exact string the server request sends as the condition.
            selectedCondition = conditions.get(position).getTitle(context);
            fetchMakesAndModels();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    /**
     * Only 2, 4 and 1 have an effect. 2 puts the empty-car message and button text on tvEmpty and
     * btnEmpty, 4 puts the error-car message and a try-again button on tvError and btnError, and 1
     * sets tvError with no text. Any other value changes nothing.
     */
    public void showState(int viewID) {
        if (viewID == 2) {
            AppUtils.setViewStateWithButton(multiStateView, viewID, tvEmpty,
                    getString(R.string.empty_car), btnEmpty, getString(R.string.empty_car_btn_text));
        }

        if (viewID == 4) {
            AppUtils.setViewStateWithButton(multiStateView, viewID, tvError,
                    getString(R.string.error_car), btnError, getString(R.string.try_again));
        }

        if (viewID == 1) {
            AppUtils.setViewStateWithText(multiStateView, viewID, tvError, null);
        }
    }

    /**
     * Example: on the model list, Back returns to the makes, a second Back returns to the
     * conditions, and a third leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (listMode.equals("MAKE")) {
            showConditions();
        } else if (listMode.equals("MODEL")) {
            showMakes();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * From whichever list is showing, this returns to the condition list. Earlier selections stay
     * in their fields until they are overwritten.
     */
    @OnClick
    public void onClickEmptyBtn(View view) {
        loadData();
    }

    @OnClick
    public void onClickFav(View view) {
        startActivity(new Intent(context, FavoriteListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_model_inventory_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        makes = new ArrayList<>();
        models = new ArrayList<>();
        conditions = new ArrayList<>();
        // Set only so that listMode is non-null; loadData switches it to CONDITION straight away.
        listMode = "MAKE";
        loadData();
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
    public void onResponse(int statusCode, Response body, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case MY_CAR_MAKE_MODEL:
                AppUtils.dismissProgress();

                // Only status 1 is parsed. Any other status shows the generic error toast and
                // leaves the condition list on screen.
                if (statusCode == 1) {
                    try {
                        MakeModelResponse response = (MakeModelResponse) body.body();

                        // An empty makes list changes nothing: the condition list stays and no
                        // message is shown.
                        if (ListUtils.isNotEmpty(response.getMakesDataList())) {
                            makes = response.getMakesDataList();
                            showMakes();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Required by ItemClickListener2 but unused; this screen reacts only to onViewAction.
     */
    @Override
    public void onPositionEvent(View v, int position, int flag) {
    }
}
