/*
 * Feeds a RecyclerView of dashboard menu icons from a list of ItemData, one image per entry.
 * onCreateViewHolder inflates a row and binds its image through ButterKnife, and onBindViewHolder
 * loads the entry's icon into that image. A tap on the image resolves the holder's current adapter
 * position and passes that entry to the shared ItemClickListener.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class DashboardMenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ItemData> items;
    private ItemClickListener listener;
    private LayoutInflater inflater;


    public DashboardMenuRecyclerAdapter(Context context, ArrayList<ItemData> items, ItemClickListener listener){
        this.context = context;
        this.items = items;
        // A null list is replaced with an empty one, so getItemCount returns 0 instead of failing.
        if(items == null){
            this.items = new ArrayList<ItemData>();
        }
        this.listener = listener;
        // The inflater is created once and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ImageLoader.showTopItemImage(context, viewHolder.ivImage, items.get(position).getShowIconType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_dashboard_menu, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView
        AppCompatImageView ivImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onClickMenuItem(){
            // The position is read at click time rather than bind time, so it reflects any later
            // insertions or removals. NO_POSITION, which marks a row that is being removed or not
            // yet laid out, is ignored.
            int position = getAdapterPosition();
            if(listener != null && position != RecyclerView.NO_POSITION){
                listener.onViewAction(ivImage, position, items.get(position));
            }
        }
    }
}
