/*
 * Holds one line-load reply: a status code, a message, the changed lines as LineListBean items and
 * the ids of deleted lines. The outer type has a getter and setter for each field. LineListBean
 * has getters only, so its private fields can be filled only by code that writes fields directly,
 * such as reflection.
 */
package com.lib.highvoltage.net.resp;

import java.util.List;

/**
 * Reply of the power server to a load of lines by time: the changed lines and the ids deleted since.
 */
public class LineResp {
    private int code;
    private String msg;
    /**
     * Stays null until set, and the getter returns this same list object, so a caller's changes to
     * it show in this reply.
     */
    private List<LineListBean> lineList;
    private List<Long> deleteIds;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<LineListBean> getLineList() {
        return lineList;
    }

    public void setLineList(List<LineListBean> lineList) {
        this.lineList = lineList;
    }

    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds = deleteIds;
    }

    /**
     * One line as the server sends it; line_number is the number of the line it hooks onto.
     */
    public static class LineListBean {
        /**
         * Primitive fields default to 0, so a missing id, voltage, wire length or timestamp reads
         * as 0.
         */
        private long id;
        private int type;
        private String name;
        private String number;
        /**
         * Held as a String, unlike the numeric id, and its getter keeps the underscore in its
         * name.
         */
        private String line_number;
        private int voltage;
        private String desc;
        private int wire_length;
        private String wire_type;
        private long timestamp;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getLine_number() {
            return line_number;
        }

        public int getVoltage() {
            return voltage;
        }

        public String getDesc() {
            return desc;
        }

        public int getWire_length() {
            return wire_length;
        }

        public String getWire_type() {
            return wire_type;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
