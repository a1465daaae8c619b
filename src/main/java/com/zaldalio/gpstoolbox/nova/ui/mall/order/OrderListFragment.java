/*
 * A list page for shop orders, built on the generic list-page fragment with OrderListInfo rows and
 * OrderListViewHolder as the row holder. It binds a title bar and a tab strip from its own layout
 * through ButterKnife. The base class drives the page, and this subclass answers its overrides for
 * layout id, adapter and view model.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.order;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.OrderListInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;

public class OrderListFragment
    extends ListPageFragment<Object, OrderListInfo, Object, OrderListViewHolder> {

  /**
   * ButterKnife fills these from the inflated layout once binding runs, so they are null before
   * that point.
   */
  @BindView(R.id.title_view)
  TitleView titleView;
  @BindView(R.id.tab_layout) TabLayout tabLayout;

  @Override public void onInitView() {
    super.onInitView();
  }

  private void initTabLayout() {
    String[] tabnames = getResources().getStringArray(R.array.tab_order);
    for (String str : tabnames) {
      tabLayout.addTab(tabLayout.newTab().setText(str));
    }
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();

      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  @Override public void onDependencyInject() {

  }

  /**
   * This layout must contain views with the ids title_view and tab_layout, or the bindings above
   * fail.
   */
  @Override public int getLayoutId() {
    return R.layout.fragment_intercom_order_list;
  }

  @Override
  protected BusinessBaseAdapter<OrderListInfo, OrderListViewHolder> getListAdapter() {
    return null;
  }

  @Override protected ListViewModel<OrderListInfo, Object> getListViewModel() {
    return null;
  }
}
