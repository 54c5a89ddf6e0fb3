/*
 * RecyclerView that never measures taller than 800 pixels.
 */
package com.bravador.efforts.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Replaces the parent's height spec with AT_MOST 800, whether the parent offered more
        // height or less. A list 300 pixels tall stays at 300, while a longer one is capped at 800
        // and scrolls.
        heightSpec = MeasureSpec.makeMeasureSpec(800, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
