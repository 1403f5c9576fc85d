/*
 * Feeds the favourite cars into the list, one card per car, built from the search result item
 * layout. Each row shows the first of the car's comma-separated photo references, or a placeholder
 * drawable when there are none. It also shows a title made from condition, make, model and year,
 * the engine type, the VIN and a dollar-prefixed price. A tap on a row goes to the listener with
 * the index returned by j and the car at that index.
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

public class FavoriteListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private LayoutInflater inflater;
	private Context context;
	private ArrayList<SearchCarData> cars;
	private ItemClickListener2 listener;

	/**
	 * Keeps the caller's list object itself, so indexes match the activity's cars list. A null
	 * list becomes an empty one, so getItemCount returns 0.
	 */
	public FavoriteListRecyclerAdapter(Context context, ArrayList<SearchCarData> objects, FavoriteListActivity itemClickListener2) {
		this.context = context;
		this.cars = objects;
		if (cars == null) {
			cars = new ArrayList();
		}
		listener = itemClickListener2;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return cars.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		String photo_data = cars.get(position).getPhotos();

		// For photos "a.jpg,b.jpg" the split gives two entries and only a.jpg is loaded. A null or
		// empty value sets the placeholder, so a recycled row never keeps an earlier car's image.
		if (photo_data != null && !photo_data.equals("")){
			String[] photo = photo_data.split(",");
			ImageLoader.loadImage(context, ((ItemViewHolder) holder).ivImage,	photo[0]);
		} else {
			((ItemViewHolder) holder).ivImage.setImageResource(R.drawable.pic_coming_soon);
		}

		((ItemViewHolder) holder).tvTitle.setText(cars.get(position).getCondition() + " " +
				cars.get(position).getMake() + " " +
				cars.get(position).getModel() + " " +
				cars.get(position).getYear());
		((ItemViewHolder) holder).engineDetail.setText(cars.get(position).getEngineType());
		((ItemViewHolder) holder).tvVin.setText(cars.get(position).getVin());
		((ItemViewHolder) holder).tvPrice.setText("$" + cars.get(position).getPrice());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(inflater.inflate(R.layout.item_search_results, parent, false));
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {

		@BindView
		CardView itemView;
		@BindView
		AppCompatImageView ivImage;
		@BindView
		TextView tvTitle;
		@BindView
		TextView engineDetail;
		@BindView
		TextView tvVin;
		@BindView
		TextView tvPrice;

		public ItemViewHolder(final View root) {
			super(root);
			ButterKnife.bind(this, root);

			// The click is forwarded only when a listener was given. root, not the view argument,
			// is reported as the clicked view.
			root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int position = getAdapterPosition();
					if (listener != null && position != RecyclerView.NO_POSITION) {
						listener.onViewAction(root, position, cars.get(position));
					}
				}
			});
		}

	}

}
