/*
 * Fills a RecyclerView with one card per PointsDetailsData entry, and every row inflates
 * item_redeemable_points_v3. Each holder binds its views once, picks a card background from the
 * app-specific id and passes row taps to the listener along with that row's data. onBindViewHolder
 * fills the card in one of three ways: a VIN and term card when the app-specific id is "270", a
 * card for a customer level reading PENDING in any letter case, and a vehicle card otherwise. The
 * backing list is kept by reference and replaced in place through updateItems.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

/**
 * Class to display data in view all points screen
 */
public class ViewAllPointsV3RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating rows, loading images and reading strings and colors.
     */
    private Context context;
    /**
     * Rows to show. It is never null after construction. The caller's list object is stored rather
     * than copied, so changes made through updateItems reach that caller's list too.
     */
    private ArrayList<PointsDetailsData> points;
    // Class reference variables
    private ItemClickListener2 listener;
    /**
     * Created once from context and reused by onCreateViewHolder for every row.
     */
    private LayoutInflater inflater;

    /**
     * Constructor of list adapter
     */
    public ViewAllPointsV3RecyclerAdapter(Context context, ArrayList<PointsDetailsData> points, ViewAllPointsV3Activity listener) {
        this.context = context;
        this.points = points;
        // A null list becomes an empty one, so getItemCount and updateItems need no null checks.
        if (this.points == null) {
            this.points = new ArrayList<>();
        }
        // The activity is stored as an ItemClickListener2, so it must implement that interface.
        // Every row tap goes through it.
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holds the eight views of one card. Views are bound once here and reused as RecyclerView
     * hands the holder other positions, so each bind sets what that row shows.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView cardetails;
        @BindView
        TextView VINnotv;
        @BindView
        TextView customerLevel;
        @BindView
        TextView customerNameTv;
        @BindView
        TextView tvDealer;
        @BindView
        TextView termTv;
        @BindView
        AppCompatImageView logoregist;
        @BindView
        AppCompatImageView ivBgPointsCard;

        public ItemViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // The background depends only on configuration, not on the row, so it is set once per
            // holder rather than on every bind.
            applyCardBackground();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when no listener was given.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onViewAction(v, position, points.get(position));
                    }
                }
            });
        }

        /*Apply card background Drawable depending upon configuration*/
        private void applyCardBackground() {
            // The app-specific id is compared as a string. "341" gets its own card image, and
            // every other id, "386" included, gets the gray card image.
            String specificID = String.valueOf(AppConfig.config.getAppSpecificId());
            if (specificID.equals("341")) {
                ImageLoader.showImageWithFallback(context, ivBgPointsCard, "bg-MembershipCard-Mastria.png");
            } else if (specificID.equals("386")) {
                ImageLoader.showImageWithFallback(context, ivBgPointsCard, "bg-MembershipCard-2-gray.png");
            } else {
                ImageLoader.showImageWithFallback(context, ivBgPointsCard, "bg-MembershipCard-2-gray.png");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts straight from the backing list, which the constructor keeps non-null.
        return points.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The dealer logo is loaded first as the default. A non-empty icon path on the row then
        // loads over it into the same view.
        ImageLoader.showImageWithFallback(context, ((ItemViewHolder) holder).logoregist, AppConfig.DealerInfo.getLogoUrl());
        String iconPath = points.get(position).getShowIconType();
        if (iconPath != null && !iconPath.equals("")) {
            ImageLoader.loadImage(context, ((ItemViewHolder) holder).logoregist, iconPath);
        }
        ((ItemViewHolder) holder).tvDealer.setVisibility(View.GONE);
        ((ItemViewHolder) holder).VINnotv.setVisibility(View.VISIBLE);
        ((ItemViewHolder) holder).cardetails.setVisibility(View.VISIBLE);
        ((ItemViewHolder) holder).customerLevel.setVisibility(View.VISIBLE);
        ((ItemViewHolder) holder).customerNameTv.setVisibility(View.VISIBLE);
        ((ItemViewHolder) holder).termTv.setVisibility(View.VISIBLE);
        // Branch for app id "270". VIN, customer level, effective date, customer name and term
        // each go to their own view, and VIN, date and term get a label prefix from string
        // resources. A null or empty field hides its view. For example, a term of "36" shows as
        // the term_space text followed by 36.
        if (String.valueOf(AppConfig.config.getAppSpecificId()).equals("270")) {
            ((ItemViewHolder) holder).tvDealer.setVisibility(View.VISIBLE);
            if (points.get(position).getVIN() != null && !points.get(position).getVIN().equals("")) {
                ((ItemViewHolder) holder).VINnotv.setText(context.getString(R.string.vin)+ points.get(position).getVIN());
            } else {
                ((ItemViewHolder) holder).VINnotv.setVisibility(View.GONE);
            }

            if (points.get(position).getCustomerLevel() != null && !points.get(position).getCustomerLevel().equals("")) {
                ((ItemViewHolder) holder).cardetails.setText(points.get(position).getCustomerLevel());
            } else {
                ((ItemViewHolder) holder).cardetails.setVisibility(View.GONE);
            }

            if (points.get(position).getEffectiveDate() != null && !points.get(position).getEffectiveDate().equals("")) {
                ((ItemViewHolder) holder).customerLevel.setText(context.getString(R.string.effective_date_space) + points.get(position).getEffectiveDate());
            } else {
                ((ItemViewHolder) holder).customerLevel.setVisibility(View.GONE);
            }

            if (points.get(position).getCustomerName() != null && !points.get(position).getCustomerName().equals("")) {
                ((ItemViewHolder) holder).customerNameTv.setText(points.get(position).getCustomerName());
            } else {
                ((ItemViewHolder) holder).customerNameTv.setVisibility(View.GONE);
            }

            if (points.get(position).getTerm() != null && !points.get(position).getTerm().equals("")) {
                ((ItemViewHolder) holder).termTv.setText(context.getString(R.string.term_space)+points.get(position).getTerm());
            } else {
                ((ItemViewHolder) holder).termTv.setVisibility(View.GONE);
            }
        } else if (points.get(position).getCustomerLevel() != null && points.get(position).getCustomerLevel().equalsIgnoreCase("PENDING")) {
            ((ItemViewHolder) holder).tvDealer.setVisibility(View.GONE);
            // PENDING branch: the card number goes in VINnotv, the program name in cardetails, the
            // formatted status in customerLevel, and the name with email in customerNameTv. The
            // term view is always hidden here.
            if (points.get(position).getCardNumber() != null && !points.get(position).getCardNumber().equals("")) {
                ((ItemViewHolder) holder).VINnotv.setText(points.get(position).getCardNumber());
                ((ItemViewHolder) holder).VINnotv.setTypeface(null, Typeface.BOLD);
                ((ItemViewHolder) holder).customerNameTv.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            } else {
                ((ItemViewHolder) holder).VINnotv.setVisibility(View.GONE);
            }

            if (points.get(position).getProgramName() != null && !points.get(position).getProgramName().equals("")) {
                ((ItemViewHolder) holder).cardetails.setText(points.get(position).getProgramName());
                ((ItemViewHolder) holder).cardetails.setTypeface(null, Typeface.BOLD);
                ((ItemViewHolder) holder).cardetails.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            } else {
                ((ItemViewHolder) holder).cardetails.setVisibility(View.GONE);
            }

            if (points.get(position).getCustomerLevel() != null && !points.get(position).getCustomerLevel().equals("")) {
                String status = points.get(position).getCustomerLevel();
                // Capitalizes only the first letter, so "PENDING" becomes "Pending". The non-empty
                // check above keeps substring(0, 1) in range.
                String result = status.substring(0, 1).toUpperCase() + status.substring(1).toLowerCase();
                ((ItemViewHolder) holder).customerLevel.setText(result);
                ((ItemViewHolder) holder).customerLevel.setTypeface(null, Typeface.BOLD);
                ((ItemViewHolder) holder).customerLevel.setTextColor(ContextCompat.getColor(context,R.color.color4C4C4C));
            } else {
                ((ItemViewHolder) holder).customerLevel.setVisibility(View.GONE);
            }
            // Name and email are shown only together, joined as "name - email". If either is null
            // or empty, the whole view is hidden.
            if (points.get(position).getCustomerName() != null && !points.get(position).getCustomerName().equals("") &&
                    (points.get(position).getEmail() != null && !points.get(position).getEmail().equals(""))) {
                ((ItemViewHolder) holder).customerNameTv.setText(points.get(position).getCustomerName() + " - " + points.get(position).getEmail());
                ((ItemViewHolder) holder).customerNameTv.setTypeface(null, Typeface.BOLD);
                ((ItemViewHolder) holder).customerNameTv.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            } else {
                ((ItemViewHolder) holder).customerNameTv.setVisibility(View.GONE);
            }
            ((ItemViewHolder) holder).termTv.setVisibility(View.GONE);
        } else {
            ((ItemViewHolder) holder).tvDealer.setVisibility(View.GONE);
            // Default branch: year, make and model are joined by single spaces. Only the year
            // decides whether this line is shown.
            if (points.get(position).getYear() != null && !points.get(position).getYear().equals("")) {
                ((ItemViewHolder) holder).VINnotv.setText(points.get(position).getYear() + " " + (points.get(position).getMake() != null ? points.get(position).getMake() : "") + " " + (points.get(position).getModel() != null ? points.get(position).getModel() : ""));
                ((ItemViewHolder) holder).VINnotv.setTypeface(null, Typeface.BOLD);
                ((ItemViewHolder) holder).customerNameTv.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            } else {
                ((ItemViewHolder) holder).VINnotv.setVisibility(View.GONE);
            }

            // The VIN goes into cardetails in this branch, in bold black.
            if (points.get(position).getVIN() != null && !points.get(position).getVIN().equals("")) {
                ((ItemViewHolder) holder).cardetails.setText(points.get(position).getVIN());
                ((ItemViewHolder) holder).cardetails.setTypeface(null, Typeface.BOLD);
                ((ItemViewHolder) holder).cardetails.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            } else {
                ((ItemViewHolder) holder).cardetails.setVisibility(View.GONE);
            }

            // Points are shown as the raw string from the data, with no number formatting.
            if (points.get(position).getPoints() != null && !points.get(position).getPoints().equals("")) {
                ((ItemViewHolder) holder).customerLevel.setText(points.get(position).getPoints());
                ((ItemViewHolder) holder).customerLevel.setTypeface(null, Typeface.BOLD);
                ((ItemViewHolder) holder).customerLevel.setTextColor(ContextCompat.getColor(context,R.color.color4C4C4C));
            } else {
                ((ItemViewHolder) holder).customerLevel.setVisibility(View.GONE);
            }
            // The program name fills customerNameTv here. The term view is then hidden because
            // this card has no term.
            if (points.get(position).getProgramName() != null && !points.get(position).getProgramName().equals("")) {
                ((ItemViewHolder) holder).customerNameTv.setText(points.get(position).getProgramName());
                ((ItemViewHolder) holder).customerNameTv.setTypeface(null, Typeface.BOLD);
                ((ItemViewHolder) holder).customerNameTv.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            } else {
                ((ItemViewHolder) holder).customerNameTv.setVisibility(View.GONE);
            }
            ((ItemViewHolder) holder).termTv.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Every row uses the same layout, so viewType is not consulted. attachToRoot is false
        // because RecyclerView attaches the row view itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_redeemable_points_v3, parent, false));
    }

    /**
     * Replaces the shown items with the given list.
     */
    public void updateItems(ArrayList<PointsDetailsData> list) {
        // Clears and refills the existing list object instead of swapping references, so anyone
        // holding that list sees the new rows. list must not be null, or addAll throws.
        points.clear();
        points.addAll(list);
        notifyDataSetChanged();
    }
}
