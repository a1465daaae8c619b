/*
 * Builds the HEADER section of a DXF file as a list of text lines, each group code followed by its
 * value. GetDXFData opens the section, writes the version, handle seed and drawing extents, then
 * closes it, so the lines must stay in code-then-value pairs in this order.
 */
package com.lib.commui.nova.export.dxf.model;

import java.util.ArrayList;
import java.util.List;

public class SecHeader {

    public String SectionHeader = "SECTION";
    public String SectionName = "HEADER";
    public String SectionTail = "ENDSEC";
    public String acadver = "AC1021";
    public int aunits = 0;
    public int cecolor = 7;
    public String clayer = "0";
    public String celtype = "0";
    public int fillmode = 1;
    public double ltscale = 1.0;
    public int splframe = 0;
    public int tilemode = 1;
    public wPoint inserBasePoint = new wPoint(0.0,0.0,0.0);
    public wPoint extmin = new wPoint();
    public wPoint extmax = new wPoint();
    public wPoint2D limmin = new wPoint2D(0.0,0.0);
    public wPoint2D limmax = new wPoint2D(12.0,9.0);

    /**
     * Each call returns a new list, reading only the section markers and acadver; every other
     * value is literal text.
     */
    public List<String> GetDXFData(){
        List<String> lines = new ArrayList<String>();
        lines.add("  0");
        lines.add(this.SectionHeader);
        lines.add("  2");
        lines.add(this.SectionName);

        // Code 9 names a header variable, and the following code gives its value type; code 1 is a
        // string.
        lines.add("  9");
        lines.add("$ACADVER");
        lines.add("  1");
        lines.add(this.acadver);

        lines.add("  9");
        lines.add("$HANDSEED");
        lines.add("  5");
        lines.add("FFFFFFF");

        lines.add("  9");// EXTMIN↓↓
        lines.add("$EXTMIN");
        // Codes 10, 20 and 30 carry the X, Y and Z coordinates of one point.
        lines.add(" 10");
        lines.add("-10000000.0");
        lines.add(" 20");
        lines.add("-10000000.0");
        lines.add(" 30");
        lines.add("-65535.0");// EXTMIN↑↑
        lines.add("  9");
        lines.add("$EXTMAX");
        lines.add(" 10");
        lines.add("10000000.0");
        lines.add(" 20");
        lines.add("10000000.0");
        lines.add(" 30");
        lines.add("65535.0");

        // Code 0 followed by ENDSEC closes the section that opened at the top.
        lines.add("  0");
        lines.add(this.SectionTail);

        return lines;
    }
}
