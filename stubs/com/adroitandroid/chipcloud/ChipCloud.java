// Stand-in for com.adroitandroid.chipcloud.ChipCloud (ChipCloud library, not served): a flow layout
// holding one chip (a TextView) per label. A tap selects a chip (and deselects the one selected
// before), or deselects it when it was selected; the ChipListener is told of each change.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ChipCloud extends ViewGroup {

    private static final int SELECTED_COLOR = Color.rgb(0x3F, 0x51, 0xB5);
    private static final int UNSELECTED_COLOR = Color.rgb(0xE0, 0xE0, 0xE0);

    private ChipListener chipListener;
    private int selectedIndex = -1;
    private final int spacing;

    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(4);
    }

    public void setChipListener(ChipListener listener) {
        this.chipListener = listener;
    }

    /** One chip per label, after the chips already there. */
    public void addChips(String[] labels) {
        for (String label : labels) {
            addChip(label);
        }
    }

    private void addChip(String label) {
        final TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        chip.setPadding(dp(12), dp(6), dp(12), dp(6));
        chip.setClickable(true);
        final int index = getChildCount();
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChipClicked(index);
            }
        });
        addView(chip);
        styleChip(chip, false);
    }

    private void onChipClicked(int index) {
        if (selectedIndex == index) {
            setChipSelected(index, false);
            selectedIndex = -1;
            if (chipListener != null) chipListener.chipDeselected(index);
            return;
        }
        int previous = selectedIndex;
        if (previous >= 0) {
            setChipSelected(previous, false);
            if (chipListener != null) chipListener.chipDeselected(previous);
        }
        selectedIndex = index;
        setChipSelected(index, true);
        if (chipListener != null) chipListener.chipSelected(index);
    }

    private void setChipSelected(int index, boolean selected) {
        View child = getChildAt(index);
        if (child instanceof TextView) {
            styleChip((TextView) child, selected);
        }
    }

    private void styleChip(TextView chip, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        chip.setBackground(background);
        chip.setTextColor(selected ? Color.WHITE : Color.rgb(0x21, 0x21, 0x21));
        chip.setSelected(selected);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
