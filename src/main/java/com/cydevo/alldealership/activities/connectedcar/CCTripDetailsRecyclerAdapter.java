/*
 * RecyclerView adapter that lists TripHistoryData items, one item_cc_trip_details row each. Each
 * row shows the trip's static map image, loaded by Picasso, and its title as text. The adapter
 * holds the list it is given, replaces the contents in place through updateTrips, and uses a
 * single view type, ItemViewHolder.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.tonybrown.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class CCTripDetailsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<TripHistoryData> trips;
    private LayoutInflater inflater;

    /**
     * A null list becomes an empty one, so getItemCount and updateTrips never meet null. A
     * non-null list is kept by reference, not copied.
     */
    public CCTripDetailsRecyclerAdapter(Context context, ArrayList<TripHistoryData> trips) {
        this.trips = trips;
        if (this.trips == null) {
            this.trips = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is an ItemViewHolder because onCreateViewHolder creates nothing else, so
        // the casts hold. Picasso fills the image asynchronously.
        RequestCreator picasso = Picasso.get().load(trips.get(position).getUrlStaticMap());
        picasso.into(((ItemViewHolder)holder).image);
        ((ItemViewHolder)holder).tripDetails.setText(trips.get(position).getTripTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_cc_trip_details, parent, false));
    }

    /**
     * Clears and refills the held list, then notifyDataSetChanged redraws every row. An empty
     * argument leaves an empty list.
     */
    public void updateTrips(ArrayList<TripHistoryData> trips) {
        this.trips.clear();
        this.trips.addAll(trips);
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tripDetails;
        @BindView
        AppCompatImageView image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
