/*
 * Represents a folder node that can be passed between Android components as a Parcelable and
 * linked into an in-memory tree. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. setParent and addChild call each other, so linking from either side
 * updates the child's parent and parentId and the parent's childs list. An early return on each
 * side stops the recursion. The four permission flags start at 1, so a folder built with the
 * no-argument constructor allows every action until a setter says otherwise.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FolderRespBody implements Parcelable {
    private int is_task;
    private int type;
    private int is_move = 1;
    private int is_upload = 1;
    private int is_delete = 1;
    private int is_modify = 1;

    private long id;
    private String uuid;
    private int user_id;
    private String name;
    private String parentId;
    private int p_id;
    private String time;
    private int is_default;
    private int visible;
    private int group_id;
    private int group_data_id;
    private int point_count;
    private int line_count;
    private int area_count;
    private int count;
    private int is_encryption;
    private FolderRespBody parent;
    /**
     * Starts empty. getChilds and addChild still recreate it if it is ever null.
     */
    private List<FolderRespBody> childs = new ArrayList<>();


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getP_id() {
        return p_id;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getGroup_data_id() {
        return group_data_id;
    }

    public void setGroup_data_id(int group_data_id) {
        this.group_data_id = group_data_id;
    }

    public int getPoint_count() {
        return point_count;
    }

    public void setPoint_count(int point_count) {
        this.point_count = point_count;
    }

    public int getLine_count() {
        return line_count;
    }

    public void setLine_count(int line_count) {
        this.line_count = line_count;
    }

    public int getArea_count() {
        return area_count;
    }

    public void setArea_count(int area_count) {
        this.area_count = area_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * As with the other is-checks, only the value 1 counts as true.
     */
    public boolean isDefault() {
        return is_default == 1;
    }

    public void setIs_task(int is_task) {
        this.is_task = is_task;
    }

    public void setIs_move(int is_move) {
        this.is_move = is_move;
    }

    public void setIs_upload(int is_upload) {
        this.is_upload = is_upload;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_modify(int is_modify) {
        this.is_modify = is_modify;
    }

    public boolean isTask() {
        return is_task == 1;
    }

    public int getIs_task() {
        return is_task;
    }

    public boolean isMove() {
        return is_move == 1;
    }

    public boolean isDelete() {
        return is_delete == 1;
    }

    public boolean isUpload() {
        return is_upload == 1;
    }

    public boolean isModify() {
        return is_modify == 1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_encryption() {
        return is_encryption;
    }

    public boolean isEncryption() {
        return is_encryption==1;
    }

    public void setIs_encryption(int is_encryption) {
        this.is_encryption = is_encryption;
    }

    /**
     * Rebuilds folders through the protected Parcel constructor. newArray only sizes an empty
     * array.
     */
    public static final Creator<FolderRespBody> CREATOR = new Creator<FolderRespBody>() {
        @Override
        public FolderRespBody createFromParcel(Parcel source) {
            return new FolderRespBody(source);
        }

        @Override
        public FolderRespBody[] newArray(int size) {
            return new FolderRespBody[size];
        }
    };

    public FolderRespBody() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match FolderRespBody(Parcel) field for field. parent and childs are
        // not written, so a parceled copy gets their initial values.
        dest.writeLong(this.id);
        dest.writeString(this.uuid);
        dest.writeInt(this.user_id);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeString(this.time);
        dest.writeInt(this.is_default);
        dest.writeInt(this.visible);
        dest.writeInt(this.p_id);
        dest.writeInt(this.group_id);
        dest.writeInt(this.group_data_id);
        dest.writeInt(this.point_count);
        dest.writeInt(this.line_count);
        dest.writeInt(this.area_count);
        dest.writeInt(this.count);
        dest.writeInt(this.is_encryption);
        dest.writeInt(this.is_task);
        dest.writeInt(this.type);
        dest.writeInt(this.is_move);
        dest.writeInt(this.is_upload);
        dest.writeInt(this.is_delete);
        dest.writeInt(this.is_modify);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Swapping two int reads would
     * silently load one field's value into another with no error.
     */
    protected FolderRespBody(Parcel in) {
        this.id = in.readLong();
        this.uuid = in.readString();
        this.user_id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readString();
        this.time = in.readString();
        this.is_default = in.readInt();
        this.visible = in.readInt();
        this.p_id = in.readInt();
        this.group_id = in.readInt();
        this.group_data_id = in.readInt();
        this.point_count = in.readInt();
        this.line_count = in.readInt();
        this.area_count = in.readInt();
        this.count = in.readInt();
        this.is_encryption = in.readInt();
        this.is_task = in.readInt();
        this.type = in.readInt();
        this.is_move = in.readInt();
        this.is_upload = in.readInt();
        this.is_delete = in.readInt();
        this.is_modify = in.readInt();
    }

    /**
     * A folder is root only when its uuid is the string "0". A null uuid is not root.
     */
    public boolean isRoot(){
        return "0".equals(uuid);
    }

    public FolderRespBody getParent() {
        return parent;
    }

    /**
     * Moves this folder under lv. The old parent drops it first. Then parent and parentId are set
     * before lv.addChild runs, so when addChild calls back into setParent the identity check
     * returns at once. With null, the old parent still drops this node and parent becomes null,
     * but reading the uuid throws, the exception is ignored, and parentId keeps its old value.
     */
    public void setParent(FolderRespBody lv) {
        if (this.parent==lv) return;
        try {
            if (this.parent!=null)
                this.parent.removeChild(this);
            parent = lv;
            this.parentId = lv.getUuid();
            lv.addChild(this);
        }catch (NullPointerException ignored){

        }
    }

    /**
     * Never returns null. It creates an empty list when needed, so callers can add to the result
     * directly.
     */
    public List<FolderRespBody> getChilds() {
        if (childs==null)
            childs = new ArrayList<>();
        return childs;
    }

    public boolean hasChild() {
        return childs != null && !childs.isEmpty();
    }
    /**
     * indexOf relies on equals, which this class does not override, so a folder is skipped only
     * when the same instance is already listed. After the add, lv.setParent(this) detaches lv from
     * any other parent and sets its parentId, and its call back into addChild stops at the indexOf
     * check. A null lv is still added to the list before setParent throws and the exception is
     * ignored.
     */
    public void addChild(FolderRespBody lv) {
        if (childs==null) childs = new ArrayList<>();
        int IOC = childs.indexOf(lv);
        if (IOC >= 0) return;
        try {
            childs.add(lv);
            lv.setParent(this);
        } catch (NullPointerException ignored){

        }
    }

    /**
     * Only unlinks the child from this list. The removed child's parent and parentId stay as they
     * were.
     */
    public void removeChild(FolderRespBody lv) {
        try {
            childs.remove(lv);
        }catch (NullPointerException ignored){

        }
    }
}
