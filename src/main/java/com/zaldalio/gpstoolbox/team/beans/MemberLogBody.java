/*
 * Groups one member's log data for a team: counts of additions and updates, identity fields, and a
 * list of EditLogsEntity. It can also hold an inspection record, a power verify record and a work
 * order record. logType is a plain int beside them, and this class does not tie its value to which
 * record is filled, so readers must check each for null. Every field, including the list
 * reference, is stored and returned as given with no copy.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.lib.highvoltage.net.body.VerifyLogBody;

import java.util.List;

public class MemberLogBody {
    /**
     * The counts are never computed here; they hold whatever the setters put in and start at 0.
     */
    private int add_count;
    private int up_count;
    private String avatar;
    private int user_id;
    private String group_nick_name;
    private int group_id;
    /**
     * May be null if never set. getLogs returns the stored list itself, so a caller's changes to
     * it show here too.
     */
    private List<EditLogsEntity> logs;
    private InspectionInfo inspectionInfo;
    /**
     * A free int with no constants or checks in this class, so any value is accepted.
     */
    private int logType;
    private VerifyLogBody powerVerifyLogBody;
    private WorkOrderItemInfo workOrderItemInfo;

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public VerifyLogBody getPowerVerifyLogBody() {
        return powerVerifyLogBody;
    }

    public void setPowerVerifyLogBody(VerifyLogBody powerVerifyLogBody) {
        this.powerVerifyLogBody = powerVerifyLogBody;
    }

    public WorkOrderItemInfo getWorkOrderItemInfo() {
        return workOrderItemInfo;
    }

    public void setWorkOrderItemInfo(WorkOrderItemInfo workOrderItemInfo) {
        this.workOrderItemInfo = workOrderItemInfo;
    }

    public InspectionInfo getInspectionInfo() {
        return inspectionInfo;
    }

    public void setInspectionInfo(InspectionInfo inspectionInfo) {
        this.inspectionInfo = inspectionInfo;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getGroup_nick_name() {
        return group_nick_name;
    }

    public void setGroup_nick_name(String group_nick_name) {
        this.group_nick_name = group_nick_name;
    }

    public int getAdd_count() {
        return add_count;
    }

    public void setAdd_count(int add_count) {
        this.add_count = add_count;
    }

    public int getUp_count() {
        return up_count;
    }

    public void setUp_count(int up_count) {
        this.up_count = up_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<EditLogsEntity> getLogs() {
        return logs;
    }

    public void setLogs(List<EditLogsEntity> logs) {
        this.logs = logs;
    }

}
