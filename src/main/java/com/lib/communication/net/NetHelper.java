/*
 * Wraps one shared OkHttpClient in a lazily created singleton and offers blocking helpers that
 * turn each HTTP exchange into a string or an int code. reqJsonPost and upFilePost return the
 * reply text or a small JSON object carrying errcode and errmsg. reqFilePost and both reqFileGet
 * methods stream the body into saveName plus ".download", then hand that file to FileUtils.copy to
 * reach saveName. Every call runs on the calling thread through execute, so it must be made off
 * the Android main thread. In each method an IOException is caught, its stack trace printed, and
 * it is reported through the return value.
 */
package com.lib.communication.net;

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

    final static private String TAG = "NetHelper";

    /**
     * Single shared instance; it is created in getInstance, and lock guards that first creation.
     */
    static NetHelper netHelper;
    static Object lock = new Object();

    // post metadata
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Built with OkHttp defaults, so it has none of the logging or 30-second timeouts that
     * ApiManager sets; every helper here shares it.
     */
    OkHttpClient okHttpClient;

    private NetHelper() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * The outer null test skips locking once the instance exists. The inner test stops two threads
     * that both saw null from each building one.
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
     * Sends a GET when json is null and a POST with a JSON body otherwise, then returns the body
     * text on a 2xx status. A non-2xx status becomes a JSON object with errcode set to the status,
     * for example 404, and errmsg set to the reason phrase. A connection or IO failure becomes
     * errcode -101, and null is returned only if building one of those objects throws.
     */
    public String reqJsonPost(String url, String json) {
        try {
            Request request;
            if (json == null) {
                request = new Request.Builder()
                        .url(url)
                        .build();
            } else {
                RequestBody body = RequestBody.create(JSON, json);
                request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
            }
            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();

            String message = response.message();
            response.body().contentType();
            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes it.
                String ret = response.body().string();
                return ret;
            } else {
                try {
                    JSONObject res = new JSONObject();
                    res.put("errcode", code);
                    res.put("errmsg", message);
                    return res.toString();
                } catch (Exception ex) {

                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            try {
                JSONObject res = new JSONObject();
                // -101 lies outside the HTTP status range, so callers can tell a network failure
                // from a server status.
                res.put("errcode", -101);
                res.put("errmsg", "无法连接服务器,请检查网络或稍后重试");
                return res.toString();
            } catch (JSONException e) {

            }
        }
        return null;
    }

    /**
     * Sends the same GET-or-POST as reqJsonPost but treats the reply as a file and reads it back
     * to pull out its errcode. The result is that JSON errcode on success. It is 0 when the saved
     * text is not JSON or lacks an integer errcode, because getInt then throws a JSONException
     * that is caught. A non-2xx reply gives the HTTP status, and an IOException gives -1.
     */
    public int reqFilePost(String url, String json, String saveName) {
        try {
            Request request;
            if (json == null) {
                request = new Request.Builder()
                        .url(url)
                        .build();
            } else {
                RequestBody body = RequestBody.create(JSON, json);
                request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
            }

            String tempFileName = saveName + ".download";

            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            response.body().contentType();
            if (response.isSuccessful()) {
                try {
                    File f = null;
                    f = new File(tempFileName);
                    // Creating the file up front is best effort; any exception is printed, and the
                    // FileOutputStream below still opens the path, creating it if needed.
                    if (!f.exists()) {
                        f.createNewFile();
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                OutputStream os = new FileOutputStream(tempFileName);
                // 1 MiB buffer; a read may fill less than that, so each pass writes only length
                // bytes.
                byte[] writtenData = new byte[1024 * 1024];
                InputStream in = response.body().byteStream();
                int length = -1;
                while ((length = in.read(writtenData)) != -1) {
                    os.write(writtenData, 0, length);
                }
                os.flush();
                os.close();
                in.close();
                // saveName is touched only after the whole body has been written and both streams
                // closed.
                FileUtils.copy(tempFileName, saveName, true, true);
                // load result
                InputStream inputStream = null;
                BufferedReader reader = null;
                String line = "";
                StringBuilder resultStrBuilder = new StringBuilder();
                inputStream = new FileInputStream(saveName);
                if (inputStream != null) {
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    // readLine drops line breaks, so a multi-line JSON reply is joined into one
                    // line before parsing, which JSON tolerates.
                    while ((line = reader.readLine()) != null) {
                        resultStrBuilder.append(line);
                    }
                    reader.close();
                    inputStream.close();

                    String result = resultStrBuilder.toString();
                    try {
                        JSONObject resultObj = new JSONObject(result);
                        return resultObj.getInt("errcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            } else {
                return code;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Downloads url with a GET through the same temp-file path as reqFilePost. It returns 0 on
     * success and -1 for a null url or an IOException. It returns -2 when a 2xx reply declares a
     * text/html content type, and the HTTP status for any other non-2xx reply.
     */
    public int reqFileGet(String url, String saveName) {
        if (null == url) {
            return -1;
        }
        String tempFileName = saveName + ".download";
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            MediaType type = response.body().contentType();
            if (response.isSuccessful()) {
                // This check runs before any file is created, so an HTML reply leaves both
                // saveName and the temp file as they were.
                if (type != null && type.toString().contains("text/html")) {
                    return -2;
                }
                try {
                    File f = null;
                    f = new File(tempFileName);
                    if (!f.exists()) {
                        f.createNewFile();
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                OutputStream os = new FileOutputStream(tempFileName);
                byte[] writtenData = new byte[1024 * 1024];
                InputStream in = response.body().byteStream();
                int length = -1;
                while ((length = in.read(writtenData)) != -1) {
                    os.write(writtenData, 0, length);
                }
                os.flush();
                os.close();
                in.close();
                FileUtils.copy(tempFileName, saveName, true, true);
                return 0;
            } else {
                return code;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * 下载文件，失败时可删除目标文件
     *
     * @return int
     */
    public int reqFileGet(String url, String saveName, boolean deleteIfFailed) {
        if (null == url) {
            return -1;
        }
        String tempFileName = saveName + ".download";
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            MediaType type = response.body().contentType();
            if (response.isSuccessful()) {
                if (type != null && type.toString().contains("text/html")) {
                    return -2;
                }
                try {
                    File f = null;
                    f = new File(tempFileName);
                    if (!f.exists()) {
                        f.createNewFile();
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                OutputStream os = new FileOutputStream(tempFileName);
                byte[] writtenData = new byte[1024 * 1024];
                InputStream in = response.body().byteStream();
                int length = -1;
                while ((length = in.read(writtenData)) != -1) {
                    os.write(writtenData, 0, length);
                }
                os.flush();
                os.close();
                in.close();
                Log.d("dlog", "reqFileGet()#   下载成功，复制！！");
                // The copy runs only after the temp file is fully written and closed.
                FileUtils.copy(tempFileName, saveName, true, true);
                return 0;
            } else {
                Log.e("dlog", "reqFileGet()#   下载失败！！");
                if (deleteIfFailed) {
                    try {
                        File rf = new File(saveName);
                        if (rf.exists()) {
                            rf.delete();
                        }
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                return code;
            }
        } catch (IOException ex) {
            Log.e("dlog", "reqFileGet()#   下载失败！！");
            if (deleteIfFailed) {
                try {
                    File rf = new File(saveName);
                    if (rf.exists()) {
                        rf.delete();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return -1;
    }

    /**
     * Posts a caller-built body, with optional headers, and returns the reply read as UTF-8 with
     * line breaks removed. A null url or body returns errcode -1. An IOException returns -99, and
     * any other exception also returns -1 with a different errmsg, so only errmsg tells those two
     * -1 cases apart. A non-2xx reply falls through and returns null.
     */
    public String upFilePost(String strUrl, RequestBody mRequestBody, Headers mHeaders) {
        if (null == strUrl || mRequestBody == null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errcode", -1);
                jsonObject.put("errmsg", "url或文件为空");
                return jsonObject.toString();
            } catch (Exception e) {
            }
            return null;
        }
        try {
            Request request;
            if (mHeaders == null) {
                request = new Request.Builder()
                        .url(strUrl)
                        .post(mRequestBody)
                        .build();
            } else {
                // headers(...) replaces the builder's whole header set with mHeaders before the
                // body and POST method are set.
                request = new Request.Builder()
                        .url(strUrl)
                        .headers(mHeaders)
                        .post(mRequestBody)
                        .build();
            }

            Response mResponse = okHttpClient.newCall(request).execute();
            mResponse.code();

            if (mResponse.isSuccessful()) {


                InputStream stream = mResponse.body().byteStream();
                InputStreamReader inputStreamReader = new InputStreamReader(stream, "utf-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder resultStrBuilder = new StringBuilder();
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    resultStrBuilder.append(line);
                }
                bufferedReader.close();

                stream.close();

                String result = resultStrBuilder.toString();


                return result;
            }

        } catch (IOException e) {
            e.printStackTrace();
            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errcode", -99);
                jsonObject.put("errmsg", "IO错误");
                return jsonObject.toString();
            } catch (Exception e1) {
            }

        } catch (Exception e) {
            e.printStackTrace();
            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errcode", -1);
                jsonObject.put("errmsg", "未知错误");
                return jsonObject.toString();
            } catch (Exception e1) {
            }
        }
        return null;
    }
}
