/*
 * Lists stored map points grouped by category in an expandable list, and keeps an in-memory set of
 * the point ids the user has ticked to show. refresh loads each stored category from DBHelper,
 * appends a default category with id 0, fills every category with its sites, and refills the list
 * the adapter reads. Ticking a point's box or a whole category's box adds or removes ids in
 * idPoints, redraws the list and sends a check_updates URI to the host, which must implement
 * OnFragmentInteractionListener. Coordinates are shown as stored, or, when MainFrmtActivity.isdms
 * is set, with longitude and latitude converted through StringTools.convertDMS.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.SiteCategory;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Deprecated
public class LocalDatasPointFragment extends BaseFragment {

    public static final String QUERY_CHECK_UPDATE = "check_updates";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created in initData. The group checkbox listener also calls it directly.
     */
    ExpandableAdapter adapter;
    ExpandableListView expandableListView;
    /**
     * Filled in onCreate only when the two-argument newInstance supplied arguments. Otherwise they
     * stay null.
     */
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;


    /**
     * Created in initData and handed to the adapter by reference, so refresh refills this same
     * list in place.
     */
    private List<SiteCategory> dataList;

    /**
     * Ids of the points ticked to show. Category checkboxes add or remove a whole category's ids
     * in one step.
     */
    private Set<Integer> idPoints = new HashSet<Integer>();

    public LocalDatasPointFragment() {
        // Required empty public constructor
    }

    public static LocalDatasPointFragment newInstance() {
        return new LocalDatasPointFragment();
    }


    public static LocalDatasPointFragment newInstance(String param1, String param2) {
        LocalDatasPointFragment fragment = new LocalDatasPointFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Passed through setArguments, so onCreate can read the values back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment came from the no-argument newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_local_datas_point, container, false);

        initView(view);
        initData(view);
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initView(View contenView) {
        expandableListView = (ExpandableListView) contenView.findViewById(R.id.explv_points);


    }

    private void initData(View contenView) {
        dataList = new ArrayList<SiteCategory>();
        adapter = new ExpandableAdapter(contenView.getContext(), dataList);
        expandableListView.setAdapter(adapter);

        refresh(contenView.getContext());

    }

    public void refresh(Context context) {
        // Both fields are null before onCreateView, so an early call from the host does nothing.
        if (dataList == null || adapter == null) return;
        List<SiteCategory> temp = loadData(context);
        dataList.clear();
        dataList.addAll(temp);
        adapter.notifyDataSetChanged();
    }


    /**
     * Returns an empty list for a null context. The list from queryCategoryAllObj is extended
     * directly, so the default category always comes last.
     */
    private List<SiteCategory> loadData(Context context) {
        List<SiteCategory> data = new ArrayList<SiteCategory>();
        if (context == null) {
            return data;
        }
        DBHelper db = new DBHelper(context);
        List<SiteCategory> v = db.queryCategoryAllObj();


        SiteCategory defaultSiteCategory = new SiteCategory();
        defaultSiteCategory.setId(0);
        defaultSiteCategory.setName("默认分类");
        v.add(defaultSiteCategory);
        for (final SiteCategory item : v) {
            // Each category, the default id-0 one included, gets its sites from
            // querySiteByCategoryId with 2 and the order text " id  asc ".
            item.setListSite(db.querySiteByCategoryId(item.getId(), 2, " id  asc "));
        }
        // Closed only after every category query, since all of them use this one helper.
        db.close();

        return v;
    }

    /***
     * 更改坐标点状态
     */


    public void showPoint(Integer pointId) {
        idPoints.add(pointId);
    }


    public void showPoint(List<Integer> pointIds) {
        idPoints.addAll(pointIds);
    }


    public void hidePoint(Integer pointId) {
        // Removing an id that is not in the set changes nothing.
        idPoints.remove(pointId);
    }


    public void hidePoint(List<Integer> pointIds) {
        idPoints.removeAll(pointIds);
    }


    public void hideAllPoint() {
        idPoints.clear();
    }


    public boolean isShowPoint(Integer pointId) {
        return idPoints.contains(pointId);
    }


    public boolean isShowPoint(List<Integer> pointIds) {

        // A null or empty list counts as not shown. Otherwise containsAll of an empty list would
        // be true and an empty category's box would appear ticked.
        if (pointIds == null || pointIds.isEmpty()) return false;

        return idPoints.containsAll(pointIds);
    }


    public int getShowPointSize() {
        return idPoints.size();
    }


    /**
     * Returns a copy, so changes the caller makes do not reach idPoints.
     */
    public ArrayList<Integer> getShowPoints() {
        return new ArrayList<Integer>(idPoints);
    }


    /**
     * Used by both row kinds. Group rows fill only txtTitle, checkBox and txtContent, which is
     * bound to the txtSize view.
     */
    private class ViewCache {
        public TextView txtTitle;
        public TextView txtContent;
        public TextView txtSaveTime;
        public ImageView imgShowPhoto;
        public ImageView imgFav;
        public CheckBox checkBox;

        public ImageView flagImg;


    }


    /**
     * group is the fragment's dataList, passed in at construction, so refresh changes are visible
     * here after notifyDataSetChanged.
     */
    private class ExpandableAdapter extends BaseExpandableListAdapter {

        private Context ctx;
        private List<SiteCategory> group;


        ExpandableAdapter(Context ctx, List<SiteCategory> group) {

            this.ctx = ctx;

            this.group = group;

        }


        /**
         * Replaces only the adapter's reference. The fragment's refresh keeps using dataList.
         */
        public void setGroupList(List<SiteCategory> group) {

            this.group = group;

        }

        public List<SiteCategory> getGroupList() {
            return group;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return group.get(groupPosition).getListSite().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids are the sites' database ids, matching hasStableIds returning true.
            Site site = group.get(groupPosition).getListSite().get(childPosition);

            return site.getId();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ViewCache viewCache = null;
            // Inflates and caches child views only for new rows. Recycled rows get their ViewCache
            // back from the view tag.
            if (convertView == null) {

                convertView = LayoutInflater.from(ctx).inflate(R.layout.site_list_item_layout, null);

                viewCache = new ViewCache();
                viewCache.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
                viewCache.txtContent = (TextView) convertView.findViewById(R.id.txtContent);
                viewCache.txtSaveTime = (TextView) convertView.findViewById(R.id.txtSaveTime);
                viewCache.imgShowPhoto = (ImageView) convertView.findViewById(R.id.imgShowPhoto);
                viewCache.imgFav = (ImageView) convertView.findViewById(R.id.imgFav);
                viewCache.flagImg = (ImageView) convertView.findViewById(R.id.flagImg);
                viewCache.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);

                convertView.setTag(viewCache);


            } else {
                viewCache = (ViewCache) convertView.getTag();
            }

            final Site item = (Site) getChild(groupPosition, childPosition);

            viewCache.txtTitle.setText(item.getName());

            viewCache.txtSaveTime.setText(item.getSaveTime());

            viewCache.checkBox.setTag(item.getId());
            // Reset from idPoints on every bind, because a recycled view still holds the previous
            // row's state.
            viewCache.checkBox.setChecked(isShowPoint(item.getId()));
            viewCache.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only clicks made while the view is in the pressed state change the
                    // selection.
                    if (!v.isPressed())
                        return;

                    CheckBox checkBox = (CheckBox) v;
                    Integer tag = (Integer) checkBox.getTag();
                    if (checkBox.isChecked())
                        showPoint(item.getId());
                    else
                        hidePoint(item.getId());

                    onButtonPressed(Uri.parse("fragment://net.gotele/" + QUERY_CHECK_UPDATE));
                    // Redraws so the category checkbox reflects whether all of its points are now
                    // shown.
                    notifyDataSetChanged();
                }

            });


            // Looks up the marker icon for this site's style, using the fragment's activity.
            Drawable icon = MainFrmtActivity.getIconsDrawable(
                    item.getMarkerStyle(), getLifecycleActivity());
            viewCache.flagImg.setImageDrawable(icon);

            item.getMarkerStyle();

            // A stored isFav of exactly 1 shows the filled star. Any other value shows the empty
            // one.
            if (item.getIsFav() == 1) {
                viewCache.imgFav.setImageResource(R.drawable.btn_star_on_focused_holo_dark);
            } else {
                viewCache.imgFav.setImageResource(R.drawable.btn_star_off_focused_holo_dark);
            }


            // Location is comma-separated: longitude, latitude, and an optional third part.
            String displayPos = item.getLocation();

            if (MainFrmtActivity.isdms) {

                // Example: with "x,y,h" in DMS mode, x and y each go through convertDMS and the
                // third part h is appended unchanged. If a number fails to parse, the catch leaves
                // displayPos as it was before conversion.
                String[] pos = displayPos.split(",");

                String lng = "", lat = "", ht = "";
                try {
                    if (pos.length > 1) {
                        lng = StringTools.convertDMS(Double.parseDouble(pos[0]));
                        lat = StringTools.convertDMS(Double.parseDouble(pos[1]));
                        displayPos = lng + "," + lat;
                    }
                } catch (Exception e) {
                    // 坐标转换失败时保留原始坐标
                }


                if (pos.length > 2) {
                    ht = pos[2];
                    displayPos += "," + ht;
                }

            }

            viewCache.txtContent.setText(displayPos);


            // The photo icon appears only when the site has a memo.
            if (TextUtils.isEmpty(item.getMemo())) {
                viewCache.imgShowPhoto.setVisibility(View.GONE);
            } else {
                viewCache.imgShowPhoto.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return group.get(groupPosition).getListSite().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return group.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return group.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The category id, which is 0 for the default category added in loadData.
            return group.get(groupPosition).getId();
        }

        /****
         * Group  选项
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            ViewCache viewCache = null;
            if (convertView == null) {

                convertView = LayoutInflater.from(ctx).inflate(R.layout.site_list_group_item_layout, null);

                viewCache = new ViewCache();
                viewCache.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
                viewCache.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);

                viewCache.txtContent = (TextView) convertView.findViewById(R.id.txtSize);


                convertView.setTag(viewCache);


            } else {
                viewCache = (ViewCache) convertView.getTag();
            }

            final SiteCategory item = (SiteCategory) getGroup(groupPosition);

            viewCache.txtTitle.setText(item.getName());
            // Shows how many sites the category holds.
            viewCache.txtContent.setText(item.getListSite().size() + "");

            viewCache.checkBox.setTag(item.getId());
            // Ticked only when every site id in the category is in idPoints. Empty categories stay
            // unticked through the check in isShowPoint.
            viewCache.checkBox.setChecked(isShowPoint(item.getListSiteIds()));
            viewCache.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!v.isPressed())
                        return;

                    CheckBox checkBox = (CheckBox) v;
                    Integer tag = (Integer) checkBox.getTag();
                    // Adds or removes every site id of the category at once. The redraw then
                    // updates each child's box to match.
                    if (checkBox.isChecked())
                        showPoint(item.getListSiteIds());
                    else
                        hidePoint(item.getListSiteIds());

                    onButtonPressed(Uri.parse("fragment://net.gotele/" + QUERY_CHECK_UPDATE));
                    adapter.notifyDataSetChanged();
                }

            });


            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Group and child ids come from database ids rather than positions, which is what lets
            // this report stable ids.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


    }

}
