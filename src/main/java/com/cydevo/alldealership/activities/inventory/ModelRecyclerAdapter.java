/*
 * Shows a list of car models as black cards with white titles and forwards taps to the screen that
 * built it. Holders inflate item_menu_2 and bind their views through ButterKnife. onBindViewHolder
 * resets every view for the row's ModelData, and a tap hands the view, position and model to the
 * listener.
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
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class ModelRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * A null argument is replaced by an empty list, so getItemCount and models.get never see null.
   */
  private ArrayList<ModelData> models;
  private ItemClickListener2 listener;
  private LayoutInflater inflater;

  /**
   * The activity is assigned to an ItemClickListener2 field, which compiles only because it
   * implements that interface.
   */
  public ModelRecyclerAdapter(Context context, ArrayList<ModelData> models, MakeModelInventoryActivity listener) {
    this.models = models;
    if (models == null) {
      this.models = new ArrayList<>();
    }
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }


  @Override
  public int getItemCount() {
    return models.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    ItemViewHolder holder = (ItemViewHolder) viewHolder;
    // Holders are reused across rows, so each bind sets all visibilities and colors again rather
    // than relying on the previous state.
    holder.ivImage.setVisibility(View.GONE);
    holder.ivRedLine.setVisibility(View.GONE);
    holder.ivGreyLine.setVisibility(View.VISIBLE);
    holder.arrow.setVisibility(View.GONE);
    holder.tvTitle.setVisibility(View.VISIBLE);
    holder.tvTitle.setText(models.get(i).getTitle());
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
          // The position is read fresh on each click. The NO_POSITION check keeps models.get from
          // receiving -1 while the row is being removed or the adapter is updating.
          if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onViewAction(view, getAdapterPosition(), models.get(getAdapterPosition()));
          }

        }
      });
    }
  }
}
