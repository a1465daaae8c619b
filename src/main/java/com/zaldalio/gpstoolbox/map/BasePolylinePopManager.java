/*
 * Drives the info panel that appears when a line on the map is tapped. It finds or inflates the
 * panel, loads the chosen line's header and points on the disk executor, formats the length, then
 * goes back to the main thread to center the map and fill the views. The selected line is tracked
 * by mCurrentLineMid plus mCurrentLineType: type 1 uses TeamDatabase and the team endpoints, type
 * 2 uses CloudDatabase and the line sync endpoints, and any other value uses the local trace
 * store. The buttons open detail and edit screens, edit the remark, share a KMZ export, toggle
 * edit mode or delete the line; subclasses supply the map-specific centering, polyline removal and
 * edit-mode switching.
 */
package com.zaldalio.gpstoolbox.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceEditActivity;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.kml.KmlUtils;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AddLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.DelLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.DeleteDataReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamLineReq;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 线条点击弹出窗口
 */
public abstract class BasePolylinePopManager<MapFragment extends BaseFragment> {
    /**
     * Built from the runtime class, so log lines carry the concrete subclass name rather than the
     * base class name.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * Taken from the fragment at construction, so the fragment must already be attached; used for
     * dialogs, the local line database, the FileProvider URI and starting the share chooser.
     */
    public Context mContext;

    /**
     * Panel root. It stays null when neither the stub nor the inflated layout is found; show()
     * then logs and returns, hide() skips it and isShow() reports false.
     */
    private View layout;
    private TextView tvPolylineTitle; // 标题
    private TextView tvPolylineType; // 类型
    private TextView tvPolylineRemark; // 备注
    private ImageView ivPolylineRemarkIcon; // 编辑
    private TextView tvPolylineInfo; // 详细信息

    private Button btnPolylineShare; // 分享
    private Button btnPolylineEdit; // 编辑
    private Button btnPolylineDelete; // 删除

    /**
     * A value of 0 means no line is selected: hide() resets it to 0, and show() loads nothing for
     * 0.
     */
    protected int mCurrentLineMid = 0; // 当前路线主id
    /**
     * Picks the data source and the save, delete and share paths: 1 team, 2 cloud, anything else
     * local.
     */
    protected int mCurrentLineType = 0; // 当前路线类型

    /**
     * Created lazily by the delete and share handlers and released in onDestroy().
     */
    private DialogHelper dialogHelper;

    private MapFragment mMapFragment;
    /**
     * Written on the disk thread by actionLoadLineData() and read on the main thread. It is null
     * until the first successful load, and it is not cleared by hide().
     */
    private TraceMain mCurrentLineTraceMain; // 当前路线详细信息
    /**
     * Points of the last loaded line, handed out by getCurrentLineOverlayList(); null before the
     * first load.
     */
    private List<MyOverlayItem> mCurrentLineOverlayList; // 当前路线点集合

    /**
     * Formatted length text. The placeholder stays when the stored distance is empty or cannot be
     * parsed.
     */
    private String smi = "-- --";


