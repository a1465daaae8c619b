/*
 * Request to change the bound mobile. o_code, n_mobile and n_code are each set by their own
 * setter, and no constructor takes them.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.bind;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestChangeBind extends RequestBase {
    private String o_code;
    private String n_mobile;
    private String n_code;

    public void setO_code(String o_code) {
        this.o_code = o_code;
    }

    public void setN_mobile(String n_mobile) {
        this.n_mobile = n_mobile;
    }

    public void setN_code(String n_code) {
        this.n_code = n_code;
    }
}
