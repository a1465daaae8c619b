/*
 * Builds the permission-description screen in a single TextView: an intro string, a blank line,
 * then two clickable titles separated by spaces. Each title is a ClickableSpan that opens
 * WebViewActivity with that title and its own address. The spans respond only because
 * LinkMovementMethod is set on the view after the text.
 */
package com.zaldalio.gpstoolbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaldalio.gpstoolbox.databinding.ActivityPrivacyBinding;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;

/**
 * "Permission description": which permissions the app asks for and why, with links to the user
 * agreement and the privacy policy (opened in WebViewActivity).
 */
public class PrivacyInfoActivity extends BaseActivity {
    /**
     * Passed as the "URL" extra when the matching link is tapped.
     */
    private static final String URL_AGREEMENT = "http://www.terms-site.example/h-nd-30.html";
    private static final String URL_PRIVACY = "https://service.policy-site.example/PrivacyPolicy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivacyBinding binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.per_desc);

        // Every piece is appended to one builder, so each span's offsets are positions within the
        // final text.
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.privacy_info_start));
        text.append("\n\n");
        appendLink(text, getString(R.string.privacy_agreement_start), URL_AGREEMENT);
        // Four spaces keep the two links apart on the same line.
        text.append("    ");
        appendLink(text, getString(R.string.privacy_policy_start), URL_PRIVACY);
        binding.tvXieyi.setText(text);
        // Without this movement method the links draw but take no clicks.
        binding.tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, final String title, final String url) {
        // The span runs from the length before the append to the length after it, so it covers
        // exactly the new title and nothing before it.
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Context context = widget.getContext();
                Intent intent = new Intent(context, WebViewActivity.class);
                // The link's visible text is also sent as the "TITLE" extra.
                intent.putExtra("TITLE", title);
                intent.putExtra("URL", url);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set. super is not called, so the ClickableSpan default of the
                // link colour with an underline is not applied.
                ds.setColor(Color.parseColor("#1987EA"));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
