/*
 * Hosts AreaListFragment full-screen without a title bar, tells it that it runs inside an activity
 * and asks it to load its list.
 */
package com.zaldalio.gpstoolbox;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zaldalio.gpstoolbox.frmt.AreaListFragment;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

public class AreaListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.area_list_activity);
        // findFragmentById works only after setContentView has inflated the fragment declared with
        // id fragment1.
        AreaListFragment areaListFragment = (AreaListFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment1);
        areaListFragment.setIsActivity(true);
        areaListFragment.refresh();
    }

    public void onClickClose(View view) {
        finish();
    }
}
