/*
 * Wraps the app's dialog fragments behind one object that holds a FragmentManager and shows each
 * kind of dialog under a fixed tag. Each show method first returns silently when no manager is
 * set. It then dismisses whatever is still registered under its tag, builds the dialog through
 * that dialog's Builder and shows it under the same tag, so a new dialog replaces the previous one
 * of its kind. The many showOperationDialog overloads fill in default labels, listeners, colour
 * and cancelability and end in three full versions. The login, logout, limit, tip and restart
 * prompts are presets over those versions, so they all share one tag and replace each other.
 * Wrapped confirm and cancel listeners dismiss the dialog before calling the caller's listener,
 * and the manager can be swapped or cleared at any time.
 */
package com.zaldalio.gpstoolbox.nova.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.resp.UpdateVersionInfo;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi.PoiSearchDialog;
import com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi.PoiSearchListener;
import com.zaldalio.gpstoolbox.nova.ui.dialog.update.UpdateVersionDialog;
import com.zaldalio.gpstoolbox.view.ReceiveDialog;
import com.zaldalio.gpstoolbox.view.ShareSelectDialog;
import com.lib.commui.nova.util.ClipboardUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.dialog.DownloadDialog;
import com.lib.commui.nova.widget.dialog.InfoDialogFragment;
import com.lib.commui.nova.widget.dialog.InputEditDialog;
import com.lib.commui.nova.widget.dialog.ListDialog;
import com.lib.commui.nova.widget.dialog.RadioDialogFragment;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no references to the dialogs it shows; every later dismiss or lookup finds the dialog
 * again through the current fragment manager by its tag, so a dialog is reachable only while that
 * manager still holds it.
 */
public class DialogHelper {
    private static final String TAG = "DialogHelper";
    /**
     * Host fragment manager used for every show, dismiss and lookup. It is null after the no-arg
     * constructor or clearFragmentManager, and then each show method logs an error through
     * isNullFragmentManager and does nothing.
     */
    private FragmentManager mFragmentManager;

    // 信息弹窗
    private static final String TAG_showOperationDialog = "showOperationDialog";

    // 地址（Poi）搜索弹窗
    private static final String TAG_showPoiSearchDialog = "showPoiSearchDialog";

    // 文本编辑输入弹窗
    private static final String TAG_showInputEditDialog = "showInputEditDialog";

    // 单选弹窗
    private static final String TAG_RadioDialog = "showRadioDialog";

    // 列表弹窗
    private final static String TAG_showListDialog = "showListDialog";

    // 下载弹窗
    private final static String TAG_showDownloadFile = "showDownloadDialog";

    // 分享弹窗
    private static final String TAG_showShareSelectDialog = "showShareSelectDialog";

    // 领取弹窗
    private static final String TAG_showReceiveDialog = "showReceiveDialog";

    // 应用更新弹窗
    private static final String TAG_showUpdateAppDialog = "showUpdateAppDialog";

    /**
     * Instantiates a new Dialog helper.
     *
     */
    public DialogHelper() {
        // Leaves mFragmentManager null, so no dialog appears until setFragmentManager is called;
        // the log includes the instance identity so separate helpers can be told apart in logs.
        XLog.d(TAG, " onCreate " + this);
    }

    /**
     * Instantiates a new Dialog helper.
     *
     * @param fragmentManager the fragment manager
     */
    public DialogHelper(FragmentManager fragmentManager) {
        XLog.d(TAG, " onCreate " + this);
        // Dialogs shown through this instance attach to this manager until setFragmentManager or
        // clearFragmentManager changes it.
        mFragmentManager = fragmentManager;
    }

