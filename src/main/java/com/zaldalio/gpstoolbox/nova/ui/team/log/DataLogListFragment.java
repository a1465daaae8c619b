/*
 * Shows one day's team data-log summary, one row per member who added records that day, and lets
 * the user pick another day. onInitData stores today's date and the current team in the view
 * model. onInitView wires the title's right text to the date picker and starts a refresh, and each
 * successful load is filtered before the base list shows it. The chosen day is kept in curDate, so
 * a row tap opens the member's detailed log for that same day.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.log;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;
import com.zaldalio.gpstoolbox.team.ui.DataLogListActivity;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataLogListFragment extends ListPageFragment<Object, MemberLogBody, Object, DataLogViewHolder> {

    private DataLogListViewModel mViewModel;
    @BindView(R.id.title_view)
    TitleView titleView;
    /**
     * Formatted day the list is showing. It is set from sdf_ymd on init and from a yyyy-MM-dd
     * format after a pick, and read when a row is tapped so the detail screen gets the same day.
     */
    private String curDate;

    @Override
    protected ListViewModel<MemberLogBody, Object> getListViewModel() {
        return mViewModel;
    }

    @Override
    protected BusinessBaseAdapter<MemberLogBody, DataLogViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<MemberLogBody, DataLogViewHolder>() {
            @Override
            public DataLogViewHolder onCreateContentViewHolder() {
                // Taps on a row's name or info text arrive here. The detail screen receives the
                // member's user id under the extra "userid" and curDate under "date".
                return new DataLogViewHolder(this, new ResultListener<MemberLogBody>() {
                    @Override
                    public void onCallback(int position, MemberLogBody result) {
                        //重复点击屏蔽
                        if (UIUtils.isDoubleClick()) return;
                        Intent intent = new Intent(getLifecycleActivity(), DataLogListActivity.class);
                        intent.putExtra("userid", result.getUser_id());
                        intent.putExtra("date", curDate);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(DataLogListViewModel.class);
    }

    @Override
    public void onSuccessByRefreshView(List<MemberLogBody> result) {
        // Keeps only members whose add count is above zero, so a member with 0 additions gets no
        // row. A null or empty result yields an empty list rather than null.
        List<MemberLogBody> list = new ArrayList<>();
        if (result != null && result.size() > 0) {
            for (MemberLogBody uploadimage : result) {
                if (uploadimage.getAdd_count() > 0) {
                    list.add(uploadimage);
                }
            }
        }
        super.onSuccessByRefreshView(list);
    }

    @Override
    public void onInitData() {
        curDate = StringTools.sdf_ymd.format(new Date());
        // The view model must hold the date and team before any refresh, because its request is
        // built from them.
        mViewModel.setDate(curDate, TeamManager.getInstance(getContext()).getCurTeamId());
    }

    @Override
    public void onInitView() {
        super.onInitView();
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTiem();
            }
        });
        // Loads the list straight away with the day set in onInitData.
        autoRefresh();
    }

    private void selectTiem() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                //获取动态选择的时间
                Calendar newCal = Calendar.getInstance();
                newCal.set(year, month, dayOfMonth);

                Calendar now = Calendar.getInstance();
                // newCal keeps the current time of day, so picking today compares equal and is
                // accepted. Any later day is refused with a toast, and curDate stays unchanged.
                if (now.before(newCal)) {
                    Toast.makeText(getContext(), "请选择今天或之前的日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                curDate = format.format(newCal.getTime());
                // The query is updated before the refresh so the reload uses the newly picked day.
                mViewModel.setDate(curDate, TeamManager.getInstance(getContext()).getCurTeamId());
                autoRefresh();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_data_log_list;
    }
}
