/*
 * Shows a list of makes as uniform black cards with white titles and reports taps back to the
 * screen that created it. Rows are inflated from item_menu_2 and bound by ButterKnife in the
 * holder constructor, then filled in onBindViewHolder. A tap resolves the holder's current
 * position and passes the view, the position and the matching MakesData to the listener.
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

public class MakeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * This is never null after construction. A null argument becomes an empty list, so getItemCount
   * returns 0 instead of throwing. A non-null list is kept as given, not copied.
   */
  private ArrayList<MakesData> makes;
  private ItemClickListener2 listener;
  private LayoutInflater inflater;

  /**
   * The activity is stored as an ItemClickListener2, so it must implement that interface for this
   * assignment to compile.
   */
  public MakeRecyclerAdapter(Context context, ArrayList<MakesData> makes, MakeModelInventoryActivity listener) {
    this.makes = makes;
    if (makes == null) {
      this.makes = new ArrayList<>();
    }
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }


  @Override
  public int getItemCount() {
    return makes.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    ItemViewHolder holder = (ItemViewHolder) viewHolder;
    // Every visibility and color is set on each bind because holders are recycled. Skipping one of
    // these steps could leave a row showing state from the item it displayed before.
    holder.ivImage.setVisibility(View.GONE);
    holder.ivRedLine.setVisibility(View.GONE);
    holder.ivGreyLine.setVisibility(View.VISIBLE);
    holder.arrow.setVisibility(View.GONE);
    holder.tvTitle.setVisibility(View.VISIBLE);
    holder.tvTitle.setText(makes.get(i).getTitle());
    holder.tvTitle2.setVisibility(View.GONE);
    holder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
    holder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new ItemViewHolder(inflater.inflate(R.layout.item_menu_2, viewGroup, false));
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

    public ItemViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The position is read at click time, not captured at bind time, so it stays right after
          // items shift. NO_POSITION is filtered out so makes.get never receives it.
          int position = getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onViewAction(view, position, makes.get(position));
          }

        }
      });
    }
  }
}
