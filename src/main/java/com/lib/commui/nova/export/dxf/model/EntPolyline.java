package com.lib.commui.nova.export.dxf.model;

import com.lib.commui.nova.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>{@link EntPolyline} 画线</p>
 * 多段线
 *
 */
public class EntPolyline extends EntBase {


    private String layerName;
    private int polylineType;

    public String getLayerName() {
        return layerName;
    }

    /**
     * These are exact matches, so a type that is neither LINE nor AREA fails both tests.
     * GetDXFData then treats it like AREA and writes a hatch.
     */
    public boolean isLineType() {
        return this.polylineType == PolylineType.LINE;
    }

    public boolean isAreaType() {
        return this.polylineType == PolylineType.AREA;
    }

    /**
     * The constructor copies the lists' contents, not the list objects. Both lists must be
     * non-null, because ArrayList.addAll(null) throws.
     */
    public EntPolyline(String layerName, List<EntVertex> vertexList, List<EntAttribute> attributeList, int type) {
        this.layerName = layerName;
        this.polylineType = type;
        vertexs.addAll(vertexList);
        attributes.addAll(attributeList);
    }

    //Group code 66 Entities follow flag (ignored for output); preset to 1 by DxfWriter
    //Group code 10 Dummy point 0.0 (ignored)
    //Group code 20 Dummy point 0.0 (ignored)
    //Group code 30 Dummy point 0.0 (ignored)
    //Group code 70 Polyline type flag (bit-coded; default 0); see DRW::POLYLINE::Polyline PolylineFlag.
    //Group code 71 Polygon mesh M vertex count (ignored)
    //Group code 72 Polygon mesh N vertex count (ignored)
    //Group code 73 Smooth surface M density (ignored)
    //Group code 74 Smooth surface N density (ignored)
    //Group code 75 Curves and smooth surface type (ignored); see DRW::POLYLINE::surface_type
    public String EntityName = "POLYLINE";// 0
    public String ClassLabel = "AcDbEntity";
    public String SubClassLabel = "AcDbPolyline";
    public double thickness = 0;
    public double begwidth = 0;//;begwidth default begwidth = 0;
    public boolean begwidth_set = false;
    public double endwidth = 0;//;endwidth default endwidth = 0;
    public boolean endwidth_set = false;
    // Group code 40 starting width
    // Group code 41 ending width
    // Group code 42 vertex bulge (optional); default is 0. Bulge is the tangent of one fourth the included angle for an arc segment, made negative if the arc goes clockwise from the start point to the endpoint. A bulge of 0 indicates a straight segment, and a bulge of 1 is a semicircle.
    // Group code 43 curve fit tangent direction (optional; default is 0).The 2D polyline hstores the tangent direction in the 50 group, this value has priority over the curve fit data in 42 group, see the 150 group in DRW_LWPolyline.
    public int vtxFollow = 1;//!< followers entities to vertex follows ??? for spline type generation
    public int TypeFlag = 0;//;< Defaults to zero (0).
    public int meshcntM = 0;//;< mesh M vertex count (ignored)
    public int meshcntN = 0;//;< mesh N vertex count (ignored)
    public int smoothM = 0;//;< smooth surface M density (ignored)
    public int smoothN = 0;//;< smooth surface N density (ignored)
    public int surfType = 0;//;< 0 Quadratic B-spline surface, 5 Cubic B-spline surface, 6 Bezier surface, see DRW_Polyline group code 75 from dxf
    public List<EntAttribute> attributes = new ArrayList<EntAttribute>();
    public List<EntVertex> vertexs = new ArrayList<EntVertex>();

    //Group code 70 Polyline flag (bit-coded; default 0); this integer value is the sum of the following values:
    //    0x01 - This is a closed polyline (or a polygon mesh closed in the M direction)
    //    0x02 - Curve-fit vertices have been added
    //    0x04 - Spline-fit vertices have been added
    //    0x08 - This is a 3D polyline
    //    0x10 - This is a 3D polygon mesh
    //    0x20 - The polygon mesh is closed in the N direction
    //    0x40 - The polyline is a polyface mesh
    //    0x80 - The linetype pattern is generated continuously around the vertices of this polyline
    //    0x01 0x10 0x40 3d Polygon? 0.0 0.0 0.0 1
    //Group code 71 Polygon mesh M vertex count (if M polygon mesh) 0
    //Group code 72 Polygon mesh N vertex count (if N polygon mesh) 0
    //Group code 73 Smooth surface M density 0
    //Group code 74 Smooth surface N density 0
    //Group code 75 Curves and smooth surface type; integer code, with the following possible values: 0
    //
    //    0 - No smooth surface fitted
    //    5 - Quadratic B-spline surface
    //    6 - Cubic B-spline surface
    //    8 - Bezier surface
    // NOTE: 5,6,8 values, check lwPolyline usage and surface_type
    //Group code 210 Extrusion direction (optional; default = 0, 0, 1) ; ignored if present
    //Group code 220
    //Group code 230
    int mPolylineFlag = 0;

    public void addVertex(EntVertex one_vertex) {
        vertexs.add(one_vertex);
    }

    public void addAttribute(EntAttribute entAttribute) {
        attributes.add(entAttribute);
    }

    public int getVertexSize() {
        return vertexs.size();
    }

