/*
 * Shows the cars saved as favourites. onCreate binds the views, sets up the toolbar with a back
 * arrow and calls loadData, which sets the title, loads the background and reads the stored list.
 * loadFavorites turns the app-private file favCarList into the cars list, and showCars hands that
 * list to a FavoriteListRecyclerAdapter that reports taps back here. A tapped row opens
 * InventoryCarActivity with the car at that index as the carData extra, so cars and the adapter's
 * list must be the same list in the same order. The empty and error buttons both rerun loadData.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FavoriteListActivity extends AppCompatActivity implements
        ItemClickListener2 {
    @BindView
    Toolbar toolbar;
    @BindView
    RecyclerView recyclerView;
    @BindView
    MultiStateView multiStateView;
    @BindView
    AppCompatImageView ivBackground;
    @BindView
    TextView tvToolbarTitle;
    @BindView
    TextView tvEmpty, tvError;
    @BindView
    Button btnError, btnEmpty;

    /**
     * Set to this activity in onCreate before loadData runs. readFile, the adapter and the image
     * loader all use it.
     */
    private Context context;
    /**
     * Replaced by the parsed list. The adapter receives this same list object, so the index lookup
     * in onViewAction matches the row shown.
     */
    private ArrayList<SearchCarData> cars;
    private FavoriteListRecyclerAdapter adapter;


    /**
     * All three steps use bound views or the context, so this runs only after ButterKnife.bind and
     * the context assignment in onCreate.
     */
    private void loadData(){
        setToolbarTitle();
        loadBackground();
        loadFavorites();
    }

    /**
     * Reads the whole file from app-private storage line by line and joins the lines with no
     * separator, so line breaks are dropped. When the file does not exist or a read fails, the
     * error is logged and the empty string is returned.
     */
    private String readFile(Context context, String file) {

        String result = "";

        try {
            InputStream inputStream = context.openFileInput(file);

            if ( inputStream != null ) {
                InputStreamReader streamReader = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(streamReader);
                StringBuilder stringBuilder = new StringBuilder();

                String str = "";

                while ( (str = reader.readLine()) != null ) {
                    stringBuilder.append(str);
                }

                inputStream.close();
                return stringBuilder.toString();

            }
        }
        catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        }
        catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return result;
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context,ivBackground, "Background.png");
    }

    /**
     * Sets state 3 before building the adapter and state 0 once the list is attached. A null or
     * empty list shows the empty message with its button instead, and any exception while building
     * shows the error message.
     */
    private void showCars() {
        try {
            multiStateView.setViewState(3);
            if (ListUtils.isNotEmpty(cars)) {
                adapter = new FavoriteListRecyclerAdapter(this.context,cars, this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                Log.d("ok", "Done " + adapter.getItemCount());
                    multiStateView.setViewState(0);
            }
            else showViewState(2);
        } catch (Exception e) {
            e.printStackTrace();
            showViewState(4);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(this.getString(R.string.search_results));
    }

    /**
     * The car is reread from cars by position, and entity is not used. putExtra accepts the car
     * only because SearchCarData is Serializable or Parcelable.
     */
    @Override
    public void onViewAction(View view, int position, Object entity) {
        Intent intent = new Intent(context, InventoryCarActivity.class);
        intent.putExtra("carData", cars.get(position));
        startActivity(intent);
    }

    @Override
    public void onPositionEvent(View view, int position, int i) {

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    /**
     * If the file is missing or empty, cars stays as it was and showCars shows it. The text
     * is first parsed as a JSONArray, and malformed text is logged and stops the load there. Gson
     * then maps each element to SearchCarData through the TypeToken's List type. For example, text
     * holding two objects gives a two-element list and two rows. The raw cast holds because Gson
     * builds an ArrayList for a List type.
     */
    public  void  loadFavorites()
    {
        String LavoriteList = readFile(this.context, "favCarList");

        if (LavoriteList != null && !LavoriteList.equals("")){
            try {
                JSONArray jsonArray = new JSONArray(LavoriteList);
                String message = "Response Body in jsonObject: "+jsonArray;
                Log.i("volley", message);
                Gson gson = new Gson();
                cars = (ArrayList) gson.fromJson(LavoriteList, new TypeToken<List<SearchCarData>>(){}.getType());
                Log.i("volley", "paymentList: "+cars);
                showCars();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            showCars();
        }
    }


    /**
     * Only states 2, 4 and 1 change anything. Each picks the text view, message and button label
     * that AppUtils applies along with the state, and any other value is ignored.
     */
    public void showViewState(
            int viewState) {
            if (viewState == 2) {
                AppUtils.setViewStateWithButton(multiStateView, viewState,
                        tvEmpty, this.getString(R.string.empty_car), btnEmpty, this.getString(R.string.empty_car_btn_text));
            }

            if (viewState == 4) {
                AppUtils.setViewStateWithButton(multiStateView, viewState,
                        tvError, this.getString(R.string.error_car), btnError, this.getString(R.string.try_again));
            }

            if (viewState == 1) {
                AppUtils.setViewStateWithText(multiStateView, viewState,
                        tvError, null);
            }

    }

    /**
     * Both the empty button and the error button are bound here, so a retry reruns the whole load,
     * including the title and background.
     */
    @OnClick
    public void onClickEmptyBtn(View view) {
        loadData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_list_activity);

        this.context = this;

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // Gives cars a non-null value before loading, since loadFavorites leaves it unchanged when
        // no favourites file exists.
        cars = new ArrayList<>();

        loadData();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like back. Other items fall through to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
