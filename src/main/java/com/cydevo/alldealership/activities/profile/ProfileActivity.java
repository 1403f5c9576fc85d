/*
 * Shows the signed-in user's name, email and saved profile picture, and lets them replace the
 * picture. A tap on the picture runs a chain: storage permission, a camera-or-gallery dialog, the
 * matching permission, the capture or pick screen, then an oval 1:1 crop, with each step answering
 * through onRequestPermissionsResult or onActivityResult keyed by request code. The cropped image
 * is decoded, rotated by the original picture's EXIF orientation in ImageRotationTask, saved as
 * profile.jpg in private storage, and its directory stored in preferences so loadUserInfo reloads
 * it on the next visit. photoFile, photoUri and sourcePath carry state between these callbacks,
 * and the first two survive activity recreation through the saved-instance bundle. The bottom
 * buttons either hand an ItemData to onItemClicked or start another screen.
 */
package com.cydevo.alldealership.activities.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.signin.ChangePasswordActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.FilePathUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.PermissionHelper;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProfileActivity extends BaseActivity {

  @BindView(R.id.tv_change_password)
  TextView tv_change_password;

  @BindView(R.id.profile_iv)
  CircleImageView profile_iv;
  @BindView(R.id.iv_background)
  AppCompatImageView ivBackground;

  @BindView(R.id.toolbar)
    Toolbar toolbar;

  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;

  @BindView(R.id.rl_profile)
  RelativeLayout rl_profile;
  @BindView(R.id.rl_history)
  RelativeLayout rl_history;

  @BindView(R.id.rl_locations_v5)
  RelativeLayout rl_locations_v5;

  @BindView(R.id.rl_home_v5)
  RelativeLayout rl_home_v5;

  @BindView(R.id.ll_tab_bar_v5)
  LinearLayout ll_tab_bar_v5;

  @BindView(R.id.tv_signout)
  TextView tv_signout;


  @BindView(R.id.tv_name)
  TextView tv_name;

  @BindView(R.id.tv_email)
  TextView tv_email;

  /**
   * Cropped image as decoded in processCroppedImage, before any rotation; it is what
   * ImageRotationTask receives.
   */
  Bitmap profileBitmap;
  /**
   * Written on the task's background thread at the end of doInBackground and read on the main
   * thread in onPostExecute, which AsyncTask runs after doInBackground returns.
   */
  Bitmap rotatedBitmap;
  /**
   * Set to this activity in onCreate before anything else reads it; dialogs, permission helpers
   * and the rotation task's progress dialog all take it.
   */
  private Context context;

  /**
   * Image to crop: a FileProvider uri for the camera output file, or the content uri returned by
   * the gallery; startCrop reads it.
   */
  private Uri photoUri;
  private File photoFile;


  private String email;

  private Uri croppedUri;

  /**
   * File path of the crop result, taken from croppedUri; processCroppedImage overwrites that file
   * in place.
   */
  private String photoFilePath;

  private String userName;

  private static final String TAG = ProfileActivity.class.getSimpleName();



  @TargetApi(Build.VERSION_CODES.M)
  private void checkCameraPermission() throws IOException {
    if (!PermissionHelper.hasCameraPermission(context)) {
      PermissionHelper.requestCameraPermission(context, 4);
    } else {
      launchCamera();
    }
  }

  /**
   * Output file and uri must exist before the intent is sent, because the camera writes the full
   * picture to photoUri and the 1001 branch of onActivityResult then reads photoFile.
   */
  private void launchCamera() throws IOException {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    popThumbnail();
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
    startActivityForResult(takePictureIntent, 1001);
  }

  private void popThumbnail() throws IOException {
    // Millisecond time plus .jpg, so each capture gets a new file instead of overwriting the
    // previous one.
    String imageName = System.currentTimeMillis() + ".jpg";
    photoFile = createImageFile(imageName);
    // getUriForFile throws IllegalArgumentException unless this authority matches a provider
    // declared for the app that covers photoFile's directory.
    photoUri = FileProvider.getUriForFile(context,
        "com.example.dealerapp.provider", photoFile);
    Log.d(TAG, "file: " + photoFile);
    Log.d(TAG, "fileUri: " + photoUri);
  }

  private void pickImageFromGallery() {
    // The result comes back in onActivityResult under 1003, with the picked item's content uri in
    // data.
    Intent intent = new Intent(Intent.ACTION_PICK,
        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(intent, 1003);
  }

  @TargetApi(Build.VERSION_CODES.M)
  private void checkGalleryPermission() {
    // Same pattern as the camera check, using code 2; if that request is refused, the branch for 2
    // shows no message and nothing further happens.
    if (!PermissionHelper.hasStoragePermission(context)) {
      PermissionHelper.requestStoragePermission(context, 2);
    } else {
      pickImageFromGallery();
    }
  }

  /**
   * imagePrefPath is a directory, as returned by saveImageToInternalStorage, and profile.jpg is
   * appended here. A missing file raises FileNotFoundException, an IOException, so the view keeps
   * its current image; contents that cannot be decoded make decodeStream return null, which clears
   * the view.
   */
  private void loadProfileImage(String imagePrefPath) {
    java.io.File f = null;
    Bitmap bmp = null;
    try {
      f = new File(imagePrefPath, "profile.jpg");
      try (FileInputStream in = new FileInputStream(f)) {
        bmp = BitmapFactory.decodeStream(in);
      }
      profile_iv.setImageBitmap(bmp);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Three request codes are handled: 4 for the camera, 2 for the gallery, 1 for the storage
    // permission asked in onClickProfileIv; any other code goes to the superclass.
    if (requestCode == 4) {
      // Exactly one result is expected because one permission is requested; an empty array, as
      // when the request is interrupted, counts as a denial.
      if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        try {
          launchCamera();
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else {
        Toast.makeText(ProfileActivity.this, "Permission denied by user", Toast.LENGTH_SHORT).show();
      }
    } else if (requestCode == 2) {
      if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        pickImageFromGallery();
      }
    } else if (requestCode == 1) {
      if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // Permission Granted
        Log.e("value", "Permission Granted, Now you can use local drive .");
        showImageSourceDialog();
      } else {
        // Permission Denied
        Log.e("value", "Permission Denied, You cannot use local drive .");
        // Without storage permission the screen is left altogether rather than staying open with a
        // picture button that cannot work.
        onBackPressed();
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  private String sourcePath;

  // Rotates the picked bitmap according to its EXIF orientation off the main thread
  @SuppressLint("StaticFieldLeak")
  private class ImageRotationTask extends AsyncTask<Void, Void, Void> {
    /**
     * Built when the task is constructed, so the task has to be created on the main thread after
     * context is set; onPreExecute shows it and onPostExecute dismisses it.
     */
    ProgressDialog progressDialog = new ProgressDialog(context);
    Bitmap sourceBitmap;
    /**
     * Local result inside the task; the activity's own rotatedBitmap, set at the end of
     * doInBackground, is what onPostExecute passes on.
     */
    Bitmap rotatedBitmap;
    ExifInterface exif;

    ImageRotationTask(Bitmap imageBmp, ExifInterface exifInterface) {
      sourceBitmap = imageBmp;
      exif = exifInterface;
    }

    @Override
    protected Void doInBackground(Void... params) {
      // A null exif, from a failed read of sourcePath, gives orientation 0, which falls to default
      // and leaves the image unrotated; flip and transpose orientations also fall to default.
      int orientation = exif == null ? 0 : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          // For example, a 300x200 bitmap tagged ROTATE_90 comes back from rotateBitmap as
          // 200x300, turned a quarter turn clockwise.
          rotatedBitmap = rotateBitmap(sourceBitmap, 90);
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotatedBitmap = rotateBitmap(sourceBitmap, 180);
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          rotatedBitmap = rotateBitmap(sourceBitmap, 270);
          break;
        case ExifInterface.ORIENTATION_NORMAL:
        default:
          rotatedBitmap = sourceBitmap;

      }
      // Round-trips the result through lossless PNG bytes and decodes a fresh bitmap into the
      // activity's field, which onPostExecute reads.
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, bos);
      byte[] bitmapdata = bos.toByteArray();
      ByteArrayInputStream bs = new ByteArrayInputStream(bitmapdata);
      ProfileActivity.this.rotatedBitmap = BitmapFactory.decodeStream(bs);
      return null;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      progressDialog.setMessage("\tLoading...");
      progressDialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      progressDialog.dismiss();
      applyProfileImage(ProfileActivity.this.rotatedBitmap);
    }

    Bitmap rotateBitmap(Bitmap bitmapImg, float degrees) {
      Matrix matrix = new Matrix();
      matrix.postRotate(degrees);
      Bitmap rotatedBitmap = Bitmap.createBitmap(bitmapImg, 0, 0,
          bitmapImg.getWidth(), bitmapImg.getHeight(), matrix, true);
      return rotatedBitmap;
    }
  }

  private void showImageSourceDialog() {
    // Item order matters: position 0 goes through the camera permission check and position 1
    // through the gallery one, while Cancel only closes the dialog.
    AlertDialog.Builder builder =
        new AlertDialog.Builder(context, R.style.AppTheme_Dialog);
    builder.setTitle("Create New");
    builder.setNegativeButton("Cancel", null);
    String[] items = {"Use Camera", "Choose From Photos"};
    builder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
          try {
            checkCameraPermission();
          } catch (IOException e) {
            e.printStackTrace();
          }
        } else if (which == 1) {
          checkGalleryPermission();
        }
      }
    });
    builder.create().show();
  }

  @OnClick(R.id.profile_iv)
  public void onClickProfileIv(View view) {


    // On API 23 and above the write-storage permission is checked at run time before the image
    // sources are offered; its request uses code 1, answered in onRequestPermissionsResult.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          == PackageManager.PERMISSION_GRANTED) {
        Log.v("TAG", "Permission is granted");
        showImageSourceDialog();

      } else {

        ActivityCompat.requestPermissions((Activity) context,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            1);
      }
    } else { //permission is automatically granted on sdk<23 upon installation
      showImageSourceDialog();

    }

  }

  /**
   * Compresses to JPEG at quality 100 and returns the bytes as Base64 with the DEFAULT flag, which
   * wraps lines at 76 characters and ends with a newline.
   */
  public String encodeBitmapToBase64(Bitmap image) {
    Bitmap immagex = image;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    immagex.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    byte[] b = baos.toByteArray();
    String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
    return imageEncoded;
  }

  /**
   * Runs after a successful crop: decodes the crop file, rewrites it as PNG at the same path (the
   * quality argument is ignored for PNG), shows the unrotated image at once, then starts
   * ImageRotationTask, which replaces it with the rotated one. photoFilePath and sourcePath must
   * both be set beforehand, and the rotation comes from sourcePath, the original picture.
   */
  private void processCroppedImage() throws IOException {
    File imageFile = new File(photoFilePath);
    profileBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    profileBitmap.compress(Bitmap.CompressFormat.PNG, 0, bytes);
    byte[] bitmapData = bytes.toByteArray();

    FileOutputStream fos = new FileOutputStream(imageFile);
    fos.write(bitmapData);
    fos.flush();
    fos.close();

    profile_iv.setImageBitmap(profileBitmap);

    // If EXIF cannot be read, exif stays null and the task applies no rotation.
    ExifInterface exif = null;
    try {
      exif = new ExifInterface(sourcePath);
    } catch (IOException e) {
      e.printStackTrace();
    }
    (new ImageRotationTask(profileBitmap, exif)).execute();
  }

  /**
   * Writes into the app's private directory named imageDir, always to profile.jpg, so each save
   * replaces the previous picture; it returns the directory path, not the file path, which is the
   * form loadProfileImage expects.
   */
  private String saveImageToInternalStorage(Bitmap bitmap) {

    ContextWrapper cw = new ContextWrapper(getApplicationContext());
    File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
    File mypath = new File(directory, "profile.jpg");

    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(mypath);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        fos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    AppUtils.dismissProgress();

    return directory.getAbsolutePath();
  }

  @SuppressLint({"NewApi", "ObsoleteSdkInt"})
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Camera and gallery results need RESULT_OK, while any result for 203, the code under which
    // the crop screen answers, is let through so the error code 204 can be logged; a cancelled
    // crop matches neither inner branch.
    if (resultCode == RESULT_OK || requestCode == 203) {
      if (requestCode == 1001) {
        // The camera wrote to photoFile, so its path is the EXIF source, and photoUri already
        // points at the same file for the cropper.
        sourcePath = photoFile.getAbsolutePath();
        startCrop();
      } else if (requestCode == 1003) {
        photoUri = data.getData();
        // The gallery uri is turned into a file path by a helper chosen by API level (below 11, 11
        // to 18, 19 and up); the path is used only to read EXIF after the crop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
          sourcePath = FilePathUtils.getRealPathFromUriBelowApi11(this, data.getData());
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
          sourcePath = FilePathUtils.getRealPathFromUriApi11To18(this, data.getData());
        } else {
          sourcePath = FilePathUtils.getRealPathFromUriApi19(this, data.getData());
        }
        startCrop();
      } else if (requestCode == 203) {
        CropImageView.CropResult result = CropImage.getActivityResult(data);
        if (resultCode == RESULT_OK) {
          final Uri resultUri = result.getUri();
          Log.d("cropURI", "cropped photo uri: " + resultUri);
          croppedUri = resultUri;
          Log.d("cropURI", "cropped photo destinationUri: " + croppedUri);
          // Crop output is treated as a plain file path so processCroppedImage can open it with
          // File.
          photoFilePath = croppedUri.getPath();
          try {
            processCroppedImage();
          } catch (IOException e) {
            e.printStackTrace();
          }
        } else if (resultCode == 204) {
          Exception error = result.getError();
          Log.d("cropURI", "cropped photo uri error: " + error);
        }
      }
    }
  }

  @OnClick(R.id.profile_button)
  public void onClickProfileButton(View view) {

  }

  @OnClick(R.id.history_button)
  public void onClickHistoryButton(View view) {


    // Describes the service-history entry as an ItemData and passes it to onItemClicked with
    // position 0; the locations and sign-out handlers below follow the same shape with their own
    // type, tag and url.
    ItemData itemData = new ItemData();
    itemData.setType("rootfeed");
    itemData.setTitle(getString(R.string.service_history));
    itemData.setSubTitla("Your Vehicle's Service History");
    itemData.setTag(32);
    itemData.setDisplay("Service History");
    itemData.setUrl("https://api.dealerapps.example/app/v1/FeedService.aspx?t=json&a=SERVERID");
    itemData.setShowIconType("icon-Wrenches.png");
    onItemClicked(context, itemData, 0);
  }

  @OnClick(R.id.locations_v5_button)
  public void onClickLocationsV5Button(View view) {

    ItemData itemData = new ItemData();
    itemData.setType("morelocations");
    itemData.setTitle(getString(R.string.more_locations));
    itemData.setSubTitla("View Our Other Locations");
    itemData.setTag(13);
    itemData.setDisplay("More Locations");
    itemData.setUrl("Menu_MoreLocations");

    itemData.setShowIconType("icon-Cellphone.png");
    onItemClicked(context, itemData, 0);

  }

  @OnClick(R.id.home_v5_button)
  public void onClickHomeV5Button(View view) {
    Intent intent = new Intent(context, DashboardV3Activity.class);
    startActivity(intent);
    // finishAffinity closes this activity and those below it in the task with the same affinity,
    // so the dashboard just started is left and back does not return here.
    finishAffinity();

  }

  @OnClick(R.id.sign_out)
  public void onClickSignOut(View view) {
    ItemData itemData = new ItemData();
    itemData.setType("logout");
    itemData.setTitle("Sign Out");
    itemData.setSubTitla("Sign Out");
    itemData.setTag(9);
    itemData.setDisplay("Sign Out");
    itemData.setUrl("logout");
    itemData.setShowIconType("icon-salesrep-white");
    onItemClicked(context, itemData, 0);
  }

  @OnClick(R.id.tv_change_password)
  public void onClickChangePasswordTxt(View view) {
    //proceed to change password screen
    Intent intent = new Intent(context, ChangePasswordActivity.class);
    startActivity(intent);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.profile_activity);
    context = this;
    // Restores the camera file and uri before the camera result can arrive, since the activity may
    // be recreated while the camera app is in front and the 1001 branch reads photoFile.
    if (savedInstanceState != null) {
      String savedPhotoPath = savedInstanceState.getString("photoFile");
      if (savedPhotoPath != null) {
        photoFile = new File(savedPhotoPath);
      }
      photoUri = savedInstanceState.getParcelable("photoUri");
    }

    // Binding has to come before the toolbar setup and loadUserInfo, which both use bound views.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    loadUserInfo();

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (photoFile != null) {
      outState.putString("photoFile", photoFile.getAbsolutePath());
    }
    // photoUri is stored even when null, and getParcelable then returns null on restore.
    outState.putParcelable("photoUri", photoUri);
  }

  private void applyProfileImage(Bitmap bitmap) {
    profile_iv.setImageBitmap(bitmap);
    String savedImagePath = saveImageToInternalStorage(bitmap);
    PreferenceStore.put(context, "PROFILE_PIC_PATH", savedImagePath, PreferenceStore.PrefType.STRING);
    encodeBitmapToBase64(bitmap);
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.sign_in));
  }

  private void startCrop() {
    // photoUri is either the camera file or the gallery item; 150:150 fixes a 1:1 crop drawn as an
    // oval, and the cropper answers under 203.
    CropImage.ActivityBuilder cropper = CropImage.activity(photoUri);
    cropper.setAspectRatio(150, 150);
    cropper.setCropShape(CropImageView.CropShape.OVAL);

    cropper.start(this);
  }

  private void loadUserInfo() {
    loadBackgroundImage();
    setToolbarTitle();
    // The loaded config is kept in the static AppConfig.config, and the email key includes its app
    // id, so id 7 reads LOGIN_EMAIL_7; both strings default to empty, leaving the text views
    // blank.
    AppConfig.config = ConfigLoader.loadAppSpecificData(context);
    int curAppId = AppConfig.config.getAppSpecificId();
    email = (String) PreferenceStore.get(context,
        "LOGIN_EMAIL_" + curAppId, "", PreferenceStore.PrefType.STRING);
    userName = (String) PreferenceStore.get(context,
        "CUSTOMER_NAME", "", PreferenceStore.PrefType.STRING);

    Log.d("profile_id", "email: " + email);
    Log.d("profile_id", "name: " + userName);

    tv_name.setText(userName);
    tv_email.setText(email);
    String profilePath = (String) PreferenceStore
        .get(context, "PROFILE_PIC_PATH", null, PreferenceStore.PrefType.STRING);
    // No saved path means no picture has been stored yet, so the layout's default image stays.
    if (profilePath != null) {
      loadProfileImage(profilePath);
    }
  }

  private void loadBackgroundImage() {
    ImageLoader.showTopItemImage(context, ivBackground, "Background.png");

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public File createImageFile(String imageName) {
    // Directory is ProfileActivity, from TAG, under the app's external Download folder; a failed
    // mkdirs is only logged and the File is still returned. The file itself is not created here,
    // the camera app writes it.
    File fileDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), TAG);
    if (!fileDir.exists()) {
      if (!fileDir.mkdirs()) {
        Log.d(TAG, "failed to create directory");
      }
    }
    File file = new File(fileDir.getPath() + java.io.File.separator + imageName);
    return file;
  }
}
