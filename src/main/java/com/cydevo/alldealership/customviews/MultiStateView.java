package com.cydevo.alldealership.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cydevo.tonybrown.R;

/**
 * A FrameLayout that shows one of four states: 0 content, 1 error, 2 empty, 3 loading. Its direct
 * children with the ids msv_error, msv_empty and msv_loading are the views of those states; every
 * other child is content. Without a msv_loading child, a centred progress bar is added when the
 * loading state is first shown. It starts in the content state.
 */
public class MultiStateView extends FrameLayout {

    private int viewState = 0;
    private View defaultLoadingView;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewState() {
        return viewState;
    }

    /**
     * Shows the children of the given state and hides the others. Values other than 0-3 are
     * ignored.
     */
    public void setViewState(int state) {
        if (state < 0 || state > 3) {
            return;
        }
        viewState = state;
        if (state == 3 && findRoleChild(R.id.msv_loading) == null && defaultLoadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            progressBar.setId(R.id.msv_loading);
            defaultLoadingView = progressBar;
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            applyState(getChildAt(i));
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyState(child);
    }

    private void applyState(View child) {
        child.setVisibility(stateOf(child) == viewState ? View.VISIBLE : View.GONE);
    }

    private static int stateOf(View child) {
        int id = child.getId();
        if (id == R.id.msv_error) {
            return 1;
        } else if (id == R.id.msv_empty) {
            return 2;
        } else if (id == R.id.msv_loading) {
            return 3;
        }
        return 0;
    }

    private View findRoleChild(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
