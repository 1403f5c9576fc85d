/*
 * Feeds a list of PointsDetailsData to a RecyclerView, one item_rewards row per entry, showing
 * each entry's points text. A tap on a row is reported to the ItemClickListener2 as
 * onPositionEvent with the row position and event type 1.
 */
package com.cydevo.alldealership.activities.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class RewardsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Kept as the caller's list object, not a copy; changes made to it later reach the adapter
     * without any change notification.
     */
    private ArrayList<PointsDetailsData> pointsList;
    private ItemClickListener2 listener;

    public RewardsRecyclerAdapter(Context context, ArrayList<PointsDetailsData> list,
                                  ItemClickListener2 listener) {
        pointsList = list;
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        if (pointsList == null) {
            pointsList = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_rewards, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows whose points value is null are left untouched, so a reused row keeps whatever text
        // it showed before.
        if (pointsList.get(position).getPoints() != null) {
            ((ItemViewHolder) holder).points.setText(pointsList.get(position).getPoints());
            ((ItemViewHolder) holder).discount.setText(pointsList.get(position).getPoints());
        }
    }

    @Override
    public int getItemCount() {
        return pointsList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.points)
        TextView points;
        @BindView(R.id.discount)
        TextView discount;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills points and discount through the row's view binding before any bind call uses
            // them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
                    // removed, and that value is passed on unchanged.
                    if (listener != null) {
                        listener.onPositionEvent(v, getAdapterPosition(), 1);
                    }
                }
            });
        }
    }
}
