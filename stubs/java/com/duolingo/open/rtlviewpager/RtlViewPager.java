// Stand-in for the RtlViewPager library (com.duolingo.open.rtlviewpager): a plain androidx ViewPager
// (pages keep their left-to-right order) that layouts and TabLayout.setupWithViewPager use.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
