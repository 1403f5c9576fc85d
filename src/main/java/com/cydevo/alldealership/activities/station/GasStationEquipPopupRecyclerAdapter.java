/*
 * Shows a list of plain strings as tappable cards in a popup. The constructor keeps the caller's
 * list, or an empty one for null, plus an inflater. onCreateViewHolder inflates the item_token
 * layout for each row, and onBindViewHolder writes the string at that position into the row's name
 * text. A tap on a row goes to the listener with the row's adapter position as it is at tap time.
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

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;
import java.util.List;

public class GasStationEquipPopupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;
    private LayoutInflater inflater;
    private ItemClickListener2 listener;

    public GasStationEquipPopupRecyclerAdapter(Context context, List<String> items, ItemClickListener2 listener) {
        this.items = items;
        // A null list becomes a new empty list, so getItemCount returns 0 instead of failing. A
        // non-null list is kept by reference, so the caller's later changes show only after a
        // notify call.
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
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        String name = items.get(position);
        viewHolder.tvName.setText(name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_token, parent, false);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_token)
        CardView itemToken;

        @BindView(R.id.tv_name)
        TextView tvName;


        public ItemViewHolder(final View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The third argument is always 500 here. The position is read when the tap
                    // happens, not taken from the last bind.
                    if (listener != null)
                        listener.onPositionEvent(rootView, getAdapterPosition(), 500);
                }
            });
        }
    }
}
