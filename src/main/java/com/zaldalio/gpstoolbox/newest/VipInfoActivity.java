/*
 * Shows the membership plans returned by the server in a vertical list and sends the user to a
 * payment screen when they pick one. initView builds the list, its decorations and the adapter's
 * click callbacks once; getVipList then fetches the plans on a background thread and hands them to
 * the adapter on the main thread. The progress dialog is shared by both steps. Every purchase
 * callback first checks sign-in and offers the login page instead when the user is signed out. A
 * delivered PaySuccessEvent closes the screen.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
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
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.SpacesItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.VipRecyAdapter;
import com.zaldalio.gpstoolbox.newest.dialog.MutilProgressDialog;
import com.zaldalio.gpstoolbox.newest.event.PaySuccessEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetVipReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GetVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipInfoActivity extends BaseActivity {

    /**
     * Bound fields stay non-private because the binding class in this package assigns them
     * directly.
     */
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
    @BindView(R.id.rcyl_vips)
    RecyclerView rcylVips;

    /**
     * Built in initView and reused for every refresh; getVipList only swaps its data.
     */
    VipRecyAdapter adapter;

    /**
     * Created in initView, shown at the start of each fetch and cancelled when the fetch errors or
     * completes.
     */
    MutilProgressDialog progressDialog;

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so finish can be called directly once a
     * payment succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks its views up in the
        // window's view tree.
        setContentView(R.layout.activity_vip_info);

        ButterKnife.bind(this);
        // Runs after binding because it uses the bound title and list views.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Fetches again each time the screen becomes visible, so returning from the login or
        // payment screen reloads the plans with the current user's id and token.
        getVipList();
    }

    private void initView() {

        // Created here so it exists before onStart calls getVipList.
        this.progressDialog = new MutilProgressDialog(this);

        layoutStatusBarTitle.setText(getString(R.string.activity_my_item_vip));


        rcylVips.setItemAnimator(new DefaultItemAnimator());
        rcylVips.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcylVips.setHasFixedSize(true);

        ColorItemDecoration colorDecoration = new ColorItemDecoration();
        // With top and bottom turned off, the divider is drawn only between rows.
        colorDecoration.setDrawTop(false);
        colorDecoration.setDrawBottom(false);
        colorDecoration.setColor(Color.parseColor("#e1e1e1"));
        rcylVips.addItemDecoration(colorDecoration);


        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration();
        // The 20 dp is converted to pixels for the current screen, and the cast drops any
        // fraction: at density 2.0 this gives 40 px, at 1.5 it gives 30 px.
        spacesItemDecoration.setFooterHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        spacesItemDecoration.setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        rcylVips.addItemDecoration(spacesItemDecoration);

        adapter = new VipRecyAdapter(getBaseActivity());

        // All three handlers share the same sign-in gate and differ only in which payment screen
        // they open and which extras they pass.
        adapter.setOnClickItemListener(new VipRecyAdapter.OnClickItemListener() {
            @Override
            public void onClickBuy(GetVipInfoRespBody item) {
                // The status is read at click time, so signing in from the prompt takes effect on
                // the next tap.
                boolean myLoginStatus = UserManager.getInstance(getApplicationContext()).isSignIn();
                if (!myLoginStatus) {
                    // A non-cancelable prompt: the user must tap login or cancel to close it.
                    new AlertDialog.Builder(getBaseActivity())
                            .setMessage("您还没有登录，请先登录")
                            .setCancelable(false)
                            .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    CommonActivity.startPageByPasswordLogin(VipInfoActivity.this.getContext());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .show();
                    // Stops here so a signed-out user never reaches the payment screen.
                    return;
                }

                Intent intent = new Intent(getBaseContext(), PayCenterActivity.class);
                // The selected plan travels to the payment screen under the "vipBody" key.
                intent.putExtra("vipBody", item);
                startActivity(intent);
            }

            @Override
            public void onClickBuyActive() {
                boolean myLoginStatus = UserManager.getInstance(getApplicationContext()).isSignIn();
                if (!myLoginStatus) {
                    new AlertDialog.Builder(getBaseActivity())
                            .setMessage("您还没有登录，请先登录")
                            .setCancelable(false)
                            .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    CommonActivity.startPageByPasswordLogin(VipInfoActivity.this.getContext());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .show();
                    return;
                }

                // Opens the activation payment screen with no extras, so it does not depend on a
                // chosen plan.
                Intent intent = new Intent(getBaseContext(), PayCenterActiveActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClickBuy30Day(GetVipInfoRespBody item) {
                boolean myLoginStatus = UserManager.getInstance(getApplicationContext()).isSignIn();
                if (!myLoginStatus) {
                    new AlertDialog.Builder(getBaseActivity())
                            .setMessage("您还没有登录，请先登录")
                            .setCancelable(false)
                            .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    CommonActivity.startPageByPasswordLogin(VipInfoActivity.this.getContext());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .show();
                    return;
                }

                Intent intent = new Intent(getBaseContext(), PayCenterActivity.class);
                intent.putExtra("vipBody", item);
                // Same screen as onClickBuy, but with the "buy30Day" flag set to true for the
                // 30-day purchase path.
                intent.putExtra("buy30Day", true);
                startActivity(intent);
            }
        });
        rcylVips.setAdapter(adapter);
    }


    public void getVipList() {
        // Shown before the request starts; the error or completion callback closes it.
        progressDialog.show();

        GetVipReqBody vipReqBody = new GetVipReqBody();
        // The id and token are read fresh on each call, so a newly signed-in user is sent with the
        // request.
        vipReqBody.setUser_id(UserManager.getInstance(this).getUserId());
        vipReqBody.setToken(UserManager.getInstance(this).getUserToken());

        // The request runs on the io scheduler, and the callbacks below run on the main thread so
        // they can update the adapter and dialog.
        HttpServiceManager
                .getInstance()
                .getGpsToolServer()
                .getVip(vipReqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<GetVipInfoRespBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<GetVipInfoRespBody>> baseRespBody) throws Exception {
                        // Only code 200 replaces the list. Any other code leaves the previous rows
                        // on screen, and the dialog still closes in the completion action.
                        if (baseRespBody.getCode() == 200) {
                            List<GetVipInfoRespBody> infos = baseRespBody.getData();
                            adapter.replace(infos);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // An error ends the stream without running the completion action, so the
                        // dialog must be cancelled here too.
                        progressDialog.cancel();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after a successful response has been handled, for both code 200 and
                        // other codes.
                        progressDialog.cancel();
                    }
                });

    }

    @OnClick(R.id.layout_status_bar_back)
    public void onViewClicked() {
        // Linked to the back arrow by the binding class, which routes the click here.
        finish();
    }
}
