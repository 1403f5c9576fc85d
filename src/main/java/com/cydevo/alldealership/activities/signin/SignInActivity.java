/*
 * Signs a user in with an email and password. onCreate binds the views, reads the optional
 * "regist" and "SOCIAL" extras, and sets up the title, images and text watchers. The submit button
 * validates both fields and sends a login URL through ApiRequest, with this activity as the
 * listener. onResponse then stores the returned status, the credentials and the first car's
 * customer data in PreferenceStore, and uses the extras read at creation to choose the next
 * screen. appContext is set in onCreate, and the later methods depend on it.
 */
package com.cydevo.alldealership.activities.signin;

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
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.modelapi.SignInResponse;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SignInActivity extends AppCompatActivity implements ApiResponseListener {
  @BindView(R.id.submit_btn) Button btnSubmit;
  @BindView(R.id.forgot_password_btn) Button btnForgotPassword;
  @BindView(R.id.email) TextInputEditText etEmail;
  @BindView(R.id.password) TextInputEditText etPassword;
  @BindView(R.id.toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.logo) AppCompatImageView ivLogo;
  @BindView(R.id.background) AppCompatImageView ivBackground;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.email_layout) TextInputLayout emailLayout;
  @BindView(R.id.password_layout) TextInputLayout passwordLayout;
  private Context appContext;
  /**
   * Copied from the launching intent's extras in onCreate and left null when absent; onResponse
   * checks registFlag before socialType to pick the screen after sign-in.
   */
  private String registFlag, socialType;


  /**
   * Set up the images and title, and add the required listeners to the views.
   */
  private void addTextWatchers() {
    loadBackgroundImage();
    setToolbarTitle();
    loadLogoImage();
    // One watcher serves both fields. afterTextChanged tells them apart by comparing the Editable
    // by reference with each field's own Editable, so typing in one field clears only that field's
    // error.
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s == etEmail.getEditableText()) {
          clearLayoutError(emailLayout);
        } else if (s == etPassword.getEditableText()) {
          clearLayoutError(passwordLayout);
        }
      }
    };

    etEmail.addTextChangedListener(textWatcher);
    etPassword.addTextChangedListener(textWatcher);
  }


  /**
   * Hides the keyboard, then either queues the request or shows a no-internet toast without
   * sending anything. A queued request's result arrives in onResponse tagged MY_CAR_SIGN_IN.
   */
  private void requestSignIn(String signInUrl) {
    AppUtils.hideKeyboard(appContext);
    if (NetworkChecker.getInstance().isConnected(appContext)) {

      ApiRequest apiRequest = new ApiRequest();
      Call<SignInResponse> signInResponse =
          AppController.getInstance().getApiService().myCarSignIn(signInUrl);
      apiRequest.execute(signInResponse, null, AppUtils.RequestType.MY_CAR_SIGN_IN, this);
      // The progress dialog shown here is dismissed at the start of the MY_CAR_SIGN_IN branch of
      // onResponse.
      AppUtils.showProgress(appContext, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(appContext, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Load the background image.
   */

  private void loadBackgroundImage() {
    ImageLoader.showTopItemImage(appContext, ivBackground, "Background.png");
  }

  /**
   * Load the logo image.
   */
  private void loadLogoImage() {

    // "SHL" set to "true" means the bundled logo is used instead of the configured one.
    String isShl = (String) PreferenceStore.get(appContext,
        "SHL", null, PreferenceStore.PrefType.STRING);
    // A missing preference and any value other than "true" both fall back to the dealer's
    // configured logo URL.
    if (isShl != null) {
      if(isShl.equals("true")) {
        ImageLoader.loadImage(appContext, ivLogo, "logoXHD.png");
      } else {
        ImageLoader.loadImage(appContext, ivLogo, AppConfig.DealerInfo.getLogoUrl());
      }
    } else {
      ImageLoader.loadImage(appContext, ivLogo, AppConfig.DealerInfo.getLogoUrl());
    }
  }

  /**
   * Set the activity title.
   */
  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.sign_in));
  }

  /**
   * Clearing the message and disabling the error removes both the text and the space it reserved
   * under the field.
   */
  private void clearLayoutError(TextInputLayout textInputLayout) {
    textInputLayout.setError(null);
    textInputLayout.setErrorEnabled(false);
  }

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(g_2.b(newBase));
  }

  @OnClick(R.id.forgot_password_btn)
  public void onClickForgotBtn(View v) {
    startActivity(new Intent(appContext, ForgotPasswordActivity.class));
  }

  @OnClick(R.id.submit_btn)
  public void onClickLoginBtn(View v) {
    // The && short-circuits: if the email check fails, the password is not validated, so only the
    // email error shows.
    if (FieldValidator.validate(etEmail, emailLayout, getString(R.string.enter_valid_email),
        "VALIDATE_EMAIL") && FieldValidator.validate(etPassword, passwordLayout,
        getString(R.string.enter_valid_password))) {
      // Both credentials are trimmed and URL-encoded before going into the query string, so
      // characters such as & or spaces in a password don't split the parameters; resolveUrl
      // receives the whole URL with the context.
      requestSignIn(
          BaseActivity.resolveUrl("https://api.carfeed.example/app/v1/Feedlogin.aspx?t=login&e=" + Uri.encode(etEmail.getText().toString().trim()) + "&pw=" + Uri.encode(etPassword.getText().toString().trim()) + "&a=SERVERID", appContext));
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sign_in_activity);
    // appContext must be set before addTextWatchers runs, because the image loaders and preference
    // lookups it triggers use it.
    appContext = this;
    // Binding fills the @BindView fields and click handlers; the toolbar and text fields used
    // below are null before this call.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    // Extras are optional; without them both flags stay null and a successful sign-in opens the
    // car screen through AppUtils.
    if (getIntent() != null && getIntent().getExtras() != null) {
      registFlag = getIntent().getExtras().getString("regist");
      socialType = getIntent().getExtras().getString("SOCIAL");
    }
    addTextWatchers();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Respond to the action bar's Up/Home button
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Only MY_CAR_SIGN_IN is handled; other request types pass through the switch with no effect.
   * Only a status of 1 leads to reading the body, and any other status shows a generic error.
   */
  @Override public void onResponse(int status, Response response,
      AppUtils.RequestType requestType, JsonObject apiError) {

    switch (requestType) {
      case MY_CAR_SIGN_IN:
        AppUtils.dismissProgress();
        if (status == 1) {
          try {
            SignInResponse signInResponse = (SignInResponse) response.body();
            // The app-specific config is reloaded first so its id can suffix the stored keys; for
            // example, an id of 42 stores the status under "POINT_RESPONSE_42".
            AppConfig.config = ConfigLoader.loadAppSpecificData(appContext);
            String appId = String.valueOf(AppConfig.config.getAppSpecificId());
            PreferenceStore.put(appContext, "POINT_RESPONSE_" + appId,
                signInResponse.getStatus(), PreferenceStore.PrefType.STRING);

            // The raw status is stored before this check, so it is saved whether or not the login
            // succeeded.
            if (signInResponse.getStatus().equalsIgnoreCase("success")) {
              PreferenceStore.put(appContext, "LOGIN_EMAIL_" + appId,
                  etEmail.getText().toString(), PreferenceStore.PrefType.STRING);
              PreferenceStore.put(appContext, "LOGIN_PASSWORD_" + appId,
                  etPassword.getText().toString(), PreferenceStore.PrefType.STRING);
              if (ListUtils.isNotEmpty(signInResponse.getCarList())) {
                ArrayList<CarDetailsData> carDetailsList = signInResponse.getCarList();
                // Only the first car's customer name, id and program name are saved, under keys
                // without the app-id suffix, and the whole list is then saved once through
                // CarStorage.
                if (carDetailsList.size() > 0) {
                  String customName = carDetailsList.get(0).getCustomerName();
                  String customId = carDetailsList.get(0).getCustomerID();
                  String progName = carDetailsList.get(0).getProgramName();
                  PreferenceStore.put(appContext, "CUSTOMER_NAME",
                      customName, PreferenceStore.PrefType.STRING);
                  PreferenceStore.put(appContext, "CUSTOMER_ID",
                      customId, PreferenceStore.PrefType.STRING);
                  PreferenceStore.put(appContext, "PROGRAM_NAME",
                      progName, PreferenceStore.PrefType.STRING);

                  CarStorage.saveCarList(appContext, signInResponse.getCarList());
                }
              }
              // With a success status but an empty or missing car list, the credentials stay
              // stored, a car-list-empty toast is shown and the user stays on this screen.
              if (ListUtils.isNotEmpty(signInResponse.getCarList())) {
    
                // From registration the user goes to ViewAllPointsActivity and this screen closes.
                // From a social flow the user returns to the previous screen. Otherwise the car
                // screen opens without finishing this activity.
                if (registFlag != null) {
                  startActivity(new Intent(appContext, ViewAllPointsActivity.class));
                  finish();
                } else if (socialType != null) {
                  onBackPressed();
                  finish();
                } else {
                  AppUtils.openMyCar(appContext);
                }
              } else {
                Toast.makeText(appContext, getString(R.string.car_list_empty),
                    Toast.LENGTH_LONG).show();
              }
            } else {
              // Any status other than "success" (compared case-insensitively) is shown as invalid
              // credentials, both on the password field and as a toast.
              passwordLayout.setError(getString(R.string.error_invalid_user_credentials));
              Toast.makeText(appContext, getString(R.string.error_invalid_user_credentials),
                  Toast.LENGTH_SHORT).show();
            }
          } catch (Exception e) {
            // Any exception while reading the body or storing values, such as a null body or
            // status, ends in the generic error toast.
            e.printStackTrace();
            Toast.makeText(appContext, getString(R.string.error_something_wrong),
                Toast.LENGTH_LONG).show();
          }
        } else {
          Toast.makeText(appContext, getString(R.string.error_something_wrong),
              Toast.LENGTH_LONG).show();
        }

        break;
    }
  }
}
