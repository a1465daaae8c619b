/*
 * Opens the local folder page: after setting the layout, onCreate asks the activity-scoped
 * MainActivityViewModel to show LocalFolderFragment by posting that class's simple name. The menu
 * stays empty and the lifecycle overrides only call super.
 */
package com.zaldalio.gpstoolbox;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProviders;

import com.zaldalio.gpstoolbox.frmt.LocalFolderFragment;
import com.zaldalio.gpstoolbox.frmt.MainActivityViewModel;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

public class TraceListActivity extends BaseActivity {
    protected static final String TAG = "TraceListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trace_list_activity_new);
        refreshData();
    }

    /**
     * 显示本地文件夹页面;
     */
    void refreshData() {
        Log.d(TAG, "refreshData");
        // ViewModelProviders.of(this) scopes the model to this activity, so fragments that ask for
        // it through the activity share this instance.
        MainActivityViewModel vm = ViewModelProviders.of(this).get(MainActivityViewModel.class);

        // postValue queues the name for observers on the main thread rather than delivering it at
        // once, so they receive it after onCreate returns.
        vm.getShowedFragmentClassName().postValue(LocalFolderFragment.class.getSimpleName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated shows an empty menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Returning false marks every item as not handled here.
        return false;
    }

    public class BtnReturnOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
