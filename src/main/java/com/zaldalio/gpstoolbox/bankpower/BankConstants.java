/*
 * Groups integer and string constants into nested interfaces, so callers write
 * BankConstants.Group.NAME; interface fields are implicitly public static final. PageParamName
 * holds key strings whose values equal their names, and PageParamValue holds the numbers that go
 * with such keys.
 */
package com.zaldalio.gpstoolbox.bankpower;

public class BankConstants {

    public interface PageParamName {

        String CLIENT_NAME = "CLIENT_NAME";
        String CLIENT_MODEL = "CLIENT_MODEL";
        String DATA_TYPE = "DATA_TYPE";
        String CHECK_MODEL = "CHECK_MODEL";
        String SELECTED_POINT_ID = "SELECTED_POINT_ID";
        String SELECTED_CLIENT_ID = "SELECTED_CLIENT_ID";
    }

    public interface PageParamValue {

        /**
         * DEFAULT_VALUE, TYPE_SEARCH, CHECK_MODEL_ADD, DATALIST_MODEL_UPLOAD and DATA_TYPE_LOCAL
         * all equal 0, so a received int is only meaningful against the group matching its key.
         */
        int DEFAULT_VALUE = 0;
        int TYPE_SEARCH = 0;
        int TYPE_SELECT = 1;
        int CHECK_MODEL_ADD = 0;
        int CHECK_MODEL_EDIT = 1;
        int CHECK_MODEL_CLOUD = 2;
        int DATALIST_MODEL_UPLOAD = 0;
        int DATALIST_MODEL_SELECT = 1;
        int DATA_TYPE_LOCAL = 0;
        int DATA_TYPE_CLOUD = 1;
    }

    /**
     * 关系
     */
    public interface KinshipIdValue {

        int PARENT = 0;
        int CHILD = 1;
        int BROTHER = 2;
        int SISTER = 3;
        int GRANDFATHER = 4;
        int GRANDSON = 5;
        int FAMILY_OTHER = 6;
        /**
         * Numbering jumps from 6 to 11, leaving the first seven codes and the codes from 11 as
         * separate ranges.
         */
        int LEGAL_PERSON = 11;
        int LEGAL_PERSON_MATE = 12;
        int CONTROLLER = 13;
        int CONTROLLER_MATE = 14;
        int SHAREHOLDER = 15;
        int SHAREHOLDER2 = 16;

    }

    /**
     * 表字段的值
     */
    public interface TableColumnValue {

        int CHECK_TYPE_NEED_UPLOAD = 0;
        int CHECK_TYPE_CACHE = 1;
        int CHECK_TYPE_UPLOADED = 2;
    }

}
