/*
 * Shows a single status dialog with a message line and a spinner, a success icon or an error icon,
 * without counting callers, so one cancel closes it for everyone. show(), success() and fail()
 * each rewrite the text and indicator, then open the dialog if it is hidden and the activity is
 * alive. The listeners set mDismissed to true whenever the dialog closes, and isShow() and both
 * cancel methods read that flag. cancel(long) closes the dialog later through a main-looper
 * handler.
 */
package com.zaldalio.gpstoolbox.newest.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;

public class ProgressMsgDialog {
	Activity mContext;
	Dialog dialog;
	View success_icon;
	View err_icon;
	TextView description;
	ProgressBar progressBar;
	/**
	 * True before the first show and after any dismiss or cancel; only the three showing methods
	 * set it false.
	 */
	boolean mDismissed = true;
	Handler handler;
	
	public ProgressMsgDialog(Activity context){
		mContext = context;
		dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_msg, null);
        this.description = (TextView) view.findViewById(R.id.tv_description);
        progressBar  = (ProgressBar)view.findViewById(R.id.progressBar);
        err_icon = view.findViewById(R.id.err_icon);
        success_icon = view.findViewById(R.id.success_icon);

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
		// Main looper, so the delayed close touches the dialog on the UI thread.
		handler = new Handler(context.getMainLooper(), new HandlerCallback());
	}
	
	public void show(String info){
		this.description.setText(info);
		success_icon.setVisibility(View.GONE);
		err_icon.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		if(!mContext.isFinishing() && !dialog.isShowing()){
			dialog.show();
			mDismissed = false;
		}
	}
	
	/**
	 * Needs no prior show(): it opens a hidden dialog directly with the success icon.
	 */
	public void success(String info){
        this.description.setText(info);
        progressBar.setVisibility(View.GONE);
        err_icon.setVisibility(View.GONE);
        success_icon.setVisibility(View.VISIBLE);
        
        if(!mContext.isFinishing() && !dialog.isShowing()){
			dialog.show();
			mDismissed = false;
		}
	}
	
	public void fail(String info){
        this.description.setText(info);
        progressBar.setVisibility(View.GONE);
        success_icon.setVisibility(View.GONE);
        err_icon.setVisibility(View.VISIBLE);
        
        if(!mContext.isFinishing() && !dialog.isShowing()){
			dialog.show();
			mDismissed = false;
		}
	}
	
	public boolean isShow(){
		// Reads the listener flag rather than Dialog.isShowing().
		return !mDismissed;
	}
	
	/**
	 * Same body as cancel().
	 */
	@Deprecated
	public void cancle(){
		if(dialog != null && dialog.isShowing()){
			if(!mDismissed){
				try {
					dialog.cancel();
				} catch (IllegalArgumentException | NullPointerException e) {
				}
			}
		}
	}
	
	public void cancel(){
		if(dialog != null && dialog.isShowing()){
			if(!mDismissed){
				try {
					dialog.cancel();
				} catch (IllegalArgumentException | NullPointerException e) {
				}
			}
		}
	}
	
	/**
	 * A length of 0 still posts the message, so the close happens on a later pass of the main
	 * loop.
	 */
	public void cancel(long length){
		handler.sendEmptyMessageDelayed(0, length);
	}
	
	class HandlerCallback implements Handler.Callback{

		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what == 0){
				// Drops any other pending delayed close, so several cancel(long) calls end in one
				// cancel; e.g. calls with 1000 and 3000 close at about 1000 ms and the 3000
				// message is discarded.
				handler.removeMessages(0);
				cancel();
			}
			return false;
		}
	}
}
