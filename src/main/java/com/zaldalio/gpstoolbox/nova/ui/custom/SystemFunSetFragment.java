/*
 * Shows system function toggles as horizontally paged cards, with a tab row kept in step with the
 * pages. onInitView sets the title, builds a horizontal RecyclerView with a PagerSnapHelper, fills
 * it from getList(), then adds one tab per entry of a string array. A tab selection scrolls the
 * list, and a scroll state change selects the matching tab. Both listeners read and write
 * mCurrentPosition, which stops each one from re-triggering the other. Each toggle reads its
 * module flag once when the list is built and writes it back through MoudlesManagerActivity under
 * its key.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.MoudlesManagerActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class SystemFunSetFragment extends SimplePageFragment<Object, Object, Object> {

  @BindView(R.id.title_view)
  TitleView titleView;
  @BindView(R.id.tl_title)
  TabLayout tlTitle;
  @BindView(R.id.rv_high)
  RecyclerView rvHigh;
  /**
   * Index of the page and tab last synced with each other. It starts at 0, which matches the first
   * tab and the first page shown.
   */
  private int mCurrentPosition;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_high_fun_set2;
  }

  @Override
  public void onInitView() {
    super.onInitView();

    titleView.setTitleText(StringUtils.getString(R.string.sys_fun));

    // The list is built before the tabs. By the time a tab listener exists, rvHigh already has its
    // adapter and data to scroll to.
    initRecyclerView();

    initTab();
  }

  /**
   * Builds an adapter whose content rows are HighFunInfoViewHolder instances. Each holder is given
   * the adapter itself.
   */
  private BusinessBaseAdapter<FunInfo, ?> getListAdapter() {
    BusinessBaseAdapter<FunInfo, HighFunInfoViewHolder> adapter =
        new BusinessBaseAdapter<FunInfo, HighFunInfoViewHolder>() {
          @Override
          public HighFunInfoViewHolder onCreateContentViewHolder() {
            return new HighFunInfoViewHolder(this);
          }
        };

    return adapter;
  }

  private void initTab() {
    // Tab position i is used directly as list position i in both listeners.
    String[] moduleType = getResources().getStringArray(R.array.system_fun_tab);
    for (int i = 0; i < moduleType.length; i++) {
      tlTitle.addTab(tlTitle.newTab().setText(moduleType[i]));
    }

    // The listener is attached after all tabs are added. The automatic selection of the first
    // added tab therefore never reaches it.
    tlTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Returns early when the scroll listener has already synced this position. This breaks the
        // loop that selectTab would otherwise start.
        if (mCurrentPosition == position) {
          return;
        }
        mCurrentPosition = position;
        // scrollToPosition jumps straight to the page without a smooth scroll.
        rvHigh.scrollToPosition(position);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  private void initRecyclerView() {
    // The horizontal layout, combined with PagerSnapHelper below, makes each fling settle on
    // exactly one card.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    rvHigh.setLayoutManager(layoutManager);
    rvHigh.setHasFixedSize(true);

    PagerSnapHelper snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(rvHigh);

    BusinessBaseAdapter<FunInfo, ?> adapter = getListAdapter();
    rvHigh.setAdapter(adapter);
    // Data is set after the adapter is attached, so the first layout pass already shows the cards.
    adapter.setListData(getList());

    rvHigh.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Takes the first attached child as the current page and reads its adapter position. Any
        // exception during this lookup is swallowed and leaves the selected tab as it was.
        if (recyclerView.getChildCount() > 0) {
          try {
            ViewGroup.LayoutParams lp = recyclerView.getChildAt(0).getLayoutParams();
            if (lp instanceof RecyclerView.LayoutParams) {
              int position = ((RecyclerView.LayoutParams) lp).getAbsoluteAdapterPosition();
              // Returns early when the tab listener already moved to this page. Without this
              // check, selectTab would call back into onTabSelected.
              if (mCurrentPosition == position) {
                return;
              }

              mCurrentPosition = position;
              tlTitle.selectTab(tlTitle.getTabAt(position));
            }
          }catch (Exception e) {
            /* no op */
          }
        }
      }
    });
  }

  /**
   * Produces two pages. Page 0 is a bare FunInfo holding the electric system entry as its only
   * child, and page 1 is the bank toggle itself. The list size is therefore 2.
   */
  private List<FunInfo> getList() {
    List<FunInfo> list = new ArrayList<>();

    FunInfo ele = new FunInfo();
    ele.setChildList(getEleList());

    list.add(ele);
    list.add(new FunInfo(StringUtils.getString(R.string.bank_info), R.drawable.ic_home_bank,
        MoudlesManagerActivity.isModuleOn(getContext(), "KEY_BANK"), new ResultListener<Boolean>() {
      @Override
      public void onCallback(int position, Boolean data) {
        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_BANK", data);
      }
    }));

    return list;
  }

  /**
   * Child list for the first page, holding one toggle backed by the key "KEY_ELECTRIC_SYS".
   */
  private List<FunInfo> getEleList() {
    List<FunInfo> list = new ArrayList<>();
    list.add(new FunInfo(StringUtils.getString(R.string.ele_system), R.drawable.ic_menu_power,
        MoudlesManagerActivity.isModuleOn(getContext(), "KEY_ELECTRIC_SYS"), new ResultListener<Boolean>() {
      @Override
      public void onCallback(int position, Boolean data) {
        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_ELECTRIC_SYS", data);
      }
    }));

    return list;
  }

}
