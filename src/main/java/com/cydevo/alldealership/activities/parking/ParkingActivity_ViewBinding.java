/*
 * Connects a ParkingActivity instance to its layout: the constructor finds each view in source by
 * id, stores it in the target's matching field, and for the six clickable views (set-location,
 * image, delete-image, show/hide, delete and submit) installs a listener that forwards the click
 * to the target's handler method. All lookups run once, eagerly, in field order, so every bound
 * field is filled as soon as this object exists, and source must already hold the inflated layout.
 */
package com.cydevo.alldealership.activities.parking;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class ParkingActivity_ViewBinding implements Unbinder {
  /**
   * Each required lookup throws if its id is absent from source, and the quoted string names the
   * field and method in that error, so a layout id that no longer matches fails at bind time
   * instead of leaving a null field.
   */
  public ParkingActivity_ViewBinding(final ParkingActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Stored as a plain View with no cast, so any view class in the layout satisfies this field.
    target.setLocationLayout = Utils.findRequiredView(source, R.id.set_location_layout, "field 'setLocationLayout'");
    View view;
    // view is reused for every clickable entry: found once, cast into the field, then given its
    // listener, so the field and the click handler refer to the same widget.
    view = Utils.findRequiredView(source, R.id.set_location_btn, "field 'btnSetLocation' and method 'onClickSetLocationBtn'");
    // castView fails if the found view is not a Button, the same type check findRequiredViewAsType
    // performs in one step for fields with no click handler.
    target.btnSetLocation = Utils.castView(view, R.id.set_location_btn, "field 'btnSetLocation'", Button.class);
    // The debouncing listener drops a second click that arrives before the first has finished
    // being dispatched, so a fast double tap calls onClickSetLocationBtn once; each listener below
    // behaves the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetLocationBtn(v);
      }
    });
    target.transparentLayer = Utils.findRequiredView(source, R.id.transparent_layer, "field 'transparentLayer'");
    target.parkingLocationLayout = Utils.findRequiredView(source, R.id.parking_location_layout, "field 'parkingLocationLayout'");
    target.tvSelectedAddress = Utils.findRequiredViewAsType(source, R.id.selected_address, "field 'tvSelectedAddress'", TextView.class);
    target.cardView = Utils.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.parkingDetailsLayout = Utils.findRequiredView(source, R.id.parking_details_layout, "field 'parkingDetailsLayout'");
    target.ivFullImage = Utils.findRequiredViewAsType(source, R.id.full_image, "field 'ivFullImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = Utils.castView(view, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_image, "field 'btnDeleteImage' and method 'onClickDeleteImage'");
    target.btnDeleteImage = Utils.castView(view, R.id.delete_image, "field 'btnDeleteImage'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteImage(v);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.text, "field 'etText'", EditText.class);
    target.buttonLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
    view = Utils.findRequiredView(source, R.id.show_hide_btn, "field 'btnShowHideLayout' and method 'onClickShowHideBtn'");
    target.btnShowHideLayout = Utils.castView(view, R.id.show_hide_btn, "field 'btnShowHideLayout'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowHideBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'btnDeleteAddress' and method 'onClickDeleteBtn'");
    target.btnDeleteAddress = Utils.castView(view, R.id.delete_btn, "field 'btnDeleteAddress'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmitAddress' and method 'onClickSubmitBtn'");
    target.btnSubmitAddress = Utils.castView(view, R.id.submit_btn, "field 'btnSubmitAddress'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitBtn(v);
      }
    });
  }
}
