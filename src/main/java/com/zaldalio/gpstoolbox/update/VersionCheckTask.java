/*
 * Checks a remote server for a newer app build off the main thread, then on the UI thread either
 * offers an update dialog or, if asked, reports that the app is current. doInBackground stores the
 * fetched ImageAndText in a field that onPostExecute later reads for the dialog text and the
 * download URL, so both must run in AsyncTask's normal order on the same instance. Choosing to
 * update hands that URL to UpdateService.
 */
package com.zaldalio.gpstoolbox.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.utils.remote.ImageAndText;
import com.zaldalio.gpstoolbox.utils.remote.RemoteRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * 检查版本号
 */
public class VersionCheckTask extends AsyncTask<String, Integer, Boolean> {
	private static final String TAG  = "VersionCheckTask";
	private Context ctx;
	private ImageAndText imageAndText;
	/**
	 * When false, an up-to-date or failed check stays silent; when true, a toast reports that no
	 * newer version exists.
	 */
	private boolean istips;
	
	public VersionCheckTask(Context ctx,boolean istips){
		this.ctx = ctx;
		this.istips=istips;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		Boolean result = false;
		try {
			imageAndText = RemoteRequest.checkVersion();
			// A null response or a blank id skips the comparison and leaves result false.
			if(imageAndText != null  && !imageAndText.getId().equals("")){
				PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
				int nowVersion = pi.versionCode;
				Log.d(TAG,"nowVersion="+nowVersion+", newVersion="+imageAndText.getId());
				int newVersion = Integer.parseInt(imageAndText.getId().trim());
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date expiredDate = sdf.parse(imageAndText.getDate());
				// Both conditions are needed: installed code 12, remote id "13" and an expiry date
				// still ahead give true, while a remote "12" or a past date gives false.
				if(newVersion>nowVersion && new Date().getTime()<expiredDate.getTime()){
					result = true;
				}
			}
		} catch(Exception e) {
			Log.e(TAG, "检查版本出错.", e);
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if(result.booleanValue()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
			.setTitle("发现新版本").setMessage(normalizeInfo(imageAndText.getInfo()))
			.setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String downloadUrl = imageAndText.getImageUrl().trim();
					//启动后台更新进程
					Intent intent = new Intent();
					intent.setClass(ctx, UpdateService.class);
					intent.putExtra("url", downloadUrl);
					ctx.startService(intent);
				}
			})
			.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
			builder.show();
		} else {
			if(istips)
			Toast.makeText(ctx, "当前已经是最新版", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Puts each sentence on its own line and drops spaces and tabs, e.g. "a；b c" becomes "a;\nbc".
	 */
	private String normalizeInfo(String info) {
		String s = info;
		s = s.replace(";", ";\n");
		s = s.replace("；", ";\n");
		s = s.replace("。", ";\n");
		s = s.replace(" ", "");
		s = s.replace("\t", "");
		s = s.trim();
		return s;
	}
}
