/*
 * Wraps a non-counting loading dialog for an activity: show() opens it if it is hidden and the
 * activity is not finishing, and cancle() closes it. The dismiss and cancel listeners keep
 * mDismissed true whenever the dialog closes, so cancle() skips a dialog that is already closed.
 */
package com.zaldalio.gpstoolbox.newest.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldalio.gpstoolbox.R;

public class ProgressDialog {
	Activity context;
	Dialog dialog;
	boolean mDismissed = true;
	
	public ProgressDialog(Activity context){
		this.context = context;
		dialog = new Dialog(context, R.style.CustomDialog);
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
		if(!context.isFinishing() && !dialog.isShowing()){
			dialog.show();
			mDismissed = false;
		}
	}
	
	public void cancle(){
		if(dialog != null && dialog.isShowing()){
			// Dialog.cancel() fires the cancel listener and then dismisses, so both listeners set
			// this flag and a second cancle() falls through.
			if(!mDismissed){
				try {
					dialog.cancel();
				} catch (IllegalArgumentException | NullPointerException e) {
				}
			}
		}
	}
}
