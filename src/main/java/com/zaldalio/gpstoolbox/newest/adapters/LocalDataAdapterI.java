/*
 * Contract for adapters over LocalDataEntity lists that offer an edit mode with multi-selection
 * (select all, none, invert, clear, read the selected set) and sorting driven by a key and order
 * given through setSortKey.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;

import java.util.Set;

public interface LocalDataAdapterI {

    /**
     * 是否处于编辑状态
     */
    boolean isEditMode();

    void selectAll();

    /**
     * 全选或全不选
     */
    void selectAllOrNot();

    /**
     * 反选
     */
    public void reverseSelectAll();

    void unselectAll();

    /**
     * 对data Set进行排序
     */
    public void sortDatas();

    /**
     * 清空选择
     */
    public void clearSelect();

    /**
     * 获取所有选中的数据
     */
    public Set<LocalDataEntity> getSelectedEntiry();

    public void notifyDataSetChanged();

    void setSortKey(String sortKey, String sortOrder);
}
