// Stand-in for androidx.palette.graphics.Palette under its obfuscated name d.p.a.b (d_2 = PaletteAsyncListener).
// It hands every call on to the served androidx Palette.
package d.p.a;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.palette.graphics.Palette;

public final class b {

    private final Palette palette;

    private b(Palette palette) {
        this.palette = palette;
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(Palette.from(bitmap));
    }

    public Palette.Swatch getDominantSwatch() {
        return palette.getDominantSwatch();
    }

    /** Palette.Builder */
    public static final class Builder {
        private final Palette.Builder builder;

        Builder(Palette.Builder builder) {
            this.builder = builder;
        }

        public AsyncTask<Bitmap, Void, Palette> generate(final d_2 listener) {
            return builder.generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    listener.onGenerated(palette == null ? null : new b(palette));
                }
            });
        }
    }

    /** Palette.PaletteAsyncListener */
    public interface d_2 {
        void onGenerated(b palette);
    }
}
