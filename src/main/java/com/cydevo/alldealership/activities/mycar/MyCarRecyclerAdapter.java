/*
 * Shows a list of cars as rows inflated from item_my_car, each filled by onBindViewHolder from the
 * car at its position. Each holder's root view reports taps to the ItemClickListener, passing the
 * car at that position when the tap happens. The list given to the constructor or to updateItems
 * is the one read for binding, counting and taps, so it must not be null.
 */
package com.cydevo.alldealership.activities.mycar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

/**
 * One card per stored car: "year make model" and the VIN. A tap hands the car to the listener.
 */
public class MyCarRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CarDetailsData> cars;
    private ItemClickListener listener;
    private LayoutInflater inflater;

    public MyCarRecyclerAdapter(Context context, ArrayList<CarDetailsData> cars, ItemClickListener listener) {
        this.cars = cars;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in the new list reference and redraws every row, since no per-item change is reported.
     */
    public void updateItems(ArrayList<CarDetailsData> list) {
        cars = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        return new ItemViewHolder(inflater.inflate(R.layout.item_my_car, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarDetailsData car = cars.get(position);
        StringBuilder title = new StringBuilder();
        // Null or blank parts are skipped, and the rest are trimmed and joined with one space. For
        // example, year "", make " X " and model "Y" give "X Y".
        for (String part : new String[]{car.getYear(), car.getMake(), car.getModel()}) {
            if (part != null && !part.trim().equals("")) {
                title.append(title.length() > 0 ? " " : "").append(part.trim());
            }
        }
        ((ItemViewHolder) holder).tvCarTitle.setText(title.toString());
        ((ItemViewHolder) holder).tvVin.setText(car.getVin());
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        CardView itemView;
        @BindView(R.id.car_title)
        TextView tvCarTitle;
        @BindView(R.id.vin_tv)
        TextView tvVin;

        ItemViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap during removal or relayout can report NO_POSITION, and cars.get would
                    // fail on it, so such taps are dropped. The position is read at tap time, so
                    // the car passed comes from the current list.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onViewAction(v, getAdapterPosition(), cars.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
