/*
 * Shows a centered dialog fragment with a title, a vertical list of menu entries drawn by
 * ListDailogAdapter, and a cancel control. The Builder gathers the title, entries and result
 * listener and passes them to the constructor; initView then binds them to the views. Item clicks
 * go to the ResultListener through the adapter, while the cancel control only dismisses.
 */
package com.zaldalio.gpstoolbox.view;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.adapter.ListDailogAdapter;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class ListMenuDialog extends BaseDialogFragment {
    private String title;
    private ListDailogAdapter adapter;
    private List<ItemEntity> entityList;
    private ResultListener<ItemEntity> listener;

    /**
     * Starts with an empty list so initView hands the adapter a non-null list even when no entries
     * were given; the title stays null.
     */
    public ListMenuDialog() {
        this.entityList = new ArrayList<>();
    }

    public ListMenuDialog(String title, List<ItemEntity> entityList, ResultListener<ItemEntity> listener) {
        this.title = title;
        this.entityList = entityList;
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView rvMenu = view.findViewById(R.id.rv_menu);

        tvTitle.setText(title);
        // A new adapter is made on each initView call, so the field always refers to the one bound
        // to the current RecyclerView.
        adapter = new ListDailogAdapter();
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMenu.setAdapter(adapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the result listener.
                dismiss();
            }
        });

        // Entries and listener are set after the adapter is attached; a null listener is passed
        // through unchanged.
        adapter.setItemEntities(entityList);
        adapter.setOnItemClickListener(listener);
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
        return R.layout.dialog_list_menu;
    }

    /**
     * One menu entry; iconId stays 0 when it is built from a title alone.
     */
    public static class ItemEntity {
        private int iconId;
        private String title;

        public ItemEntity(String title) {
            this.title = title;
        }

        public ItemEntity(int drawable, String title) {
            this.iconId = drawable;
            this.title = title;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Builder {
        private String title;
        private ResultListener<ItemEntity> listener;
        private List<ItemEntity> entityList = new ArrayList<>();

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnItemClickListener(ResultListener<ItemEntity> listener) {
            this.listener = listener;
            return this;
        }

        public Builder addItem(ItemEntity entity) {
            // Null entries are skipped, so the list given to create holds only non-null items, in
            // the order they were added.
            if (entity != null)
                entityList.add(entity);
            return this;
        }

        public ListMenuDialog create() {
            // The builder's own list object is passed to the dialog.
            return new ListMenuDialog(title, entityList, listener);
        }
    }
}
