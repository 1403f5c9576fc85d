/*
 * Adapter for a RecyclerView menu: each ItemData becomes a CardView row inflated from item_menu_2,
 * with its views bound through ButterKnife in the ItemViewHolder. On every bind, row visibility
 * and styling are recomputed from the item type, the stored car list, the GROUP_VERSION preference
 * and the global AppConfig display version and colours. A row click goes back to the supplied
 * ItemClickListener with the row view, the adapter position and the item at that position.
 */
package com.cydevo.alldealership.activities.menu;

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
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class MenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<ItemData> items;
    private ItemClickListener listener;
    private LayoutInflater inflater;

    /**
     * A null list is replaced by an empty one, so getItemCount and onBindViewHolder never see
     * null.
     */
    public MenuRecyclerAdapter(Context context, ArrayList<ItemData> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        if (this.items == null)
            this.items = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Shows the "logout" entry only while an account's cars are stored; the check runs on every
        // bind, so the entry hides once the stored list is empty.
        if(ListUtils.isEmpty(CarStorage.getCars(context)) && items.get(position).getType() != null && items.get(position).getType().equals("logout")){
            ((ItemViewHolder)holder).itemView.setVisibility(View.GONE);
        }else{
            ((ItemViewHolder)holder).itemView.setVisibility(View.VISIBLE);
        }

        // Read on every bind with a default of false, so a missing preference hides the group-only
        // entries.
        Boolean isGroupVersionEnable =
                (Boolean) PreferenceStore.get(context, "GROUP_VERSION", false, PreferenceStore.PrefType.BOOLEAN);

        // These entries are only shown in the group version
        if(items.get(position).getType() != null && ((items.get(position).getType().equals("preferredmenu")) || (items.get(position).getType().equals("morelocations")))){
            // This runs after the logout check and only touches these two types, so the two
            // visibility rules never fight over the same row.
            if(isGroupVersionEnable){
                ((ItemViewHolder)holder).itemView.setVisibility(View.VISIBLE);
            }else{
                ((ItemViewHolder)holder).itemView.setVisibility(View.GONE);
            }
        }

        // Because holders are recycled, each visibility and colour below is set explicitly;
        // otherwise a row would keep a previous item's line or title state.
        ImageLoader.showTopItemImage(context, ((ItemViewHolder) holder).ivImage, items.get(position).getShowIconType());
        ((ItemViewHolder) holder).ivRedLine.setVisibility(View.GONE);
        ((ItemViewHolder) holder).ivGreyLine.setVisibility(View.VISIBLE);
        // An item with an empty type and tag 0 is treated as a section header: the plain title and
        // arrow are hidden and the text goes into tvTitle2 instead.
        if(items.get(position).getType() != null && items.get(position).getType().equals("") && items.get(position).getTag() == 0){
            ((ItemViewHolder)holder).tvTitle.setVisibility(View.GONE);
            ((ItemViewHolder)holder).arrow.setVisibility(View.GONE);
            ((ItemViewHolder)holder).tvTitle2.setVisibility(View.VISIBLE);
            ((ItemViewHolder)holder).tvTitle2.setText(items.get(position).getTitle(context));
        }else {
            ((ItemViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
            ((ItemViewHolder)holder).arrow.setVisibility(View.VISIBLE);
            ((ItemViewHolder)holder).tvTitle2.setVisibility(View.GONE);
            ((ItemViewHolder) holder).tvTitle.setText(items.get(position).getTitle(context));
        }
        // Display versions v3 and v3ag drop the icon and use black title text, with card colours
        // chosen per row.
        if(AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3")
                || AppConfig.config.getAppDisplayVersion().equals("v3ag"))){
            ((ItemViewHolder)holder).ivImage.setVisibility(View.GONE);
            ((ItemViewHolder)holder).tvTitle.setTextColor(Color.parseColor("#000000"));
            // Unlike the header check above, this ignores the tag, so any empty-type item becomes
            // a white-on-black header in v3.
            if(items.get(position).getType() != null && items.get(position).getType().equals("")){
                ((ItemViewHolder)holder).tvTitle.setVisibility(View.GONE);
                ((ItemViewHolder)holder).arrow.setVisibility(View.GONE);
                ((ItemViewHolder)holder).tvTitle2.setVisibility(View.VISIBLE);
                ((ItemViewHolder)holder).tvTitle2.setTextColor(Color.parseColor("#FFFFFF"));
                ((ItemViewHolder)holder).itemView.setCardBackgroundColor(Color.parseColor("#000000"));
                ((ItemViewHolder)holder).tvTitle2.setText(items.get(position).getTitle(context));
            }else {
                ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // Dark theme is applied last, so it overrides the white card background set for normal
            // rows.
            if(AppConfig.config.isDarkTheme()){
                ((ItemViewHolder)holder).tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                ((ItemViewHolder)holder).itemView.setCardBackgroundColor(Color.parseColor("#000000"));
            }
        }else if(AppConfig.config.getAppDisplayVersion() != null  &&
                AppConfig.config.getAppDisplayVersion().equals("v4")){
            ((ItemViewHolder)holder).ivImage.setVisibility(View.GONE);
            ((ItemViewHolder)holder).ivRedLine.setVisibility(View.VISIBLE);
            ((ItemViewHolder)holder).ivGreyLine.setVisibility(View.GONE);
            ((ItemViewHolder)holder).arrow.setVisibility(View.GONE);
            ((ItemViewHolder)holder).tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            ((ItemViewHolder)holder).itemView.setCardBackgroundColor(Color.parseColor("#000000"));
            // In v4 every row gets a black card, white text and the red line in place of the grey
            // one, while headers hide the red line and show grey tvTitle2 text.
            if(items.get(position).getType() != null && items.get(position).getType().equals("")){
                ((ItemViewHolder)holder).ivRedLine.setVisibility(View.GONE);
                ((ItemViewHolder)holder).tvTitle.setVisibility(View.GONE);
                ((ItemViewHolder)holder).tvTitle2.setVisibility(View.VISIBLE);
                ((ItemViewHolder)holder).tvTitle2.setTextColor(Color.parseColor("#6D6E71"));
                ((ItemViewHolder)holder).tvTitle2.setText(items.get(position).getTitle(context));
            }
        }else {
            // Other versions alternate row colours from AppConfig: positions 0, 2, 4 use the Row1
            // colours and positions 1, 3 use Row2. Each value must be a string that
            // Color.parseColor accepts.
            if (position % 2 == 0) {
                ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
                ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
            } else {
                ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
                ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = inflater.inflate(R.layout.item_menu_2, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Inner (non-static) class so the click handler can reach the adapter's listener and items.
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

        public ItemViewHolder(final View rowView) {
            super(rowView);
            // Fills the annotated fields through the generated binding; they are null until this
            // call.
            ButterKnife.bind(this, rowView);
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at creation, because the
                    // holder is reused for other items. NO_POSITION is skipped so items.get is
                    // never called with -1.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onViewAction(rowView, getAdapterPosition(), items.get(getAdapterPosition()));
                }
            });
        }
    }
}
