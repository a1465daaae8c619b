/*
 * Collects a team name, an industry chosen on IndustrySelectActivity and an optional account
 * count, then sends a create-team request and shows the outcome. Typing in the name field and
 * returning from the industry screen both call enabledBtn, so the create button is enabled only
 * when both values are present. A create click first requires a bound phone number, and otherwise
 * offers to go and bind one. create() then validates the input, builds a request from the form and
 * the stored user id and token, runs it on an IO thread and handles the reply on the main thread.
 * Success either shows a confirmation that closes the screen, when accounts were requested, or
 * reveals a completion panel whose invite link uses the returned group id.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.team.beans.CreateTeamBody;
import com.zaldalio.gpstoolbox.team.beans.CreateTeamReq;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.zaldalio.gpstoolbox.view.ListDialog;
import com.lib.commui.nova.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class CreateTeamActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.btn_create)
    TextView btnCreate;
    @BindView(R.id.cb_create)
    CheckBox cbCreate;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    @BindView(R.id.cl_complete)
    ConstraintLayout clComplete;
    @BindView(R.id.iv_close_view)
    ImageView ivCloseView;
    @BindView(R.id.tv_invite)
    TextView tvInvite;

    /**
     * Zero means no accounts are requested. The checkbox listener resets it to 0 when unchecked,
     * and create() fills it from etAccount.
     */
    private int accountNum;
    /**
     * Stays -1 until an industry is chosen. It is sent to the selector as the current choice and
     * to the server as trade_id.
     */
    private int industryId = -1;
    /**
     * Null until the selector returns. create() and enabledBtn both require it to be non-empty.
     */
    private String industry;
    /**
     * Set only from a successful reply when no accounts were requested; the tv_invite share link
     * embeds it.
     */
    private String teamId;

    private ShareHelper shareHelper;
    /**
     * Package-private so that other classes in this package can post messages to the same progress
     * dialog.
     */
    ProgressMsgDialog msgDialog;

    private DialogHelper dialogHelper;
    /**
     * When true, onResume closes the screen.
     */
    private boolean isCreate;

    private String folderPath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/export";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if it is called
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_create_team);
        // Binds after setContentView, so every @BindView id already exists in the window.
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        dialogHelper = new DialogHelper(getSupportFragmentManager());
        shareHelper = new ShareHelper(getActivity());
        accountNum = 0;
        msgDialog = new ProgressMsgDialog(this);

        // Unchecking hides the hint and clears both the typed count and accountNum, so an earlier
        // count is not sent with the request.
        cbCreate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                    accountNum = 0;
                    etAccount.setText("");
                }
            }
        });

        setStatusBarTextBlackColor(true);
        tvTitle.setText(R.string.create_team);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // enabledBtn checks the untrimmed text, so a name of only spaces enables the
                // button. create() still rejects it after trimming.
                enabledBtn();
                if (TextUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @OnClick({R.id.btn_back, R.id.btn_create, R.id.tv_industry, R.id.iv_delete, R.id.tv_invite})
    public void onViewClicked(View view) {
        // Ignores the click when UIUtils reports a double click, so the handlers below run at most
        // once per tap sequence.
        if (UIUtils.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_create:
                // The phone check comes before any form validation. Without a bound number, the
                // dialog's positive button opens the bind-phone page and nothing is sent.
                if (TextUtils.isEmpty(UserManager.getInstance(getContext()).getPhoneNumber())) {
                    String message = StringUtils.getString(R.string.create_team_phone);
                    dialogHelper.showOperationDialog(StringUtils.getString(R.string.bind_phone), message,
                            StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.bind_go), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonActivity.startPageByBindPhone(getContext());
                                }
                            }, false);
                    return;
                }
                create();
                break;
            case R.id.tv_industry:
                // Sends the current id and name so the selector can start from them. Request code
                // 101 is matched in onActivityResult.
                Intent intent = new Intent(this, IndustrySelectActivity.class);
                intent.putExtra("id", industryId);
                intent.putExtra("industry", industry);
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_delete:
                etName.setText("");
                break;
            case R.id.tv_invite:
                // Shares a link carrying the group id of the team created on this screen.
                String invite = "invite.host.example/invite.html?group_id=" + teamId;
                shareHelper.shareUrlToWeixinFriends(invite,
                        StringUtils.getString(R.string.team_share_admin),
                        StringUtils.getString(R.string.click_look));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isCreate) {
            finish();
            return;
        }
    }

    private void create() {
        // Trimmed here, so surrounding spaces are not sent as part of the team name.
        String teamName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(teamName)) {
            Toast.makeText(this, R.string.toast_team_name_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(industry)) {
            Toast.makeText(this, R.string.toast_industry_null, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only a checked box requires a count. An empty or unparseable entry leaves accountNum at
        // its previous value. Example: a first valid entry of "5" followed by "abc" still sends 5,
        // while "0" or "-2" shows the toast and stops.
        if (cbCreate.isChecked()) {
            String accountStr = etAccount.getText().toString().trim();
            if (!TextUtils.isEmpty(accountStr)) {
                try {
                    accountNum = Integer.parseInt(accountStr);
                } catch (NumberFormatException e) {
                }
            }
            if (accountNum < 1) {
                Toast.makeText(this, R.string.toast_create_num, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The dialog opens before the request, and every reply path below either cancels it or
        // shows a failure and cancels it after 1500 ms.
        msgDialog.show(getResources().getString(R.string.dialog_requesting));

        // With the box unchecked, user_number is 0 because unchecking or the initial value left
        // accountNum at 0.
        CreateTeamReq createTeamReq = new CreateTeamReq();
        int userId = UserManager.getInstance(getContext()).getUserId();
        String token = UserManager.getInstance(getContext()).getUserToken();
        createTeamReq.setToken(token);
        createTeamReq.setUser_id(userId);
        createTeamReq.setGroup_name(teamName);
        createTeamReq.setTrade_name(industry);
        createTeamReq.setTrade_id(industryId);
        createTeamReq.setUser_number(accountNum);
        // The request runs on an IO thread, and observeOn moves the callbacks to the main thread,
        // where the dialog and the views are updated.
        HttpServiceManager.getInstance().getGpsToolServer()
                .createTeam(createTeamReq.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<CreateTeamBody>>() {
                    @Override
                    public void accept(BaseRespBody<CreateTeamBody> body) throws Exception {
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<CreateTeamBody>>() {
                    @Override
                    public void accept(BaseRespBody<CreateTeamBody> body) throws Exception {
                        // A null body is treated as a failed request: a generic error shows, then
                        // the dialog closes after 1500 ms.
                        if (body == null) {
                            msgDialog.fail(getResources().getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500L);
                            return;
                        }
                        // Only code 200 counts as success. Any other code shows the server's
                        // message.
                        if (body.getCode() == 200) {
                            msgDialog.cancel();
                            // Reports success to the caller even when the user later leaves
                            // through the completion panel or the back button.
                            setResult(RESULT_OK);
                            // A count of 1 or more shows a confirmation that closes the screen. A
                            // count of 0 keeps the screen open, shows the completion panel and
                            // stores the group id for the invite button.
                            if (accountNum > 0) {
                                final CustomDialog dialog = new CustomDialog(getContext()).setMessage(getString(R.string.create_account_success));
                                dialog.setOnYesListener(getString(R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                                dialog.show();
                            } else {
                                clComplete.setVisibility(View.VISIBLE);
                                ivCloseView.setImageResource(R.drawable.icon_close_t);
                                tvTitle.setText("");
                                teamId=body.getData().getGroup_id();
                            }
                        } else {
                            msgDialog.fail(body.getMsg());
                            msgDialog.cancel(1500L);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed host lookup gets the localized network-error text; any other
                        // error shows the exception's own message.
                        if (e instanceof UnknownHostException)
                            msgDialog.fail(getResources().getString(R.string.dialog_net_err));
                        else
                            msgDialog.fail(e.getMessage());

                        msgDialog.cancel(1500L);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled selection changes nothing, so the previous industry and id are kept.
        if (resultCode != RESULT_OK)
            return;
        if (101 == requestCode) {
            industry = intent.getStringExtra("industry");
            // Falls back to 0, not -1, if the selector returns no id.
            industryId = intent.getIntExtra("id", 0);
            tvIndustry.setText(industry);
            enabledBtn();
        }
    }


    /**
     * Holds three strings that are set together in the constructor, each with its own getter and
     * setter.
     */
    private class AccountCell {
        private String a;
        private String b;
        private String c;

        public AccountCell(String a, String b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }
    }

    /**
     * An empty id closes the screen at once. Otherwise a dialog offers to share the id: confirming
     * opens the system share chooser, and declining closes the screen.
     */
    private void shareTeamId(final String teamId) {
        if (TextUtils.isEmpty(teamId)) {
            finish();
            return;
        }
        ListDialog dialog = new ListDialog.Builder()
                .setMessage(getString(R.string.share_team_id))
                .setConfirmText(getString(R.string.share_yaoqing))
                .setCancelText(getString(R.string.cancel_txt))
                .setConfirmTextColor(R.color.text_blue)
                .create();

        dialog.setDialogClickListener(new ListDialog.OnDialogClick() {
            @Override
            public void clickItem(int position) {

            }

            @Override
            public void status(boolean isYes) {
                if (isYes) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    // The plain-text message embeds the team id so that the recipient can search
                    // for the team.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "我创建了新团队，赶紧打开工具箱最新版‘我的团队’搜索团队号“" + teamId + "”加入吧！");
                    sharingIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sharingIntent, "将团队分享到"));
                } else {
                    finish();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "shareTeam");
    }


    /**
     * Enabled only when the name text and the selected industry are both non-empty. Example: name
     * "A" with no industry leaves the button disabled.
     */
    private void enabledBtn() {
        if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(industry)) {
            btnCreate.setEnabled(true);
        } else {
            btnCreate.setEnabled(false);
        }
    }

}
