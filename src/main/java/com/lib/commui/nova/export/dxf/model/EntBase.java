package com.lib.commui.nova.export.dxf.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the DXF entities. GetDXFData returns the entity as alternating group code and value
 * lines; the base writes nothing.
 */
public class EntBase {

    public List<String> GetDXFData() {
        return new ArrayList<String>();
    }
}
