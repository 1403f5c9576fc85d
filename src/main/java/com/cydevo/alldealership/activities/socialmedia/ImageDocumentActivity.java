/*
 * Shows one locally stored image under a toolbar. onCreate reads IMAGE_URL and IMAGE_NAME from the
 * intent extras. Only when IMAGE_URL is present does setupViews set the title, the background and
 * the image. The path is read as a file on disk, decoded and turned upright by its EXIF
 * orientation before display. The toolbar home button goes back.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.io.File;
import java.io.IOException;

//Activity for Image Documents of social media
public class ImageDocumentActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used for image loading.
     */
    private Context context;

    @BindView
    Toolbar toolbar;
    @BindView
    TextView tvToolbarTitle;
    @BindView
    AppCompatImageView ivBackground;
    @BindView
    ImageView documentImage;

    /**
     * Both come from intent extras. imageUrl is used as a local file path, and imageName may be
     * null.
     */
    private String imageUrl,imageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_document_activity);
        context = this;
        // Binding must follow setContentView so the views exist, and must come before
        // setSupportActionBar, which needs toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // With no extras or no IMAGE_URL, the screen keeps its layout defaults and nothing is
        // loaded.
        if (getIntent() != null && getIntent().getExtras()!=null) {
            imageUrl = getIntent().getExtras().getString("IMAGE_URL");
            imageName = getIntent().getExtras().getString("IMAGE_NAME");
            // Image URL
            if (imageUrl != null) {
                Log.d("imageURL","Image URL: "+imageUrl);
                setupViews();
            }
        }
    }

    // Set VIews to display info
    private void setupViews(){

        setToolbarTitle();
        loadBackground();
        loadDocumentImage();

    }
    /**
     * Returns a new bitmap turned clockwise by orientation degrees over its full bounds. The final
     * true asks for filtering, so the rotated pixels are smoothed.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    //Apply background image
    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    //Set Title to the toolbar
    private void setToolbarTitle() {
        // Falls back to the image_document string when no name was passed.
        if (imageName != null) {
            tvToolbarTitle.setText(imageName);
        } else {
            tvToolbarTitle.setText(getString(R.string.image_document));
        }
    }

    //Load image from the file path, rotate it by its EXIF orientation and set it on imageView
    @SuppressLint("ClickableViewAccessibility")
    private void loadDocumentImage() {
        Bitmap bitmap = null;
        File imgFile = new  File(imageUrl);
        // A missing file leaves bitmap null.
        if(imgFile.exists()){
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        ExifInterface exif = null;
        // An EXIF read failure is only logged. Orientation then counts as 0 and the image is shown
        // as decoded.
        try {
            exif = new ExifInterface(imageUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 0 is also used when the tag is absent. Under the EXIF standard, 6, 3 and 8 mark images
        // stored turned, needing 90, 180 and 270 degrees clockwise to stand upright; a photo
        // tagged 6 is rotated 90. Other values, including the mirrored ones, are left as decoded.
        int orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0;
        switch(orientation) {
            case 6:
                bitmap = rotateBitmap(bitmap, 90);
                break;

            case 3:
                bitmap = rotateBitmap(bitmap, 180);
                break;

            case 8:
                bitmap = rotateBitmap(bitmap, 270);
                break;

            default:
                break;
        }
        documentImage.setImageBitmap(bitmap);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts like the back key; any other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
