/*
 * Built in code rather than parsed: holds an icon value, a title and a description, plus two
 * optional placeholder strings that can be filled in after construction.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.svip;

public class SuperVipInterestsInfo {

    private int iconRes;
    private String title;
    private String desc;
    private String titlePlaceholder;
    private String descPlaceholder;

    /**
     * Shorter form for entries without placeholders; both placeholders start as null, so callers
     * must check them before use.
     */
    public SuperVipInterestsInfo(int iconRes, String title, String desc) {
        this(iconRes, title, desc, null, null);
    }

    public SuperVipInterestsInfo(int iconRes, String title, String desc, String titlePlaceholder,
                                 String descPlaceholder) {
        this.iconRes = iconRes;
        this.title = title;
        this.desc = desc;
        this.titlePlaceholder = titlePlaceholder;
        this.descPlaceholder = descPlaceholder;
    }

    /**
     * Only the placeholders can change; the icon, title and description stay fixed once
     * constructed.
     */
    public void setTitlePlaceholder(String titlePlaceholder) {
        this.titlePlaceholder = titlePlaceholder;
    }

    public void setDescPlaceholder(String descPlaceholder) {
        this.descPlaceholder = descPlaceholder;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitlePlaceholder() {
        return titlePlaceholder;
    }

    public String getDescPlaceholder() {
        return descPlaceholder;
    }
}
