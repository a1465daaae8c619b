/*
 * Shows one loading dialog shared by overlapping tasks, counting callers so the dialog stays up
 * until as many cancel() calls have arrived as show() calls. show() raises the counter and opens
 * the dialog only if it is hidden and the activity is not finishing. cancel() lowers the counter
 * and dismisses the dialog once the counter drops below one. The listeners set mDismissed on any
 * close, but show() and cancel() decide by the counter and by dialog.isShowing().
 */
package com.zaldalio.gpstoolbox.newest.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldalio.gpstoolbox.R;

public class MutilProgressDialog {
	private Activity context;
	private Dialog dialog;
	private boolean mDismissed = true;
	/**
	 * Number of show() calls not yet matched by cancel(); e.g. two show() calls then one cancel()
	 * leaves 1, so the dialog stays visible.
	 */
	private int showIndexs = 0;
	
	public MutilProgressDialog(Activity context){
		this.context = context;
		dialog = new Dialog(context, R.style.LoadingDialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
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
	
	public void show(){
		showIndexs++;
		if(!context.isFinishing() && !dialog.isShowing()){
			dialog.show();
			mDismissed = false;
		}
	}
	
	public void cancel(){
		showIndexs--;
		if(showIndexs < 1){
			if(dialog != null && dialog.isShowing()){
				try {
					dialog.dismiss();
					// Reset only after a successful dismiss, so the next show() starts counting
					// again from 1.
					showIndexs = 0;
				} catch (IllegalArgumentException | NullPointerException e) {
				}
			}
		}
	}
}
