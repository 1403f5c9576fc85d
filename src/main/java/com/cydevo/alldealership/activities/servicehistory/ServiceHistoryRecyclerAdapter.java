/*
 * Lists ServiceHistoryData entries as card rows using one view type, and sends taps to an
 * ItemClickListener with the row view, position and item. Row colors come from AppConfig: the "v3"
 * and "v3ag" display versions use plain black and white (inverted for the dark theme), and other
 * versions alternate two configured row colors. The adapter keeps the given list by reference, so
 * the caller must notify it after changing that list.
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
import com.cydevo.alldealership.model.ServiceHistoryData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

/**
 * This is the adapter for populating the list
 */
public class ServiceHistoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  /**
   * A null list is replaced with an empty one in the constructor, so getItemCount and click
   * lookups never see null.
   */
  private ArrayList<ServiceHistoryData> items;
  private ItemClickListener listener;
  private LayoutInflater inflater;

  /**
   * @param items An array that holds all the list items.
   */
  public ServiceHistoryRecyclerAdapter(Context context, ArrayList<ServiceHistoryData> items, ItemClickListener listener) {
    this.context = context;
    this.items = items;
    if (items == null) {
      this.items = new ArrayList<>();
    }

    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  /**
   * Get the size of the array
   */
  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Bind widget data
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Context context = this.context;
    ItemViewHolder holder = (ItemViewHolder) viewHolder;
    // The image is chosen by the item's icon type; the red line is hidden and the grey line shown
    // on every bind because holders are recycled.
    ImageLoader.showTopItemImage(context, holder.ivImage, items.get(position).getShowIconType());
    holder.ivRedLine.setVisibility(View.GONE);
    holder.ivGreyLine.setVisibility(View.VISIBLE);
    holder.tvTitle.setText(items.get(position).getTitle());
    // A null display version falls through to the alternating-color branch.
    if (AppConfig.config.getAppDisplayVersion()!=null &&
            (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
      holder.tvTitle2.setVisibility(View.GONE);
      holder.ivImage.setVisibility(View.GONE);
      holder.tvTitle.setTextColor(Color.parseColor("#000000"));
      holder.itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));

      if(AppConfig.config.isDarkTheme()){
        holder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        holder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
      }

    }else{
      // Even positions use the row 1 background and odd positions use row 2 (for example, 0 and 2
      // get row 1, and 1 gets row 2), while the text color is row 1's in both cases. Each config
      // value must be a string Color.parseColor accepts, or it throws.
      if (position % 2 == 0) {
        holder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
        holder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
      } else {
        holder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
        holder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
      }
    }
  }

  /**
   * Inflate the view
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated against the parent for its layout params but not attached, because
    // RecyclerView attaches it itself.
    return new ItemViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
  }

  /**
   * The class is non-static so its click handler can read the adapter's listener and items.
   */
  class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView
    CardView itemView;

    @BindView
    AppCompatImageView ivImage;

    @BindView
    AppCompatImageView arrow;

    @BindView
    TextView tvTitle;

    @BindView
    TextView tvTitle2;

    @BindView
    ImageView ivRedLine;

    @BindView
    View ivGreyLine;

    /**
     * @param root layout container for the recyclerView items
     */
    public ItemViewHolder(final View root) {
      super(root);

      ButterKnife.bind(this, root);

      root.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getAdapterPosition returns NO_POSITION while a row is pending removal or layout, and
          // this check keeps items.get from being called with -1.
          if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onViewAction(root, getAdapterPosition(), items.get(getAdapterPosition()));
          }
        }
      });
    }
  }
}
