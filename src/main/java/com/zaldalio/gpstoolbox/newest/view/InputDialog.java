/*
 * Builds a centered single-field text entry dialog whose window size is given in dp and converted
 * to pixels with the screen density. Callers chain setters on the returned instance to fill in the
 * title, text, hint and line limit, then attach the button handlers. A text watcher keeps a clear
 * icon in step with the field, showing it while the field holds text. The confirm handler reads
 * the field when clicked and passes the string to an OnYesClicklister.
 */
package com.zaldalio.gpstoolbox.newest.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;

public class InputDialog extends Dialog {

	/**
	 * Uses the static defaults, both 0, so the window fills the screen width and wraps its content
	 * height.
	 */
	public InputDialog(Context context) {
		this(context, default_width, default_height);
	}

	public InputDialog(Context context, int width, int height) {
		super(context, R.style.Dialog);
		setContentView(R.layout.dialog_input_layout);
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		float density = getDensity(context);
		// A size of 0 means no fixed size; any other value is in dp, e.g. width 300 at density 2.0
		// gives 600 px.
		if (width == 0) {
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		} else {
			wl.width = (int) (width * density);
		}
		if (height == 0) {
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		} else {
			wl.height = (int) (height * density);
		}
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		final EditText et = (EditText) findViewById(R.id.edt_input);
		final ImageView ivCancel = (ImageView) findViewById(R.id.iv_cancel);
		// The watcher is registered before any setter runs, so setMessage with non-empty text also
		// reveals the clear icon.
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s)) {
					ivCancel.setVisibility(View.GONE);
				} else {
					ivCancel.setVisibility(View.VISIBLE);
				}
			}
		});
		ivCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text fires afterTextChanged with an empty value, which hides the
				// icon again.
				et.setText("");
			}
		});
	}
	
	public InputDialog setTitleText(CharSequence title) {
		if (title == null) return InputDialog.this;
		TextView titleTv = (TextView) findViewById(R.id.title);
		titleTv.setText(title);
		return InputDialog.this;
	}
	
	/**
	 * Routes the platform title call into the custom title view, so a null title is ignored rather
	 * than cleared.
	 */
	@Override
	public void setTitle(CharSequence title) {
		setTitleText(title);
	}

	public InputDialog setMessage(String message) {
		if (message == null) return InputDialog.this;
		EditText messageTv = (EditText) findViewById(R.id.edt_input);
		messageTv.setText(message);
		return InputDialog.this;
	}

	public InputDialog setHintMessage(String message) {
		if (message == null) return InputDialog.this;
		EditText messageTv = (EditText) findViewById(R.id.edt_input);
		messageTv.setHint(message);
		return InputDialog.this;
	}

	public InputDialog setMaxLine(int maxLine) {
		EditText messageTv = (EditText) findViewById(R.id.edt_input);
		messageTv.setMaxLines(maxLine);
		return InputDialog.this;
	}

	public void requestFocus() {
		EditText messageTv = (EditText) findViewById(R.id.edt_input);
		messageTv.requestFocus();
	}

	/**
	 * The listener is kept in a field and looked up on each click, so a null listener leaves the
	 * button doing nothing; this handler never dismisses the dialog itself.
	 */
	public InputDialog setOnYesListener(String yesBtnName, OnYesClicklister yesClicklister) {
		this.yesClicklister = yesClicklister;
		Button yesBn = (Button) findViewById(R.id.positiveButton);
		yesBn.setText(yesBtnName);
		yesBn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText edt = (EditText) findViewById(R.id.edt_input);
				if (InputDialog.this.yesClicklister != null) {
					InputDialog.this.yesClicklister.onClickYes(edt.getText().toString());
				}
			}
		});
		return InputDialog.this;
	}

	public InputDialog setOnNoListener(String noBtnName, View.OnClickListener noClicklister) {
		// Reveals the divider and the negative button; without this call they keep whatever
		// visibility the layout gives them.
		findViewById(R.id.viewSplit).setVisibility(View.VISIBLE);
		Button noBn = (Button) findViewById(R.id.negativeButton);
		noBn.setVisibility(View.VISIBLE);
		noBn.setText(noBtnName);
		noBn.setOnClickListener(noClicklister);
		return InputDialog.this;
	}

	public static float getDensity(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.density;
	}

	// 默认的宽度，以dp为单位
	private static int default_width = 0;
	// 默认的高度，以dp为单位
	private static int default_height = 0;
	private OnYesClicklister yesClicklister;

	public interface OnYesClicklister {
		void onClickYes(String args);
	}
}
