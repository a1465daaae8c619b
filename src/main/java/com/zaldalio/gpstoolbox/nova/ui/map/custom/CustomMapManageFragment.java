/*
 * Lists the CustomMap rows stored in AnalyzeDatabase and lets the user edit, add or delete them.
 * onInitView first wires the title's right-text action, then builds the adapter in
 * initRecycleView, then fills it through init; init must come after the adapter exists. Row taps
 * and the title action open the edit page with request code 100011, and onActivityResult reloads
 * the list for that code. A delete is confirmed through mDialog, removes the row by id and then
 * reloads.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.CustomMap;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

/**
 * 自定义地图图层管理
 *
 */
public class CustomMapManageFragment  extends SimplePageFragment {
	@BindView(R.id.title_view) TitleView titleView;
	@BindView(R.id.rv_list) RecyclerView rvList;

	/**
	 * Set once in initRecycleView; every later init call writes the query result into it.
	 */
	private BusinessBaseAdapter<CustomMap, CustomMapManageViewHolder> mAdapter;

	private BusinessBaseAdapter<CustomMap, CustomMapManageViewHolder> getAdapter() {
		return new BusinessBaseAdapter<CustomMap, CustomMapManageViewHolder>() {
			@Override
			public CustomMapManageViewHolder onCreateContentViewHolder() {
				// The first listener handles row taps and the second handles the delete icon, in
				// the same order as the view holder's constructor parameters.
				return new CustomMapManageViewHolder(this,
						new ResultListener<CustomMap>() {
							@Override
							public void onCallback(int position, CustomMap data) {
								CommonActivity.startPageByCustomMapEdit(getLifecycleActivity(), 100011, data.getId());
							}
						}, new ResultListener<CustomMap>() {
							@Override
							public void onCallback(int position, CustomMap data) {
								// mDialog is inherited from the base class; the delete only runs
								// from the dialog's confirm click.
								mDialog.showOperationDialog(getString(R.string.delete),
										getString(R.string.dialog_del_map),
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// Deletes synchronously inside the click handler,
												// then re-queries the whole table rather than
												// removing a single item from the adapter.
												AnalyzeDatabase.getInstance().customMapDao().deleteById(data.getId());
												CustomMapManageFragment.this.init();
											}
										});

							}
						});
			}
		};
	}

	@Override
	public void onInitView() {
		titleView.setRightTextListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same request code as row edits, but passes 0L where a row tap passes
				// the clicked map's id.
				CommonActivity.startPageByCustomMapEdit(getLifecycleActivity(), 100011,0L);
			}
		});
		initRecycleView();
		init();
	}

	private void init(){
		List<CustomMap> result = AnalyzeDatabase.getInstance().customMapDao().getAll();
		// A null query leaves whatever the adapter already shows.
		if (result!=null){
			mAdapter.setListData(result);
		}
	}

	private void initRecycleView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		rvList.setLayoutManager(linearLayoutManager);
		rvList.setHasFixedSize(true);
		// With no item animator, each setListData reload swaps the rows without animation.
		rvList.setItemAnimator(null);
		mAdapter = getAdapter();
		rvList.setAdapter(mAdapter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			// Reloads for this request code whatever resultCode is, so an edit that was cancelled
			// also re-queries the table.
			case 100011:
				init();
				break;
		}
	}

	@Override
	public boolean useBusinessDialog() {
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_custom_map_manage;
	}
}
