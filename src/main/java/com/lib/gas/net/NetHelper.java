/*
 * Wraps a lazily created singleton OkHttpClient in blocking helpers for JSON requests, file
 * downloads and uploads. The methods build a Request, run it with execute() on the calling thread
 * and fold each outcome into one return value. The text calls return a response string or
 * synthesized errcode/errmsg JSON, and the downloads return an int code. Downloads stream the body
 * into filePath plus ".download" and only then hand it to FileUtils.copy with filePath as the
 * target. On Android these calls must stay off the main thread.
 */
package com.lib.gas.net;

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

import okhttp3.Call;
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
	 * Built by getInstance under lock. The second null check inside the synchronized block stops
	 * two racing threads from each building an instance.
	 */
	static NetHelper netHelper;
	static Object lock = new Object();
	/**
	 * Content type for every JSON body sent by reqJsonPost and reqFilePost.
	 */
	public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	/**
	 * A plain OkHttpClient with library-default timeouts and no interceptors, separate from the
	 * one ApiManager builds.
	 */
	OkHttpClient okHttpClient = null;

	private NetHelper() {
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
	 * Returns the raw body on a 2xx response. Any other status gives JSON built from its code and
	 * message, so a 404 with message "Not Found" returns {"errcode":404,"errmsg":"Not Found"}. A
	 * connection or read failure gives errcode -101.
	 */
	public String reqJsonPost(String reqUrl, String json) {
		String resp = null;
		try {
			Request request = null;
			// A null json sends a GET, not a POST.
			if (json == null) {
				request = new Request.Builder().url(reqUrl).build();
			} else {
				RequestBody body = RequestBody.create(JSON, json);
				request = new Request.Builder().url(reqUrl).post(body).build();
			}
			Call call = okHttpClient.newCall(request);
			Response response = call.execute();
			int resp_code = response.code();
			String resp_msg = response.message();
			MediaType mediaType = response.body().contentType();
			if (response.isSuccessful()) {
				// The body can be read only once, so it is consumed here and nowhere else.
				resp = response.body().string();
			} else {
				JSONObject jsonobj = null;
				try {
					jsonobj = new JSONObject();
					jsonobj.put("errcode", resp_code);
					jsonobj.put("errmsg", resp_msg);
					resp = jsonobj.toString();
				} catch (Exception e) {
					// ignored, resp stays null
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			JSONObject jsonobj = null;
			try {
				jsonobj = new JSONObject();
				jsonobj.put("errcode", -101);
				jsonobj.put("errmsg", "无法连接服务器,请检查网络或稍后重试");
				resp = jsonobj.toString();
			} catch (JSONException e1) {
				// ignored, resp stays null
			}
		}
		return resp;
	}

	/**
	 * On 2xx it saves the body, reads the saved file back as text and returns its errcode. It
	 * returns 0 when the text is not JSON or has no integer errcode. A non-2xx status returns the
	 * HTTP code, and an IO failure returns -1.
	 */
	public int reqFilePost(String reqUrl, String json, String filePath) {
		int resp_code = -1;
		try {
			Request request = null;
			if (json == null) {
				request = new Request.Builder().url(reqUrl).build();
			} else {
				RequestBody body = RequestBody.create(JSON, json);
				request = new Request.Builder().url(reqUrl).post(body).build();
			}
			Call call = okHttpClient.newCall(request);
			Response response = call.execute();
			int resp_code_temp = response.code();
			MediaType mediaType = response.body().contentType();
			if (response.isSuccessful()) {
				// Writing to a side file first means filePath is passed to the copy only after the
				// whole body has arrived.
				String tempfilePath = filePath + ".download";

				InputStream in = null;
				OutputStream out = null;
				try {
					// 新建文件
					try {
						File dest = new File(tempfilePath);
						if (!dest.exists()) {
							dest.createNewFile();
						}
					} catch (NullPointerException ex) {
						ex.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					out = new FileOutputStream(tempfilePath);

					// A 1 MiB buffer, so a large file is streamed in chunks of at most that size.
					byte buffer[] = new byte[1024 * 1024];
					int len;
					in = response.body().byteStream();
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
					out.flush();
					out.close();
					in.close();
					// 文件复制
					FileUtils.copy(tempfilePath, filePath, true, true);
					InputStream fis = new FileInputStream(filePath);
					BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
					StringBuilder header = new StringBuilder();
					String line = null;
					// Lines are joined without separators, which JSON parsing tolerates because
					// newlines there are only whitespace.
					while ((line = reader.readLine()) != null) {
						header.append(line);
					}
					reader.close();
					fis.close();
					//json解析
					String htpjson = header.toString();
					JSONObject jsonData = null;
					// 0 when the downloaded content carries no errcode
					int resp_code1 = 0;
					try {
						jsonData = new JSONObject(htpjson);
						// getInt throws when errcode is missing or not a number, leaving
						// resp_code1 at 0. A saved file holding {"errcode":5} returns 5.
						resp_code1 = jsonData.getInt("errcode");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return resp_code1;
				} catch (IOException e) {
					// A save failure falls through to return the initial -1.
					e.printStackTrace();
				}

			} else {
				resp_code = resp_code_temp;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resp_code;
	}


    /**
     * get请求网络资源并且保存到指定的路径
     */
	public int reqFileGet(String reqUrl, String filePath) {
		// Returns 0 once the file is saved, the HTTP code on a non-2xx response, and -2 for an
		// HTML response with nothing written. A null URL, failed request or failed save returns
		// -1.
		if (reqUrl == null)
			return -1;
		int resp_code = -1;
		try {
			Request request = new Request.Builder().url(reqUrl).build();
			Response response = okHttpClient.newCall(request).execute();
			resp_code = response.code();
			MediaType mediaType = response.body().contentType();
			if (response.isSuccessful()) {
				// For example "text/html; charset=utf-8" matches, so nothing is saved.
				if (mediaType != null && mediaType.toString().contains("text/html")) {
					return -2;
				} else {
					String tempfilePath = filePath + ".download";
					InputStream in = null;
					OutputStream out = null;
					try {
						// 新建文件
						try {
							File dest = new File(tempfilePath);
							if (!dest.exists()) {
								dest.createNewFile();
							}
						} catch (NullPointerException ex) {
							ex.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
						out = new FileOutputStream(tempfilePath);
						byte buffer[] = new byte[1024 * 1024];
						int len;
						in = response.body().byteStream();
						while ((len = in.read(buffer)) != -1) {
							out.write(buffer, 0, len);
						}
						out.flush();
						out.close();
						in.close();
						// 文件复制(从临时下载目录，写入到应用目录)
						FileUtils.copy(tempfilePath, filePath, true, true);
						// A successful save reports 0 rather than the HTTP 200 already held in
						// resp_code.
						resp_code = 0;
					} catch (IOException e) {
						e.printStackTrace();
						resp_code = -1;
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resp_code;
	}

    /**
     * get请求网络资源并且保存到指定的路径
     */
	public int reqFileGet(String reqUrl, String filePath, boolean isdelselftFail) {
		if (reqUrl == null)
			return -1;
		int resp_code = -1;
		try {
			Request request = new Request.Builder().url(reqUrl).build();
			Response response = okHttpClient.newCall(request).execute();
			resp_code = response.code();
			MediaType mediaType = response.body().contentType();
			if (response.isSuccessful()) {
				if (mediaType != null && mediaType.toString().contains("text/html")) {
					return -2;
				} else {
					String tempfilePath = filePath + ".download";
					InputStream in = null;
					OutputStream out = null;
					// 新建文件
					try {
						File dest = new File(tempfilePath);
						if (!dest.exists()) {
							dest.createNewFile();
						}
					} catch (NullPointerException ex) {
						ex.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// This version has no inner catch, so a write failure here reaches the outer
					// catch, which returns -1 and deletes filePath when the flag is set.
					out = new FileOutputStream(tempfilePath);
					byte buffer[] = new byte[1024 * 1024];
					int len;
					in = response.body().byteStream();
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
					out.flush();
					out.close();
					in.close();

					Log.d("dbg", "reqFileGet()#   下载成功，复制！！");
					// 文件复制(从临时下载目录，写入到应用目录)
					FileUtils.copy(tempfilePath, filePath, true, true);
					return 0;
				}
			}else{
				Log.e("dbg", "reqFileGet()#   下载失败！！");
				// A non-2xx status still returns that HTTP code after the optional delete.
				if (isdelselftFail) {
					try {
						File dest = new File(filePath);
						if (dest.exists()) {
							dest.delete();
						}
					} catch (NullPointerException ex) {
						ex.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		} catch (IOException e) {
			// The request can fail after resp_code was set from the response, so -1 is forced
			// here.
			resp_code = -1;
			Log.e("dbg", "reqFileGet()#   下载失败！！");
			if (isdelselftFail) {
				try {
					File dest = new File(filePath);
					if (dest.exists()) {
						dest.delete();
					}
				} catch (NullPointerException ex) {
					ex.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		return resp_code;
	}

	/**
	 * 文件上传
	 *
	 * @param uploadUrl 上传地址
	 * @param body      请求体
	 * @param headers   请求头
	 * @return 返回结果
	 */
	public String upFilePost(String uploadUrl, RequestBody body, Headers headers) {
		String resp = null;
		if (uploadUrl == null || body == null) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("errcode", -1);
				jsonObject.put("errmsg", "url或文件为空");
				return jsonObject.toString();
			} catch (Exception e) {
				// ignored, resp stays null
			}
			return resp;
		}
		try {
			Request request = null;
			// Without headers the request carries only what OkHttp adds and what the body
			// declares.
			if (headers == null) {
				request = new Request.Builder().url(uploadUrl)
						.post(body)
						.build();
			} else {
				request = new Request.Builder().url(uploadUrl)
						.headers(headers)
						.post(body)
						.build();
			}
			Call call = okHttpClient.newCall(request);
			Response response = call.execute();
			int code = response.code();

			if (response.isSuccessful()) {
				InputStream in = response.body().byteStream();
				// The body is decoded as UTF-8 and its line breaks are dropped when lines are
				// joined.
				InputStreamReader isr = new InputStreamReader(in, "utf-8");
				BufferedReader bfreader = new BufferedReader(isr);
				StringBuilder sb = new StringBuilder();
				String line = "";
				while ((line = bfreader.readLine()) != null) {
					sb.append(line);
				}
				bfreader.close();
				in.close();
				resp = sb.toString();
			}
		} catch (IOException e) {
			e.printStackTrace();
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("errcode", -99);
				jsonObject.put("errmsg", "IO错误");
				resp = jsonObject.toString();
			} catch (Exception e2) {
				// ignored, resp stays null
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("errcode", -1);
				jsonObject.put("errmsg", "未知错误");
				resp = jsonObject.toString();
			} catch (Exception e2) {
				// ignored, resp stays null
			}
		}
		return resp;
	}
}
