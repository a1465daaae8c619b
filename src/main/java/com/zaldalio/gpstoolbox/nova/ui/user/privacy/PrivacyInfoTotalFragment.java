/*
 * Displays the detail page for one kind of personal data. onInitData copies the title, content,
 * purpose, scenario and count from the launching activity's intent into fields. onInitView then
 * writes them into the title bar and three label-content rows.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.privacy;

import android.content.Intent;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;

/**
 * 隐私权限(总览)
 */

public class PrivacyInfoTotalFragment extends SimplePageFragment {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.lc_content)
    LabelContentView lcContent;
    @BindView(R.id.lc_purpose)
    LabelContentView lcPurpose;
    @BindView(R.id.lc_scenario)
    LabelContentView lcScenario;

    /**
     * Filled by onInitData and read by onInitView, so the view step depends on the data step
     * having run first.
     */
    private String title;
    private String content;
    private String purpose;
    private String scenario;
    private int count;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy_info_total;
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // A missing string extra gives null and a missing count gives 0.
        Intent intent = getLifecycleActivity().getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        purpose = intent.getStringExtra("purpose");
        scenario = intent.getStringExtra("scenario");
        count = intent.getIntExtra("count", 0);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The title is not shown as-is but passed as a format argument into the
        // privacy_total_title string.
        titleView.setTitleText(StringUtils.getString(R.string.privacy_total_title, title));
        lcContent.setTitleDescText(content);
        lcPurpose.setTitleDescText(purpose);
        // Scenario text and count go together as format arguments into one resource string; for
        // example, count 3 becomes part of the scenario row's text.
        lcScenario.setTitleDescText(StringUtils.getString(R.string.privacy_total_scenario, scenario, count));
    }
}
