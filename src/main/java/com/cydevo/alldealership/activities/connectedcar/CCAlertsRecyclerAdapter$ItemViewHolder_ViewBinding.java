/*
 * Finds the four views of one alert row in the row's layout and assigns them to the holder's
 * fields. It throws if any id is missing or the view has the wrong type. The adapter writes text
 * and the icon into these fields on every bind, so all four must be found here.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class CCAlertsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  public CCAlertsRecyclerAdapter$ItemViewHolder_ViewBinding(CCAlertsRecyclerAdapter.ItemViewHolder target, View source) {
    target.alertTitle = Utils.findRequiredViewAsType(source, R.id.alert_title, "field 'alertTitle'", TextView.class);
    target.alertDate = Utils.findRequiredViewAsType(source, R.id.alert_date, "field 'alertDate'", TextView.class);
    target.alertLabel = Utils.findRequiredViewAsType(source, R.id.alert_label, "field 'alertLabel'", TextView.class);
    target.warningIcon = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'warningIcon'", AppCompatImageView.class);
  }

}
