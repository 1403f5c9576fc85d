/*
 * Callback for an action on a list item's view, with its position and an associated value.
 */
package com.cydevo.alldealership.listeners;

import android.view.View;

public interface ItemClickListener {

    void onViewAction(View v, int position, Object value);
}
