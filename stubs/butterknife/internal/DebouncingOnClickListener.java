// Stand-in for butterknife.internal.DebouncingOnClickListener (JakeWharton ButterKnife runtime): a click listener
// that ignores further clicks until the main thread has handled the current one.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    static boolean enabled = true;

    private static final Object TOKEN = new Object();
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public final void onClick(View v) {
        // A re-enable that was dropped from the queue unrun (e.g. a test's looper reset) must not
        // block clicks for good.
        if (!enabled && !MAIN.hasMessages(0, TOKEN)) {
            enabled = true;
        }
        if (enabled) {
            enabled = false;
            MAIN.postAtTime(ENABLE_AGAIN, TOKEN, SystemClock.uptimeMillis());
            doClick(v);
        }
    }

    /** The click, after debouncing; a binding overrides this. */
    public abstract void doClick(View v);
}
