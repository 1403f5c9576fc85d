/*
 * Shows the equipment entries of one location as rows, each with a level and a connector title and
 * icon taken from an ItemData. The adapter is built with the index of the outer location row.
 * Every tap on any of its rows is reported with that index instead of the tapped row's own
 * position, so the listener learns which location was tapped, not which equipment.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class EvLocationEquipRecyclerAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private ArrayList<ItemData> items;

  private Context context;

  private ItemClickListener2 listener;

  private LayoutInflater inflater;

  /**
   * Index of the enclosing location row, fixed at construction; the outer adapter makes a new
   * instance on each bind, so a recycled row gets its new index.
   */
  private int parentPosition;

  public EvLocationEquipRecyclerAdapter(Context context, ArrayList<ItemData> items,
      ItemClickListener2 listener, int parentPosition) {
    this.context = context;
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.listener = listener;
    this.parentPosition = parentPosition;

    this.inflater = LayoutInflater.from(context);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder viewHolder = (ItemViewHolder) holder;

    viewHolder.tv_level.setText(items.get(position).getLevelTypeTitle());
    viewHolder.tv_model.setText(items.get(position).getConnectorTypeTitle());

    // Icons are loaded through ImageLoader with the adapter's context from the item's icon type
    // values, while the titles are set directly as text.
    ImageLoader.showTopItemImage(context, viewHolder.iv_level, items.get(position).getLevelIconType());
    ImageLoader.showTopItemImage(context, viewHolder.iv_model, items.get(position).getConnectorIconType());

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_ev_equipment, parent, false);

    return new ItemViewHolder(view);
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_view)
    CardView itemView;

    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.iv_level)
    AppCompatImageView iv_level;
    @BindView(R.id.iv_model)
    AppCompatImageView iv_model;

    public ItemViewHolder(final View rootView) {
      super(rootView);
      ButterKnife.bind(this, rootView);

      rootView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null) {
            // Sends parentPosition and a fixed 0, so no NO_POSITION check is needed here. Example:
            // tapping any equipment row under location 2 sends (rootView, 2, 0).
            listener.onPositionEvent(rootView, parentPosition, 0);
          }
        }
      });
    }

  }
}
