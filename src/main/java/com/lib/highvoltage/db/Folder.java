package com.lib.highvoltage.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A folder of the high-voltage sites.
 */
@Entity(tableName = Folder.TABLE_NAME)
public class Folder {
    /**
     * The SQL in FolderDao and FolderDao_Impl spells these names out literally, so changing a
     * constant alone does not change those queries.
     */
    public static final String TABLE_NAME = "t_folder";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PARENTUUID = "parentUuid";
    public static final String COLUMN_SAVETIME = "saveTime";
    public static final String COLUMN_IS_DEFAULT = "is_default";
    public static final String COLUMN_VISIBLE = "visible";
    public static final String COLUMN_IS_BACKUP = "is_backup";
    public static final String COLUMN_BACKUP_TIME = "backup_time";

    /**
     * An id of 0 marks a new row: the insert turns 0 into NULL and the database assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    @ColumnInfo(name = COLUMN_UUID)
    private String uuid;

    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    /**
     * SQL defaults apply only to columns an insert leaves out. The insert binds every column, so a
     * null parentUuid is stored as NULL, not "0".
     */
    @ColumnInfo(name = COLUMN_PARENTUUID, defaultValue = "0")
    private String parentUuid;

    @ColumnInfo(name = COLUMN_SAVETIME, defaultValue = "0000-00-00 00:00:00")
    private String saveTime;

    @ColumnInfo(name = COLUMN_IS_DEFAULT, defaultValue = "0")
    private boolean defaultFolder;

    /**
     * The Java field starts false although the column default is 1, so a new Folder inserted
     * without setVisible(true) is stored with visible 0.
     */
    @ColumnInfo(name = COLUMN_VISIBLE, defaultValue = "1")
    private boolean visible;

    @ColumnInfo(name = COLUMN_IS_BACKUP, defaultValue = "0")
    private boolean backup;

    @ColumnInfo(name = COLUMN_BACKUP_TIME, defaultValue = "0000-00-00 00:00:00")
    private String backupTime;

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

    public boolean isDefaultFolder() {
        return defaultFolder;
    }

    public void setDefaultFolder(boolean defaultFolder) {
        this.defaultFolder = defaultFolder;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isBackup() {
        return backup;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    public String getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }
}
