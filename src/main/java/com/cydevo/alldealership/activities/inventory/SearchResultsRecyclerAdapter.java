/*
 * Shows search-result cars as cards, one row per SearchCarData, and passes taps to the activity
 * that created the adapter. onCreateViewHolder inflates a card, and its ItemViewHolder binds the
 * child views and installs a click handler once per holder. onBindViewHolder then fills those
 * views from the car at the given position. The list is kept by reference, so the caller's changes
 * to it show only after the adapter is notified.
 */
package com.cydevo.alldealership.activities.inventory;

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
import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class SearchResultsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Never null after construction: a null argument becomes an empty list, so getItemCount returns
   * 0 instead of throwing.
   */
  private ArrayList<SearchCarData> cars;
  private LayoutInflater inflater;
  private ItemClickListener2 listener;
  private Context context;

  /**
   * The listener parameter is typed as SearchResultsActivity but stored as ItemClickListener2, so
   * that activity must implement the interface; context is kept for image loading.
   */
  public SearchResultsRecyclerAdapter(Context context, ArrayList<SearchCarData> cars,
      SearchResultsActivity listener) {
    this.context = context;
    this.cars = cars;
    if (cars == null) {
      this.cars = new ArrayList<>();
    }
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ItemViewHolder(inflater.inflate(R.layout.item_search_results, parent, false));
  }

  @Override
  public int getItemCount() {
    return cars.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // All photos for a car arrive as one string, and only a non-null, non-empty value is loaded.
    String images = cars.get(position).getPhotos();
    // Recycled holders make the else branch necessary: without the placeholder, a reused card
    // would keep the previous car's photo.
    if (images != null && !images.equals("")) {
      // Only the first of the comma-separated photos is shown
      String firstImage = images.split(",")[0];
      // For "a.jpg,b.jpg" the split gives "a.jpg"; with no comma, the whole string is passed to
      // the loader.
      ImageLoader.loadImage(context, ((ItemViewHolder) holder).ivImage, firstImage);
    } else {
      ((ItemViewHolder) holder).ivImage.setImageResource(R.drawable.pic_coming_soon);
    }
    ((ItemViewHolder) holder).tvTitle
        .setText(cars.get(position).getCondition()
            + " " + cars.get(position).getMake()
            + " " + cars.get(position).getModel()
            + " " + cars.get(position).getYear());
    ((ItemViewHolder) holder).engineDetail.setText(cars.get(position).getEngineType());
    ((ItemViewHolder) holder).tvVin.setText(cars.get(position).getVin());
    ((ItemViewHolder) holder).tvPrice.setText("$" + cars.get(position).getPrice());
  }

  /**
   * Inner rather than static so the click handler can read the adapter's listener and cars. The
   * position is read with getAdapterPosition at click time instead of being captured, so the row
   * reports its current place after the list shifts.
   */
  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_view)
    CardView itemView;
    @BindView(R.id.image)
    AppCompatImageView ivImage;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.engine_detail)
    TextView engineDetail;
    @BindView(R.id.vin)
    TextView tvVin;
    @BindView(R.id.price)
    TextView tvPrice;

    public ItemViewHolder(final View view) {
      super(view);
      // Must run before onBindViewHolder reads the view fields, which stay null until bound.
      ButterKnife.bind(this, view);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A null listener makes taps do nothing.
          int position = getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onViewAction(view, position, cars.get(position));
          }
        }
      });
    }
  }
}
