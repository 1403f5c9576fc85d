/*
 * Shows the detail entries of one ServiceHistoryData as inflated title and text rows, plus an
 * optional email button that builds a message from the first entry. onCreate reads the "OBJECT"
 * and "MENU_ITEM" parcelables from the intent extras; if the service data is absent it shows a
 * toast and finishes. updateViews then sets the toolbar title and builds the rows, and the menu
 * item's tag (33 or 32) decides whether the email button and background image are shown. The retry
 * buttons rerun populateDetails, which rebuilds the rows from the same serviceData.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.ServiceHistoryData;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

public class ServiceHistoryDetailsActivity extends AppCompatActivity {
  @BindView
  Toolbar toolbar;

  @BindView
  TextView tvToolbarTitle;

  @BindView
  LinearLayout layout;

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
  Button emailbtn;
  @BindView
  ImageView backgrndiv;

  /**
   * Set to this in onCreate and used as the context for toasts.
   */
  private Context context;
  private ServiceHistoryData serviceData;
  /**
   * Its tag selects the variant: 33 shows the record title and the email controls, and other tags
   * show the generic title.
   */
  private ItemData menuItem;

  @Override
  protected void attachBaseContext(Context newBase) {
    // The base context is passed through g_2.b before the superclass attaches it.
    super.attachBaseContext(g_2.b(newBase));
  }

  @OnClick
  public void onClickEmptyBtn(View view) {
    // Retry clears the layout and rebuilds the rows.
    populateDetails();
  }
  @OnClick
  public void onClickSignUpBtn(View view) {
    // The subject and body come only from the first detail entry; an empty list sends nothing.
    if (serviceData.getDetailsList().isEmpty()) {
      return;
    }
    String subject = serviceData.getDetailsList().get(0).getTitle();
    String bodyText = serviceData.getDetailsList().get(0).getDetailText();

    // The mailto URI has no recipient and an empty cc. Uri.encode percent-encodes the subject and
    // body so spaces or '&' cannot break the query; for example, "Oil & Filter" becomes
    // "Oil%20%26%20Filter".
    String uriText = "mailto:" + "?cc=" + "" + "&subject=" + Uri.encode(subject) + "&body=" + Uri.encode(bodyText);
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
    emailIntent.setData(Uri.parse(uriText));
    // ACTION_SENDTO throws ActivityNotFoundException when no app can handle mailto; the toast
    // takes the place of a crash.
    try {
      startActivity(emailIntent);
    } catch(ActivityNotFoundException exception){
      Toast.makeText(context, "No Email Found", Toast.LENGTH_SHORT).show();
    }

  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.service_history_details_activity);
    context = this;

    // Binding must follow setContentView so the views exist, and must come before
    // setSupportActionBar, which needs the bound toolbar.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);

    // Setup back navigation on action bar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    if (getIntent() != null && getIntent().getExtras() != null) {
      serviceData = (ServiceHistoryData) getIntent().getExtras().getParcelable("OBJECT");
      menuItem = (ItemData) getIntent().getExtras().getParcelable("MENU_ITEM");

      if (serviceData != null) {
        updateViews();
        return;
      }
    }

    // This point is reached when the extras are missing or hold no "OBJECT", so the screen closes
    // instead of showing empty data.
    Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // android.R.id.home is the up arrow enabled in onCreate, and tapping it acts like the back
    // button.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void updateViews() {
    updateToolbarTitle();
    populateDetails();
    // A tag other than 33 or 32 leaves both views as the layout defines them.
    if(menuItem.getTag()==33){
      emailbtn.setVisibility(View.VISIBLE);
      backgrndiv.setVisibility(View.VISIBLE);
    }else if(menuItem.getTag()==32){
      emailbtn.setVisibility(View.GONE);
      backgrndiv.setVisibility(View.GONE);
    }
  }

  private void populateDetails() {
    // The container is cleared first so that a retry replaces the rows instead of appending a
    // second copy.
    layout.removeAllViews();
    try {
      for( int i=0; i< serviceData.getDetailsList().size(); i++){
        // Each row is inflated with no parent, so addView gives it the container's default layout
        // params.
        View child = LayoutInflater.from(this).inflate(R.layout.item_service_history_details, null);
        if(ListUtils.isNotEmpty(serviceData.getDetailsList().get(i).getTitle())){
          ((TextView) child.findViewById(R.id.title)).setText(serviceData.getDetailsList().get(i).getTitle());
        }else{
          ((TextView) child.findViewById(R.id.title)).setText(serviceData.getDetailsList().get(i).getTitle());
        }
        if(ListUtils.isNotEmpty(serviceData.getDetailsList().get(i).getDetailText())) {
          ((TextView) child.findViewById(R.id.text)).setText(serviceData.getDetailsList().get(i).getDetailText());
        }else{
          ((TextView) child.findViewById(R.id.text)).setText(serviceData.getDetailsList().get(i).getDetailText());
        }
        layout.addView(child);
      }

      // Showing content
      multiStateView.setViewState(0);
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception while building rows switches multiStateView to state 4 through AppUtils,
      // with the error text view and button; that button retries through onClickEmptyBtn.
      AppUtils.setViewStateWithButton(multiStateView, 4, tvError, null, btnError, null);
    }
  }

  private void updateToolbarTitle() {
    // Tag 33 shows the record's own title; any other tag shows the generic service details string.
    if(menuItem.getTag()==33){
      tvToolbarTitle.setText(serviceData.getTitle());
    } else{
      tvToolbarTitle.setText(getString(R.string.service_details));
    }

  }
}
