/*
 * Connects each bound field of ViewAllPointsActivity to its view in the given root view. Every
 * lookup is a required lookup, so a missing id or wrong view type fails during binding instead of
 * later when the field is used.
 */
package com.cydevo.alldealership.activities.signin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

/**
 *
 *  Binds the views of ViewAllPointsActivity
 *
 */
public class ViewAllPointsActivity_ViewBinding implements Unbinder {

    /**
     * constructor method for to bind the activity's views
     * @param target activity whose fields are bound
     * @param source root view to look the views up in
     */
    public ViewAllPointsActivity_ViewBinding(ViewAllPointsActivity target, View source) {
      // Each lookup finds the view by id and casts it to the given class. The string argument only
      // names the field in the failure message, so the order of these assignments does not matter.
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
        target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
        target.recyclerView=Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.totalPoints=Utils.findRequiredViewAsType(source, R.id.total_points, "field 'totalPoints'", TextView.class);
        target.totalPointsDark=Utils.findRequiredViewAsType(source, R.id.total_points_dark, "field 'totalPointsDark'", TextView.class);
    }

    /**
     * This unbind is empty. It neither clears the fields nor guards against a second call, so the
     * activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {

    }

}
