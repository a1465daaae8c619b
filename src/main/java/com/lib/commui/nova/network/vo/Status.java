package com.lib.commui.nova.network.vo;

/**
 * Status of a resource that is provided to the UI.
 */
public enum Status {
    SUCCESS,//成功加载
    ERROR,//出错状态
    LOADING,//正在加载

    /**
     * The values below refine SUCCESS for paged lists: refresh, empty refresh, load more and end.
     */
    SUCCESS_REFRESH,  //成功刷新
    SUCCESS_REFRESH_NO_DATA,//刷新无数据
    SUCCESS_LOAD_MORE,   //上拉加载成功
    NO_LOAD_MORE//没有更多数据
}
