/*
 * Shows trip records as rows, each with start and end map images, a title, a chip list of tags and
 * a share button. The activity creates the adapter with the trip list and itself as click
 * listener, and later swaps the data through updateList. A whole-row click goes back to the
 * listener with that row's TripHistoryData. The first tag chip starts CCAddTripTagActivity and the
 * share button starts CCShareTripActivity, and both finish the hosting activity.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.tonybrown.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CCTripHistoryRecyclerAdapterr extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Never null after construction: a null list given to the constructor becomes an empty one, so
     * getItemCount returns 0.
     */
    private ArrayList<TripHistoryData> trips;
    private ItemClickListener2 listener;

    /**
     * The listener parameter accepts only a CCTripHistoryActivity. The context is later cast to
     * Activity so it can be finished, so the context passed in must be an Activity.
     */
    public CCTripHistoryRecyclerAdapterr(Context _context, ArrayList<TripHistoryData> _trips, CCTripHistoryActivity _listener) {
        this.context = _context;
        this.trips = _trips;
        if (this.trips == null) {
            this.trips = new ArrayList<>();
        }
        this.listener = _listener;
        inflater = LayoutInflater.from(context);
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.trip_details)
        TextView tripDetails;

        @BindView(R.id.image)
        AppCompatImageView image;
        @BindView(R.id.image_end)
        AppCompatImageView imageEnd;


        @BindView(R.id.share_btn)
        Button shareBtn;

        @BindView(R.id.tag_chip_cloud)
        ChipCloud tagChipCloud;

        public ItemViewHolder(final View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time. NO_POSITION,
                    // which RecyclerView returns when the row has been removed or its position is
                    // not yet known, is skipped.
                    int pos = getAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION) {
                        listener.onViewAction(itemView, pos, trips.get(pos));
                    }
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Picasso loads the start and end static map URLs into the two image views without
        // blocking the bind.
        RequestCreator mapURL_create = Picasso.get()
                .load(trips.get(position).getUrlStaticMap());

        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        mapURL_create.into(holder.image);
        holder.tripDetails.setText(trips.get(position).getTripTitle());

        RequestCreator mapURL_create_end = Picasso.get()
                .load(trips.get(position).getUrlStaticMapEnd());
        mapURL_create_end.into(holder.imageEnd);


        String tag_string = trips.get(position).getTags();    //comma-separated tags

        // The "+ Add Tag" entry is always put first, so chip index 0 always means "add a tag". For
        // example, "work,home" becomes "+ Add Tag,work,home", giving three chips, while an empty
        // string gives a single chip.
        if(!tag_string.equals("")){
            tag_string = "+ Add Tag" + "," + tag_string;
        } else {
            tag_string = "+ Add Tag";
        }

        String[] tag_array = tag_string.split(",");
        // This list keeps the "+ Add Tag" entry at its head and is passed to CCAddTripTagActivity
        // as a Serializable extra.
        final List<String> tag_list = Arrays.asList(tag_array);

        ChipCloud chipCloud = holder.tagChipCloud;

        chipCloud.addChips(tag_array);
        chipCloud.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int i) {
                // Only index 0, the add-tag chip, reacts; selecting a real tag does nothing.
                if(i == 0){
                    //go to add tag page
                    String trip_id = trips.get(position).getTripID();
                    Intent intent = new Intent(context, CCAddTripTagActivity.class);
                    intent.putExtra("TRIP_ID", trip_id);
                    intent.putExtra("TAG_LIST", (Serializable) tag_list);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                }
            }

            @Override
            public void chipDeselected(int i) {

            }
        });
        holder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trip_id = trips.get(position).getTripID();
                Intent intent = new Intent(context, CCShareTripActivity.class);
                intent.putExtra("TRIP_ID", trip_id);

                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_cc_trip_history, parent, false));
    }




    /**
     * Copies the new items into the existing list object, which the click handlers also read, and
     * then redraws every row.
     */
    public void updateList(ArrayList<TripHistoryData> tripList) {
        trips.clear();
        trips.addAll(tripList);
        notifyDataSetChanged();
    }
}
