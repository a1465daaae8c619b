/*
 * Blocking HTTP helper around its own OkHttpClient, separate from the one in HttpServiceManager,
 * obtained through a lazily created singleton. reqJsonPost sends a JSON POST, or a GET when the
 * body is null, and returns either the reply text or an errcode/errmsg JSON string. reqFilePost
 * and both reqFileGet methods stream the reply into "<path>.download" and then copy that file to
 * the target path with FileUtils.copy, returning numeric codes. upFilePost posts a caller-built
 * body and returns the reply text or null. Every request uses execute(), so each call blocks its
 * thread and must not run on Android's main thread.
 */
package com.zaldalio.gpstoolbox.newest.net;

import android.util.Log;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.utils.FileUtils;
import com.lib.commui.nova.util.StringUtils;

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

    static NetHelper netHelper;
    static Object lock = new Object();

    /**
     * Content type for every string body sent by reqJsonPost and reqFilePost.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient okHttpClient;

    private NetHelper() {

        // A plain client with OkHttp's default timeouts; none of HttpServiceManager's settings
        // apply here.
        okHttpClient = new OkHttpClient();
    }

    /**
     * Double-checked creation. The outer null test avoids taking the lock once the instance
     * exists. The inner test, made under the lock, stops two threads that both saw null from each
     * creating an instance.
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
     * Returns the body text on a 2xx reply, an {"errcode","errmsg"} JSON string built from the
     * HTTP status on other replies, and errcode -101 when an IOException occurs. The result is
     * null only if building that JSON throws.
     */
    public String reqJsonPost(String url, String parm) {
        String s = null;
        Request request;
        try {
            // A null parm turns the request into a GET. Any other value, even an empty string, is
            // sent as a JSON POST body. The other request methods build their requests the same
            // way.
            if (parm == null) {
                request = new Request.Builder()
                        .url(url)
                        .build();
            } else {
                RequestBody requestBody = RequestBody.create(JSON, parm);
                request = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build();
            }

            Response response = null;

            response = okHttpClient.newCall(request).execute();

            int code = response.code();
            String msg = response.message();
            MediaType type = response.body().contentType();

            if (response.isSuccessful()) {

                // string() reads the whole body into memory and closes it.
                s = response.body().string();

            } else {
                try {
                    // For example, a 404 whose status message is "Not Found" yields
                    // {"errcode":404,"errmsg":"Not Found"}.
                    JSONObject json = new JSONObject();
                    json.put("errcode", code);
                    json.put("errmsg", msg);
                    s = json.toString();
                } catch (Exception je) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

            // Connection failures, timeouts and other IOExceptions become errcode -101 with a
            // localized message.
            try {
                JSONObject json = new JSONObject();
                json.put("errcode", -101);
                json.put("errmsg", StringUtils.getString(R.string.connect_net_fail));
                s = json.toString();
            } catch (JSONException je) {

            }

        }

        return s;
    }

    /**
     * Returns -1 on an IOException and the HTTP status on a non-2xx reply. On success, the
     * downloaded file is parsed as JSON and its errcode is returned, or 0 when the content is not
     * JSON or has no errcode.
     */
    public int reqFilePost(String url, String parm, String cacheFilepath) {
        int errcode = -1;
        Request request;
        try {
            if (parm == null) {
                request = new Request.Builder()
                        .url(url)
                        .build();
            } else {
                RequestBody requestBody = RequestBody.create(JSON, parm);
                request = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build();
            }

            // For example, a target of "/data/a.json" downloads first to "/data/a.json.download".
            String cacheFileTemp = cacheFilepath + ".download";

            Response response = null;


            response = okHttpClient.newCall(request).execute();

            int code = response.code();
            MediaType type = response.body().contentType();

            if (response.isSuccessful()) {

                try {
                    // createNewFile does not create missing parent directories. If they are absent
                    // it throws, the catch only prints the error, and the FileOutputStream below
                    // then fails with an IOException that makes the method return -1.
                    File file = new File(cacheFileTemp);
                    if (file.exists() == false) {
                        file.createNewFile();
                    }

                } catch (NullPointerException npe) {
                    npe.printStackTrace();

                } catch (Exception fe) {
                    fe.printStackTrace();
                }

                OutputStream output = new FileOutputStream(cacheFileTemp);
                // Copies the body in chunks of up to 1 MiB. read returns -1 only at the end of the
                // stream.
                byte[] buffer = new byte[1 * 1024 * 1024];
                InputStream is = response.body().byteStream();
                int len;
                while ((len = is.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                output.flush();
                output.close();
                is.close();

                // The target is written only after the whole body has reached the temp file, so a
                // download interrupted by an IOException leaves the target as it was.
                FileUtils.copy(cacheFileTemp, cacheFilepath, true, true);

                // The copied file is read back in the default charset and its lines are joined
                // without line breaks. JSON still parses afterwards because newlines are only
                // whitespace in JSON.
                InputStream inputStream = new FileInputStream(cacheFilepath);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String string;
                while ((string = bufferedReader.readLine()) != null) {
                    stringBuilder.append(string);
                }
                bufferedReader.close();
                inputStream.close();

                String result = stringBuilder.toString();

                // 下载成功但内容无法解析时返回0
                errcode = 0;
                // For example, a file containing {"errcode":5} returns 5. Binary content, or JSON
                // without an errcode, makes the parser or getInt throw, and the 0 set above is
                // kept.
                try {
                    JSONObject jo = new JSONObject(result);
                    errcode = jo.getInt("errcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
//                返回的还是错误码
                errcode = code;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return errcode;
    }

    /**
     * 文件已下载，返回0；请求失败，返回-1；返回的是网页，返回-2；其它情况，返回HTTP状态码
     */
    public int reqFileGet(String url, String filepath) {
        // -1 stays the result when the URL is null or an IOException occurs, including one raised
        // while writing the temp file.
        int returnVal = -1;
        if (url == null) {
            return -1;
        }

        Request request;
        request = new Request.Builder()
                .url(url)
                .build();

        String cacheFileTemp = filepath + ".download";

        try {
            Response response;


            response = okHttpClient.newCall(request).execute();

            int code = response.code();
            MediaType type = response.body().contentType();

            if (response.isSuccessful()) {
                // This check runs before anything is written. A 200 reply typed, for example,
                // "text/html; charset=utf-8" returns -2 and leaves both files untouched.
                if (type != null && type.toString().contains("text/html")) {
                    return -2;
                }


                try {
                    File file = new File(cacheFileTemp);
                    if (file.exists() == false) {
                        file.createNewFile();
                    }

                } catch (NullPointerException npe) {
                    npe.printStackTrace();

                } catch (Exception fe) {
                    fe.printStackTrace();
                }

                OutputStream output = new FileOutputStream(cacheFileTemp);
                byte[] buffer = new byte[1 * 1024 * 1024];
                InputStream is = response.body().byteStream();
                int len;
                while ((len = is.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                output.flush();
                output.close();
                is.close();

                FileUtils.copy(cacheFileTemp, filepath, true, true);

                // Reached only after the temp file has been written in full and the copy call has
                // returned.
                returnVal = 0;
            } else {
//                返回的还是错误码
                returnVal = code;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnVal;
    }

    /**
     * Works like the two-argument version, but it also creates missing parent directories. When
     * bDeleteWhenFailed is true, it deletes any existing target file after a non-2xx reply or an
     * IOException.
     */
    public int reqFileGet(String url, String filepath, boolean bDeleteWhenFailed) {
        int returnVal = -1;
        if (url == null) {
            return -1;
        }

        Request request;
        request = new Request.Builder()
                .url(url)
                .build();

        String cacheFileTemp = filepath + ".download";

        try {
            Response response;


            response = okHttpClient.newCall(request).execute();

            int code = response.code();
            MediaType type = response.body().contentType();

            if (response.isSuccessful()) {
                if (type != null && type.toString().contains("text/html")) {
                    // This return happens before the deletion branches below, so an existing
                    // target file is kept even when bDeleteWhenFailed is true.
                    return -2;
                }


                try {
                    File file = new File(cacheFileTemp);

                    // getParentFile is null for a bare file name. Otherwise any missing
                    // directories are created so that createNewFile and the FileOutputStream can
                    // succeed.
                    File parentFile = file.getParentFile();
                    if (parentFile != null && parentFile.exists() == false) {
                        parentFile.mkdirs();
                    }

                    if (file.exists() == false) {
                        file.createNewFile();
                    }

                } catch (Exception fe) {
                    fe.printStackTrace();
                }

                OutputStream output = new FileOutputStream(cacheFileTemp);
                byte[] buffer = new byte[1 * 1024 * 1024];
                InputStream is = response.body().byteStream();
                int len;
                while ((len = is.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                output.flush();
                output.close();
                is.close();

                Log.d("wgg", "reqFileGet()#   下载成功，复制！！");
                FileUtils.copy(cacheFileTemp, filepath, true, true);

                returnVal = 0;
            } else {
                Log.e("wgg", "reqFileGet()#   下载失败！！");

                // Removes the old target, so after a failed request with the flag set, callers
                // find no file rather than an older copy.
                if (bDeleteWhenFailed) {
                    try {
                        File fileMap = new File(filepath);
                        if (fileMap.exists() == true) {
                            fileMap.delete();
                        }
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    } catch (Exception fe) {
                        fe.printStackTrace();
                    }
                }


//                返回的还是错误码
                returnVal = code;
            }
        } catch (IOException e) {
            // This catch covers network errors as well as errors while writing or copying the
            // file. With the flag set, the target is deleted here too, and -1 is returned.
            Log.wtf("wgg", "reqFileGet()#   下载失败！！", e);

            if (bDeleteWhenFailed) {
                try {
                    File fileMap = new File(filepath);
                    if (fileMap.exists() == true) {
                        fileMap.delete();
                    }
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (Exception fe) {
                    fe.printStackTrace();
                }
            }
        }
        return returnVal;
    }

    /**
     * Returns the reply text for a 2xx reply. It returns null when the URL or body is null, the
     * reply is not 2xx, or any exception is thrown.
     */
    public String upFilePost(String url, RequestBody requestBody, Headers headers) {
        String returnVal = null;

        if (url == null || requestBody == null) {
            return returnVal;
        }

        try {
            Request request;
            if (headers == null) {
                request = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build();
            } else {
                // headers() replaces the builder's whole header set with the given headers.
                request = new Request.Builder()
                        .url(url)
                        .headers(headers)
                        .post(requestBody)
                        .build();
            }

            Response response;


            response = okHttpClient.newCall(request).execute();

            if (response.isSuccessful()) {

                InputStream is = response.body().byteStream();

                // The reply is decoded as UTF-8 whatever charset the server declares, and its
                // lines are joined without line breaks.
                InputStreamReader isr = new InputStreamReader(is, "utf-8");
                BufferedReader bufferedReader = new BufferedReader(isr);     //定义一个字符流，存储读取进来的源
                String str;
                StringBuilder strAll = new StringBuilder();
                while ((str = bufferedReader.readLine()) != null) {
                    strAll.append(str);
                }

                bufferedReader.close();
                is.close();
                returnVal = strAll.toString();

            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnVal;
    }
}
