package com.cydevo.alldealership.activities.dashboardv4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.cydevo.tonybrown.R;

public class DashboardV4Activity_ViewBinding implements Unbinder {
    public DashboardV4Activity_ViewBinding(final DashboardV4Activity target, View source) {

        // These two views are only looked up and assigned, with no click handler attached.
        target.videoBackground = c_2.c(source, R.id.vv_background, "field 'videoBackground'", VideoView.class);
        target.ivToolbar = c_2.c(source, R.id.iv_toolbar, "field 'ivToolbar'", ImageView.class);
        View view;
        // Each clickable view is looked up once, cast into its field, then given a listener
        // forwarding to the handler named in the message string.
        view = c_2.b(source, R.id.tv_location, "field 'tvLocation' and method 'onClickLocationButton'");
        target.tvLocation = c_2.a(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The listener keeps a reference to target, so the handlers act on the activity that was
        // bound.
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickLocationButton(v);
            }
        });
        view = c_2.b(source, R.id.iv_ham_menu, "field 'ivHamMenu' and method 'onClickSideMenuButton'");
        target.ivHamMenu = c_2.a(view, R.id.iv_ham_menu, "field 'ivHamMenu'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickSideMenuButton(v);
            }
        });
        view = c_2.b(source, R.id.bt_login, "field 'btLogin' and method 'onClickLoginButton'");
        target.btLogin = c_2.a(view, R.id.bt_login, "field 'btLogin'", Button.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickLoginButton(v);
            }
        });
        view = c_2.b(source, R.id.bt_garage, "field 'btGarage' and method 'onClickGarageButton'");
        target.btGarage = c_2.a(view, R.id.bt_garage, "field 'btGarage'", Button.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickGarageButton(v);
            }
        });
        view = c_2.b(source, R.id.bt_browse, "field 'btBrowse' and method 'onClickBrowsButton'");
        target.btBrowse = c_2.a(view, R.id.bt_browse, "field 'btBrowse'", Button.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickBrowsButton(v);
            }
        });
        view = c_2.b(source, R.id.bt_shedule, "field 'btShedule' and method 'onClickSheduleButton'");
        target.btShedule = c_2.a(view, R.id.bt_shedule, "field 'btShedule'", Button.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickSheduleButton(v);
            }
        });

    }

    /**
     * Nothing is cleared on unbind; the fields and listeners remain in place.
     */
    @Override
    public void unbind() {
    }
}
