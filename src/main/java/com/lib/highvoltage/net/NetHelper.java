/*
 * Sends blocking HTTP requests through one shared OkHttpClient and reports outcomes as strings or
 * int codes rather than exceptions. Every method calls execute(), so it blocks the calling thread,
 * and Android forbids such network calls on the main thread. JSON calls return the body text or a
 * JSON object with errcode and errmsg. Downloads stream into fullPath plus ".download" before
 * FileUtils.copy moves them into place, and uploads post a body the caller builds.
 */
package com.lib.highvoltage.net;

import android.util.Log;

import com.lib.comm.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetHelper {
    private static final String TAG = "NetHelper";
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    static NetHelper netHelper;
    static Object lock = new Object();

    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient okHttpClient;

    private NetHelper() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * The null check is repeated inside the lock, so the lock is only taken while the instance is
     * still missing, and two racing threads cannot both create one.
     */
    public static NetHelper getInstance() {
        if (netHelper == null) {
            synchronized (lock) {
                if (netHelper == null) {
                    netHelper = new NetHelper();
                }
            }
        }
        return netHelper;
    }

    /**
     * @param url  服务器路由
     * @param parm 请求参数 为null表示是 get请求 否则为post
     */
    public String reqJsonPost(String url, String parm) {
        // A 2xx reply returns the body text. Any other status returns JSON with the status code
        // and message, so a 404 gives errcode 404. An IOException gives errcode -101.
        String result = null;

        try {
            Request request;
            // A null parm builds a GET request; any other value is sent as a POST body with the
            // JSON media type.
            if (parm == null) {
                request = new Request.Builder().url(url).build();
            } else {
                RequestBody body = RequestBody.create(JSON, parm);
                request = new Request.Builder().url(url).post(body).build();
            }
            Response response = okHttpClient.newCall(request).execute();
            int resCode = response.code();
            String resMsg = response.message();
            MediaType mediaType = response.body().contentType();

            if (response.isSuccessful()) {
                result = response.body().string();
            } else {
                JSONObject errJson = null;
                try {
                    errJson = new JSONObject();
                    errJson.put("errcode", resCode);
                    errJson.put("errmsg", resMsg);
                    result = errJson.toString();
                } catch (Exception j) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            JSONObject errJson = null;
            try {
                errJson = new JSONObject();
                errJson.put("errcode", -101);
                errJson.put("errmsg", "无法连接服务器,请检查网络或稍后重试");
                result = errJson.toString();
            } catch (JSONException j) {
            }
        }
        return result;
    }

    /**
     * @param url      服务器路由
     * @param parm     请求参数 为null表示是 get请求 否则为post
     * @param fullPath 返回文件路径
     */
    public int reqFilePost(String url, String parm, String fullPath) {
        // Stays -1 when an IOException is thrown before any status is known.
        int resCode = -1;

        try {
            Request request;
            if (parm == null) {
                request = new Request.Builder().url(url).build();
            } else {
                RequestBody body = RequestBody.create(JSON, parm);
                request = new Request.Builder().url(url).post(body).build();
            }
            // Writing to a separate ".download" path means fullPath is touched only by the copy,
            // after the whole body has arrived.
            String downloadFullPath = fullPath + ".download";
            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            MediaType mediaType = response.body().contentType();

            if (response.isSuccessful()) {
                try {
                    // Failures here are printed and ignored; the FileOutputStream below opens the
                    // path either way.
                    File file = new File(downloadFullPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                OutputStream out = new FileOutputStream(downloadFullPath);
                // Streams the body in 1 MiB chunks so the whole file never sits in memory.
                byte[] cache = new byte[1024 * 1024];
                InputStream is = response.body().byteStream();
                int nread = 0;
                while ((nread = is.read(cache)) != -1) {
                    out.write(cache, 0, nread);
                }
                out.flush();
                out.close();
                is.close();
                FileUtils.copy(downloadFullPath,fullPath,true,true);

                // The saved file is read back as text, with line breaks dropped, and parsed as
                // JSON so that its errcode becomes the result. For example, {"errcode":7} returns
                // 7, while a body that is not JSON or has no errcode returns 0.
                InputStream inputStream = new FileInputStream(fullPath);
                BufferedReader bR = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                StringBuilder builder = new StringBuilder();
                while ((line = bR.readLine()) != null) {
                    builder.append(line);
                }
                bR.close();
                inputStream.close();
                String retString = builder.toString();
                int errCode = 0;
                try {
                    JSONObject jsonObject = new JSONObject(retString);
                    errCode = jsonObject.getInt("errcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return errCode;
            } else {
                // A non-2xx reply returns its HTTP status, for example 500.
                resCode = code;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resCode;
    }

    /**
     * Returns 0 after a complete download, -1 for a null url or an IOException, -2 for an HTML
     * reply, or the HTTP status for a non-2xx reply.
     */
    public int reqFileGet(String url, String fullPath) {
        if (url == null) return -1;
        int codeRetn = -1;


        String downloadFullPath = fullPath + ".download";
        try {
            Request request;
            request = new Request.Builder().url(url).build();
            Response response = okHttpClient.newCall(request).execute();
            int resCode = response.code();
            MediaType mediaType = response.body().contentType();

            if (response.isSuccessful()) {
                // A 2xx reply typed as HTML, such as "text/html; charset=utf-8", is treated as an
                // error page: -2 is returned and no file is written.
                if (mediaType != null && mediaType.toString().contains("text/html")) {
                    codeRetn = -2;
                    return codeRetn;
                }
                try {
                    File file = new File(downloadFullPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                OutputStream out = new FileOutputStream(downloadFullPath);
                byte[] cache = new byte[1024 * 1024];
                InputStream is = response.body().byteStream();
                int nread = 0;
                while ((nread = is.read(cache)) != -1) {
                    out.write(cache, 0, nread);
                }
                out.flush();
                out.close();
                is.close();
                FileUtils.copy(downloadFullPath,fullPath,true,true);

                codeRetn = 0;
            } else {
                codeRetn = resCode;
            }
        } catch (IOException e) {
              e.printStackTrace();
        }
        return codeRetn;
    }

    /**
     * Same flow and codes as reqFileGet(String, String). When the flag is set, a non-2xx status or
     * an IOException also deletes any existing file at fullPath.
     */
    public int reqFileGet(String url, String fullPath,boolean needDeleteLoadfailedFile) {
        if (url == null) return -1;
        int codeRetn = -1;


        String downloadFullPath = fullPath + ".download";
        try {
            Request request;
            request = new Request.Builder().url(url).build();
            Response response = okHttpClient.newCall(request).execute();
            int resCode = response.code();
            MediaType mediaType = response.body().contentType();

            if (response.isSuccessful()) {
                if (mediaType != null && mediaType.toString().contains("text/html")) {
                    codeRetn = -2;
                    return codeRetn;
                }
                try {
                    File file = new File(downloadFullPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                OutputStream out = new FileOutputStream(downloadFullPath);
                byte[] cache = new byte[1024 * 1024];
                InputStream is = response.body().byteStream();
                int nread = 0;
                while ((nread = is.read(cache)) != -1) {
                    out.write(cache, 0, nread);
                }
                out.flush();
                out.close();
                is.close();
                Log.d("wgg","reqFileGet()#   下载成功，复制！！");
                FileUtils.copy(downloadFullPath,fullPath,true,true);

                codeRetn = 0;
            } else {
                Log.e("wgg","reqFileGet()#   下载失败！！");
                // Only fullPath is deleted; the ".download" file is left in place, and the -2 HTML
                // case deletes nothing.
                if (needDeleteLoadfailedFile){
                    File file;
                    try {
                        file = new File(fullPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                codeRetn = resCode;
            }
        } catch (IOException e) {
            Log.e("wgg","reqFileGet()#   下载失败！！");
            if (needDeleteLoadfailedFile){
                File file;
                try {
                    file = new File(fullPath);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (NullPointerException f) {
                    f.printStackTrace();
                } catch (Exception f) {
                    f.printStackTrace();
                }
            }
        }
        return codeRetn;
    }

    /**
     * Returns the body for a 2xx reply and null for any other status. Otherwise it returns errcode
     * JSON: -1 for a null url or body, -99 for an IOException, and -1 again for any other
     * exception.
     */
    public String upFilePost(String uploadUrl, RequestBody requestBody, Headers headers) {
        String retString = null;

        if (uploadUrl == null || requestBody == null) {
            try {
                JSONObject errJson = null;
                try {
                    errJson = new JSONObject();
                    errJson.put("errcode", -1);
                    errJson.put("errmsg", "url或文件为空");
                    retString = errJson.toString();
                } catch (Exception j) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return retString;
        }
        Response response;
        Request request = null;
        try {
            // headers(...) replaces the builder's whole header set, so only the given headers are
            // sent.
            if (headers == null) {
                request = new Request.Builder()
                        .url(uploadUrl)
                        .post(requestBody)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(uploadUrl)
                        .headers(headers)
                        .post(requestBody)
                        .build();
            }
            response = okHttpClient.newCall(request).execute();
            response.code();
            if (response.isSuccessful()) {
                InputStream is = response.body().byteStream();
                InputStreamReader isr = new InputStreamReader(is, "utf-8");
                // The body is decoded as UTF-8, and the lines are joined with their line breaks
                // dropped.
                BufferedReader bR = new BufferedReader(isr);
                String line = "";
                StringBuilder builder = new StringBuilder();
                while ((line = bR.readLine()) != null) {
                    builder.append(line);
                }
                bR.close();
                is.close();
                retString = builder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If building the error JSON itself throws, retString keeps its earlier value, which
            // is null at this point.
            try {
                JSONObject errJson = null;
                try {
                    errJson = new JSONObject();
                    errJson.put("errcode", -99);
                    errJson.put("errmsg", "IO错误");
                    retString = errJson.toString();
                } catch (Exception j) {
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject errJson = null;
                try {
                    errJson = new JSONObject();
                    errJson.put("errcode", -1);
                    errJson.put("errmsg", "未知错误");
                    retString = errJson.toString();
                } catch (Exception j) {
                }
            } catch (Exception ee) {
            }
        }
        return retString;
    }



}
