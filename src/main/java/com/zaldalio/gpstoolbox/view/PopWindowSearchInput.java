/*
 * Shows a popup search box that reports its trimmed text to OnSearchListener. onCreateContentView
 * inflates the layout, fills the ViewHolder and wires the controls in initView. The search control
 * and the keyboard's search action follow the same path: trim the text, report it, then clear the
 * field. The popup closes from the back control or a touch on the root view, while searching
 * leaves it open.
 */
package com.zaldalio.gpstoolbox.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.railway.view.MyBasePopWindow;

public class PopWindowSearchInput extends MyBasePopWindow {
    private OnSearchListener listener;
    ViewHolder holder;

    public PopWindowSearchInput(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View rootView = createPopupById(R.layout.popwindow_search_dialog);
        holder = new ViewHolder(rootView);
        initView();

        /** 点击任意位置关闭PopWindow*/
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The keyboard is hidden before dismissing so it does not stay up once the popup
                // is gone. Returning false leaves the event unconsumed, so normal handling still
                // runs.
                KeyboardUtils.hideKeyboard(rootView);
                dismiss();
                return false;
            }
        });
        return rootView;
    }

    private void initView() {
        /**返回*/
        holder.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        /**搜索按钮*/
        holder.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input becomes an empty string after trim and is still reported; the field
                // is cleared afterwards even when no listener is set.
                String s = holder.etSearch.getText().toString().trim();
                if (listener != null) {
                    listener.onSearch(s);
                }
                holder.etSearch.setText(null);
            }
        });

        /**键盘上的搜索按钮*/
        holder.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The action id checked here matches the IME_ACTION_SEARCH set just above. Returning true
        // consumes that action, while other actions return false and keep their default handling.
        holder.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = v.getText().toString().trim();
                    if (listener != null) {
                        listener.onSearch(s);
                    }
                    holder.etSearch.setText(null);
                    return true;
                }

                return false;
            }
        });
    }

    /**设置输入类型*/
    public void setInputType(int type) {
        // holder is assigned only in onCreateContentView, so this works only after the content
        // view has been created.
        holder.etSearch.setInputType(type);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public interface OnSearchListener {
        /**
         * @param input 输入的数据
         */
        void onSearch(String input);
    }

    class ViewHolder {
        EditText etSearch;
        TextView tvSearch;
        ImageView ivBack;

        public ViewHolder(View view) {
            etSearch = view.findViewById(R.id.et_search);
            tvSearch = view.findViewById(R.id.tv_search);
            ivBack = view.findViewById(R.id.iv_back);
        }
    }
}
