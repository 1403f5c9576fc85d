/*
 * Runs the accident report form: owner name, VIN, make, model, year, the dealership field and
 * notes, plus uploaded photos, sent to the server as one JSON object. Make, model and year come
 * from SelectItemActivity pickers (request codes 101 to 103), and a scanned VIN arrives under
 * 19996; every result lands in onActivityResult. Photos come from the camera (permission 4,
 * request 1001) or the gallery (permission 2, request 1003), set filePath, and go through
 * uploadPhoto, whose returned URLs build up in uploadLinks and refill the photo grid. The Next
 * button checks that all eight fields are filled, attaches uploadLinks and hands the JSON to
 * submitReport, which opens the dashboard on success.
 */
package com.cydevo.alldealership.activities.accidentReport;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.select.SelectItemActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.FilePathUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.util.PermissionHelper;
import com.cydevo.alldealership.model.AccidentReportData;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.alldealership.modelapi.SubmitResponse;
import com.cydevo.alldealership.network.ApiInterface;
import com.cydevo.alldealership.network.ServerUrl;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import f.a.a.a.g_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Of the two listener interfaces, only onPositionEvent has a body; the photo adapter calls it when
 * a thumbnail is tapped for removal.
 */
public class AccidentReport1Activity extends AppCompatActivity implements ApiResponseListener, ItemClickListener2 {

    // Directory name to store captured images and videos
    private static final String tag = AccidentReport1Activity.class.getSimpleName();

    /**
     * Set to this activity in onCreate before any helper runs; every dialog, toast, loader and
     * intent here uses it.
     */
    private Context context;
    /**
     * Static, so the Retrofit instance built on the first submit is reused by every later instance
     * of this screen for the rest of the process.
     */
    private static Retrofit retrofitClient = null;

