package com.lib.commui.nova.export.dxf.model;

import com.lib.commui.nova.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class EntText extends EntBase {


    public String EntityName = "TEXT";//;Defaults to "TEXT", the DXF record identifying the entity
    public String ClassLabel = "AcDbEntity";
    public String SubClassLabel = "AcDbText";
    public wPoint base_point;// base point location (text, 1)
    public double height = 0.00001;// default height = 0.00001;
    public String text = null;// Text string
    public String style = "Stardand";// text style
    private String layerName;

    public String getLayerName() {
        return layerName;
    }

    public EntText(String layerName, wPoint bPoint, String pointText, List<EntAttribute> attributeList) {
        this.layerName = layerName;
        base_point = bPoint;
        text = pointText;
        attributes.addAll(attributeList);
    }

    public List<EntAttribute> attributes = new ArrayList<EntAttribute>();

    public void addAttribute(EntAttribute entAttribute) {
        attributes.add(entAttribute);
    }

    /**
     * The handle is written in hex. Output always uses layer "mainlayer"; layerName is only
     * returned by the getter.
     */
    public List<String> GetDXFData(int handleId) {
        List<String> list = new ArrayList<String>();
        list.add("  0");
        list.add(EntityName);// 0
        list.add("  5");// handle
        list.add(ConvertUtils.int2HexString(handleId));
        list.add("100");
        list.add(ClassLabel);
        list.add("  8");// layer
        list.add("mainlayer");// layer name
        list.add(" 62");
        list.add("1");// color number
        list.add("370");
        list.add("-1");
        list.add(" 48");
        list.add("1.0");
        list.add("  6");
        list.add("BYLAYER");
        list.add("100");
        list.add(SubClassLabel);
        //first alignment
        list.add(" 10");// x
        // base_point must be non-null because its coordinates are read here and again for the
        // second alignment point.
        list.add(Double.toString(base_point.x));
        list.add(" 20");// y
        list.add(Double.toString(base_point.y));
        list.add(" 30");// z
        list.add(Double.toString(base_point.z));
        list.add(" 40");// height
        // Every text is written with height 13.9757; the height field does not change it.
        list.add("13.9757");

        list.add("  1");// text value
        list.add(text);
        list.add(" 50");//text angle
        list.add("0.0");
        list.add(" 41");
        list.add("1.0");

        //style
        list.add("  7");
        // The style is always written as "Standard", whatever the style field holds.
        list.add("Standard");

        list.add(" 71");//text generation flags (mirror)
        list.add("0");
        list.add(" 72");//horizontal alignment
        list.add("0"); //0 left, 1 center, 2 right,3 aligned (if vertical alignment = 0), 4 middle (if vertical alignment = 0), 5 fit (if vertical alignment = 0)
        //second alignment
        list.add(" 11");// x
        list.add(Double.toString(base_point.x));
        list.add(" 21");// y
        list.add(Double.toString(base_point.y));
        list.add(" 31");// z
        list.add(Double.toString(base_point.z));

        // Group 73 must follow a second AcDbText subclass marker, so the marker is written twice.
        list.add("100");
        list.add(SubClassLabel);
        list.add(" 73");//alignment
        list.add("0");//vertical 0 baseline, 1 bottom, 2 middle, 3 top

        return list;
    }
}
