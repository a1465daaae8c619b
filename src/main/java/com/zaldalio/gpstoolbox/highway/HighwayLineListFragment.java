/*
 * Shows the stored lines of type 2 as a vertical list and opens the edit page when a row is
 * tapped. onInitView first reads the launching intent. It then creates the RecyclerView and its
 * adapter, and only after that loads the lines from LineDatabase into the adapter. When the intent
 * sets show_select, the title changes and each row shows a visibility checkbox. Returning from the
 * edit page reloads the list.
 */
package com.zaldalio.gpstoolbox.highway;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

public class HighwayLineListFragment extends SimplePageFragment<Object, Object, Object> {
  @BindView(R.id.title_view)
  TitleView titleView;
  @BindView(R.id.rv_lines)
  RecyclerView rvLines;

  /**
   * Read once from the launching intent. It is passed to every view holder the adapter creates, so
   * it must be set before any rows exist.
   */
  private boolean showSelect;
  /**
   * Created in initRecycleView. initList dereferences it, so initRecycleView must run before the
   * first load.
   */
  private BusinessBaseAdapter<Line, HighwayLineViewHolder> mAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_highway_line_list;
  }

  /**
   * Each call builds a new adapter. Its holders report row taps with their position and checkbox
   * changes with -1, and the callback below branches on that sign.
   */
  private BusinessBaseAdapter<Line, HighwayLineViewHolder> getAdapter() {
    return new BusinessBaseAdapter<Line, HighwayLineViewHolder>() {
      @Override
      public HighwayLineViewHolder onCreateContentViewHolder() {
        return new HighwayLineViewHolder(this, new ResultListener<Line>() {
          @Override
          public void onCallback(int position, Line data) {
            if( position >= 0 ) {
              // Opens the edit page for the tapped line under REQUEST_CODE_VIEW_LINE, so that
              // onActivityResult can reload the list afterwards.
              CommonActivity.startPageByHighwayLineEdit(getLifecycleActivity(), REQUEST_CODE_VIEW_LINE, data.getId(), 2, 0);
            } else {
              // A checkbox change only marks the activity's result as OK, which tells the caller
              // that some visibility changed; the activity stays open.
              getLifecycleActivity().setResult(Activity.RESULT_OK);
            }
          }
        }, showSelect);
      }
    };
  }

  @Override
  public void onInitView() {
    super.onInitView();

    Intent intent = getLifecycleActivity().getIntent();
    if (intent != null) {
      // A missing extra counts as false and gives the plain list.
      showSelect = intent.getBooleanExtra("show_select", false);
      if (showSelect) {
        titleView.setTitleText(StringUtils.getString(R.string.overlay));
      }
    }

    initRecycleView();
    initList();
  }

  private void initRecycleView() {
    rvLines.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
    rvLines.setHasFixedSize(true);
    mAdapter = getAdapter();
    rvLines.setAdapter(mAdapter);
  }

  private void initList() {
    // Loads every line of type 2, the same type number that is passed to the edit page.
    List<Line> lines = LineDatabase.getInstance(getContext())
            .lineDao().selectAllByType(2);
    // A null result leaves whatever data the adapter already holds.
    if (lines != null) {
      mAdapter.setListData(lines);
    }
  }

  private final int REQUEST_CODE_VIEW_LINE = 1002;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == REQUEST_CODE_VIEW_LINE) {
      // Reloads for any result code, including a cancel, so edits or deletions made on the edit
      // page always show up.
      initList();
    }
  }
}
