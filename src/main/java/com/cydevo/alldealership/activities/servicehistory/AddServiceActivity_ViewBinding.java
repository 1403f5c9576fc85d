/*
 * Assigns AddServiceActivity's four view fields from the inflated layout by resource id.
 * ButterKnife.bind(this) in its onCreate triggers this. Each field name here must match the
 * activity's field, and each lookup carries a label naming that field.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class AddServiceActivity_ViewBinding implements Unbinder {
    public AddServiceActivity_ViewBinding(AddServiceActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editServiceText = Utils.findRequiredViewAsType(source, R.id.edit_service_text, "field 'editServiceText'", EditText.class);
        target.editMillageText = Utils.findRequiredViewAsType(source, R.id.edit_millage_text, "field 'editMillageText'", EditText.class);
        target.editDescriptionText = Utils.findRequiredViewAsType(source, R.id.edit_description_text, "field 'editDescriptionText'", EditText.class);
    }
}
