/*
 * Shows a status dialog with a text line and one of three indicators: a spinner, a success icon or
 * an error icon. It closes after as many cancel() calls as show() calls. show() counts a caller
 * and switches to the spinner, while success() and fail() swap the text and indicator without
 * touching the count. cancel(long) posts a message to a main-looper handler, and its callback
 * later runs cancel(), so a result can stay on screen for a while before the dialog closes.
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

public class MutilProgressMsgDialog {
	Activity mContext;
	Dialog dialog;
	View success_icon;
	View err_icon;
	TextView description;
	ProgressBar progressBar;
	boolean mDismissed = true;
	/**
	 * Only show() increments this, so if success() or fail() opened a hidden dialog the count is
	 * 0, and the next cancel() takes it to -1, which is below 1 and closes.
	 */
	private int showIndexs = 0;
	Handler handler;
	
	public MutilProgressMsgDialog(Activity context){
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
		// Bound to the activity's main looper, so the delayed cancel runs on the UI thread even
		// when cancel(long) is called from another thread.
		handler = new Handler(context.getMainLooper(), new HandlerCallback());
	}
	
	public void show(String info){
		showIndexs++;
		this.description.setText(info);
		success_icon.setVisibility(View.GONE);
		err_icon.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		if(!mContext.isFinishing() && !dialog.isShowing()){
			dialog.show();
			mDismissed = false;
		}
	}
	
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
	
	/**
	 * Reports the Dialog's own state, not the mDismissed flag.
	 */
	public boolean isShow(){
		return dialog.isShowing();
	}
	
	public void cancel(){
		showIndexs--;
		// Closes only once every show() has been matched; e.g. after show, show, cancel the count
		// is 1 and nothing closes.
		if(showIndexs < 1){
			if(dialog != null && dialog.isShowing()){
				try {
					dialog.cancel();
					showIndexs = 0;
				} catch (IllegalArgumentException | NullPointerException e) {
				}
			}
		}
	}
	
	/**
	 * Each call queues its own message, so two calls lead to two cancel() runs, each lowering the
	 * counter by one.
	 */
	public void cancel(long length){
		handler.sendEmptyMessageDelayed(0, length);
	}
	
	class HandlerCallback implements Handler.Callback{

		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what == 0){
				cancel();
			}
			// Returning false lets the Handler also pass the message to its own handleMessage(),
			// whose default does nothing.
			return false;
		}
	}
}
