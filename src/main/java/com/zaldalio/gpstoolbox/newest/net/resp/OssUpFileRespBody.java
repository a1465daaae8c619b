package com.zaldalio.gpstoolbox.newest.net.resp;


/**
 * An uploaded file: its id and its path on the file server.
 */
public class OssUpFileRespBody {
    private String file_id;
    private String file_path;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
