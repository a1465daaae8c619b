/*
 * Runs the member-account screen for the team that TeamManager reports as current, with every
 * server call on the io scheduler and every result handled on the main thread through one shared
 * progress dialog. onCreate reads the team id once and calls loadData, which fills accountEntities
 * and userCount from the server; export needs that list, and the create calls add to that count
 * locally. The team transfer runs as a chain: MemberSetActivity is opened to pick a member,
 * onActivityResult passes the chosen id to doGetCode, an SMS code is requested, the code typed
 * into an input dialog goes to transferTeam, and on success updateTeamStatus rewrites the local
 * team grades and hides the transfer row.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.ExportExcelUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.CreateAccountReq;
import com.zaldalio.gpstoolbox.team.beans.CreeateAccountNameReq;
import com.zaldalio.gpstoolbox.team.beans.ExportEntity;
import com.zaldalio.gpstoolbox.team.beans.GetBindingCodeReq;
import com.zaldalio.gpstoolbox.team.beans.MemberAccountBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.team.beans.TransferTeamReq;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;

public class AccountManageActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_export)
    RelativeLayout rlExport;
    @BindView(R.id.rl_create)
    RelativeLayout rlCreate;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.ll_transfer)
    RelativeLayout llTransfer;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Read once in onCreate. Every request body and every "teamid" extra passed to other screens
     * uses this copy, so it does not change while the screen is open.
     */
    private int teamid;
    private ProgressMsgDialog msgDialog;
    /**
     * Stays null until loadData gets a 200 response, so the export row does nothing until then.
     */
    private List<MemberAccountBody.AccountEntity> accountEntities;
    /**
     * Starts as the count the server reports, then grows locally after each successful create
     * without a reload. For example, 5 loaded plus one named account shows 6.
     */
    private int userCount;

    /**
     * Lets onActivityResult tell the member-selection result for a transfer apart from any other
     * result.
     */
    private final int REQUEST_CODE_TRANSFER = 10021;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_account_manage);
        // Binding has to follow setContentView so the @BindView fields resolve and the @OnClick
        // handler attaches; before this line the view fields are null.
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        teamid = TeamManager.getInstance(getContext()).getCurTeamId();
        msgDialog = new ProgressMsgDialog(this);
        tvTitle.setText(R.string.member_set);
        // The transfer row shows only for grade 1. That is the grade updateTeamStatus rewrites to
        // 2 after a transfer succeeds, and it hides the row again then.
        int grade = TeamManager.getInstance(getContext()).getCurTeam().getGrade();
        if (grade == 1) {
            llTransfer.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    /**
     * Shows the requesting dialog, then posts the team, token and user id. A 200 response stores
     * the member list and count and shows the count; any other outcome shows a failure that closes
     * after 1500 ms.
     */
    private void loadData() {
        msgDialog.show(getString(R.string.dialog_requesting));
        TeamIdReq req = new TeamIdReq();
        req.setGroup_id(teamid);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        HttpServiceManager.getInstance().getGpsToolServer().getMemberAccount(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<MemberAccountBody>>() {
            @Override
            public void accept(BaseRespBody<MemberAccountBody> response) throws Exception {
                // A null body is treated like a failed request, so the dialog does not stay open
                // forever.
                if (response == null) {
                    msgDialog.fail(getResources().getString(R.string.dialog_request_err));
                    msgDialog.cancel(1500);
                    return;
                }
                int code = response.getCode();
                if (code == 200) {
                    msgDialog.cancel();
                    // The list and the count are both taken from the response data. The count is
                    // the server's own field and is not derived from the list size.
                    accountEntities = response.getData().getUser_list();
                    userCount = response.getData().getUser_count();
                    // The create_complete format string gets the count as its single argument, and
                    // the same formatting is repeated after each create.
                    String title = String.format(getString(R.string.create_complete), response.getData().getUser_count());
                    tvCount.setText(title);
                } else {
                    msgDialog.fail(response.getMsg());
                    msgDialog.cancel(1500);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An unknown host is shown as the localized network error. Any other throwable
                // shows its raw message.
                if (throwable instanceof UnknownHostException) {
                    msgDialog.fail(getResources().getString(R.string.dialog_net_err));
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

    /**
     * The member and manager rows have no bound fields but still go through this handler. Each
     * navigation passes teamid under the "teamid" key.
     */
    @OnClick({R.id.btn_back, R.id.ll_member, R.id.ll_manager, R.id.rl_edit, R.id.rl_create, R.id.rl_export, R.id.ll_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_member:
                Intent intent = new Intent();
                intent.putExtra("teamid", teamid);
                intent.setClass(getActivity(), MemberSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_manager:
                Intent intent2 = new Intent();
                intent2.putExtra("teamid", teamid);
                intent2.setClass(getActivity(), ManagerSetActivity.class);
                startActivity(intent2);
                break;
            // Reuses the member screen as a picker by setting the flag, and waits for a result
            // instead of just opening it.
            case R.id.ll_transfer:
                Intent intent1 = new Intent();
                intent1.putExtra("teamid", teamid);
                intent1.setClass(getActivity(), MemberSetActivity.class);
                //开启选择
                intent1.putExtra("IS_TRANSFER_SELECT_MEMBER", true);
                startActivityForResult(intent1, REQUEST_CODE_TRANSFER);
                break;
            case R.id.rl_create:
                showCreateDialog();
                break;
            case R.id.rl_edit:
                Intent intent3 = new Intent(this, EditAccountActivity.class);
                intent3.putExtra("teamid", teamid);
                startActivity(intent3);
                break;
            case R.id.rl_export:
                // Export runs only when loadData has produced a non-empty list. Otherwise the
                // click has no effect and shows no message.
                if (accountEntities != null && accountEntities.size() > 0) {
                    exportAccount(accountEntities);
                }
                break;
        }
    }

    /**
     * Builds a custom dialog for one name and an optional phone. Both buttons are wired by hand
     * because the layout supplies its own buttons instead of the builder's.
     */
    private void showCreateDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_create_account, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // The window background is made transparent so only the inflated layout's own background
        // is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        EditText edtName = (EditText) dialogView.findViewById(R.id.edt_name);
        EditText edtPhone = (EditText) dialogView.findViewById(R.id.edt_phone);
        edtName.requestFocus();
        Button btn_cancel = (Button) dialogView.findViewById(R.id.negativeButton);
        Button btn_find = (Button) dialogView.findViewById(R.id.positiveButton);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtName.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                // Only the name is required. An empty phone is still sent as the entity's
                // user_name.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), R.string.name_not_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The input dialog is dismissed before the request starts so that the progress
                // dialog is not hidden behind it.
                dialog.dismiss();
                createAccountName(name, phone);
            }
        });
    }

    /**
     * Sends one named account as a single-entry user list. On 200 it bumps userCount by one and
     * redraws the count text without refetching the member list, so accountEntities does not
     * include the new account.
     */
    private void createAccountName(String name, String phone) {
        msgDialog.show(getString(R.string.dialog_requesting));

        CreeateAccountNameReq req = new CreeateAccountNameReq();
        req.setGroup_id(teamid);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        CreeateAccountNameReq.Entity entity = new CreeateAccountNameReq.Entity();
        entity.setNick_name(name);
        entity.setUser_name(phone);
        // Arrays.asList gives a fixed-size list holding just the one entity.
        req.setUser_list(Arrays.asList(entity));
        HttpServiceManager.getInstance().getGpsToolServer().createAccountByName(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<Object>>() {
            @Override
            public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                if (objectBaseRespBody == null) {
                    msgDialog.fail(getResources().getString(R.string.dialog_request_err));
                    msgDialog.cancel(1500);
                    return;
                }
                int code = objectBaseRespBody.getCode();
                if (code == 200) {
                    msgDialog.cancel();
                    userCount = userCount + 1;
                    String title = String.format(getString(R.string.create_complete), userCount);
                    tvCount.setText(title);
                } else {
                    msgDialog.fail(objectBaseRespBody.getMsg());
                    msgDialog.cancel(1500);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UnknownHostException) {
                    msgDialog.fail(getResources().getString(R.string.dialog_net_err));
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

    /**
     * Parses a requested number of accounts. Non-numeric text leaves accountNum at 0, which hits
     * the same toast as zero or a negative number: "abc" shows the toast, while "3" sends
     * user_number 3.
     */
    private void createAccount(String num) {
        if (TextUtils.isEmpty(num)) {
            return;
        }
        int accountNum = 0;
        try {
            accountNum = Integer.parseInt(num);
        } catch (NumberFormatException e) {
        }
        if (accountNum < 1) {
            Toast.makeText(AccountManageActivity.this, R.string.toast_create_num, Toast.LENGTH_SHORT).show();
            return;
        }

        msgDialog.show(getString(R.string.dialog_requesting));


        CreateAccountReq req = new CreateAccountReq();
        req.setGroup_id(teamid);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setUser_number(accountNum);
        // An effectively final copy is needed because the anonymous consumer below captures it.
        int finalAccountNum = accountNum;
        HttpServiceManager.getInstance().getGpsToolServer().createAccount(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<Object>>() {
            @Override
            public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                if (objectBaseRespBody == null) {
                    msgDialog.fail(getResources().getString(R.string.dialog_request_err));
                    msgDialog.cancel(1500);
                    return;
                }
                int code = objectBaseRespBody.getCode();
                if (code == 200) {
                    msgDialog.cancel();
                    // Adds the requested number rather than one. For example, a count of 5 with a
                    // request for 3 shows 8.
                    userCount = userCount + finalAccountNum;
                    String title = String.format(getString(R.string.create_complete), userCount);
                    tvCount.setText(title);
                } else {
                    msgDialog.fail(objectBaseRespBody.getMsg());
                    msgDialog.cancel(1500);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UnknownHostException) {
                    msgDialog.fail(getResources().getString(R.string.dialog_net_err));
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

    /**
     * Row model for the spreadsheet export, holding three strings. getA/setA work on userId,
     * getB/setB on userName and getC/setC on nickName. The header row uses the same type, so
     * headings and data share a column order.
     */
    private class AccountCell {
        private String userId;
        private String userName;
        private String nickName;

        public AccountCell(String userId, String userName, String nickName) {
            this.userId = userId;
            this.userName = userName;
            this.nickName = nickName;
        }

        public String getC() {
            return nickName;
        }

        public void setC(String c) {
            this.nickName = c;
        }

        public String getA() {
            return userId;
        }

        public void setA(String a) {
            this.userId = a;
        }

        public String getB() {
            return userName;
        }

        public void setB(String b) {
            this.userName = b;
        }
    }

    /**
     * Copies the loaded entities into AccountCell rows, then builds and writes the workbook on the
     * io thread. Success opens the helper's success dialog with the file path; any failure shows a
     * failure message.
     */
    private void exportAccount(List<MemberAccountBody.AccountEntity> list) {
        if (list != null && list.size() > 0) {
            msgDialog.show("正在导出...");
            List<AccountCell> cells = new ArrayList<>();
            for (MemberAccountBody.AccountEntity entity : list) {
                AccountCell cell = new AccountCell(String.valueOf(entity.getUser_id()), entity.getUser_name(), entity.getNick_name());
                cells.add(cell);
            }
            // The file goes under GPSToolBox/export on external storage, and its name contains the
            // team id, so each team has its own file.
            String path = Environment.getExternalStorageDirectory().getPath();
            path += "/GPSToolBox/export";
            final String fullPath = path + "/团队" + teamid + "账号.xlsx";
            ExportEntity<AccountCell> entity = new ExportEntity<AccountCell>();
            entity.setDatas(cells);
            entity.setPath(fullPath);

            // init is called on the main thread before the background step, which then creates a
            // sheet, adds rows and writes the file through the same shared helper instance.
            ExportExcelUtils.getInstance().init();
            Observable.just(entity).subscribeOn(Schedulers.io()).doOnNext(new Consumer<ExportEntity<AccountCell>>() {
                @Override
                public void accept(ExportEntity<AccountCell> entity) throws Exception {
                    // The flag is cleared first and set only after the write finishes, so an
                    // exception anywhere in between leaves it false for the error handler.
                    entity.setExportSuccess(false);
                    // The header row puts the literal "ID" in the id column and localized headings
                    // in the other two, in the same order as the data cells.
                    AccountCell cell = new AccountCell("ID", AccountManageActivity.this.getString(R.string.account_excel_title), AccountManageActivity.this.getString(R.string.name_txt));
                    ExportExcelUtils.getInstance().createSheet(cell, "成员账号");
                    for (AccountCell cell1 : entity.getDatas()) {
                        ExportExcelUtils.getInstance().writeObj(cell1);
                    }
                    // Any earlier export for the same team is deleted and the file is recreated,
                    // so the new workbook replaces it instead of sitting beside it.
                    File file = new File(entity.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    ExportExcelUtils.getInstance().writeExcel(entity.getPath());
                    entity.setExportSuccess(true);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ExportEntity<AccountCell>>() {
                @Override
                public void accept(ExportEntity<AccountCell> entity) throws Exception {
                    if (!entity.isExportSuccess()) {
                        msgDialog.fail("导出失败");
                        msgDialog.cancel(1500);
                        return;
                    }
                    msgDialog.cancel();
                    ExportExcelUtils.getInstance().showExportSuccessDialog(AccountManageActivity.this, entity.getPath());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // This reads the entity object from the enclosing method, which is the same
                    // object passed through just(), so the flag shows whether the background step
                    // finished.
                    if (!entity.isExportSuccess()) {
                        msgDialog.fail("导出失败");
                        msgDialog.cancel(1500);
                    }
                }
            }, new Action() {
                @Override
                public void run() throws Exception {

                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to an OK result for the transfer request. If the "id" extra is absent, the
        // user id defaults to 0.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_TRANSFER == requestCode) {
            int userid = data.getIntExtra("id", 0);
            doGetCode(userid);
        }
    }

    /**
     * Sends the SMS code, the chosen member's id and the team id. On 200 it shows a success toast
     * and updates the local team state through updateTeamStatus.
     */
    private void transferTeam(String code, int userId) {
        Log.i("wgg", "-userId->" + userId);
        msgDialog.show(getString(R.string.dialog_requesting));
        TransferTeamReq req = new TransferTeamReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setCode(code);
        req.setTransfer_user_id(userId);
        req.setGroup_id(teamid);
        HttpServiceManager.getInstance().getGpsToolServer().transferTeam(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<Object>>() {
            @Override
            public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                if (objectBaseRespBody == null) {
                    msgDialog.fail(getResources().getString(R.string.dialog_request_err));
                    msgDialog.cancel(1500);
                    return;
                }
                int code = objectBaseRespBody.getCode();
                if (code == 200) {
                    msgDialog.cancel();
                    ToastUtils.showToast(R.string.transfer_success);
                    updateTeamStatus();
                } else {
                    msgDialog.fail(objectBaseRespBody.getMsg());
                    msgDialog.cancel(1500);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UnknownHostException) {
                    msgDialog.fail(getResources().getString(R.string.dialog_net_err));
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

    /**
     * Requests an SMS code for the logged-in user's phone number. The request carries a
     * 16-character random alphanumeric nonce, a timestamp in seconds, and an RSA signature over
     * the request's sign string with the app package name appended, using a key loaded from
     * assets.
     */
    private void doGetCode(final int userid) {
        GetBindingCodeReq req = new GetBindingCodeReq();
        req.setPhone(UserManager.getInstance(getContext()).getPhoneNumber());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUserId(String.valueOf(UserManager.getInstance(getContext()).getUserId()));
        req.setNonceStr(RandomStringUtils.randomAlphanumeric(16));
        // Milliseconds are cut to whole seconds by integer division, so 12345678 ms becomes
        // "12345".
        req.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));

        // The package name is appended after getSignStr(), so the signature covers both in that
        // order.
        String sign = RSASignUtil.sign(AuthUtils.loadFromAssets("rsa_private_key.pem",
                Utils.getResources()), req.getSignStr() + Utils.getContext().getPackageName());
        req.setSign(sign);
        msgDialog.show(getString(R.string.sending_sms_code));
        HttpServiceManager.getInstance().getGpsToolServer().getBindingCode(req.buildHttpBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<Object>>() {
            @Override
            public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                // On success an input dialog asks for the code. It is not cancelable, so only its
                // two buttons close it.
                if (baseRespBody.getCode() == 200) {
                    msgDialog.cancel();
                    ToastUtils.showToast(R.string.send_sms_code_success);
                    InputDialog inputDialog = new InputDialog(getActivity());
                    inputDialog.setTitle(StringUtils.getString(R.string.code_hint));
                    inputDialog.setCancelable(false);
                    inputDialog.setMessage("");
                    inputDialog.setOnNoListener(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inputDialog.dismiss();
                        }
                    });
                    inputDialog.setOnYesListener(StringUtils.getString(R.string.confirm), new InputDialog.OnYesClicklister() {
                        @Override
                        public void onClickYes(String text) {
                            // Empty input is ignored and the dialog stays open.
                            if (TextUtils.isEmpty(text)) {
                                return;
                            }
                            inputDialog.dismiss();
                            // The member id comes from doGetCode's final parameter and links the
                            // picker result to the transfer.
                            transferTeam(text, userid);
                        }
                    });
                    inputDialog.show();
                    inputDialog.requestFocus();
                } else {
                    msgDialog.fail(baseRespBody.getMsg());
                    msgDialog.cancel(2000);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Every throwable here shows the generic request error for 2000 ms and is not
                // split by type as the other handlers do.
                msgDialog.fail(getString(R.string.dialog_request_err));
                msgDialog.cancel(2000);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });

    }

    /**
     * Loads all local team records for the current user and moves every record with grade 1 to
     * grade 2 before saving it. If a changed record is the team this screen shows, it also becomes
     * TeamManager's current team, so cached state matches the database. Hiding the transfer row
     * last stops a second transfer from this screen.
     */
    private void updateTeamStatus() {
        List<TeamInfo> infos = TeamDatabase.getInstance(getContext()).infoDao().selectAll(UserManager.getInstance(getContext()).getUserId());
        for (TeamInfo info : infos) {
            if (info.getGrade() == 1) {
                info.setGrade(2);
                TeamDatabase.getInstance(getContext()).saveInfo(info);
                if (teamid == info.getTeamid()) {
                    TeamManager.getInstance(getContext()).setCurrentTeam(info);
                }
            }
        }
        llTransfer.setVisibility(View.GONE);
    }

}
