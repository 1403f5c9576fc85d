// Stand-in for com.google.android.gms.tasks.Task (Play services tasks; obfuscated name e.c.a.b.j.i_2).
// A task of this stand-in is already complete when it is handed out: it holds a result or an exception.
// Listeners are called on the main thread, as with the real Task.
package e.c.a.b.j;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class i_2<TResult> {

    private final TResult result;
    private final Exception exception;

    private i_2(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that succeeded with the given result (Tasks.forResult). */
    public static <T> i_2<T> forResult(T result) {
        return new i_2<>(result, null);
    }

    /** addOnCompleteListener */
    public i_2<TResult> b(final d_2<TResult> listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.a(i_2.this);
            }
        });
        return this;
    }

    /** addOnSuccessListener(Activity, listener) */
    public i_2<TResult> g(Activity activity, final f_2<? super TResult> listener) {
        if (exception == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.c(result);
                }
            });
        }
        return this;
    }

    /** addOnFailureListener(Activity, listener) */
    public i_2<TResult> d(Activity activity, final e_2 listener) {
        if (exception != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.e(exception);
                }
            });
        }
        return this;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public String toString() {
        return exception == null ? "Task{successful, result=" + result + "}" : "Task{failed, exception=" + exception + "}";
    }
}
