/*
 * Shows a list of ItemData as plain text rows on black cards for MakeModelInventoryActivity, which
 * also receives the clicks. Each bind hides the image, arrow, red line and second title, leaving a
 * white title from getTitle(context) above a grey line. Tapping a card calls the listener's
 * onViewAction with the card, the value of getAdapterPosition() and the item at that index.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class ConditionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ItemClickListener2 listener;
    private ArrayList<ItemData> items;

    private LayoutInflater inflater;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of throwing. The
     * activity is stored as ItemClickListener2, so it must implement that interface.
     */
    public ConditionRecyclerAdapter(Context context, ArrayList<ItemData> items, MakeModelInventoryActivity conditionActivity) {
        this.context = context;
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }

        this.listener = conditionActivity;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one view type. The row is inflated without attaching to the parent,
        // because RecyclerView adds it itself.
        View itemView = inflater.inflate(R.layout.item_menu_2, parent, false);
        return new ConditionRecyclerAdapter.ItemViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every visibility is set on each bind because holders are recycled, and a reused row must
        // not keep an earlier row's state.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.ivImage.setVisibility(View.GONE);
        viewHolder.ivRedLine.setVisibility(View.GONE);
        viewHolder.ivGreyLine.setVisibility(View.VISIBLE);
        viewHolder.arrow.setVisibility(View.GONE);
        viewHolder.tvTitle.setVisibility(View.VISIBLE);
        String title = items.get(position).getTitle(context);
        viewHolder.tvTitle.setText(title);
        viewHolder.tvTitle2.setVisibility(View.GONE);
        // The colours are parsed on each bind: white text on a black card for every row.
        viewHolder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        viewHolder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as a non-static inner class so that the click handler can read the adapter's
     * listener and items.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        CardView itemView;

        @BindView(R.id.image)
        AppCompatImageView ivImage;

        @BindView(R.id.arrow)
        AppCompatImageView arrow;

        @BindView(R.id.title)
        TextView tvTitle;

        @BindView(R.id.title_2)
        TextView tvTitle2;

        @BindView(R.id.iv_red_line)
        ImageView ivRedLine;

        @BindView(R.id.iv_grey_line)
        View ivGreyLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener the tap is ignored. Otherwise the list is indexed by getAdapterPosition(),
                    // which must lie within items.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onViewAction(itemView, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
