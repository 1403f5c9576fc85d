/*
 * Shows a list of alerts as rows of title, fired date, fired label and warning icon, and reports
 * each row tap to the listener together with the tapped alert. The list is held by reference.
 * updateAlerts empties and refills it in place and then redraws every row, so a list passed to the
 * constructor is changed as well.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.AlertsData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class CCAlertsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener2 listener;
    private ArrayList<AlertsData> alerts;


    /**
     * A null list is replaced by an empty one, so getItemCount and updateAlerts never meet null.
     */
    public CCAlertsRecyclerAdapter(Context context, ArrayList<AlertsData> alerts, CCAlertsActivity listener) {
        this.context = context;
        this.alerts = alerts;
        if (alerts == null) {
            this.alerts = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because the RecyclerView attaches each row
        // itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_cc_alerts_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder always creates an ItemViewHolder.
        ItemViewHolder holder1 = (ItemViewHolder) holder;
        holder1.alertTitle.setText(alerts.get(position).getAlertTitle());
        holder1.alertDate.setText(alerts.get(position).getAlertFiredDate());
        holder1.alertLabel.setText(alerts.get(position).getAlertFiredLabel());
        // The alert's icon value is handed to ImageLoader, which fills the warning icon view.
        ImageLoader.loadImage(context, holder1.warningIcon, alerts.get(position).getAlertIcon());
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView alertTitle;
        @BindView
        TextView alertDate;
        @BindView
        TextView alertLabel;
        @BindView
        AppCompatImageView warningIcon;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured when the holder is
                    // created, because holders are reused. NO_POSITION occurs while a row is being
                    // removed or just after the data changed, and such taps are dropped.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onViewAction(itemView, getAdapterPosition(), alerts.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * The list is cleared before anything is added, so passing the list this adapter already holds
     * leaves it empty, and a null argument throws after the clear.
     */
    public void updateAlerts(ArrayList<AlertsData> updatedAlerts) {
        alerts.clear();
        alerts.addAll(updatedAlerts);
        // notifyDataSetChanged rebinds every row, since no finer-grained change is tracked.
        notifyDataSetChanged();
    }

}
