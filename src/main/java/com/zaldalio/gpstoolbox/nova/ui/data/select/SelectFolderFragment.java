/*
 * Lets the user browse the folder tree and return one folder's uuid to the hosting activity.
 * currentFolder is the shared state. A tap on a child row moves into that child, a tap on a
 * breadcrumb entry jumps back to that ancestor, and create adds a child under it. Each of these
 * then calls refreshData, which rebuilds both lists from currentFolder.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.select;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.lib.commui.nova.ui.XBaseFragment;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 封装SelectFolderFragment，单独使用时，通过intent传递选择的文件夹的uuid到父容器
 */
public class SelectFolderFragment extends XBaseFragment {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.rv_folder_index)
    RecyclerView rvFolderIndex;

    private DialogHelper dialogHelper;
    /**
     * Holds the chain from the root down to currentFolder, shown left to right.
     */
    private BusinessBaseAdapter<Folder, FolderIndexViewHolder> folderIndexAdapter;
    private BusinessBaseAdapter<Folder, FolderViewHolder> folderAdapter;
    //当前的文件夹
    private Folder currentFolder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_folder;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onObserve() {

    }

    @Override
    public void onInitView() {
        super.onInitView();
        dialogHelper = new DialogHelper(getChildFragmentManager());
        initFolderIndexRecy();
        initFolderRecy();
        // refreshData returns at once while currentFolder is still null, so it only has an effect
        // here if a folder was already set.
        refreshData();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Keeps a folder that is already set; only an unset folder falls back to the root.
        if(currentFolder==null) {
            currentFolder = FolderManager.getInstance().getRoot();
        }
    }


    @OnClick({R.id.tv_confirm, R.id.tv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the shown folder's uuid under the extra key "uuid" with RESULT_OK, then closes
            // the host activity. currentFolder must be non-null by this point.
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("uuid",currentFolder.getUuid());
                getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                getLifecycleActivity().finish();
                break;
            case R.id.tv_create:
                dialogHelper.showInputEditDialog(getString(R.string.dialog_create_folder), null,
                        getString(R.string.dialog_create_hint), 1, 10, new ResultListener<String>() {
                            @Override
                            public void onCallback(int position, String data) {
                                // The new folder becomes a child of the folder being shown, and
                                // refreshData then reloads the child list so the new folder
                                // appears.
                                FolderManager.getInstance().createFolder(currentFolder, data);
                                refreshData();
                            }
                        });
                break;
        }
    }

    private BusinessBaseAdapter<Folder, FolderIndexViewHolder> getFolderIndexAdapter() {
        return new BusinessBaseAdapter<Folder, FolderIndexViewHolder>() {
            @Override
            public FolderIndexViewHolder onCreateContentViewHolder() {
                return new FolderIndexViewHolder(this, new ResultListener<Folder>() {
                    @Override
                    public void onCallback(int position, Folder data) {
                        currentFolder = data;
                        // Resets the adapter's stored selection to -1 before the breadcrumb is
                        // rebuilt for the folder jumped to.
                        folderIndexAdapter.mSelectedPosition = -1;
                        refreshData();
                    }
                });
            }
        };
    }

    private BusinessBaseAdapter<Folder, FolderViewHolder> getFolderAdapter() {
        return new BusinessBaseAdapter<Folder, FolderViewHolder>() {
            @Override
            public FolderViewHolder onCreateContentViewHolder() {
                return new FolderViewHolder(this, new ResultListener<Folder>() {
                    @Override
                    public void onCallback(int position, Folder data) {
                        // Moving into a child makes it current, and refreshData then lists its
                        // children and adds it to the end of the breadcrumb.
                        currentFolder = data;
                        refreshData();
                    }
                });
            }
        };
    }

    private void initFolderIndexRecy() {
        rvFolderIndex.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFolderIndex.setHasFixedSize(true);
        folderIndexAdapter = getFolderIndexAdapter();
        rvFolderIndex.setAdapter(folderIndexAdapter);
    }

    private void initFolderRecy() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setHasFixedSize(true);
        folderAdapter = getFolderAdapter();
        rvData.setAdapter(folderAdapter);
    }

    private void refreshData() {
        if(currentFolder==null) return;
        List<Folder> childs = currentFolder.getChilds();
        // A null or empty child list clears the rows, so the previous folder's children do not
        // stay on screen.
        if (childs == null || childs.size() <= 0) {
            folderAdapter.clearData();
        } else {
            folderAdapter.setListData(childs);
        }
        List<Folder> indexFolder=new ArrayList<>();
        Folder copy=currentFolder;
        // Walks up through getParent and inserts each folder at the front, so the list starts at
        // the root. For root > A > B it grows [B], then [A, B], then [root, A, B], and stops when
        // root's parent is null. The do-while keeps currentFolder in the list even when it has no
        // parent.
        do{
            indexFolder.add(0,copy);
            copy=copy.getParent();
        }while(copy!=null);
        folderIndexAdapter.setListData(indexFolder);
    }

}