    @BindView(R.id.ivBackground)
    AppCompatImageView ivBackground;
    //    Multi State View
    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.btnEmpty)
    Button btnEmpty;
    @BindView(R.id.btnError)
    Button btnError;

    //    Toolbar
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Built once, on the first year picker click, and kept for later clicks.
     */
    private ArrayList<String> yearList;

    //    Selection objects
    @BindView(R.id.first_name_layout)
    TextInputLayout firstNameLayout;
    @BindView(R.id.first_name)
    TextInputEditText firstName;
    @BindView(R.id.last_name_layout)
    TextInputLayout lastNameLayout;
    @BindView(R.id.last_name)
    TextInputEditText lastName;
    @BindView(R.id.vin_layout)
    TextInputLayout vinLayout;
    @BindView(R.id.vin)
    TextInputEditText vin;
    @BindView(R.id.make_layout)
    TextInputLayout makeLayout;
    @BindView(R.id.make)
    TextInputEditText make;
    @BindView(R.id.model_layout)
    TextInputLayout modelLayout;
    @BindView(R.id.model)
    TextInputEditText model;
    @BindView(R.id.year_layout)
    TextInputLayout yearLayout;
    @BindView(R.id.year)
    TextInputEditText year;
    @BindView(R.id.purchasing_dealership_layout)
    TextInputLayout purchasingDealershipLayout;
    @BindView(R.id.purchasing_dealership)
    TextInputEditText purchasingDealership;
    @BindView(R.id.notes_layout)
    TextInputLayout notesLayout;
    @BindView(R.id.notes)
    TextInputEditText notes;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on every showPhotos call rather than updated in place.
     */
    private AccidentReportRecyclerAdapter photoAdapter;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.add_doc_btn) Button addDocBtn;
    @BindView(R.id.next_btn) Button nextBtn;

    /**
     * Loaded lazily from ConfigLoader by whichever comes first, prefill lookup or the make picker.
     */
    private ArrayList<MakesData> makesList;

    private CarDetailsData carDetails;

    /**
     * Set by the make picker result or by title lookup during prefill; the model picker refuses to
     * open while it is null, since its model list feeds that picker.
     */
    private MakesData selectedMake;
    /**
     * Returned image URLs in upload order; the grid shows this list, tap positions index into it,
     * and it is sent as "images". setupListeners replaces it with an empty list.
     */
    private ArrayList<String> uploadLinks = new ArrayList<>();
    /**
     * File the camera writes into; saved in onSaveInstanceState so a recreated screen can still
     * find the picture.
     */
    private File photoFile;
    /**
     * Local path of the photo about to upload; onActivityResult must set it before calling
     * uploadPhoto.
     */
    private String filePath;
    /**
     * Gets one AccidentReportData per returned item, alongside uploadLinks.
     */
    private ArrayList<AccidentReportData> reportItems = new ArrayList<>();

    /**
     * Posts the file at filePath as a multipart form with the file under "userfile", then parses
     * the reply on the UI thread. A null filePath throws here before the progress dialog opens,
     * and the caller only prints it. The progress dialog opened below is closed in both callbacks.
     */
    private void uploadPhoto() throws Exception {
        File imgFile = new File(filePath);

        // The content type comes from the URL connection of the local file, which guesses it from
        // the file name, e.g. a .jpg file gives an image type.
        RequestBody file_body = RequestBody.create(MediaType.parse(imgFile.toURL().openConnection().getContentType()), imgFile);

        // Space removal works on the bare name, so "crash photo 1.jpg" is sent as
        // "crashphoto1.jpg".
        String name = new File(filePath).getName();

        //Remove Spaces from the file name to avoid Upload errors
        name = name.replace(" ", "");

        RequestBody req_body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", "userfile")
                .addFormDataPart("userfile", name, file_body)
                .build();


        AppUtils.showProgress(context, getString(R.string.please_wait), false);

        Request request = new Request.Builder()
                .url("https://api.dealerapp.example/app/v1/PostPhoto.aspx?title=")
                .post(req_body)
                .build();

        // A new client is built for each upload, carrying the ServerUrl interceptor.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerUrl.interceptor()).build();

        // OkHttp runs both callbacks on a background thread, so every view and dialog change is
        // posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.dismissProgress();
                        Toast.makeText(context, getString(R.string.upload_unsuccessful) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        Log.d(tag, "Exception: " + e.getLocalizedMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, on OkHttp's thread, and parsed inside the posted Runnable.
                // A read failure is reported as a failed upload; a parse failure is only printed,
                // and the list stays unchanged.
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    // Sends a read error down the failure path so the progress dialog is still
                    // dismissed and the error toast shown.
                    onFailure(call, e);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.dismissProgress();
                        try {
                            JSONObject result = new JSONObject(body);
                            // The reply must hold an "Items" array whose entries each carry
                            // "imageURL" and "title"; getString throws on a missing key, which
                            // ends the loop at that entry.
                            JSONArray jsonArray =  result.getJSONArray("Items");
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject  object       = jsonArray.getJSONObject(i);
                                final String imageUrl = object.getString("imageURL");
                                final String title = object.getString("title");

                                Log.d("context", "Image URL: " + imageUrl);

                                // i counts from 0 within this reply only, so each upload numbers
                                // its own items again from 0.
                                AccidentReportData reportData = new AccidentReportData(i, imageUrl);

                                reportItems.add(reportData);
                                uploadLinks.add(imageUrl);

                            }
                            Log.d("context", "uploadLink = " + uploadLinks);

                            // Redraws with the whole accumulated list, so earlier uploads stay in
                            // the grid.
                            showPhotos(uploadLinks);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Called last in onCreate, after prefill. It also resets both photo lists, so a recreated
     * screen starts with no photos even though photoFile is restored.
     */
    private void setupListeners() {
        loadBackground();
        setToolbarTitle();

        addDocBtn.setOnClickListener(new AddDocClickListener());
        uploadLinks = new ArrayList<>();
        reportItems = new ArrayList<>();

//        Add text watcher to each editable field to clear its error layout when the user is typing in it
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // afterTextChanged gets the field's own Editable, so comparing by identity tells
                // which field changed; make, model and year have the watcher attached but match no
                // branch.
                if (s == firstName.getEditableText()) {
                    clearFieldError(firstNameLayout);
                }
                if (s == lastName.getEditableText()) {
                    clearFieldError(lastNameLayout);
                }
                if (s == vin.getEditableText()) {
                    clearFieldError(vinLayout);
                }
                if (s == purchasingDealership.getEditableText()) {
                    clearFieldError(purchasingDealershipLayout);
                }
                if (s == notes.getEditableText()) {
                    clearFieldError(notesLayout);
                }
            }
        };

        firstName.addTextChangedListener(textWatcher);
        lastName.addTextChangedListener(textWatcher);
        vin.addTextChangedListener(textWatcher);
        make.addTextChangedListener(textWatcher);
        model.addTextChangedListener(textWatcher);
        year.addTextChangedListener(textWatcher);
        purchasingDealership.addTextChangedListener(textWatcher);
        notes.addTextChangedListener(textWatcher);
    }

    /**
     * Names the file from the current time in milliseconds plus ".jpg" and passes a FileProvider
     * content URI, so the camera writes the full image there. getUriForFile throws
     * IllegalArgumentException when no provider with that authority covers the file's folder.
     */
    private void launchCamera() throws IOException {

        // create Intent to take a picture and return control to the calling application

        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        photoFile = createImageFile(String.valueOf(System.currentTimeMillis()) + ".jpg");

        // wrap File object into a content provider
        Uri fileProvider = FileProvider.getUriForFile(context,
                "com.example.dealerapp.provider", photoFile);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);


        // start the image capture Intent
        startActivityForResult(intent, 1001);

    }

    /**
     * Without the permission, the request goes out with code 4 and onRequestPermissionsResult
     * launches the camera once it is granted; with it, the camera opens at once.
     */
    @TargetApi(23)
    private void requestCameraPermission() throws IOException {
        if (!PermissionHelper.hasCameraPermission(context)) {
            PermissionHelper.requestCameraPermission(context, 4);
        } else {
            launchCamera();
        }
    }

    /**
     * The picked image returns as data.getData() under request 1003.
     */
    private void openGallery()
    {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 1003);
    }

    /**
     * Asks with code 2; on denial nothing further happens, since onRequestPermissionsResult shows
     * no message for this code.
     */
    @TargetApi(23)
    private void requestGalleryPermission() {
        if (!PermissionHelper.hasStoragePermission(context)) {
            PermissionHelper.requestStoragePermission(context, 2);
        } else {
            openGallery();
        }
    }

    private void loadBackground() {
        ImageLoader.loadImage(context, ivBackground, "Background.png");
    }

    /**
     * Fills only the non-empty values. Make also resolves selectedMake by title so the model
     * picker works without picking the make again. Any exception is printed and stops the rest,
     * e.g. a failing make lookup leaves model and year blank.
     */
    private void populateCarDetails() {
        try {
            if (ListUtils.isNotEmpty(carDetails.getMake())) {
                make.setText(carDetails.getMake());
                selectMakeByTitle(carDetails.getMake());
            }
            if (ListUtils.isNotEmpty(carDetails.getModel())) {
                model.setText(carDetails.getModel());
            }
            if (ListUtils.isNotEmpty(carDetails.getYear())) {
                year.setText(carDetails.getYear());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive, first match wins; with no match selectedMake keeps its prior value, null
     * on a fresh screen.
     */
    private void selectMakeByTitle(String title) {
        if (makesList == null) {
            makesList = ConfigLoader.loadMakes(context);
        }

        for (int i = 0; i < makesList.size(); i++) {
            if (makesList.get(i).getTitle().equalsIgnoreCase(title)) {
                selectedMake = makesList.get(i);
                break;
            }
        }
    }


    //    Set the toolbar title
    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.accident_report));
    }

    /**
     * Passes this activity as the adapter's listener so taps reach onPositionEvent, and lays the
     * photos out in a vertical grid of three columns.
     */
    private void showPhotos(ArrayList uploadLink) {

        recyclerView.setVisibility(View.VISIBLE);
        photoAdapter = new AccidentReportRecyclerAdapter(context, uploadLink, this);
        recyclerView.setAdapter(photoAdapter);

        gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

//        show the content state
        multiStateView.setViewState(0);
    }

    /**
     * Sends the makes under "LIST" with item_type 101; the chosen MakesData comes back as
     * parcelable "OBJECT" in onActivityResult.
     */
    @OnClick
    public void onClickMakeBtn(View v) {
        if (makesList == null) {
            makesList = ConfigLoader.loadMakes(context);
        }

        Intent intent = new Intent(context, SelectItemActivity.class);
        intent.putExtra("item_type", 101);
        intent.putExtra("LIST", makesList);
        startActivityForResult(intent, 101);
    }

    /**
     * Models are only listed for a chosen make; without one a toast asks for the make first.
     */
    @OnClick
    public void onClickModelBtn(View v) {
        if (selectedMake != null) {
            Intent intent = new Intent(context, SelectItemActivity.class);
            intent.putExtra("item_type", 102);
            intent.putExtra("LIST", selectedMake.getModelList());
            startActivityForResult(intent, 102);
        } else {
            Toast.makeText(context, getString(R.string.please_select_make), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The list runs down from the current year to 1990 inclusive, so a current year Y gives Y
     * minus 1989 entries, newest first; the pick returns as a string extra under 103.
     */
    @OnClick
    public void onClickYearBtn(View v) {
        if (yearList == null) {
            int yearCounter = Calendar.getInstance().get(Calendar.YEAR);
            yearList = new ArrayList<>();
            while (yearCounter >= 1990) {
                yearList.add(String.valueOf(yearCounter));
                yearCounter--;
            }
        }

        Intent intent = new Intent(context, SelectItemActivity.class);
        intent.putExtra("item_type", 103);
        intent.putExtra("LIST", yearList);
        startActivityForResult(intent, 103);
    }

    /**
     * Builds the JSON from the filled fields, then submits only when all eight are non-blank;
     * photos are optional. The dealership field is sent under the key "InsuranceCompany".
     */
    @OnClick
    public void onClickNextBtn(View v) {

        JsonObject jsonBody = new JsonObject();
        if (FieldValidator.hasText(firstName)) {
            jsonBody.addProperty("FirstName", firstName.getText().toString().trim());
        }
        if (FieldValidator.hasText(lastName)) {
            jsonBody.addProperty("LastName", lastName.getText().toString().trim());
        }
        if (FieldValidator.hasText(vin)) {
            jsonBody.addProperty("Vin", vin.getText().toString().trim());
        }
        if (FieldValidator.hasText(make)) {
            jsonBody.addProperty("Make", make.getText().toString().trim());
        }
        if (FieldValidator.hasText(model)) {
            jsonBody.addProperty("Model", model.getText().toString().trim());
        }
        if (FieldValidator.hasText(year)) {
            jsonBody.addProperty("Year", year.getText().toString().trim());
        }
        if (FieldValidator.hasText(purchasingDealership)) {
            jsonBody.addProperty("InsuranceCompany", purchasingDealership.getText().toString().trim());
        }
        if (FieldValidator.hasText(notes)) {
            jsonBody.addProperty("Notes", notes.getText().toString().trim());
        }

        // matches("") on trimmed text is true only for an empty string, so a field of only spaces
        // counts as empty.
        if (!firstName.getText().toString().trim().matches("") && !lastName.getText().toString().trim().matches("") && !notes.getText().toString().trim().matches("") &&
                !vin.getText().toString().trim().matches("") && !make.getText().toString().trim().matches("") && !model.getText().toString().trim().matches("") &&
                !year.getText().toString().trim().matches("") && !purchasingDealership.getText().toString().trim().matches("")) {

            Log.d("jsonbody", String.valueOf(jsonBody));
            // "images" is a string holding the serialized array, e.g. "[\"url1\",\"url2\"]", not a
            // nested JSON array; with no photos it is "[]".
            jsonBody.addProperty("images", new Gson().toJson(uploadLinks));

            submitReport(jsonBody);

        }else {
            Toast.makeText(AccidentReport1Activity.this, getString(R.string.please_fill_all_the_fields), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the shared Retrofit client once, with 20 second connect and read timeouts, lenient
     * Gson and the RxJava call adapter, then posts the form through ApiInterface.postNewForm with
     * an "application/json" header value.
     */
    public void submitReport(JsonObject jsonBody) {

        if (retrofitClient == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(ServerUrl.interceptor())
                    .build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://api.dealerapp.example/app/v1/claimsapp/ws/claims/")
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client);

            retrofitClient = builder
                    .build();
        }

        ApiInterface apiService = retrofitClient.create(ApiInterface.class);

        retrofit2.Call<SubmitResponse> submitModel;
        submitModel = apiService.postNewForm("application/json", jsonBody);

        AppUtils.showProgress(context, getString(R.string.please_wait), false);

        Log.d("AccReportRequestJson", "Accident Report JSON: " + jsonBody);
        Log.d("retrofit", "Retrofit: " + retrofitClient);
        Log.d("submitModel", "submitModel: " + submitModel);

        submitModel.enqueue(new retrofit2.Callback<SubmitResponse>() {
            @Override
            public void onResponse(retrofit2.Call<SubmitResponse> call, retrofit2.Response<SubmitResponse> response) {
                int statusCode = response.code();
                SubmitResponse submitResponse = response.body();

                Log.d("context", "onResponse: " + statusCode);
                Log.d("context", "onResponse: " + response.body());
                Log.d("context", "Response: " + (submitResponse != null ? submitResponse.getResponse() : null));

                AppUtils.dismissProgress();

                // Retrofit gives a null body for non-2xx replies, so those take the error branch
                // too. Success needs the response field to equal "success" ignoring case.
                if (submitResponse != null && "success".equalsIgnoreCase(submitResponse.getResponse())) {
                    String message = "";
                    if (submitResponse.getMessage() != null) {
                        message = submitResponse.getMessage();
                    }

                    // The server message, or an empty string, goes to the dashboard as
                    // ACC_REPORT_MSG, and this screen finishes so back does not return to it.
                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.putExtra("ACC_REPORT_MSG", message);
                    startActivity(intent);
                    finish();

                } else {
                    Toast.makeText(context, getString(R.string.error_uploading_form), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SubmitResponse> call, Throwable t) {
                // A network failure only closes the progress dialog and logs; the user gets no
                // toast.
                AppUtils.dismissProgress();
                Log.d("context", "onFailure: " + t.getMessage());
            }
        });

    }

    /**
     * Disabling the error as well as clearing it also removes the space the layout reserved for
     * the error text.
     */
    private void clearFieldError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * position indexes uploadLinks, since the adapter was built from that list; the grid is
     * rebuilt after removal, and a position outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public void onPositionEvent(View view, int position, int data) {
        uploadLinks.remove(position);
        Log.d("photoList", "uploadLink ArrayList" + uploadLinks);
        showPhotos(uploadLinks);
    }

    /**
     * Offers two items, index 0 for the camera path and 1 for the gallery path, each going through
     * its permission check first; Cancel just closes the dialog.
     */
    private class AddDocClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Log.d("click", "outside if");
            if (v.getId() == R.id.add_doc_btn) {
                Log.d("click", "inside if");
                AlertDialog.Builder builder = new AlertDialog.Builder(AccidentReport1Activity.this, R.style.AppTheme_Permission_Dialog);

                builder.setNegativeButton(getString(R.string.btn_cancel), null);

                builder.setItems(new  String[]{getString(R.string.use_camera), getString(R.string.choose_from_photos)}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            try {
                                requestCameraPermission();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (which == 1) {
                            requestGalleryPermission();
                        }
                    }
                });

                // create the AlertDialog object and show it
                AlertDialog permissionDialog = builder.create();
                permissionDialog.show();
            }

        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every Context call this activity makes goes to the context that g_2.b returns instead of
        // newBase itself.
        super.attachBaseContext(g_2.b(newBase));
    }

    /**
     * Create a File for saving an image or video
     */
    public File createImageFile(String photoName) {
        // Create a storage directory for file storage
        final File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), tag);
        // Create the storage directory if it does not exist
        if (!storageDir.exists()) {
            // A directory that cannot be made is only logged; the path inside it is still
            // returned.
            if (!storageDir.mkdirs()) {
                Log.d(tag, "failed to create directory");
            }
        }
        // Create a file in the directory for storing the photo
        return new File(storageDir.getPath() + File.separator + photoName);
    }

    /**
     * Works in two passes: the first writes picker and scanner results into their fields, the
     * second turns a camera or gallery result into filePath and uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 19996:
                        try {
                            // A null data intent throws here; the catch prints it and leaves the
                            // VIN unchanged.
                            if (data.getExtras().getString("SCANNER_RESULT") != null) {
                                vin.setText(data.getExtras().getString("SCANNER_RESULT"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 101:
                        try {
                            selectedMake = data.getParcelableExtra("OBJECT");
                            if (selectedMake != null) {
                                make.setText(selectedMake.getTitle());
                                // A new make clears the model, since the old model belonged to the
                                // previous make's list.
                                model.setText(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 102:
                        try {
                            if (data.getParcelableExtra("OBJECT") != null) {
                                model.setText((((ModelData) data.getParcelableExtra("OBJECT"))
                                        .getTitle()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 103:
                        try {
                            if (data.getExtras().getString("OBJECT") != null) {
                                year.setText((data.getExtras().getString("OBJECT")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } else if (requestCode == 1001) {
                // Only a cancelled camera shows this toast; other non-OK results are ignored.
                Toast.makeText(context, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resultCode == RESULT_OK) {

            if (requestCode == 1001) {

                // With EXTRA_OUTPUT the camera returns no image data, so the path comes from
                // photoFile, restored in onCreate if the screen was recreated.
                filePath = photoFile.getAbsolutePath();
            }
            else if(requestCode == 1003)
            {
                Uri selectedImageUri = data.getData();

                // SDK < 11
                if (Build.VERSION.SDK_INT < 11) {
                    // The SDK level picks which FilePathUtils method turns the content URI into a
                    // file path.
                    filePath = FilePathUtils.getRealPathFromUriBelowApi11(this, data.getData());
                }

                // SDK >= 11 && SDK < 19
                else if (Build.VERSION.SDK_INT < 19) {
                    filePath = FilePathUtils.getRealPathFromUriApi11To18(this, data.getData());
                } else {
                    filePath = FilePathUtils.getRealPathFromUriApi19(this, data.getData());
                }
            }

            // only a captured or picked photo gets uploaded
            if (requestCode == 1001 || requestCode == 1003) {
                try {
                    // Any failure inside uploadPhoto, such as a null filePath, is only printed.
                    uploadPhoto();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accident_report1_activity);
        context = this;
        // Views must be bound before the toolbar, prefill and listener setup below touch them.
        ButterKnife.bind(this);
        // A screen recreated while the camera was open takes back the file the camera writes to.
        if (savedInstanceState != null && savedInstanceState.getString("PHOTO_FILE") != null) {
            photoFile = new File(savedInstanceState.getString("PHOTO_FILE"));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Prefill runs before setupListeners, so the text it sets hits no watcher.
        if (getIntent() != null && getIntent().getExtras() != null) {
            ItemData menuItem = (ItemData) getIntent().getExtras().getParcelable("MENU_ITEM");
            carDetails = (CarDetailsData) getIntent().getExtras().getParcelable("OBJECT");
            if (carDetails != null) {
                Log.d("checkmake", "car data: " + carDetails);
                populateCarDetails();
            }
        }
        setupListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path so a 1001 result after recreation can still read the file.
        if (photoFile != null) {
            outState.putString("PHOTO_FILE", photoFile.getAbsolutePath());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow is handled here, acting like the back button.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    // 4: camera permission request, 2: gallery permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4) {
            // Exactly one granted entry is needed; an empty result array, from a cancelled
            // request, counts as denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    launchCamera();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, getString(R.string.permission_denied_explanation), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onViewAction(View view, int position, Object data) {

    }

    @Override
    public void onResponse(int responseCode, retrofit2.Response response, AppUtils.RequestType requestType,
                                 JsonObject error) {

    }

}
