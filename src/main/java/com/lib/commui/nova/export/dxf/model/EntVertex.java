package com.lib.commui.nova.export.dxf.model;

import com.lib.commui.nova.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>{@link EntVertex}<顶点越多画面越密></p>
 *
 */

public class EntVertex extends EntBase {

    public String EntityName = "VERTEX";
    public String ClassLabel = "AcDbEntity";
    public String SubClassLabel = "AcDbVertex";
    public double begwidth = 0;//;begwidth default begwidth = 0;
    public boolean begwidth_set = false;
    public double endwidth = 0;//;endwidth default endwidth = 0;
    public boolean endwidth_set = false;
    public double bulge = 0;
    public double tandir = 0;//!< Curve fit tangent direction. defaults to 0.
    public int flags = 0;//!<  16: extra vertex created by curve-fitting  8: curve-fit tangent defined  1: Extra vertex created by curve-fitting;

    //! Support for polyline meshes
    /*! In a polyline mesh (surface model), the vertex coordinates are stored as x, y, z
     * values in a MESH entity in their own right, and the M,Ndirections of the mesh joining
     * them are implied rather than stored.  The entities stored in these vertex objects
     * contain ancillary data (color, layer, etc.) that modifies their appearance; in some
     * cases such objects may contain only this ancillary data and not vertex coordinates
     */

    public int meshidx1 = 0;// Negative or zero indicates invisible edge @code 71.
    public int meshidx2 = 0;// Negative or zero indicates invisible edge @code 72.
    public int meshidx3 = 0;// Negative or zero indicates invisible edge @code 73.
    public int meshidx4 = 0;// Negative or zero indicates invisible edge @code 74.


    public wPoint base_point;

    /**
     * z is stored, but only the full VERTEX form writes it.
     */
    public EntVertex(double x_value, double y_value, double z_value) {
        base_point = new wPoint(x_value, y_value, z_value);
    }

    /**
     * This form writes only the 10/20 coordinate pair, with no entity header, handle or z. It is
     * used for hatch boundary vertices, so calling it adds no handle.
     */
    @Override
    public List<String> GetDXFData() {

        List<String> list = new ArrayList<String>();
        list.add(" 10");// x
        list.add(Double.toString(base_point.x));
        list.add(" 20");// y
        list.add(Double.toString(base_point.y));
        return list;
    }

    /**
     * This form writes a full VERTEX entity inside a POLYLINE sequence, using one handle per call.
     * It writes no vertex flags, widths or bulge, so those fields stay out of the output.
     */
    public List<String> GetDXFData(int handleId) {

        List<String> list = new ArrayList<String>();
        list.add("  0");// vertex
        list.add(EntityName);
        list.add("  5");
        list.add(ConvertUtils.int2HexString(handleId));
        list.add("100");
        list.add("AcDbEntity");
        list.add("100");//Subclass marker
        list.add("AcDbVertex");

        // The 3D vertex marker matches the AcDb3dPolyline subclass that EntPolyline writes for its
        // header.
        list.add("100"); //Subclass marker
        list.add("AcDb3dPolylineVertex");// Subclass marker (only for 3d types)
        list.add("  8");
        list.add("mainlayer");// layer name

        list.add(" 10");// x
        list.add(Double.toString(base_point.x));
        list.add(" 20");// y
        list.add(Double.toString(base_point.y));
        list.add(" 30");// z
        list.add(Double.toString(base_point.z));
        return list;
    }

}
