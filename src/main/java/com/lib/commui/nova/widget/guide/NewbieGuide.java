/*
 * Overlays guide pages on an activity's content view. The Builder collects pages; show checks a
 * shared-preferences flag for the label, then posts to the content view so the work runs on a
 * later turn of the main thread. showPage builds one GuideLayout per page, punches a hole over
 * each highlighted view, places a clickable area on that hole, and adds the cover as a full-size
 * child of the content view. Tapping the cover removes it and shows the next page; tapping a
 * highlight removes it and runs that highlight's listener without going on.
 */
package com.lib.commui.nova.widget.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lib.commui.nova.widget.guide.model.GuidePage;
import com.lib.commui.nova.widget.guide.model.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * First-use guide drawn over a page: its pages show one after the other, each darkening the screen
 * except the highlighted views. A guide is shown once per label.
 */
public class NewbieGuide {

    /**
     * Name of the preferences file that stores one true flag per shown label.
     */
    private static final String PREFS = "newbie_guide";

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /**
         * Shows the guide after the page's next layout pass, unless its label was shown before.
         */
        public void show() {
            final Activity activity = fragment.getActivity();
            if (activity == null || pages.isEmpty()) {
                return;
            }
            final SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // A null label is never recorded, so such a guide shows on every call.
            if (label != null && sp.getBoolean(label, false)) {
                return;
            }
            final ViewGroup content = activity.findViewById(android.R.id.content);
            // Posting defers the measuring in showPage until after the layout pass already in
            // progress, so the highlighted views report their laid-out positions and sizes.
            content.post(new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing()) {
                        return;
                    }
                    // The label is marked when showing starts, not when the last page closes, so
                    // leaving partway still counts as shown.
                    if (label != null) {
                        sp.edit().putBoolean(label, true).apply();
                    }
                    showPage(content, 0);
                }
            });
        }

        private void showPage(final ViewGroup content, final int index) {
            // Past the last page the chain just stops; the runnable that called this has already
            // removed the last cover.
            if (index >= pages.size()) {
                return;
            }
            GuidePage page = pages.get(index);
            final GuideLayout layout = new GuideLayout(content.getContext());
            final Runnable next = new Runnable() {
                @Override
                public void run() {
                    content.removeView(layout);
                    showPage(content, index + 1);
                }
            };
            if (page.getLayoutRes() != 0) {
                LayoutInflater.from(content.getContext()).inflate(page.getLayoutRes(), layout, true);
            }
            // Holes are placed relative to the content view because the cover is its child: a
            // target at (40, 300) in the window, with content at (0, 80), gets a hole from (40,
            // 220) to (40 + width, 220 + height).
            int[] origin = new int[2];
            content.getLocationInWindow(origin);
            for (int i = 0; i < page.getHighlightViews().size(); i++) {
                View target = page.getHighlightViews().get(i);
                // Views and options are read by the same index; options may be null.
                final HighlightOptions options = page.getHighlightOptions().get(i);
                // A null view gets no hole and no click area.
                if (target == null) {
                    continue;
                }
                int[] location = new int[2];
                target.getLocationInWindow(location);
                int left = location[0] - origin[0];
                int top = location[1] - origin[1];
                layout.holes.add(new RectF(left, top, left + target.getWidth(), top + target.getHeight()));
                View clickArea = new View(content.getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
                lp.leftMargin = left;
                lp.topMargin = top;
                clickArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the cover without calling next, so later pages are not shown.
                        content.removeView(layout);
                        if (options != null && options.onClickListener != null) {
                            options.onClickListener.onClick(v);
                        }
                    }
                });
                // Added after the inflated page layout, so the click areas lie above it and
                // receive touches first.
                layout.addView(clickArea, lp);
            }
            // Taps outside every click area land on the cover and advance to the next page.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    next.run();
                }
            });
            content.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Dark cover with transparent holes over the highlighted views.
     */
    @SuppressLint("ViewConstructor")
    static class GuideLayout extends FrameLayout {
        final List<RectF> holes = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context) {
            super(context);
            // FrameLayout skips onDraw by default; this turns it on so the cover paints itself.
            setWillNotDraw(false);
            // Clickable, so the cover takes every touch and the views underneath get none.
            setClickable(true);
            paint.setColor(Color.argb(0xB0, 0, 0, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            // With even-odd filling, each hole lies inside the outer rectangle and is crossed
            // twice, so it stays clear; where two holes overlap, that area is crossed three times
            // and is painted dark again.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (RectF hole : holes) {
                path.addRect(hole, Path.Direction.CW);
            }
            // onDraw runs before the children are drawn, so the page layout and the click areas
            // appear above the dark cover.
            canvas.drawPath(path, paint);
        }
    }
}
