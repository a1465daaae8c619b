/*
 * Holds the server's answer for the line list: a status code, a message and the list of lines,
 * with each line described by the nested LineListBean. The accessors only read or replace fields
 * and do no checking.
 */
package com.lib.railway.net.resp;

import java.util.List;

/**
 * Answer of get/line: the lines of the company. code 401 means the sign-in has expired.
 */
public class LineResp {
    /**
     * A primitive int, so it is 0 when never set.
     */
    private int code;
    private String msg;
    /**
     * Stays null when no list was set, so callers must check it before iterating; an empty list is
     * a different case from null.
     */
    private List<LineListBean> lineList;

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

    /**
     * One line as the server keeps it.
     */
    public static class LineListBean {
        /**
         * Primitive id; 0 when unset.
         */
        private long id;
        /**
         * number and line_number are two separate strings, and each one is set on its own.
         */
        private String number;
        private String name;
        /**
         * type and voltage are ints with no range check; both read 0 when unset.
         */
        private int type;
        private String line_number;
        private int voltage;
        private String desc;
        /**
         * Primitive long, 0 when unset.
         */
        private long timestamp;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLine_number() {
            return line_number;
        }

        public void setLine_number(String line_number) {
            this.line_number = line_number;
        }

        public int getVoltage() {
            return voltage;
        }

        public void setVoltage(int voltage) {
            this.voltage = voltage;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
