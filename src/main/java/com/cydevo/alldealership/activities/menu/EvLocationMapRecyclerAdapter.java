/*
 * Lists EV locations as cards showing a title, a street address and a nested list of that
 * location's equipment. On each bind a new EvLocationEquipRecyclerAdapter is made for the row,
 * with this adapter as its click listener and the row index as its parent position. Taps inside
 * the nested list therefore come back here and are passed on as a tap on the location row. Taps on
 * the card report the row position twice, and taps on the info icon hand the location's EvListData
 * to onViewAction.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.EvListData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class EvLocationMapRecyclerAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener2 {
  private ArrayList<EvListData> items;

  private Context context;

  private LayoutInflater inflater;

  private ItemClickListener2 listener;

  public EvLocationMapRecyclerAdapter(Context context, ArrayList<EvListData> items,
      ItemClickListener2 listener) {
    this.context = context;
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.listener = listener;

    this.inflater = LayoutInflater.from(context);
  }

  // Forwards a click from a nested equipment list as a click on the parent location row.
  @Override public void onPositionEvent(View v, int position, int secondPosition) {
    if (listener != null) {
      // The nested adapter's second value is dropped and the parent index goes into both slots,
      // the same values a direct card tap sends. Example: a tap on equipment under row 4 arrives
      // as (v, 4, 0) and leaves as (v, 4, 4).
      listener.onPositionEvent(v, position, position);
    }
  }

  @Override public void onViewAction(View v, int position, Object data) {

  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder viewHolder = (ItemViewHolder) holder;

    viewHolder.tv_location.setText(items.get(position).getTitle());
    viewHolder.tv_address.setText(items.get(position).getStreetAddress());

    // Built on every bind, so a recycled holder gets a nested adapter carrying its current
    // position instead of a stale one.
    EvLocationEquipRecyclerAdapter adapter =
        new EvLocationEquipRecyclerAdapter(context, items.get(position).getEquipment(), this,
            position);
    viewHolder.recyclerview.setAdapter(adapter);

    // One span with orientation 1, RecyclerView's vertical value, and no reversal, so the
    // equipment rows stack in a single column.
    GridLayoutManager layoutManager = new GridLayoutManager(context, 1, 1, false);
    viewHolder.recyclerview.setLayoutManager(layoutManager);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_ev_map, parent, false);

    return new ItemViewHolder(view);
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_view)
    CardView itemView;

    @BindView(R.id.iv_info)
    ImageView iv_info;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public ItemViewHolder(final View rootView) {
      super(rootView);
      ButterKnife.bind(this, rootView);

      rootView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onPositionEvent(rootView, getAdapterPosition(), getAdapterPosition());
          }
        }
      });

      iv_info.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The position is read once and used for both the check and the list lookup.
          int position = getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onViewAction(rootView, position, items.get(position));
          }
        }
      });

      recyclerview.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onPositionEvent(rootView, getAdapterPosition(), getAdapterPosition());
          }
        }
      });
    }

  }
}
