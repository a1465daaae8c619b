/*
 * Displays one of several explanation pages, chosen by a String argument that is one of the
 * ExplainType keys. getLayoutId maps the key to a layout and stores it in pageType. onInitView
 * then branches on pageType to wire that layout's views: navigation buttons, bold or blue text
 * spans, two in-text links through startLink, or copying a web address to the clipboard. Because
 * pageType is assigned only in getLayoutId, that call has to happen before onInitView.
 */
package com.zaldalio.gpstoolbox.nova.ui.explain;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.utils.TextClickableSpan;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;

public class ExplainFragment extends SimplePageFragment<Object, Object, String> {
    String pageType;

    @Override
    public int getLayoutId() {
        // Unknown or null types return 0 but still set pageType, so onInitView then matches no
        // branch.
        String type = getArgumentData();
        pageType = type;
        if (TextUtils.equals(type, ExplainType.POWER_SYSTEM_EXPLAIN)) {
            return R.layout.x_fragment_explain_power_system;
        } else if (TextUtils.equals(type, ExplainType.CUSTOM_MARK_EXPLAIN)) {
            return R.layout.x_fragment_explain_custom_mark;
        } else if (TextUtils.equals(type, ExplainType.DELIVER_EXPLAIN)) {
            return R.layout.fragment_explain_deliver;
        } else if (TextUtils.equals(type, ExplainType.POWER_CLOUD_EXPLAIN)) {
            return R.layout.fragment_explain_power_cloud;
        } else if (TextUtils.equals(type, ExplainType.COMM_CLOUD_EXPLAIN)) {
            return R.layout.fragment_explain_comm_cloud;
        } else if (TextUtils.equals(type, ExplainType.COOPERATE_EXPLAIN)) {
            return R.layout.fragment_explain_cooperate;
        } else if (TextUtils.equals(type, ExplainType.PRIVACY_ITEM)) {
            return R.layout.fragment_explain_privacy_item;
        } else if (TextUtils.equals(type, ExplainType.FARMER_EXPLAIN)) {
            return R.layout.fragment_explain_framer;
        }
        return 0;
    }