    /**
     * 显示联系我们
     */
    public void showContactUSDialog() {
        // The bare numbers here and the labels below are added in the same order, so the position
        // the list dialog reports indexes both lists: tapping the second label copies
        // numberList.get(1), the number alone without the label prefix or the suffix.
        List<String> numberList = new ArrayList<>();
        numberList.add("100000003");
        numberList.add("100000002");
        numberList.add("100000001");

        List<String> list = new ArrayList<>();
        list.add("QQ群3：" + numberList.get(0));
        list.add("QQ群2：" + numberList.get(1) + " (已满)");
        list.add("QQ群1：" + numberList.get(2) + " (已满)");
        // The list dialog reports the tapped row's position, which the callback uses instead of
        // the label text it also receives.
        showListDialog(list, new ResultListener<String>() {
            @Override
            public void onCallback(int position, String data) {
                // Copies to the clipboard first, then confirms with a toast; nothing else in this
                // helper dismisses the list on an item tap.
                ClipboardUtils.copyText(numberList.get(position));
                ToastUtils.showToast("已复制QQ群号");
            }
        });
    }

    /**
     * 显示登出提示弹窗
     *
     * @param context           the context
     * @param onConfirmListener the confirm listener 确定按钮点击监听
     */
    public void showTipsLogoutDialog(Context context, View.OnClickListener onConfirmListener) {
        // Goes through the seven-argument overload with a null cancel listener and isCancelable
        // false, so only the logout button runs any code.
        showOperationDialog(StringUtils.getString(R.string.exit_txt),
                StringUtils.getString(R.string.logout_desc),
                StringUtils.getString(R.string.cancel),
                null,
                StringUtils.getString(R.string.logout),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 执行账号登出
                        UserManager.getInstance(Utils.getContext()).logout();
                        // By this point the account has already been logged out, and the
                        // operation-dialog wrapper has already dismissed the dialog; a null
                        // listener is allowed and skipped.
                        if (onConfirmListener != null) {
                            onConfirmListener.onClick(v);
                        }
                    }
                },
                false);
    }

    /**
     * 显示登陆提示弹窗
     *
     * @param context the context
     */
    public void showTipsLoginDialog(Context context) {
        // The cancel button has no listener and the dialog is not cancelable; the confirm button
        // opens the login page with the supplied context.
        showOperationDialog(StringUtils.getString(R.string.login),
                StringUtils.getString(R.string.login_desc),
                StringUtils.getString(R.string.cancel),
                null,
                StringUtils.getString(R.string.login),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拉起登陆模块
                        CommonActivity.startPageByWXAndCodeLogin(context);
                    }
                },
                false);
    }

    /**
     * 显示登陆提示弹窗
     *
     * @param context the context
     */
    public void showTipsLoginDialog(Context context, View.OnClickListener onCancelListener) {
        // Same prompt as the one-argument version, but cancel clicks are forwarded to the caller;
        // a null onCancelListener is checked, so passing null is allowed.
        showOperationDialog(StringUtils.getString(R.string.login),
                StringUtils.getString(R.string.login_desc),
                StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCancelListener != null) {
                            onCancelListener.onClick(v);
                        }
                    }
                },
                StringUtils.getString(R.string.login),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拉起登陆模块
                        CommonActivity.startPageByWXAndCodeLogin(context);
                    }
                },
                false);
    }

    /**
     * 显示登录失效提示弹窗
     *
     * @param context           the context
     * @param onConfirmListener the confirm listener
     */
    public void showAgainLoginDialog(Context context, View.OnClickListener onCancelListener,
                                     View.OnClickListener onConfirmListener) {
        // Session-expired prompt. The caller's cancel listener is passed through unchanged, while
        // confirm first opens the login page and then calls the caller's confirm listener if there
        // is one.
        showOperationDialog(StringUtils.getString(R.string.login_disabled),
                StringUtils.getString(R.string.login_disabled_desc),
                StringUtils.getString(R.string.cancel),
                onCancelListener,
                StringUtils.getString(R.string.login),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拉起登陆模块
                        CommonActivity.startPageByWXAndCodeLogin(context);
                        if (onConfirmListener != null) {
                            onConfirmListener.onClick(v);
                        }
                    }
                },
                false);
    }


    /**
     * 弹出后台定位系统设置权限提示框
     */
    public void showBackgroundLocationDialog(View.OnClickListener onConfirmListener) {
        // The caller's listener goes straight to the confirm button. It may be null because the
        // full overload null-checks it, and in that case the button only closes the dialog.
        showOperationDialog(StringUtils.getString(R.string.hint_txt),
                StringUtils.getString(R.string.background_location_dialog_msg),
                StringUtils.getString(R.string.cancel),
                null,
                StringUtils.getString(R.string.set_now),
                onConfirmListener,
                false);
    }

    /**
     * 显示本地数据达到上限提示弹窗
     *
     * @param context the context
     */
    public void showLocalDataLimitDialog(Context context) {
        // Preset of showDataLimitDialog that uses the message for the local-data limit.
        showDataLimitDialog(context, StringUtils.getString(R.string.local_data_limit_msg));
    }

    /**
     * 显示数据达到上限提示弹窗
     *
     * @param context the context
     */
    public void showDataLimitDialog(Context context, String message) {
        // Uses the six-argument overload, which passes a null cancel listener. The dialog is
        // cancelable, and its confirm button opens the VIP page with the given context.
        showOperationDialog(StringUtils.getString(R.string.hint_txt),
                message,
                StringUtils.getString(R.string.cancel),
                StringUtils.getString(R.string.obtain),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonActivity.startPageByVip(context);
                    }
                },
                true);
    }


    /**
     * 显示发票开票成功弹窗
     */
    public void showInvoiceSaveDialog(String message, View.OnClickListener onConfirmListener) {
        // 弹窗提示
        showOperationDialog(StringUtils.getString(R.string.apply_invoice_success),
                message,
                null,
                StringUtils.getString(R.string.share_txt),
                onConfirmListener,
                true);
    }

    //----------------仅有一个确定操作的弹窗-----start--------------------------------------

    /**
     * 显示提示类弹窗
     *
     * @param title   标题
     * @param message 内容描述
     */
    public void showTipsDialog(String title, String message) {
        // 弹窗提示
        showOperationDialog(title,
                message,
                null,
                StringUtils.getString(R.string.got_it),
                null,
                true);
    }

    /**
     * 显示提示类弹窗
     *
     * @param title             标题
     * @param message           内容描述
     * @param onConfirmListener 确定按钮点击监听
     */
    public void showTipsDialog(String title, String message, View.OnClickListener onConfirmListener) {
        // 弹窗提示
        showOperationDialog(title,
                message,
                null,
                StringUtils.getString(R.string.got_it),
                onConfirmListener,
                true);
    }
    //----------------仅有一个确定操作的弹窗-----end--------------------------------------

    /**
     * 显示Poi搜索弹窗
     * @param poiSearchListener
     */
    public void showPoiSearchDialog(PoiSearchListener poiSearchListener) {
        // Without a manager there is nowhere to attach the fragment, so the call is dropped after
        // isNullFragmentManager logs it.
        if (isNullFragmentManager()) {
            return;
        }

        // Removes a search dialog left over from an earlier call so two do not stack under the
        // same tag.
        dismiss(TAG_showPoiSearchDialog);

        // The caller's listener is handed to the dialog itself; this helper adds no dismissal
        // around it.
        PoiSearchDialog poiSearchDialog = new PoiSearchDialog
                .Builder()
                .setPoiSearchListener(poiSearchListener)
                .create();
        poiSearchDialog.show(mFragmentManager, TAG_showPoiSearchDialog);
    }

    /**
     * 显示收藏编辑备注弹窗
     *
     * @param title                   标题
     * @param initEditText            编辑框初始化文本
     * @param confirmResultListener 确定按钮点击带回编辑框文本监听
     */
    public void showEditRemarkDialog(String title, String initEditText, ResultListener<String> confirmResultListener) {
        // The three edit presets differ only in their hint, initial text and the two values passed
        // as type and length. The remark preset passes 1 and 0, the folder preset 1 and 10, and
        // the encryption preset 2 and 10 with no initial text.
        showInputEditDialog(title,
                initEditText,
                "请输入备注信息",
                1,
                0,
                confirmResultListener);
    }

    /**
     * 显示新建文件夹弹窗或者更改文件名
     *
     * @param title                   标题
     * @param initEditText            编辑框初始化文本
     * @param confirmResultListener 确定按钮点击带回编辑框文本监听
     */
    public void showEditFolderDialog(String title, String initEditText, ResultListener<String> confirmResultListener) {
        // Folder create or rename: the initial text is prefilled and the hint comes from a string
        // resource.
        showInputEditDialog(title,
                initEditText,
                StringUtils.getString(R.string.input_hint_folder),
                1,
                10,
                confirmResultListener);
    }

    /**
     * 显示文件夹设置加密弹窗
     *
     * @param title                   标题
     * @param editHintText            编辑文本框提示
     * @param confirmResultListener 带回编辑框文本监听
     */
    public void showEncryptionFolderDialog(String title, String editHintText, ResultListener<String> confirmResultListener) {
        // Passes null as the initial text, so the field starts with only the caller's hint.
        showInputEditDialog(title,
                null,
                editHintText,
                2,
                10,
                confirmResultListener);
    }

    /**
     * 显示文本编辑输入弹窗
     *
     * @param title                 标题
     * @param initEditText          编辑框初始化文本
     * @param editHintText          编辑文本框提示
     * @param editTextType          输入文本类型
     * @param confirmResultListener 带回编辑框文本监听
     */
    public void showInputEditDialog(String title, String initEditText, String editHintText, int editTextType, int editTextLength,
                                    ResultListener<String> confirmResultListener) {
        // Same guard as the other show methods: nothing is built when there is no manager.
        if (isNullFragmentManager()) {
            return;
        }

        // Only one input dialog is kept; an earlier one is dismissed before the new one is
        // created.
        dismiss(TAG_showInputEditDialog);

        InputEditDialog inputEditDialog = new InputEditDialog
                .Builder()
                .setTitle(title)
                .setEditText(initEditText)
                .setEditHintText(editHintText)
                .setEditInputType(editTextType)
                .setEditTextLength(editTextLength)
                .setConfirmText(StringUtils.getString(R.string.confirm))
                .setConfirmTextColor(R.color.dialog_btn_confirm)
                .setConfirmListener(new ResultListener<String>() {
                    @Override
                    public void onCallback(int code, String data) {
                        // The dialog is dismissed before the text is checked. Confirming with an
                        // empty field therefore closes it without calling the caller, so callers
                        // only ever receive non-empty text; TextUtils.isEmpty treats null and ""
                        // alike, while whitespace such as " " still passes.
                        dismiss(TAG_showInputEditDialog);
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // The result code comes from InputEditDialog unchanged; a null listener
                        // means the confirmed text is dropped.
                        if (confirmResultListener != null) {
                            confirmResultListener.onCallback(code, data);
                        }
                    }
                })
                .setCancelText(StringUtils.getString(R.string.cancel))
                .setCancelTextColor(R.color.dialog_btn_cancel)
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog and does not notify the caller.
                        dismiss(TAG_showInputEditDialog);
                    }
                })
                .create();
        // Unlike the operation and receive dialogs, this show call has no catch, so an
        // IllegalStateException thrown by show reaches the caller.
        inputEditDialog.show(mFragmentManager, TAG_showInputEditDialog);

    }

    /**
     * 显示应用重启弹窗
     *
     * @param title   标题
     * @param message 内容描述
     */
    public void showRestartAppDialog(String title, String message) {
        // 弹窗提示
        showOperationDialog(title,
                message,
                StringUtils.getString(R.string.cancel),
                StringUtils.getString(R.string.restart_now),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The operation-dialog wrapper has already dismissed this dialog when
                        // exit() on the application instance runs.
                        MainApplication.getInstance().exit();
                    }
                },
                true);
    }

    /**
     * 显示领取弹窗
     *
     * @param message
     */
    public void showReceiveActivation(String message) {
        // No manager means the receive prompt is dropped after the error log.
        if (isNullFragmentManager()) {
            return;
        }

        // Replaces any earlier receive prompt still registered under its tag.
        dismiss(TAG_showReceiveDialog);

        // The dialog is not cancelable and its only button just dismisses it, so tapping it is the
        // only way this helper closes the prompt; the message is left-aligned.
        DialogFragment receiveDialog = new ReceiveDialog
                .Builder()
                .setMessage(message)
                .setConfirmText(StringUtils.getString(R.string.receive))
                .setConfirmTextColor(R.color.text_orange_b)
                .setConfirmBtnBgRes(R.drawable.bg_btn_receive)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss(TAG_showReceiveDialog);
                    }
                })
                .setIsCancelable(false)
                .setMessageTextGravity(Gravity.LEFT)
                .create();
        // DialogFragment.show can throw IllegalStateException once the host has saved its state.
        // It is caught and printed, so the prompt is skipped instead of crashing the caller.
        try {
            receiveDialog.show(mFragmentManager, TAG_showReceiveDialog);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    //----------------带左右操作弹窗-----start--------------------------------------
    public void showOperationDialog(String title,
                                    String message,
                                    View.OnClickListener onConfirmListener) {
        // Shortest form: default cancel and confirm labels, no cancel listener, cancelable. The
        // call goes on to the six-, seven- and eight-argument overloads in turn.
        showOperationDialog(title, message, StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.confirm), onConfirmListener, true);
    }

    /**
     * Like the three-argument form, but it keeps a cancel listener, which is passed on to the
     * seven-argument overload.
     */
    public void showOperationDialog(String title, String message,
                                    View.OnClickListener onCancelListener,
                                    View.OnClickListener onConfirmListener) {
        // Default labels and isCancelable true. Both listeners are wrapped and null-checked
        // further down, so either may be null.
        showOperationDialog(title, message, StringUtils.getString(R.string.cancel), onCancelListener, StringUtils.getString(R.string.confirm), onConfirmListener, true);
    }


    /**
     * 显示信息操作提示弹窗
     *
     * @param title             标题
     * @param message           内容描述
     * @param onConfirmListener 确定按钮点击监听
     */
    public void showOperationDialog(String title, String message, String cancelText,
                                    String confirmText,
                                    View.OnClickListener onConfirmListener,
                                    boolean isCancelable) {
        // Inserts a null cancel listener, so the cancel button of dialogs built this way only
        // dismisses.
        showOperationDialog(title, message, cancelText, null, confirmText, onConfirmListener, isCancelable);
    }

    /**
     * 显示信息操作提示弹窗
     *
     * @param title             标题
     * @param message           内容描述
     * @param onConfirmListener 确定按钮点击监听
     */
    public void showOperationDialog(String title, String message, String cancelText,
                                    View.OnClickListener onCancelListener,
                                    String confirmText,
                                    View.OnClickListener onConfirmListener, boolean isCancelable) {
        // Fixes the confirm text colour to dialog_btn_confirm before delegating to the full
        // overload.
        showOperationDialog(title, message, cancelText, onCancelListener, confirmText, onConfirmListener, R.color.dialog_btn_confirm, isCancelable);
    }


    /**
     * 显示信息操作提示弹窗
     *
     * @param title             标题
     * @param message           内容描述
     * @param onConfirmListener 确定按钮点击监听
     */
    public void showOperationDialog(String title, String message, String cancelText,
                                    String confirmText, View.OnClickListener onConfirmListener,
                                    boolean isCancelable, int textGravity) {
        // This overload builds its own dialog rather than delegating, and it is the only one that
        // sets the message gravity.
        if (isNullFragmentManager()) {
            return;
        }

        // Every operation-dialog overload uses the same tag, so a new prompt replaces whichever
        // one is currently shown.
        dismiss(TAG_showOperationDialog);

        DialogFragment infoDialogFragment = new InfoDialogFragment
                .Builder()
                .setTitle(title)
                .setMessage(message)
                .setConfirmText(confirmText)
                .setConfirmTextColor(R.color.dialog_btn_confirm)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing before calling the caller means that a listener which opens
                        // another operation dialog is not followed by a dismiss aimed at the
                        // shared tag.
                        dismiss(TAG_showOperationDialog);
                        if (onConfirmListener != null) {
                            onConfirmListener.onClick(v);
                        }
                    }
                })
                .setCancelText(cancelText)
                .setCancelTextColor(R.color.dialog_btn_cancel)
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this overload cancel has no caller listener; it only dismisses.
                        dismiss(TAG_showOperationDialog);
                    }
                })
                .setShowCloseIcon(false)
                .setIsCancelable(isCancelable)
                .setMessageTextGravity(textGravity)
                .create();
        // Same IllegalStateException handling as the receive dialog: if the host state is already
        // saved, the prompt is silently skipped.
        try {
            infoDialogFragment.show(mFragmentManager, TAG_showOperationDialog);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示信息操作提示弹窗
     *
     * @param title             标题
     * @param message           内容描述
     * @param onConfirmListener 确定按钮点击监听
     */
    public void showOperationDialog(String title, String message, String cancelText,
                                    View.OnClickListener onCancelListener,
                                    String confirmText,
                                    View.OnClickListener onConfirmListener, int confirmTxtColor, boolean isCancelable) {
        // Full version with both listeners and a caller-chosen confirm colour; most presets above
        // end here.
        if (isNullFragmentManager()) {
            return;
        }

        // Clears any operation dialog still under the shared tag before building the new one.
        dismiss(TAG_showOperationDialog);

        DialogFragment infoDialogFragment = new InfoDialogFragment
                .Builder()
                .setTitle(title)
                .setMessage(message)
                .setConfirmText(confirmText)
                .setConfirmTextColor(confirmTxtColor)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first, then calling the caller, gives the same ordering as
                        // the other overloads, so a listener may safely open the next operation
                        // dialog.
                        dismiss(TAG_showOperationDialog);
                        if (onConfirmListener != null) {
                            onConfirmListener.onClick(v);
                        }
                    }
                })
                .setCancelText(cancelText)
                .setCancelTextColor(R.color.dialog_btn_cancel)
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's cancel listener is optional and runs only after the dialog
                        // has been dismissed.
                        dismiss(TAG_showOperationDialog);
                        if (onCancelListener != null) {
                            onCancelListener.onClick(v);
                        }
                    }
                })
                .setShowCloseIcon(false)
                .setIsCancelable(isCancelable)
                .create();
        // A failed show leaves no dialog and no callback; the exception is only printed.
        try {
            infoDialogFragment.show(mFragmentManager, TAG_showOperationDialog);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示信息操作提示弹窗
     *
     * @param title             标题
     * @param message           内容描述
     * @param onConfirmListener 确定按钮点击监听
     */
    public void showOperationDialog(String title, String message, String cancelText,
                                    View.OnClickListener onCancelListener,
                                    String confirmText,
                                    View.OnClickListener onConfirmListener, int cancelIcon,int  confirmIcon, boolean isCancelable) {
        // Variant that also sets icon resources on both buttons. Both button labels use the
        // dialog_btn_confirm colour, and the dialog shares the operation tag with the other
        // overloads.
        if (isNullFragmentManager()) {
            return;
        }

        // Dismisses an earlier operation dialog under the same tag, as the other overloads do.
        dismiss(TAG_showOperationDialog);

        DialogFragment infoDialogFragment = new InfoDialogFragment
                .Builder()
                .setTitle(title)
                .setMessage(message)
                .setConfirmText(confirmText)
                .setConfirmBtnIconRes(confirmIcon)
                .setConfirmTextColor(R.color.dialog_btn_confirm)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same dismiss-then-notify order as the other operation-dialog wrappers.
                        dismiss(TAG_showOperationDialog);
                        if (onConfirmListener != null) {
                            onConfirmListener.onClick(v);
                        }
                    }
                })
                .setCancelText(cancelText)
                .setCancelBtnIconRes(cancelIcon)
                .setCancelTextColor(R.color.dialog_btn_confirm)
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel also dismisses first, then forwards the click if a listener was
                        // given.
                        dismiss(TAG_showOperationDialog);
                        if (onCancelListener != null) {
                            onCancelListener.onClick(v);
                        }
                    }
                })
                .setShowCloseIcon(false)
                .setIsCancelable(isCancelable)
                .create();
        // Caught like the other operation dialogs, so showing after the host state is saved only
        // prints the exception.
        try {
            infoDialogFragment.show(mFragmentManager, TAG_showOperationDialog);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    //----------------带左右操作弹窗-----end--------------------------------------

    /**
     * 显示单选弹窗
     *
     * @param title                  标题
     * @param itemArray              条目列表
     * @param itemValueArray
     * @param defaultValue           条目默认选中值
     * @param selectResultListener 选择结果回调监听
     */
    public void showSelectDialog(String title, String[] itemArray, String[] itemValueArray,
                                 String defaultValue, ResultListener<String> selectResultListener) {
        // Cancelable single-choice dialog whose one button is labelled confirm. The caller's
        // listener is registered through setConfirmListener, and this helper adds no dismiss
        // around it.
        if (isNullFragmentManager()) {
            return;
        }

        // Shares TAG_RadioDialog with showRadioDialog, so either method replaces a dialog opened
        // by the other.
        dismiss(TAG_RadioDialog);

        RadioDialogFragment radioDialog = new RadioDialogFragment
                .Builder()
                .setTitle(title)
                .setCancelText(StringUtils.getString(R.string.confirm))
                .setCancelTextColor(R.color.dialog_btn_confirm)
                .setIsCancelable(true)
                .setItemArray(itemArray)
                .setItemValueArray(itemValueArray)
                .setDefaultValue(defaultValue)
                .setConfirmListener(selectResultListener)
                .create();
        // Shown without a catch, so an IllegalStateException from show propagates to the caller.
        radioDialog.show(mFragmentManager, TAG_RadioDialog);
    }

    /**
     * 显示单选弹窗
     *
     * @param title                  标题
     * @param itemArray              条目列表
     * @param EnglishList
     * @param defaultValue           条目默认选中值
     * @param selectResultListener 选择结果回调监听
     */
    public void showRadioDialog(String title, String[] itemArray, String[] EnglishList,
                                String defaultValue, ResultListener<String> selectResultListener) {
        // Unlike showSelectDialog, this dialog is not cancelable, its button is labelled cancel,
        // and the result goes through setSelectedListener. The second array is passed as the item
        // values.
        if (isNullFragmentManager()) {
            return;
        }

        // Same shared radio tag as showSelectDialog, so only the latest single-choice dialog
        // remains.
        dismiss(TAG_RadioDialog);

        RadioDialogFragment radioDialog = new RadioDialogFragment
                .Builder()
                .setTitle(title)
                .setCancelText(StringUtils.getString(R.string.cancel))
                .setCancelTextColor(R.color.dialog_btn_cancel)
                .setIsCancelable(false)
                .setItemArray(itemArray)
                .setItemValueArray(EnglishList)
                .setDefaultValue(defaultValue)
                .setSelectedListener(selectResultListener)
                .create();
        radioDialog.show(mFragmentManager, TAG_RadioDialog);
    }

    //----------------------------列表弹窗----start----------------------------------
    public void showListDialog(List<String> list, ResultListener<String> resultListener) {
        // Used by showContactUSDialog too, so that dialog also does nothing when no manager is
        // set.
        if (isNullFragmentManager()) {
            return;
        }

        // Dismisses any earlier list dialog so only the newest list remains.
        dismiss(TAG_showListDialog);
        ListDialog listDialog = new ListDialog
                .Builder()
                .setListData(list)
                .setItemClickListener(resultListener)
                .setBottomButton(StringUtils.getString(R.string.cancel))
                .setBottomButtonClickListener(new View.OnClickListener() {
                    // The bottom button only dismisses; item taps go straight to the caller's
                    // listener.
                    @Override
                    public void onClick(View v) {
                        dismiss(TAG_showListDialog);
                    }
                })
                .create();
        // No catch around show, so showing after the host state is saved throws to the caller.
        listDialog.show(mFragmentManager, TAG_showListDialog);
    }
    //----------------------------列表弹窗----end----------------------------------

    //----------------------------下载弹窗----start----------------------------------
    public void showDownloadDialog(boolean isCancelable, String downloadUrl, String savePath, String title, String desc, ResultListener<Boolean> result) {
        // The URL, save path and texts are passed unchanged to DownloadDialog, which reports its
        // outcome to result as a Boolean; isCancelable is passed to the dialog's setCancelable.
        if (isNullFragmentManager()) {
            return;
        }

        // Dismisses an earlier download dialog under the same tag before a new one is built.
        dismiss(TAG_showDownloadFile);

        DownloadDialog downloadDialog = new DownloadDialog
                .Builder()
                .setCancelable(isCancelable)
                .setSavePath(savePath)
                .setDownloadTitle(title)
                .setDownloadDesc(desc)
                .setDownloadUrl(downloadUrl)
                .setStatusListener(result)
                .create();
        downloadDialog.show(mFragmentManager, TAG_showDownloadFile);
    }
    //----------------------------下载弹窗----end----------------------------------

    //----------------------------分享弹窗----start----------------------------------
    public void showShareSelectDialog(ResultListener<Boolean> selectListener) {
        // The share choice is reported through the caller's Boolean listener; this helper only
        // handles tag replacement.
        if (isNullFragmentManager()) {
            return;
        }

        dismiss(TAG_showShareSelectDialog);

        ShareSelectDialog shareSelectDialog = new ShareSelectDialog
                .Builder()
                .setSelectedListener(selectListener)
                .create();

        shareSelectDialog.show(mFragmentManager, TAG_showShareSelectDialog);
    }
    //----------------------------分享弹窗----end----------------------------------

    //----------------------------应用更新弹窗----start----------------------------------
    public void showUpdateAppDialog(UpdateVersionInfo updateVersionInfo) {
        // The version info object is handed to UpdateVersionDialog as is; what the dialog shows
        // and does with it is decided there.
        if (isNullFragmentManager()) {
            return;
        }

        dismiss(TAG_showUpdateAppDialog);

        UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog
                .Builder()
                .setVerInfo(updateVersionInfo)
                .create();

        updateVersionDialog.show(mFragmentManager, TAG_showUpdateAppDialog);
    }
    //----------------------------应用更新弹窗----end----------------------------------

    public void setFragmentManager(FragmentManager fragmentManager) {
        // After a swap, a dialog shown under the old manager is no longer reached by dismiss,
        // because every lookup searches only the current manager.
        XLog.d(TAG, "setFragmentManager " + fragmentManager);
        mFragmentManager = fragmentManager;
    }

    public void clearFragmentManager() {
        XLog.d(TAG, "clearFragmentManager " + mFragmentManager);
        // From here on, every show method is a no-op and the private tag lookups return their
        // empty results until a manager is set again.
        mFragmentManager = null;
    }

    public boolean isNullFragmentManager() {
        // Logs at error level only when the manager is missing; a skipped show method logs once,
        // because it returns before reaching dismiss.
        boolean isNullFragmentManager = mFragmentManager == null;
        if (isNullFragmentManager) {
            XLog.e(TAG, "isNullFragmentManager " + isNullFragmentManager);
        }
        return isNullFragmentManager;
    }

    private void dismiss(String tag) {
        if (isNullFragmentManager()) {
            return;
        }

        // The lookup expects the fragment under each tag to be a DialogFragment; this holds
        // because this helper only ever shows DialogFragments under these tags.
        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(tag);
        if (dialogFragment != null) {
            try {
                // dismiss can throw IllegalStateException when the host state is saved. Catching
                // it lets the show method that called dismiss carry on and attempt its own show.
                dialogFragment.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isShow(String tag) {
        if (isNullFragmentManager()) {
            return false;
        }

        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(tag);
        if (dialogFragment != null) {
            // isHidden reflects a FragmentTransaction hide, not whether the window was closed, so
            // any registered fragment that has not been hidden counts as showing.
            return !dialogFragment.isHidden();
        }
        return false;
    }

    /**
     * Returns the fragment under the tag, or null both when no manager is set and when nothing is
     * registered under the tag.
     */
    private DialogFragment getDialog(String tag) {
        if (isNullFragmentManager()) {
            return null;
        }

        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(tag);
        if (dialogFragment != null) {
            return dialogFragment;
        }
        return null;
    }

    /**
     * True only when the current manager holds a fragment with this tag, regardless of whether
     * that fragment is hidden.
     */
    private boolean isAdded(String tag) {
        if (isNullFragmentManager()) {
            return false;
        }

        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(tag);
        if (dialogFragment != null) {
            return true;
        }
        return false;
    }
}
