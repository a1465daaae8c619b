/*
 * Blocking HTTP helpers built on one shared OkHttpClient; each method builds a request and
 * executes it synchronously on the calling thread. Results come back as JSON strings carrying
 * errcode and errmsg, or as ints that are usually 0 for success, the HTTP status of a non-2xx
 * reply, -1 for an I/O failure and -2 for an HTML reply. Downloads stream into filePath plus
 * ".download", and only then does FileUtils.copy produce filePath.
 */
package com.lib.railway.net;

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

/**
 * HTTP请求
 */
public class NetHelper {
    private static final String TAG = "NetHelper";
    static NetHelper netHelper;
    /**
     * Guards creation in getInstance; the second null check inside the block stops a caller that
     * waited on the lock from building another instance.
     */
    static Object lock = new Object();
    OkHttpClient okHttpClient;
    /**
     * Content type for every JSON body sent by the POST helpers.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private NetHelper() {
        // A client with OkHttp's default settings, separate from the one in ApiManager, so none of
        // that client's logging or timeouts apply here.
        okHttpClient = new OkHttpClient();
    }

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
     * 发送POST请求，parm是一个JSONObject对象的字符串，返回的是JSONObject的字符串
     */
    public String reqJsonPost(String requestUrl, String parm) {
        // Sends a GET when parm is null and otherwise POSTs parm as JSON. Returns the body text on
        // 2xx; any other status becomes JSON built from the code and reason phrase, e.g.
        // {"errcode":404,"errmsg":"Not Found"}, and an IOException becomes errcode -101. It
        // returns null only if building that JSON fails.
        String str = null;
        try {
            Request request = null;
            if (parm == null) {
                request = new Request.Builder()
                        .url(requestUrl)
                        .build();
            } else {
                RequestBody body = RequestBody.create(JSON, parm);
                request = new Request.Builder()
                        .url(requestUrl)
                        .post(body)
                        .build();
            }

            // Blocks the calling thread until a response arrives or the call fails with an
            // IOException.
            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            String message = response.message();
            MediaType mediaType = response.body().contentType();

            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes it.
                return response.body().string();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errcode", code);
                    jsonObject.put("errmsg", message);
                    str = jsonObject.toString();
                } catch (Exception e2) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errcode", -101);
                jsonObject.put("errmsg", "无法连接服务器,请检查网络或稍后重试");
                str = jsonObject.toString();
            } catch (JSONException e1) {
            }
        }
        return str;
    }

    /**
     * 发送POST请求，parm是一个JSONObject对象的字符串,返回的是文件
     */
    public int reqFilePost(String requestUrl, String parm, String filePath) {
        // Builds the request as reqJsonPost does, but a 2xx body is saved to filePath and read
        // back as text: when it parses as JSON with an errcode, that code is returned, so a server
        // error sent in a 2xx JSON body surfaces as its errcode; otherwise, including non-JSON
        // files, the result is 0. A non-2xx reply returns the status and an IOException returns
        // -1.
        try {
            Request request = null;
            if (parm == null) {
                request = new Request.Builder()
                        .url(requestUrl)
                        .build();
            } else {
                RequestBody body = RequestBody.create(JSON, parm);
                request = new Request.Builder()
                        .url(requestUrl)
                        .post(body)
                        .build();
            }

            String fileTempPath = filePath + ".download";

            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            MediaType midiaType = response.body().contentType();
            if (response.isSuccessful()) {
                OutputStream outputStream = null;
                try {
                    File file = new File(fileTempPath);
                    if (!file.exists()) {
                        // A creation failure is only logged; opening the FileOutputStream below
                        // decides whether writing can go on, and if that throws
                        // FileNotFoundException the method returns -1.
                        file.createNewFile();
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                outputStream = new FileOutputStream(fileTempPath);
                // Copies the body in 1 MiB chunks so the download never has to sit in memory at
                // once.
                byte[] buffer = new byte[1024 * 1024];
                InputStream in = response.body().byteStream();
                for (int c; (c = in.read(buffer)) != -1; ) {
                    outputStream.write(buffer, 0, c);
                }
                outputStream.flush();
                outputStream.close();
                in.close();

                // The copy runs only after the temp file is fully written and closed, so a
                // transfer that fails midway leaves filePath untouched.
                FileUtils.copy(fileTempPath, filePath, true, true);
                InputStream inputStream = new FileInputStream(filePath);
                BufferedReader in2 = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder content = new StringBuilder();
                String line;
                // The whole file is read into one string with line breaks dropped, which JSON
                // parsing tolerates.
                while ((line = in2.readLine()) != null) {
                    content.append(line);
                }
                in2.close();
                inputStream.close();
                String str = content.toString();
                int errCode = 0;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    errCode = jsonObject.getInt("errcode");
                } catch (JSONException e) {
                    //文件下载成功
                    e.printStackTrace();
                }
                return errCode;
            } else {
                return code;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送GET请求，返回的是文件
     */
    public int reqFileGet(String url, String filePath) {
        // A null url returns -1 without a request. On 2xx, a content type containing text/html
        // returns -2 and writes nothing; otherwise the body is streamed to the temp file, copied
        // to filePath and 0 is returned. Non-2xx returns the HTTP status and an IOException
        // returns -1.
        if (url == null) {
            return -1;
        }
        String fileTempPath = filePath + ".download";
        OutputStream outputStream;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            MediaType midiaType = response.body().contentType();
            if (response.isSuccessful()) {
                // A type such as "text/html; charset=utf-8" also matches, since this checks for a
                // substring of the whole type string.
                if (midiaType != null && midiaType.toString().contains("text/html")) {
                    return -2;
                }
                try {
                    File file = new File(fileTempPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                outputStream = new FileOutputStream(fileTempPath);
                byte[] buffer = new byte[1024 * 1024];
                InputStream in = response.body().byteStream();
                for (int c; (c = in.read(buffer)) != -1; ) {
                    outputStream.write(buffer, 0, c);
                }
                outputStream.flush();
                outputStream.close();
                in.close();

                FileUtils.copy(fileTempPath, filePath, true, true);
                return 0;
            } else {
                return code;

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Works like the two-argument reqFileGet, but with delFailed true a non-2xx status or an
     * IOException also deletes any existing file at filePath; the temp file is left alone, and the
     * -2 HTML case deletes nothing.
     */
    public int reqFileGet(String url, String filePath, boolean delFailed) {
        if (url == null) {
            return -1;
        }
        String fileTempPath = filePath + ".download";
        OutputStream outputStream;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            MediaType midiaType = response.body().contentType();
            if (response.isSuccessful()) {
                if (midiaType != null && midiaType.toString().contains("text/html")) {
                    return -2;
                }
                try {
                    File file = new File(fileTempPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                outputStream = new FileOutputStream(fileTempPath);
                byte[] buffer = new byte[1024 * 1024];
                InputStream in = response.body().byteStream();
                for (int c; (c = in.read(buffer)) != -1; ) {
                    outputStream.write(buffer, 0, c);
                }
                outputStream.flush();
                outputStream.close();
                in.close();
                Log.d("wgg", "reqFileGet()#   下载成功，复制！！");
                FileUtils.copy(fileTempPath, filePath, true, true);
                return 0;
            } else {
                Log.e("wgg", "reqFileGet()#   下载失败！！");
                // Deleting filePath keeps an earlier download from passing for the result of this
                // failed request.
                if (delFailed) {
                    try {
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return code;
            }

        } catch (IOException e) {
            Log.e("wgg", "reqFileGet()#   下载失败！！");
            // The same cleanup as the non-2xx branch, for requests that failed with an
            // IOException, including one raised while writing the temp file.
            if (delFailed) {
                try {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * 上传文件
     */
    public String upFilePost(String requestUrl, RequestBody requestBody, Headers headers) {
        // A null url or body returns errcode -1 before any request is made. Given headers replace
        // the builder's headers before the body is attached. A 2xx body is read as UTF-8 text with
        // line breaks dropped and returned, while any other status returns null. An IOException
        // becomes errcode -99 and any other exception becomes errcode -1.
        String str = null;
        if (requestUrl == null || requestBody == null) {
            //文件或者url为空
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errcode", -1);
                jsonObject.put("errmsg", "url或文件为空");
                return jsonObject.toString();
            } catch (Exception e) {
                return str;
            }
        }
        try {
            Request.Builder builder = new Request.Builder();
            Request request;
            if (headers == null) {
                request = builder.url(requestUrl).post(requestBody).build();
            } else {
                request = builder.url(requestUrl).headers(headers).post(requestBody).build();
            }
            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            if (response.isSuccessful()) {
                InputStream inputStream = response.body().byteStream();
                InputStreamReader isr = new InputStreamReader(inputStream, "utf-8");
                BufferedReader bfr = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = bfr.readLine()) != null) {
                    sb.append(line);
                }
                bfr.close();
                inputStream.close();
                return sb.toString();
            }

        } catch (IOException e) {
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errcode", -99);
                jsonObject.put("errmsg", "IO错误");
                return jsonObject.toString();
            } catch (Exception e1) {
                return str;
            }
        }catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errcode", -1);
                jsonObject.put("errmsg", "未知错误");
                return jsonObject.toString();
            } catch (Exception e1) {
                return str;
            }
        }
        return str;
    }
}
