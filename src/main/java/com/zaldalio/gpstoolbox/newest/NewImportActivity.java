/*
 * Reads a KML file from a fixed path when the import button is tapped and writes a description of
 * its contents to the debug log: one line per shared style, then one line per top-level feature by
 * kind. initView shows the path and routes the scan, import and back buttons to onViewClicked. For
 * import, onViewClicked parses on the thread handling the click; for back, it closes the screen.
 * Nothing parsed is kept after the click returns.
 */
package com.zaldalio.gpstoolbox.newest;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.osmdroid.bonuspack.kml.ColorStyle;
import org.osmdroid.bonuspack.kml.KmlDocument;
import org.osmdroid.bonuspack.kml.KmlFeature;
import org.osmdroid.bonuspack.kml.KmlFolder;
import org.osmdroid.bonuspack.kml.KmlGroundOverlay;
import org.osmdroid.bonuspack.kml.KmlPlacemark;
import org.osmdroid.bonuspack.kml.Style;
import org.osmdroid.bonuspack.kml.StyleSelector;

/**
 * 导入
 */
public class NewImportActivity extends BaseActivity {
    TextView tvPath;

    /**
     * Shown in tvPath at start and read again on every import tap.
     */
    String path = "/sdcard/kml/oval.kml";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); //当onCreate()方法执行结束后，Activity就处于被创建状态
        setContentView(R.layout.activity_new_import);
        initView();
    }


    private void initView() {
        tvPath = findViewById(R.id.tv_path);
        tvPath.setText(path);
        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.btn_import).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.layout_status_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_import://开始导入
                KmlDocument kmlDocument = new KmlDocument();

                // The file is parsed inside the click handler; the boolean outcome goes to the
                // log, and the loops below read whatever the document holds after the call.
                boolean parseKMLFile = kmlDocument.parseKMLFile(new File(path));
                Log.d("wgg", "parseKMLFile parsed==" + parseKMLFile);
                Map<String, StyleSelector> styles = kmlDocument.getStyles();
                for (Map.Entry<String, StyleSelector> stringStyleSelectorEntry : styles.entrySet()) {
                    String key = stringStyleSelectorEntry.getKey();
                    StyleSelector value = stringStyleSelectorEntry.getValue();

                    // Only plain Style entries are described; other StyleSelector kinds in the map
                    // get no log line.
                    if (value instanceof Style) {
                        Style style = (Style) value;

                        // Each part is empty when the style lacks that sub-style. For example, a
                        // style with key k and only a line style of width 2 logs "id ==k LineStyle
                        // --> color:... width:2.000000 ", since %f prints six decimals.
                        String strLineStyle = style.mLineStyle == null ? "" : String.format(" LineStyle --> color:%s   width:%f ", ColorStyle.colorAsAndroidString(style.mLineStyle.mColor), style.mLineStyle.mWidth);
                        String strPoly = style.mPolyStyle == null ? "" : String.format(" PolyStyle --> color:%s     ", ColorStyle.colorAsAndroidString(style.mPolyStyle.mColor));
                        String strIcon = style.mIconStyle == null ? "" : String.format(" IconStyle --> path:%s     ", style.mIconStyle.mHref);


                        Log.d("wgg", "id ==" + key + strLineStyle + strIcon + strPoly
                        );
                    }

                }
                // Only the direct children of the root are visited; a folder is logged as a single
                // line and its contents are not walked.
                ArrayList<KmlFeature> mItems = kmlDocument.mKmlRoot.mItems;
                for (KmlFeature mItem : mItems) {

                    // Tested in this order; an item that matches none of the three kinds logs the
                    // unknown line.
                    if (mItem instanceof KmlFolder) {
                        Log.d("wgg", " KmlFolder ");
                    } else if (mItem instanceof KmlGroundOverlay) {
                        Log.d("wgg", " KmlGroundOverlay ");
                    } else if (mItem instanceof KmlPlacemark) {
                        Log.d("wgg", " KmlPlacemark ");
                    } else {
                        Log.d("wgg", "未知 KmlFeature");
                    }
                }
                break;

            case R.id.layout_status_bar_back:
                finish();
                break;
        }
    }
}
