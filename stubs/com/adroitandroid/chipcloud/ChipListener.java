// Stand-in for com.adroitandroid.chipcloud.ChipListener (ChipCloud library, not served).
package com.adroitandroid.chipcloud;

public interface ChipListener {
    void chipDeselected(int index);

    void chipSelected(int index);
}
