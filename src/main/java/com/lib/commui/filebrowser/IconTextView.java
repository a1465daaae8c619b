/*
 * Builds a horizontal row holding a checkbox, a square icon and a text label, vertically centred,
 * with a minimum height of 42dp. Callers fill in or read the three children through the getters;
 * the row itself sets no content.
 */
package com.lib.commui.filebrowser;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.comm.utils.DensityUtil;

public class IconTextView extends LinearLayout {
    @SuppressWarnings("unused")
    private static final String TAG = "IconTextView";

    private ImageView imageViewIcon;
    private TextView textViewName;
    private CheckBox checkBoxSelect;

    public IconTextView(Context context) {
        super(context);

        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // These paddings are raw pixels, while the sizes below go through DensityUtil.dip2px, so
        // the padding does not scale with screen density.
        this.setPadding(6, 2, 2, 2);
        this.setMinimumHeight(DensityUtil.dip2px(context, 42));

        LayoutParams layoutParam = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        imageViewIcon = new ImageView(context);
        imageViewIcon.setPadding(4, 4, 4, 4);

        checkBoxSelect = new CheckBox(context);
        // Without focus, the checkbox cannot take focus away from the row that contains it.
        checkBoxSelect.setFocusable(false);

        textViewName = new TextView(context);

        // The order of the addView calls sets the left-to-right order: checkbox, then icon, then
        // text.
        addView(checkBoxSelect, new LayoutParams(DensityUtil.dip2px(context, 40),LayoutParams.MATCH_PARENT));
        addView(imageViewIcon, new LayoutParams(
                DensityUtil.dip2px(context, 38),
                DensityUtil.dip2px(context, 38)));
        addView(textViewName, layoutParam);
    }

    public TextView getTextViewName() {
        return textViewName;
    }

    public CheckBox getCheckBoxSelect() {
        return checkBoxSelect;
    }

    public ImageView getImageViewIcon() {
        return imageViewIcon;
    }
}
