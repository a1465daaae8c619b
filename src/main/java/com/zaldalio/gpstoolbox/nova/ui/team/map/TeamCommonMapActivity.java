package com.zaldalio.gpstoolbox.nova.ui.team.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.team.TeamConstants;
import com.lib.commui.nova.ui.XBaseActivity;

/**
 * Full-screen team map: hosts one TeamCommonMapFragment, which reads its options from this
 * activity's intent. With isPreviewData the map shows the data put in LargeServerDataSelectHelper
 * beforehand instead of the team's periodic sync.
 */
public class TeamCommonMapActivity extends XBaseActivity {
    TeamCommonMapFragment mFragment;

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean isPreviewData) {
        Intent intent = new Intent(context, TeamCommonMapActivity.class);
        intent.putExtra(TeamConstants.PageParamName.IS_PREVIEW_DATA, isPreviewData);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_lib_activity_common);
        // After recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            mFragment = new TeamCommonMapFragment();
            replaceFragment(R.id.layout_fragment_container, mFragment);
        } else {
            mFragment = (TeamCommonMapFragment) getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
