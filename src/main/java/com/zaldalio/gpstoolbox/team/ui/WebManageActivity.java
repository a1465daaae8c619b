/*
 * Shows a page telling the user how to manage the team from a computer. Its title is picked from
 * the launching intent's type extra, and part of its hint text is drawn in blue. The share button
 * sends the management address as plain text through the system chooser, and back closes the page.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

/**
 * 电脑网页操作
 */
public class WebManageActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_share)
    Button btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_web_manage);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        Intent intent = getIntent();
        // A missing extra reads as 0. Only type 1 selects the item_web title; every other value
        // shows the team web title.
        int type = intent.getIntExtra("type",0);
        if(type == 1){
            tvTitle.setText(R.string.item_web);
        }else
            tvTitle.setText(R.string.work_item_team_web);


        String hint = getString(R.string.web_input);

        SpannableString styledText = new SpannableString(hint);
        // The blue span starts where the searched text begins and covers 15 characters, which is
        // exactly that text's length.
        int idx = hint.indexOf("web.gpstool.com");
        styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue_new)), idx, idx + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.setText(styledText);
    }

    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "GPS工具箱电脑管理后台：https://web.mapkit.example");
                shareIntent.setType("text/plain");
                // Wrapping the send intent in a chooser makes the system list every app that
                // accepts plain text.
                startActivity((Intent.createChooser(shareIntent, "将地址分享到")));
                break;
        }
    }
}
