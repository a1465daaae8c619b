/*
 * Shows the hand-measured line list, held by the TraceHandListFragment declared in the layout; the
 * activity drops the title bar, adds no menu items, and its lifecycle overrides only call super.
 */
package com.zaldalio.gpstoolbox;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.zaldalio.gpstoolbox.frmt.TraceHandListFragment;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

public class TraceHandListActivity extends BaseActivity {
	protected static final String logTag = "TraceHandListActivity";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and setContentView, as window features must precede
		// content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trace_hand_list_activity);
		TraceHandListFragment f1 = (TraceHandListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return false;
	}
	/**
	 * Finishes the activity when attached to a return button.
	 */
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
