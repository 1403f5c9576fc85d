// Stand-in for butterknife.internal.DebouncingOnClickListener under the short obfuscated name butterknife.b.b
// that some _ViewBinding classes use; their click handler is its short-named a(View).
package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {
}
