/*
 * Bottom sheet style list dialog, filled in by a Builder. initView shows a copy of the given items
 * through an ArrayAdapter, so each row shows the item's toString. A row tap closes the dialog and
 * then reports the position and the item. The single bottom button runs its listener if one is
 * set, and otherwise dismisses.
 */
package com.lib.commui.nova.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lib.commui.R;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of items (shown with toString) and one bottom button. An item click closes the
 * dialog and reports (position, item).
 */
public class ListDialog<T> extends BaseDialogFragment {

    /**
     * The dialog owns this list. The Builder copies into it, so later changes to the caller's list
     * do not reach the dialog.
     */
    private final List<T> listData = new ArrayList<>();
    private ResultListener<T> itemClickListener;
    private String bottomButton;
    private View.OnClickListener bottomButtonClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.basic_lib_dialog_list_commui;
    }

    @Override
    public int getDialogGravity() {
        // Together with the full width below, this places the dialog along the bottom edge of the
        // screen.
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView(View rootView) {
        ListView lvItems = rootView.findViewById(R.id.lv_items);
        // The adapter works on listData itself, and each row shows the item's toString in tv_item.
        lvItems.setAdapter(new ArrayAdapter<>(rootView.getContext(), R.layout.basic_lib_item_list_commui, R.id.tv_item, listData));
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs, so the listener may open
                // another dialog. The position is an index into listData, and the item is the one
                // at that index.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onCallback(position, listData.get(position));
                }
            }
        });
        TextView tvBottom = rootView.findViewById(R.id.tv_bottom);
        // A null text leaves the bottom button shown but blank.
        tvBottom.setText(bottomButton);
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomButtonClickListener != null) {
                    bottomButtonClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public static class Builder<T> {
        private final ListDialog<T> dialog = new ListDialog<>();

        /**
         * Each call replaces the earlier items. A null list leaves the dialog empty, not failing.
         */
        public Builder<T> setListData(List<T> list) {
            dialog.listData.clear();
            if (list != null) {
                dialog.listData.addAll(list);
            }
            return this;
        }

        public Builder<T> setItemClickListener(ResultListener<T> listener) {
            dialog.itemClickListener = listener;
            return this;
        }

        public Builder<T> setBottomButton(String text) {
            dialog.bottomButton = text;
            return this;
        }

        public Builder<T> setBottomButtonClickListener(View.OnClickListener listener) {
            dialog.bottomButtonClickListener = listener;
            return this;
        }

        public ListDialog<T> create() {
            return dialog;
        }
    }
}
