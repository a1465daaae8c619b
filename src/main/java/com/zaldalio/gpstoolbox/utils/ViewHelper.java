/*
 * Gathers UI helpers: a one-button dialog that can finish its Activity, an image viewer launched
 * through a FileProvider URI, and a reader for a manifest meta-data value. It also decodes a
 * possibly large image off the UI thread and then sets it on an ImageView. ShowImage is an inner
 * class, so the static showImage wraps it in a throwaway ViewHelper instance.
 */
package com.zaldalio.gpstoolbox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;

/**
 * 一些UI相关的帮助方法。
 */
public class ViewHelper {

	/**
	 * 
	 * @param ctx
	 * @param msg
	 *            弹出显示消息。
	 * @param closePosition
	 *            点击确定后关闭当前Activity
	 */
	public static void showDialog(final Activity ctx, String title, String msg, final boolean closePosition) {
		final CustomDialog aboutDlg = new CustomDialog(ctx).setTitleText(title).setMessage(msg);
		aboutDlg.setOnYesListener("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aboutDlg.dismiss();
				// The Activity is finished only after the dialog has been dismissed.
				if (closePosition) {
					ctx.finish();
				}
			}
		});
		aboutDlg.show();
	}

	/**
	 * 调用系统显示图片浏览器
	 * 
	 * @param ctx
	 * @param fileUrl
	 *            必须是文件地址，本地或缓存文件地址均可
	 */
	public static void showImage(Context ctx, File fileUrl) {
		// 适配Android FileProvider
		Uri uri = FileProvider.getUriForFile(ctx, "com.zaldalio.gpstoolbox.fileprovider", fileUrl);
		// The URI above resolves only if the authority matches a provider declared in the manifest
		// and the file lies under its configured paths. Otherwise getUriForFile throws
		// IllegalArgumentException.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// 给目标应用一个临时的授权
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// 设置intent的data和Type属性
		intent.setDataAndType(uri, "image/*");
		// 跳转
		ctx.startActivity(intent);
	}

	/**
	 * 读取提前定义好的MetaData
	 * 
	 * @param ctx
	 * @param MetaDataName
	 * @return
	 */
	public static String getAppMetaData(Context ctx, String MetaDataName) {
		try {
			// The package name comes from ContextUtil, not from ctx. A missing key gives null from
			// getString, and only NameNotFoundException falls back to "".
			ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ContextUtil.getPackageName(),
					PackageManager.GET_META_DATA);
			return ai.metaData.getString(MetaDataName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 显示有可能太大的图片，设置图片显示缩放比例
	 * 
	 * @param iv
	 * @param imgPath
	 * @param inSampleSize
	 */
	public static void showImage(ImageView iv, String imgPath, int inSampleSize) {
		// ShowImage is a non-static inner class, so constructing it needs an enclosing instance.
		ViewHelper vh = new ViewHelper();
		(vh.new ShowImage(iv, inSampleSize)).execute(imgPath);
	}

	/**
	 * 异步加载显示图片
	 * 
	 */
	public class ShowImage extends AsyncTask<String, Integer, Bitmap> {
		private ImageView iv;
		int inSampleSize;

		public ShowImage(ImageView iv, int inSampleSize) {
			this.iv = iv;
			this.inSampleSize = inSampleSize;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			String imgPath = params[0];
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The decoder keeps every inSampleSize-th pixel in each direction, so 4 gives a
			// quarter of the width and height and a sixteenth of the pixels. Values of 1 or less
			// decode at full size.
			options.inSampleSize = inSampleSize;
			return BitmapFactory.decodeFile(imgPath, options);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// This runs on the UI thread. A null bitmap from a missing or undecodable file leaves
			// the ImageView unchanged.
			if (result != null) {
				iv.setImageBitmap(result);
			}
		}
	}
}
