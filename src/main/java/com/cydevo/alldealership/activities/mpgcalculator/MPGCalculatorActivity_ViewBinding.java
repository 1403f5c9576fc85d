/*
 * Wires MPGCalculatorActivity's annotated fields to views in mpg_calculator_activity and routes
 * taps on the Calculate button to onClickCalculate.
 */
package com.cydevo.alldealership.activities.mpgcalculator;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.tonybrown.R;

public class MPGCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Assigns nine fields and one click listener; each lookup throws an IllegalStateException naming
   * the quoted field if its view is missing or of another class, so the layout must hold every id
   * used here.
   */
  public MPGCalculatorActivity_ViewBinding(final MPGCalculatorActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etMiles = Utils.findRequiredViewAsType(source, R.id.miles, "field 'etMiles'", TextInputEditText.class);
    target.milesLayout = Utils.findRequiredViewAsType(source, R.id.miles_layout, "field 'milesLayout'", TextInputLayout.class);
    target.etGallons = Utils.findRequiredViewAsType(source, R.id.gallons, "field 'etGallons'", TextInputEditText.class);
    target.gallonsLayout = Utils.findRequiredViewAsType(source, R.id.gallons_layout, "field 'gallonsLayout'", TextInputLayout.class);
    // The Calculate button is found once as a View, then cast for calculateBtn and given the
    // listener, so both refer to the same object.
    View view = Utils.findRequiredView(source, R.id.calculate_btn, "field 'calculateBtn' and method 'onClickCalculate'");
    target.calculateBtn = Utils.castView(view, R.id.calculate_btn, "field 'calculateBtn'", Button.class);
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, so a quick double tap calculates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalculate(p0);
      }
    });
    // tvResult, which readPositive and the text watchers clear, is assigned here as well.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }
}
