/*
 * Shows a list of ItemData as CardView rows and reports taps to an ItemClickListener2.
 * onCreateViewHolder inflates item_menu_2 into an ItemViewHolder, whose constructor binds its
 * views and registers two click listeners. onBindViewHolder styles each row by the display version
 * in AppConfig.config (v3/v3ag, v4, or anything else) and by the item's type and tag. The list
 * passed in is held by reference and read by both binding and click handling, so a reported
 * position indexes the same list the rows were drawn from.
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
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class MoreLocationMapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater inflater;

  private ArrayList<ItemData> items;

  private ItemClickListener2 listener;

  private Context context;

  public MoreLocationMapRecyclerAdapter(Context context, ArrayList<ItemData> items,
                                        ItemClickListener2 listener) {
    this.context = context;
    this.items = items;
    // A null list becomes an empty one, so getItemCount and the click handlers never dereference
    // null. A non-null list remains the caller's own instance, so the caller's later changes
    // appear once the adapter is notified.
    if (items == null) this.items = new ArrayList<>();
    this.listener = listener;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

    // Safe only because onCreateViewHolder creates nothing but ItemViewHolder instances.
    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

    // Holders are recycled, so each property a branch below may change is either reset here or set
    // on both sides of a choice. The divider defaults to the grey line; only the v4 branch swaps
    // in the red one.
    itemViewHolder.ivRedLine.setVisibility(View.GONE);
    itemViewHolder.ivGreyLine.setVisibility(View.VISIBLE);
    // An item with an empty-string type and tag 0 shows only tvTitle2, without the arrow. Any
    // other item, including one with a null type, shows tvTitle with the arrow. The version
    // branches below may override this.
    if (items.get(position).getType() != null && items.get(position).getType().equals("") && items.get(position).getTag() == 0) {
      itemViewHolder.tvTitle.setVisibility(View.GONE);
      itemViewHolder.arrow.setVisibility(View.GONE);
      itemViewHolder.tvTitle2.setVisibility(View.VISIBLE);
      itemViewHolder.tvTitle2.setText(items.get(position).getTitle(context));
    } else {
      itemViewHolder.tvTitle.setVisibility(View.VISIBLE);
      itemViewHolder.arrow.setVisibility(View.VISIBLE);
      itemViewHolder.tvTitle2.setVisibility(View.GONE);
      itemViewHolder.tvTitle.setText(items.get(position).getTitle(context));
    }


    // A null display version falls through to the last branch. For v3 and v3ag the image is
    // hidden, and the empty-string type test drops the tag check. An item with type "" and tag 1
    // therefore gets tvTitle in the first test but is switched to tvTitle2 on a black card here.
    if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
      itemViewHolder.ivImage.setVisibility(View.GONE);
      itemViewHolder.tvTitle.setTextColor(Color.parseColor("#000000"));
      if (items.get(position).getType() != null && items.get(position).getType().equals("")) {
        itemViewHolder.tvTitle.setVisibility(View.GONE);
        itemViewHolder.arrow.setVisibility(View.GONE);
        itemViewHolder.tvTitle2.setVisibility(View.VISIBLE);
        itemViewHolder.tvTitle2.setTextColor(Color.parseColor("#FFFFFF"));
        itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
        itemViewHolder.tvTitle2.setText(items.get(position).getTitle(context));
      } else {
        itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
      }
    } else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
      itemViewHolder.ivImage.setVisibility(View.GONE);
      itemViewHolder.ivRedLine.setVisibility(View.VISIBLE);
      itemViewHolder.ivGreyLine.setVisibility(View.GONE);
      itemViewHolder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
      itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));

      if (items.get(position).getType() != null && items.get(position).getType().equals("")) {
        itemViewHolder.ivRedLine.setVisibility(View.GONE);

        itemViewHolder.tvTitle.setVisibility(View.GONE);
        itemViewHolder.tvTitle2.setVisibility(View.VISIBLE);
        itemViewHolder.tvTitle2.setTextColor(Color.parseColor("#6D6E71"));
        itemViewHolder.tvTitle2.setText(items.get(position).getTitle(context));
      }
    } else {
      // Item Image
      ImageLoader.showTopItemImage(context, itemViewHolder.ivImage, items.get(position).getShowIconType());

      // Row colours alternate by position parity: positions 0, 2, 4 use the Row1
      // background/foreground pair and 1, 3, 5 the Row2 pair. Color.parseColor throws
      // IllegalArgumentException if a configured value is not a parseable colour string.
      if (position % 2 == 0) {
        itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
        itemViewHolder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
      } else {
        itemViewHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
        itemViewHolder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
      }
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every row uses the same layout and holder type, so viewType is ignored. attachToRoot is
    // false because RecyclerView adds the view to parent itself.
    return new ItemViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
  }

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

    public ItemViewHolder(final View itemLayout) {
      super(itemLayout);
      ButterKnife.bind(this, itemLayout);

      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // getAdapterPosition returns NO_POSITION while the holder is being removed or a layout
          // is pending. The check keeps such a tap from reporting -1. The same position is passed
          // as both int arguments of onPositionEvent.
          if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            listener.onPositionEvent(itemLayout, getAdapterPosition(), getAdapterPosition());
        }
      });

      arrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The position is read once, so the NO_POSITION check and items.get use the same value.
          // onViewAction receives the whole row view, not the arrow, together with the item
          // itself.
          int pos = getAdapterPosition();
          if (listener != null && pos != RecyclerView.NO_POSITION)
            listener.onViewAction(itemLayout, pos, items.get(pos));
        }
      });

    }
  }
}
