// Stand-in for the font context wrapper (Calligraphy/ViewPump's ContextWrapper.wrap; obfuscated name f.a.a.a.g_2).
// No font set-up exists in the app, so the wrapper changes nothing.
package f.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

public class g_2 extends ContextWrapper {

    private g_2(Context base) {
        super(base);
    }

    /** wrap */
    public static ContextWrapper b(Context base) {
        return new g_2(base);
    }
}
