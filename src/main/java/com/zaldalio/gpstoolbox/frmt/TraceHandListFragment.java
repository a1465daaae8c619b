/*
 * Lists the hand-drawn lines from LineDatabase and keeps a set of selected line ids in step with
 * that list. Each onResume, and each finished delete, reads the lines on a worker thread and posts
 * them to mHandler on the main looper. The handler replaces `lines`, drops selected ids that are
 * gone, and redraws the list and the action bar. The same handler takes the progress and result
 * messages of KmlManagerHand exports, updating or closing the progress dialog. The row checkboxes,
 * select-all, done and delete all change `selected` and then call checkList, which shows the top
 * action bar only while something is selected.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceHandEditActivity;
import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.databinding.TraceHandListBinding;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The hand-drawn lines (LineDatabase lines of type 1). Selected lines can be shown on the calling
 * map (the ids go back as the "ids" extra), exported to KML, KMZ or GPX, or deleted; a tap on a row
 * opens the line's editor.
 */
public class TraceHandListFragment extends BaseFragment {
    /**
     * Type filter that load passes to getMainAll.
     */
    private static final int LINE_TYPE_HAND = 1;
    /**
     * Request code used when a row tap starts the line editor.
     */
    private static final int REQUEST_EDIT = 201;
    // Handler codes: KmlManagerHand sends 0 (done, obj is the message), 100 (progress) and -1
    // (error); 50 means the list was reloaded.
    private static final int MSG_LOADED = 50;

    private TraceHandListBinding binding;
    private DialogHelper dialogHelper;
    private ProgressDialog pd;
    /**
     * The latest loaded lines, replaced only on the main thread by the MSG_LOADED branch; the
     * adapter reads rows from it by position.
     */
    private final List<TraceMain> lines = new ArrayList<>();
    /**
     * Holds line ids, not positions, so a selection survives a reload; each MSG_LOADED prunes it
     * to the ids still in `lines`.
     */
    private final Set<Integer> selected = new HashSet<>();
    private final LineAdapter adapter = new LineAdapter();

