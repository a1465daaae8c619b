/*
 * Shows this phone's identifier and model and, when a user is signed in, fetches the devices bound
 * to that account and lists them. onCreate inflates the layout, binds the view fields and builds
 * the list and its adapter once. onStart refreshes the header text and repeats the fetch each time
 * the screen becomes visible. The response reaches the adapter on the main thread, and the back
 * icon closes the screen.
 */
package com.zaldalio.gpstoolbox.newest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.AccountBindedDevicesRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.SampleReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AccountDevicesRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

@Deprecated
public class AccountBindedDevicesActivity extends BaseActivity {

    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.rcyl_device_list)
    RecyclerView rcylDeviceList;
    @BindView(R.id.ll_device_list)
    LinearLayout llDeviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding, and binding must come before initView, which
        // uses the bound fields straight away.
        setContentView(R.layout.activity_account_binded_devices);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so coming back to this screen reloads the
        // list. initView has already created the adapter by this point.
        initData();
    }

    private void initData() {
        tvDeviceNumber.setText(AuthUtils.getIMEI(this).toUpperCase());
        tvDeviceName.setText(String.format("%s", AuthUtils.getPhoneModel()));
        // Signed-out users see only this phone's details: the account section is hidden and no
        // request is sent.
        if (UserManager.getInstance(getContext()).isSignIn()) {
            llDeviceList.setVisibility(View.VISIBLE);
            initAccountDeviceListData();
        } else {
            llDeviceList.setVisibility(View.GONE);
        }
    }

    private void initAccountDeviceListData() {
        // The request carries the signed-in user's id and token, which buildHttpBody turns into an
        // OkHttp body.
        SampleReqBody body = new SampleReqBody();
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        RequestBody body1 = body.buildHttpBody();
        // The call runs on the IO scheduler and its result is delivered on the main thread. The
        // adapter update needs the main thread because it changes the RecyclerView.
        HttpServiceManager.getInstance().getGpsToolServer().getUserDevices(body1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<AccountDevicesRespBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<AccountDevicesRespBody>> listBaseRespBody) throws Exception {
                        // Only a non-null response with code 200 reaches the adapter. Any other
                        // code, or a failed call, leaves the current items as they are.
                        if (listBaseRespBody != null) {
                            if (listBaseRespBody.getCode() == 200) {
                                adapter.replace(listBaseRespBody.getData());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Created once in initView and kept across restarts. Each successful fetch passes its data to
     * it through replace.
     */
    AccountBindedDevicesRecyAdapter adapter;

    private void initView() {
        layoutStatusBarTitle.setText("设备管理");

        rcylDeviceList.setItemAnimator(new DefaultItemAnimator());
        rcylDeviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Declares that item changes don't change the RecyclerView's own size, so it can skip
        // re-measuring itself.
        rcylDeviceList.setHasFixedSize(true);

        // The dividers use the background color, with top and bottom drawing turned off.
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(getResources().getColor(R.color.background_color));
        decoration.setDrawTop(false);
        decoration.setDrawBottom(false);
        rcylDeviceList.addItemDecoration(decoration);

        adapter = new AccountBindedDevicesRecyAdapter();
        rcylDeviceList.setAdapter(adapter);
    }


    /**
     * The view binding routes clicks from both toolbar icons here, and the view id decides the
     * branch.
     */
    @OnClick({R.id.layout_status_bar_back, R.id.layout_status_bar_right_menu_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back://点击返回按钮
                finish();
                break;
            case R.id.layout_status_bar_right_menu_iv:
                break;
        }
    }
}
