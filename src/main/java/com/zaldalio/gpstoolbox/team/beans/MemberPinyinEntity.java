/*
 * Wraps a MemberBody as an entry for an index bar list, or stands alone as a pinned top entry with
 * an icon and a type. Entries made with the four-argument constructor are marked top, which turns
 * off pinyin conversion and the floating group tag. Ordinary entries take their display text from
 * the member.
 */
package com.zaldalio.gpstoolbox.team.beans;

import android.text.TextUtils;

import com.zaldalio.gpstoolbox.view.IndexBar.bean.BaseIndexPinyinBean;

public class MemberPinyinEntity extends BaseIndexPinyinBean {
    private MemberBody body;
    private String target;
    private boolean isTop;

    private int iconBg;
    private int icon;
    private int type;

    public MemberPinyinEntity() {
    }

    /**
     * Builds a pinned entry with isTop set to true and no body attached.
     */
    public MemberPinyinEntity(int iconBg, int icon, String target, int type) {
        this.iconBg = iconBg;
        this.icon = icon;
        this.isTop = true;
        this.target = target;
        this.type = type;
    }

    @Override
    public String getTarget() {
        if (TextUtils.isEmpty(target)) {
            return body.getGroup_nick_name();
        }
        return target;
    }

    public MemberBody getBody() {
        return body;
    }

    public void setBody(MemberBody body) {
        this.body = body;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isTop() {
        return isTop;
    }

    public int getIconBg() {
        return iconBg;
    }

    public void setIconBg(int iconBg) {
        this.iconBg = iconBg;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String suspensionTag;

    /**
     * Keeps the tag locally, also passes it to the base index tag, and returns this so calls can
     * be chained.
     */
    public MemberPinyinEntity setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        this.setBaseIndexTag(suspensionTag);
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }
}
