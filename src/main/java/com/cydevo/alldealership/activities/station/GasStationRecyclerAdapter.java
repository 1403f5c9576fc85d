/*
 * Shows GasStationData entries as cards with the station name, an address built from address, city
 * and region, the distance cut to five characters, and a "mi" unit label. Each text is set only
 * when ListUtils reports the value non-empty and is set to null otherwise, so a recycled row never
 * keeps the previous item's text. A tap on a card sends the row's position and data object to the
 * listener's onViewAction.
 */
package com.cydevo.alldealership.activities.station;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.model.GasStationData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class GasStationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GasStationData> items;
    private LayoutInflater inflater;
    private ItemClickListener listener;

    public GasStationRecyclerAdapter(Context context, ArrayList<GasStationData> items, ItemClickListener listener) {
        this.items = items;
        // A null list becomes a new empty list, so getItemCount returns 0.
        if (items == null) {
            this.items = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        GasStationData gasStationData = items.get(position);
        if (ListUtils.isNotEmpty(gasStationData.getStation())) {
            viewHolder.tvTitle.setText(gasStationData.getStation());
        } else {
            viewHolder.tvTitle.setText(null);
        }
        if (ListUtils.isNotEmpty(gasStationData.getAddress())) {
            // City and region each get a leading ", " only when they are not null. Address "A",
            // city "B" and a null region give "A, B", while an empty city still adds ", ".
            String addrString = gasStationData.getAddress()
                    + (gasStationData.getCity() != null ? ", " + gasStationData.getCity() : "")
                    + (gasStationData.getRegion() != null ? ", " + gasStationData.getRegion() : "");
            viewHolder.tvAddress.setText(addrString);
        } else {
            viewHolder.tvAddress.setText(null);
        }
        if (ListUtils.isNotEmpty(gasStationData.getDistance())) {
            String priceString = gasStationData.getDistance();
            // Strings longer than five characters are cut to their first five, so "3.14159" shows
            // as "3.141". Shorter strings are shown whole.
            if(priceString.length() > 5) {
                priceString = priceString.substring(0, 5);
            }
            viewHolder.tvPrice.setText(priceString);
        } else {
            viewHolder.tvPrice.setText(null);
        }
        // The distance view shows only the unit, using the same check as above, so the number and
        // its unit appear or vanish together.
        if (ListUtils.isNotEmpty(gasStationData.getDistance())) {
            viewHolder.tvDistance.setText("mi");
        } else {
            viewHolder.tvDistance.setText(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gas_station, parent, false);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        CardView itemView;

        @BindView(R.id.title)
        TextView tvTitle;

        @BindView(R.id.address)
        TextView tvAddress;

        @BindView(R.id.price)
        TextView tvPrice;

        @BindView(R.id.distance)
        TextView tvDistance;

        public ItemViewHolder(final View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at tap time and NO_POSITION is skipped, so items.get is
                    // never called with -1 for a row that is being removed.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION)
                        listener.onViewAction(rootView, position, items.get(position));
                }
            });
        }
    }
}
