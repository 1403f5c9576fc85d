/*
 * Scans Code 39, Code 93, Code 128 and QR barcodes with the camera, then either returns the text
 * to the calling activity or opens it as a web page. onCreate reads the optional title and SOURCE
 * extras and fills the format list. The camera starts from onResume once permission is held, or
 * from the permission callback after the user grants it, and onPause stops it. The scanner view is
 * created and added to the container on its first start and afterwards only reconfigured. The
 * SOURCE extra decides in handleResult which of the two outcomes a scan takes.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.alldealership.util.PermissionHelper;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import java.util.ArrayList;
import java.util.List;

public class ScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler
{

   @BindView Toolbar toolbar;
   @BindView TextView tvToolbarTitle;
   @BindView FrameLayout containerFrameView;

   private Context context;

   private ZXingScannerView scannerView;
   private List< BarcodeFormat > barcodeFormats;
   private String logTag = this.getClass().getSimpleName();
   private String title;
   private String source;

   @Override protected void attachBaseContext(Context newBase)
   {
      super.attachBaseContext(g_2.b(newBase));
   }

   @Override protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // The list is created before initBarcodeFormats fills it and before configureScanner hands
      // it to a scanner view.
      barcodeFormats = new ArrayList<>();
      setContentView(R.layout.scanner_activity);
      context = this;
      ButterKnife.bind(this);

      //toolbar
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

      // With no extras, title and source stay null; a null title falls back to the default scanner
      // string when the toolbar title is set.
      if (getIntent() != null && getIntent().getExtras() != null)
      {
         title = getIntent().getExtras().getString("title", null);
         source = getIntent().getExtras().getString("SOURCE", null);
      }

      // Runs after the extras are read, because it also sets the toolbar title from title.
      initBarcodeFormats();
   }

   private void initBarcodeFormats()
   {
      setToolbarTitle();
      barcodeFormats.add(BarcodeFormat.CODE_39);
      barcodeFormats.add(BarcodeFormat.CODE_93);
      barcodeFormats.add(BarcodeFormat.CODE_128);
      barcodeFormats.add(BarcodeFormat.QR_CODE);
   }

   private void startScanner()
   {
      scannerView = new ZXingScannerView(this);
      scannerView.setAutoFocus(true);
      containerFrameView.addView(scannerView);
      configureScanner();
   }

   /**
    * The camera is stopped before it is started, so this works both on a fresh view and when
    * onResume reconfigures one that may still be running.
    */
   private void configureScanner()
   {
      scannerView.setResultHandler(this);
      scannerView.setFormats(barcodeFormats);
      scannerView.stopCamera();
      scannerView.startCamera();
   }

   private void setToolbarTitle()
   {
      tvToolbarTitle.setText(title == null ? getString(R.string.qr_scanner) : title);
   }

   @Override public boolean onOptionsItemSelected(MenuItem item)
   {
      switch (item.getItemId())
      {
         case android.R.id.home:
            finish();
            return true;
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   @Override public void onPause()
   {
      super.onPause();
      // scannerView stays null until permission is granted and the scanner is started, so a pause
      // before that has nothing to stop.
      if (scannerView != null)
      {
         scannerView.stopCamera();
      }
   }

   /**
    * Only the three SOURCE values below send the result back with RESULT_OK; every other source
    * opens the scanned text as a URL.
    */
   @Override public void handleResult(Result result)
   {
      try
      {
         Log.v(logTag, result.getText());
         Log.v(logTag, result.getBarcodeFormat().toString());

         if (result != null && result.getText() != null)
         {
            if (source.equalsIgnoreCase("SOURCE_ADD_MY_CAR_ACTIVITY") || source.equalsIgnoreCase("SOURCE_ACCIDENT_REPORT_ACTIVITY") || source.equalsIgnoreCase("SOURCE_ADD_CONNECTED_CAR_ACTIVITY"))
            {
               // The caller receives the decoded text and the format name, e.g. QR_CODE, as
               // extras, and this screen closes.
               Intent intent = new Intent();
               intent.putExtra("SCANNER_RESULT", result.getText());
               intent.putExtra("SCANNER_RESULT_TYPE", result.getBarcodeFormat().toString());
               setResult(Activity.RESULT_OK, intent);
               finish();
            } else
            {
               // Any other source wraps the text as a URL titled with the favourites string and
               // opens the web screen on top, leaving this scanner in the back stack.
               ScannerData scannerData = new ScannerData();
               scannerData.setUrl(result.getText());
               scannerData.setTitle(getString(R.string.qr_favourites));
               Intent intent = new Intent(context, ScannerWebActivity.class);
               intent.putExtra("OBJECT", scannerData);
               startActivity(intent);
            }

         } else
         {
            Toast.makeText(context, getString(R.string.error_invalid_url), Toast.LENGTH_LONG).show();
            // After a result the scanner view stops reporting until this activity is registered
            // again as its handler, so scanning resumes only on this path; the success paths above
            // do not call it.
            scannerView.resumeCameraPreview(this);
         }
      } catch (Exception ex)
      {
         Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
      }
   }

   @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
   {
      switch (requestCode)
      {
         // 4 is the request code passed in checkCameraAndStart, and other codes fall through
         // untouched. A denial, or an empty result array such as when the dialog is dismissed,
         // shows a message and closes the screen.
         case 4:
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
               startScanner();
            } else
            {
               Toast.makeText(context, getString(R.string.access_camera_msg), Toast.LENGTH_LONG).show();
               finish();
            }
            break;
      }
   }

   @Override public void onResume()
   {
      super.onResume();
      // The check runs on every resume, so returning to this screen restarts the camera that
      // onPause stopped.
      checkCameraAndStart();
   }

   private void checkCameraAndStart()
   {
      if (!PermissionHelper.hasCameraPermission(context))
      {
         PermissionHelper.requestCameraPermission(context, 4);
      } else
      {
         if (scannerView == null)
         {
            startScanner();
         } else
         {
            configureScanner();
         }
      }
   }
}
