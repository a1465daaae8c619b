/*
 * Lets the user browse the folder tree held by FolderManager, create subfolders, and return the
 * chosen folder's uuid as the activity result. The start folder comes from the "currentFolderUUid"
 * intent extra, and the root folder is used when no folder matches. Navigation always goes through
 * setCurrentFolder, which stores the folder and calls initData; initData rebuilds both the list of
 * the folder's children and the breadcrumb path from the root. Tapping a breadcrumb or a folder
 * row changes the current folder. The paste button ends the activity with RESULT_OK and the uuid
 * in "folderUUid".
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.MoveIntoFolderIndexRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.MoveIntoFolderRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;

import java.util.ArrayList;
import java.util.List;

public class PickLocalFolderActivity extends BaseActivity {

    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.btn_paste)
    Button btnPaste;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R.id.recy_cloud_datas)
    RecyclerView recyCloudDatas;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;

    /**
     * Feeds the horizontal breadcrumb, ordered from the root down to the current folder.
     */
    MoveIntoFolderIndexRecyAdapter folderIndexAdapter;
    /**
     * Feeds the vertical list of the current folder's children.
     */
    MoveIntoFolderRecyAdapter adapter;

    ProgressMsgDialog downloadDialog;

    /**
     * Folder being shown; initData replaces a null value with the root, so later code can use it
     * without checking.
     */
    private Folder currentFolder;

    /**
     * Uuid from the intent; if no folder matches it, onCreate falls back to the root.
     */
    String currentFolderUUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_local_folder);

        currentFolderUUid = getIntent().getStringExtra("currentFolderUUid");

        // Binding has to come after setContentView and before initView, which uses the bound views
        // straight away.
        ButterKnife.bind(this);
        // initView must run before setCurrentFolder, because initData skips filling any adapter
        // that does not exist yet.
        initView();
        Folder f = FolderManager.getInstance().getFolderById(currentFolderUUid);
        if (f == null) {
            f = FolderManager.getInstance().getRoot();
        }
        setCurrentFolder(f);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the lists each time the activity becomes visible, so changes made elsewhere
        // show up; on first launch this repeats the load that onCreate already did.
        initData();
    }

    private void initView() {
        downloadDialog = new ProgressMsgDialog(this);

        layoutStatusBarTitle.setText("保存到...");

        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        recylistFolderIndex.setHasFixedSize(true);

        folderIndexAdapter = new MoveIntoFolderIndexRecyAdapter();
        recylistFolderIndex.setAdapter(folderIndexAdapter);
        // Tapping a breadcrumb entry jumps straight to that ancestor folder.
        folderIndexAdapter.setOnItemClicklistener(new MoveIntoFolderIndexRecyAdapter.OnItemClicklistener() {
            @Override
            public void onClickItem(Folder data) {
                setCurrentFolder(data);
            }
        });

        recyCloudDatas.setItemAnimator(new DefaultItemAnimator());
        recyCloudDatas.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        recyCloudDatas.setHasFixedSize(true);
        ColorItemDecoration itemDecoration = new ColorItemDecoration();
        // Colour applied to the dividers between rows.
        itemDecoration.setColor(Color.parseColor("#e1e1e1"));
        recyCloudDatas.addItemDecoration(itemDecoration);
        adapter = new MoveIntoFolderRecyAdapter();

        recyCloudDatas.setAdapter(adapter);
        adapter.setOnItemClickListener(new MoveIntoFolderRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(LocalDataEntity data) {
                // Only folder rows navigate; taps on other entry types are ignored, and long
                // clicks and selection changes do nothing.
                if (data.getType() == LocalDataEntity.TYPE_FOLDER) {
                    setCurrentFolder(data.getFolder());
                }
            }

            @Override
            public void onLongClickItem(LocalDataEntity data) {

            }

            @Override
            public void onSelectChanged() {

            }
        });
        // Defaults that stay in force when the preferences cannot be read.
        String key = "name";
        String key2 = "asc";
        try {
            // Reads the sort field and the sort direction; if either read throws a
            // NullPointerException, the defaults remain.
            key = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("P_SITE_ORDERBY", "name");
            key2 = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("P_SITE_ORDERBY_Sort", "asc");
        } catch (NullPointerException ex) {
        }
        // The sort is set before any data is loaded, so the first list is already ordered.
        adapter.setSortKey(key, key2);
    }

    /**
     * Single entry point for navigation, so the current folder and both lists always change
     * together.
     */
    public void setCurrentFolder(Folder folder) {
        currentFolder = folder;
        initData();
    }

    private void initData() {
        if (currentFolder == null) {
            currentFolder = FolderManager.getInstance().getRoot();
        }

        // Each adapter is null until initView has run, so each refresh is guarded separately.
        if (adapter != null) {
            List<LocalDataEntity> curlst = new ArrayList<>();
            // Wraps every child in a LocalDataEntity; a folder with three children gives three
            // rows, and an empty folder gives an empty list.
            for (int i = 0; i < currentFolder.getChilds().size(); i++) {
                curlst.add(new LocalDataEntity(currentFolder.getChilds().get(i)));
            }
            adapter.replace(curlst);
        }

        if (folderIndexAdapter != null) {
            List<Folder> indexes = new ArrayList<>();

            // Walks up the parent chain and inserts each folder at the front, so the list runs
            // from the root. For root > A > B with B current, the list grows [B], [A, B], [root,
            // A, B], and it stops when getParent returns null.
            Folder temp = currentFolder;
            do {
                indexes.add(0, temp);
                temp = temp.getParent();
            } while (temp != null);

            folderIndexAdapter.replace(indexes);
        }
    }

    @OnClick({R.id.layout_status_bar_back, R.id.btn_paste, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.btn_paste: {
                // currentFolder is never null here, because initData has already replaced a null
                // with the root.
                String uuid = currentFolder.getUuid();
                Intent data = new Intent();
                data.putExtra("folderUUid", uuid);
                // The caller reads the chosen folder from the "folderUUid" extra.
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            }
            case R.id.btn_create: {
                // The dialog is not cancelable, so only its two buttons can close it.
                final InputDialog inputDialog = new InputDialog(getActivity());
                inputDialog.setTitle("创建文件夹");
                inputDialog.setCancelable(false);
                inputDialog.setOnNoListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });
                inputDialog.setOnYesListener("创建", new InputDialog.OnYesClicklister() {
                    @Override
                    public void onClickYes(String value) {
                        // The dialog closes before the name is checked, so an empty name just
                        // closes it and creates nothing.
                        inputDialog.dismiss();
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        createFolder(value);
                    }
                });
                inputDialog.show();
                // Focus is requested after show so the input field is ready for typing.
                inputDialog.requestFocus();
                break;
            }
        }
    }

    private void createFolder(String value) {
        // Creates the folder under the current folder, then reloads the lists so it appears at
        // once.
        FolderManager.getInstance().createFolder(currentFolder, value);
        initData();
    }
}
