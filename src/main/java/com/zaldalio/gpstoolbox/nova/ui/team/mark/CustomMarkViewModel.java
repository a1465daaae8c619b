/*
 * Supplies the custom mark list and carries out deletions for one team, using the server
 * repository or, when the team id is -1, a list saved in AppPreferences. Requests start by setting
 * a value on a private MutableLiveData, which switchMap turns into a repository or local result
 * exposed as public LiveData. initData has to provide the team id before a page is loaded or a
 * delete is made, because both paths read mTeamId. setCustomType supplies the type sent with
 * server list requests.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestCustomMarkList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestDeleteCustomMark;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;

import java.util.List;

public class CustomMarkViewModel extends ListViewModel<CustomMarkItemInfo, Integer> {
    /**
     * Stays 0 until initData receives a non-null value, and -1 selects the local list.
     */
    private int mTeamId;
    private int mCustomType;

    private final MutableLiveData<RequestBase> requestAllCustomMarkLiveData = new MutableLiveData<>();
    /**
     * Each call to requestAllCustomMark pushes a fresh RequestBase, and switchMap replaces the
     * previous repository LiveData with the new one.
     */
    public LiveData<Resource<List<CustomMarkItemInfo>>> requestAllCustomMarkResponseDataLiveData =
            Transformations.switchMap(requestAllCustomMarkLiveData, new Function<RequestBase, LiveData<Resource<List<CustomMarkItemInfo>>>>() {
                @Override
                public LiveData<Resource<List<CustomMarkItemInfo>>> apply(RequestBase input) {
                    return mAppRepository.requestGetAllCustomMark(input);
                }
            });

    private final MutableLiveData<RequestDeleteCustomMark> requestDeleteCustomMarkLiveData = new MutableLiveData<>();
    public LiveData<Resource<Object>> deleteWorkOrderResponseDataLiveData =
            Transformations.switchMap(requestDeleteCustomMarkLiveData, new Function<RequestDeleteCustomMark, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestDeleteCustomMark input) {
                    // Local deletion edits the stored list directly and answers at once through a
                    // new MutableLiveData that already holds the result.
                    if (isLocalCustomMark()){
                        boolean result = false;
                        int customMarkId = input.getCustom_mark_id();

                        //本地自定义选择点 数据
                        List<CustomMarkItemInfo> customMarkTaskList = AppPreferences.getCustomMarkTaskList(mTeamId);
                        if (customMarkTaskList != null) {
                            CustomMarkItemInfo waitDeleteItem = null;
                            for (CustomMarkItemInfo task : customMarkTaskList) {
                                if (task.getId() == customMarkId) {
                                    waitDeleteItem = task;
                                    break;
                                }
                            }
                            // If no id matched, waitDeleteItem is null and remove returns false,
                            // so an error is emitted, though the unchanged list is still saved
                            // back.
                            result = customMarkTaskList.remove(waitDeleteItem);
                            //保存数据
                            AppPreferences.saveCustomMarkTaskList(mTeamId, customMarkTaskList);
                        }
                        // A missing stored list also leaves result false, which yields the error
                        // resource.
                        MutableLiveData<Resource<Object>> mutableLiveData = new MutableLiveData<>();
                        if (result) {
                            mutableLiveData.setValue(Resource.success(null,"删除成功"));
                        } else {
                            mutableLiveData.setValue(Resource.error("删除失败"));
                        }
                        return mutableLiveData;
                    }
                    return mAppRepository.requestDeleteCustomMark(input);
                }
            });

    @Override
    public void initData(Integer data) {
        // A null id leaves both mTeamId and the base data unchanged.
        if (data == null) {
            return;
        }
        super.initData(data);

        this.mTeamId = data;
    }

    /**本地临时 选取的 自定义数据*/
    public boolean isLocalCustomMark(){
        return mTeamId == -1;
    }

    public void setCustomType(int customType){
        mCustomType = customType;
    }

    public int getCustomType(){
        return mCustomType;
    }

    public boolean isCustomArea(){
        return mCustomType == 1;
    }

    @Override
    protected LiveData<Resource<List<CustomMarkItemInfo>>> onRequestDataService(int currentPageIndex, int pageSize) {
        // The local list is returned whole as a single refresh, ignoring page index and size. A
        // null or empty list gives the no-data resource instead.
        if (isLocalCustomMark()) {
            //本地自定义选择点
            List<CustomMarkItemInfo> customMarkTaskList = AppPreferences.getCustomMarkTaskList(mTeamId);
            MutableLiveData<Resource<List<CustomMarkItemInfo>>> mutableLiveData = new MutableLiveData<>();
            if (customMarkTaskList == null || customMarkTaskList.size() == 0) {
                mutableLiveData.setValue(Resource.successRefreshNoData(StringUtils.getString(R.string.no_data)));
            } else {
                mutableLiveData.setValue(Resource.successRefresh(customMarkTaskList));
            }
            return mutableLiveData;
        } else {
            // Server mode sends page index, page size, team id and custom type together.
            return mAppRepository.requestGetCustomMark(RequestCustomMarkList.buildBody(currentPageIndex, pageSize, mTeamId,mCustomType));
        }
    }


    public void requestAllCustomMark() {
        requestAllCustomMarkLiveData.setValue(new RequestBase());
    }

    public void requestDeleteCustomMark(int id) {
        requestDeleteCustomMarkLiveData.setValue(RequestDeleteCustomMark.buildBody(id));
    }
}
