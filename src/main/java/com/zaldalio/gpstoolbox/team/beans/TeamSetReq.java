/*
 * Builds a request that changes a team's settings, on top of BaseBody. It can be filled field by
 * field, or in one step from a TeamInfo through setTeamInfo, which maps that object's values onto
 * these fields. setTeamInfo never touches the token, so the token stays whatever setToken last put
 * there.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class TeamSetReq extends BaseBody {
    private int user_id;    //	 是	int	用户ID
    private String token;    //	 是	string	用户token
    private int group_id; //团队ID
    private String group_name;
    private int trade_id; //行业
    private int read_state; //隐私
    private int update_level; //进度更新
    private String describe; //简介
    private String trade_name;//行业名称
    private int is_auto_upload;//是否自动

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }

    public int getRead_state() {
        return read_state;
    }

    public void setRead_state(int read_state) {
        this.read_state = read_state;
    }

    public int getUpdate_level() {
        return update_level;
    }

    public void setUpdate_level(int update_level) {
        this.update_level = update_level;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }

    public int getIs_auto_upload() {
        return is_auto_upload;
    }

    public void setIs_auto_upload(int is_auto_upload) {
        this.is_auto_upload = is_auto_upload;
    }

    /**
     * Does nothing for null and leaves all fields as they were. Otherwise it overwrites nine
     * fields: desc to describe, teamid to group_id, name to group_name, look to read_state,
     * industryId to trade_id, industry to trade_name, dataProces to update_level, userid to
     * user_id, and the auto-sync flag to is_auto_upload.
     */
    public void setTeamInfo(TeamInfo getTeamInfo) {
        if (getTeamInfo == null){
            return;
        }
        this.setDescribe(getTeamInfo.getDesc());
        this.setGroup_id(getTeamInfo.getTeamid());
        this.setGroup_name(getTeamInfo.getName());
        this.setRead_state(getTeamInfo.getLook());
        this.setTrade_id(getTeamInfo.getIndustryId());
        this.setTrade_name(getTeamInfo.getIndustry());
        this.setUpdate_level(getTeamInfo.getDataProces());
        this.setUser_id(getTeamInfo.getUserid());
        // The boolean auto-sync flag becomes 1 when true and 0 when false.
        this.setIs_auto_upload(getTeamInfo.isAutoSync() ? 1 : 0);
    }
}
