/*
 * Shows a short text message in a dialog that can be closed at once or after a delay. show() sets
 * the text and opens the dialog if it is hidden. cancle() closes it only while it is showing and
 * not marked dismissed, and cancle(long) restarts a single main-looper timer whose callback runs
 * cancle(). The listeners set mDismissed to true whenever the dialog closes.
 */
package com.zaldalio.gpstoolbox.newest.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;

@Deprecated
public class ToastDialog {
	Activity context;
	Dialog dialog = null;
	View view;
	TextView tvDesc;
	boolean mDismissed = true;
	Handler handler;
	
	public ToastDialog(Activity activity){
		this.context = activity;
		handler = new Handler(context.getMainLooper(), new HandlerCallback());
		dialog = new Dialog(context, R.style.CustomDialog);
		view =  LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
		tvDesc = (TextView) view.findViewById(R.id.tv_info);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				mDismissed = true;
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				mDismissed = true;
			}
		});
	}
	
	public boolean isShowing(){
		if(dialog != null && dialog.isShowing()){
			return true;
		}
		return false;
	}
	
	public void show(String desc){
		tvDesc.setText("" + desc);
		if(!context.isFinishing() && !dialog.isShowing()){
			dialog.show();
			mDismissed = false;
		}
	}
	
	/**
	 * Synchronized on this object together with cancle(long); the outer catch keeps any exception
	 * thrown while closing from reaching the caller.
	 */
	public synchronized void cancle(){
		try {
			if(dialog == null || (dialog != null && !dialog.isShowing())){
				return;
			}
			if(!mDismissed){
				try {
					dialog.cancel();
				} catch (IllegalArgumentException | NullPointerException e) {
				}
			}
		} catch (Exception e) {
		}
	}
	
	public synchronized void cancle(long delayed){
		// A zero or negative delay does nothing at all, not even an immediate close.
		if(delayed <= 0){
			return;
		}
		// Only the newest delay counts; e.g. cancle(5000) followed by cancle(1000) closes about
		// 1000 ms after the second call.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, delayed);
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Runs when the object is garbage-collected; it closes a still-open dialog before dropping
		// the reference.
		cancle();
		dialog = null;
		super.finalize();
	}
	
	class HandlerCallback implements Handler.Callback{

		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what == 0){
				cancle();
			}
			return false;
		}
	}
}
