/*
 * Wires DashboardV4Activity to its layout through ButterKnife. The constructor looks up each bound
 * view in the source view by id and stores it in the matching package-visible field of the
 * activity. For the location label, the side-menu icon and the four buttons, it also attaches a
 * click listener that calls the activity's annotated handler. Lookup order does not matter, since
 * each id is resolved independently.
 */
package com.cydevo.alldealership.activities.dashboardv4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class DashboardV4Activity_ViewBinding implements Unbinder {
    public DashboardV4Activity_ViewBinding(final DashboardV4Activity target, View source) {

        // findRequiredViewAsType fails with an error naming the given field description if the id
        // is missing or the view has a different type.
        target.videoBackground = Utils.findRequiredViewAsType(source, R.id.vv_background, "field 'videoBackground'", VideoView.class);
        target.ivToolbar = Utils.findRequiredViewAsType(source, R.id.iv_toolbar, "field 'ivToolbar'", ImageView.class);
        // One variable is reused: each clickable view is found once, cast for the field, and then
        // receives its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClickLocationButton'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // finished being handled, so a double tap opens the target only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLocationButton(v);
            }
        });
        // The side-menu icon triggers showSideMenu through onClickSideMenuButton.
        view = Utils.findRequiredView(source, R.id.iv_ham_menu, "field 'ivHamMenu' and method 'onClickSideMenuButton'");
        target.ivHamMenu = Utils.castView(view, R.id.iv_ham_menu, "field 'ivHamMenu'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSideMenuButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClickLoginButton'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoginButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_garage, "field 'btGarage' and method 'onClickGarageButton'");
        target.btGarage = Utils.castView(view, R.id.bt_garage, "field 'btGarage'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGarageButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_browse, "field 'btBrowse' and method 'onClickBrowsButton'");
        target.btBrowse = Utils.castView(view, R.id.bt_browse, "field 'btBrowse'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrowsButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_shedule, "field 'btShedule' and method 'onClickSheduleButton'");
        target.btShedule = Utils.castView(view, R.id.bt_shedule, "field 'btShedule'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSheduleButton(v);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
