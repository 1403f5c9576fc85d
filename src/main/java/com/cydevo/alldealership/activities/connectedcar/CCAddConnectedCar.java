/*
 * Screen, titled from R.string.add_connected_car, where the user enters a VIN and a device ID,
 * either by typing or by launching ScannerActivity. Submit validates the VIN first, then the ID,
 * and calls submitForm only when both pass. A single TextWatcher clears a field's error as soon as
 * that field changes and records VIN edits. As an ApiResponseListener it handles FETCH_VIN_INFO
 * replies by dismissing the progress indicator and reading the body as VinData.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.VinData;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

public class CCAddConnectedCar extends AppCompatActivity implements
    ApiResponseListener {

  @BindView(R.id.background)
  AppCompatImageView ivBackground;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.logo)
  AppCompatImageView ivLogo;
  @BindView(R.id.vin)
  TextInputEditText etVin;
  @BindView(R.id.id)
  TextInputEditText etId;
  @BindView(R.id.vin_layout)
  TextInputLayout vinLayout;
  @BindView(R.id.id_layout)
  TextInputLayout idLayout;
  @BindView(R.id.submit_btn)
  Button btnSubmit;

  private Context context;

  /**
   * Becomes true on the first change to the VIN text; nothing in this class resets it.
   */
  private boolean vinEdited;

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(g_2.b(newBase));
  }

  @OnClick(R.id.submit_btn)
  public void onClickSubmitBtn(View view) {
    // && short-circuits here: if the VIN check fails, the ID check is not run at all and
    // submitForm is skipped.
    if (FieldValidator.validate(etVin, vinLayout,
                            getString(R.string.msg_enter_valid_vin)) &&
        FieldValidator.validate(etId, idLayout,
                             getString(R.string.please_enter_a_valid_device_id))) {
      submitForm();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cc_add_connected_car_activity);
    context = this;
    // bind must follow setContentView because the @BindView fields are looked up in the inflated
    // layout. setupTextWatchers below depends on those fields being non-null.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
    setupTextWatchers();
  }

  @OnClick(R.id.id_scan)
  public void onIdScan(View view) {
    Intent intent = new Intent(context, ScannerActivity.class);
    intent.putExtra("SOURCE", "SOURCE_ADD_CONNECTED_CAR_ACTIVITY");
    // The VIN and ID scans launch the same ScannerActivity with the same SOURCE extra. Only the
    // request code differs: 19997 here, 19996 for the VIN scan.
    startActivityForResult(intent, 19997);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's home arrow acts as the back key; returning true stops any further handling
      // of the item.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.vin_scan)
  public void onVinScan(View view) {
    Intent intent = new Intent(context, ScannerActivity.class);
    intent.putExtra("SOURCE", "SOURCE_ADD_CONNECTED_CAR_ACTIVITY");
    startActivityForResult(intent, 19996);
  }

  @Override
  public void onResponse(final int i, final Response response, final AppUtils.RequestType requestType,
      final JsonObject apiError) {
    // Only FETCH_VIN_INFO is handled; any other request type leaves the screen unchanged.
    switch (requestType) {
      case FETCH_VIN_INFO:
        // The progress indicator is dismissed whatever i is, so a failed call does not leave it
        // showing. The body is read only when i is 1, and a body of another type throws
        // ClassCastException, which is caught and shown as an error toast.
        AppUtils.dismissProgress();
        if (i == 1) {
          try {
            VinData data = (VinData) response.body();
            storeCar(data);
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
          }
        } else {
          Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
        }
        break;
    }
  }

  /**
   * Sends the VIN and device ID to GetVinInfo; the reply arrives in onResponse as FETCH_VIN_INFO.
   */
  private void submitForm() {
    String url = "https://api.dealer-platform.example/app/v1/conx/GetVinInfo.aspx?a=SERVERID&vin="
        + Uri.encode(etVin.getText().toString().trim()) + "&deviceId=" + Uri.encode(etId.getText().toString().trim());
    url = BaseActivity.resolveUrl(url, context);
    AppUtils.hideKeyboard(context);
    if (NetworkChecker.getInstance().isConnected(context)) {
      new ApiRequest().execute(AppController.getInstance().getApiService().fetchVinInfo(url), null,
          AppUtils.RequestType.FETCH_VIN_INFO, this);
      AppUtils.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * On success the server's car record (VIN, device ID as name, make, model, year) goes first in the
   * stored car list, whose first car every request names, and the connected-car home opens on it.
   */
  private void storeCar(VinData data) {
    if (data.getStatus().equalsIgnoreCase("success") && data.getCarList() != null && !data.getCarList().isEmpty()) {
      ArrayList<CarDetailsData> cars = CarStorage.getCars(context);
      cars.addAll(0, data.getCarList());
      CarStorage.saveCarList(context, cars);
      Toast.makeText(context, getString(R.string.cc_connected_car_added), Toast.LENGTH_LONG).show();
      startActivity(new Intent(context, CCHomeActivity.class));
      finish();
    } else {
      Toast.makeText(context, data.getMessage(), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * ScannerActivity hands the scanned text back under SCANNER_RESULT: 19996 fills the VIN, 19997
   * the device ID.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && data != null && data.getStringExtra("SCANNER_RESULT") != null) {
      if (requestCode == 19996) {
        etVin.setText(data.getStringExtra("SCANNER_RESULT"));
      } else if (requestCode == 19997) {
        etId.setText(data.getStringExtra("SCANNER_RESULT"));
      }
    }
  }

  private void setupTextWatchers() {
    // Besides adding the watcher, this loads the background, title and logo, so the single call in
    // onCreate sets up all of them.
    loadBackgroundImage();
    setToolbarTitle();
    loadLogo();
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before,
          final int count) {

      }

      @Override
      public void afterTextChanged(final Editable s) {
        // One watcher serves both fields, so it tells them apart by comparing the changed
        // Editable's reference with each field's own Editable.
        if (s == etId.getEditableText()) {
          clearLayoutError(idLayout);
        }
        if (s == etVin.getEditableText()) {
          clearLayoutError(vinLayout);
          vinEdited = true;
        }
      }
    };
    etVin.addTextChangedListener(textWatcher);
    etId.addTextChangedListener(textWatcher);
  }

  private void loadBackgroundImage() {
    ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
  }

  private void loadLogo() {
    // Only the exact string "true" under SHL selects the bundled logoXHD.png. A null value,
    // "false" or "TRUE" all fall back to the dealer config's logo URL.
    String str = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
    if (str != null) {
      if (str.equals("true")) {
        String imgUrl = (String) "logoXHD.png";
        ImageLoader.showImageWithFallback(context, ivLogo, imgUrl);
      } else {
        ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
      }
    } else {
      ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
    }
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.add_connected_car));
  }

  private void clearLayoutError(TextInputLayout layout) {
    // Clearing the message and then disabling errors removes both the text and the space
    // TextInputLayout reserves for it.
    layout.setError(null);
    layout.setErrorEnabled(false);
  }
}
