/*
 * Shows a list of trip records as tappable cards, each with a fixed compass icon, the trip title
 * and alternating row colors taken from the app configuration. The adapter keeps one list for its
 * whole life: the constructor stores it, onBindViewHolder reads from it by position, and
 * replaceTrips refills it in place before asking the view to redraw. Each row holder binds its
 * views when created and reports taps back to the listener together with the tapped trip.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class CCGeoFenceListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener2 listener;
    private LayoutInflater inflater;
    private ArrayList<TripHistoryData> trips;
    private Context context;

    public CCGeoFenceListRecyclerAdapter(Context context, ArrayList<TripHistoryData> trips, CCGeoFenceListActivity listener) {
        this.context = context;
        this.trips = trips;
        // A null list is swapped for an empty one so getItemCount, binding and replaceTrips never
        // work on null.
        if (trips == null) {
            this.trips = new ArrayList<TripHistoryData>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        ImageLoader.showTopItemImage(context, holder.ivImage, "icon-Compass.png");

        holder.tvTitle.setText(trips.get(position).getTripTitle());

        // Even positions (0, 2, 4) take the row-1 colors and odd ones (1, 3) the row-2 colors,
        // giving striped rows; Color.parseColor throws IllegalArgumentException if a configured
        // value is not a valid color string.
        if (position % 2 == 0) {
            holder.itemView.setCardBackgroundColor(Color.parseColor(
                    AppConfig.config.getBgColorRow1()));
            holder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
        } else {
            holder.itemView.setCardBackgroundColor(Color.parseColor(
                    AppConfig.config.getBgColorRow2()));
            holder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_menu, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void replaceTrips(ArrayList<TripHistoryData> trips) {
        // Clears and refills the held list in place, so the list passed to the constructor changes
        // with it; if that same list is passed here, clear empties it before addAll copies from it
        // and no rows remain.
        this.trips.clear();
        this.trips.addAll(trips);
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        CardView itemView;
        @BindView(R.id.image)
        AppCompatImageView ivImage;
        @BindView(R.id.arrow)
        AppCompatImageView arrow;
        @BindView(R.id.title)
        TextView tvTitle;

        public ItemViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(new  View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or the
                    // adapter data awaits a new layout, so the check keeps trips.get away from an
                    // invalid index.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onViewAction(rootView, position, trips.get(position));
                    }
                }
            });
        }
    }
}
