/*
 * Shows a popup asking the user to accept two documents, with both bracketed document titles in
 * the text turned into tappable links. Each link opens WebViewActivity and passes the title and
 * URL as extras. The two buttons only report agree or decline to PrivacyStateCallback; nothing
 * here dismisses the popup.
 */
package com.zaldalio.gpstoolbox.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.lib.railway.view.MyBasePopWindow;

public class PrivacyPopWindow extends MyBasePopWindow {
    PrivacyStateCallback callback;
    ViewHolder holder;

    public PrivacyPopWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.pop_privacy);
        holder = new ViewHolder(contentView);
        initView();
        return contentView;
    }

    private void initView() {
        String privacy = "请您在使用GPS工具箱前仔细阅读并同意《用户协议》和《隐私政策》";
        // The span offsets below count characters of this exact text, so any edit to it must move
        // them too. The first span covers characters 19 to 24 (the end, 25, is exclusive), which
        // are the six characters of the first bracketed title. The second span starts at 26,
        // skipping the one character between the titles, and ends at 32, the full length of the
        // text.
        SpannableString ss = new SpannableString(privacy);
        // 用户协议
        ss.setSpan(new TextViewURLSpan("http://www.agreement.example/h-nd-30.html", "《用户协议》"), 19, 19 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 隐私政策
        ss.setSpan(new TextViewURLSpan("https://service.policy.example/PrivacyPolicy.html", "《隐私政策》"), 19+7, 19+7+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvXieyi.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        holder.tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        holder.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the popup; decline reports false and agree reports
                // true.
                if (callback != null) {
                    callback.state(false);
                }
            }
        });

        holder.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.state(true);
                }
            }
        });
    }

    /**
     * The callback is read at click time; with none set, both buttons do nothing.
     */
    public void setCallback(PrivacyStateCallback callback) {
        this.callback = callback;
    }

    /**
     * A link span that opens its URL inside the app's WebViewActivity instead of an outside
     * browser.
     */
    class TextViewURLSpan extends ClickableSpan {
        private String mURL;
        private String title;

        public TextViewURLSpan(String url, String title) {
            mURL = url;
            this.title = title;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set and super is not called, so the link text is drawn in this
            // blue without an underline.
            ds.setColor(Color.parseColor("#1987EA"));
        }

        @Override
        public void onClick(View widget) {
            Context context = widget.getContext();
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("TITLE", title);
            intent.putExtra("URL", mURL);
            // If no activity handles the intent, the failure is only logged and the tap has no
            // other effect.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
            }
        }

    }

    class ViewHolder {
        TextView tvXieyi;
        Button negativeButton;
        Button positiveButton;

        public ViewHolder(View view) {
            tvXieyi = view.findViewById(R.id.tv_xieyi);
            negativeButton = view.findViewById(R.id.negativeButton);
            positiveButton = view.findViewById(R.id.positiveButton);
        }
    }

    public interface PrivacyStateCallback {
        void state(boolean agree);
    }
}
