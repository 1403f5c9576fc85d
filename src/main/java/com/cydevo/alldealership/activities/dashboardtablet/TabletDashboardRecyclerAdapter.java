/*
 * Backs a RecyclerView of tablet dashboard cards, each built from one ItemData with an icon,
 * title, subtitle, description, dealer logo and up to two action labels. onCreateViewHolder
 * inflates a row, and its holder binds the views and attaches click listeners once;
 * onBindViewHolder then fills the row for a position. Clicks go to the shared ItemClickListener
 * with the position and either the row's ItemData or one of its tab actions. The holder is an
 * inner class, so it reads the adapter's items and listener fields when a click happens.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class TabletDashboardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ItemData> items;
    private ItemClickListener listener;
    /**
     * Set to the first item's tab actions in the constructor and then to the tab actions of
     * whichever item was bound last; in this class it is read only for logging.
     */
    private ArrayList<ItemData> tabActions;

    @Override
    public int getItemCount() {
        // Never null, because the constructor replaces a null list with an empty one, which gives
        // zero rows.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout parameters resolve.
        return new ItemViewHolder(inflater.inflate(R.layout.item_tab_dashboard, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.tabActions = items.get(i).getTabActions();
        Log.d("tabActions", "Valid Menu Main Response tabActions in recycler view in onbind method: " + tabActions);
        ImageLoader.showTopItemImage(context, ((ItemViewHolder) viewHolder).ivImageIcon, items.get(i).getShowIconType());
        ((ItemViewHolder) viewHolder).tvTitle.setText(items.get(i).getTitle(context));
        ((ItemViewHolder) viewHolder).tvSubtitle.setText(items.get(i).getSubTitla());
        ((ItemViewHolder) viewHolder).tvDescription.setText(items.get(i).getTabDescription());
        // Every row shows the same dealer logo from AppConfig rather than an image from its own
        // ItemData.
        ImageLoader.showImageWithFallback(context, ((ItemViewHolder) viewHolder).ivImage, AppConfig.DealerInfo.getLogoUrl());
        ((ItemViewHolder) viewHolder).tvAction1.setVisibility(View.GONE);
        ((ItemViewHolder) viewHolder).tvAction2.setVisibility(View.GONE);
        // Both action labels are hidden just above because holders are recycled: a holder that
        // showed two actions would otherwise keep the second label for an item with one. For
        // example, an item with one action shows tvAction1 with the title of action 0 and leaves
        // tvAction2 gone.
        if (items.get(i).getTabActions().size() > 0) {
            ((ItemViewHolder) viewHolder).tvAction1.setVisibility(View.VISIBLE);
            ((ItemViewHolder) viewHolder).tvAction1.setText(items.get(i).getTabActions().get(0).getTitle(context));
        }
        // tvAction2 becomes visible only when there is a second action, and that is what lets its
        // click handler read index 1.
        if (items.get(i).getTabActions().size() > 1) {
            ((ItemViewHolder) viewHolder).tvAction2.setVisibility(View.VISIBLE);
            ((ItemViewHolder) viewHolder).tvAction2.setText(items.get(i).getTabActions().get(1).getTitle(context));
        }
    }

    public TabletDashboardRecyclerAdapter(Context context, ArrayList<ItemData> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        // items.get(0) is reached only for a non-empty list; a null list skips this block and is
        // replaced just below.
        if (items != null && !items.isEmpty()) {
            ArrayList<ItemData> firstTabActions = items.get(0).getTabActions();
            this.tabActions = firstTabActions;
            if (firstTabActions != null && !firstTabActions.isEmpty()) {
                Log.d("tabActions", "Valid Menu Main Response tabActions in recycler view: " + firstTabActions.get(0));
            }
        }
        if (items == null) {
            this.items = new ArrayList<>();
        }
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView
        AppCompatImageView ivImage;
        @BindView
        AppCompatImageView ivImageIcon;
        @BindView
        TextView tvAction1;
        @BindView
        TextView tvAction2;
        @BindView
        TextView tvDescription;
        @BindView
        TextView tvSubtitle;
        @BindView
        TextView tvTitle;

        /**
         * Listeners are attached once per holder, not per bind, so they look up the current
         * position through getAdapterPosition() at click time.
         */
        public ItemViewHolder(final View view) {
            super(view);
            // This must run before the listeners below, because tvAction1 and tvAction2 stay null
            // until ButterKnife fills them through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onViewAction(view, position, items.get(position));
                    }
                }
            });
            tvAction1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        // Passes the item's first tab action instead of the item itself, so the
                        // listener receives that action's ItemData.
                        listener.onViewAction(view, position, items.get(position).getTabActions().get(0));
                    }
                }
            });
            tvAction2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onViewAction(view, position, items.get(position).getTabActions().get(1));
                    }
                }
            });
        }
    }
}
