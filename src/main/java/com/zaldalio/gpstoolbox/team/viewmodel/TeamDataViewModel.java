/*
 * Turns team points, lines and areas stored in the local team database into server requests for
 * one team: editing a point, deleting one item, and listing items deleted since the team's overlay
 * time. Each public method builds a request from the database or the current team and sets it on a
 * private MutableLiveData. A switchMap on that trigger calls the matching repository method and
 * exposes the result as a public LiveData for the page. The three pipelines share only the
 * repository and run independently, and both base page request hooks return null.
 */
package com.zaldalio.gpstoolbox.team.viewmodel;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestSavaTeamPoint;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.data.DeleteDataListInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import java.util.List;

public class TeamDataViewModel extends PageViewModel<Object, Object, Object> {

    private final MutableLiveData<RequestSavaTeamPoint> requestChangePointLiveData = new MutableLiveData<>();
    public LiveData<Resource<Object>> requestChangePointResponseDataLiveData = Transformations.switchMap(requestChangePointLiveData, new Function<RequestSavaTeamPoint, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestSavaTeamPoint input) {
            return mAppRepository.requestChangeTeamPoint(input);
        }
    });

    /**
     * Copies the point's fields into a save request for team_id and sends it. is_move is passed
     * through unchanged and visible is always 1. The server id is attached only when a relation
     * row for this point and team exists, so without one the request carries no id.
     */
    public void changePoint(Point point, int team_id,int is_move){
        RequestSavaTeamPoint requestSavaTeamPoint = new RequestSavaTeamPoint();
        requestSavaTeamPoint.setUuid(point.getUuid());
        // A null or empty name is sent as a single space rather than blank.
        requestSavaTeamPoint.setName(TextUtils.isEmpty(point.getName())?" ":point.getName());
        requestSavaTeamPoint.setFolder_id(point.getFolderUuid());
        requestSavaTeamPoint.setVisible(1);
        // Keeps the point's own time only when DateUtils accepts it as a full timestamp. Otherwise
        // the current time from DateUtils.getDateEN is sent.
        if (DateUtils.checkFullTime(point.getTime())) {
            requestSavaTeamPoint.setTime(point.getTime());
        } else {
            requestSavaTeamPoint.setTime(DateUtils.getDateEN());
        }
        requestSavaTeamPoint.setLat(point.getLat());
        requestSavaTeamPoint.setLon(point.getLon());
        requestSavaTeamPoint.setAlt(point.getAlt());
        requestSavaTeamPoint.setImgs("");
        requestSavaTeamPoint.setDesc(point.getDesc());
        requestSavaTeamPoint.setDesc2(point.getDesc2());
        requestSavaTeamPoint.setDesc3(point.getDesc3());
        // A point whose custom description contains customRemark gets work type 10. The new type
        // is written onto the caller's Point object as well as the request.
        if (!TextUtils.isEmpty(point.getCustomDesc()) && point.getCustomDesc().contains("customRemark")) {
            requestSavaTeamPoint.setInfo(point.getCustomDesc());
            point.setWorkType(10);
            requestSavaTeamPoint.setWorkType(point.getWorkType());
        }
        requestSavaTeamPoint.setAccuracy(point.getAccuracy());
        requestSavaTeamPoint.setSateliteCount(point.getSateliteCount());
        requestSavaTeamPoint.setFavorite(point.isFavorite() ? 1 : 0);
        requestSavaTeamPoint.setMarkerStyle(point.getMarkerStyle());
        requestSavaTeamPoint.setGroup_id(String.valueOf(team_id));
        requestSavaTeamPoint.setIs_move(is_move);
        requestSavaTeamPoint.setInfo(point.getCustomDesc());
        // A synchronous database lookup of the point's relation to this team. It is keyed by uuid,
        // the team id as text (team_id 7 becomes "7") and data type 1, the same type deleteData
        // uses for points.
        TeamRelation teamRelation = TeamDatabase.getInstance(Utils.getContext()).relationDao().selectByUuidAndTeamid(point.getUuid(), String.valueOf(team_id), 1);
        if(teamRelation!=null){
            requestSavaTeamPoint.setId(teamRelation.getServerId());
        }

        requestChangePointLiveData.setValue(requestSavaTeamPoint);
    }


    private final MutableLiveData<RequestDeleteData> requestDeleteDataLiveData = new MutableLiveData<>();
    public LiveData<Resource<Object>> requestDeleteDataResponseDataLiveData = Transformations.switchMap(requestDeleteDataLiveData, new Function<RequestDeleteData, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestDeleteData input) {
            return mAppRepository.requestDeleteTeamData(input);
        }
    });

    /**
     * Builds a delete request for one stored item. dataType 1 reads a point, 2 a line and 3 an
     * area by local id, then looks up the item's relation to the team to get the server data id.
     * Any other dataType, or a missing relation, sends a request carrying only the group id. The
     * id must match a stored row, since the row's uuid is read directly.
     */
    public void deleteData(long id,int team_id,int dataType){
        RequestDeleteData requestDeleteData = new RequestDeleteData();
        TeamRelation teamRelation = null;
        if (dataType == 1) {
            Point point = TeamDatabase.getInstance(Utils.getContext()).pointDao().selectById(id);
            teamRelation = TeamDatabase.getInstance(Utils.getContext()).relationDao().selectByUuidAndTeamid(point.getUuid(), String.valueOf(team_id), dataType);
        } else if(dataType == 2) {
            Line line = TeamDatabase.getInstance(Utils.getContext()).lineDao().selectById(id);
            teamRelation = TeamDatabase.getInstance(Utils.getContext()).relationDao().selectByUuidAndTeamid(line.getUuid(), String.valueOf(team_id), dataType);
        } else if(dataType == 3){
            Area area = TeamDatabase.getInstance(Utils.getContext()).areaDao().selectById(id);
            teamRelation = TeamDatabase.getInstance(Utils.getContext()).relationDao().selectByUuidAndTeamid(area.getUuid(), String.valueOf(team_id), dataType);
        }
        if(teamRelation!=null){
            requestDeleteData.setGroup_data_id(teamRelation.getDataid());
        }
        requestDeleteData.setGroup_id(team_id);
        requestDeleteDataLiveData.setValue(requestDeleteData);
    }


    private final MutableLiveData<RequestDeleteDataList> requestDeleteDataListLiveData = new MutableLiveData<>();
    public LiveData<Resource<List<DeleteDataListInfo>>> requestDeleteDataListResponseDataLiveData = Transformations.switchMap(requestDeleteDataListLiveData, new Function<RequestDeleteDataList, LiveData<Resource<List<DeleteDataListInfo>>>>() {
        @Override
        public LiveData<Resource<List<DeleteDataListInfo>>> apply(RequestDeleteDataList input) {
            return mAppRepository.requestTeamDeleteDataList(input);
        }
    });

    /**
     * Asks for the items deleted in the current team since its overlay time. TeamManager must
     * already have a current team, because its fields are read directly.
     */
    public void getDeleteDataList(){
        TeamManager teamManager = TeamManager.getInstance(Utils.getContext());
        TeamInfo curTeam = teamManager.getCurTeam();
        RequestDeleteDataList requestDeleteDataList = new RequestDeleteDataList();
        requestDeleteDataList.setGroup_id(curTeam.getTeamid());
        // TextUtils.isEmpty covers both null and empty, so a team with no overlay time falls back
        // to a fixed default timestamp.
        if(TextUtils.isEmpty(curTeam.getOverlayTime())){
            requestDeleteDataList.setTime("2022-11-05 00:00:00");
        }else{
            requestDeleteDataList.setTime(curTeam.getOverlayTime());
        }
        requestDeleteDataListLiveData.setValue(requestDeleteDataList);
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object o) {
        return null;
    }

    @Override
    protected Object onGetRequestParams() {
        return null;
    }
}
