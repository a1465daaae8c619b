/*
 * Keeps one shared in-memory folder tree, built by loadAllFolder from the folder table: a
 * synthetic root with uuid "0", a map from uuid to folder, and a list of default folders. getRoot,
 * getFolderById and getDefaultFolder build the tree on first use, and reload empties it so the
 * next lookup rebuilds it. The create, delete and hide operations change both the tree and the
 * point, line and area databases, walking child folders recursively. KML import saves a parsed
 * folder tree with its contents, converts coordinates and collects image names that importKMLImg
 * later copies. attachContext must run before any database call.
 */
package com.zaldalio.gpstoolbox.models;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.PointEntity;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.FileUtils;
import com.lib.commui.nova.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FolderManager {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static FolderManager instance;
    /**
     * Application context used for every database lookup; it stays null until attachContext is
     * called, so database methods need that call first.
     */
    private Context context;
    /**
     * False until loadAllFolder finishes; reload sets it back so the next lookup rebuilds the
     * tree.
     */
    private boolean inited = false;

    /**
     * Holds every loaded or created folder by uuid, including the root under "0", so parent
     * lookups and getFolderById work without a query.
     */
    private Map<String, Folder> foldersTreeMap = new HashMap<>();
    private static Object lock = new Object();

    /**
     * 文件夹下可能包含img 记录方便后面迁移图片
     */
    private List<String> imgList = new ArrayList<>();

    /**
     * Synthetic top folder that is not a database row; folders whose parent cannot be found are
     * attached here.
     */
    private Folder root;

    /**
     * Folders flagged as default, searched by name in getDefaultFolder; createFolder(Folder,
     * Folder) and loadAllFolder add to it.
     */
    private List<Folder> defaultFolders = new ArrayList<>();

    /**
     * The root gets id 0 and uuid "0", and its parentUuid is also "0"; createFolderByTeamDownload
     * compares parentUuid with "0" to recognise folders that sit under the root.
     */
    private FolderManager() {
        this.root = new Folder();
        this.root.setName(StringUtils.getString(R.string.local_storage));
        this.root.setId(0L);
        this.root.setUuid("0");
        this.root.setParentUuid("0");
        this.root.setRoot(true);
    }

    public void attachContext(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static FolderManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FolderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears only the cached state and leaves the database alone; the root's children are cleared
     * later by loadAllFolder, when the tree is rebuilt.
     */
    public synchronized void reload() {
        if (instance != null) {
            foldersTreeMap.clear();
            imgList.clear();
            defaultFolders.clear();
            inited = false;
        }
    }

    public boolean isInited() {
        return inited;
    }

    /**
     * Returns the live map, so changes made by a caller also change the manager's state.
     */
    public Map<String, Folder> getFoldersTreeMap() {
        return foldersTreeMap;
    }

    public void printMap() {
        for (Folder folder : this.foldersTreeMap.values()) {
            Log.d("wgg", String.format("   name=%s   uuid=%s  parent=%s  childSize=%d", folder.getName(), folder.getUuid(), folder.getParentUuid(), folder.getChilds().size()));
            if (folder.getChilds().size() > 0) {
                for (Folder sub : folder.getChilds()) {
                    Log.i("wgg", String.format("         name=%s   uuid=%s  parent=%s  childSize=%d", sub.getName(), sub.getUuid(), sub.getParentUuid(), sub.getChilds().size()));
                }
            }
        }
    }

    private void printFolder(String prefix, Folder folder) {
        Log.d("wgg", String.format("%sname=%s   uuid=%s", prefix, folder.getName(), folder.getUuid()));
        List<Folder> list = folder.getChilds();
        for (Folder f : list) {
            printFolder(prefix + prefix, f);
        }
    }

    public void printTree() {
    }

    public Folder getRoot() {
        // Builds the tree on first access, so callers get a root that already has its children.
        if (!inited) {
            loadAllFolder();
        }
        return root;
    }

    //查询文件下数量
    public int getFolderChildsCount(String uuid, boolean isFav, boolean isHide) {

        // A null or empty uuid gives 0 and skips all four database queries.
        if (TextUtils.isEmpty(uuid)) {
            return 0;
        }

        //子文件夹数量
        int f1 = PointDatabase.getInstance(context).folderDao().hasParentUuid(uuid);
        //文件夹下点数量
        int f0 = PointDatabase.getInstance(context).pointDao().hasFolderUuid(uuid, isFav ? 1 : 0, isHide ? 1 : 0);
        //文件夹下线数量
        int f2 = LineDatabase.getInstance(context).lineDao().hasFolderUuid(uuid, isHide ? 1 : 0);
        //文件夹下区域数量
        int f3 = AreaDatabase.getInstance(context).areaDao().hasFolderUuid(uuid, isHide ? 1 : 0);
        // Adds subfolders, points, lines and areas into one total; isFav only filters points,
        // while isHide filters points, lines and areas. Example: 2 subfolders, 5 points, 1 line
        // and 0 areas give 8.
        return f0 + f1 + f2 + f3;
    }

    //获取显示状态的文件夹
    public List<Folder> getVisibleFolder() {
        // getRoot may trigger the lazy load, so the walk below sees the full tree.
        Folder root = getRoot();
        List<Folder> visibleFolders = new ArrayList<>();
        listVisibleFolderTree(root, visibleFolders);
        return visibleFolders;
    }

    /**
     * Walks the subtree depth first, parent before children, and appends each folder's points,
     * lines and areas to the caller's lists; every query passes 0 as its second argument.
     */
    public void listFolderTree(Folder folder, List<Point> visiblePoint, List<Line> visibleLine, List<Area> visibleArea) {
        List<Point> points = PointDatabase.getInstance(context).pointDao().selectByFolderUuid(folder.getUuid(), 0);
        List<Line> lines = LineDatabase.getInstance(context).lineDao().selectByFolderUuid(folder.getUuid(), 0);
        List<Area> areas = AreaDatabase.getInstance(context).areaDao().selectByFolderUuid(folder.getUuid(), 0);
        visiblePoint.addAll(points);
        visibleLine.addAll(lines);
        visibleArea.addAll(areas);

        // Empties only the lists returned by the queries; the caller's lists already hold the
        // items.
        points.clear();
        lines.clear();
        areas.clear();

        List<Folder> folders = folder.getChilds();
        if (folders != null) {
            for (Folder f : folders) {
                listFolderTree(f, visiblePoint, visibleLine, visibleArea);
            }
        }
    }

    /**
     * Same walk as listFolderTree, but points come back as PointEntity; when savePage is true the
     * favourite query is used, and it takes no flag argument.
     */
    public void listFolderTreeLess(Folder folder, List<PointEntity> visiblePoint, List<Line> visibleLine, List<Area> visibleArea, boolean savePage) {

        List<PointEntity> points;
        if (savePage) {
            points = PointDatabase.getInstance(context).pointDao().selectByFolderUuidLessByFavorite(folder.getUuid());
        } else {
            points = PointDatabase.getInstance(context).pointDao().selectByFolderUuidLess(folder.getUuid(), 0);
        }

        List<Line> lines = LineDatabase.getInstance(context).lineDao().selectByFolderUuid(folder.getUuid(), 0);
        List<Area> areas = AreaDatabase.getInstance(context).areaDao().selectByFolderUuid(folder.getUuid(), 0);

        visiblePoint.addAll(points);
        visibleLine.addAll(lines);
        visibleArea.addAll(areas);

        points.clear();
        lines.clear();
        areas.clear();

        List<Folder> folders = folder.getChilds();
        if (folders != null) {
            for (Folder f : folders) {
                listFolderTreeLess(f, visiblePoint, visibleLine, visibleArea, savePage);
            }
        }
    }

    /**
     * An invisible folder stops the walk for its whole subtree, so a visible child under a hidden
     * parent is left out; if the root is invisible the result is empty.
     */
    private void listVisibleFolderTree(Folder folder, List<Folder> visibleFolders) {
        if (!folder.isVisible()) {
            return;
        }
        visibleFolders.add(folder);
        List<Folder> folders = folder.getChilds();
        if (folders != null) {
            for (Folder f : folders) {
                listVisibleFolderTree(f, visibleFolders);
            }
        }
    }

    public List<String> getVisibleFolderId() {
        Folder root = getRoot();
        List<String> visibleFolderIds = new ArrayList<>();
        listVisibleFolderUuid(root, visibleFolderIds);
        return visibleFolderIds;
    }

    /**
     * Same pruning as listVisibleFolderTree, but it collects uuids instead of folder objects.
     */
    private void listVisibleFolderUuid(Folder folder, List<String> visibleFolderUUids) {
        if (!folder.isVisible()) {
            return;
        }
        visibleFolderUUids.add(folder.getUuid());
        List<Folder> folders = folder.getChilds();
        if (folders != null) {
            for (Folder f : folders) {
                listVisibleFolderUuid(f, visibleFolderUUids);
            }
        }
    }

    /**
     * A null folder gives null rather than an empty list; otherwise the list starts with the
     * folder's own uuid, then all descendants in depth-first order.
     */
    public List<String> getFolderUuid(Folder folder) {
        if (folder == null) {
            return null;
        }
        List<String> folderUuids = new ArrayList<>();
        listFolderUuid(folder, folderUuids);
        return folderUuids;
    }

    /**
     * Visibility is ignored here, so hidden subfolders are included.
     */
    private void listFolderUuid(Folder folder, List<String> folderUuids) {
        folderUuids.add(folder.getUuid());
        List<Folder> folders = folder.getChilds();
        if (folders != null) {
            for (Folder f : folders) {
                listFolderUuid(f, folderUuids);
            }
        }
    }


    /**
     * Links the new folder in both directions, registers it in the map and then stores it with
     * save; it is not added to defaultFolders, even by name.
     */
    public void createFolder(Folder parentFolder, String name) {
        Folder folder = new Folder();
        folder.setUuid(UUID.randomUUID().toString());
        folder.setName(name);
        folder.setParentUuid(parentFolder.getUuid());
        folder.setSaveTime(DateUtils.getDateEN());
        folder.setParent(parentFolder);
        parentFolder.addChild(folder);

        foldersTreeMap.put(folder.getUuid(), folder);

        PointDatabase.getInstance(context).save(folder);
    }


    /**
     * Returns false and changes nothing when parentFolder is null. The folder's own parentUuid is
     * kept as it is; only the in-memory parent link is set here.
     */
    public boolean createFolder(Folder parentFolder, Folder folder) {
        if (parentFolder == null) {
            return false;
        }

        folder.setParent(parentFolder);

        // When a folder with the same uuid is already known, the old object is taken out of
        // parentFolder's children, so the new one replaces it rather than appearing twice.
        if (foldersTreeMap.containsKey(folder.getUuid())) {
            Folder oldFolder = foldersTreeMap.get(folder.getUuid());
            parentFolder.removeChild(oldFolder);
        }

        parentFolder.addChild(folder);
        foldersTreeMap.put(folder.getUuid(), folder);

        if (folder.isDefault()) {
            defaultFolders.add(folder);
        }

        PointDatabase db = PointDatabase.getInstance(context);
        // Stored with saveByUuid, which matches on uuid, unlike the save used in the name-based
        // overload.
        db.saveByUuid(folder);
        return true;
    }

    /**
     * Works like createFolder(Folder, Folder), with one addition for a folder that is being
     * replaced.
     */
    public boolean createFolderByTeamDownload(Folder parentFolder, Folder folder) {

        if (parentFolder == null) {
            return false;
        }
        folder.setParent(parentFolder);
        if (foldersTreeMap.containsKey(folder.getUuid())) {
            Folder oldFolder = foldersTreeMap.get(folder.getUuid());
            parentFolder.removeChild(oldFolder);
            // If the replaced folder's parentUuid was "0", the incoming folder also gets "0", so a
            // folder that sat under the root keeps that stored parent whatever the downloaded
            // value was.
            if (!TextUtils.isEmpty(oldFolder.getParentUuid()) && oldFolder.getParentUuid().equals("0")) {
                //原文件夹位于root下时保持在root下
                folder.setParentUuid("0");
            }
        }
        parentFolder.addChild(folder);
        foldersTreeMap.put(folder.getUuid(), folder);
        if (folder.isDefault()) {
            defaultFolders.add(folder);
        }
        PointDatabase db = PointDatabase.getInstance(context);
        db.saveByUuid(folder);
        return true;
    }

    public void deleteFolder(Folder targetFolder) {
        // The root is never deleted; the call returns at once.
        if (targetFolder.isRoot()) {
            return;
        }

        //先清空文件夹下的所有点
        deleteMarker(targetFolder);
        //先清空文件夹下的所有的线
        deleteLine(targetFolder);
        //先清空文件夹下的所有的区域
        deleteArea(targetFolder);
        // Children are deleted after this folder's points, lines and areas, and before this
        // folder's own row, so each descendant is cleared depth first.
        List<Folder> folders = targetFolder.getChilds();
        if (folders != null) {
            // Iterates over a copy, because each recursive call removes that child from this same
            // list through removeChild.
            List<Folder> list = new ArrayList<>(folders);
            for (Folder folder : list) {
                deleteFolder(folder);
            }
        }

        Folder parentFolder = targetFolder.getParent();
        if (parentFolder != null) {
            parentFolder.removeChild(targetFolder);
        }
        foldersTreeMap.remove(targetFolder.getUuid());

        PointDatabase db = PointDatabase.getInstance(context);
        // The row is deleted by numeric id, while contents are deleted by uuid; the folder object
        // needs both set.
        db.folderDao().deleteById(targetFolder.getId());
    }

    private void deleteMarker(Folder folder) {
        PointDatabase db = PointDatabase.getInstance(context);
        db.pointDao().deleteByFolderUuid(folder.getUuid());
    }

    /**
     * Line points are deleted before their line, one line at a time; the query passes 1 as its
     * second argument, where the listing methods pass 0.
     */
    private void deleteLine(Folder folder) {
        LineDatabase db = LineDatabase.getInstance(context);
        List<Line> lineList = db.lineDao().selectByFolderUuid(folder.getUuid(), 1);
        for (Line line : lineList) {
            db.linePointDao().deleteByLineId(line.getId());
            db.lineDao().deleteById(line.getId());
        }
    }

    /**
     * Same order as deleteLine: the area's points first, then the area row.
     */
    private void deleteArea(Folder folder) {
        AreaDatabase db = AreaDatabase.getInstance(context);
        List<Area> areaList = db.areaDao().selectByFolderUuid(folder.getUuid(), 1);
        for (Area area : areaList) {
            db.areaPointDao().deleteByAreaId(area.getId());
            db.areaDao().deleteById(area.getId());
        }
    }


    /**
     * Saves an imported folder tree into the databases. type 2 stores only lines, under folder
     * uuid "highway", and saves no folders or points; any other type saves the folder, its points,
     * lines and areas, then recurses into its children with this folder as parent.
     */
    public void importKMLData(Folder folder, Folder parentFolder, int type, int coordinateType) {
        if (type == 2) {
            LineDatabase db = LineDatabase.getInstance(context);
            List<Line> lineList = folder.getLines();
            List<LinePoint> roadPointList = new ArrayList<>();
            for (Line line : lineList) {
                line.setType(2);
                line.setFolderUuid("highway");
                // The line is saved before its points are handled; each point then takes
                // line.getId() as its line id.
                db.save(line);
                if (line.getPoints() != null) {
                    roadPointList.clear();
                    for (LinePoint point : line.getPoints()) {
                        point.setLineId(line.getId());
                        double[] coordinate = transform(point.getLat(), point.getLon(), coordinateType);
                        point.setLat(coordinate[0]);
                        point.setLon(coordinate[1]);
                        if (!TextUtils.isEmpty(point.getImgs())) {
                            imgList.add(point.getImgs());
                        }

                        if (line.getType() == 1) {
                            if (!TextUtils.isEmpty(point.getPtype())) {
                                if ("p".equals(point.getPtype())) {
                                    roadPointList.add(point);
                                }
                            }
                        }
                    }

                    if (roadPointList.size() > 0) {
                        db.linePointDao().insertAll(roadPointList);
                    } else {
                        db.linePointDao().insertAll(line.getPoints());
                    }
                }
            }

            List<Folder> list = folder.getChilds();
            if (list != null) {
                // Recursion runs over a copy of the child list.
                for (Folder f : new ArrayList<>(list)) {
                    importKMLData(f, folder, type, coordinateType);
                }
            }
            return;
        }

        // A null parentFolder makes the imported folder a child of the root.
        if (parentFolder != null) {
            folder.setParent(parentFolder);
        } else {
            folder.setParent(getRoot());
        }

        PointDatabase db = PointDatabase.getInstance(context);
        // The folder is saved and registered before its contents, so points and lines can take its
        // uuid.
        db.save(folder);
        foldersTreeMap.put(folder.getUuid(), folder);

        String msg = String.format("importKMLData()# id=%d   name=%s  uuid=%s  parentUUid=%s    childSize=%d  pointSize=%d  lineSize=%d  areaSize=%d",
                folder.getId(), folder.getName(), folder.getUuid(), folder.getParentUuid(), folder.getChilds().size(),
                folder.getPoints().size(), folder.getLines().size(), folder.getAreas().size());
        Log.d("wgg", msg);
        List<Point> pointList = folder.getPoints();
        for (Point point : pointList) {
            point.setFolderUuid(folder.getUuid());
            // A point without a time gets the current time from DateUtils.getDateEN.
            if (TextUtils.isEmpty(point.getTime())) {
                point.setTime(DateUtils.getDateEN());
            }

            double[] coordinate = transform(point.getLat(), point.getLon(), coordinateType);
            point.setLat(coordinate[0]);
            point.setLon(coordinate[1]);
            // The location text is cleared, because the coordinates have just changed.
            point.setLocationStr(null);
            db.save(point);
            // A non-empty imgs value is kept in imgList, so importKMLImg can copy the files after
            // the import.
            if (!TextUtils.isEmpty(point.getImgs())) {
                imgList.add(point.getImgs());
            }
        }


        LineDatabase dbLine = LineDatabase.getInstance(context);
        List<Line> lineList = folder.getLines();
        List<LinePoint> roadPointList = new ArrayList<>();
        for (Line line : lineList) {
            // A line without a colour gets a fixed default colour string; areas below get their
            // own defaults for fill and stroke.
            if (TextUtils.isEmpty(line.getLineColor())) {
                line.setLineColor("#EE3E84F7");
            }

            if (type == 2) {
                line.setType(2);
                line.setFolderUuid("highway");
            } else {
                line.setFolderUuid(folder.getUuid());
            }
            dbLine.save(line);

            if (line.getPoints() != null) {
                roadPointList.clear();
                for (LinePoint point : line.getPoints()) {
                    point.setLineId(line.getId());

                    double[] coordinate = transform(point.getLat(), point.getLon(), coordinateType);
                    point.setLat(coordinate[0]);
                    point.setLon(coordinate[1]);

                    if (!TextUtils.isEmpty(point.getImgs())) {
                        imgList.add(point.getImgs());
                    }

                    // For a type 1 line, only points whose ptype is "p" are stored. Example: 5
                    // points, 2 of them "p", gives 2 rows; if none is "p", all 5 points are
                    // stored.
                    if (line.getType() == 1) {
                        if (!TextUtils.isEmpty(point.getPtype())) {
                            if ("p".equals(point.getPtype())) {
                                roadPointList.add(point);
                            }
                        }
                    }
                }

                if (roadPointList.size() > 0) {
                    dbLine.linePointDao().insertAll(roadPointList);
                } else {
                    dbLine.linePointDao().insertAll(line.getPoints());
                }
            }
        }

        AreaDatabase dbArea = AreaDatabase.getInstance(context);
        List<Area> areaList = folder.getAreas();
        for (Area area : areaList) {
            area.setFolderUuid(folder.getUuid());
            if (TextUtils.isEmpty(area.getFillColor())) {
                area.setFillColor("#333E84F7");
            }
            if (TextUtils.isEmpty(area.getStrokeColor())) {
                area.setStrokeColor("#CCFF0000");
            }

            dbArea.save(area);

            // Each area point takes the area's id after the area is saved, and the whole list is
            // inserted in one call.
            if (area.getPoints() != null) {
                for (AreaPoint point : area.getPoints()) {
                    point.setAreaId(area.getId());

                    double[] coordinate = transform(point.getLat(), point.getLon(), coordinateType);
                    point.setLat(coordinate[0]);
                    point.setLon(coordinate[1]);

                    if (!TextUtils.isEmpty(point.getImgs())) {
                        imgList.add(point.getImgs());
                    }
                }
                dbArea.areaPointDao().insertAll(area.getPoints());
            }
        }

        List<Folder> list = folder.getChilds();
        if (list != null) {
            // Children are imported with this folder as their parent, over a copy of the list.
            for (Folder f : new ArrayList<>(list)) {
                importKMLData(f, folder, type, coordinateType);
            }
        }
    }

    /**
     * Returns {lat, lon}. 1 and 2 select the two conversions; any other value, such as 0, returns
     * the input unchanged.
     */
    private double[] transform(double lat, double lon, int coordinateType) {
        if (coordinateType == 1) { //GCJ-02 to WGS-84
            return CoordinateUtils.gcj2WGSExactly(lat, lon);
        } else if (coordinateType == 2) { //BD09 to WGS-84
            return CoordinateUtils.bd092WGS(lat, lon);
        } else { //WGS-84
            return new double[]{lat, lon};
        }
    }

    /**
     * Rebuilds the tree from the database even when it is already loaded.
     */
    public void freshFolder() {
        loadAllFolder();
    }

    /**
     * Finds a default folder by exact, case-sensitive name; if none exists, it creates one under
     * the root. createFolder adds it to defaultFolders, so the next call with the same name finds
     * it.
     */
    public Folder getDefaultFolder(String name) {
        if (!inited) {
            loadAllFolder();
        }
        Folder folder = null;
        int count = defaultFolders.size();
        for (int i = 0; i < count; i++) {
            if (defaultFolders.get(i).getName().equals(name)) {
                folder = defaultFolders.get(i);
                break;
            }
        }
        if (folder == null) {
            folder = new Folder();
            folder.setDefault(true);
            folder.setUuid(UUID.randomUUID().toString());
            folder.setName(name);
            folder.setSaveTime(DateUtils.getDateEN());
            createFolder(getRoot(), folder);
        }
        return folder;
    }

    /**
     * Builds the path from the folder upward, putting each name in front. Example: root "R" with
     * child "A" and grandchild "B" gives "B/", then "A/B/", then "R/A/B/", always with a trailing
     * slash. The parent chain must reach a folder whose isRoot is true.
     */
    public String getFolderPath(Folder folder) {
        if (folder == null) {
            // A null folder gives the literal text "null".
            return "null";
        }

        String path = "";
        while (true) {
            path = String.format("%s/%s", folder.getName(), path);
            if (folder.isRoot()) {
                break;
            }
            folder = folder.getParent();
        }
        return path;
    }


    /**
     * An unknown or null uuid gives only the root name, with no trailing slash; a known uuid gives
     * the same path as getFolderPath.
     */
    public String getFolderPathByUUid(String folderUuid) {
        Folder folder = getFolderById(folderUuid);
        if (folder == null) {
            return getRoot().getName();
        }
        String path = "";
        while (true) {
            path = String.format("%s/%s", folder.getName(), path);
            if (folder.isRoot()) {
                break;
            }
            folder = folder.getParent();
        }
        return path;
    }

    /**
     * Loads the tree on first use; a null or unknown uuid gives null.
     */
    public Folder getFolderById(String uuid) {
        if (!inited) {
            loadAllFolder();
        }
        if (uuid != null && foldersTreeMap.containsKey(uuid)) {
            return foldersTreeMap.get(uuid);
        }
        return null;
    }

    /**
     * 加载所有的Folder
     */
    public boolean loadAllFolder() {
        // Rebuilds the tree in two passes: first every folder is put in the map, so the second
        // pass can find any parent whatever the row order.
        List<Folder> tmpFolders;
        tmpFolders = PointDatabase.getInstance(context).folderDao().selectAll();

        foldersTreeMap.clear();
        // The root is registered under "0", so folders with parentUuid "0" attach to it, and its
        // children are cleared, so a reload does not add them twice.
        foldersTreeMap.put(root.getUuid(), root);
        root.clearChilds();

        defaultFolders.clear();

        for (Folder f : tmpFolders) {
            // A folder without a uuid gets a random one in memory only; it is not written back
            // here.
            if (TextUtils.isEmpty(f.getUuid())) {
                f.setUuid(UUID.randomUUID().toString());
            }
            foldersTreeMap.put(f.getUuid(), f);
            if (f.isDefault()) {
                defaultFolders.add(f);
            }
        }

        for (Folder f : tmpFolders) {
            // Folders flagged as root are not linked under another parent.
            if (f.isRoot()) {
                continue;
            }

            // A parentUuid with no matching folder, such as a deleted parent, attaches the folder
            // to the root instead, so no folder is lost from the tree.
            Folder parent = foldersTreeMap.get(f.getParentUuid());
            if (parent == null) {
                parent = root;
            }
            parent.addChild(f);
            f.setParent(parent);
        }

        inited = true;
        return true;
    }


    /**
     * Copies the image files named in imgList from the folder of the imported file into
     * GPSToolBox/site on external storage, overwriting existing files, then empties imgList. It
     * must therefore run after importKMLData for the same file.
     */
    public void importKMLImg(String srcFilePath) {
        String srcFloder;
        if (TextUtils.isEmpty(srcFilePath)) {
            return;
        }
        // Takes everything before the last slash. Example: "/sdcard/a/doc.kml" gives "/sdcard/a".
        srcFloder = srcFilePath.substring(0, srcFilePath.lastIndexOf("/"));
        String desFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        for (String sub : imgList) {
            if (!TextUtils.isEmpty(sub)) {
                // One imgs value can name several files, separated by semicolons.
                String[] stringArray = sub.split(";");
                for (String fileName : stringArray) {
                    String srcPath = srcFloder + "/" + fileName;
                    String desPath = desFolder + "/" + fileName;
                    // A name whose resolved path leaves the source or target folder is skipped, so
                    // "../x.jpg" is not copied.
                    if (!isInsideFolder(srcFloder + "/", srcPath) || !isInsideFolder(desFolder + "/", desPath)) {
                        continue;
                    }
                    FileUtils.copy(srcPath, desPath, true, false);
                }
            }
        }
        imgList.clear();
    }

    /**
     * Compares canonical paths, which resolve "..". Example: base "/x/site" and file
     * "/x/site/../a.jpg" give "/x/a.jpg", which does not start with "/x/site/", so the result is
     * false. The length check also rejects the folder itself, and an IOException gives false.
     */
    private static boolean isInsideFolder(String folderPath, String filePath) {
        try {
            String base = new File(folderPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix) && target.length() > prefix.length();
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * The root is never changed. Points, lines and areas are updated by folder uuid, then each
     * child is handled recursively over a copy of the list.
     */
    public void changeHideFolder(Folder targetFolder, boolean isHide) {
        if (targetFolder.isRoot()) {
            return;
        }
        PointDatabase.getInstance(context).pointDao().changeHideByFolderId(targetFolder.getUuid(), isHide ? 1 : 0);
        LineDatabase.getInstance(context).lineDao().changeHideByFolderId(targetFolder.getUuid(), isHide ? 1 : 0);
        AreaDatabase.getInstance(context).areaDao().changeHideByFolderId(targetFolder.getUuid(), isHide ? 1 : 0);

        List<Folder> folders = targetFolder.getChilds();
        if (folders != null) {
            List<Folder> list = new ArrayList<>(folders);
            for (Folder folder : list) {
                changeHideFolder(folder, isHide);
            }
        }

        // Hiding also takes the folder out of its parent and the map; each recursive call does the
        // same for its descendants. Unhiding only updates the stored rows and does not put the
        // folder back in the in-memory tree.
        if (isHide) {
            Folder parentFolder = targetFolder.getParent();
            if (parentFolder != null) {
                parentFolder.removeChild(targetFolder);
            }
            foldersTreeMap.remove(targetFolder.getUuid());
        }
        PointDatabase db = PointDatabase.getInstance(context);
        // The folder's own row is updated by numeric id after all its descendants.
        db.changeHideFolder(targetFolder.getId(), isHide);
    }
}
