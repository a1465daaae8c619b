/*
 * Lets the user pick from a list of CountryInfoBody records loaded once from the server, and
 * returns the choice with RESULT_OK as three extras: "town" from the company name, "country" from
 * the name and "id" from the company id. loadData sends the request only when UserManager reports
 * a signed-in user; otherwise it shows a toast and the list stays empty. A ProgressMsgDialog shows
 * while the request runs. A 200 reply cancels it; otherwise it shows the server message or the
 * error, followed by cancel(1500). initView must run before loadData, because loadData uses
 * msgDialog and adapter.
 */
package com.zaldalio.gpstoolbox.farmers;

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
import com.zaldalio.gpstoolbox.bankpower.beans.CountryInfoBody;
import com.zaldalio.gpstoolbox.farmers.adapter.FarmerSelectCountryAdapter;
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

public class FarmerSelectCountryActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rv_country)
    RecyclerView rvCountry;

    private FarmerSelectCountryAdapter adapter;

    /**
     * Created in initView and shared by loadData and both result handlers to report progress and
     * failure.
     */
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_country);
        ButterKnife.bind(this);
        initView();
        // One request per creation of the activity; there is no refresh or paging here.
        loadData();
    }

    private void initView() {
        msgDialog = new ProgressMsgDialog(this);
        // The title is set in code, so the shared layout's title view shows this text for this
        // screen.
        tvTitle.setText("选择乡镇");
        adapter = new FarmerSelectCountryAdapter();
        rvCountry.setItemAnimator(new DefaultItemAnimator());
        rvCountry.setLayoutManager(new LinearLayoutManager(this));
        rvCountry.setHasFixedSize(true);
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(getResources().getColor(R.color.text_gray_888));
        // A 1dp line converted to pixels. For example, on a display with density 2.0 the line is 2
        // pixels thick.
        decoration.setLineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, getContext().getResources().getDisplayMetrics()));
        rvCountry.addItemDecoration(decoration);
        rvCountry.setAdapter(adapter);

        adapter.setOnItemClick(new FarmerSelectCountryAdapter.OnItemClick() {
            @Override
            public void click(CountryInfoBody body) {
                Intent intent = new Intent();
                // The three extras come from different getters on the same record, so the caller
                // reads each value under its own key.
                intent.putExtra("town", body.getCompany_name());
                intent.putExtra("country", body.getName());
                intent.putExtra("id", body.getCompany_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The back button only closes the screen, with no result set, so the caller sees a cancelled
     * result.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        // Without a signed-in user there is no id or token to send, so the request is skipped.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        msgDialog.show(getString(R.string.dialog_requesting));
        SampleReqBody body = new SampleReqBody();
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        HttpServiceManager.getInstance().getGpsToolServer()
                .getFarmerCountryList(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<CountryInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<CountryInfoBody>> listBaseRespBody) throws Exception {
                        // A null reply changes nothing: the dialog stays up and the list stays
                        // empty.
                        if (listBaseRespBody != null) {
                            if (listBaseRespBody.getCode() == 200) {
                                msgDialog.cancel();
                                // Null data leaves the list unchanged, but the dialog has already
                                // been cancelled.
                                if (listBaseRespBody.getData() != null) {
                                    adapter.setList(listBaseRespBody.getData());
                                }
                            } else {
                                msgDialog.fail(listBaseRespBody.getMsg());
                                msgDialog.cancel(1500);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed host lookup gets the app's network-error text; other errors
                        // show the throwable's own message.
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
