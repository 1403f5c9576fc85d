/*
 * Builds the list from the trip history cache in onResume rather than in onCreate, so the cache is
 * read after a screen opened from here has stored trips. onCreate binds the views and points both
 * state buttons at the trip history screen. onResume calls showTrips only while no adapter exists.
 * showTrips either creates the adapter or leaves an empty or error state whose button opens the
 * trip history. onViewAction reads the trip id from the tapped card's object and passes it as the
 * TRIP_ID extra.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.util.TripHistoryStorage;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.ArrayList;

/**
 * Lists the vehicle's trips kept by TripHistoryStorage (the last list fetched on the trip
 * history screen), one compass card each. A tapped trip opens its details. With nothing stored,
 * the empty button opens the trip history screen, which fetches and stores the list.
 */
public class CCGeoFenceListActivity extends AppCompatActivity implements ItemClickListener2 {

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
     * Set to this activity in onCreate and used for every call that needs a context.
     */
    private Context context;

    /**
     * Set by showTrips once the cache has trips; after that onResume never rebuilds the list.
     */
    private CCGeoFenceListRecyclerAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_geo_fence_list_activity);
        context = this;
        // Must follow setContentView so the views exist before the buttons below get their
        // listeners.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Both state buttons open the trip history, because this screen fetches nothing itself;
        // that screen's fetch fills the cache that onResume reads.
        View.OnClickListener openTripHistory = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, CCTripHistoryActivity.class));
            }
        };
        btnEmpty.setOnClickListener(openTripHistory);
        btnError.setOnClickListener(openTripHistory);

        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.cc_geofence_trips));
    }

    /**
     * Loads while nothing is listed, so trips fetched on the trip history screen show on return.
     * A shown list is kept: the trip details screen stores its single trip in the same cache.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adapter == null) {
            showTrips();
        }
    }

    private void showTrips() {
        try {
            // State 3 is set first, and each branch replaces it: 0 with trips, 2 when the cache is
            // empty, 4 if reading or binding throws.
            multiStateView.setViewState(3);
            ArrayList<TripHistoryData> trips = TripHistoryStorage.getTripHistory(context);
            if (ListUtils.isNotEmpty(trips)) {
                adapter = new CCGeoFenceListRecyclerAdapter(context, trips, this);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                multiStateView.setViewState(0);
            } else {
                // adapter stays null here, so the next onResume reads the cache again.
                AppUtils.setViewStateWithButton(multiStateView, 2, tvEmpty, getString(R.string.trip_history_empty),
                        btnEmpty, getString(R.string.trip_history));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the throw comes before the adapter is created, adapter stays null and the next
            // onResume tries again.
            AppUtils.setViewStateWithButton(multiStateView, 4, tvError, getString(R.string.error_something_wrong),
                    btnError, getString(R.string.trip_history));
        }
    }

    @Override
    public void onViewAction(View view, int position, Object object) {
        // The adapter must pass the tapped row's TripHistoryData as object; any other type fails
        // the cast below.
        Intent intent = new Intent(context, CCTripDetailsActivity.class);
        intent.putExtra("TRIP_ID", ((TripHistoryData) object).getTripID());
        startActivity(intent);
    }

    @Override
    public void onPositionEvent(View view, int requestId, int position) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
