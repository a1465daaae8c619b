/*
 * Shows upload progress as three text lines for points, lines and areas under a title, with a bar
 * that holds the buttons. Callers push text through the setters while the dialog is open, and call
 * showFinishBar() to show or hide the bar. The cancel button is hidden at construction, and both
 * buttons only close the dialog. The dialog is built non-cancelable, so only the buttons or
 * cancel() close it.
 */
package com.zaldalio.gpstoolbox.newest.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldalio.gpstoolbox.R;

public class UploadProgressDialog {
	Activity context;
	AlertDialog dialog = null;
	TextView tvTitle;
	TextView tvPoint;
	TextView tvLine;
	TextView tvArea;
	Button btnCancel;
	Button btnOk;
	View llFinishBar;
	View view;
	private OnOkListener onOkListener;
	
	public UploadProgressDialog(Activity activity){
		this.context = activity;
		view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_progress, null);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvPoint = (TextView) view.findViewById(R.id.tv_point);
		tvLine = (TextView) view.findViewById(R.id.tv_line);
		tvArea = (TextView) view.findViewById(R.id.tv_area);
		btnOk = (Button) view.findViewById(R.id.btn_ok);
		llFinishBar = view.findViewById(R.id.ll_finish_bar);
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		// Hidden from the start; setCancelText() still changes its label.
		btnCancel.setVisibility(View.GONE);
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
	
	public void setPointProgress(String message){
		tvPoint.setText(message);
	}
	
	public void setLineProgress(String message){
		tvLine.setText(message);
	}
	
	public void setAreaProgress(String message){
		tvArea.setText(message);
	}
	
	public void showFinishBar(boolean isFinish){
		// Passing true hides the bar and false shows it; e.g. showFinishBar(false) while the
		// upload runs makes the bar visible.
		llFinishBar.setVisibility(isFinish ? View.GONE : View.VISIBLE);
	}
	
	public void show(){
		// Skipped while the activity is finishing or the dialog is already visible, so a second
		// show() is ignored.
		if(!context.isFinishing() && !dialog.isShowing()){
			dialog.show();
		}
	}
	
	public void cancel(){
		// Closes only when the dialog is showing; IllegalArgumentException and
		// NullPointerException from cancel() are swallowed.
		if(dialog != null && dialog.isShowing()){
			try {
				dialog.cancel();
			} catch (IllegalArgumentException | NullPointerException e) {
			}
		}
	}
	
	public interface OnOkListener{
		/**
		 * choose is a single flag with no fixed meaning inside this class.
		 */
		public void onOk(boolean choose);
	}
}
