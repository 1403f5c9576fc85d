/*
 * Binds CCAddConnectedCar's views and click handlers when ButterKnife.bind(this) runs in its
 * onCreate. The background, toolbar, title, logo, both text inputs and their layouts become
 * fields. The submit, VIN-scan and ID-scan views get debouncing listeners that call
 * onClickSubmitBtn, onVinScan and onIdScan, so rapid repeat taps do not launch a scanner or submit
 * twice.
 */
package com.cydevo.alldealership.activities.connectedcar;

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

public class CCAddConnectedCar_ViewBinding implements Unbinder {
  public CCAddConnectedCar_ViewBinding(final CCAddConnectedCar target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'etVin'", TextInputEditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.id, "field 'etId'", TextInputEditText.class);
    target.vinLayout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vinLayout'", TextInputLayout.class);
    target.idLayout = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'idLayout'", TextInputLayout.class);
    View view;
    // submit_btn is both a field and a click source, so the same view object is stored in
    // btnSubmit and given the listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickSubmitBtn'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitBtn(v);
      }
    });
    // The scan views are looked up only to attach listeners and are not kept in any field.
    // findRequiredView still throws if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.vin_scan, "method 'onVinScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVinScan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_scan, "method 'onIdScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdScan(v);
      }
    });
  }
}
