// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper, not served):
// only its nested types, which are all the code uses.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    private CropImageView() {
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /** The outcome of a crop: the uri of the cropped image, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Exception getError() {
            return error;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
