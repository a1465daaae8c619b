// Stand-in for ViewPagerIndicator's TabPageIndicator: a plain HorizontalScrollView (only bound
// as a field of a layout binding).
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TabPageIndicator extends HorizontalScrollView {
    public TabPageIndicator(Context context) {
        super(context);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