    /**
     * Bound to the main looper so that the worker threads of load and the export calls can hand
     * results to the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // binding is null after onDestroyView, so a load or export result that arrives after
            // the view is gone is dropped before it touches views.
            if (binding == null) {
                return;
            }
            if (msg.what == MSG_LOADED) {
                lines.clear();
                lines.addAll((List<TraceMain>) msg.obj);
                // Example: selected {3, 7} and a reload returning ids 3 and 5 leaves {3}, which
                // keeps the size check of select-all valid.
                selected.retainAll(ids(lines));
                adapter.notifyDataSetChanged();
                checkList();
            } else if (msg.what == 100) {
                if (pd != null) {
                    // Concatenating with "" turns any obj, including null, into text.
                    pd.setMessage("" + msg.obj);
                }
            } else {
                // Every other code, 0 (done) or -1 (error), closes the progress dialog and shows
                // msg.obj as a tip.
                if (pd != null) {
                    pd.dismiss();
                }
                dialogHelper.showTipsDialog(getString(R.string.hint_txt), "" + msg.obj);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TraceHandListBinding.inflate(inflater, container, false);
        dialogHelper = new DialogHelper(getChildFragmentManager());
        binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvData.setAdapter(adapter);
        // Hidden until something is selected; checkList shows it again.
        binding.layTopAction.setVisibility(View.GONE);
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().finish();
            }
        });
        binding.btnViewLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected no result is set and the screen stays open.
                if (selected.isEmpty()) {
                    return;
                }
                Intent data = new Intent();
                // The ids come from a HashSet, so their order in the extra is not the list order.
                data.putIntegerArrayListExtra("ids", new ArrayList<>(selected));
                getLifecycleActivity().setResult(Activity.RESULT_OK, data);
                getLifecycleActivity().finish();
            }
        });
        binding.btnSelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects every line, or clears the selection when all are selected already.
                if (selected.size() == lines.size()) {
                    // The size test works because `selected` only ever holds ids from `lines`.
                    // Example: with 4 lines and 4 selected the selection is cleared; with 3 of 4
                    // selected all 4 become selected.
                    selected.clear();
                } else {
                    selected.addAll(ids(lines));
                }
                adapter.notifyDataSetChanged();
                checkList();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    return;
                }
                dialogHelper.showOperationDialog(getString(R.string.hint_txt),
                        getString(R.string.delete_select_line_hint), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The copy is taken before the selection is cleared, so the worker
                                // thread iterates its own list. The checkboxes and the action bar
                                // catch up when the reload posted by load() arrives.
                                final List<Integer> ids = new ArrayList<>(selected);
                                selected.clear();
                                new Thread() {
                                    @Override
                                    public void run() {
                                        // Deletes the lines one id at a time and then calls
                                        // load(), which posts the new list to mHandler.
                                        LineDatabase db = LineDatabase.getInstance(getLifecycleActivity());
                                        for (int id : ids) {
                                            db.deleteMain(id);
                                        }
                                        load();
                                    }
                                }.start();
                            }
                        });
            }
        });
        binding.btnExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike view and delete, an empty selection here shows a tip instead of doing
                // nothing.
                if (selected.isEmpty()) {
                    dialogHelper.showTipsDialog(getString(R.string.hint_txt), getString(R.string.not_select_data));
                    return;
                }
                showExportDialog();
            }
        });
        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selection is cleared; the loaded lines stay as they are.
                selected.clear();
                adapter.notifyDataSetChanged();
                checkList();
            }
        });
        if (!MainFrmtActivity.IS_CLOSE_MM) {
            ADPlatformManager.getInstance(getContext()).showBanner(getLifecycleActivity(), binding.AdLinearLayout);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also picks up changes made in the editor.
        new Thread() {
            @Override
            public void run() {
                load();
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    // Runs off the main thread: Room does not read on it.
    private void load() {
        // Runs on the calling thread; both callers are worker threads.
        List<TraceMain> all = LineDatabase.getInstance(getLifecycleActivity()).getMainAll(LINE_TYPE_HAND);
        mHandler.obtainMessage(MSG_LOADED, all).sendToTarget();
    }

    private void showExportDialog() {
        // The chosen index picks the format below: 0 is KML, 1 is KMZ and any other index is GPX,
        // so the array order must match.
        String[] formats = getResources().getStringArray(R.array.trace_hand_export_start);
        new AlertDialog.Builder(getLifecycleActivity())
                .setTitle(R.string.trace_hand_export_title_start)
                .setItems(formats, (dialog, which) -> {
                    // One progress dialog covers the whole batch; one export is started per
                    // selected id, and all of them report to mHandler.
                    pd = ProgressDialog.show(getLifecycleActivity(), null, getString(R.string.trace_hand_exporting_start));
                    for (int id : selected) {
                        if (which == 0) {
                            KmlManagerHand.exportKML(id, getLifecycleActivity(), mHandler);
                        } else if (which == 1) {
                            KmlManagerHand.exportKMZ(id, getLifecycleActivity(), mHandler);
                        } else {
                            KmlManagerHand.exportGPX(id, getLifecycleActivity(), mHandler);
                        }
                    }
                })
                .show();
    }

    private void checkList() {
        binding.emptyLayout.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        binding.listEmptyText.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        // The empty views follow `lines`, and the action bar follows `selected`.
        binding.layTopAction.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static Set<Integer> ids(List<TraceMain> list) {
        Set<Integer> ids = new HashSet<>();
        for (TraceMain line : list) {
            ids.add(line.id);
        }
        return ids;
    }

    /**
     * Reads the fragment's `lines` and `selected` directly rather than holding its own copy.
     */
    private class LineAdapter extends RecyclerView.Adapter<LineHolder> {
        @NonNull
        @Override
        public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LineHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_trace_hand_start, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LineHolder holder, int position) {
            final TraceMain line = lines.get(position);
            holder.title.setText(line.memo);
            holder.content.setText(line.mi);
            holder.time.setText(line.beginTime);
            // The listener is removed before setChecked, so rebinding a recycled holder does not
            // fire the previous line's listener and change the selection.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(selected.contains(line.id));
            // Only toggles the id and updates the bar; the checkbox already shows the new state,
            // so no redraw is needed.
            holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    selected.add(line.id);
                } else {
                    selected.remove(line.id);
                }
                checkList();
            });
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getLifecycleActivity(), TraceHandEditActivity.class);
                intent.putExtra("id", line.id);
                // onResume reloads the list when the editor closes.
                startActivityForResult(intent, REQUEST_EDIT);
            });
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    }

    /**
     * Holds the four row views, looked up once per inflated row.
     */
    private static class LineHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView time;
        final CheckBox checkBox;

        LineHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            content = itemView.findViewById(R.id.txtContent);
            time = itemView.findViewById(R.id.txtSaveTime);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
