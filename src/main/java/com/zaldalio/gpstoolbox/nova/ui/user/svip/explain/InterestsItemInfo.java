/*
 * Holds one row of a membership benefits list, its title and text colour; white, the default, is
 * read by the view holder as meaning no custom colour.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip.explain;

import android.graphics.Color;

public class InterestsItemInfo {

    private String title;
    private int textColor = Color.WHITE;

    public InterestsItemInfo(String title, int textColor) {
        this.title = title;
        this.textColor = textColor;
    }

    public InterestsItemInfo(String title) {
        this(title, Color.WHITE);
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }
}
