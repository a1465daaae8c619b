/*
 * Shows per-township point statistics in an expandable list, with a totals row above it. onCreate
 * binds the views, sets up the adapter and fetches the township list once. Each township becomes a
 * group, and its expected and actual point counts are summed into should_point_count and
 * point_count to give the totals and the rate. The members of a township are fetched only when its
 * group is tapped while its member list is empty. Both requests run on the IO scheduler and report
 * back on the main thread, where a ProgressMsgDialog shows progress and failures.
 */
package com.zaldalio.gpstoolbox.bankpower;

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
import com.zaldalio.gpstoolbox.bankpower.adapter.StatisticalAdapter;
import com.zaldalio.gpstoolbox.bankpower.beans.ComanyReq;
import com.zaldalio.gpstoolbox.bankpower.beans.StatisticalEntity;
import com.zaldalio.gpstoolbox.bankpower.beans.TownshipListBody;
import com.zaldalio.gpstoolbox.bankpower.beans.TownshipUserListBody;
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

public class StatisticalActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.elv_data)
    ExpandableListView elvData;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_rate)
    TextView tvRate;

    private ProgressMsgDialog msgDialog;

    private StatisticalAdapter adapter;

    /**
     * Running sums over every township returned by loadTownList. They are only ever added to, so
     * they hold the totals of the single load made in onCreate.
     */
    private int should_point_count;
    private int point_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android throws if features
        // are requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bank_statistical);
        // Binding has to follow setContentView so the annotated views exist, since initView and
        // loadTownList both use them.
        ButterKnife.bind(this);
        initView();
        loadTownList();
    }

    private void initView() {
        tvTitle.setText(R.string.bank_static);
        msgDialog = new ProgressMsgDialog(this);
        adapter = new StatisticalAdapter(this);
        elvData.setAdapter(adapter);
        elvData.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                StatisticalEntity entity = (StatisticalEntity) adapter.getGroup(groupPosition);
                // Only a group with no members triggers a request. A filled group is not fetched
                // again, while one whose fetch failed or came back empty is requested again on the
                // next tap.
                if (entity.getMemberList().size() == 0)
                    loadTownMemberList(groupPosition, entity.getBody().getCompany_id());
                // Returning false lets the list still expand or collapse the group as usual.
                return false;
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    private void loadTownList() {
        // Without a signed-in user only a toast is shown. No dialog opens and the totals row keeps
        // its layout visibility.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        msgDialog.show(getResources().getString(R.string.dialog_requesting));
        SampleReqBody body = new SampleReqBody();
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());

        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // brings the callbacks back so they may touch views and the dialog.
        HttpServiceManager.getInstance()
                .getGpsToolServer()
                .getTownshipList(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<TownshipListBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<TownshipListBody>> listBaseRespBody) throws Exception {
                        // A 200 code with null or empty data just closes the dialog and leaves the
                        // list and totals unchanged.
                        if (listBaseRespBody.getCode() == 200) {
                            msgDialog.cancel();
                            if(listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0){
                                for(TownshipListBody item : listBaseRespBody.getData()){
                                    should_point_count += item.getShould_point_count();
                                    point_count += item.getPoint_count();
                                    adapter.addData(item);
                                }
                                // The totals row appears only when some points were expected,
                                // which also keeps the division below from dividing by zero.
                                if(should_point_count > 0){
                                    rlTotal.setVisibility(View.VISIBLE);
                                    String str = String.format(getString(R.string.bank_total), should_point_count, point_count);
                                    tvTotal.setText(str);
                                    // The rate is capped at 1 and then scaled to a percentage. For
                                    // example, 30 of 40 points gives 0.75, shown as 75, while 50
                                    // of 40 gives 1.25, capped to 1 and shown as 100. The "%" sign
                                    // is appended after formatting.
                                    float rate = point_count > 0 ? (float) point_count / should_point_count : 0;
                                    rate = rate > 1 ? 1 : rate;
                                    rate *= 100;
                                    str = String.format(getString(R.string.bank_rate), rate) +"%";
                                    tvRate.setText(str);
                                }
                                // A single notify after the loop refreshes the list for all the
                                // groups just added.
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            // A non-200 response shows the server's message. The failure paths
                            // pass 1500 to cancel, while the success path calls cancel() with no
                            // argument.
                            msgDialog.fail(listBaseRespBody.getMsg());
                            msgDialog.cancel(1500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An unknown host shows the app's network error text, and any other error
                        // shows its own message.
                        if(throwable instanceof UnknownHostException)
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        else
                            msgDialog.fail(throwable.getMessage());
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Fetches the members of one township and hands them to the adapter as the children of
     * groupPosition. Unlike loadTownList, it sends the token and user id without checking sign-in
     * first.
     */
    private void loadTownMemberList(int groupPosition, int company_id){

        msgDialog.show(getResources().getString(R.string.dialog_requesting));
        ComanyReq comanyReq = new ComanyReq();
        comanyReq.setToken(UserManager.getInstance(getContext()).getUserToken());
        comanyReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
        comanyReq.setCompany_id(company_id);
        HttpServiceManager.getInstance()
                .getGpsToolServer()
                .getTownshipUserList(comanyReq.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<TownshipUserListBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<TownshipUserListBody>> listBaseRespBody) throws Exception {
                        if(listBaseRespBody.getCode() == 200){
                            // Only a non-empty list goes to setChildDatas. An empty one shows
                            // bank_no_data instead, so the group's member list stays empty and the
                            // next tap requests it again.
                            if(listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0){
                                adapter.setChildDatas(listBaseRespBody.getData(), groupPosition);
                                msgDialog.cancel();
                            }else {
                                msgDialog.fail(getString(R.string.bank_no_data));
                                msgDialog.cancel(1500);
                            }
                        }else {
                            msgDialog.fail(listBaseRespBody.getMsg());
                            msgDialog.cancel(1500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof UnknownHostException)
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        else
                            msgDialog.fail(throwable.getMessage());
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
