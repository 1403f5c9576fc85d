/*
 * Shows one black card per MakesData with its title in white, reusing the item_menu_2 layout with
 * the image, arrow, red line and second title hidden. Each holder binds its views once and
 * installs a click handler that reports the row's current position and item to the listener.
 */
package com.cydevo.alldealership.activities.inventory;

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

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class VehicleTypeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater inflater;
  private ItemClickListener2 listener;
  /**
   * Never null after construction, because a null argument is replaced by an empty list.
   */
  private ArrayList<MakesData> makes;

  /**
   * The listener arrives typed as VehicleTypeActivity and is stored through its ItemClickListener2
   * interface.
   */
  public VehicleTypeRecyclerAdapter(Context context, ArrayList<MakesData> makes,
      VehicleTypeActivity listener) {
    this.makes = makes;
    if (makes == null) {
      this.makes = new ArrayList<>();
    }
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ItemViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
  }

  @Override
  public int getItemCount() {
    return makes.size();
  }

  /**
   * Every visibility and color is set on each bind, so a recycled card never keeps state from
   * another use of the shared layout; "#FFFFFF" is white and "#000000" is black.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((ItemViewHolder) holder).ivImage.setVisibility(View.GONE);
    ((ItemViewHolder) holder).ivRedLine.setVisibility(View.GONE);
    ((ItemViewHolder) holder).ivGreyLine.setVisibility(View.VISIBLE);
    ((ItemViewHolder) holder).arrow.setVisibility(View.GONE);
    ((ItemViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
    ((ItemViewHolder) holder).tvTitle.setText(makes.get(position).getTitle());
    ((ItemViewHolder) holder).tvTitle2.setVisibility(View.GONE);
    ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
    ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor("#000000"));
  }

  /**
   * Inner so the handler can read listener and makes; the position is read at click time, so it
   * matches the row's current place.
   */
  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_view)
    CardView itemView;
    @BindView(R.id.image)
    AppCompatImageView ivImage;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.title_2)
    TextView tvTitle2;
    @BindView(R.id.iv_red_line)
    ImageView ivRedLine;
    @BindView(R.id.iv_grey_line)
    View ivGreyLine;
    @BindView(R.id.arrow)
    AppCompatImageView arrow;

    public ItemViewHolder(final View view) {
      super(view);
      // Must run before onBindViewHolder touches the fields.
      ButterKnife.bind(this, view);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // With no listener, taps are ignored.
          int position = getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onViewAction(view, position, makes.get(position));
          }
        }
      });
    }
  }
}
