/*
 * Contract for items that supply a hover tag and decide whether that tag is shown.
 */
package com.zaldalio.gpstoolbox.view.suspension;

public interface ISuspensionInterface {
    //悬停的标签
    String getSuspensionTag();

    //是否需要悬停,例如：有的内容需要被IndexBar索引，但是并不想作为一个条目显示在RecyclerView中，所以返回false就好了。
    boolean isShowSuspension();
}
