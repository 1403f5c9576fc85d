/*
 * Connects InventoryCarActivity's annotated fields and click handlers to the views of its inflated
 * layout. The constructor looks up each view by resource id under source, casts it to the field's
 * type and stores it directly in the target's field, which is why those fields are not private.
 * Four views also get click listeners that forward to onClickFav, onClickCall, onClickShare and
 * onClickInterested.
 */
package com.cydevo.alldealership.activities.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class InventoryCarActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required. If an id is missing from the layout or the view has another type,
     * Utils throws, and the description string such as "field 'favIv'" names what failed. The
     * activity's layout must therefore contain all of these ids when ButterKnife.bind runs.
     */
    public InventoryCarActivity_ViewBinding(final InventoryCarActivity target, View source) {
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageIv'", AppCompatImageView.class);
        // Each clickable view is looked up once as a plain View, so the same object is cast into
        // its field and also receives the listener.
        View view = Utils.findRequiredView(source, R.id.fav, "field 'favIv' and method 'onClickFav'");
        target.favIv = Utils.castView(view, R.id.fav, "field 'favIv'", AppCompatImageView.class);
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after the
        // previous one, so a fast double tap reaches onClickFav once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFav(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.engineDetailTv = Utils.findRequiredViewAsType(source, R.id.engine_detail, "field 'engineDetailTv'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationTv'", TextView.class);
        target.extColorTv = Utils.findRequiredViewAsType(source, R.id.ext_color, "field 'extColorTv'", TextView.class);
        target.intColorTv = Utils.findRequiredViewAsType(source, R.id.int_color, "field 'intColorTv'", TextView.class);
        target.salePriceTv = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'salePriceTv'", TextView.class);
        target.msrpTv = Utils.findRequiredViewAsType(source, R.id.msrp, "field 'msrpTv'", TextView.class);
        target.vinTv = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vinTv'", TextView.class);
        target.carDetailsTv = Utils.findRequiredViewAsType(source, R.id.car_details, "field 'carDetailsTv'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.call, "field 'callTv' and method 'onClickCall'");
        target.callTv = Utils.castView(view3, R.id.call, "field 'callTv'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCall(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.share, "field 'shareTv' and method 'onClickShare'");
        target.shareTv = Utils.castView(view5, R.id.share, "field 'shareTv'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.interested, "field 'interestedTv' and method 'onClickInterested'");
        target.interestedTv = Utils.castView(view7, R.id.interested, "field 'interestedTv'", TextView.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickInterested(v);
            }
        });
        // The pager is bound regardless of whether photos exist; the activity decides whether it
        // is shown.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }

    /**
     * unbind does nothing, so the target's view fields and listeners stay set after it is called.
     */
    @Override
    public void unbind() {}

}
