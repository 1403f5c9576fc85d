/*
 * Runs the fourth-style dealership home screen: a row of buttons, a location label and a side-menu
 * popup. Each button builds a fixed ItemData and hands it to onItemClicked from BaseActivity.
 * refreshViews runs on both create and resume. It rebuilds the side-menu list from the left-menu
 * config and switches between the login and garage buttons depending on whether CarStorage holds
 * any cars. The popup Dialog is created once and reused. Picking a row in it dismisses the popup
 * and routes the row's ItemData through the same onItemClicked path as the buttons.
 */
package com.cydevo.alldealership.activities.dashboardv4;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

import f.a.a.a.g_2;

public class DashboardV4Activity extends BaseActivity implements ItemClickListener2 {

    /**
     * Set to this activity in onCreate before ButterKnife binds or refreshViews runs, so every
     * handler and helper below can use it.
     */
    private Context context;
    private ArrayList<ItemData> menuItems;
    @BindView(R.id.vv_background)
    VideoView videoBackground;
    @BindView(R.id.iv_toolbar)
    ImageView ivToolbar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_ham_menu)
    ImageView ivHamMenu;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.bt_garage)
    Button btGarage;
    @BindView(R.id.bt_browse)
    Button btBrowse;
    @BindView(R.id.bt_shedule)
    Button btShedule;
    /**
     * Written by loadSideMenuItems and read by showSideMenu; true when the config has a MY PROFILE
     * section but no cars are saved.
     */
    private boolean showLoginButton = false;

    private GridLayoutManager sideMenuLayoutManager;
    /**
     * Created anew on each showSideMenu call against the freshly inflated popup recycler.
     */
    DashboardV4SideMenuRecyclerAdapter sideMenuAdapter;
    /**
     * The same list object is kept for the activity's life: loadSideMenuItems clears and refills
     * it, and it is handed directly to the adapter.
     */
    private ArrayList<ItemData> sideMenuItems;
    private ArrayList<ItemData> dealershipItems;
    private ArrayList<CarDetailsData> garageCars;
    RecyclerView popupRecycler;
    /**
     * Created lazily in refreshViews, so it exists before any click can reach showSideMenu or
     * onViewAction.
     */
    Dialog dialog;

    @OnClick(R.id.tv_location)
    public void onClickLocationButton(View button) {
        // Type "preferredmenu", url "MenuPreferredDealer" and tag 9 mark this as the
        // preferred-dealer entry; title and subtitle stay empty.
        ItemData currentItem = new ItemData();
        currentItem.setType("preferredmenu");
        currentItem.setTitle("");
        currentItem.setSubTitla("");
        currentItem.setTag(9);
        currentItem.setDisplay("");
        currentItem.setUrl("MenuPreferredDealer");
        currentItem.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, currentItem, 0);
    }

    @OnClick(R.id.bt_login)
    public void onClickLoginButton(View button) {
        // Only tag 64 is set here; type, display and url are left at whatever ItemData holds by
        // default.
        ItemData currentItem = new ItemData();
        currentItem.setTitle("");
        currentItem.setSubTitla("");
        currentItem.setTag(64);
        currentItem.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, currentItem, 0);
    }

    @OnClick(R.id.bt_garage)
    public void onClickGarageButton(View button) {
        // Shares tag 13 with the browse button, but sets no type or url, whereas browse sets
        // "menu" and "Menu_Inventory".
        ItemData currentItem = new ItemData();
        currentItem.setTitle("");
        currentItem.setSubTitla("");
        currentItem.setTag(13);
        currentItem.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, currentItem, 0);
    }

    @OnClick(R.id.bt_browse)
    public void onClickBrowsButton(View button) {
        ItemData currentItem = new ItemData();
        currentItem.setType("menu");
        currentItem.setTitle("");
        currentItem.setSubTitla("");
        currentItem.setTag(13);
        currentItem.setDisplay("");
        currentItem.setUrl("Menu_Inventory");
        currentItem.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, currentItem, 0);
    }

    @OnClick(R.id.bt_shedule)
    public void onClickSheduleButton(View button) {
        // Tag 12 with url "Menu_ServiceDepartment" and type "menu" selects the service department
        // screen.
        ItemData currentItem = new ItemData();
        currentItem.setType("menu");
        currentItem.setTitle("");
        currentItem.setSubTitla("");
        currentItem.setTag(12);
        currentItem.setDisplay("");
        currentItem.setUrl("Menu_ServiceDepartment");
        currentItem.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, currentItem, 0);
    }

    @OnClick(R.id.iv_ham_menu)
    public void onClickSideMenuButton(View button) {
        showSideMenu();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming context is passed through g_2.b, and the base class attaches whatever that
        // call returns.
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_v4_activity);
        context = this;
        ButterKnife.bind(this);
        // The three lists must exist before refreshViews, because loadSideMenuItems starts by
        // clearing them.
        menuItems = new ArrayList<>();
        sideMenuItems = new ArrayList<>();
        dealershipItems = new ArrayList<>();
        refreshViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running the refresh on resume picks up cars or a location saved on another screen
        // while this one was in the background.
        refreshViews();
    }
    @Override
    public void onPositionEvent (View view, int position, int itemType) {

    }
    /**
     * Rebuilds the side menu each time but creates the Dialog only once, so the popup that is
     * shown is the same one that is dismissed.
     */
    private void refreshViews() {
        initDefaults();
        loadSideMenuItems();
        if (dialog == null) {
            dialog = new Dialog(context);
        }
        garageCars = CarStorage.getCars(context);
        // With one or more saved cars, the garage button replaces the login button; an empty or
        // missing list shows login instead.
        if (ListUtils.isNotEmpty(garageCars)) {
            btLogin.setVisibility(View.GONE);
            btGarage.setVisibility(View.VISIBLE);
        } else {
            btLogin.setVisibility(View.VISIBLE);
            btGarage.setVisibility(View.GONE);
        }

        String location = (String) PreferenceStore.get(context, "SELECTED_LOCATION", null, PreferenceStore.PrefType.STRING);
        // With no stored location, the label keeps its previous text; otherwise it reads as the
        // current-location string followed directly by the saved value.
        if (location != null) {
            tvLocation.setText(getString(R.string.current_location_space) + location);
        }
    }

    private void initDefaults() {
    }

    private void showSideMenu() {
        // An empty side-menu list, for example after the config failed to load, means the popup is
        // not shown at all.
        if (sideMenuItems == null || sideMenuItems.size() == 0) {

        } else {
            // The content view is set again on every opening, so the recycler, close icons and
            // login button below are new views each time, and their listeners must be attached
            // again.
            dialog.setContentView(R.layout.popup_side_menu_v4);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupRecycler = dialog.findViewById(R.id.popup_recycler);
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            ImageView ivCancel = dialog.findViewById(R.id.iv_cancel);
            // This local shadows the dashboard's btLogin field; it refers to the login button
            // inside the popup layout.
            Button btLogin = dialog.findViewById(R.id.bt_login);
            if (showLoginButton) {
                btLogin.setVisibility(View.VISIBLE);
            } else {
                btLogin.setVisibility(View.GONE);
            }
            popupRecycler.setNestedScrollingEnabled(false);
            popupRecycler.setVisibility(View.VISIBLE);
            sideMenuAdapter = new DashboardV4SideMenuRecyclerAdapter(context, sideMenuItems, DashboardV4Activity.this);
            popupRecycler.setAdapter(sideMenuAdapter);
            // A grid with a span of 1 lays the rows out as a single vertical column.
            sideMenuLayoutManager = new GridLayoutManager((context), 1, LinearLayoutManager.VERTICAL, false);
            popupRecycler.setLayoutManager(sideMenuLayoutManager);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = null;
                    // Display versions "v3", "v3ag" and "v4" open SignInV3Activity; any other
                    // value, including null, opens SignInActivity.
                    if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag") || AppConfig.config.getAppDisplayVersion().equals("v4"))) {
                        intent = new Intent(context, SignInV3Activity.class);
                    } else {
                        intent = new Intent(context, SignInActivity.class);
                    }
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            // A transparent window background lets the popup layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        }
    }

    private void loadSideMenuItems() {
        // Clearing first keeps entries from the previous refresh from being listed twice.
        sideMenuItems.clear();
        dealershipItems.clear();
        menuItems.clear();
        // Only sections titled MY PROFILE or DEALERSHIP, matched without regard to case, are used;
        // others are skipped. For example, with a profile section of 2 entries and a dealership
        // section of 3, the list holds 7 rows if cars are saved (label, 2, label, 3). Without
        // saved cars it holds 4 rows and the popup shows its login button.
        ItemData itemData = ConfigLoader.loadMenuLeft(context);
        if (itemData != null) {
            menuItems = itemData.getItemList();
            // The label items carry a title but no subtitle, which makes the adapter draw them as
            // headers.
            ItemData profileLabelItem = new ItemData();
            ItemData dealerShipLabelItem = new ItemData();
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).getTitle(context).equalsIgnoreCase("MY PROFILE")) {
                    // Profile entries are listed only when cars are saved; otherwise the login button is shown
                    garageCars = CarStorage.getCars(context);
                    if (ListUtils.isNotEmpty(garageCars)) {
                        showLoginButton = false;
                        profileLabelItem.setTitle(menuItems.get(i).getTitle(context));
                        sideMenuItems.add(profileLabelItem);
                        sideMenuItems.addAll(menuItems.get(i).getItemList());
                    } else {
                        showLoginButton = true;
                    }
                } else if (menuItems.get(i).getTitle(context).equalsIgnoreCase("DEALERSHIP")) {
                    dealerShipLabelItem.setTitle(menuItems.get(i).getTitle(context));
                    dealershipItems.add(dealerShipLabelItem);
                    dealershipItems.addAll(menuItems.get(i).getItemList());
                    sideMenuItems.addAll(dealershipItems);
                }
            }
        } else {
            // On a config that cannot be loaded, the lists stay empty, so the side-menu button
            // does nothing.
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewAction(View view, int position, Object itemData) {
        // The popup is closed before the click is routed, so whatever onItemClicked opens is not
        // covered by it.
        dialog.dismiss();
        onItemClicked(context, (ItemData) itemData, position);
    }
}
