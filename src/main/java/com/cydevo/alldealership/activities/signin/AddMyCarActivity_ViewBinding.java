/*
 * Binds AddMyCarActivity's views by id and routes clicks to the matching activity methods. Clicks
 * on the make, model and year fields and on the scan and submit buttons are routed this way. Every
 * lookup is required, so a missing id or a view of the wrong type fails at bind time in the
 * activity's onCreate, not on first use.
 */
package com.cydevo.alldealership.activities.signin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cydevo.tonybrown.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddMyCarActivity_ViewBinding implements Unbinder {
  public AddMyCarActivity_ViewBinding(final AddMyCarActivity target, View source) {
    View view;
    // Views that take no click are looked up and cast in a single call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.vin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vin'", TextInputEditText.class);
    target.vinLayout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vinLayout'", TextInputLayout.class);
    // Make, model and year are edit fields that act as buttons. The same found view is both stored
    // in the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.make, "field 'make' and method 'onClickMakeBtn'");
    target.make = Utils.castView(view, R.id.make, "field 'make'", TextInputEditText.class);
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMakeBtn(p0);
      }
    });
    target.makeLayout = Utils.findRequiredViewAsType(source, R.id.make_layout, "field 'makeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.model, "field 'model' and method 'onClickModelBtn'");
    target.model = Utils.castView(view, R.id.model, "field 'model'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModelBtn(p0);
      }
    });
    target.modelLayout = Utils.findRequiredViewAsType(source, R.id.model_layout, "field 'modelLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClickYearBtn'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYearBtn(p0);
      }
    });
    target.yearLayout = Utils.findRequiredViewAsType(source, R.id.year_layout, "field 'yearLayout'", TextInputLayout.class);
    // The scan button opens the scanner, and its text comes back through onActivityResult under
    // the scanner request code.
    view = Utils.findRequiredView(source, R.id.scan_btn, "field 'btnScan' and method 'onClickScanBtn'");
    target.btnScan = Utils.castView(view, R.id.scan_btn, "field 'btnScan'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanBtn(p0);
      }
    });
    // Submit runs the whole validate, duplicate-check and save path in onClickSubmitBtn.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickSubmitBtn'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitBtn(p0);
      }
    });
  }
}
