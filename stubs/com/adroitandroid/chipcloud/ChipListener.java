// Stand-in for com.adroitandroid.chipcloud.ChipListener (ChipCloud library, not served).
package com.adroitandroid.chipcloud;

public interface ChipListener {
    /** chipDeselected */
    void a(int index);

    /** chipSelected */
    void b(int index);
}
