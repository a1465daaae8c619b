/*
 * Asks the user to confirm, with a title, a message and a checkbox, and passes the checkbox state
 * to a listener when OK is pressed. The text setters change the inflated views directly, so they
 * work before or after show(). Both buttons close the dialog, but only OK calls the listener, so
 * Cancel reports nothing. The AlertDialog is built non-cancelable, so the back key does not close
 * it.
 */
package com.zaldalio.gpstoolbox.newest.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldalio.gpstoolbox.R;

public class UploadConfirnDialog {
	Activity context;
	AlertDialog dialog = null;
	TextView tvTitle;
	TextView tvMessage;
	CheckBox cbxChoose;
	Button btnCancel;
	Button btnOk;
	View view;
	private OnOkListener onOkListener;
	
	public UploadConfirnDialog(Activity activity){
		this.context = activity;
		view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_confirm, null);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvMessage = (TextView) view.findViewById(R.id.tv_message);
		cbxChoose = (CheckBox) view.findViewById(R.id.cbx_choose);
		btnOk = (Button) view.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes first, then reads isChecked(); the checkbox keeps its state, so the
				// listener gets what the user left ticked.
				cancel();
				if(onOkListener != null){
					onOkListener.onOk(cbxChoose.isChecked());
				}
			}
		});
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		dialog = new AlertDialog.Builder(activity)
				.setView(view)
				.setCancelable(false)
				.create();
	}
	
	public void setOnOkListener(OnOkListener onOkListener){
		this.onOkListener = onOkListener;
	}
	
	public void setOkText(String title){
		btnOk.setText(title);
	}
	
	public void setCancelText(String title){
		btnCancel.setText(title);
	}
	
	public void setTitle(String title){
		tvTitle.setText(title);
	}
	
	public void setMessage(String message){
		tvMessage.setText(message);
	}
	
	public void show(){
		// Does nothing while the activity is finishing or the dialog is already up, so repeated
		// show() calls open it only once.
		if(!context.isFinishing() && !dialog.isShowing()){
			dialog.show();
		}
	}
	
	public void cancel(){
		if(dialog != null && dialog.isShowing()){
			try {
				dialog.cancel();
			} catch (IllegalArgumentException | NullPointerException e) {
			}
		}
	}
	
	/**
	 * OK callback; choose is the checkbox state at the moment OK was pressed.
	 */
	public interface OnOkListener{
		public void onOk(boolean choose);
	}
}
