/*
 * Fills the signature menu list. onCreateViewHolder inflates a row and binds its card, icon and
 * title, and onBindViewHolder fills them from the ItemData at that position. A tap on a row hands
 * that row's current entry to the ItemClickListener. Colours are parsed from strings on every
 * bind, so each configured colour must be in a form Color.parseColor accepts, or binding throws
 * IllegalArgumentException.
 */
package com.cydevo.alldealership.activities.dashboard;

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
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

/**
 * List adapter for signature menu rows; each row shows an icon and a title, and its colours come
 * from AppConfig.config.
 */
public class SignatureMenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ItemData> items;
    private ItemClickListener listener;
    private LayoutInflater inflater;

    public SignatureMenuRecyclerAdapter(Context context, ArrayList<ItemData> items, ItemClickListener listener){
        this.context = context;
        this.items = items;
        // A null list is replaced with an empty one, so getItemCount reports 0.
        if(items == null){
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
        ImageLoader.showTopItemImage(context, viewHolder.ivImage, items.get(position).getShowIconType());
        viewHolder.tvTitle.setText(items.get(position).getTitle(context));
        // Rows alternate between the two configured color schemes
        if(position%2 == 0){
            // Positions 0, 2 and 4 take the row-1 colours and positions 1, 3 and 5 take the row-2
            // colours. Here itemView is the holder's CardView field, which shadows the inherited
            // itemView, so the card colour setter is available.
            viewHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
            viewHolder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
        }else {
            viewHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
            viewHolder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_signature_menu, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView
        CardView itemView;
        @BindView
        AppCompatImageView ivImage;
        @BindView
        TextView tvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Inside this constructor itemView is the parameter, the inflated row root, which
            // shadows the bound CardView field. The listener is therefore set on the row root and
            // reports that view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is looked up at click time and NO_POSITION is skipped, so a tap
                    // on a row that is being removed or not yet laid out does nothing.
                    if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        listener.onViewAction(itemView, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
