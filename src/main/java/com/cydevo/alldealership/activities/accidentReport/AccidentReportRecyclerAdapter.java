/*
 * Shows a list of image strings as cards on the accident report screen. Each card's background
 * alternates between the two configured row colours. Taps on a card and on its delete icon are
 * forwarded, with the row's index, to the AccidentReport1Activity passed in as listener.
 */
package com.cydevo.alldealership.activities.accidentReport;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class AccidentReportRecyclerAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private ArrayList<String> items;
  private ItemClickListener2 listener;
  private LayoutInflater inflater;

  /**
   * items is kept by reference, not copied, so after the caller changes that list it must call the
   * adapter's notify methods. A null list becomes an empty one, so getItemCount returns 0.
   */
  public AccidentReportRecyclerAdapter(Context context, ArrayList<String> items,
      AccidentReport1Activity listener) {
    this.context = context;
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates ItemViewHolder. Its itemView field is
    // the CardView, which hides ViewHolder.itemView and is what makes setCardBackgroundColor
    // available.
    ImageLoader.loadImage(context, ((ItemViewHolder) holder).ivImage, items.get(position));
    // Even positions get row colour 1 and odd positions row colour 2, so positions 0, 1, 2 come
    // out row1, row2, row1. Color.parseColor throws if the configured string is not a valid
    // colour.
    if (position % 2 == 0) {
      ((ItemViewHolder) holder).itemView.setCardBackgroundColor(
          Color.parseColor(AppConfig.config.getBgColorRow1())
      );
    } else {
      ((ItemViewHolder) holder).itemView.setCardBackgroundColor(
          Color.parseColor(AppConfig.config.getBgColorRow2())
      );
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    return new ItemViewHolder(
        inflater.inflate(R.layout.item_accident_report, parent, false)
    );
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    AppCompatImageView ivImage;
    @BindView(R.id.item_accident_report)
    CardView itemView;
    @BindView(R.id.delete_btn)
    AppCompatImageView deleteBtn;
    @BindView(R.id.view_layout)
    RelativeLayout viewLayout;

    public ItemViewHolder(View itemView) {
      super(itemView);
      // Binding must come before deleteBtn gets its listener, because that field is null until
      // ButterKnife.bind fills it.
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          int position = getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            // Passes the root view given to the constructor and the adapter position, as the position argument and as the
            // index into items.
            listener.onViewAction(itemView, position, items.get(position));
          }
        }
      });
      deleteBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          int position = getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            // Passes the tapped delete icon, the adapter position and the constant 1.
            listener.onPositionEvent(view, position, 1);
          }
        }
      });
    }
  }
}
