/*
 * Provides two comparators for LocalDataEntity lists, one by name and one by time, each ascending
 * or descending. Both apply the same leading rules before their own key: null entries come first,
 * and folders come before other types. Every result is multiplied by mode, so descending reverses
 * the whole order, including where nulls and folders land. Names compare by their leading number
 * first and then by Chinese-locale collation.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.text.TextUtils;

import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

public class DataSortUtils {

    /**
     * A single static Collator for the Chinese locale is shared by every ComparatorByName
     * instance.
     */
    private static final Collator mCollator = Collator.getInstance(Locale.CHINA);

    /**
     * The mode value is multiplied into each comparison result, so -1 flips the sign of every
     * outcome.
     */
    public static final int MODE_ASC = 1;
    public static final int MODE_DSC = -1;
    private static Pattern pattern = Pattern.compile("^(\\d+)");


    public static class ComparatorByName implements Comparator<LocalDataEntity> {

        private int mode = MODE_ASC;

        /**
         * The builder is reused by startNumber and reset on each call, so a comparator instance
         * carries this mutable buffer between comparisons.
         */
        private StringBuilder numStringBuilder = new StringBuilder();

        public ComparatorByName() {
            this(MODE_ASC);
        }

        /**
         * Any negative argument selects descending, and zero or positive selects ascending; for
         * example, -5 gives MODE_DSC and 0 gives MODE_ASC.
         */
        public ComparatorByName(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        @Override
        public int compare(LocalDataEntity lentry, LocalDataEntity rentry) {

            if (lentry == null && rentry == null) {
                return 0;
            }
            if (lentry == null) {
                return -1 * mode;
            }
            if (rentry == null) {
                return 1 * mode;
            }
            // type 为 1 的条目排在其他类型之前（按 mode 方向）
            if(lentry.getType() == LocalDataEntity.TYPE_FOLDER && rentry.getType()!= LocalDataEntity.TYPE_FOLDER) {
                return -1 * mode;
            }
            if(rentry.getType() == LocalDataEntity.TYPE_FOLDER && lentry.getType()!= LocalDataEntity.TYPE_FOLDER) {
                return 1 * mode;
            }
            // Two null names are equal, and a null name sorts before a non-null one in ascending
            // order.
            if (lentry.getName() == null && rentry.getName() == null) {
                return 0;
            }
            if (lentry.getName() == null) {
                return -1 * mode;
            }
            if (rentry.getName() == null) {
                return 1 * mode;
            }
            // Leading numbers are compared numerically: "9a" (9) comes before "10a" (10), where
            // plain text order would put "10a" first. A name without leading digits counts as 0,
            // so "abc" sorts before "5x".
            long lnum = startNumber(lentry.getName());
            long rnum = startNumber(rentry.getName());

            if (lnum > rnum) {
                return 1 * mode;
            }
            if (lnum < rnum) {
                return -1 * mode;
            }
            //非数字前缀的比较
            CollationKey lkey = mCollator.getCollationKey(lentry.getName());
            CollationKey rkey = mCollator.getCollationKey(rentry.getName());
            if (lkey == null) {
                return 1 * mode;
            }
            if (rkey == null) {
                return -1 * mode;
            }
            return lkey.compareTo(rkey) * mode;
        }

        /**
         * Returns the value of the leading run of digits, for example 12 for "12abc". It returns 0
         * for a null or empty name, for a name that starts with a non-digit, and for a run too
         * long for a long (more than 19 digits), where parseLong throws and the catch falls
         * through.
         */
        public long startNumber(String target) {
            if (TextUtils.isEmpty(target)) {
                return 0;
            }
            numStringBuilder.setLength(0);
            for (int i = 0; i < target.length(); i++) {
                char ch = target.charAt(i);
                if (!Character.isDigit(ch)) {
                    break;
                }
                numStringBuilder.append(ch);
            }
            if (numStringBuilder.length() > 0) {
                try {
                    return Long.parseLong(numStringBuilder.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

    }

    public static class ComparatorByTime implements Comparator<LocalDataEntity> {

        private int mode = MODE_ASC;

        public ComparatorByTime() {
            this(MODE_ASC);
        }

        /**
         * Normalizes mode the same way as ComparatorByName: negative becomes descending,
         * everything else ascending.
         */
        public ComparatorByTime(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        @Override
        public int compare(LocalDataEntity lentry, LocalDataEntity rentry) {

            if (lentry == null && rentry == null) {
                return 0;
            }
            if (lentry == null) {
                return -1 * mode;
            }
            if (rentry == null) {
                return 1 * mode;
            }

            if(lentry.getType() == LocalDataEntity.TYPE_FOLDER && rentry.getType()!= LocalDataEntity.TYPE_FOLDER) {
                return -1 * mode;
            }
            if(rentry.getType() == LocalDataEntity.TYPE_FOLDER && lentry.getType()!= LocalDataEntity.TYPE_FOLDER) {
                return 1 * mode;
            }
            // Entries whose time fails DateUtils.checkFullTime are equal to each other and sort
            // before entries with a valid time in ascending order.
            if(!DateUtils.checkFullTime(lentry.getTime()) && !DateUtils.checkFullTime(rentry.getTime())) {
                return 0;
            }
            if(!DateUtils.checkFullTime(lentry.getTime())) {
                return -1 * mode;
            }
            if(!DateUtils.checkFullTime(rentry.getTime())) {
                return 1 * mode;
            }
            // Both times have passed the check here, so the time values' own compareTo decides,
            // with the sign flipped by mode.
            return lentry.getTime().compareTo(rentry.getTime()) * mode;
        }
    }
}
