/*
 * Generic holder for an export result: the exported items, a path and a success flag.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.team.ui.AccountManageActivity;

import java.util.List;

public class ExportEntity<T> {
    /**
     * Element type is left to the caller through T.
     */
    private List<T> datas;
    private String path;
    /**
     * false until setExportSuccess(true) is called.
     */
    private boolean exportSuccess;

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isExportSuccess() {
        return exportSuccess;
    }

    public void setExportSuccess(boolean exportSuccess) {
        this.exportSuccess = exportSuccess;
    }
}
