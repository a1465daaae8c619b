/*
 * Lists the subfolders of one cloud folder from ServerFolderManager, with a row and check box for
 * each. Tapping a row opens that folder, while the check box flips the folder's visible flag and
 * saves it on an io thread. If the manager has not loaded yet, all folders are loaded on an io
 * thread, and the root opens on the main thread once loading finishes, provided the fragment is
 * still added. The breadcrumb and the up arrow move through the tree with the same
 * setCurrentFolder call.
 */
package com.zaldalio.gpstoolbox.newest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.MoveIntoCloudFolderIndexRecyAdapter;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolder;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The personal cloud's folders with a check box each: checked folders are shown on the map. A
 * change is saved to the server.
 */
public class ServerFilterFragment extends BaseFragment {
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.recy_cloud_datas)
    RecyclerView recyCloudDatas;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;

    /**
     * Stays null until the first setCurrentFolder call, which may only come after the asynchronous
     * load, so the up arrow checks for null.
     */
    private ServerFolder currentFolder;
    private MoveIntoCloudFolderIndexRecyAdapter folderIndexAdapter;
    private final FolderAdapter adapter = new FolderAdapter();

    public static ServerFilterFragment newInstance() {
        return new ServerFilterFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_server_filter, container, false);
        ButterKnife.bind(this, view);
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        folderIndexAdapter = new MoveIntoCloudFolderIndexRecyAdapter();
        recylistFolderIndex.setAdapter(folderIndexAdapter);
        folderIndexAdapter.setOnItemClicklistener(new MoveIntoCloudFolderIndexRecyAdapter.OnItemClicklistener() {
            @Override
            public void onClickItem(ServerFolder folder) {
                setCurrentFolder(folder);
            }
        });
        recyCloudDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        recyCloudDatas.setAdapter(adapter);
        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentFolder != null && currentFolder.getParent() != null) {
                    setCurrentFolder(currentFolder.getParent());
                }
            }
        });
        final ServerFolderManager manager = ServerFolderManager.getInstance(getContext());
        // If the folders are already loaded, the root opens at once.
        if (manager.isInited()) {
            setCurrentFolder(manager.getRoot());
        } else {
            // loadAllFolderSync runs on an io thread, and the result arrives on the main thread.
            // The returned value is not used; only the root is checked.
            Observable.fromCallable(manager::loadAllFolderSync)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> {
                        // The fragment may have been detached by the time loading ends. If the
                        // root is null, the list stays empty.
                        if (isAdded() && manager.getRoot() != null) {
                            setCurrentFolder(manager.getRoot());
                        }
                    }, Throwable::printStackTrace);
        }
        return view;
    }

    private void setCurrentFolder(ServerFolder folder) {
        currentFolder = folder;
        // Only subfolders are listed; a null children list becomes an empty list inside replace.
        adapter.replace(folder.getChilds());
        List<ServerFolder> path = new ArrayList<>();
        ServerFolder f = folder;
        // The walk up inserts each parent at the front, so the path runs from the root down to
        // this folder.
        while (f != null) {
            path.add(0, f);
            f = f.getParent();
        }
        folderIndexAdapter.replace(path);
        ivUp.setVisibility(folder.getParent() == null ? View.GONE : View.VISIBLE);
    }

    private void saveVisible(final ServerFolder folder) {
        // The save runs on an io thread without a hop back to the main thread; its result is
        // ignored and errors are only printed.
        Observable.fromCallable(() -> ServerFolderManager.getInstance(getContext()).saveFolderSync(folder))
                .subscribeOn(Schedulers.io())
                .subscribe(ok -> {
                }, Throwable::printStackTrace);
    }

    class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {
        private final List<ServerFolder> folders = new ArrayList<>();

        void replace(List<ServerFolder> list) {
            folders.clear();
            if (list != null) {
                folders.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_data_show, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            final ServerFolder folder = folders.get(position);
            holder.ivIcon.setImageResource(R.drawable.folder32);
            holder.tvTitle.setText(folder.getName());
            // No listener reset is needed before setChecked, because only a click listener is
            // attached and setChecked does not fire clicks.
            holder.cbxChoose.setChecked(folder.isVisible());
            holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When onClick runs, isChecked already holds the toggled state, so the flag
                    // follows the box.
                    folder.setVisible(holder.cbxChoose.isChecked());
                    saveVisible(folder);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row is a folder, so tapping any row opens it.
                    setCurrentFolder(folder);
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvTitle;
            CheckBox cbxChoose;

            ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.iv_icon);
                tvTitle = itemView.findViewById(R.id.tv_title);
                cbxChoose = itemView.findViewById(R.id.cbx_choose);
            }
        }
    }
}
