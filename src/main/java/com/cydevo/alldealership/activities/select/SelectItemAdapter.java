/*
 * Displays RecyclerView rows for a generic list whose elements may be MakesData, ModelData or
 * String, each shown by its title or its text. The adapter keeps two lists: items, which the rows
 * and the item count read, and filteredItems, a full copy that every filter pass searches. The
 * filter rewrites items in place with the matches and switches the shared MultiStateView between
 * its empty and content states. A row tap reports the item at that position to the
 * ItemClickListener.
 */
package com.cydevo.alldealership.activities.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;
import java.util.List;

public class SelectItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Set to the tapped row's position just before the listener is called.
     */
    public int selectedPosition;
    /**
     * At first this is the same list object passed to the constructor, not a copy; publishResults
     * empties and refills it in place.
     */
    private ArrayList<T> items;
    private ItemClickListener listener;
    private LayoutInflater inflater;
    private MultiStateView stateView;
    /**
     * Despite its name, this holds the unfiltered data; an empty constraint republishes it whole.
     */
    private ArrayList<T> filteredItems;

    public SelectItemAdapter(Context context, ArrayList<T> items, ItemClickListener listener, MultiStateView stateView) {
        this.items = items;
        this.filteredItems = new ArrayList<>();
        this.filteredItems.addAll(items);
        this.stateView = stateView;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * The previous items list is emptied in place before the reference is switched to the new
     * list, and filteredItems receives a copy of the new contents.
     */
    public void setItems(ArrayList<T> items) {
        this.items.clear();
        this.filteredItems.clear();
        this.items = items;
        this.filteredItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Expects an already lowercased keyword and keeps each element whose lowercased title contains
     * it: "mo" keeps "Ford Mondeo". Elements with a null title, and elements of any other type,
     * are dropped.
     */
    protected List<T> filterByKeyword(String keyword) {
        List<T> filterList = new ArrayList<>();
        for (T s : filteredItems) {
            if (s instanceof MakesData) {
                MakesData page = (MakesData) s;
                if ((page.getTitle() != null && page.getTitle().toLowerCase().contains(keyword))) {
                    filterList.add(s);
                }
            } else if (s instanceof ModelData) {
                ModelData page = (ModelData) s;
                if ((page.getTitle() != null && page.getTitle().toLowerCase().contains(keyword))) {
                    filterList.add(s);
                }
            } else if (s instanceof String) {
                String page = (String) s;
                if ((page != null && page.toLowerCase().contains(keyword))) {
                    filterList.add(s);
                }
            }
        }
        return filterList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_select_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        if (vh instanceof ItemViewHolder) {
            // Rows bind from items, the current filter result, so a position matches what the user
            // sees.
            T t = items.get(i);
            if (t instanceof MakesData) {
                ((ItemViewHolder) vh).nameText.setText(((MakesData) t).getTitle());
            } else if (t instanceof ModelData) {
                ((ItemViewHolder) vh).nameText.setText(((ModelData) t).getTitle());
            } else if (t instanceof String) {
                ((ItemViewHolder) vh).nameText.setText(((String) t));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            // Runs on Filter's worker thread; an empty constraint returns filteredItems itself,
            // and otherwise the lowercased text is matched.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> filteredList;
                if (constraint.length() == 0) {
                    filteredList = filteredItems;
                } else {
                    filteredList = filterByKeyword(constraint.toString().toLowerCase());
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            // Called on the main thread; the matches replace the contents of items, which stays
            // the same list object.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items.clear();
                items.addAll((ArrayList<T>) results.values);
                // No matches show state 2 with the empty text and hide both retry buttons; any
                // match restores state 0 and shows the buttons again.
                if (items == null || items.size() <= 0) {
                    AppUtils.setViewState(stateView, 2, (TextView) stateView.findViewById(R.id.empty_textView), null, null);
                    stateView.findViewById(R.id.empty_button).setVisibility(View.GONE);
                    stateView.findViewById(R.id.error_button).setVisibility(View.GONE);
                } else {
                    stateView.setViewState(0);
                    stateView.findViewById(R.id.empty_button).setVisibility(View.VISIBLE);
                    stateView.findViewById(R.id.error_button).setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * An inner class, so its click handler reads the adapter's items and listener directly.
     */
    class ItemViewHolder<T> extends RecyclerView.ViewHolder {
        TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that is being removed or is not yet laid out has no position, and
                    // the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // getAdapterPosition() is taken as the holder's adapter position; the row data is read from
                    // items at that same position.
                    outerAdapter().selectedPosition = getAdapterPosition();
                    listener.onViewAction(v, getAdapterPosition(), items.get(getAdapterPosition()));
                }
            });
        }

        /**
         * Returns the enclosing adapter so the holder can update its selectedPosition.
         */
        final SelectItemAdapter outerAdapter() {
            return SelectItemAdapter.this;
        }
    }
}
