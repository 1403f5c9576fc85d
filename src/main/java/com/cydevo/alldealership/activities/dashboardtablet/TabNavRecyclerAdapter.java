/*
 * Feeds the tablet side-menu list, turning each ItemData into a card row with its context-resolved
 * title on a fixed light gray card with black text. onCreateViewHolder inflates rows,
 * ItemViewHolder binds their views through ButterKnife, and onBindViewHolder fills them per
 * position. A tap on a row goes to the supplied ItemClickListener with the row view, its current
 * adapter position and the matching item.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class TabNavRecyclerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private ItemClickListener listener;
    private ArrayList<ItemData> items;

    public TabNavRecyclerAdapter(Context ctx, ArrayList<ItemData> items, ItemClickListener listener) {
        this.context = ctx;
        this.items = items;
        // A null list is swapped for an empty one, so getItemCount and the click lookup never
        // dereference null. A non-null list is kept by reference.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.listener = listener;
        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
        itemViewHolder.tvTitle.setText(items.get(position).getTitle(context));
        // The colors are set on every bind rather than once at creation, so a recycled holder
        // always gets the same look.
        itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor("#F0F0F0"));

        itemViewHolder.tvTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.item_tab_side_menu, parent, false);
        return new ItemViewHolder(view);
    }


    class ItemViewHolder
            extends RecyclerView.ViewHolder {
        @BindView
        CardView itemView;

        @BindView
        TextView tvTitle;

        public ItemViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while a row is being removed or
                    // before layout settles. Skipping that case keeps items.get from reading index
                    // -1.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onViewAction(view, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
