/*
 * Describes one team member and can pass between Android components as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor all use one fixed field order, so all
 * three must change together or values land in the wrong fields. getGroup_nick_name never returns
 * an empty group nickname; it falls back to the other names.
 */
package com.zaldalio.gpstoolbox.team.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MemberBody implements Parcelable {

    private int user_id;
    private String nick_name;
    private String group_nick_name;
    private int group_rule;
    private int is_edit;
    private int is_auto_upload;// 表示是否支持自动上传
    private String avatar;
    private String user_name;
    private int is_download;//表示文件下载权限 0 下载所有  1 只下自己的
    private int is_map;//0 不显示 1显示

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Falls back in order: group nickname, then nick_name, then user_name, and TextUtils.isEmpty
     * treats null and empty the same way. If all three are missing, String.valueOf turns a null
     * user_name into the text null, so the result is never null. For example, an empty group
     * nickname with nick_name Li returns Li.
     */
    public String getGroup_nick_name() {
        if (TextUtils.isEmpty(group_nick_name)) {
            if (TextUtils.isEmpty(nick_name)) {
                return String.valueOf(user_name);
            } else {
                return nick_name;
            }
        }
        return group_nick_name;
    }

    public void setGroup_nick_name(String group_nick_name) {
        this.group_nick_name = group_nick_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getGroup_rule() {
        return group_rule;
    }

    public void setGroup_rule(int group_rule) {
        this.group_rule = group_rule;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(int is_edit) {
        this.is_edit = is_edit;
    }

    public int getIs_auto_upload() {
        return is_auto_upload;
    }

    public void setIs_auto_upload(int is_auto_upload) {
        this.is_auto_upload = is_auto_upload;
    }

    public int getIs_download() {
        return is_download;
    }

    public void setIs_download(int is_download) {
        this.is_download = is_download;
    }

    /**
     * Only 1 reads as shown. The setter stores booleans as 1 or 0, but a value read from a parcel
     * keeps whatever int was written.
     */
    public boolean isMap() {
        return is_map == 1;
    }

    public void setIs_map(boolean is_map) {
        this.is_map = is_map ? 1 : 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates empty
     * slots.
     */
    public static final Parcelable.Creator<MemberBody> CREATOR = new Parcelable.Creator<MemberBody>() {
        @Override
        public MemberBody createFromParcel(Parcel source) {
            return new MemberBody(source);
        }

        @Override
        public MemberBody[] newArray(int size) {
            return new MemberBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.user_id);
        dest.writeString(this.nick_name);
        dest.writeString(this.group_nick_name);
        dest.writeInt(this.group_rule);
        dest.writeString(this.avatar);
        dest.writeString(this.user_name);
        dest.writeInt(this.is_edit);
        dest.writeInt(this.is_auto_upload);
        dest.writeInt(this.is_download);
        dest.writeInt(this.is_map);
    }

    /**
     * Overwrites every field of an existing instance from the parcel, in the same order as
     * writeToParcel. A parcel written in any other order gives mixed-up values.
     */
    public void readFromParcel(Parcel source) {
        this.user_id = source.readInt();
        this.nick_name = source.readString();
        this.group_nick_name = source.readString();
        this.group_rule = source.readInt();
        this.avatar = source.readString();
        this.user_name = source.readString();
        this.is_edit = source.readInt();
        this.is_auto_upload = source.readInt();
        this.is_download = source.readInt();
        this.is_map = source.readInt();
    }

    /**
     * Leaves ints at 0 and Strings at null. Until names are set, isMap is false and
     * getGroup_nick_name returns the text null.
     */
    public MemberBody() {
    }

    /**
     * Used by CREATOR. It repeats readFromParcel's order, so edit it along with readFromParcel and
     * writeToParcel.
     */
    protected MemberBody(Parcel in) {
        this.user_id = in.readInt();
        this.nick_name = in.readString();
        this.group_nick_name = in.readString();
        this.group_rule = in.readInt();
        this.avatar = in.readString();
        this.user_name = in.readString();
        this.is_edit = in.readInt();
        this.is_auto_upload = in.readInt();
        this.is_download = in.readInt();
        this.is_map = in.readInt();
    }
}
