/*
 * Shows the stored cars in a RecyclerView and turns a tap on one into a service-history entry.
 * loadCars reads CarStorage each time, builds the adapter on the first non-empty load and
 * afterwards only hands it the new list, then switches the MultiStateView between its list state
 * and an empty state whose button adds a car. onViewAction builds an ItemData for the tapped car
 * and passes it, with the row position, to BaseActivity.onItemClicked.
 */
package com.cydevo.alldealership.activities.mycar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.signin.AddMyCarActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.ArrayList;

/**
 * Lists the cars saved by CarStorage (sign-in, registration, OTP or Add My Car). Menu tag 13 opens
 * it when cars are stored, AppUtils.openMyCar after a sign-in. A tap on a car opens its service
 * history; the add button and the empty state open AddMyCarActivity. The list is reloaded on every
 * resume, so a car added meanwhile shows up.
 */
public class MyCarActivity extends BaseActivity implements ItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.add_car_btn)
    Button btnAddCar;

    private Context context;
    /**
     * Null until the first load that finds cars; later loads reuse it through updateItems instead
     * of replacing it.
     */
    private MyCarRecyclerAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_car_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        tvToolbarTitle.setText(getString(R.string.my_car));
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCars();
    }

    private void loadCars() {
        ArrayList<CarDetailsData> cars = CarStorage.getCars(context);
        if (ListUtils.isNotEmpty(cars)) {
            // The adapter and layout manager are set on the RecyclerView only on first creation.
            if (adapter == null) {
                adapter = new MyCarRecyclerAdapter(context, cars, this);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                adapter.updateItems(cars);
            }
            // State 0 is set when there are cars; state 2, below, carries the add-car prompt and
            // button text.
            multiStateView.setViewState(0);
        } else {
            // Only the empty button's label is set here; its tap reaches onClickAddCarBtn through
            // the view binding, like the add button.
            AppUtils.setViewStateWithButton(multiStateView, 2, tvEmpty, getString(R.string.add_your_car_to_start), btnEmpty, getString(R.string.add_my_car));
        }
    }

    @OnClick({R.id.empty_button, R.id.error_button, R.id.add_car_btn})
    public void onClickAddCarBtn(View v) {
        // All three bound buttons land here and open AddMyCarActivity; which one was tapped is not
        // checked.
        startActivity(new Intent(context, AddMyCarActivity.class));
    }

    /**
     * Opens the service history of the tapped car: the feed URL names the car's VIN, so the
     * default vehicle id is not added to it.
     */
    @Override
    public void onViewAction(View v, int position, Object value) {
        // The adapter must pass the tapped CarDetailsData as value; any other object throws a
        // ClassCastException here.
        CarDetailsData car = (CarDetailsData) value;
        ItemData item = new ItemData();
        item.setType("rootfeed");
        item.setTitle(getString(R.string.service_history));
        item.setSubTitla("Your Vehicle's Service History");
        // Every field is fixed except the URL, whose v parameter is this car's VIN, so each car
        // gets its own history feed under the same title and icon.
        item.setTag(32);
        item.setDisplay("Service History");
        item.setUrl("https://api.dealerfeed.example/app/v1/FeedService.aspx?t=json&a=SERVERID&v=" + car.getVin());
        item.setShowIconType("icon-Wrenches.png");
        // position is the car's row in the list, passed through unchanged.
        onItemClicked(context, item, position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow set in onCreate, acts like back; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
