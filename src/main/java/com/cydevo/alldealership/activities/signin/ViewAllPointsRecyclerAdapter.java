/*
 * Shows a list of PointsDetailsData records as cards in a RecyclerView, each inflated from
 * item_redeemable_points and bound to an ItemViewHolder. Holders set theme colors, the logo and
 * the redeem and resend click handlers once, when they are created. onBindViewHolder fills each
 * row's text from the record's customer level, then picks which action button shows from an
 * account status string saved in preferences. Button clicks go to the ItemClickListener2 given at
 * construction, except reset, which opens ChangePasswordActivity directly. replaceItems swaps the
 * contents of the held list in place and redraws every row.
 */
package com.cydevo.alldealership.activities.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class ViewAllPointsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null after the constructor; replaceItems clears and refills this same object, so a
     * list handed to the constructor is changed by later replacements.
     */
    private ArrayList<PointsDetailsData> data;
    private LayoutInflater inflater;
    private ItemClickListener2 listener;
    /**
     * Used for inflating, strings, preferences and starting activities; the reset click casts it
     * to Activity, so it must be one.
     */
    private Context context;


    /**
     * A null list becomes an empty one, so getItemCount returns 0 rather than throwing.
     */
    public ViewAllPointsRecyclerAdapter(Context context, ArrayList<PointsDetailsData> data, ViewAllPointsActivity listener) {
        this.context = context;
        this.data = data;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, final int position) {
        final ItemViewHolder holder = (ItemViewHolder) baseHolder;
        // Holders are recycled, so these three views are reset before each bind; without this, a
        // row hidden for one record would stay hidden for the next.
        holder.customerNameTv.setVisibility(View.GONE);
        holder.cardetails.setVisibility(View.VISIBLE);
        holder.VINnotv.setVisibility(View.VISIBLE);
        // This match is exact and case-sensitive, while the pending check below ignores case.
        // Views hidden here are made visible again at the start of each bind.
        if (data.get(position).getCustomerLevel() != null && data.get(position).getCustomerLevel().equals("Prospect")) {
            holder.cardetails.setVisibility(View.GONE);
            holder.VINnotv.setVisibility(View.GONE);
        }
        String proName;
        String details;
        if (data.get(position).getCustomerLevel() != null && data.get(position).getCustomerLevel().equalsIgnoreCase("PENDING")) {
            holder.customerNameTv.setVisibility(View.VISIBLE);
            proName = data.get(position).getCustomerName() != null ? data.get(position).getCustomerName() : "";
            details = data.get(position).getEmail() != null ? data.get(position).getEmail() : "";
            String cardno = data.get(position).getCardNumber() != null ? data.get(position).getCardNumber() : "";
            String cardProgramName = data.get(position).getProgramName() != null ? data.get(position).getProgramName() : "";
            holder.customerNameTv.setText(proName + " - " + details);
            holder.customerLevel.setText(cardno);
            holder.cardetails.setVisibility(View.GONE);
            holder.VINnotv.setText(cardProgramName);
            holder.loyaltypoints.setText(context.getString(R.string.pending));
        } else {
            // Other levels show the program name as the level, and hide the details and VIN lines
            // when make or VIN is null or empty.
            proName = data.get(position).getProgramName() != null ? data.get(position).getProgramName() : "";
            holder.customerLevel.setText(proName);

            if (data.get(position).getMake() == null || data.get(position).getMake().equals("")) {
                holder.cardetails.setVisibility(View.GONE);
            } else {
                // Details join year, make and model with single spaces, so year 2020, make "A" and
                // model "B" give "2020 A B".
                details = data.get(position).getYear() + " " + data.get(position).getMake() + " " + data.get(position).getModel();
                holder.cardetails.setText(details);
            }
            if (data.get(position).getVIN() == null || data.get(position).getVIN().equals("")) {
                holder.VINnotv.setVisibility(View.GONE);
            } else {
                holder.VINnotv.setText(data.get(position).getVIN());
            }
            holder.loyaltypoints.setText(data.get(position).getPoints());
        }

        // The config is reloaded and written to the shared AppConfig.config on every bind; its app
        // id keys the status preference.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        final int appSpecificId = AppConfig.config.getAppSpecificId();
        // Account status stored from the last registration/validation response
        String POINT_RESPONSE = (String) PreferenceStore.get(context, "POINT_RESPONSE_" + appSpecificId, null, PreferenceStore.PrefType.STRING);

        // The status is one value for the whole list, so every row shows the same buttons. Each
        // branch sets all three buttons explicitly, so recycled holders carry no button state
        // over; a null or unknown status hides them all.
        if (POINT_RESPONSE != null
                && POINT_RESPONSE.equalsIgnoreCase("success")) {
            holder.redeembtm.setVisibility(View.GONE);
            holder.resendbtm.setVisibility(View.GONE);
            holder.resetbtm.setVisibility(View.GONE);
        }
        else if("unvalidated".equalsIgnoreCase(POINT_RESPONSE))
        {
            // These messages overwrite the points text set above, so this block must run after the
            // per-record text.
            holder.loyaltypoints.setText("Email Validation Required");
            holder.redeembtm.setVisibility(View.GONE);
            holder.resendbtm.setVisibility(View.VISIBLE);
            holder.resetbtm.setVisibility(View.GONE);
        }
        else if("change".equalsIgnoreCase(POINT_RESPONSE))
        {
            holder.loyaltypoints.setText("Password Reset Required ");
            holder.redeembtm.setVisibility(View.GONE);
            holder.resendbtm.setVisibility(View.GONE);
            holder.resetbtm.setVisibility(View.VISIBLE);

        }
        else if("error".equalsIgnoreCase(POINT_RESPONSE)) {
            holder.loyaltypoints.setText("Technical Issue: please contact technical support");
            holder.redeembtm.setVisibility(View.GONE);
            holder.resendbtm.setVisibility(View.GONE);
            holder.resetbtm.setVisibility(View.GONE);

        }
        else
        {
            holder.redeembtm.setVisibility(View.GONE);
            holder.resendbtm.setVisibility(View.GONE);
            holder.resetbtm.setVisibility(View.GONE);
        }



        // Set on every bind, replacing the previous listener; it opens ChangePasswordActivity and
        // finishes the hosting activity.
        holder.resetbtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChangePasswordActivity.class);

                context.startActivity(intent);

                ((Activity) context).finish();
            }
        });



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        return new ViewAllPointsRecyclerAdapter.ItemViewHolder(inflater.inflate(R.layout.item_redeemable_points, parent, false));
    }

    /**
     * Clearing first means that passing the adapter's own list ends with an empty list, and a null
     * argument throws from addAll after the old rows are already gone.
     */
    public void replaceItems(ArrayList<PointsDetailsData> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Not static, so click handlers and setup read the adapter's context, listener and data
     * directly.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_theme_image)
        AppCompatImageView bgThemeImage;
        @BindView(R.id.car_details)
        TextView cardetails;
        @BindView(R.id.VIN_no_tv)
        TextView VINnotv;
        @BindView(R.id.loyalty_points)
        TextView loyaltypoints;
        @BindView(R.id.cust_lvl_tv)
        TextView customerLevel;
        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;
        @BindView(R.id.redeem_btm)
        TextView redeembtm;
        @BindView(R.id.resend_btm)
        TextView resendbtm;
        @BindView(R.id.reset_btm)
        TextView resetbtm;
        @BindView(R.id.logo_regist)
        AppCompatImageView logoregist;
        @BindView(R.id.bg_theme_image_dark)
        AppCompatImageView bgThemeImageDark;


        public ItemViewHolder(final View itemView) {
            super(itemView);
            // Must run before any field is used; it fills every @BindView field through the
            // generated binding.
            ButterKnife.bind(ItemViewHolder.this, itemView);
            // The theme is read once per holder, so a theme change reaches only holders created
            // afterwards. Dark mode shows the dark background with white text; light mode shows
            // the other image with black text.
            AppConfig.config = ConfigLoader.loadAppSpecificData(context);
            if (AppConfig.config.isDarkTheme()) {
                bgThemeImageDark.setVisibility(View.VISIBLE);
                bgThemeImage.setVisibility(View.GONE);


                cardetails.setTextColor(Color.parseColor("#FFFFFF"));
                VINnotv.setTextColor(Color.parseColor("#FFFFFF"));
                customerLevel.setTextColor(Color.parseColor("#FFFFFF"));
                customerNameTv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                bgThemeImageDark.setVisibility(View.GONE);
                bgThemeImage.setVisibility(View.VISIBLE);
                cardetails.setTextColor(Color.parseColor("#000000"));
                VINnotv.setTextColor(Color.parseColor("#000000"));
                customerLevel.setTextColor(Color.parseColor("#000000"));
                customerNameTv.setTextColor(Color.parseColor("#000000"));

            }

            loadLogo();


            redeembtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The final argument 1 is passed to the listener unchanged, and getAdapterPosition()
                        // supplies the position at click time.
                        listener.onPositionEvent(v, getAdapterPosition(), 1);
                    }
                }
            });

            // The NO_POSITION check skips clicks on a row that has no position, such as one being
            // removed, so data.get is never called with -1. The listener gets the whole row view,
            // not the button.
            resendbtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onViewAction(itemView, position, data.get(position));
                        }
                    }
                }
            });

        }

        /**
         * Shows the dealer's logo URL in the row, with ImageLoader handling the fallback.
         */
        private void loadLogo() {
            ImageLoader.showImageWithFallback(context, logoregist, AppConfig.DealerInfo.getLogoUrl());
        }

    }
}
