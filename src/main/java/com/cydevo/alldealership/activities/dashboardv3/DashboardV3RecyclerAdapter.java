/*
 * Backs a RecyclerView of dashboard cards, each showing the item's icon and, when the app config
 * has a title background colour, a coloured title strip with the item's title. The colours and
 * transparency come from the shared AppConfig.config rather than from each ItemData, so every card
 * gets the same style. Each holder reports clicks on the whole card to the ItemClickListener
 * together with the current item.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class DashboardV3RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ItemData> items;
    private ItemClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_dashboard_v3, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageLoader.showTopItemImage(context, ((ItemViewHolder) viewHolder).ivImageIcon, items.get(i).getShowIconType());
        String titleBG = AppConfig.config.getTitleBG();
        String titleFG = AppConfig.config.getTitleFG();
        // The transparency value is turned into a double through its string form and then into a
        // float alpha: for example, 0.5 becomes alpha 0.5f, and a value that is not a number
        // throws NumberFormatException. It is applied before the check below, so even a hidden
        // strip gets it.
        if (AppConfig.config.getTitleBgTransparency() != null) {
            ((ItemViewHolder) viewHolder).ivTitleBackground.setAlpha((float) Double.valueOf(String.valueOf(AppConfig.config.getTitleBgTransparency())).doubleValue());
        }
        // A null or empty background colour hides the whole title strip and skips the title text
        // and colour parsing. Visibility is set in both branches so that a recycled holder never
        // keeps the state from an earlier bind.
        if (AppConfig.config.getTitleBG() == null || AppConfig.config.getTitleBG().equals("")) {
            ((ItemViewHolder) viewHolder).ivTitleBackground.setVisibility(View.GONE);
            ((ItemViewHolder) viewHolder).tvCardTitle.setVisibility(View.GONE);
            return;
        }
        ((ItemViewHolder) viewHolder).ivTitleBackground.setVisibility(View.VISIBLE);
        ((ItemViewHolder) viewHolder).tvCardTitle.setVisibility(View.VISIBLE);
        ((ItemViewHolder) viewHolder).tvCardTitle.setText(items.get(i).getTitle(context));
        ((ItemViewHolder) viewHolder).ivTitleBackground.setBackgroundColor(Color.parseColor(titleBG));
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on an unknown colour. An empty foreground skips the call and
        // leaves the text colour from the layout or from an earlier bind.
        if (titleFG != null && !titleFG.equals("")) {
            ((ItemViewHolder) viewHolder).tvCardTitle.setTextColor(Color.parseColor(titleFG));
        }
    }

    public DashboardV3RecyclerAdapter(Context context, ArrayList<ItemData> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        // A null list becomes an empty one, so getItemCount can call size() and reports zero rows.
        if (items == null) {
            this.items = new ArrayList<>();
        }
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView
        AppCompatImageView ivImageIcon;
        @BindView
        RelativeLayout ivTitleBackground;
        @BindView
        TextView tvCardTitle;

        public ItemViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder is an inner class, so the click reads the adapter's listener and items
            // fields at the moment it happens.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position comes from getAdapterPosition() at click time, because a holder is reused
                        // for other positions.
                        listener.onViewAction(view, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
