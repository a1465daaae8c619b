/*
 * Lets the user pick a map level from 1 to 22 and hands the choice back to the calling activity.
 * The incoming "level" extra marks the current row. Tapping a row puts its value in a "level"
 * result extra with RESULT_OK and finishes the activity.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom.level;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换图幅界面Fragment
 */
public class SelectMapLevelFragment extends SimplePageFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BusinessBaseAdapter<Integer, MapLevelViewHolder> mAdapter;
    private int level;

    private BusinessBaseAdapter<Integer, MapLevelViewHolder> getAdapter() {
        BusinessBaseAdapter<Integer, MapLevelViewHolder> mAdapter = new BusinessBaseAdapter<Integer, MapLevelViewHolder>() {
            @Override
            public MapLevelViewHolder onCreateContentViewHolder() {
                // Every holder gets this same callback, so any row ends the page and returns its
                // own level value; the position argument is not used.
                return new MapLevelViewHolder(this, new ResultListener<Integer>() {
                    @Override
                    public void onCallback(int position, Integer data) {
                        Intent intent = new Intent();
                        intent.putExtra("level", data);
                        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                        getLifecycleActivity().finish();
                    }
                });
            }
        };
        return mAdapter;
    }

    @Override
    public void onInitData() {
        // A missing extra yields 0, which later becomes selected position -1 and so highlights no
        // row.
        level = getLifecycleActivity().getIntent().getIntExtra("level", 0);
    }

    @Override
    public void onInitView() {
        initRecycleView();
        //更新到列表
        List<Integer> list = new ArrayList<>();
        // Values 1 through 22 sit at indices 0 through 21, so level n is at index n - 1.
        for (int i = 1; i < 23; i++) {
            list.add(i);
        }
        mAdapter.setListData(list);
    }

    /**
     * recycleview初始化
     */
    private void initRecycleView() {
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = getAdapter();
        rvList.setAdapter(mAdapter);
        // For example, level 5 gives position 4, the row showing 5. This is set before
        // setListData, so the first bind already shows the highlight.
        mAdapter.mSelectedPosition = level - 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_map_level;
    }
}
