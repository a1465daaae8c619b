/*
 * Holds what one label row shows: an optional left icon, left and right texts, an optional right
 * text colour, whether the right icon is hidden, a transparent header spacer, a red dot and a
 * click listener. INVALID marks an unset icon or colour, and isShowLeftViewIcon and
 * isChangeRightViewTextColor test against it. Every shorter constructor chains down to the
 * eight-argument one, filling the gaps with INVALID, null or false. Only the two-text constructor
 * passes true for hiding the right icon.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.label;

import android.view.View;

public class LabelInfo {

    /**
     * False, so rows show the right icon unless true is passed in.
     */
    private static final boolean DEFAULT_RIGHT_ICON_HIDDEN = false;
    /**
     * Sentinel for "no icon resource" and "no text colour"; any value equal to -1 reads as unset.
     */
    public static final int INVALID = -1;
    private int leftViewIcon = INVALID;
    private String leftText;
    private String rightText;
    private int rightTextColorId = INVALID;

    private boolean isHiddenRightIcon = DEFAULT_RIGHT_ICON_HIDDEN;
    private String headerText;
    private boolean isHeader;

    private boolean isShowHeaderTransparentView = false;

    public boolean isShowHeaderTransparentView() {
        return isShowHeaderTransparentView;
    }

    public boolean isShowLeftViewIcon() {
        return leftViewIcon != INVALID;
    }

    public boolean isChangeRightViewTextColor() {
        return rightTextColorId != INVALID;
    }


    private boolean isShowRightRedDot = false;

    /**
     * Both texts with the right icon shown, no header spacer and no red dot.
     */
    public LabelInfo(String leftText, String rightText, View.OnClickListener itemClickListener) {
        this(INVALID, leftText, rightText, INVALID, DEFAULT_RIGHT_ICON_HIDDEN, itemClickListener, false);
    }

    private View.OnClickListener itemClickListener;

    /**
     * Hides the right icon and sets no click listener, so tapping the row calls nothing.
     */
    public LabelInfo(String leftText, String rightText) {
        this(INVALID, leftText, rightText, INVALID, true, null, false);
    }

    /**
     * Right text is null, so the right TextView is given null on bind.
     */
    public LabelInfo(String leftText, View.OnClickListener itemClickListener) {
        this(INVALID, leftText, null, INVALID, DEFAULT_RIGHT_ICON_HIDDEN, itemClickListener, false);
    }

    public LabelInfo(int leftViewIcon, String leftText, View.OnClickListener itemClickListener) {
        this(leftViewIcon, leftText, null, INVALID, DEFAULT_RIGHT_ICON_HIDDEN, itemClickListener, false);
    }

    /**
     * With the flag true, the holder shows the header spacer and hides the divider for this row.
     */
    public LabelInfo(String leftText, View.OnClickListener itemClickListener, boolean isShowHeaderTransparentView) {
        this(INVALID, leftText, null, INVALID, DEFAULT_RIGHT_ICON_HIDDEN, itemClickListener, isShowHeaderTransparentView);
    }


    public LabelInfo(int leftViewIcon, String leftText, View.OnClickListener itemClickListener, boolean isShowHeaderTransparentView) {
        this(leftViewIcon, leftText, null, INVALID, DEFAULT_RIGHT_ICON_HIDDEN, itemClickListener, isShowHeaderTransparentView);
    }

    /**
     * Same as the full constructor with the red dot turned off.
     */
    public LabelInfo(int leftViewIcon, String leftText, String rightText, int rightTextColorId, boolean isHiddenRightIcon, View.OnClickListener itemClickListener, boolean isShowHeaderTransparentView) {
        this(leftViewIcon, leftText, rightText, rightTextColorId, isHiddenRightIcon, itemClickListener, isShowHeaderTransparentView, false);
    }

    /**
     * All other constructors end here, so these assignments replace the field initialisers for
     * each field set below.
     */
    public LabelInfo(int leftViewIcon, String leftText, String rightText, int rightTextColorId, boolean isHiddenRightIcon, View.OnClickListener itemClickListener, boolean isShowHeaderTransparentView, boolean showDot) {
        this.leftViewIcon = leftViewIcon;
        this.leftText = leftText;
        this.rightText = rightText;
        this.rightTextColorId = rightTextColorId;
        this.isHiddenRightIcon = isHiddenRightIcon;
        this.itemClickListener = itemClickListener;
        this.isShowHeaderTransparentView = isShowHeaderTransparentView;
        this.isShowRightRedDot = showDot;
    }

    public int getRightTextColorId() {
        return rightTextColorId;
    }

    public int getLeftViewIcon() {
        return leftViewIcon;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    /**
     * Changes take effect only when the holder binds this item again.
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Setting INVALID makes isChangeRightViewTextColor false again.
     */
    public void setRightTextColorId(int rightTextColorId) {
        this.rightTextColorId = rightTextColorId;
    }

    public boolean isHiddenRightIcon() {
        return isHiddenRightIcon;
    }

    public String getHeaderText() {
        return headerText;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public boolean isShowRightRedDot() {
        return isShowRightRedDot;
    }

    @Override
    public String toString() {
        return "Label{" +
                "leftViewIcon=" + leftViewIcon +
                ", leftText='" + leftText + '\'' +
                ", rightText='" + rightText + '\'' +
                ", rightTextColorId=" + rightTextColorId +
                ", isHiddenRightIcon=" + isHiddenRightIcon +
                ", headerText='" + headerText + '\'' +
                ", isHeader=" + isHeader +
                '}';
    }
}
