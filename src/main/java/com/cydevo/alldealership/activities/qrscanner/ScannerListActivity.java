/*
 * Lists the scanned codes saved as favourites. onCreate sets up the toolbar, title and background.
 * onStart reloads the list from FavouritesStore every time the screen becomes visible, so changes
 * made in the scanner or web screens show on return. MultiStateView switches between the list, an
 * empty message with a button that opens the scanner, and an error message with a retry button
 * that runs the same load.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.FavouritesStore;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.ArrayList;

public class ScannerListActivity extends AppCompatActivity
{

   @BindView Toolbar toolbar;
   @BindView TextView tvToolbarTitle;
   @BindView AppCompatImageView ivBackground;
   @BindView MultiStateView multiStateView;
   @BindView TextView tvEmpty;
   @BindView TextView tvError;
   @BindView Button btnEmpty;
   @BindView Button btnError;
   @BindView RecyclerView recyclerView;

   private ScannerListRecyclerAdapter adapter;
   private Context context;
   private String title;

   @Override protected void attachBaseContext(Context newBase)
   {
      super.attachBaseContext(g_2.b(newBase));
   }

   @Override protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.scanner_list_activity);
      context = this;
      ButterKnife.bind(this);

      //toolbar
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

      if (getIntent() != null && getIntent().getExtras() != null)
      {
         title = getIntent().getExtras().getString("title", null);
      }
      initViews();
   }

   private void initViews()
   {
      setToolbarTitle();
      loadBackground();
   }

   private void loadBackground()
   {
      ImageLoader.loadImage(context, ivBackground, "Background.png");
   }

   private void setToolbarTitle()
   {
      // Falls back to the favourites string when no title extra was given.
      tvToolbarTitle.setText(title == null ? getString(R.string.qr_favourites) : title);
   }

   @OnClick public void onClickErrorBtn(View v)
   {
      loadScannerList();
   }

   /**
    * Sets state 3 before reading the store. It then sets 0 when items exist, 2 through showState
    * when ListUtils reports no items, and 4 if anything throws.
    */
   private void loadScannerList()
   {
      try
      {
         multiStateView.setViewState(3);
         ArrayList< ScannerData > items = FavouritesStore.getFavourites(context);
         if (ListUtils.isNotEmpty(items))
         {

            // The adapter and layout manager are set up on the first load that finds items. Later
            // loads replace the adapter's contents through updateItems, so the RecyclerView keeps
            // one adapter.
            if (adapter == null)
            {
               adapter = new ScannerListRecyclerAdapter(context, items);
               recyclerView.setAdapter(adapter);
               recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else
            {
               adapter.updateItems(items);
            }

            Log.d("ok", "Done " + adapter.getItemCount());
            multiStateView.setViewState(0);

         } else
         {
            showState(2);
         }
      } catch (Exception ex)
      {
         ex.printStackTrace();
         showState(4);
      }
   }

   /**
    * The SOURCE value is not one of the three that ScannerActivity returns results for, so scans
    * started here open in the web screen. This list closes and is rebuilt by onStart when it is
    * reopened.
    */
   @OnClick public void onClickEmptyBtn(View v)
   {
      Intent intent = new Intent(context, ScannerActivity.class);
      intent.putExtra("title", getString(R.string.qr_scanner));
      intent.putExtra("SOURCE", "scannerlist");
      startActivity(intent);
      finish();
   }

   @Override public boolean onOptionsItemSelected(MenuItem item)
   {
      switch (item.getItemId())
      {
         case android.R.id.home:
            onBackPressed();
            return true;
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Public because the adapter calls showState(2) after the last item is deleted. Only 1, 2 and 4
    * change anything: 2 and 4 each pair a message with its button, while 1 sets the error text
    * view with null text.
    */
   public void showState(int viewState)
   {
      if (viewState == 2)
      {
         AppUtils.setViewStateWithButton(multiStateView, viewState, tvEmpty, getString(R.string.empty_qr_favourites),
               btnEmpty, getString(R.string.empty_qr_favourites_btn_text));
      }
      if (viewState == 4)
      {
         AppUtils.setViewStateWithButton(multiStateView, viewState, tvError, getString(R.string.error_qr_favourites),
               btnError, getString(R.string.try_again));
      }
      if (viewState == 1)
      {
         AppUtils.setViewStateWithText(multiStateView, viewState, tvError, null);
      }
   }

   @Override protected void onStart()
   {
      super.onStart();
      loadScannerList();
   }
}
