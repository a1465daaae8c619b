/*
 * Maps a row of the `folder` table through Room and also carries an in-memory folder tree and
 * point lists that are never stored. parentUuid is the stored link between folders. setParent
 * copies it from the parent object while keeping the parent's childs list in step. The point lists
 * are filled by callers: setPoints replaces both lists together, while addPoint and addPointId
 * each change only one list.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = ForestryFolder.TABLE_NAME)
public class ForestryFolder {
    public static final String TABLE_NAME     = "folder";
    public static final String COLUMN_ID      = "id";
    public static final String COLUMN_UUID    = "uuid";
    public static final String COLUMN_NAME    = "name";
    public static final String COLUMN_PARENT_UUID = "parentUuid";
    public static final String COLUMN_SAVE_TIME = "saveTime";
    public static final String COLUMN_DEFAULT_FOLDER = "is_default";
    public static final String COLUMN_VISIABLE = "visible";
    public static final String COLUMN_BACKUP_TIME = "backup_time";
    public static final String COLUMN_IS_BACKUP = "is_backup";
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign a new row id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ForestryFolder.COLUMN_ID)
    public long id;

    @ColumnInfo(name = ForestryFolder.COLUMN_UUID)
    private String uuid;

    @ColumnInfo(name = ForestryFolder.COLUMN_NAME)
    private String name;

    /**
     * The SQL default applies only when a row is written without this column. A Java null is
     * stored as NULL.
     */
    @ColumnInfo(name = ForestryFolder.COLUMN_PARENT_UUID,defaultValue = "'0'")
    private String parentUuid;

    @ColumnInfo(name = ForestryFolder.COLUMN_SAVE_TIME,defaultValue = "'0000-00-00 00:00:00'")
    private String saveTime;

    /**
     * Room stores the boolean as INTEGER 0 or 1, matching the column's default of 0.
     */
    @ColumnInfo(name = ForestryFolder.COLUMN_DEFAULT_FOLDER,defaultValue = "0")
    private boolean isDefault = false;

    @ColumnInfo(name = ForestryFolder.COLUMN_VISIABLE,defaultValue = "1")
    private boolean visible = true;

    @Ignore
    private ForestryFolder parent;

    @Ignore
    private List<ForestryFolder> childs;

    @ColumnInfo(name = ForestryFolder.COLUMN_IS_BACKUP,defaultValue = "0")
    private boolean backuped;

    @ColumnInfo(name = ForestryFolder.COLUMN_BACKUP_TIME,defaultValue = "'0000-00-00 00:00:00'")
    private String backupTime;
    @Ignore
    private boolean isRoot = false;

    @Ignore
    private List<Long> pointIds;//文件夹下样点ids
    @Ignore //文件夹下的样点
    private List<ForestryPoint> points;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isBackuped() {
        return backuped;
    }

    public void setBackuped(boolean backuped) {
        this.backuped = backuped;
    }

    public String getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }

    public void setRoot(boolean isRoot) {
        this.isRoot = isRoot;
    }
    public boolean isRoot(){
        return this.isRoot;
    }

    /**
     * A null argument empties both lists. pointIds is rebuilt from each point's getId, so points
     * with ids 5 and 7 give pointIds [5, 7].
     */
    public void setPoints(List<ForestryPoint> points){
        if (points == null){
            points = new ArrayList<>();
        }
        getPoints().clear();
        this.points.addAll(points);

        getPointIds().clear();
        for (ForestryPoint point: points) {
            this.pointIds.add(point.getId());
        }
    }
    /**
     * Adds only to points; pointIds is left unchanged.
     */
    public void addPoint(ForestryPoint point){
        if (this.points == null){
            this.points = new ArrayList<>();
        }
        this.points.add(point);
    }
    public void addPointId(Long id){
        if (this.pointIds == null){
            this.pointIds = new ArrayList<>();
        }
        this.pointIds.add(id);
    }
    public ForestryFolder getParent() {
        return parent;
    }

    public void setParent(ForestryFolder parent) {
        // The identity check ends the mutual recursion with addChild. In a.setParent(p),
        // p.addChild(a) calls a.setParent(p) again, which returns at this check.
        if (this.parent == parent) return;
        if (this.parent != null){
            this.parent.removeChild(this);
        }
        this.parent = parent;
        // The stored parentUuid follows the in-memory link, so saving this folder records its new
        // parent.
        setParentUuid(this.parent.getUuid());
        this.parent.addChild(this);
    }

    /**
     * 通过文件夹名称从子目录里面获取ForestryFolder
    * */
    public ForestryFolder getChildByName(String fname){
        // Returns the first child whose name equals fname exactly, or null if there is none.
        if (fname == null) return null;
        if (childs == null || childs.isEmpty()) return null;
        for (ForestryFolder folder: childs) {
            if (fname.equals(folder.getName())) return folder;
        }
        return null;
    }

    public void addChild(ForestryFolder folder) {
        if (this.childs == null){
            this.childs = new ArrayList<>();
        }
        // ForestryFolder does not override equals, so this tests for the same object. That check
        // also stops the recursion when setParent calls back into addChild.
        if (this.childs.contains(folder)) return;
        try {
            this.childs.add(folder);
            folder.setParent(this);
        }catch (NullPointerException e){

        }
    }
    public void removeChild(ForestryFolder folder){
        try {
            this.childs.remove(folder);
        }catch (NullPointerException e){

        }
    }
    /**
     * Drops only the list entries; each child keeps its own parent reference.
     */
    public void clearChilds(){
        try {
            this.childs.clear();
        }catch (NullPointerException e){

        }
    }
    /**
     * Returns the live list, created on first use, so callers can add to it directly.
     */
    public List<ForestryFolder> getChilds() {
        if (this.childs == null) this.childs = new ArrayList<>();
        return childs;
    }

    /**
     * Unlike getChilds, this does not create the list.
     */
    public boolean hasChild(){
        return this.childs != null && !this.childs.isEmpty();
    }
    public List<Long> getPointIds() {
        if (this.pointIds == null) this.pointIds = new ArrayList<>();
        return this.pointIds;
    }
    public List<ForestryPoint> getPoints() {
        if (this.points == null) this.points = new ArrayList<>();
        return this.points;
    }
}
