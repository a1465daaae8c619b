/*
 * Shows a usage explanation page whose text comes from a string resource. The address
 * "nh.app.example" inside that text is colored with the text_blue color, and tapping the text
 * copies that address to the clipboard. The back button only finishes the activity.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;

public class BankExplainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bank_explain);

		TextView tvTitle = (TextView) findViewById(R.id.tv_title);

		tvTitle.setText("使用说明");

		View btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		String url = StringUtils.getString(R.string.bank_login_explain);
		// The resource text must contain the address: otherwise indexOf returns -1, and setSpan
		// rejects a negative start.
		int index = url.indexOf("nh.app.example");
		SpannableString spannableString = new SpannableString(url);
		ForegroundColorSpan yellowSpan = new ForegroundColorSpan(ColorUtils.getColor(R.color.text_blue));
		// 14 is the length of "nh.app.example", so the colored span covers exactly that substring.
		// EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at its edges.
		spannableString.setSpan(yellowSpan, index, index + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView) findViewById(R.id.tv_web)).setText(spannableString);
		((TextView) findViewById(R.id.tv_web)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//创建ClipboardManager对象
				ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
				// The address is copied as plain text with a null label, and the toast confirms
				// the copy to the user.
				ClipData clip = ClipData.newPlainText(null, "nh.app.example");
				//复制
				clipboard.setPrimaryClip(clip);

				ToastUtils.showToast(R.string.copy_url_hint);
			}
		});
	}
}
