/*
 * Shows RecallData items as cards in a RecyclerView. onCreateViewHolder inflates one card layout
 * per row, and ItemViewHolder binds the card's views and passes taps to the ItemClickListener
 * along with the recall at that position. onBindViewHolder sets the icon and title, then picks the
 * colors from the shared AppConfig.appConfig, which must already be loaded before any row is
 * bound. The list passed to the constructor is kept as the same object, not copied.
 */
package com.cydevo.alldealership.activities.servicehistory;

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

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.model.RecallData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class RecallRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<RecallData> recalls;
    private ItemClickListener listener;
    private LayoutInflater inflater;

    /**
     * A null list is replaced by an empty one, so getItemCount returns 0 instead of throwing.
     */
    public RecallRecyclerAdapter(Context context, ArrayList<RecallData> recalls, ItemClickListener listener) {
        this.context = context;
        this.recalls = recalls;
        if (recalls == null) {
            this.recalls = new ArrayList<>();
        }
        this.listener = listener;
        // One inflater, taken from the given context, is reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return recalls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageLoader.showTopItemImage(context, ((ItemViewHolder) viewHolder).ivImage, recalls.get(position).getShowIconType());
        ((ItemViewHolder) viewHolder).tvTitle.setText(recalls.get(position).getTitle());
        ((ItemViewHolder) viewHolder).ivRedLine.setVisibility(View.GONE);
        ((ItemViewHolder) viewHolder).ivGreyLine.setVisibility(View.VISIBLE);

        // For display versions v3 and v3ag, the second title and the icon are hidden and the card
        // is white with black text, or black with white text when the dark theme is set. The row
        // colors below are not used in that case.
        if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3")||AppConfig.config.getAppDisplayVersion().equals("v3ag"))){
            ((ItemViewHolder) viewHolder).tvTitle2.setVisibility(View.GONE);
            ((ItemViewHolder) viewHolder).ivImage.setVisibility(View.GONE);
            ((ItemViewHolder) viewHolder).tvTitle.setTextColor(Color.parseColor("#000000"));
            ((ItemViewHolder) viewHolder).itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            if(AppConfig.config.isDarkTheme()){
                ((ItemViewHolder) viewHolder).tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                ((ItemViewHolder) viewHolder).itemView.setCardBackgroundColor(Color.parseColor("#000000"));
            }
        }
       else if (position % 2 == 0) {
            ((ItemViewHolder) viewHolder).itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
            ((ItemViewHolder) viewHolder).tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));

        } else {

            ((ItemViewHolder) viewHolder).itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
            ((ItemViewHolder) viewHolder).tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));

	}
}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_menu_2, parent, false);
        return new RecallRecyclerAdapter.ItemViewHolder(view);
    }

    /**
     * This is a non-static inner class, so the click handler can reach the adapter's listener and
     * recalls fields.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * This CardView field named itemView hides ViewHolder's own itemView field inside the
         * holder. In onBindViewHolder, itemView therefore means the card.
         */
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

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The same value is passed as the position and used as the index into
                        // recalls, so the item handed over matches the reported position.
                        int position = ItemViewHolder.this.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        listener.onViewAction(view, position, recalls.get(position));

                    }
                }
            });
        }
    }
}
