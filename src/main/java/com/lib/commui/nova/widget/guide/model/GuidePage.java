/*
 * Holds one guide page: a layout resource, where 0 means none, and two lists that
 * addHighLightWithOptions keeps at the same length, so index i of the views matches index i of the
 * options as NewbieGuide reads them.
 */
package com.lib.commui.nova.widget.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: the views left uncovered and the layout drawn over the rest.
 */
public class GuidePage {

    private final List<View> highlightViews = new ArrayList<>();
    private final List<HighlightOptions> highlightOptions = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlightViews.add(view);
        highlightOptions.add(options);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * The live list is returned; the pairing holds only while both lists change through
     * addHighLightWithOptions.
     */
    public List<View> getHighlightViews() {
        return highlightViews;
    }

    public List<HighlightOptions> getHighlightOptions() {
        return highlightOptions;
    }
}
