/*
 * Runs the sign-in screen: it checks the entered email and password, sends them to the sign-in
 * endpoint and, on success, stores customer and car data before moving to the next screen.
 * onCreate binds the views and reads the regist, SOCIAL and SOURCE extras into fields, then calls
 * setupViews, so those fields are set before labels, logo and visibility are chosen. Tapping
 * submit validates both fields, builds the login URL and calls loginWithUrl, which starts an
 * ApiRequest with this activity as listener. The reply comes back in onResponse, which picks the
 * next screen from source, regist, social and the app config. The other links open the
 * forgot-password, registration, guest or OTP screens.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.signin.ForgotPasswordActivity;
import com.cydevo.alldealership.activities.signin.RegistrationActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.modelapi.SignInResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Acts as its own ApiResponseListener, so the sign-in reply started in loginWithUrl is delivered
 * to onResponse on this instance.
 */
public class SignInV3Activity extends AppCompatActivity implements ApiResponseListener {
  @BindView(R.id.background)
  AppCompatImageView ivBackground;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;

  @BindView(R.id.logo)
  AppCompatImageView ivLogo;

  @BindView(R.id.submit_btn)
  Button btnSubmit;

  @BindView(R.id.tv_goto_signup)
  TextView tvGotoSignup;

  @BindView(R.id.tv_validation_code)
  TextView tvValidationCode;

  @BindView(R.id.tv_forgot_password)
  TextView tvForgotPassword;

  @BindView(R.id.email)
  TextInputEditText etEmail;

  @BindView(R.id.password)
  TextInputEditText etPassword;

  @BindView(R.id.email_layout)
  TextInputLayout emailLayout;

  @BindView(R.id.password_layout)
  TextInputLayout passwordLayout;

  /**
   * Set to this activity in onCreate. The helpers below all use it, so none of them may run before
   * onCreate.
   */
  private Context context;

