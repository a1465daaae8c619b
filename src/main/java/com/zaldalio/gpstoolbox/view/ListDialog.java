/*
 * Shows a centered dialog fragment with an optional title, either a single message or a tappable
 * list of strings, and up to two buttons. The constructors and the Builder only fill fields, and
 * initView later reads them to choose which views are shown, set button texts and colors, and wire
 * the list and buttons. Every click goes to the OnDialogClick listener, if one is set, and then
 * dismisses the dialog. The Builder path never supplies a list, while the list-based newInstance
 * passes no message, so the list view is shown.
 */
package com.zaldalio.gpstoolbox.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;

import java.util.ArrayList;

public class ListDialog extends BaseDialogFragment {

    /**
     * Strings shown in the ListView; when this is null or empty the list gets no adapter.
     */
    private ArrayList<String> arr;
    private OnDialogClick dialogClick;
    private boolean showCancel;
    private boolean showConfirm;
    /**
     * These are color resource ids, not ARGB values, because initView resolves them through
     * ContextCompat.getColor; both default to the same gray resource.
     */
    private int cancelTextColor = R.color.text_gray_888;
    private int confirmTextColor = R.color.text_gray_888;
    private String titleStr;
    private String cancelText;
    private String confirmText;

    public static ListDialog newInstance(String tittle,
                                         ArrayList<String> list,
                                         boolean showConfirm,
                                         boolean showCancel) {
        return new ListDialog(tittle, list, null, showConfirm, showCancel);
    }

    public static ListDialog newInstance(String tittle, String msg, boolean showConfirm, boolean showCancel) {
        return new ListDialog(tittle, null, msg, showConfirm, showCancel);
    }

    public ListDialog() {
    }

    /**
     * Used by Builder.create. A button is shown only when its text is non-empty: for example,
     * cancelText null and confirmText "OK" give showCancel false and showConfirm true, so only the
     * confirm button appears. No list is set here.
     */
    public ListDialog(String tittle,
                      String message,
                      String cancelText,
                      String confirmText,
                      int cancelTextColor,
                      int confirmTextColor) {
        this.titleStr = tittle;
        this.arr = null;
        this.msgStr = message;
        this.showCancel = !TextUtils.isEmpty(cancelText);
        this.showConfirm = !TextUtils.isEmpty(confirmText);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.cancelTextColor = cancelTextColor;
        this.confirmTextColor = confirmTextColor;
    }

    private String msgStr;

    /**
     * Used by both newInstance methods. The button texts stay null, so the buttons keep the text
     * the layout gives them, and the colors keep their gray defaults.
     */
    public ListDialog(String tittle, ArrayList<String> arr, String msgStr, boolean showConfirm, boolean showCancel) {
        this.titleStr = tittle;
        this.arr = arr;
        this.msgStr = msgStr;
        this.showCancel = showCancel;
        this.showConfirm = showConfirm;
    }

    @Override
    public void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ListView lvMsg = view.findViewById(R.id.lv_msg);
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button confirm = view.findViewById(R.id.btn_confirm);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        LinearLayout llBottom = view.findViewById(R.id.ll_bottom);
        View vLine = view.findViewById(R.id.vLine);

        // With both buttons off, the whole bottom bar is hidden; with one off, the divider is
        // hidden along with that button so no stray line sits beside the remaining one.
        if (!showCancel && !showConfirm) {
            llBottom.setVisibility(View.GONE);
        } else if (!showCancel) {
            vLine.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        } else if (!showConfirm) {
            vLine.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // A non-empty message wins over the list: the list view is hidden even if arr has items.
        // Otherwise the list view is shown, even when it gets no adapter below.
        if (!TextUtils.isEmpty(msgStr)) {
            tvMsg.setText(msgStr);
            tvMsg.setVisibility(View.VISIBLE);
            lvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }

        /**设置按钮的文字颜色*/
        cancel.setTextColor(ContextCompat.getColor(getContext(), cancelTextColor));
        confirm.setTextColor(ContextCompat.getColor(getContext(), confirmTextColor));

        if (arr != null && arr.size() > 0) {
            // simple_list_item_1 draws each string as a single line of text.
            lvMsg.setAdapter(new ArrayAdapter(getLifecycleActivity(), android.R.layout.simple_list_item_1, arr));
            lvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position is the index into arr; the dialog closes after every item tap,
                    // whether or not a listener is set.
                    if (dialogClick != null)
                        dialogClick.clickItem(position);
                    ListDialog.this.dismiss();
                }
            });
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports false and confirm reports true through the same status callback,
                // so the listener can tell them apart only by this flag.
                if (dialogClick != null)
                    dialogClick.status(false);
                ListDialog.this.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClick != null)
                    dialogClick.status(true);
                ListDialog.this.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Can be called before or after the view is built, since the click handlers read the field
     * when the click happens.
     */
    public void setDialogClickListener(OnDialogClick click) {
        this.dialogClick = click;
    }

    @Override
    public int getDialogAnimation() {
        return R.style.basicLibCenterDialogAnimation;
    }

    @Override
    public int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_list_layout;
    }

    /**
     * clickItem receives a list index; status receives true for confirm and false for cancel.
     */
    public interface OnDialogClick {
        void clickItem(int position);

        void status(boolean status);
    }

    /**
     * Collects settings for a message dialog; create passes them to the six-argument constructor,
     * so a button appears only if its text was set.
     */
    public static class Builder {
        private String titleStr;
        private String msg;
        private int cancelTextColor = R.color.text_gray_888;
        private int confirmTextColor = R.color.text_gray_888;
        private String cancelText;
        private String confirmText;

        public Builder setTitle(String title) {
            this.titleStr = title;
            return this;
        }

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setConfirmText(String msg) {
            this.confirmText = msg;
            return this;
        }

        public Builder setConfirmTextColor(@ColorRes int confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder setCancelText(String msg) {
            this.cancelText = msg;
            return this;
        }

        public Builder setCancelTextColor(@ColorRes int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public ListDialog create() {
            return new ListDialog(titleStr, msg, cancelText, confirmText, cancelTextColor, confirmTextColor);
        }
    }

}
