// Stand-in for butterknife.internal.DebouncingOnClickListener under the short obfuscated name butterknife.b.b
// (its doClick called a) that some _ViewBinding classes use; hands on to DebouncingOnClickListener.
package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {

    /** doClick */
    public abstract void a(View v);

    @Override
    public final void doClick(View v) {
        a(v);
    }
}
