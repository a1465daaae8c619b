package com.zaldalio.gpstoolbox.view.IndexBar.bean;

import com.zaldalio.gpstoolbox.view.suspension.ISuspensionInterface;

/**
 * An entry of an indexed list. getTarget is the text to sort by; its pinyin and its index tag
 * (the letter it is filed under) are filled in by the index helpers.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    private String baseIndexTag;

    private String baseIndexPinyin;

    public abstract String getTarget();

    /**
     * Whether getTarget needs turning into pinyin; entries pinned at the top say no.
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
