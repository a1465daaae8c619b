// Stand-in for osmbonuspack's KML StyleSelector: the base of Style and StyleMap, kept by id in
// KmlDocument.
package org.osmdroid.bonuspack.kml;

import java.io.IOException;
import java.io.Writer;

public abstract class StyleSelector {
    abstract void writeKML(Writer w, String id) throws IOException;
}
