/*
 * Holds one toggleable feature entry: its name, icon resource, on/off state, red-dot flag,
 * description, type, an optional list of child entries, and the listener the holders call when the
 * state changes.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

public class FunInfo {
    /**
     * type starts at TYPE_NORMAL (0) because no constructor sets it, and only setType changes it.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ELE = 1;//电网
    public static final int TYPE_RAILWAY = 2;//轨道交通
    private String name;
    private int icon;
    /**
     * select is mutable because the view holders flip it on click, so a row that is bound again
     * shows the current state.
     */
    private boolean select = false;
    private boolean isShowRightRedDot = false;
    private ResultListener<Boolean> itemClickListener;
    /**
     * Null by default. HighFunInfoViewHolder treats null and empty the same way and draws this
     * entry itself instead of children.
     */
    private List<FunInfo> childList;//子集，用于展示二级菜单

    private int type;
    private String desc;

    public FunInfo() {
    }

    /**
     * Leaves isShowRightRedDot false, while the boolean overload below leaves desc null instead.
     */
    public FunInfo(String name, int icon, boolean select, String desc, ResultListener<Boolean> itemClickListener) {
        this.name = name;
        this.icon = icon;
        this.select = select;
        this.desc = desc;
        this.itemClickListener = itemClickListener;
    }

    public FunInfo(String name, int icon, boolean select, boolean isShowRightRedDot, ResultListener<Boolean> itemClickListener) {
        this.name = name;
        this.icon = icon;
        this.select = select;
        this.isShowRightRedDot = isShowRightRedDot;
        this.itemClickListener = itemClickListener;
    }

    public FunInfo(String name, int icon, boolean select, ResultListener<Boolean> itemClickListener) {
        this(name, icon, select, false, itemClickListener);
    }

    public boolean isShowRightRedDot() {
        return isShowRightRedDot;
    }

    public void setShowRightRedDot(boolean showRightRedDot) {
        isShowRightRedDot = showRightRedDot;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ResultListener<Boolean> getItemClickListener() {
        return itemClickListener;
    }

    public List<FunInfo> getChildList() {
        return childList;
    }

    public void setChildList(List<FunInfo> childList) {
        this.childList = childList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