    @Override
    public boolean useBusinessDialog() {

        return true;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // CUSTOM_MARK_EXPLAIN and PRIVACY_ITEM have no branch here, so their layouts are shown
        // without any wiring.
        if (TextUtils.equals(pageType, ExplainType.POWER_SYSTEM_EXPLAIN)) {
            // On the power-system page the setting text opens the page started by
            // CommonActivity.startPageByModelSelect.
            TextView tvSetting = findViewById(R.id.tv_setting_use);
            tvSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.startPageByModelSelect(getContext());
                }
            });
        } else if (TextUtils.equals(pageType, ExplainType.DELIVER_EXPLAIN)) {
            TextView tvExperience = findViewById(R.id.tv_experience);
            TextView tvSettingUse = findViewById(R.id.tv_setting);
            // Users for whom isSVip() is true see the button that opens device management, and all
            // others see the one that calls startPageBySuperVip; both listeners are set whatever
            // the visibility.
            if (UserManager.getInstance(getContext()).isSVip()) {
                tvSettingUse.setVisibility(View.VISIBLE);
            } else {
                tvExperience.setVisibility(View.VISIBLE);
            }

            tvExperience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.startPageBySuperVip(getContext());
                }
            });

            tvSettingUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.startPageByDeviceManager(getContext());
                }
            });

            // Each of the two phrases in the industry text opens its own help URL in
            // WebViewActivity through startLink.
            TextView view = findViewById(R.id.tv_industry);
            String content = StringUtils.getString(R.string.deliver_explain_industry);
            String clickContentOne = StringUtils.getString(R.string.understand_gpstool);
            String clickContentTwo = StringUtils.getString(R.string.deliver_explain_business);
            String linkUrl = "https://help.vendor.example/manual/1";
            String businessLinkUrl = "https://help.vendor.example/manual/4";

            startLink(view, content, clickContentOne, clickContentTwo, linkUrl, businessLinkUrl);


        } else if (TextUtils.equals(pageType, ExplainType.COOPERATE_EXPLAIN)) {
            TextView tvExperience = findViewById(R.id.tv_experience);
            TextView tvSettingUse = findViewById(R.id.tv_setting);
            // Same button logic as the delivery page; only the strings and the second help URL
            // differ.
            if (UserManager.getInstance(getContext()).isSVip()) {
                tvSettingUse.setVisibility(View.VISIBLE);
            } else {
                tvExperience.setVisibility(View.VISIBLE);
            }

            tvExperience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.startPageBySuperVip(getContext());
                }
            });

            tvSettingUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.startPageByDeviceManager(getContext());
                }
            });

            TextView industryView = findViewById(R.id.tv_industry);
            String content = StringUtils.getString(R.string.cooperate_explain_industry);
            String clickContentOne = StringUtils.getString(R.string.understand_gpstool);
            String clickContentTwo = StringUtils.getString(R.string.cooperate_explain_business);
            String linkUrl = "https://help.vendor.example/manual/1";
            String businessLinkUrl = "https://help.vendor.example/manual/3";
            startLink(industryView, content, clickContentOne, clickContentTwo, linkUrl, businessLinkUrl);

        } else if (TextUtils.equals(pageType, ExplainType.POWER_CLOUD_EXPLAIN)) {
            String clickText = StringUtils.getString(R.string.power_explain_account);
            String text = StringUtils.getString(R.string.power_explain_team_per);
            // The power_explain_account text must occur in the string, because indexOf would give
            // -1 and setSpan rejects a negative start; e.g. a match at 10 of length 4 bolds
            // characters 10 to 13.
            int clickStart = text.indexOf(clickText);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), clickStart, clickStart + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView tvTeamUse = findViewById(R.id.tv_team_use);
            tvTeamUse.setText(spannableString);
        } else if (TextUtils.equals(pageType, ExplainType.COMM_CLOUD_EXPLAIN)) {
            String clickText = StringUtils.getString(R.string.power_explain_account);
            String text = StringUtils.getString(R.string.comm_explain_team_per);
            // Same bolding as the power-cloud page, applied to the comm_explain_team_per text and
            // its own view.
            int clickStart = text.indexOf(clickText);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), clickStart, clickStart + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView tvTeamUse = findViewById(R.id.tv_comm_team_use);
            tvTeamUse.setText(spannableString);
        } else if (TextUtils.equals(pageType, ExplainType.FARMER_EXPLAIN)) {
            String linkText = StringUtils.getString(R.string.farmer_upload_explain);
            String blueText = "web.vendor.example";
            // Colours the address blue where it appears in farmer_upload_explain, so that string
            // must contain it for indexOf to give a valid start.
            int clickStart = linkText.indexOf(blueText);
            SpannableString spannableString = new SpannableString(linkText);
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.text_blue)), clickStart, clickStart + blueText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvWeb = findViewById(R.id.tv_web);
            tvWeb.setText(spannableString);
            // A tap anywhere on the view, not just the blue part, copies the address as plain text
            // and confirms with a toast; no browser is opened.
            tvWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, blueText);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.showToast(R.string.copy_url_hint);
                }
            });

        }
    }

    /**
     * Turns two phrases inside content into links, each opening WebViewActivity with the phrase as
     * TITLE, its own URL as URL and FORWARD set to true. Both phrases must occur in content, and
     * only the first occurrence of each is linked; e.g. content "Read A and B" with phrases "A"
     * and "B" gives ranges 5–6 and 11–12.
     */
    private void startLink(TextView view, String content, String clickContentOne, String clickContentTwo, String linkUrl, String businessLinkUrl){
        int clickStartOne = content.indexOf(clickContentOne);
        int clickEndOne = clickStartOne + clickContentOne.length();
        int clickStartTwo = content.indexOf(clickContentTwo);
        int clickEndTwo = clickStartTwo + clickContentTwo.length();

        SpannableString spannableString = new SpannableString(content);
        TextClickableSpan clickableSpanOne = new TextClickableSpan(ColorUtils.getColor(R.color.text_blue_new), true) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", clickContentOne);
                intent.putExtra("URL", linkUrl);
                intent.putExtra("FORWARD", true);
                startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpanOne, clickStartOne, clickEndOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextClickableSpan clickableSpanTwo = new TextClickableSpan(ColorUtils.getColor(R.color.text_blue_new), true) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", clickContentTwo);
                intent.putExtra("URL", businessLinkUrl);
                intent.putExtra("FORWARD", true);
                startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpanTwo, clickStartTwo, clickEndTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(spannableString);
        // LinkMovementMethod routes taps on the TextView to the spans' onClick methods; without it
        // the phrases would only be coloured.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Keys passed as argument data; getLayoutId maps each of these eight to a layout.
     */
    public interface ExplainType {
        String POWER_SYSTEM_EXPLAIN = "POWER_SYSTEM_EXPLAIN";
        String CUSTOM_MARK_EXPLAIN = "CUSTOM_MARK_EXPLAIN";
        String DELIVER_EXPLAIN = "DELIVER_EXPLAIN";
        String POWER_CLOUD_EXPLAIN = "POWER_CLOUD_EXPLAIN";
        String COMM_CLOUD_EXPLAIN = "COMM_CLOUD_EXPLAIN";
        String COOPERATE_EXPLAIN = "COOPERATE_EXPLAIN";
        String PRIVACY_ITEM = "PRIVACY_ITEM";
        String FARMER_EXPLAIN = "FARMER_EXPLAIN";
    }
}
