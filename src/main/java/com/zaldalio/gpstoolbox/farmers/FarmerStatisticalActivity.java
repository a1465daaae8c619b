/*
 * Shows township collection statistics in an expandable list. On creation it checks sign-in and
 * requests the township list. It adds each township's expected and collected counts into running
 * totals and a percentage, and adds each township as a group. Tapping a group whose member list is
 * empty fetches that township's members and hands them to the adapter as that group's children.
 * Both requests run on an IO thread and deliver results on the main thread. They share one
 * progress dialog, shown before each request and then closed or switched to a failure message that
 * closes after 1500 ms.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.ComanyReq;
import com.zaldalio.gpstoolbox.bankpower.beans.StatisticalEntity;
import com.zaldalio.gpstoolbox.bankpower.beans.TownshipListBody;
import com.zaldalio.gpstoolbox.bankpower.beans.TownshipUserListBody;
import com.zaldalio.gpstoolbox.farmers.adapter.FarmerStatisticalAdapter;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.SampleReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.lib.commui.nova.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

/**
 * 三农上报统计
 */
public class FarmerStatisticalActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.elv_data)
    ExpandableListView elvData;

    private ProgressMsgDialog msgDialog; //进度
    /**
     * Both totals start at zero and are only added to inside the township success handler, which
     * onCreate triggers once.
     */
    private int should_point_count =0;   // 应采集总人数
    private int point_count=0;           // 已采集人数
    private FarmerStatisticalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws, so these
        // two calls cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bank_statistical);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);

        // initView creates msgDialog and the adapter, and loadTownList uses both, so this order
        // must stay.
        initView();
        loadTownList(); //加载乡列表

    }

    /**
     * 初始化界面
     */
    private void initView() {
        tvTitle.setText(R.string.bank_static);
        msgDialog = new ProgressMsgDialog(this);

        adapter = new FarmerStatisticalAdapter(this);
        elvData.setAdapter(adapter);

        elvData.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //加载组员列表
                StatisticalEntity entity = (StatisticalEntity) adapter.getGroup(groupPosition);
                // Only an empty member list triggers a fetch, so a group whose members are already
                // loaded expands without a request. If the fetch returns no rows, nothing is given
                // to the adapter, so a later tap asks again.
                if (entity.getMemberList().size() == 0) {
                    loadTownMemberList(groupPosition, entity.getBody().getCompany_id());
                }
                // Returning false leaves the default expand and collapse handling to the
                // ExpandableListView.
                return false;
            }
        });

    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }

    /**
     * 加载上报情况(乡镇)统计
     */
    private void loadTownList() {
        // Without a signed-in user, only a toast appears: no dialog is shown and the list stays
        // empty.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }

        msgDialog.show(getResources().getString(R.string.dialog_requesting));

        SampleReqBody req = new SampleReqBody();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());

        // The callbacks below touch views and the adapter, which is why results are moved to the
        // main thread.
        HttpServiceManager.getInstance().getGpsToolServer().getFarmerTownshipList(req.buildHttpBody())
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Consumer<BaseRespBody<List<TownshipListBody>>>() { //请求成功
                    @Override
                    public void accept(BaseRespBody<List<TownshipListBody>> listBaseRespBody) throws Exception {
                        // Any code other than 200 is treated as a failure and shows the server's
                        // message.
                        if (listBaseRespBody.getCode() == 200) {
                            msgDialog.cancel();
                            // A null or empty data list closes the dialog and leaves the list, the
                            // total row and the adapter untouched.
                            if (null != listBaseRespBody.getData() && listBaseRespBody.getData().size() > 0) {
                                for (TownshipListBody body : listBaseRespBody.getData()) {
                                    should_point_count += body.getShould_point_count();
                                    point_count += body.getPoint_count();
                                    adapter.addData(body);
                                }

                                // This guard keeps the division below from dividing by zero, and
                                // keeps the total row hidden unless something was expected.
                                if (should_point_count > 0) {
                                    rlTotal.setVisibility(View.VISIBLE);
                                    String text = String.format(getString(R.string.bank_total), should_point_count, point_count);
                                    tvTotal.setText(text);

                                    // Worked example: 40 expected and 30 collected gives 0.75,
                                    // then 75 after scaling. With 50 collected the ratio is 1.25,
                                    // which is capped at 1 and shown as 100. With none collected
                                    // the rate stays 0.
                                    float rate = 0;
                                    if (point_count > 0) {
                                        rate = point_count / (float) should_point_count;
                                    }
                                    if (rate > 1) {
                                        rate = 1;
                                    }
                                    rate = rate * 100;
                                    String r = String.format(getString(R.string.bank_rate), rate);
                                    // The percent sign is appended here, after the number has been
                                    // formatted with the bank_rate string.
                                    tvRate.setText(r + "%");
                                }

                                // One refresh after all groups are added, rather than once per
                                // township.
                                adapter.notifyDataSetChanged();

                            }

                        } else {
                            msgDialog.fail(listBaseRespBody.getMsg());
                            // The failure text stays visible for 1500 ms before the dialog closes
                            // itself.
                            msgDialog.cancel(1500);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //处理错误异常逻辑
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //请求完成
                    }
                });
    }

    /**
     * 加载上乡报组成员统计
     */
    private void loadTownMemberList(final int groupPosition, int company_id) {

        msgDialog.show(getResources().getString(R.string.dialog_requesting));

        ComanyReq req = new ComanyReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        // The id comes from the tapped group's township record, which the township list request
        // supplied.
        req.setCompany_id(company_id); //乡id

        HttpServiceManager.getInstance().getGpsToolServer().getFarmerTownshipUserList(req.buildHttpBody())
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Consumer<BaseRespBody<List<TownshipUserListBody>>>() { //请求成功
                    @Override
                    public void accept(BaseRespBody<List<TownshipUserListBody>> listBaseRespBody) throws Exception {
                        if (listBaseRespBody.getCode() == 200) {
                            if (null != listBaseRespBody.getData() && listBaseRespBody.getData().size() > 0) {
                                // groupPosition is the position captured when the group was
                                // tapped, so the members are attached under that group.
                                adapter.setChildDatas(listBaseRespBody.getData(), groupPosition);
                                msgDialog.cancel();
                            } else {
                                // A successful response with no members is still reported through
                                // the failure message.
                                msgDialog.fail(getString(R.string.bank_no_data));
                                msgDialog.cancel(1500);
                            }

                        } else {
                            msgDialog.fail(listBaseRespBody.getMsg());
                            msgDialog.cancel(1500);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //处理错误异常逻辑
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //请求完成
                    }
                });
    }

}
