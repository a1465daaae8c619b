/*
 * Lists one local folder at a time as a multiple-choice list and uploads the checked rows to a
 * team server folder. showFolder rebuilds the entities list and the adapter's row names together,
 * so a row's position is also its index in entities, and getSelected relies on that to turn
 * checked positions into entities. upload hands the selection to UploadTeamManager, whose listener
 * callbacks drive the progress dialog and then finish the activity. currentFolder is shared by
 * navigation, back handling and upload.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamServerFolderManager;
import com.zaldalio.gpstoolbox.team.UploadTeamManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks local data (folders, points, lines, areas) and uploads it into the team folder given by
 * the "uuid" and "id" extras. A tap checks a row; a long press on a folder opens it, and back
 * goes up again. After an upload with at least one success the result is RESULT_OK.
 */
public class SelectUploadDataActivity extends BaseActivity {
    private TextView tvTitle;
    private ListView lvData;
    private Button btnUpload;
    private ProgressMsgDialog msgDialog;

    /**
     * Target folder from the launching intent; the id falls back to 0 when the extra is missing.
     */
    private String serverFolderUuid;
    private long serverFolderId;
    private Folder currentFolder;
    /**
     * Row model parallel to the adapter: index i here is list position i.
     */
    private final List<LocalDataEntity> entities = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_upload_data_team);
        serverFolderUuid = getIntent().getStringExtra("uuid");
        serverFolderId = getIntent().getLongExtra("id", 0);
        msgDialog = new ProgressMsgDialog(this);

        tvTitle = findViewById(R.id.tv_title);
        lvData = findViewById(R.id.lv_data);
        btnUpload = findViewById(R.id.btn_upload);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starts empty and is filled by showFolder; the built-in multiple-choice row layout shows
        // a checkbox for each name.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        lvData.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvData.setAdapter(adapter);
        lvData.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LocalDataEntity entity = entities.get(position);
                // Only folders react to a long press; returning true consumes it, while other rows
                // return false.
                if (entity.getType() == LocalDataEntity.TYPE_FOLDER) {
                    showFolder(entity.getFolder());
                    return true;
                }
                return false;
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });

        FolderManager.getInstance().attachContext(getApplicationContext());
        showFolder(FolderManager.getInstance().getRoot());
    }

    @Override
    public void onBackPressed() {
        // Goes up one level while inside a subfolder; at the root, or with no parent, the default
        // back action closes the activity.
        if (currentFolder != null && !currentFolder.isRoot() && currentFolder.getParent() != null) {
            showFolder(currentFolder.getParent());
            return;
        }
        super.onBackPressed();
    }

    private void showFolder(Folder folder) {
        currentFolder = folder;
        // entities is rebuilt from scratch in the order subfolders, points, lines, areas, and the
        // adapter below is refilled from it in the same order.
        entities.clear();
        if (folder != null) {
            for (Folder child : folder.getChilds()) {
                entities.add(new LocalDataEntity(child));
            }
            // The root has its own query; any other folder is queried by its uuid.
            List<Point> points = folder.isRoot() ? PointDatabase.getInstance(this).pointDao().selectInRootFolder()
                    : PointDatabase.getInstance(this).pointDao().selectByFolderUuid(folder.getUuid(), 0);
            for (Point point : points) {
                entities.add(new LocalDataEntity(point));
            }
            List<Line> lines = folder.isRoot() ? LineDatabase.getInstance(this).lineDao().selectInRootFolder()
                    : LineDatabase.getInstance(this).lineDao().selectByFolderUuid(folder.getUuid(), 0);
            for (Line line : lines) {
                entities.add(new LocalDataEntity(line));
            }
            List<Area> areas = folder.isRoot() ? AreaDatabase.getInstance(this).areaDao().selectInRootFolder()
                    : AreaDatabase.getInstance(this).areaDao().selectByFolderUuid(folder.getUuid(), 0);
            for (Area area : areas) {
                entities.add(new LocalDataEntity(area));
            }
        }
        List<String> names = new ArrayList<>();
        for (LocalDataEntity entity : entities) {
            // Blank names become a single space, and folder rows end in " >" so they can be told
            // apart; a folder named Trips shows as "Trips >".
            String name = TextUtils.isEmpty(entity.getName()) ? " " : entity.getName();
            names.add(entity.getType() == LocalDataEntity.TYPE_FOLDER ? name + " >" : name);
        }
        // Checked positions are cleared before the rows change; otherwise a check on row 2 would
        // carry over to whatever lands at row 2 in the new folder.
        lvData.clearChoices();
        adapter.clear();
        adapter.addAll(names);
        tvTitle.setText(folder == null || folder.isRoot() ? getString(R.string.select_upload_data_team) : folder.getName());
    }

    private List<LocalDataEntity> getSelected() {
        List<LocalDataEntity> selected = new ArrayList<>();
        // A null result is treated as nothing checked, and SparseBooleanArray.get returns false
        // for unset positions.
        SparseBooleanArray checked = lvData.getCheckedItemPositions();
        for (int i = 0; i < entities.size(); i++) {
            if (checked != null && checked.get(i)) {
                selected.add(entities.get(i));
            }
        }
        return selected;
    }

    private void upload() {
        List<LocalDataEntity> selected = getSelected();
        // With nothing checked, only a toast is shown and no upload starts.
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.select_upload_data_empty_team, Toast.LENGTH_SHORT).show();
            return;
        }
        TeamServerFolderManager.getInstance(this).clear();
        UploadTeamManager manager = new UploadTeamManager(this);
        manager.setServerFolderUuid(serverFolderUuid, serverFolderId);
        String teamIds = String.valueOf(TeamManager.getInstance(this).getCurTeamId());
        // The current folder's uuid, or null when no folder is set, goes along with the selection
        // and the current team id.
        manager.upload(selected, currentFolder == null ? null : currentFolder.getUuid(), teamIds, new UploadTeamManager.OnUploadListener() {
            // The counters live in the anonymous listener, so each upload starts from zero.
            int total;
            int progress;
            int failed;

            @Override
            public void onPreInit() {
                msgDialog.show(getString(R.string.prepare_data));
            }

            @Override
            public void onStart(int count) {
                total = count;
                msgDialog.show(getString(R.string.start_upload));
            }

            @Override
            public void onProgress() {
                progress++;
                // The percentage counts finished items, failed or not: with total 4, one success
                // and one failure give (1 + 1) * 100 / 4 = 50.0; "%" is passed as the second
                // format argument.
                msgDialog.show(String.format(getString(R.string.upload_msg_ing), (progress + failed) * 100f / total, "%"));
            }

            @Override
            public void onProgressFailed(String failMsg) {
                failed++;
                msgDialog.show(String.format(getString(R.string.upload_msg_ing), (progress + failed) * 100f / total, "%"));
            }

            @Override
            public void onFinish() {
                msgDialog.cancel();
                // The count summary appears only when something failed; otherwise the plain
                // success text is shown.
                Toast.makeText(SelectUploadDataActivity.this, failed > 0
                        ? String.format(getString(R.string.upload_data_total), total, progress, failed)
                        : getString(R.string.upload_success), Toast.LENGTH_LONG).show();
                // RESULT_OK needs at least one success; if every item failed, no result is set and
                // the caller gets the default RESULT_CANCELED.
                if (progress > 0) {
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void onError(String msg) {
                // A message equal to the string "405" is replaced by the team_storage_exceed text,
                // and any other message is shown as is; the activity stays open after an error.
                msgDialog.fail(String.valueOf(405).equals(msg) ? getString(R.string.team_storage_exceed) : msg);
                msgDialog.cancel(1500);
            }
        });
    }
}
