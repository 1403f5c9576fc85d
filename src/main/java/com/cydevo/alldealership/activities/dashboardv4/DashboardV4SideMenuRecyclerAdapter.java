/*
 * Shows the side-menu entries as rows in the dashboard popup. Every row uses the same layout, and
 * onBindViewHolder turns each one into either a section header or a titled entry, depending on
 * whether its item has a subtitle. A tap on a row reports its position and ItemData back to the
 * listener through onViewAction.
 */
package com.cydevo.alldealership.activities.dashboardv4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class DashboardV4SideMenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as the interface but filled from the DashboardV4Activity the constructor receives.
     */
    private ItemClickListener2 listener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the caller's list itself, so later changes the caller makes to it show up in
     * getItemCount and in binding.
     */
    private ArrayList<ItemData> items;

    public DashboardV4SideMenuRecyclerAdapter(Context context, ArrayList<ItemData> items, DashboardV4Activity listener) {
        this.context = context;
        this.items = items;
        // A null list becomes an empty one, so getItemCount returns 0 and nothing is drawn.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Entries with a subtitle are menu items; entries without one are section headers
        if (items.get(position).getSubTitla() != null && !items.get(position).getSubTitla().equals("")) {
            // onCreateViewHolder only ever returns ItemViewHolder, so this cast always succeeds.
            ItemViewHolder temp = (ItemViewHolder) viewHolder;
            temp.tvTitle.setVisibility(View.VISIBLE);
            temp.tvHeader.setVisibility(View.GONE);
            temp.ivLine.setVisibility(View.VISIBLE);
            // The title view shows the entry text and the divider line appears beneath it; the
            // header view is hidden.
            temp.tvTitle.setText(items.get(position).getTitle(context));
        } else {
            // An item with a null or empty subtitle, such as a section label, shows its title in
            // the header view with no divider.
            ItemViewHolder temp = (ItemViewHolder) viewHolder;
            temp.tvTitle.setVisibility(View.GONE);
            temp.tvHeader.setVisibility(View.VISIBLE);
            temp.ivLine.setVisibility(View.GONE);
            temp.tvHeader.setText(items.get(position).getTitle(context));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_v4_sidemenu, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        CardView itemView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_line)
        ImageView ivLine;
        @BindView(R.id.tv_header)
        TextView tvHeader;

        public ItemViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION occurs while the row is being removed or the list has not been
                    // laid out again yet; ignoring the click then avoids indexing items with -1.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onViewAction(view, getAdapterPosition(), items.get(getAdapterPosition()));
                }
            });
        }
    }
}
