/*
 * Shows a centered consent dialog whose body text carries two clickable link ranges, each opening
 * WebViewActivity with a title and URL. Sizing follows the same dp-to-pixel rule as the input
 * dialog: 0 means full width or wrapped height. Callers chain setters to change the title or body
 * and to attach the two button handlers, which receive raw clicks. A custom body view can replace
 * the built-in text, which is then hidden along with its links.
 */
package com.zaldalio.gpstoolbox.newest.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;

@Deprecated
public class PrivacyDialog extends Dialog {

	public PrivacyDialog(Context context) {
		this(context, default_width, default_height);
	}

	public PrivacyDialog(Context context, int width, int height) {
		super(context, R.style.Dialog);
		setContentView(R.layout.dialog_privacy_layout);
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		float density = getDensity(context);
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
		
		TextView msgTv = (TextView) findViewById(R.id.message);
		String msg = "请您务必审慎阅读、充分理解各条款，包括但不限于：为了向您提供定位标记、分享等服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在“关于”中查看。\n"
				+ "您可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始享受我们的服务。";
				
		SpannableString spanStr = new SpannableString(msg);
		// These are hard-coded character offsets into msg for the first link, which is six
		// characters long like its title; editing msg means recomputing them.
		int start = 81;
		int end = 87;
		spanStr.setSpan(new TextViewURLSpan("http://www.terms-site.example/h-nd-30.html", "《用户协议》"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The second link starts one character after the first ends: 87 + 1 = 88, and it ends at
		// 94.
		start = end + 1;
		end = start + 6;
		spanStr.setSpan(new TextViewURLSpan("https://service.policy-site.example/PrivacyPolicy.html", "《隐私政策》"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		msgTv.setText(spanStr);
		// Without LinkMovementMethod the text view would not deliver taps to the ClickableSpan
		// ranges.
		msgTv.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Hides the built-in message, so its links and any later setMessage text are no longer
	 * visible; the new view is added into the content RelativeLayout at full width.
	 */
	public PrivacyDialog setMessageView(View msgView) {
		findViewById(R.id.message).setVisibility(View.GONE);
		RelativeLayout contentRL = (RelativeLayout) findViewById(R.id.content);
		contentRL.addView(msgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return PrivacyDialog.this;
	}
	
	public PrivacyDialog setTitleText(CharSequence title) {
		if (title == null) return PrivacyDialog.this;
		TextView titleTv = (TextView) findViewById(R.id.title);
		titleTv.setText(title);
		return PrivacyDialog.this;
	}
	
	@Override
	public void setTitle(CharSequence title) {
		setTitleText(title);
	}

	/**
	 * Replaces the spanned text with a plain string, so the two links are lost.
	 */
	public PrivacyDialog setMessage(String message) {
		if (message == null) return PrivacyDialog.this;
		TextView messageTv = (TextView) findViewById(R.id.message);
		messageTv.setText(message);
		return PrivacyDialog.this;
	}

	public PrivacyDialog setOnYesListener(String yesBtnName, View.OnClickListener yesClicklister) {
		Button yesBn = (Button) findViewById(R.id.positiveButton);
		yesBn.setText(yesBtnName);
		yesBn.setOnClickListener(yesClicklister);
		return PrivacyDialog.this;
	}

	public PrivacyDialog setOnNoListener(String noBtnName, View.OnClickListener noClicklister) {
		findViewById(R.id.viewSplit).setVisibility(View.VISIBLE);
		Button noBn = (Button) findViewById(R.id.negativeButton);
		noBn.setVisibility(View.VISIBLE);
		noBn.setText(noBtnName);
		noBn.setOnClickListener(noClicklister);
		return PrivacyDialog.this;
	}

	public static float getDensity(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.density;
	}
	
	/**
	 * Clickable range that opens its URL inside WebViewActivity, passing the title and URL through
	 * the TITLE and URL extras.
	 */
	class TextViewURLSpan extends ClickableSpan {
		
		private String mURL;
		private String title;

		public TextViewURLSpan(String url, String title) {
			mURL = url;
			this.title = title;
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			// Only the colour is set; because the default ClickableSpan drawing is not called, the
			// links show no underline.
			tp.setColor(Color.parseColor("#1987EA"));
		}

		@Override
		public void onClick(View widget) {
			Context context = widget.getContext();
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("TITLE", title);
			intent.putExtra("URL", mURL);
			// If no activity resolves the intent, the failure is logged instead of crashing the
			// tap.
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
			}
		}
	}

	// 默认的宽度，以dp为单位
	private static int default_width = 0;
	// 默认的高度，以dp为单位
	private static int default_height = 0;
}
