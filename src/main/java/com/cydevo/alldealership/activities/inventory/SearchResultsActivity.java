/*
 * Runs a car inventory search from filters passed in the launching Intent and lists the matching
 * cars. onCreate reads make, model, condition and style, turns "Any" into an empty value, and
 * calls reloadData, which sets the title, loads the background and starts the request. The answer
 * comes back through onResponse, which dismisses the progress dialog, stores the inventory in
 * carList and calls showResults, or falls back to the empty state. Tapping a row opens
 * InventoryCarActivity with the car at that position, and the empty and error buttons rerun the
 * whole load.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.alldealership.modelapi.SearchCarResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import f.a.a.a.g_2;

import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Response;

public class SearchResultsActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener2 {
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

  private SearchResultsRecyclerAdapter resultsAdapter;

  private Context context;
  /**
   * Replaced by the response's list on each non-empty result. getCarAt indexes into it, so its
   * order must match the adapter built from it.
   */
  private ArrayList<SearchCarData> carList;
  private String make;
  private String model;
  private String condition;
  private String style;

  /**
   * A non-empty style takes priority; make, model and condition are then ignored. Values are
   * percent-encoded before being appended to the query.
   */
  private void fetchInventory() {
    // Without a connection no request is made: a toast is shown and the screen closes through
    // onBackPressed.
    if (NetworkChecker.getInstance().isConnected(context)) {
      String url;
      // Example: style "Sport Utility" adds &style=Sport%20Utility. With an empty style, make "",
      // model "" and condition "Used" give &m=&mo=&c=Used, so blank filters are still sent as
      // empty parameters.
      if (style != null && !style.equals("")) {
        url = BaseActivity.resolveUrl("https://api.inventory-service.example/app/v1/inv/GetInventory.aspx?a=SERVERID&style=" + Uri.encode(style), context);
      } else {
        url = BaseActivity.resolveUrl("https://api.inventory-service.example/app/v1/inv/GetInventory.aspx?a=SERVERID&m=" + Uri.encode(make) + "&mo=" + Uri.encode(model) + "&c=" + Uri.encode(condition), context);
      }
      Log.d("ok", "URL " + url);
      ApiRequest request = new ApiRequest();
      // This activity is passed as the listener, so the result arrives in onResponse tagged
      // MY_CAR_SEARCH_RESULT.
      request.execute(AppController.getInstance().getApiService().myCarSearchModel(url),
          null, AppUtils.RequestType.MY_CAR_SEARCH_RESULT, this);
      // The dialog is hidden in onResponse; the request type must match that case, or the
      // dialog stays up.
      AppUtils.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
      onBackPressed();
    }
  }

  /**
   * Called from onCreate and from both retry buttons, so a retry also resets the title and
   * background before fetching again.
   */
  private void reloadData() {
    setToolbarTitle();
    loadBackground();
    fetchInventory();
  }

  private void loadBackground() {
    ImageLoader.loadImage(context, ivBackground, "Background.png");
  }

  private void showResults() {
    try {
      // If anything below throws, the catch switches to state 4, which shows the error text and
      // try-again button.
      multiStateView.setViewState(3);
      if (ListUtils.isNotEmpty(carList)) {
        resultsAdapter = new SearchResultsRecyclerAdapter(context, carList, this);
        recyclerView.setAdapter(resultsAdapter);
        // The adapter and layout manager are both replaced on each load, so the list starts again
        // from the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Log.d("ok", "Done " + resultsAdapter.getItemCount());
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
    tvToolbarTitle.setText(getString(R.string.search_results));
  }

  @Override
  public void onViewAction(View view, int position, Object data) {
    // The data argument is not used. The car is looked up in carList by position instead.
    Log.d("carData", "carData: " + getCarAt(position));
    Intent intent = new Intent(context, InventoryCarActivity.class);
    // putExtra only accepts this object if SearchCarData is Serializable or Parcelable.
    intent.putExtra("carData", getCarAt(position));
    startActivity(intent);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(g_2.b(newBase));
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside carList.
   */
  public SearchCarData getCarAt(int index) {
    return carList.get(index);
  }

  @OnClick({R.id.empty_button, R.id.error_button})
  public void onClickEmptyBtn(View view) {
    reloadData();
  }

  @OnClick(R.id.fav)
  public void onClickFav(View view) {
    startActivity(new Intent(context, FavoriteListActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_results_activity);
    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // getSupportActionBar is non-null only because setSupportActionBar has just installed the
    // toolbar. The built-in title is hidden because tvToolbarTitle shows it instead.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
    // Set before reloadData so carList is never null, even if no response ever arrives.
    carList = new ArrayList<>();
    // Without extras, all four filters stay null and the request is still attempted.
    if (getIntent() != null && getIntent().getExtras() != null) {
      make = getIntent().getExtras().getString("make");
      model = getIntent().getExtras().getString("model");
      condition = getIntent().getExtras().getString("condition");
      style = getIntent().getExtras().getString("style");
      // "Any" means no filter on that field
      if (make != null && make.equalsIgnoreCase("Any"))
        make = "";
      if (model != null && model.equalsIgnoreCase("Any"))
        model = "";
      if (condition != null && condition.equalsIgnoreCase("Any"))
        condition = "";
      if(style != null && style.equalsIgnoreCase("Any"))
        style = "";
    }
    reloadData();

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if(item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onResponse(int status, Response response, AppUtils.RequestType requestType,
      JsonObject apiError) {
    switch (requestType) {
      case MY_CAR_SEARCH_RESULT:
        // The dialog is dismissed before the status check, so it closes on success, on failure and
        // on parse errors alike.
        AppUtils.dismissProgress();
        if (status == 1) {
          try {
            SearchCarResponse makeList = (SearchCarResponse) response.body();
            // An empty or missing inventory list shows the empty state.
            if (ListUtils.isNotEmpty(makeList.getInventoryList())) {
              Log.i("volley", "Response Body in object: " + makeList);
              carList = makeList.getInventoryList();
              Log.i("volley", "Response Body in makeDataList: " + carList);
              Gson gson = new Gson();
              String element = gson.toJson(carList);
              Log.i("volley", "Response Body in element: " + element);
              JSONArray paymentJSONArray = new JSONArray(element);

              Log.i("volley", "Response Body in paymentJSONArray: " + paymentJSONArray);
              Log.i("volley", "Response Body in paymentJSONArray.toString: " + paymentJSONArray.toString());
              Log.i("volley", "Response Body in paymentJSONArray no : " + paymentJSONArray.length());
              showResults();
            } else {
              showViewState(2);
            }
          } catch (Exception e) {
            // Any failure, such as a body that is not a SearchCarResponse, ends in a toast and
            // leaves the view state unchanged.
            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
          }

        } else {
          // A status other than 1 only shows a toast. The view state is not changed.
          Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
        }
        break;
    }
  }

  @Override
  public void onPositionEvent(View view, int position, int residual) {

  }

  /**
   * Only states 2, 4 and 1 are handled, and any other value does nothing. State 2 pairs the empty
   * message with its button and state 4 pairs the error message with a try-again button. Both
   * buttons lead to onClickEmptyBtn.
   */
  public void showViewState(int viewState) {
    if (viewState == 2) {
      AppUtils.setViewStateWithButton(multiStateView, viewState,
          tvEmpty, getString(R.string.empty_car),
          btnEmpty, getString(R.string.empty_car_btn_text));
    }
    if (viewState == 4) {
      AppUtils.setViewStateWithButton(multiStateView, viewState,
          tvError, getString(R.string.error_car),
          btnError, getString(R.string.try_again));
    }
    if (viewState == 1) {
      AppUtils.setViewStateWithText(multiStateView, viewState, tvError, null);
    }
  }
}