    /**
     * Requires a fragment whose activity holds either the polyline stub or an already inflated
     * panel; otherwise the manager stays inert.
     */
    public BasePolylinePopManager(MapFragment mapFragment) {
        this.mMapFragment = mapFragment;

        mContext = mapFragment.getContext();

        // A ViewStub can be inflated only once and leaves the hierarchy when it is inflated. When
        // the stub is no longer found, the panel is looked up by its own id instead.
        ViewStub viewStub = mMapFragment.getLifecycleActivity().findViewById(R.id.layout_polyline_pop);
        if (viewStub == null) {
            layout = mMapFragment.getLifecycleActivity().findViewById(R.id.layout_polyline);
        } else {
            layout = viewStub.inflate();
        }

        // Bails out before any listener is wired, so all the view fields stay null; every public
        // entry point checks layout first.
        if (layout == null) {
            return;
        }

        // Because of this, isShow() reports true right after construction until the first hide().
        layout.setVisibility(View.VISIBLE); // 初始化开启可见

        tvPolylineTitle = layout.findViewById(R.id.tv_polyline_title);
        tvPolylineType = layout.findViewById(R.id.tv_polyline_type);
        tvPolylineRemark = layout.findViewById(R.id.tv_polyline_remark);
        // The remark text and its icon both open the same edit dialog.
        tvPolylineRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkEditDialog();
            }
        });
        ivPolylineRemarkIcon = layout.findViewById(R.id.iv_remark_icon);
        ivPolylineRemarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkEditDialog();
            }
        });
        tvPolylineInfo = layout.findViewById(R.id.tv_polyline_info);

        // Passes the current mid and type to the detail screen and then hides the panel. Since
        // hide() zeroes the mid, tapping the same line afterwards loads it again instead of being
        // ignored.
        layout.findViewById(R.id.btn_polyline_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(mContext, TraceInfoActivity.class);
                newIntent.putExtra("id", mCurrentLineMid);
                newIntent.putExtra("type", mCurrentLineType);
                // Started from the activity, so the result for request code 10013 arrives in the
                // activity's onActivityResult, not the fragment's.
                mMapFragment.getLifecycleActivity().startActivityForResult(newIntent, 10013);
                hide();
            }
        });

        btnPolylineShare = layout.findViewById(R.id.btn_polyline_share);
        btnPolylineShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionShareLine();
            }
        });

        btnPolylineEdit = layout.findViewById(R.id.btn_polyline_edit);
        btnPolylineEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the details button, with request code 10011 to tell the edit
                // result apart from the details result.
                Intent newIntent = new Intent(mContext, TraceEditActivity.class);
                newIntent.putExtra("id", mCurrentLineMid);
                newIntent.putExtra("type", mCurrentLineType);
                mMapFragment.getLifecycleActivity().startActivityForResult(newIntent, 10011);
                hide();
            }
        });

        btnPolylineDelete = layout.findViewById(R.id.btn_polyline_delete);
        btnPolylineDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses one DialogHelper for both the delete and share prompts.
                if (dialogHelper == null) {
                    dialogHelper = new DialogHelper(mMapFragment.getChildFragmentManager());
                }
                String message = StringUtils.getString(R.string.delete_data_to_recycler);

                // Team and cloud lines show a different confirmation text from local lines.
                if (1 == mCurrentLineType || 2 == mCurrentLineType) {
                    message = StringUtils.getString(R.string.recycler_box_delete_data_desc);
                }

                dialogHelper.showOperationDialog(StringUtils.getString(R.string.prompt_info), message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatch reads the type at confirm time, so it acts on whatever line is
                        // selected when the user confirms.
                        if (1 == mCurrentLineType) {
                            actionDeleteByTeamLine();
                        } else if (2 == mCurrentLineType) {
                            actionDeleteByServerLine();
                        } else {
                            actionDeleteByLocalLine();
                        }
                    }
                });
            }
        });

        // The field is declared at the end of the class. Each tap flips isEditMode, hands the new
        // value to the subclass, then mirrors it in the view's selected state.
        tvEditMode = layout.findViewById(R.id.tv_edit_mode);
        tvEditMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePolylinePopManager.this.isEditMode = !BasePolylinePopManager.this.isEditMode;
                // 切换编辑模式
                switchEditMode(mCurrentLineMid, BasePolylinePopManager.this.isEditMode);
                tvEditMode.setSelected(BasePolylinePopManager.this.isEditMode);
            }
        });

        // Shows a toast and stops when no user is signed in; otherwise opens the track screen for
        // the current mid.
        layout.findViewById(R.id.iv_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance(Utils.getContext()).isSignIn()) {
                    ToastUtils.showToast("请先登录");
                    return;
                }
                CommonActivity.startPageByScreenTrace(mMapFragment.getLifecycleActivity(), mCurrentLineMid);
            }
        });
    }

    /**
     * Order matters: same-line check, hide(), store the new keys, zero check, async load, then
     * show. For example, show(5, 2) while 5/2 is displayed is ignored, show(5, 1) reloads, and
     * show(0, x) leaves the panel hidden with both keys at 0.
     */
    public void show(int lineMid, int lineType) {
        Log.d(TAG, "show lineMid = " + lineMid + " lineType = " + lineType);
        if (layout == null) {
            Log.e(TAG, "show layout == null");
            return;
        }

        // Tapping the line that is already shown (same mid and type) does nothing. hide() resets
        // the mid to 0, so the same line can be shown again after the panel was closed.
        if (mCurrentLineMid == lineMid && mCurrentLineType == lineType) {
            Log.d(TAG, "show currentMid = " + mCurrentLineMid + " lineMid = " + lineMid + ", so ignore.");
            return;
        }
        // Must run before the new keys are stored, because hide() zeroes both of them.
        hide();

        mCurrentLineMid = lineMid;
        mCurrentLineType = lineType;

        if (lineMid == 0) {
            Log.e(TAG, "show mCurrentLineMid == 0 ");
            return;
        }
        actionLoadLineData();
        // The panel turns visible at once; its views keep their earlier contents until the
        // background load posts updateLineInfoView().
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Only the keys and the visibility are reset. The loaded TraceMain and point list stay, so
     * getLineName() and getCurrentLineOverlayList() still return the last line.
     */
    public void hide() {
        Log.d(TAG, "hide");
        mCurrentLineMid = 0;
        mCurrentLineType = 0;

        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the panel and drops the helper's fragment manager reference; a later delete or share
     * tap would create a new helper.
     */
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        hide();
        if (dialogHelper != null) {
            dialogHelper.clearFragmentManager();
            dialogHelper = null;
        }
    }

    public boolean isShow() {
        return layout != null && layout.getVisibility() == View.VISIBLE;
    }


    /**
     * Does nothing until a line has loaded. On confirm, the in-memory desc and the text view
     * update at once, then the value is saved by type. Team and cloud rows are read from their
     * DAO, given the new desc and sent to the server, and their local copy is written only after a
     * 200 reply. The local store is written directly.
     */
    private void showRemarkEditDialog() {

        if (mCurrentLineTraceMain == null) {
            return;
        }

        InputDialog inputDialog = new InputDialog(mContext);

        inputDialog.setTitle(R.string.remark);
        // Not cancelable, so only the cancel and confirm buttons close it.
        inputDialog.setCancelable(false);

        // Prefills the input with the current remark.
        inputDialog.setMessage(mCurrentLineTraceMain.desc);

        inputDialog.setOnNoListener(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputDialog.dismiss();
            }
        });
        inputDialog.setOnYesListener(StringUtils.getString(R.string.confirm), new InputDialog.OnYesClicklister() {
            @Override
            public void onClickYes(String value) {
                inputDialog.dismiss();

                mCurrentLineTraceMain.desc = value;
                tvPolylineRemark.setText(value);
                if (1 == mCurrentLineType) {
                    Line localline = TeamDatabase.getInstance(Utils.getContext()).lineDao().selectById(mCurrentLineMid);
                    localline.setDesc(value);
                    actionSaveTeamLine(localline);
                } else if (2 == mCurrentLineType) {
                    Line localline = CloudDatabase.getInstance(Utils.getContext()).lineDao().selectById(mCurrentLineMid);
                    localline.setDesc(value);
                    actionSaveServerLine(localline);
                } else {
                    // Rewrites the whole header row, passing its existing values along with the
                    // new desc.
                    LineDatabase.getInstance(mContext).updateMain(mCurrentLineTraceMain.id, mCurrentLineTraceMain.beginTime, mCurrentLineTraceMain.endTime,
                            mCurrentLineTraceMain.memo, mCurrentLineTraceMain.mi, mCurrentLineTraceMain.lineType, mCurrentLineTraceMain.desc);
                }
            }
        });

        // Limits the remark input to five lines.
        inputDialog.setMaxLine(5);
        inputDialog.show();
        inputDialog.requestFocus();
    }

    /**
     * 更新路线详细信息
     */
    private void updateLineInfoView() {
        // Called only after the load has checked that mCurrentLineTraceMain is non-null. Types 1
        // and 2 show a source label and other types hide it; in every branch the remark and the
        // three buttons are visible.
        tvPolylineTitle.setText(mCurrentLineTraceMain.memo);

        if (mCurrentLineType == 1) {
            tvPolylineType.setVisibility(View.VISIBLE);
            tvPolylineType.setText(R.string.point_type_team);
            tvPolylineRemark.setVisibility(View.VISIBLE);
            ivPolylineRemarkIcon.setVisibility(View.VISIBLE);
            btnPolylineShare.setVisibility(View.VISIBLE);
            btnPolylineEdit.setVisibility(View.VISIBLE);
            btnPolylineDelete.setVisibility(View.VISIBLE);
        } else if (mCurrentLineType == 2) {
            tvPolylineType.setVisibility(View.VISIBLE);
            tvPolylineType.setText(R.string.point_type_server);
            tvPolylineRemark.setVisibility(View.VISIBLE);
            ivPolylineRemarkIcon.setVisibility(View.VISIBLE);
            btnPolylineShare.setVisibility(View.VISIBLE);
            btnPolylineEdit.setVisibility(View.VISIBLE);
            btnPolylineDelete.setVisibility(View.VISIBLE);
        } else {
            tvPolylineType.setVisibility(View.GONE);

            tvPolylineRemark.setVisibility(View.VISIBLE);
            ivPolylineRemarkIcon.setVisibility(View.VISIBLE);
            btnPolylineShare.setVisibility(View.VISIBLE);
            btnPolylineEdit.setVisibility(View.VISIBLE);
            btnPolylineDelete.setVisibility(View.VISIBLE);
        }

        tvPolylineRemark.setText(mCurrentLineTraceMain.desc);
        tvPolylineInfo.setText(smi);
    }

    /**
     * Returns the points from the most recent load, or null if nothing has loaded yet.
     */
    public List<MyOverlayItem> getCurrentLineOverlayList() {
        return mCurrentLineOverlayList;
    }

    /**
     * Returns the memo of the last loaded line, which the panel also uses as its title.
     */
    public String getLineName() {
        if (mCurrentLineTraceMain != null) {
            return mCurrentLineTraceMain.memo;
        }
        return null;
    }


    /**
     * Reads the header and points from the store chosen by the type; the local branch opens and
     * closes its own TraceDBHelper. If the header lookup returns null, nothing is posted back, so
     * the map is not centered and the views keep their old contents. The mi field is parsed as
     * meters: "2345.678" is over 1000, so 2.345678 goes to nround with 2 digits under the km
     * string; exactly "1000" stays on the meters branch.
     */
    private void actionLoadLineData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "loadLineData ");

                if (1 == mCurrentLineType) {
                    mCurrentLineTraceMain = TeamDatabase.getInstance(Utils.getContext()).getMainById(mCurrentLineMid);
                    mCurrentLineOverlayList = TeamDatabase.getInstance(Utils.getContext()).getPointByMainId(mCurrentLineMid);
                } else if (2 == mCurrentLineType) {
                    mCurrentLineTraceMain = CloudDatabase.getInstance(Utils.getContext()).getMainById(mCurrentLineMid);
                    mCurrentLineOverlayList = CloudDatabase.getInstance(Utils.getContext()).getPointByMainId(mCurrentLineMid);
                } else {
                    TraceDBHelper dbHelper = new TraceDBHelper(Utils.getContext());
                    mCurrentLineTraceMain = dbHelper.getMainById(mCurrentLineMid);
                    mCurrentLineOverlayList = dbHelper.getPointByMainId(mCurrentLineMid);
                    dbHelper.close();
                }

                if (mCurrentLineTraceMain == null) {
                    return;
                }
                // 重置长度，避免显示上一条路线的长度
                smi = "-- --";
                if (!TextUtils.isEmpty(mCurrentLineTraceMain.mi)) {
                    try {
                        // Trimming tolerates surrounding whitespace; a parse failure is caught and
                        // leaves the placeholder.
                        double length = Double.parseDouble(mCurrentLineTraceMain.mi.trim());
                        if (length > 1000) {
                            // km
                            smi = StringUtils.format(StringUtils.getString(R.string.line_length_km), StringTools.nround(length / 1000, 2));
                        } else {
                            // m
                            smi = StringUtils.format(StringUtils.getString(R.string.line_length_mi), StringTools.nround(length, 2));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Views may only be touched on the main thread. The subclass centers the map
                // first, then the panel is filled.
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {

                        locationLineCenter();

                        updateLineInfoView();
                    }
                });

            }
        });
    }

    /**
     * Marks the local line hidden rather than removing its rows, then on the main thread removes
     * the polyline, hides the panel and shows a toast.
     */
    private void actionDeleteByLocalLine() {
        Log.d(TAG, "actionDeleteByLocalLine");
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {

                if (mCurrentLineTraceMain != null) {
                    LineDatabase.getInstance(mContext).changeHideLine(mCurrentLineTraceMain.id, true);
                }

                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        removePolyLine();
                        hide();

                        ToastUtils.showToast(StringUtils.getString(R.string.dialog_delete_success));
                    }
                });
            }
        });
    }

    /**
     * Needs the cloud Line row for the current mid to get its uuid, and sends that with the user
     * id and token. A code other than 200 shows the server message, a null body shows the failure
     * text, and a network error shows the throwable's message.
     */
    private void actionDeleteByServerLine() {
        Log.d(TAG, "actionDeleteByServerLine");
        DelLineReqBody reqBody = new DelLineReqBody();
        reqBody.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
        reqBody.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        Line line = CloudDatabase.getInstance(Utils.getContext()).lineDao().selectById(mCurrentLineMid);
        reqBody.setUuid(line.getUuid());
        HttpServiceManager.getInstance().getGpsToolServer().delLine(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> addLineBeanBaseRespBody) throws Exception {
                        if (addLineBeanBaseRespBody != null) {
                            if (addLineBeanBaseRespBody.getCode() == 200) {
                                // Local cloud rows are removed only after the server confirms,
                                // then the polyline and panel are cleared.
                                CloudDatabase.getInstance(Utils.getContext()).deleteByUuid(line.getUuid());

                                removePolyLine();
                                hide();

                                ToastUtils.showToast(R.string.dialog_delete_success);
                            } else {
                                ToastUtils.showToast(addLineBeanBaseRespBody.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(R.string.dialog_delete_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * Users whose current team grade is 3 get a toast and no request is made. The line's ext holds
     * the team id as text; it is parsed to int for group_id, so a non-numeric ext throws
     * NumberFormatException. group_data_id is sent only when a matching relation row exists.
     */
    private void actionDeleteByTeamLine() {
        Log.d(TAG, "actionDeleteByTeamLine");

        if (TeamManager.getInstance(Utils.getContext()).getCurTeam().getGrade() == 3) {
            ToastUtils.showToastLong(R.string.delete_need_manager);
            return;
        }
        int userid = UserManager.getInstance(Utils.getContext()).getUserId();
        String token = UserManager.getInstance(Utils.getContext()).getUserToken();

        Line line = TeamDatabase.getInstance(Utils.getContext()).lineDao().selectById(mCurrentLineMid);
        TeamRelation teamRelation = TeamDatabase.getInstance(Utils.getContext()).relationDao().selectByUuidAndTeamid(line.getUuid(), line.getExt(), 2);

        int groupid = Integer.parseInt(line.getExt());

        DeleteDataReq reqBody = new DeleteDataReq();
        reqBody.setUser_id(userid);
        reqBody.setToken(token);
        reqBody.setGroup_id(groupid);
        if (teamRelation != null) {
            reqBody.setGroup_data_id(teamRelation.getDataid());
        }

        HttpServiceManager.getInstance()
                .getGpsToolServer().deleteTeamData(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> addLineBeanBaseRespBody) throws Exception {

                        if (addLineBeanBaseRespBody != null) {
                            if (addLineBeanBaseRespBody.getCode() == 200) {
                                // Deletes the local team copy by uuid and team id only after a 200
                                // reply.
                                TeamDatabase.getInstance(Utils.getContext()).deleteByUuid(line.getUuid(), line.getExt());
                                removePolyLine();
                                hide();
                                ToastUtils.showToast(R.string.dialog_delete_success);

                            } else {
                                ToastUtils.showToast(addLineBeanBaseRespBody.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(R.string.dialog_delete_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * Builds the update from the Line row. A blank name is sent as a single space. Start and end
     * times that DateUtils.checkFullTime rejects are replaced with the current date string on the
     * Line itself, so the request and the later local save carry the same values.
     */
    private void actionSaveTeamLine(final Line line) {
        Log.d(TAG, "actionSaveTeamLine");

        SaveTeamLineReq reqBody = new SaveTeamLineReq();
        reqBody.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
        reqBody.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        reqBody.setUuid(line.getUuid());
        reqBody.setName(TextUtils.isEmpty(line.getName()) ? " " : line.getName());
        reqBody.setFolder_id(line.getFolderUuid());
        reqBody.setVisible(line.isVisible() ? 1 : 0);
        reqBody.setType(line.getType());

        if (!DateUtils.checkFullTime(line.getBeginTime())) {
            line.setBeginTime(DateUtils.getDateEN());
        }
        reqBody.setStart_time(line.getBeginTime());
        if (!DateUtils.checkFullTime(line.getEndTime())) {
            line.setEndTime(DateUtils.getDateEN());
        }
        reqBody.setEnd_time(line.getEndTime());
        reqBody.setDistance(line.getDistance());
        reqBody.setLine_color(line.getLineColor());
        reqBody.setLine_width(line.getLineWidth());
        reqBody.setExt(line.getExt());
        reqBody.setDesc(line.getDesc());
        reqBody.setImgs("");

        // The group comes from the currently selected team, not from the line's ext.
        reqBody.setGroup_id("" + TeamManager.getInstance(Utils.getContext()).getCurTeamId());
        reqBody.setIs_move(2);

        TeamRelation teamRelation = TeamDatabase.getInstance(Utils.getContext()).relationDao().
                selectByUuidAndTeamid(line.getUuid(), "" + TeamManager.getInstance(Utils.getContext()).getCurTeamId(), 2);
        // The server id is sent only when a relation row links this uuid to the current team.
        if (teamRelation != null) {
            reqBody.setId(teamRelation.getServerId());
        }

        HttpServiceManager.getInstance().getGpsToolServer().changeTeamLine(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> addLineBeanBaseRespBody) throws Exception {
                        if (addLineBeanBaseRespBody != null) {
                            if (addLineBeanBaseRespBody.getCode() == 200) {
                                // After a 200 reply, ext is set to the current team id before
                                // saving, so the local row is tied to the team the update was sent
                                // for.
                                line.setExt(String.valueOf(TeamManager.getInstance(Utils.getContext()).getCurTeamId()));
                                TeamDatabase.getInstance(Utils.getContext()).saveLineByUuid(line);

                                ToastUtils.showToast(R.string.save_success);
                            } else {
                                ToastUtils.showToast(addLineBeanBaseRespBody.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(R.string.save_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * Same field mapping as the team save but without group fields, sent to the line sync
     * endpoint; the cloud row is saved locally only after a 200 reply.
     */
    private void actionSaveServerLine(Line line) {
        Log.d(TAG, "actionSaveServerLine");
        AddLineReqBody reqBody = new AddLineReqBody();
        reqBody.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
        reqBody.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        reqBody.setUuid(line.getUuid());
        reqBody.setName(TextUtils.isEmpty(line.getName()) ? " " : line.getName());
        reqBody.setFolder_id(line.getFolderUuid());
        reqBody.setVisible(line.isVisible() ? 1 : 0);
        reqBody.setType(line.getType());

        if (!DateUtils.checkFullTime(line.getBeginTime())) {
            line.setBeginTime(DateUtils.getDateEN());
        }
        reqBody.setStart_time(line.getBeginTime());
        if (!DateUtils.checkFullTime(line.getEndTime())) {
            line.setEndTime(DateUtils.getDateEN());
        }
        reqBody.setEnd_time(line.getEndTime());
        reqBody.setDistance(line.getDistance());
        reqBody.setLine_color(line.getLineColor());
        reqBody.setLine_width(line.getLineWidth());
        reqBody.setExt(line.getExt());
        reqBody.setDesc(line.getDesc());

        reqBody.setImgs("");

        HttpServiceManager.getInstance().getGpsToolServer().saveLineSyncs(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> addLineBeanBaseRespBody) throws Exception {
                        if (addLineBeanBaseRespBody != null) {
                            if (addLineBeanBaseRespBody.getCode() == 200) {
                                CloudDatabase.getInstance(Utils.getContext()).saveLineByUuid(line);

                                ToastUtils.showToast(R.string.save_success);
                            } else {
                                ToastUtils.showToast(addLineBeanBaseRespBody.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(R.string.save_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    private void actionShareLine() {


        // Without export access, a prompt offers the VIP page instead of exporting.
        if (!UserManager.getInstance(Utils.getApp()).isOpenExportData()) {
            if (dialogHelper == null) {
                dialogHelper = new DialogHelper(mMapFragment.getChildFragmentManager());
            }
            dialogHelper.showOperationDialog(StringUtils.getString(R.string.prompt_info), StringUtils.getString(R.string.need_vip_access), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.startPageByVip(Utils.getContext());
                }
            });
            return;
        }
        ToastUtils.showToast(R.string.share_data_ing);
        // Export type handed to KmlUtils: 3 for local lines, 5 for team lines, 6 for cloud lines.
        int type = 3;
        if (1 == mCurrentLineType) {
            type = 5;
        } else if (2 == mCurrentLineType) {
            type = 6;
        }

        // Results come back through mHandlerShare rather than a return value.
        KmlUtils.getInstance(Utils.getContext()).exportKMZ(mCurrentLineMid, mHandlerShare, type);
    }

    /**
     * Called on the main thread after each successful load and before the panel views are filled.
     */
    public abstract void locationLineCenter();

    public abstract LatLng getLocalLatLng(LatLng mapLocation);

    /**
     * Called after a successful delete, before the panel is hidden.
     */
    public abstract void removePolyLine();

    // 切换编辑模式
    public abstract void switchEditMode(long mCurrentLineMid, boolean editMode);

    /**
     * Bound to the main looper so the exporter can post from any thread. what 0 carries the KMZ
     * path in the data bundle under "path", which is wrapped in a FileProvider URI and offered
     * through a share chooser; any other what shows msg.obj as toast text.
     */
    private Handler mHandlerShare = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                if (msg.getData() != null) {
                    String string = msg.getData().getString("path");
                    ToastUtils.showToast(R.string.share_data_ing);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    Uri photoURI = FileProvider.getUriForFile(mContext, "com.zaldalio.gpstoolbox.fileprovider", new File(string));
                    Log.d(TAG, "photoURI=" + photoURI.toString());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    shareIntent.setType("application/zip");
                    // The grant flags let the chosen receiving app open the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    mContext.startActivity(Intent.createChooser(shareIntent, StringUtils.getString(R.string.share_select_title)));
                } else {
                    ToastUtils.showToast(R.string.share_fail);
                }
            } else {
                ToastUtils.showToast((String) msg.obj);
            }
        }
    };
    /**
     * Assigned in the constructor and public so subclasses and the host can reach it.
     */
    public TextView tvEditMode;
    /**
     * Toggled by tvEditMode; neither show() nor hide() resets it.
     */
    private boolean isEditMode;
}