    /**
     * Stays -1 until GetDXFData runs. After that it holds the last handle the call used, not the
     * one passed in.
     */
    private int mHandleId = -1;

    public int getHandleId() {
        return mHandleId;
    }

    /**
     * One call uses a run of handles: handleId for the polyline, one per vertex, one for SEQEND,
     * and one for HATCH unless the type is LINE. Example: handleId 10 with 4 vertices gives
     * vertices 11-14 and SEQEND 15, plus HATCH 16. getHandleId then returns 15 or 16. The next
     * entity must start above that value.
     */
    public List<String> GetDXFData(int handleId) {
        this.mHandleId = handleId;
        List<String> list = new ArrayList<String>();
        list.add("  0");
        list.add(EntityName);
        list.add("  5");// handle (has to be uppercase)
        list.add(ConvertUtils.int2HexString(this.mHandleId));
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
        list.add("AcDbEntity");
        list.add("100");
        // Written as a 3D polyline to match the AcDb3dPolylineVertex marker that each vertex
        // writes.
        list.add("AcDb3dPolyline");// Subclass marker
        list.add(" 66");
        list.add("1");// Vertices follow flag (ignored); preset to 1 by DxfWriter
        list.add(" 70");//70
        // Bit 1 of group 70 closes the outline for AREA. Every other type stays open.
        if (isAreaType()) { //闭合
            list.add("1");
        } else { //非闭合
            list.add("0");// ;Polyline flag (bit-coded); default is 0; 1 = Closed; 128 = Plinegen
        }
        list.add(" 10");// x
        list.add("0.0");
        list.add(" 20");// y
        list.add("0.0");
        list.add(" 30");// z
        list.add("0.0");// Dummy point; x=y=z=0.0 (ignored)
        list.add(" 41");
        list.add("0.0");

        int vsize = this.vertexs.size();
        for (int i = 0; i < vsize; i++) {
            EntVertex tmpEntBase = vertexs.get(i);
            // Pre-increment, so the first vertex gets handleId + 1 and no vertex reuses the
            // polyline's handle.
            list.addAll(tmpEntBase.GetDXFData(++this.mHandleId));
        }

        // Both branches end the vertex sequence with SEQEND. Only the non-LINE branch adds a HATCH
        // after it.
        if (isLineType()) {
            //SEQEND
            list.add("  0");
            list.add("SEQEND");
            list.add("  5");// handle (has to be uppercase)
            list.add(ConvertUtils.int2HexString(++this.mHandleId));
            list.add("100");
            list.add("AcDbEntity");
        } else {

            //SEQEND
            list.add("  0");
            list.add("SEQEND");
            list.add("  5");// handle (has to be uppercase)
            list.add(ConvertUtils.int2HexString(++this.mHandleId));
            list.add("100");
            list.add("AcDbEntity");

            //HATCH
            list.add("  0");
            list.add("HATCH");
            list.add("  5");// handle (has to be uppercase)
            list.add(ConvertUtils.int2HexString(++this.mHandleId));

            list.add("100");
            list.add("AcDbEntity");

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
            list.add("AcDbHatch");

            //elevation
            list.add(" 10");// x
            list.add("0.0");
            list.add(" 20");// y
            list.add("0.0");
            list.add(" 30");// z
            list.add("0.0");
            // normal direction
            list.add("210");// x
            list.add("0.0");
            list.add("220");// y
            list.add("0.0");
            list.add("230");// z
            list.add("1.0");
            list.add("  2");
            list.add("SOLID");
            list.add(" 70");
            list.add("1");
            list.add(" 71");
            list.add("0");
            // 91 = one boundary path. 92 = 3 sets the external (1) and polyline (2) bits, so the
            // path is a vertex list. 72 = 0 means no bulges, and 73 = 0 means it is not flagged
            // closed.
            list.add(" 91");
            list.add("1");
            list.add(" 92");
            list.add("3");
            list.add(" 72");
            list.add("0");
            list.add(" 73");
            list.add("0");
            list.add(" 93");//number of polyline vertex
            // The count includes the repeated first vertex added below. For example, 4 vertices
            // give 5.
            list.add(String.valueOf(vsize + 1));
            for (int i = 0; i < vsize; i++) {
                EntVertex tmpEntBase = vertexs.get(i);
                // The no-argument form writes only 10/20, so the hatch boundary drops z.
                list.addAll(tmpEntBase.GetDXFData());
            }
            // close the boundary by repeating the first vertex
            if (vsize > 0) {
                EntVertex tmpEntBase = vertexs.get(0);
                list.addAll(tmpEntBase.GetDXFData());
            }
            // 97 = no source boundary objects, 75 = hatch style 0, 76 = 1 predefined pattern, 98 =
            // no seed points.
            list.add(" 97");
            list.add("0");
            list.add(" 75");
            list.add("0");
            list.add(" 76");
            list.add("1");
            list.add(" 98");
            list.add("0");
            //properties
            list.add("1001");
            list.add("ACAD");
            list.add("1010");
            list.add("0.0");
            list.add("1020");
            list.add("0.0");
            list.add("1030");
            list.add("0");
        }


        return list;
    }

    /**
     * LINE writes an open polyline. AREA writes a closed polyline followed by a solid hatch.
     */
    public interface PolylineType {
        int LINE = 1;
        int AREA = 2;
    }
}