  /**
   * Taken from the launching intent's extras. Each stays null when there are no extras or the key
   * is absent, and the routing checks treat null as the plain case.
   */
  private String source, regist, social;

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(g_2.b(newBase));
  }

  /**
   * Must run after ButterKnife.bind and after source is read, because it touches bound views and
   * both the guest label and loadLogo depend on source.
   */
  private void setupViews() {
    loadBackgroundImage();
    setupToolbarTitle();
    loadLogo();
    etEmail.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Both watchers share this body. Comparing s by identity with each field's Editable tells
      // which field changed, so editing one field clears only that field's error.
      @Override public void afterTextChanged(Editable s) {
        if (s == etEmail.getEditableText()) {
          clearLayoutError(emailLayout);
        } else if (s == etPassword.getEditableText()) {
          clearLayoutError(passwordLayout);
        }
      }
    });
    etPassword.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (s == etEmail.getEditableText()) {
          clearLayoutError(emailLayout);
        } else if (s == etPassword.getEditableText()) {
          clearLayoutError(passwordLayout);
        }
      }
    });
    // Only in the v3ag display version, and only when opened from the splash screen, is the
    // validation-code link relabelled as a guest option. onClickValidationTxt tests the same
    // condition to decide what the tap does.
    if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3ag") &&
            source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
      tvValidationCode.setText(getString(R.string.continue_as_guest));
    }

    // A membership-show-login value of "0" shows the sign-up and validation links, and any other
    // value hides both. The value is compared without a null check, so it must not be null here.
    if(AppConfig.config.getMembershipShowLogin().equals("0")){
      tvGotoSignup.setVisibility(View.VISIBLE);
      tvValidationCode.setVisibility(View.VISIBLE);
    }else{
      tvGotoSignup.setVisibility(View.GONE);
      tvValidationCode.setVisibility(View.GONE);
    }

    //Set colors
    if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
      // The v4 check comes first, so a v4 app that is also dark-themed takes this branch and gets
      // the red submit button as well as the dark fields.
      btnSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.colorCB212A));
      tvForgotPassword.setTextColor(ContextCompat.getColor(this, R.color.white));
      etEmail.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
      etEmail.setTextColor(ContextCompat.getColor(this, R.color.white));
      etEmail.setHintTextColor(ContextCompat.getColor(this, R.color.white));
      etPassword.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
      etPassword.setTextColor(ContextCompat.getColor(this, R.color.white));
      etPassword.setHintTextColor(ContextCompat.getColor(this, R.color.white));
      passwordLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
      emailLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
    }else if(AppConfig.config.isDarkTheme()){
      tvForgotPassword.setTextColor(ContextCompat.getColor(this, R.color.white));
      etEmail.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
      etEmail.setTextColor(ContextCompat.getColor(this, R.color.white));
      etEmail.setHintTextColor(ContextCompat.getColor(this, R.color.white));
      etPassword.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
      etPassword.setTextColor(ContextCompat.getColor(this, R.color.white));
      etPassword.setHintTextColor(ContextCompat.getColor(this, R.color.white));
      passwordLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
      emailLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
    }
  }

  /**
   * Takes a complete URL with the credentials in its query string. The MY_CAR_SIGN_IN request type
   * tags the call so onResponse can route the reply.
   */
  private void loginWithUrl(String url) {
    AppUtils.hideKeyboard(context);
    if (NetworkChecker.getInstance().isConnected(context)) {
      // The password is masked so it never reaches the log
      Log.d("ok", "URL " + String.valueOf(url).replaceAll("pw=[^&]*", "pw=***"));
      // The progress dialog opens only after the request is queued and is dismissed in onResponse.
      // When offline, neither the request nor the dialog starts, and only the toast is shown.
      new ApiRequest().execute(AppController.getInstance().getApiService().myCarSignIn(url), null,
              AppUtils.RequestType.MY_CAR_SIGN_IN, this);
      AppUtils.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  private void loadBackgroundImage() {
    ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
  }

  private void loadLogo() {
    // SHL is read as a string preference. Only the exact value "true" selects the bundled logo; a
    // missing or different value falls back to the dealer's logo URL.
    String shl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);

    // Coming from the splash screen always shows the bundled logo, whatever SHL holds.
    if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
      ImageLoader.loadImage(context, ivLogo, "logoXHD.png");
    } else {
      if (shl != null) {
        if (shl.equals("true")) {
          ImageLoader.loadImage(context, ivLogo, "logoXHD.png");
        } else {
          ImageLoader.loadImage(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
        }
      } else {

        ImageLoader.loadImage(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
      }
    }
  }

  private void setupToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.sign_in));
  }

  /**
   * Clearing the message and disabling error mode also hides the layout's error area, not just its
   * text.
   */
  private void clearLayoutError(TextInputLayout layout) {
    layout.setError(null);
    layout.setErrorEnabled(false);
  }

  @OnClick(R.id.tv_forgot_password)
  public void onClickForgotPwTxt(View v) {
    Intent i = new Intent(SignInV3Activity.this, ForgotPasswordActivity.class);
    // SOURCE is passed on only when this screen was itself opened from the splash screen.
    if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY"))
      i.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");

    startActivity(i);
  }

  @OnClick(R.id.submit_btn)
  public void onClickLoginBtn(View v) {
    // Both validators must pass. Because && short-circuits, the password validator is not called
    // when the email check fails.
    if (FieldValidator.validate(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")
            && FieldValidator.validate(etPassword, passwordLayout, getString(R.string.enter_valid_password))) {

      // Email and password are trimmed and URL-encoded so characters such as & or = stay inside
      // their own parameter. For example, "a&b" becomes "a%26b" in the pw value.
      String password = Uri.encode(etPassword.getText().toString().trim());

      // The whole URL, including the literal a=SERVERID parameter, goes through
      // BaseActivity.resolveUrl with the context, and its result is what gets sent.
      String loginUrl = BaseActivity.resolveUrl("https://api.dealerfeed.example/app/v1/Feedlogin.aspx?t=login&e=" + Uri.encode(etEmail.getText()
              .toString()
              .trim()) + "&pw=" + password + "&a=SERVERID", context);

      loginWithUrl(loginUrl);
    }
  }

  @OnClick(R.id.tv_goto_signup)
  public void onClickSignUpTxt(View v) {
    Intent i = new Intent(SignInV3Activity.this, RegistrationActivity.class);
    if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY"))
      i.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");

    startActivity(i);
    // finish removes sign-in from the back stack, so leaving registration does not return here.
    finish();
  }

  @OnClick(R.id.tv_validation_code)
  public void onClickValidationTxt(View v) {
    // Same condition as the guest label in setupViews. When it holds the tap enters as a guest;
    // otherwise it opens the OTP screen.
    if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3ag") &&
            source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
      // Records the guest choice in preferences before leaving this screen.
      PreferenceStore.put(context, "GUEST_LOGIN", "guest_login", PreferenceStore.PrefType.STRING);

      Intent i = null;
      // With more than one dealer and no preferred dealership set, a location must be chosen
      // first; otherwise the dashboard opens directly.
      if (!AppUtils.isPreferredDealershipSet(context) && AppConfig.dealers.size() > 1) {
        i = new Intent(context, MoreLocationActivity.class);
        i.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
      } else {
        i = new Intent(context, DashboardV3Activity.class);
      }


      startActivity(i);
      finish();
    } else {
      Intent i;
      i = new Intent(SignInV3Activity.this, OtpActivity.class);
      if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY"))
        i.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");

      // Unlike the guest path this does not call finish, so going back from OTP returns to
      // sign-in.
      startActivity(i);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sign_in_v3_activity);
    context = this;
    // Must follow setContentView, because the binding looks up views in the layout that was just
    // set.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    // getSupportActionBar is non-null here because the toolbar was installed as the action bar on
    // the line above.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    // Extras are read before setupViews so that source is already known when logo, labels and
    // visibility are chosen.
    if(getIntent()!=null && getIntent().getExtras()!=null)
    {
      regist=getIntent().getExtras().getString("regist");
      social=getIntent().getExtras().getString("SOCIAL");
      source = getIntent().getExtras().getString("SOURCE");

    }

    setupViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow behaves exactly like the back button.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onResponse(int resultCode, Response result, AppUtils.RequestType request, JsonObject error) {
    switch (request) {
      case MY_CAR_SIGN_IN:
        // The dialog opened in loginWithUrl is dismissed first, whatever the outcome.
        AppUtils.dismissProgress();
        // Any resultCode other than 1 only shows the generic error toast.
        if (resultCode == 1) {
          // Any exception while reading the reply, such as a null body or status, ends in the
          // generic error toast and the screen stays open.
          try {

            SignInResponse signInResponse = ((SignInResponse) result.body());

            // Config is reloaded so the app-specific id used as a key suffix is current. With id
            // 7, for example, the email is stored under LOGIN_EMAIL_7.
            AppConfig.config = ConfigLoader.loadAppSpecificData(context);
            int currentAppSpecificID = AppConfig.config.getAppSpecificId();

            // Status, email and password are stored for every reply, failed ones included, because
            // this runs before the status check.
            PreferenceStore.put(context, "POINT_RESPONSE_" + currentAppSpecificID, signInResponse.getStatus(), PreferenceStore.PrefType.STRING);
            PreferenceStore.put(context, "LOGIN_EMAIL_" + currentAppSpecificID, etEmail.getText().toString(), PreferenceStore.PrefType.STRING);
            // Only & is replaced in the stored password, so "a&b" is saved as "a%2526b". The
            // request itself used the separate Uri.encode value.
            String password = (etPassword.getText().toString().trim()).replace("&", "%2526");
            PreferenceStore.put(context, "LOGIN_PASSWORD_" + currentAppSpecificID, password, PreferenceStore.PrefType.STRING);

            if (signInResponse.getStatus().equalsIgnoreCase("success")) {
              Log.d("customerId", "check success condition");

              if (ListUtils.isNotEmpty(signInResponse.getCarList())) {
                Log.d("customerId", "check car list is valid or not");

                ArrayList<CarDetailsData> carDetailsDataList = signInResponse.getCarList();
                if (carDetailsDataList.size() > 0) {

                  // Name, id and program name come from the first car and are stored under fixed
                  // keys without the app-specific suffix, so each sign-in overwrites them.
                  CarDetailsData data = carDetailsDataList.get(0);
                  String customerName = data.getCustomerName();
                  String customerID = data.getCustomerID();
                  String programName = data.getProgramName();

                  Log.d("customerId", "Customer ID: " + customerID);
                  Log.d("customerId", "customerName: " + customerName);
                  Log.d("customerId", "email: " + etEmail.getText().toString());

                  PreferenceStore.put(context, "CUSTOMER_NAME", customerName, PreferenceStore.PrefType.STRING);
                  PreferenceStore.put(context, "CUSTOMER_ID", customerID, PreferenceStore.PrefType.STRING);
                  PreferenceStore.put(context, "PROGRAM_NAME", programName, PreferenceStore.PrefType.STRING);

                  // CarStorage receives the full car list, not only the first car.
                  CarStorage.saveCarList(context, signInResponse.getCarList());
                }
              }

              // Routing needs a non-empty car list. A success with no cars only shows a toast and
              // stays on this screen.
              if (ListUtils.isNotEmpty(signInResponse.getCarList())) {
                // Checks run in order: splash source first, then regist, then social or v3ag. If
                // none apply, the car screen opens.
                if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                  Intent i;
                  if (!AppUtils.isPreferredDealershipSet(context) && AppConfig.dealers.size() > 1) {
                    i = new Intent(context, MoreLocationActivity.class);
                    i.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                  } else {
                    i = new Intent(context, DashboardV3Activity.class);
                  }

                  startActivity(i);
                  finish();
                }else if(regist!=null){
                  Intent i = new Intent(context, ViewAllPointsActivity.class);
                  startActivity(i);
                  finish();
                } else if (social != null || (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion()
                        .equals("v3ag"))) {
                  // Returns to whichever screen opened sign-in instead of starting a new one.
                  onBackPressed();

                } else {
                  AppUtils.openMyCar(context);
                }
              } else {
                Toast.makeText(context, getString(R.string.car_list_empty), Toast.LENGTH_LONG).show();
              }
            } else {

              // An unvalidated status with a non-empty message shows that message in a dialog that
              // only OK can close. Every other status is treated as bad credentials.
              if (signInResponse.getStatus().equalsIgnoreCase("unvalidated") && signInResponse.getMessage()!=null && !signInResponse.getMessage().equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.alert));
                builder.setMessage(signInResponse.getMessage());
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();

                  }
                });
                AlertDialog alert = builder.create();
                alert.show();
              } else {
                // The error appears under the password field, and the text watchers clear it on
                // the next edit.
                passwordLayout.setError(getString(R.string.error_invalid_user_credentials));
                Toast.makeText(context, getString(R.string.error_invalid_user_credentials), Toast.LENGTH_SHORT).show();
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
          }
        } else {
          Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
        }
        break;

      default:
        break;
    }
  }
}
