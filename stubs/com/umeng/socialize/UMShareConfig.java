// Stand-in for Umeng Share's config object.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean openShareEditActivity;

    public UMShareConfig isOpenShareEditActivity(boolean open) {
        openShareEditActivity = open;
        return this;
    }
}
