/*
 * Shows the signature menu screen: a toolbar with an up arrow, a background image, and a
 * single-column list of menu entries read through ConfigLoader. onCreate inflates the layout and
 * binds the views, then calls loadData, which sets the title, loads the background and builds the
 * list. The empty and error buttons run loadData again. Selecting an entry reaches onViewAction
 * through the adapter and is passed on to onItemClicked. The context field must be assigned before
 * loadData, because every loader call reads it.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.MenuMainResponse;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.ArrayList;

public class SignatureMenuActivity extends BaseActivity implements ItemClickListener {

    @BindView
    Toolbar toolbar;
    @BindView
    TextView tvToolbarTitle;
    @BindView
    AppCompatImageView ivBackground;

    @BindView
    MultiStateView multiStateView;
    @BindView
    TextView tvEmpty;
    @BindView
    TextView tvError;
    @BindView
    Button btnEmpty;
    @BindView
    Button btnError;
    @BindView
    RecyclerView recyclerView;

    private Context context;

    /**
     * Replaced by the list from the menu configuration on each successful load; left unchanged
     * when loading fails.
     */
    private ArrayList<ItemData> menuItems;

    private SignatureMenuRecyclerAdapter adapter;
    private GridLayoutManager layoutManager;

    private void loadData(){
        setToolbarTitle();
        loadBackground();
        loadMenuItems();
    }

    private void loadMenuItems(){
        // A null result leads only to a long toast with the JSON-format error text, and the list
        // and adapter are left as they were.
        MenuMainResponse menuMainResponse = ConfigLoader.loadMenuMain(context);

        if(menuMainResponse != null){
            Log.d("ok", "Valid Side Main Response List ");
            menuItems = menuMainResponse.getMenuItemList();
            showMenuItems();
        }else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }
    }

    private void loadBackground(){
        // The background always uses the local image named "Background.png", whatever the loaded
        // menu contains.
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void showMenuItems(){
        if(ListUtils.isNotEmpty(menuItems)){
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is created on every reload, so a retry rebuilds the list from the
            // freshly loaded entries.
            adapter = new SignatureMenuRecyclerAdapter(context, menuItems, this);
            recyclerView.setAdapter(adapter);
            // A span count of 1 turns the grid into a plain vertical list with one entry per row.
            layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            multiStateView.setViewState(0);
        }else{
            // When ListUtils.isNotEmpty rejects the list, only the RecyclerView is hidden, and the
            // multi-state view keeps its current state.
            recyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void onClickEmptyBtn(View view){
        // Bound to both the empty and the error button, so either one repeats the whole load,
        // including the title and the background.
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature_menu_activity);
        context = this;
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflated.
        ButterKnife.bind(this);

        // getSupportActionBar returns a bar only after setSupportActionBar, so the up-arrow setup
        // must come after this call; the built-in title is hidden in favour of tvToolbarTitle.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            // The toolbar's up arrow reports android.R.id.home, and here it behaves like the back
            // button.
            case android.R.id.home:{
                onBackPressed();
                return true;
            }
            default:{
                return super.onOptionsItemSelected(item);
            }
        }
    }

    private void setToolbarTitle(){
        tvToolbarTitle.setText(getString(R.string.options));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passed to the superclass is the one that g_2.b returns for newBase, not
        // newBase itself.
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    public void onViewAction(View view, int position, Object object) {
        // SignatureMenuRecyclerAdapter always passes the ItemData of the tapped row as the object,
        // so this cast matches.
        ItemData item = (ItemData) object;
        onItemClicked(context,item,position);
    }
}
