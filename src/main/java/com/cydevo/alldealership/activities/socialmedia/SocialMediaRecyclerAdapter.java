/*
 * Shows a list of SocialMediaData entries as cards inflated from item_my_documents, each with an
 * icon, a title and a delete control. onBindViewHolder picks the icon from the item's icon type
 * and shows delete only for entries whose type is localdata. It colours the card from
 * AppConfig.config: black and white by theme for display versions v3 and v3ag, alternating row
 * colours otherwise. Taps on a card and on its delete control go to the owning SocialMediaActivity
 * through ItemClickListener2, the first with the whole item and the second with its document id.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.SocialMediaData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class SocialMediaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Non-null after construction. The caller's list is kept by reference, so a caller that
     * changes it must notify the adapter itself.
     */
    private ArrayList<SocialMediaData> items;
    private LayoutInflater inflater;
    private ItemClickListener2 listener;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of throwing. The
     * activity is stored as the listener, so it has to implement ItemClickListener2.
     */
    public SocialMediaRecyclerAdapter(Context context, ArrayList<SocialMediaData> list, SocialMediaActivity socialMediaActivity) {
        this.context = context;
        this.items = list;
        if (list == null) {
            this.items = new ArrayList<>();
        }
        this.listener = socialMediaActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The share control is hidden on each bind, so rows never show it.
        itemViewHolder.shareBtn.setVisibility(View.GONE);
        ImageLoader.showTopItemImage(this.context, itemViewHolder.ivImage, this.items.get(position).getShowIconType());
        itemViewHolder.tvTitle.setText(this.items.get(position).getTitle());
        // getType must be non-null, or equalsIgnoreCase throws. Case is ignored, so "LocalData"
        // also shows the delete control.
        if (this.items.get(position).getType().equalsIgnoreCase("localdata")) {
            itemViewHolder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.deleteBtn.setVisibility(View.GONE);
        }
        // For v3 and v3ag the colours are fixed: black text on white, swapped to white on black
        // when the dark theme flag is set. The null check keeps equals from throwing when no
        // display version is configured.
        if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
            itemViewHolder.tvTitle.setTextColor(Color.parseColor("#000000"));
            itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            if (AppConfig.config.isDarkTheme()) {
                itemViewHolder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
            }
        } else if (position % 2 == 0) {
            // Other versions alternate by position parity. Position 4 gives 4 % 2 = 0 and takes
            // BgColorRow1; position 3 gives 1 and takes BgColorRow2. Color.parseColor throws
            // IllegalArgumentException if a configured colour string cannot be parsed.
            itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
            itemViewHolder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
        } else {
            itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
            itemViewHolder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new ItemViewHolder(this.inflater.inflate(R.layout.item_my_documents, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delete_btn)
        AppCompatImageView deleteBtn;
        @BindView(R.id.item_view)
        CardView itemView;
        @BindView(R.id.image)
        AppCompatImageView ivImage;
        @BindView(R.id.share_btn)
        Button shareBtn;
        @BindView(R.id.title)
        TextView tvTitle;

        public ItemViewHolder(final View view) {
            super(view);
            // Binding must come before the listeners below, because deleteBtn is null until
            // ButterKnife assigns it.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // getAdapterPosition returns NO_POSITION while a row is being removed or
                    // before a pending data change is laid out. Such clicks are ignored rather
                    // than indexing the list with -1.
                    if (SocialMediaRecyclerAdapter.this.listener != null && ItemViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        SocialMediaRecyclerAdapter.this.listener.onViewAction(view, ItemViewHolder.this.getAdapterPosition(), SocialMediaRecyclerAdapter.this.items.get(ItemViewHolder.this.getAdapterPosition()));
                    }
                }
            });
            this.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SocialMediaRecyclerAdapter.this.listener != null && ItemViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The delete click passes the item's document id rather than the item, so
                        // the listener identifies the entry to remove by that id.
                        SocialMediaRecyclerAdapter.this.listener.onPositionEvent(view, ItemViewHolder.this.getAdapterPosition(), SocialMediaRecyclerAdapter.this.items.get(ItemViewHolder.this.getAdapterPosition()).getDocumentID());
                    }
                }
            });
        }
    }
}
