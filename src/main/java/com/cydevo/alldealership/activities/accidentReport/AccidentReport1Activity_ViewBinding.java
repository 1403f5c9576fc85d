/*
 * Wires the accident-report form's views into an AccidentReport1Activity. Each view is looked up
 * by resource id in the source view tree and assigned to a field of the target. The make, model,
 * year and next views also get click listeners that forward to the activity's handler methods. All
 * of this runs in the constructor, so the target's fields are filled and its handlers are live as
 * soon as the binding object exists.
 */
package com.cydevo.alldealership.activities.accidentReport;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class AccidentReport1Activity_ViewBinding implements Unbinder {
  /**
   * Each lookup's string argument names the target field, and for clickable views the handler too.
   * source must be the inflated layout that holds every id used below.
   */
  public AccidentReport1Activity_ViewBinding(final AccidentReport1Activity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
    target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.addDocBtn = Utils.findRequiredViewAsType(source, R.id.add_doc_btn, "field 'addDocBtn'", Button.class);
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.first_name_layout, "field 'firstNameLayout'", TextInputLayout.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.last_name_layout, "field 'lastNameLayout'", TextInputLayout.class);
    target.vinLayout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vinLayout'", TextInputLayout.class);
    // One local is reused for every view that needs both a field and a listener, so each listener
    // is attached to the same object that was just stored in the field.
    View view;
    // findRequiredView throws when the id is absent, so a layout without make_layout fails here at
    // bind time rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.make_layout, "field 'makeLayout' and method 'onClickMakeBtn'");
    target.makeLayout = Utils.castView(view, R.id.make_layout, "field 'makeLayout'", TextInputLayout.class);
    // Debouncing listeners drop rapid repeat taps, so a quick double tap on the make layout
    // reaches onClickMakeBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMakeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_layout, "field 'modelLayout' and method 'onClickModelBtn'");
    target.modelLayout = Utils.castView(view, R.id.model_layout, "field 'modelLayout'", TextInputLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModelBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_layout, "field 'yearLayout' and method 'onClickYearBtn'");
    target.yearLayout = Utils.castView(view, R.id.year_layout, "field 'yearLayout'", TextInputLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYearBtn(v);
      }
    });
    target.purchasingDealershipLayout = Utils.findRequiredViewAsType(source, R.id.purchasing_dealership_layout, "field 'purchasingDealershipLayout'", TextInputLayout.class);
    target.notesLayout = Utils.findRequiredViewAsType(source, R.id.notes_layout, "field 'notesLayout'", TextInputLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextInputEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextInputEditText.class);
    target.vin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vin'", TextInputEditText.class);
    // The make field and its surrounding layout both call onClickMakeBtn, so a tap on either the
    // text or its outline reaches the same handler; model and year below follow the same pairing.
    view = Utils.findRequiredView(source, R.id.make, "field 'make' and method 'onClickMakeBtn'");
    target.make = Utils.castView(view, R.id.make, "field 'make'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMakeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model, "field 'model' and method 'onClickModelBtn'");
    target.model = Utils.castView(view, R.id.model, "field 'model'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModelBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClickYearBtn'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYearBtn(v);
      }
    });
    // purchasingDealership and notes are bound as plain fields with no listener, so they behave as
    // ordinary text inputs.
    target.purchasingDealership = Utils.findRequiredViewAsType(source, R.id.purchasing_dealership, "field 'purchasingDealership'", TextInputEditText.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextInputEditText.class);
    // The next button is the only view in this binding that reaches onClickNextBtn.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickNextBtn'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextBtn(v);
      }
    });
  }
}
