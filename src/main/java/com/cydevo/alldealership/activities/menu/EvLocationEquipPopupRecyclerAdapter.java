/*
 * Adapts a list of strings into tappable card rows for a popup list. Each row is inflated from the
 * item_token layout and its label set to the string at that position. A tap is reported to the
 * click listener with the row's current adapter position.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;
import java.util.List;

public class EvLocationEquipPopupRecyclerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;


    private LayoutInflater inflater;

    private ItemClickListener2 listener;


    public EvLocationEquipPopupRecyclerAdapter(Context context, List<String> items, ItemClickListener2 listener) {
        this.items = items;
        // A null list is replaced with an empty one so getItemCount and binding never meet null; a
        // non-null list is kept by reference, so later changes to it show up here.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.listener = listener;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.tvName.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView, while the parent still supplies the
        // layout params for the row.
        View view = inflater.inflate(R.layout.item_token, parent, false);

        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_token)
        CardView itemToken;


        @BindView(R.id.tv_name)
        TextView tvName;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips the callback when the holder is no longer tied to a row, as its
                    // adapter position is then NO_POSITION.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The third argument is always the constant 500, not a position.
                        listener.onPositionEvent(itemView, getAdapterPosition(), 500);
                    }
                }
            });

        }


    }
}
