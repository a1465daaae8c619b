/*
 * Shows one stored forestry collection point: onCreate reads the record by the "id" extra, fills
 * the text fields and puts an OpenMapFragment with that point's marker in the map slot. Photos are
 * listed in the record as one ';'-separated string. When the map reports it has loaded, that
 * string is split and each file is decoded in the background by ShowImage, which appends a
 * thumbnail. Tapping a thumbnail opens ImageBrowserActivity. The edit button starts
 * CollectionEditActivity with request code 101, and onActivityResult re-reads the record when that
 * request returns RESULT_OK. The navigation dialog hands the point's coordinates to one of three
 * BMapUtil helpers.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.ForestryDatabase;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.io.File;
import java.util.ArrayList;

public class CollectionDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btnEdit)
    LinearLayout btnEdit;
    @BindView(R.id.btnNavi)
    LinearLayout btnNavi;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_alt)
    TextView tvAlt;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_cfad)
    TextView tvCfad;
    @BindView(R.id.tv_ufg)
    TextView tvUfg;
    @BindView(R.id.tv_aac)
    TextView tvAac;
    @BindView(R.id.tv_for_number)
    TextView tvForNumber;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_species)
    TextView tvSpecies;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_diam)
    TextView tvDiam;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.horizontalScrollView1)
    HorizontalScrollView horizontalScrollView1;
    @BindView(R.id.layoutImages)
    LinearLayout layoutImages;
    @BindView(R.id.imgView)
    ImageView imgView;

    /**
     * Map view held through the IMapActivity interface; it is created in initMap and also added to
     * R.id.fragment_root as a Fragment, so it must implement both.
     */
    private IMapActivity fragment;
    private IMapActivity.MapType mMapType;
    /**
     * Record key taken from the launching intent; it is kept so the same row can be reloaded after
     * an edit.
     */
    private long id;
    /**
     * Row loaded for id; it stays null when no row matches, and onClickNavi and the map callback
     * check for that.
     */
    private ForestryPoint point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_collect_detail);
        ButterKnife.bind(this);
        // A missing extra gives 0, and the lookup with it is expected to return null, which skips
        // both initMap and initData and leaves the screen unfilled.
        id = getIntent().getLongExtra("id", 0);
        point = ForestryDatabase.getInstance(getContext()).pointDao().selectById(id);
        if (point != null) {
            initMap(new LatLng(point.getLat(), point.getLon()), false);
            initData();
        }

    }

    /**
     * One handler for the three ButterKnife-bound buttons, dispatched on view id.
     */
    @OnClick({R.id.btn_back, R.id.btnEdit, R.id.btnNavi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnEdit:
                Intent intent = new Intent(this, CollectionEditActivity.class);
                intent.putExtra("id", id);
                // Request code 101 must match the check in onActivityResult, or the edited record
                // is never reloaded.
                startActivityForResult(intent, 101);
                break;
            case R.id.btnNavi:
                onClickNavi();
                break;
        }
    }

    /**
     * Copies the current point into the text views; numbers go through String.valueOf so the view
     * is not handed a raw int, which setText would read as a resource id.
     */
    private void initData() {
        tvTime.setText(point.getTime());
        // Altitude is rounded to two places by StringTools.nround before the unit is added, so
        // 123.456 is shown roughly as "123.46 m".
        tvAlt.setText(StringTools.nround(point.getAlt(), 2) + " m");
        tvLocation.setText(String.format("%s,%s", GPSFormatUtil.formatGPS(point.getLat()), GPSFormatUtil.formatGPS(point.getLon())));

        tvCfad.setText(point.getCfad());
        tvUfg.setText(point.getUfg());
        tvAac.setText(point.getAac());

        tvForNumber.setText(String.valueOf(point.getForNum()));
        tvNumber.setText(String.valueOf(point.getNumber()));
        tvSpecies.setText(point.getSpecies());
        tvHeight.setText(String.valueOf(point.getHeight()));
        tvDiam.setText(String.valueOf(point.getDiam()));
        tvArea.setText(String.valueOf(point.getArea()));
        tvDesc.setText(point.getDesc());

    }

    /**
     * Builds the map fragment from saved preferences and registers the callback that draws the
     * marker and starts loading photos; it relies on point being set first.
     */
    private void initMap(LatLng latLng, boolean center) {

        // Clears old thumbnails so a rebuilt map does not stack a second copy of every photo.
        layoutImages.removeAllViews();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Zoom is stored as a float but passed as an int, so the cast drops the fraction (17.8
        // becomes 17); 17 is used when no zoom is saved.
        float zoomLevel = PreferenceManager.getDefaultSharedPreferences(this).getFloat("P_ZOOM_LEVEL", 17);
        // The saved map type is stored by enum name; valueOf throws IllegalArgumentException if
        // the stored text matches no MapType constant.
        mMapType = IMapActivity.MapType.valueOf(sp.getString("P_MAP_TYPE", IMapActivity.MapType.Baidu.name()));
        fragment = new OpenMapFragment(mMapType);
        fragment.initMap(false, fragment.getLocalLatLng(latLng), (int) zoomLevel, false);
        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved, at the cost of the change possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root, (Fragment) fragment).commitAllowingStateLoss();
        fragment.setScrollEnable(false);

        // Marker and photos are added only once the map is loaded; clearDatas first means a
        // repeated load shows one marker, not several.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem item, int pointType) {
                if (point != null) {
                    MyOverlayItem i = getMyOverlayItem();
                    fragment.clearDatas();
                    fragment.addMarker(i);
                    if (i.photoPath != null && !i.photoPath.equals("")) {
                        // Each ';'-separated entry is loaded on its own task, so "a.jpg;b.jpg"
                        // produces two ShowImage runs and two thumbnails.
                        for (String p : i.photoPath.split(";")) {
                            // If FileTools.getSiteImgPath gives an empty result, the raw entry is
                            // used as the file path instead.
                            String fileName = FileTools.getSiteImgPath(p);
                            if (TextUtils.isEmpty(fileName)) {
                                new ShowImage().execute(new File(p));
                            } else {
                                new ShowImage().execute(new File(fileName));
                            }
                        }
                    } else {
                        // With no photo string the whole strip is hidden; ShowImage makes it
                        // visible again when a thumbnail arrives.
                        horizontalScrollView1.setVisibility(View.GONE);
                    }
                }
                // Runs whether or not point is set, hiding the fragment's three buttons on this
                // read-only view.
                fragment.setButtonVisible(View.GONE, View.GONE, View.GONE);
            }
        });

    }

    /**
     * Copies the display fields of point into a new marker item; pType is fixed to "p" and
     * photoPath carries the raw ';'-separated image list.
     */
    private MyOverlayItem getMyOverlayItem() {
        MyOverlayItem myOverlayItem = new MyOverlayItem();
        myOverlayItem.content = point.getSpecies();
        myOverlayItem.pType = "p";
        myOverlayItem.markerStyle = point.getMarkerStyle();
        myOverlayItem.desc = point.getDesc();
        myOverlayItem.lon = point.getLon();
        myOverlayItem.lat = point.getLat();
        myOverlayItem.alt = point.getAlt();
        myOverlayItem.time = point.getTime();
        myOverlayItem.photoPath = point.getImgs();
        return myOverlayItem;
    }

    /**
     * Decodes one image file off the main thread and, back on it, appends a clickable thumbnail to
     * layoutImages.
     */
    private class ShowImage extends AsyncTask<File, Void, Bitmap> {
        File imgFile;

        @Override
        protected Bitmap doInBackground(File... params) {
            imgFile = params[0];
            // Missing paths and directories give null, which onPostExecute turns into the
            // load-failed placeholder.
            if (!imgFile.isFile()) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Sample size 8 decodes every eighth pixel per side, so a 4000x3000 photo becomes
            // about 500x375, enough for a small thumbnail and far lighter on memory.
            options.inSampleSize = 8;
            return BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        }

        @Override
        protected void onPostExecute(final Bitmap result) {
            super.onPostExecute(result);
            ImageView img = new ImageView(CollectionDetailActivity.this);
            if (result == null) {
                img.setImageResource(R.drawable.ic_picture_loadfailed);
            } else {
                img.setImageBitmap(result);
            }
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Thumbnail is 90x70 dp with a 2 dp margin on every side, converted to pixels for the
            // current screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(CollectionDetailActivity.this, 90),
                    DensityUtil.dip2px(CollectionDetailActivity.this, 70));
            int marginSize = DensityUtil.dip2px(CollectionDetailActivity.this, 2);
            params.setMargins(marginSize, marginSize, marginSize, marginSize);
            img.setLayoutParams(params);
            // The file path is kept as the tag so the click handler can find this image's place in
            // the full list.
            img.setTag(imgFile.getPath());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A thumbnail whose decode failed shows a toast instead of opening the
                    // browser.
                    if (result == null) {
                        Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String url = v.getTag().toString();
                    ArrayList<String> urls = new ArrayList<>();
                    String imgs = point.getImgs();
                    int selected = 0;
                    try {
                        // Builds the browser list only from entries with a non-empty site path; a
                        // thumbnail loaded from its raw path matches none of them, and the browser
                        // then opens at position 0.
                        String[] list = imgs.split(";");
                        for (int i = 0; i < list.length; i++) {
                            String fileName = FileTools.getSiteImgPath(list[i]);
                            if (!TextUtils.isEmpty(fileName)) {
                                urls.add(fileName);
                                if (url.equals(fileName)) {
                                    // Position is the index in the filtered list: for "a;b;c"
                                    // where b has no site path, tapping c gives urls [a, c] and
                                    // selected 1.
                                    selected = urls.size() - 1;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // keep the images collected so far and the last matched position
                    }
                    Intent intent2 = new Intent(getBaseContext(), ImageBrowserActivity.class);
                    intent2.putStringArrayListExtra("imgs", urls);
                    intent2.putExtra("position", selected);
                    startActivity(intent2);
                }
            });
            // Strip is shown on each added thumbnail because initMap may have hidden it.
            horizontalScrollView1.setVisibility(View.VISIBLE);
            layoutImages.addView(img);

        }
    }

    /**
     * Offers three navigation targets in a dialog and starts the chosen one for the current point;
     * does nothing when no point was loaded.
     */
    public void onClickNavi() {
        if (point == null)
            return;
        new AlertDialog.Builder(getActivity())
                .setAdapter(new BaseAdapter() {

                    // items, drawables and the which values 0 to 2 in the click listener must stay
                    // in the same order and length.
                    String[] items = new String[]{"导航到此位置[百度]", "导航到此位置[高德]", "导航到此位置[谷歌]"};
                    int[] drawables = new int[]
                            {
                                    R.drawable.ic_dlg_nav, R.drawable.ic_dlg_nav, R.drawable.ic_dlg_nav,};

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            // Inflated with a null parent, and the view is reused when the list
                            // hands back convertView.
                            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_item_layout, null);
                        }
                        TextView txt = (TextView) convertView.findViewById(R.id.txtTitle);
                        txt.setText(items[position]);
                        ImageView img = (ImageView) convertView.findViewById(R.id.img);
                        img.setImageResource(drawables[position]);
                        return convertView;
                    }

                    // The dialog relies only on the clicked position, so item id and item object
                    // are left as placeholders.
                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public int getCount() {
                        return items.length;
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        if (which == 0) {
                            // Entry 0 converts the stored coordinates with BMapUtil.convertToBaidu
                            // before starting that navigator.
                            BMapUtil.startNavi(BMapUtil.convertToBaidu(new LatLng(point.getLat(),
                                    point.getLon())), getActivity());
                        } else if (which == 1) {
                            LatLng latLng = new LatLng(point.getLat(), point.getLon());
                            double[] destLocation = new double[2];
                            // Entry 1 shifts the coordinates with GpsCorrect.transform, which
                            // writes latitude into destLocation[0] and longitude into
                            // destLocation[1].
                            GpsCorrect.transform(latLng.latitude, latLng.longitude, destLocation);
                            LatLng latLngGaode = new LatLng(destLocation[0], destLocation[1]);
                            BMapUtil.startNaviGaode(latLngGaode, getActivity());
                        } else if (2 == which) {
                            // Entry 2 passes the stored coordinates unchanged.
                            BMapUtil.startNaviGoogleMap(new LatLng(point.getLat(), point.getLon()), getContext());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 101 reloads the row; it refreshes the text fields
        // and passes RESULT_OK on to this screen's own caller so it can reload too.
        if (RESULT_OK == resultCode) {
            if (101 == requestCode) {
                point = ForestryDatabase.getInstance(getContext()).pointDao().selectById(id);
                initData();
                setResult(RESULT_OK);
            }
        }
    }
}
