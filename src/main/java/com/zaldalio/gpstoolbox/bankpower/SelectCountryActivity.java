/*
 * Loads a list of country entries from the server and lets the user pick one, which is handed back
 * to the calling screen as an activity result. onCreate binds the views, initView builds the list
 * and its click handler, and loadData fetches the entries and fills the adapter. The progress
 * dialog created in initView is shared with loadData's callbacks, so initView has to run first.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.adapter.SelectCountryAdapter;
import com.zaldalio.gpstoolbox.bankpower.beans.CountryInfoBody;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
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
 * @ClassName SelectCountryActivity
 * @description 选择乡镇
 */
public class SelectCountryActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rv_country)
    RecyclerView rvCountry;

    private SelectCountryAdapter adapter;

    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_country);
        // Binding must follow setContentView, otherwise the annotated view fields stay null and
        // initView would fail on them.
        ButterKnife.bind(this);
        initView();
        loadData();
    }


    private void initView() {
        // Created here because loadData and its callbacks call show, fail and cancel on this
        // dialog.
        msgDialog = new ProgressMsgDialog(this);
        tvTitle.setText("选择乡镇");
        adapter = new SelectCountryAdapter();
        rvCountry.setItemAnimator(new DefaultItemAnimator());
        rvCountry.setLayoutManager(new LinearLayoutManager(this));
        rvCountry.setHasFixedSize(true);

        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(getResources().getColor(R.color.text_gray_888));
        // Converts 1 dp into pixels for the divider width; on a screen with density 3.0 this gives
        // 3 px.
        decoration.setLineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics()));

        rvCountry.addItemDecoration(decoration);
        rvCountry.setAdapter(adapter);
        // Picking a row ends the screen immediately, so at most one entry is ever returned per
        // visit.
        adapter.setOnItemClick(new SelectCountryAdapter.OnItemClick() {
            @Override
            public void click(CountryInfoBody body) {
                Intent intent = new Intent();
                intent.putExtra("town", body.getCompany_name());
                intent.putExtra("country" , body.getName());
                intent.putExtra("id", body.getCompany_id());
                // The caller reads the choice from the "town", "country" and "id" extras; finish
                // then returns control to it.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Closing here sets no result, so the caller receives the default cancelled code with no
     * extras.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }


    private void loadData() {
        // Without a signed-in user no request is made and no dialog appears, leaving the list
        // empty.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        msgDialog.show(getString(R.string.dialog_requesting));

        SampleReqBody reqBody = new SampleReqBody();
        reqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());

        // The request runs on an IO thread and its callbacks on the main thread, so the adapter
        // and dialog are only touched from the UI thread.
        HttpServiceManager.getInstance().getGpsToolServer().getCountryList(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<CountryInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<CountryInfoBody>> listBaseRespBody) throws Exception {
                        if (listBaseRespBody != null) {
                            // Only code 200 counts as success; the dialog closes at once, and a
                            // null data list leaves the adapter unchanged.
                            if (listBaseRespBody.getCode() == 200) {
                                msgDialog.cancel();
                                if (listBaseRespBody.getData() != null) {
                                    adapter.setList(listBaseRespBody.getData());
                                }
                            } else {
                                // Any other code shows the server's message, then closes the
                                // dialog after a 1500 delay so the message stays readable.
                                msgDialog.fail(listBaseRespBody.getMsg());
                                msgDialog.cancel(1500);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A host lookup failure gets a fixed network-error text; other errors show
                        // their own message.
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

                    }
                });
    }
}
