/*
 * Shows EvListData entries as cards with a title, street address, distance in miles, a rating out
 * of five, a listing count in brackets and the amenities joined by commas. A tap on a card goes to
 * listener.onPositionEvent, and a tap on the info icon goes to listener.onViewAction with that
 * row's data object. The adapter also implements the same listener type and relays onPositionEvent
 * calls to the wrapped listener.
 */
package com.cydevo.alldealership.activities.station;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.model.EvListData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class GasStationMapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener2 {

    private ArrayList<EvListData> items;
    private LayoutInflater inflater;
    private ItemClickListener2 listener;

    public GasStationMapRecyclerAdapter(Context context, ArrayList<EvListData> items, ItemClickListener2 listener) {
        this.items = items;
        // A null list becomes a new empty list, so getItemCount returns 0 instead of throwing.
        if (items == null) {
            this.items = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onPositionEvent(View view, int position, int variableInt) {

        if (listener != null)
            listener.onPositionEvent(view, position, position);
    }

    /**
     * Calls made on the adapter as a listener end here. Info-icon taps reach the wrapped listener
     * directly from the holder instead.
     */
    @Override
    public void onViewAction(View view, int position, Object obj) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tv_location.setText(items.get(position).getTitle());
        viewHolder.tv_address.setText(items.get(position).getStreetAddress());
        // The distance is appended as it is, with no rounding, so a distance of 2.5 shows as "2.5
        // Mi".
        viewHolder.tv_distance.setText(items.get(position).getDistance() + " Mi");
        // getRating must not return null, since toString is called on it. A rating of 4.5 shows as
        // "4.5/5".
        viewHolder.tv_rating.setText(items.get(position).getRating().toString() + "/5");
        // A listing count of 12 shows as "(12)".
        viewHolder.tv_countListing.setText("(" + items.get(position).getCountListing() + ")");
        // Amenities are joined with a comma and no space, so Wifi and Food give "Wifi,Food".
        if (ListUtils.isNotEmpty(items.get(position).getAmenitiesList())) {
            String string = TextUtils.join(",", items.get(position).getAmenitiesList());
            viewHolder.tv_amenities.setText(string);
        } else {
            // The text is cleared because a recycled row may still show the amenities of the item
            // it held before.
            viewHolder.tv_amenities.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gas_station_map, parent, false);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        CardView itemView;

        @BindView(R.id.iv_info)
        ImageView iv_info;

        @BindView(R.id.tv_location)
        TextView tv_location;

        @BindView(R.id.tv_address)
        TextView tv_address;

        @BindView(R.id.tv_distance)
        TextView tv_distance;

        @BindView(R.id.tv_rating)
        TextView tv_rating;

        @BindView(R.id.tv_countListing)
        TextView tv_countListing;

        @BindView(R.id.tv_amenities)
        TextView tv_amenities;

        public ItemViewHolder(final View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition returns NO_POSITION while a row is being removed or
                    // before layout. The check keeps -1 from being sent. The position is passed as
                    // both the second and third argument.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onPositionEvent(rootView, getAdapterPosition(), getAdapterPosition());
                }
            });

            iv_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read once into pos, so the check and the items lookup use
                    // the same value.
                    int pos = getAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION)
                        listener.onViewAction(rootView, pos, items.get(pos));
                }
            });
        }
    }
}
