/*
 * Contract for a team data list of CloudDataEntity items: clearing, adding and counting them,
 * sorting by a key and sortby value, and edit-mode selection calls that return the selected set.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;

import java.util.List;
import java.util.Set;

public interface TeamDataAdapterI {

    void clear();

    int getItemCount();

    void add(List<CloudDataEntity> datas);

    void notifyDataSetChanged();

    void setSortKey(String sortKey, String sortby);

    void selectAllOrNot();

    void sortDatas();

    boolean isEditMode();

    Set<CloudDataEntity> getSelectedEntiry();

    void selectAll();

    void unselectAll();

    void reverseSelectAll();

    void clearSelect();

}
