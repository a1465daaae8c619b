/*
 * Sorts cloud data lists in place for a chosen field and direction. sortDatas handles the fields
 * "name" and "style", treats "asc" as ascending and any other direction as descending, and leaves
 * the list unchanged for other fields; the comparators it calls come from TeamDataAdapter. The two
 * nested comparators put folders ahead of other entries in ascending mode and keep the fixed
 * system-folder name ahead of its peers in either mode. After that, they compare by Chinese-locale
 * collation of names or by time strings.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.team.adapter.TeamDataAdapter;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CloudDataSort {
    /**
     * Collections.sort is stable, so entries that compare equal keep their incoming order.
     */
    public static void sortDatas(List<CloudDataEntity> mDatas,String sort_field,String sort_way){
        if("name".equals(sort_field)){
            if("asc".equals(sort_way)){
                Collections.sort(mDatas, new TeamDataAdapter.ComparatorByName());
            } else {
                Collections.sort(mDatas, new TeamDataAdapter.ComparatorByName(-1));
            }
        } else if("style".equals(sort_field)){
            if("asc".equals(sort_way)){
                Collections.sort(mDatas, new TeamDataAdapter.ComparatorByTime());
            } else {
                Collections.sort(mDatas, new TeamDataAdapter.ComparatorByTime(-1));
            }
        }
    }

    private static class ComparatorByName implements Comparator<CloudDataEntity> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        /**
         * 1 for ascending, -1 for descending; multiplying each result by it reverses the order.
         */
        private int mode = MODE_ASC;

        public ComparatorByName(int mode) {
            // Any negative argument means descending; zero or positive means ascending.
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByName() {
            this(MODE_ASC);
        }

        @Override
        public int compare(CloudDataEntity lh, CloudDataEntity rh) {
            // Null entries, and further down null names, sort first in ascending order and last in
            // descending order.
            if (lh == null && rh == null) {
                return 0;
            }
            if (lh == null) {
                return (-1 * mode);
            }
            if (rh == null) {
                return (1 * mode);
            }

            // Folders come before non-folders in ascending order; with mode -1 the sign flips and
            // they move to the end.
            if (lh.getType()==CloudDataEntity.TYPE_FOLDER && rh.getType()!=CloudDataEntity.TYPE_FOLDER ) {
                return (-1 * mode);
            }
            if (rh.getType()==CloudDataEntity.TYPE_FOLDER && lh.getType()!=CloudDataEntity.TYPE_FOLDER) {
                return (1 * mode);
            }

            if (lh.getName() == null && rh.getName() == null) {
                return 0;
            }
            if (lh.getName() == null) {
                return (-1 * mode);
            }
            if (rh.getName() == null) {
                return (1 * mode);
            }

            // Not multiplied by mode, so this name stays ahead of the entries it is compared with
            // in both directions.
            if ("数据中心（系统文件）".equals(lh.getName())) {
                return -1;
            }
            if ("数据中心（系统文件）".equals(rh.getName())) {
                return 1;
            }

            // A Collator for Locale.CHINA orders names by that locale's collation rules rather
            // than by raw char codes. A new instance is obtained on every comparison.
            Collator collator = Collator.getInstance(Locale.CHINA);
            CollationKey left = collator.getCollationKey(lh.getName());
            CollationKey right = collator.getCollationKey(rh.getName());
            if (left == null) {
                return (1 * mode);
            }
            if (right == null) {
                return (-1 * mode);
            }

            return left.compareTo(right) * mode;
        }
    }

    private static class ComparatorByTime implements Comparator<CloudDataEntity> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        public ComparatorByTime(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByTime() {
            this(MODE_ASC);
        }

        @Override
        public int compare(CloudDataEntity lh, CloudDataEntity rh) {
            if (lh == null && rh == null) {
                return 0;
            }
            if (lh == null) {
                return (-1 * mode);
            }
            if (rh == null) {
                return (1 * mode);
            }

            if (lh.getType() == CloudDataEntity.TYPE_FOLDER && rh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return (-1 * mode);
            }
            if (rh.getType() == CloudDataEntity.TYPE_FOLDER && lh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return (1 * mode);
            }

            if ("数据中心（系统文件）".equals(lh.getName())) {
                return -1;
            }
            if ("数据中心（系统文件）".equals(rh.getName())) {
                return 1;
            }

            // Times that fail DateUtils.checkFullTime count as equal to each other and sort before
            // valid times in ascending order.
            if (!DateUtils.checkFullTime(lh.getTime()) && !DateUtils.checkFullTime(rh.getTime())) {
                return 0;
            }

            if (!DateUtils.checkFullTime(lh.getTime())) {
                return -1 * mode;
            }
            if (!DateUtils.checkFullTime(rh.getTime())) {
                return 1 * mode;
            }

            String leftTime = lh.getTime();
            String rightTime = rh.getTime();
            // Plain String comparison, so it follows time order only when both strings use the
            // same fixed-width, largest-unit-first format.
            return leftTime.compareTo(rightTime) * mode;
        }
    }
}
