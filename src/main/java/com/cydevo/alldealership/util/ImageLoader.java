/*
 * Sets images on AppCompatImageViews from two sources: remote URLs loaded asynchronously through
 * Picasso, and named images returned as bitmaps by ConfigLoader. When a named image is missing or
 * loading fails, the view falls back to the transparent colour resource. showImageWithFallback can
 * show logoXHD.png instead when the SHL preference is the string "true". applyPaletteColor tints a
 * view with the dominant colour of a bitmap.
 */
package com.cydevo.alldealership.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.palette.graphics.Palette;

import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.tonybrown.R;
import com.squareup.picasso.Picasso;

public class ImageLoader {
    /**
     * The transparent colour serves as both placeholder and error image, so a failed load leaves
     * the view empty.
     */
    public static void loadImage(Context context, AppCompatImageView imageView, String imageUrl) {
        Picasso.get().load(imageUrl)
                .placeholder(R.color.colorTransparent)
                .error(R.color.colorTransparent)
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, AppCompatImageView imageView,
                                                String imageUrl, int placeholder, int errorDrawable) {
        Picasso.get().load(imageUrl)
                .placeholder(placeholder)
                .error(errorDrawable)
                .into(imageView);
    }

    public static void showTopItemImage(Context context, AppCompatImageView topItemImage, String topItemImageName) {
        Log.d("top_image", "Top Item Image: "+ topItemImageName);
        Bitmap topImg = ConfigLoader.loadImage(context, topItemImageName);
        try {
            if (topImg != null) {
                Log.d("top_image", "Top Item not found");
                topItemImage.setImageBitmap(topImg);
            } else topItemImage.setImageResource(R.color.colorTransparent);
        } catch (Exception e) {
            e.printStackTrace();
            topItemImage.setImageResource(R.color.colorTransparent);
        }
    }

    /**
     * Picks, in order: the named image if ConfigLoader returns one, else logoXHD.png when the SHL
     * preference equals "true", else transparent; an exception at any step also ends in
     * transparent.
     */
    public static void showImageWithFallback(Context context, AppCompatImageView imageView, String imageName) {
        String shl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
        try {
            Bitmap imgBitmap = ConfigLoader.loadImage(context, imageName);
            if (imgBitmap != null) {
                imageView.setImageBitmap(imgBitmap);
            } else {
                if (shl.equals("true")) {
                    imageView.setImageBitmap(ConfigLoader.loadImage(context, "logoXHD.png"));
                } else {
                    imageView.setImageResource(R.color.colorTransparent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setImageResource(R.color.colorTransparent);
        }
    }

    public static void applyPaletteColor(Bitmap myBitmap, AppCompatImageView imageView) {
        // Palette.generate works off the calling thread and calls back on the main thread, so the
        // tint is applied later. getDominantSwatch returns null when no swatch is found; the
        // resulting exception is caught and the view keeps its current colour filter.
        Palette.from(myBitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                try {
                    int color = palette.getDominantSwatch().getRgb();
                    imageView.setColorFilter(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
