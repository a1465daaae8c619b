package com.lib.commui.nova.export.dxf.model;

import com.lib.commui.nova.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>{@link EntPoint} 画点</p>
 *
 */
public class EntPoint extends EntBase {

    public String EntityName = "POINT";
    public String ClassLabel = "AcDbEntity";
    public String SubClassLabel = "AcDbPoint";
    public wPoint bPoint;//;point location (point, 10)

    public EntPoint(double x_value, double y_value, double z_value) {
        bPoint = new wPoint(x_value, y_value, z_value);
    }

    public EntPoint(wPoint onepoint) {
        bPoint = onepoint;
    }

    /**
     * Output alternates group code and value lines, with codes right-aligned to three characters.
     * The handle is written in hex, and the layer is always "mainlayer".
     */
    public List<String> GetDXFData(int handleId) {
        List<String> list = new ArrayList<String>();
        list.add("  0");
        list.add(EntityName);// 0
        list.add("  5");
        list.add(ConvertUtils.int2HexString(handleId));
        list.add("100");
        list.add(ClassLabel);
        list.add("  8");
        list.add("mainlayer");// layer name
        list.add(" 62");
        // Points use color 5, while polylines and text use color 1.
        list.add("5");// Entity color code (Dxf::BYLAYER for layer color). (Default -- DRW::BYLAYER,256)
        list.add("370");// Lineweight enum value: Stored and moved around as a 16-bit integer.
        // The lineweight used to display the entity. (Default Dxf::DWG_LW_BYLAYER)
        list.add("-1");
        list.add(" 48");
        list.add("1.0");// Linetype scale. Floating point value only present if linetype scale is not 1, so many *Entity classes do not contain it. (Default 1.0)
        list.add("  6");
        list.add("BYLAYER");// Linetype name (present if not BYLAYER). The special names BYBLOCK and BYLAYER are reserved for Dxf::BYBLOCK and Dxf::BYLAYER respectively.
        list.add("100");
        list.add(SubClassLabel);
        // The point's own coordinate pairs must come after the AcDbPoint subclass marker.
        list.addAll(bPoint.GetDXFData());
        return list;
    }
}
