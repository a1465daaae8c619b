/*
 * Represents one folder node in a tree that can be passed through an Android Parcel. Each node
 * holds a parent reference, a parentId string and a child list. setParent and addChild call each
 * other so that both ends of a link change together, and each stops the other from recursing a
 * second time. Writing a node serializes its whole subtree through the child list, and reading
 * restores each child's parent reference from the node that contains it.
 */
package com.zaldalio.gpstoolbox.newest.folder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ServerFolder implements  Parcelable{

    /**
     * readParcelable and readList use this to rebuild nodes, so each child is rebuilt through the
     * same constructor as its parent.
     */
    public static final Creator<ServerFolder> CREATOR = new Creator<ServerFolder>() {
        @Override
        public ServerFolder createFromParcel(Parcel source) {
            return new ServerFolder(source);
        }

        @Override
        public ServerFolder[] newArray(int size) {
            return new ServerFolder[size];
        }
    };


    private long id;

    public String uuid;

    private String name;

    /**
     * Starts as "0", the uuid that isRoot treats as the root, until setParent or setParentId
     * replaces it.
     */
    private String parentId = "0";

    private String time;

    private boolean isDefault = false;

    private boolean visible = true;


    private ServerFolder parent;

    /**
     * setChilds can replace this list with null, which is why several methods check for null or
     * catch the exception.
     */
    private List<ServerFolder> childs = new ArrayList<>();

    public ServerFolder() {
    }

    protected ServerFolder(Parcel in) {
        this.uuid = in.readString();
        this.name = in.readString();
        this.parentId = in.readString();
        this.time = in.readString();
        this.isDefault = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.parent = in.readParcelable(ServerFolder.class.getClassLoader());
        childs = new ArrayList<>();
        // same order as writeToParcel: child list first, then id
        in.readList(childs,ServerFolder.class.getClassLoader());
        for (ServerFolder child : childs) {
            if (child != null) {
                child.parent = this;
            }
        }
        // Read last because writeToParcel writes it after the child list; moving only one of the
        // two calls would misread every value after it.
        id = in.readLong();
    }

    public void addChild(ServerFolder folder) {
        if (childs == null) {
            childs = new ArrayList<>();
        }
        // ServerFolder does not override equals, so this is an identity check, and it is what ends
        // the addChild to setParent to addChild cycle on the second call.
        if (childs.contains(folder)) {
            return;
        }
        try {
            childs.add(folder);
            folder.setParent(this);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Only unlinks this side: the removed folder keeps its parent and parentId, which setParent
     * then overwrites when it moves a node.
     */
    public void removeChild(ServerFolder folder) {
        try {
            childs.remove(folder);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Compares by the same equals as removeChild, that is by identity and not by uuid; a null
     * argument returns early.
     */
    public void removeChildByUUid(ServerFolder folder) {

        if (folder == null) {
            return;
        }

        try {
            childs.remove(folder);
        } catch (NullPointerException e) {
        }
    }

    public void clearChilds() {
        try {
            childs.clear();
        } catch (NullPointerException e) {
        }
    }

    public boolean isRoot() {
        return "0".equals(uuid);
    }


    public ServerFolder getParent() {
        return parent;
    }

    public void setParent(ServerFolder parent) {

        // Returning when the parent is unchanged is what stops the recursion when addChild calls
        // back into this method.
        if (this.parent == parent)
            return;

        try {
            if (this.parent != null) {
                this.parent.removeChild(this);
            }
            this.parent = parent;
            // With a null parent this line throws before addChild runs, so the catch leaves the
            // node detached while it keeps its previous parentId.
            this.parentId = parent.getUuid();
            parent.addChild(this);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Returns the live list, so adding to it directly skips the parent linking that addChild does.
     */
    public List<ServerFolder> getChilds() {
        if (childs == null) {
            childs = new ArrayList<>();
        }
        return childs;
    }

    public boolean hasChild() {
        return !(childs == null || childs.isEmpty());
    }

    /**
     *
     * @return uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     *
     * @param uuid set uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     *
     * @return parentId
     */
    public String getParentId() {
        return parentId;
    }

    /**
     *
     * @param parentId set parentId
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     *
     * @return isDefault
     */
    public boolean isDefault() {
        return isDefault;
    }

    /**
     *
     * @param aDefault set isDefault
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     *
     * @return visible
     */
    public boolean isVisible() {
        return visible;
    }

    public void setChilds(List<ServerFolder> childs) {
        this.childs = childs;
    }

    /**
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name set name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return time
     */
    public String getTime() {
        return time;
    }

    /**
     *
     * @param time set time
     */
    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeString(this.time);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        // The parent slot stays in the layout but is written empty; children get their parent
        // link back when the parent is read.
        dest.writeParcelable(null, flags);
        // writeList writes each child through that child's own writeToParcel, so the whole subtree
        // below this node is written recursively.
        dest.writeList(childs);
        dest.writeLong(id);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents hold no file descriptors.
        return 0;
    }
}
