package com.zaldalio.gpstoolbox.team.beans;

public class TeamInfoBody {
    private int group_id;
    private String group_name;
    private String trade_name;
    private int trade_id;
    private int read_state;
    private int group_rule;
    private String describe;
    private String created_at;
    private int update_level;
    private String group_nick_name;
    private int is_auto_upload;
    private int is_edit;
    private int is_locus;
    private int is_download;
    private int is_vip;
    private int applyCount;
    private int id;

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

    public String getTrade_name() {
        return trade_name;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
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

    public int getGroup_rule() {
        return group_rule;
    }

    public void setGroup_rule(int group_rule) {
        this.group_rule = group_rule;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getUpdate_level() {
        return update_level;
    }

    public void setUpdate_level(int update_level) {
        this.update_level = update_level;
    }

    public String getGroup_nick_name() {
        return group_nick_name;
    }

    public void setGroup_nick_name(String group_nick_name) {
        this.group_nick_name = group_nick_name;
    }

    public int getIs_auto_upload() {
        return is_auto_upload;
    }

    public void setIs_auto_upload(int is_auto_upload) {
        this.is_auto_upload = is_auto_upload;
    }

    public int getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(int is_edit) {
        this.is_edit = is_edit;
    }

    public int getIs_locus() {
        return is_locus;
    }

    public void setIs_locus(int is_locus) {
        this.is_locus = is_locus;
    }

    public int getIs_download() {
        return is_download;
    }

    public void setIs_download(int is_download) {
        this.is_download = is_download;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
