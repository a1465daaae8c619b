/*
 * Has no fields and does not extend ReqBody; checkFileSync passes its md5 in the URL path.
 */
package com.lib.railway.net.req;

public class CheckFileReqBody {
}
