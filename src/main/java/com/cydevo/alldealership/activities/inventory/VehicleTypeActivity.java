/*
 * Lists vehicle styles fetched from the inventory service and opens a search for the style that is
 * tapped. onCreate binds views, sets up the toolbar and calls refresh, which sets the title, loads
 * the background and starts the request. The result returns through onResponse, which stores
 * it in makes and lets showMakes build a fresh adapter. The empty and error buttons call refresh
 * again. Tapping a row starts SearchResultsActivity with that row's title and closes this screen.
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
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.modelapi.MakeModelResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

public class VehicleTypeActivity extends AppCompatActivity implements ApiResponseListener,
    ItemClickListener2 {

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
  @BindView(R.id.fav)
  AppCompatImageView favIv;

  /**
   * Holds this activity, for toasts, intents, the progress dialog and the adapter.
   */
  private Context context;
  private VehicleTypeRecyclerAdapter adapter;
  /**
   * Starts empty and is replaced as a whole by onResponse; onViewAction indexes it by adapter
   * position, so it must stay the list the current adapter was built from.
   */
  private ArrayList<MakesData> makes;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.vehicle_type_activity);
    context = this;
    // Must follow setContentView, because binding searches the inflated layout;
    // setSupportActionBar below needs the bound toolbar.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    makes = new ArrayList<>();

    refresh();
  }

  /**
   * Runs both at start and from the retry buttons, so a retry also redoes the title and
   * background.
   */
  private void refresh() {
    setToolbarTitle();
    loadBackground();
    fetchMakeModels();
  }

  private void fetchMakeModels() {
    // When offline, no request is made: a toast is shown and the screen is left through
    // onBackPressed.
    if (NetworkChecker.getInstance().isConnected(context)) {
      String url = BaseActivity.resolveUrl(
          "https://api.vendor.example/app/v1/inv/GetInvStyles.aspx?a=SERVERID",
          context);
      Log.d("ok", "URL " + url);
      // Passing this routes the result to onResponse tagged MY_CAR_MAKE_MODEL, where the
      // progress dialog shown next is dismissed.
      new ApiRequest().execute(
          AppController.getInstance().getApiService().myCarMakeModel(url),
          null, AppUtils.RequestType.MY_CAR_MAKE_MODEL, this);
      AppUtils.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
      onBackPressed();
    }
  }

  private void loadBackground() {
    ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
  }

  /**
   * Sets state 3, then either installs an adapter and layout manager and sets state 0, or shows
   * the empty state; any exception ends in the error state.
   */
  private void showMakes() {
    try {
      multiStateView.setViewState(3);
      if (ListUtils.isNotEmpty(makes)) {
        // A new adapter on each call, so a retry replaces the rows rather than adding to them.
        adapter = new VehicleTypeRecyclerAdapter(context, makes, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Log.d("ok", "Done " + adapter.getItemCount());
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
    tvToolbarTitle.setText(getString(R.string.vehicle_type));
  }

  /**
   * Ignores the passed object and rereads makes at position. The style title travels as the
   * "style" extra, and finish removes this screen, so going back from the results skips it.
   */
  @Override
  public void onViewAction(View view, int position, Object object) {
    Intent intent = new Intent(context, SearchResultsActivity.class);
    intent.putExtra("style", makes.get(position).getTitle());
    startActivity(intent);
    finish();
  }

  /**
   * Required by ItemClickListener2; the adapter here only reports clicks.
   */
  @Override
  public void onPositionEvent(View view, int position, int value) {
    // Do nothing
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // The base context goes through g_2.b before the superclass stores it, so every later context
    // lookup uses the returned wrapper.
    super.attachBaseContext(g_2.b(newBase));
  }

  // 2 shows the empty state, 4 the error state
  public void showViewState(int state) {
    // Each branch sets its own message and button text. State 1 passes null text for tvError, and
    // any other value leaves the view unchanged.
    if (state == 2) {
      AppUtils.setViewStateWithButton(multiStateView, state, tvEmpty,
          getString(R.string.empty_car),
          btnEmpty, getString(R.string.empty_car_btn_text));
    }
    if (state == 4) {
      AppUtils.setViewStateWithButton(multiStateView, state, tvError,
          getString(R.string.error_car),
          btnError, getString(R.string.try_again));
    }
    if (state == 1) {
      AppUtils.setViewStateWithText(multiStateView, state, tvError, null);
    }
  }

  /**
   * Both buttons share this handler, so empty and error retry in the same way.
   */
  @OnClick({R.id.empty_button, R.id.error_button})
  public void onClickEmptyBtn(View view) {
    refresh();
  }

  @OnClick({R.id.fav})
  public void onClickFav(View view) {
    startActivity(new Intent(context, FavoriteListActivity.class));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Makes the toolbar's up arrow act as back.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResponse(int statusCode, Response response,
      AppUtils.RequestType requestType, JsonObject error) {
    // Only MY_CAR_MAKE_MODEL is handled, and the progress dialog is dismissed on every outcome.
    // Status 1 takes the parse path and anything else only toasts. A null body or a body of
    // another type throws into the catch, which shows the generic error. An empty or missing list
    // leaves the screen as it was.
    switch (requestType) {
      case MY_CAR_MAKE_MODEL:
        AppUtils.dismissProgress();
        if (statusCode == 1) {
          try {
            MakeModelResponse makeModelResponse = (MakeModelResponse) response.body();
            if (ListUtils.isNotEmpty(makeModelResponse.getMakesDataList())) {
              makes = makeModelResponse.getMakesDataList();
              showMakes();
            }
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_something_wrong),
                Toast.LENGTH_LONG).show();
          }
        } else {
          Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG)
              .show();
        }
        break;
    }
  }
}
