/*
 * Holds one row of the t_power_trans table: a column-name constant for each stored value, a
 * matching private field, and getters and setters. The server timestamp is the one property with
 * logic. getServerTime and setServerTime ask the HighvoltageSettings singleton on every call
 * whether cloud mode is on, and use cloudTime instead of serverTime when it is. A value written in
 * one mode is therefore only read back if the mode has not changed in between. The terminal state
 * is stored as an int, and boolean helpers sit alongside it.
 */
package com.lib.highvoltage.power.beans;

import com.lib.map.utils.HighvoltageSettings;

public class PowerTrans {
	/**
	 * The column constants below do not always mirror the field names, so match them by meaning;
	 * for example point_id pairs with pointId and _timestamp pairs with localTime.
	 */
	public static final String TABLE_NAME="t_power_trans";
	public static final int TYPE=12;
	
	public static final String COLUMN_ID="id";
	public static final String COLUMN_NAME="name";
	public static final String COLUMN_COMM_COUNT="comm_count";
	public static final String COLUMN_COMM_NUMBER="comm_number";
	public static final String COLUMN_CHECK_COUNT="check_count";
	public static final String COLUMN_LINE_COUNT="line_count";
	public static final String COLUMN_SWITCH_COUNT="switch_count";
	public static final String COLUMN_VERIFY_STATUS="verify_status";
	public static final String COLUMN_DESC="desc";
	
	public static final String COLUMN_IMG_FULL="img_full";
	public static final String COLUMN_IMG_CONSTRUCTION="img_construction";
	public static final String COLUMN_IMG_CONSTRUCTION_BEFORE="img_construction_before";
	public static final String COLUMN_IMG_CONSTRUCTION_AFTER="img_construction_after";
	
	/**
	 * The key is point_id, not a hook-named column; it pairs with the pointId field.
	 */
	public static final String COLUMN_HOOK_POINT_ID="point_id";                    //挂接id
    public static final String COLUMN_TERMINAL_STATE="terminal_state";          //终端
    public static final String COLUMN_TERMINAL_DESC="terminal_desc";            //终端描述
	/**
	 * The leading underscore keeps the local timestamp column apart from the timestamp column,
	 * which holds the server time.
	 */
	public static final String COLUMN_LOCAL_TIME="_timestamp";          //本地时间戳
	public static final String COLUMN_TIMESTAMP="timestamp";          //服务器时间戳
	public static final String COLUMN_CLOUD_TIMESTAMP="cloud_timestamp";          //cloud_timestamp

	private String commNumber;//通信站号
	private int commCount;//通信
	private int lineCount;//出线
	private int switchCount;//开关站
	private int checkCount;//指示图
	private String imageFull;//全景图
	private String imageConstruction;//施工图
	private String imageConstructionAfter;//施工图_后
	private String imageConstructionBefore;//施工图_前
	private String desc;//描述
	
	private String imageExt;
	private String name;
	
	/**
	 * Unlike the other fields, id is public, so it can be assigned directly as well as through
	 * setId.
	 */
	public long id;
	private int verifyStatus;//核实状态
	private long pointId;

    /**
     * setTerminalState(int) can store any int, but hasTerminal counts only the value 1 as having a
     * terminal.
     */
    private int terminalState;                  //是否带终端    0无,1有
    private String terminalDesc;                //终端说明
	private long localTime;//本地时间戳
	private long serverTime;//服务器时间戳
	/**
	 * In cloud mode setServerTime also writes this field, so setCloudTime and setServerTime
	 * overwrite each other there.
	 */
	private long cloudTime;//服务器时间戳
	private long logId;

	public long getLogId() {
		return logId;
	}

	public void setLogId(long logId) {
		this.logId = logId;
	}

	public int getVerifyStatus() {
		return verifyStatus;
	}

	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

	public long getCloudTime() {
		return cloudTime;
	}

	public void setCloudTime(long cloudTime) {
		this.cloudTime = cloudTime;
	}

	/**
	 * The mode is read on each call rather than cached. For example, in cloud mode after
	 * setCloudTime(5), this returns 5 whatever serverTime holds.
	 */
	public long getServerTime() {
		//云模式下使用 cloudTime
		if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
			return cloudTime;
		}else {
			return serverTime;
		}
	}

	/**
	 * For example, setServerTime(100) with cloud mode off stores 100 in serverTime; if cloud mode
	 * is then turned on, getServerTime returns cloudTime, not 100.
	 */
	public void setServerTime(long serverTime) {
		//云模式下写入 cloudTime
		if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
			this.cloudTime = serverTime;
		}else {
			this.serverTime = serverTime;
		}
	}

	public long getLocalTime() {
		return localTime;
	}
	public void setLocalTime(long localTime) {
		this.localTime = localTime;
	}

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getPointId() {
		return pointId;
	}
	public void setPointId(long pointId) {
		this.pointId = pointId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public String getImageExt() {
		return imageExt;
	}
	public void setImageExt(String imageExt) {
		this.imageExt = imageExt;
	}
	/**
	 * Any stored value other than 1, including 0 or a stray 2, reads as having no terminal.
	 */
	public boolean hasTerminal() {
        return terminalState == 1;
    }
    /**
     * This overload maps true to 1 and false to 0, the two values the field is meant to hold.
     */
    public void setTerminalState(boolean hasTerminal) {
        terminalState = hasTerminal ? 1 : 0;
    }

    public int getTerminalState() {
        return terminalState;
    }

    public void setTerminalState(int terminalState) {
        this.terminalState = terminalState;
    }

    public String getTerminalDesc() {
        return terminalDesc;
    }

    public void setTerminalDesc(String terminalDesc) {
        this.terminalDesc = terminalDesc;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }
	public int getSwitchCount() {
		return switchCount;
	}
	public void setSwitchCount(int switchCount) {
		this.switchCount = switchCount;
	}
	public int getCommCount() {
		return commCount;
	}
	public void setCommCount(int commCount) {
		this.commCount = commCount;
	}
	public String getCommNumber() {
		return commNumber;
	}
	public void setCommNumber(String commNumber) {
		this.commNumber = commNumber;
	}
	public int getCheckCount() {
		return checkCount;
	}
	public void setCheckCount(int checkCount) {
		this.checkCount = checkCount;
	}
	
	public String getImageFull() {
		return imageFull;
	}
	public void setImageFull(String imageFull) {
		this.imageFull = imageFull;
	}
	public String getImageConstruction() {
		return imageConstruction;
	}
	public void setImageConstruction(String imageConstruction) {
		this.imageConstruction = imageConstruction;
	}
	public String getImageConstructionAfter() {
		return imageConstructionAfter;
	}
	public void setImageConstructionAfter(String imageConstructionAfter) {
		this.imageConstructionAfter = imageConstructionAfter;
	}
	public String getImageConstructionBefore() {
		return imageConstructionBefore;
	}
	public void setImageConstructionBefore(String imageConstructionBefore) {
		this.imageConstructionBefore = imageConstructionBefore;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}   

}
