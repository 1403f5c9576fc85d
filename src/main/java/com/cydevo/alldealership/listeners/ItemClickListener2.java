/*
 * Like ItemClickListener, plus a second callback that reports a request id together with a
 * position.
 */
package com.cydevo.alldealership.listeners;

import android.view.View;

public interface ItemClickListener2 {

    void onViewAction(View v, int position, Object value);
    void onPositionEvent(View v, int requestId, int position);
}
