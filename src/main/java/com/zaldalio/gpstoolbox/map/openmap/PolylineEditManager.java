/*
 * Runs the on-map edit panel for a line's points. It shows and hides the panel and handles the
 * move, split, merge and delete actions. Each action reads and writes lines and points through
 * LineDatabase and then asks the map fragment to redraw the lines it touched. Moving and merging
 * are modes held in isMoving and isMerging: the Move and Merge buttons enter them, Cancel leaves
 * them, and Confirm leaves them after saving the moved point or running the merge. A merge takes
 * two steps: the first chosen point is kept in preItem, and a later pick on another line becomes
 * mItem. The panel's views are bound on the first showView(MyOverlayItem) call, and the other
 * entry points and handlers use those views.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.overlay.polyline.Polyline;
import com.zaldalio.gpstoolbox.nova.ui.map.XMapFragment;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.osmdroid.views.MapView;

public class PolylineEditManager {

    /**
     * Point the panel currently acts on. In merge mode it is the second pick, on the line being
     * joined onto.
     */
    private MyOverlayItem mItem;
    private View rootView;
    private LinearLayout llLineEdit;
    private TextView tvApart;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvDelete;
    private TextView tvMerge;
    private TextView tvMergeHint;
    private TextView tvMove;
    /**
     * First point chosen for a merge. Its line's points up to it, as selectByLineIdUntil returns
     * them, open the merged line.
     */
    private MyOverlayItem preItem;
    private boolean isMerging;
    private boolean isMoving;
    private LoadingDialog loadingDialog;
    /**
     * Map position of the point when a move starts. Cancel recentres on it and restores it, and
     * Confirm overwrites it with the marker's final position.
     */
    private LatLng moveLatLng;
    private OpenMapFragment mMapFragment;
    private MapView mMapView;
    private Context mContext;
    private XMapFragment mPageFragment;

    public PolylineEditManager(OpenMapFragment mPageFragment) {
        this.mMapFragment = mPageFragment;
        this.mMapView = (MapView) mPageFragment.getMapView();
    }

    /**
     * Outside merge mode this only shows the panel. In merge mode the pick must lie on a different
     * line from preItem, compared by mid. A pick on the same line shows merge_err and leaves the
     * panel as it was, but mItem has already been replaced. A pick on another line switches the
     * panel to the hint plus Cancel and Confirm.
     */
    public void showView(MyOverlayItem item) {
        if (rootView == null) {
            rootView = mMapFragment.getLifecycleActivity().findViewById(R.id.view_stub_layout_line_edit);
            mContext = rootView.getContext();
            initViews();
        }
        this.mItem = item;
        if (isMerging) {
            if (item.mid == preItem.mid) {
                ToastUtils.showToastLong(R.string.merge_err);
                return;
            } else {
                tvMergeHint.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                llLineEdit.setVisibility(View.GONE);
            }
        }
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Merge target chosen by tapping a whole polyline: its id is parsed as a line id, and mItem is
     * built from that line's first stored point. If the line has no points, mItem keeps its
     * previous value. Unlike the other overload, this always takes the merge path and never checks
     * isMerging.
     */
    public void showView(Polyline polyline) {
        int id = Integer.parseInt(polyline.getId());
        List<LinePoint> linePoints = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(id);
        if (linePoints != null && linePoints.size() > 0) {
            LinePoint point = linePoints.get(0);
            mItem = new MyOverlayItem();
            mItem.mid = (int) point.getLineId();
            mItem.id = (int) point.getId();
        }
        if (mItem.mid == preItem.mid) {
            ToastUtils.showToastLong(R.string.merge_err);
            return;
        } else {
            tvMergeHint.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            llLineEdit.setVisibility(View.GONE);
        }
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the panel, this resets it to the default buttons with the hint and
     * Cancel/Confirm hidden, so the next show starts from that state. isMoving and isMerging are
     * not changed.
     */
    public void hideView() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            llLineEdit.setVisibility(View.VISIBLE);
            tvMergeHint.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the panel's views and click handlers once. Each handler reads mItem or the fragment's
     * current item at click time, not when it was bound.
     */
    private void initViews() {
        llLineEdit = (LinearLayout) rootView.findViewById(R.id.ll_line_edit);
        tvApart = (TextView) rootView.findViewById(R.id.tv_line_edit_apart);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_line_edit_cancel);
        tvConfirm = (TextView) rootView.findViewById(R.id.tv_line_edit_confirm);
        tvDelete = (TextView) rootView.findViewById(R.id.tv_line_edit_delete);
        tvMerge = (TextView) rootView.findViewById(R.id.tv_line_edit_merge);
        tvMove = (TextView) rootView.findViewById(R.id.tv_line_edit_move);
        tvMergeHint = (TextView) rootView.findViewById(R.id.tv_merge_hint);
        tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters move mode. Only Cancel and Confirm stay visible, the fragment lets the
                // marker be moved, and the map centres on the point's start position, which is
                // kept for Cancel.
                llLineEdit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                isMoving = true;
                MyOverlayItem item = mMapFragment.getCurrentItem();
                mMapFragment.setIsMoveMarker(true);
                moveLatLng = item.latLng;
                mMapFragment.setCenter(moveLatLng);
            }
        });
        tvApart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A split at the line's start or end point is refused with a toast, and any other
                // point is split there.
                if (mItem.pType.equals("line_e") || mItem.pType.equals("line_s")) {
                    ToastUtils.showToastLong(R.string.line_start_not_apart);
                } else {
                    apartLine();
                }
            }
        });
        tvMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a merge by remembering the current point as preItem and hiding the panel
                // until a point on another line is picked through showView.
                isMerging = true;
                ToastUtils.showToastLong(R.string.merge_toast);
                preItem = mItem;
                hideView();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the point by its id and redraws only the line it belonged to.
                LineDatabase.getInstance(Utils.getContext()).deletePoint(mItem.id);
                mMapFragment.updateLine(Collections.singletonList((long) mItem.mid), true);
                hideView();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel puts a moved marker back by recentring on the saved start position and
                // making it the current position again.
                if (isMoving) {
                    isMoving = false;
                    mMapFragment.setIsMoveMarker(false);
                    mMapFragment.setCenter(moveLatLng);
                    mMapFragment.setCurrentPosition(moveLatLng);
                }
                if (isMerging) {
                    isMerging = false;
                }
                hideView();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reads the marker's final map position and converts it with
                // getLocalLatLngReverse. It then stores the result as the point's lat/lon and
                // redraws that line.
                if (isMoving) {
                    isMoving = false;
                    mMapFragment.setIsMoveMarker(false);
                    MyOverlayItem item = mMapFragment.getCurrentItem();
                    moveLatLng = item.latLng;
                    LatLng latLng = mMapFragment.getLocalLatLngReverse(moveLatLng);
                    item.lat = latLng.latitude;
                    item.lon = latLng.longitude;

                    LineDatabase.getInstance(Utils.getContext()).updatePoint(item);

                    mMapFragment.updateLine(Collections.singletonList((long) item.mid), true);
                }
                // mergeLine works asynchronously, so the hideView below runs at once and runs
                // again when the merge completes.
                if (isMerging) {
                    isMerging = false;
                    mergeLine();
                }
                hideView();
            }
        });
    }

    /**
     * Builds a new line and leaves both source lines in the database. The new line copies
     * preItem's line's settings and begin time and adds a merge suffix to its name. Its points are
     * that line's points up to preItem, followed by the points of mItem's line whose id is at
     * least mItem.id. Each point gets a new uuid, the new line id and id 0, and the points are
     * inserted after the line's distance and end time are saved.
     */
    private void mergeLine() {
        showLoadingView(StringUtils.getString(R.string.merge_ing));
        Observable.just(new Entity()).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Entity>() {
            @Override
            public void accept(Entity entity) throws Exception {
                Line preLine = LineDatabase.getInstance(Utils.getContext()).lineDao().selectById(preItem.mid);
                Line line = new Line();
                line.setName(preLine.getName() + StringUtils.getString(R.string.merge_line));
                line.setFolderUuid(preLine.getFolderUuid());
                line.setLineWidth(preLine.getLineWidth());
                line.setLineColor(preLine.getLineColor());
                line.setDesc(preLine.getDesc());
                line.setDesc2(preLine.getDesc2());
                line.setType(preLine.getType());
                line.setUuid(UUID.randomUUID().toString());
                line.setBeginTime(preLine.getBeginTime());
                LineDatabase.getInstance(Utils.getContext()).save(line);

                List<LinePoint> preLinePoints = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineIdUntil(preItem.mid, preItem.id);
                List<LinePoint> linePoints = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(mItem.mid);
                // Points from mItem's line are appended in the order selectByLineId returns them.
                // Points before mItem are dropped.
                for (LinePoint point : linePoints) {
                    if (point.getId() >= mItem.id) {
                        preLinePoints.add(point);
                    }
                }
                // Distance is summed over consecutive pairs of the joined list, so the jump across
                // the join counts too. For example, legs of 100 m and 50 m plus a 30 m gap from
                // preItem to mItem give 180 m.
                LinePoint temp = null;
                float[] r = new float[1];
                float distance = 0;
                for (LinePoint point : preLinePoints) {
                    point.setUuid(UUID.randomUUID().toString());
                    point.setLineId(line.getId());
                    point.setId(0);
                    if (temp != null) {
                        Location.distanceBetween(temp.getLat(), temp.getLon(), point.getLat(), point.getLon(), r);
                        distance += r[0];
                    }
                    temp = point;
                }
                Log.i("xxx", "-preLinePoints->" + preLinePoints.size() + "-id->" + line.getId());
                line.setDistanceStr(StringTools.nrounds(distance, 2));
                // The merged line ends at the time of the last joined point.
                line.setEndTime(temp.getTime());
                LineDatabase.getInstance(Utils.getContext()).save(line);
                LineDatabase.getInstance(Utils.getContext()).linePointDao().insertAll(preLinePoints);
                entity.setIds(Collections.singletonList(line.getId()));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Entity>() {
            @Override
            public void accept(Entity entity) throws Exception {
                // Only the new line is redrawn, with false rather than the true passed after edits
                // to existing lines.
                mMapFragment.updateLine(entity.getIds(), false);
                hideView();
                dismissLoadingView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("xxx", "", throwable);
                dismissLoadingView();
            }
        });
    }

    /**
     * Splits mItem's line at mItem. The old line keeps the points up to the split point, which is
     * marked line_e. A new line, named with an _2 suffix and copying the old line's settings, gets
     * a copy of the split point marked line_s followed by each later point. Lines with two or
     * fewer points are not split, and the result reports failure. On success both line ids are
     * returned so both are redrawn.
     */
    private void apartLine() {
        showLoadingView(StringUtils.getString(R.string.apart_ing));
        Observable.just(new Entity()).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Entity>() {
            @Override
            public void accept(Entity entity) throws Exception {
                List<LinePoint> linePoints = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(mItem.mid);
                if (linePoints.size() > 2) { //如果分离过后点数小于2 则不要分离这个Line
                    Line preLine = LineDatabase.getInstance(Utils.getContext()).lineDao().selectById(mItem.mid);
                    Line line = new Line();
                    line.setName(preLine.getName() + "_2");
                    line.setFolderUuid(preLine.getFolderUuid());
                    line.setLineWidth(preLine.getLineWidth());
                    line.setLineColor(preLine.getLineColor());
                    line.setDesc(preLine.getDesc());
                    line.setDesc2(preLine.getDesc2());
                    line.setType(preLine.getType());
                    line.setUuid(UUID.randomUUID().toString());
                    LineDatabase.getInstance(Utils.getContext()).save(line);
                    LinePoint temp = null;
                    List<LinePoint> list2_point = new ArrayList<>();
                    float[] r = new float[1];
                    float distance = 0;
                    // One pass over the points, with temp holding the previous point for distance.
                    // Points of ptype "p" are only kept as temp and never copied, but the next leg
                    // is measured from them.
                    for (LinePoint linePoint : linePoints) {
                        if (linePoint.getPtype().equals("p")) {
                            temp = linePoint;
                            continue;
                        }

                        if (linePoint.getId() == mItem.id) {
                            Location.distanceBetween(temp.getLat(), temp.getLon(), linePoint.getLat(), linePoint.getLon(), r);
                            distance += r[0];

                            // The distance walked up to the split point becomes the old line's
                            // distance. The running total then restarts, and the tail's total
                            // becomes the new line's distance.
                            preLine.setDistanceStr(StringTools.nrounds(distance, 2));
                            linePoint.setPtype("line_s");
                            linePoint.setLineId(line.getId());
                            linePoint.setId(0);
                            linePoint.setUuid(UUID.randomUUID().toString());
                            list2_point.add(linePoint);
                            distance = 0;
                        } else {
                            if (temp != null) {
                                Location.distanceBetween(temp.getLat(), temp.getLon(), linePoint.getLat(), linePoint.getLon(), r);
                                distance += r[0];
                            }
                            // Only points after the split (id greater than mItem.id) go to the new
                            // line, while earlier points only add to the old line's total. For
                            // legs A–B 10, B–S 20, S–C 30 and C–D 40 with split point S, the old
                            // line gets 30 and the new line gets 70.
                            if (linePoint.getId() > mItem.id) {
                                linePoint.setLineId(line.getId());
                                linePoint.setId(0);
                                linePoint.setUuid(UUID.randomUUID().toString());
                                list2_point.add(linePoint);
                            }
                        }
                        temp = linePoint;
                    }

                    // The split point closes the old line as "line_e". The old line's points after
                    // mItem.id are then removed with deleteByLineIdBeginPointId; the split point stays.
                    mItem.setpType("line_e");
                    LineDatabase.getInstance(Utils.getContext()).updatePoint(mItem);
                    LineDatabase.getInstance(Utils.getContext()).linePointDao().deleteByLineIdBeginPointId(mItem.mid, mItem.id);
                    // The old line now ends and the new line begins at the split point's time. The
                    // new line ends at the time of the last point walked.
                    preLine.setEndTime(mItem.time);
                    LineDatabase.getInstance(Utils.getContext()).save(preLine);
                    line.setBeginTime(mItem.time);
                    line.setEndTime(temp.getTime());
                    line.setDistanceStr(StringTools.nrounds(distance, 2));
                    LineDatabase.getInstance(Utils.getContext()).save(line);
                    LineDatabase.getInstance(Utils.getContext()).linePointDao().insertAll(list2_point);

                    List<Long> ids = new ArrayList<>();
                    ids.add(preLine.getId());
                    ids.add(line.getId());
                    entity.setIds(ids);
                    entity.setSuccess(true);
                } else {
                    entity.setSuccess(false);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Entity>() {
            @Override
            public void accept(Entity entity) throws Exception {
                dismissLoadingView();
                // On failure the panel stays open and the apart_line_err toast is shown. The
                // loading dialog is closed in either case.
                if (entity.isSuccess()) {
                    mMapFragment.updateLine(entity.getIds(), true);
                    hideView();
                } else {
                    ToastUtils.showToastLong(R.string.apart_line_err);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissLoadingView();
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Map taps close the panel only outside move and merge modes, so Cancel and Confirm stay
     * reachable during those.
     */
    public void mapClicked() {
        if (!isMerging() && !isMoving()) {
            hideView();
        }
    }

    public boolean isMerging() {
        return isMerging;
    }

    public boolean isMoving() {
        return isMoving;
    }

    /**
     * Leaves merge mode without touching the panel or preItem.
     */
    public void clearMerging() {
        isMerging = false;
    }

    /**
     * Nulls the field after dismissing, so repeated calls do nothing.
     */
    public void dismissLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Keeps at most one loading dialog by dismissing any earlier one first.
     */
    public void showLoadingView(String msg) {
        dismissLoadingView();
        loadingDialog = new LoadingDialog.Builder().setMessage(msg).create();
        loadingDialog.show(mMapFragment.getChildFragmentManager(), "lineEdit");
    }

    /**
     * Carries the io-thread result to the main-thread subscriber: the ids of the lines to redraw
     * and, for a split, whether it happened.
     */
    private class Entity {
        boolean isSuccess;
        List<Long> ids;

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public List<Long> getIds() {
            return ids;
        }

        public void setIds(List<Long> ids) {
            this.ids = ids;
        }
    }

}
