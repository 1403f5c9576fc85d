/*
 * Lists ItemData entries as preferred-location cards showing name, phone and street address, and
 * marks the one whose dlfId matches the saved selection. onCreateViewHolder inflates
 * item_preferred_location into an ItemViewHolder, which binds its views and forwards card taps
 * with the tapped item to an ItemClickListener2. onBindViewHolder first fills the texts and the
 * badge, then picks one of two layouts: a bold, title-only row for an empty-string type with tag
 * 0, or a full row coloured by AppConfig's display version.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class PreferredLocationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater inflater;

  private ArrayList<ItemData> items;

  private ItemClickListener2 listener;

  private Context context;

  public PreferredLocationRecyclerAdapter(Context context, ArrayList<ItemData> items,
                                          ItemClickListener2 listener) {
    this.context = context;
    this.items = items;
    // A null list is replaced by an empty one so getItemCount returns 0 instead of throwing;
    // otherwise the caller's list is used directly.
    if (items == null) this.items = new ArrayList<>();
    this.listener = listener;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
    // Reset because holders are recycled: the dark image starts hidden, and the branches below
    // decide which background is visible.
    itemViewHolder.bgDarkThemeImage.setVisibility(View.GONE);
      itemViewHolder.locationNameTv.setText(items.get(position).getTitle(context));
    itemViewHolder.phoneTv.setText(items.get(position).getPhoneNo());
    itemViewHolder.homeTv.setText(items.get(position).getStreetAddress());

    // equals is called on the item's dlfId, so an item without one is never the favourite, and a
    // null saved selection matches nothing. The match gets the back_rectangle_black_r10 badge and
    // pref_location text; every other row gets back_rectangle_blue_r10 and set_a_pref.
    if (items.get(position).getDlfId() != null && items.get(position).getDlfId().equals(AppUtils.getSelectedDflId(context))) {
      // it's favorite dlfId
       itemViewHolder.rlPoints.setBackground(ContextCompat.getDrawable(context, R.drawable.back_rectangle_black_r10));
       itemViewHolder.loyalty_points.setText(context.getString(R.string.pref_location));
     } else {
       itemViewHolder.rlPoints.setBackground(ContextCompat.getDrawable(context, R.drawable.back_rectangle_blue_r10));
       itemViewHolder.loyalty_points.setText(context.getString(R.string.set_a_pref));
     }

    // Title-only rows hide the badge, phone and address and draw a bold white name over the dark
    // image; the badge text set above stays, but invisibly. The typeface is set in both branches
    // so a recycled holder does not keep the bold face.
    if (items.get(position).getType()!= null && items.get(position).getType().equals("") && items.get(position).getTag() == 0) {
      itemViewHolder.locationNameTv.setTypeface(Typeface.DEFAULT_BOLD);
      itemViewHolder.rlPoints.setVisibility(View.GONE);
      itemViewHolder.phoneTv.setVisibility(View.GONE);
      itemViewHolder.homeTv.setVisibility(View.GONE);
      itemViewHolder.bgThemeImage.setVisibility(View.GONE);
      itemViewHolder.bgDarkThemeImage.setVisibility(View.VISIBLE);
      itemViewHolder.locationNameTv.setTextColor(Color.parseColor("#FFFFFF"));
    } else {
      itemViewHolder.locationNameTv.setTypeface(Typeface.DEFAULT);
      itemViewHolder.rlPoints.setVisibility(View.VISIBLE);
      itemViewHolder.phoneTv.setVisibility(View.VISIBLE);
      itemViewHolder.homeTv.setVisibility(View.VISIBLE);

      // v4 draws the full row in white over the dark image. Any other version, including a null
      // one, uses black text over bgThemeImage.
      if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
        itemViewHolder.locationNameTv.setTextColor(Color.parseColor("#FFFFFF"));
        itemViewHolder.phoneTv.setTextColor(Color.parseColor("#FFFFFF"));
        itemViewHolder.homeTv.setTextColor(Color.parseColor("#FFFFFF"));
        itemViewHolder.bgThemeImage.setVisibility(View.GONE);
        itemViewHolder.bgDarkThemeImage.setVisibility(View.VISIBLE);
      } else {
        itemViewHolder.locationNameTv.setTextColor(Color.parseColor("#000000"));
        itemViewHolder.phoneTv.setTextColor(Color.parseColor("#000000"));
        itemViewHolder.homeTv.setTextColor(Color.parseColor("#000000"));
        itemViewHolder.bgThemeImage.setVisibility(View.VISIBLE);
        itemViewHolder.bgDarkThemeImage.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // A single layout serves all rows, so viewType is ignored; false leaves attaching the view to
    // RecyclerView.
    return new ItemViewHolder(inflater.inflate(R.layout.item_preferred_location, parent, false));
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_view)
    CardView itemView;
    @BindView(R.id.bg_theme_image)
    AppCompatImageView bgThemeImage;

    @BindView(R.id.bg_dark_theme_image)
    AppCompatImageView bgDarkThemeImage;

    @BindView(R.id.rl_points)
    RelativeLayout rlPoints;
    @BindView(R.id.location_name_tv)
    TextView locationNameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.loyalty_points)
    TextView loyalty_points;
    @BindView(R.id.home_tv)
    TextView homeTv;

    public ItemViewHolder(final View itemLayout) {
      super(itemLayout);
      ButterKnife.bind(this, itemLayout);

      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The NO_POSITION check keeps a tap during removal or a pending layout from indexing
          // items with -1. The listener receives the row view, its position and the item at that
          // position.
          if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            listener.onViewAction(itemLayout, getAdapterPosition(), items.get(getAdapterPosition()));
        }
      });

    }
  }
}
