/*
 * Holds the fields KML folders and placemarks share and writes them back as KML: subclasses
 * implement writeAsKML, using openTag for their opening tag and writeCommon for the shared child
 * elements, with escape applied to names, ids and data.
 */
package com.zaldalio.gpstoolbox.newest.kml;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * What a KML folder or placemark has in common: id, name, description, visibility, the id of its
 * style in the document and its ExtendedData (name to value).
 */
public abstract class KmlFeature {
    public String mId;
    public String mName;
    public String mDescription;
    public boolean mVisibility = true;
    public String mStyle;
    public HashMap<String, String> mExtendedData;

    abstract void writeAsKML(Writer writer, KmlDocument document) throws IOException;

    void writeCommon(Writer writer) throws IOException {
        if (mName != null) {
            writer.write("<name>" + escape(mName) + "</name>\n");
        }
        // Visibility is always written, as 1 or 0.
        writer.write("<visibility>" + (mVisibility ? 1 : 0) + "</visibility>\n");
        if (mDescription != null) {
            // "]]>" in the text would end the CDATA early, so it is split across two sections:
            // "a]]>b" becomes "a]]]]><![CDATA[>b".
            writer.write("<description><![CDATA[" + mDescription.replace("]]>", "]]]]><![CDATA[>") + "]]></description>\n");
        }
        if (mStyle != null) {
            // mStyle is held without '#', so one is added here.
            writer.write("<styleUrl>#" + escape(mStyle) + "</styleUrl>\n");
        }
        if (mExtendedData != null && !mExtendedData.isEmpty()) {
            writer.write("<ExtendedData>\n");
            for (Map.Entry<String, String> entry : mExtendedData.entrySet()) {
                writer.write("<Data name=\"" + escape(entry.getKey()) + "\"><value>"
                        + escape(entry.getValue() == null ? "" : entry.getValue()) + "</value></Data>\n");
            }
            writer.write("</ExtendedData>\n");
        }
    }

    String openTag(String tag) {
        return mId == null ? "<" + tag + ">\n" : "<" + tag + " id=\"" + escape(mId) + "\">\n";
    }

    static String escape(String s) {
        // "&" is replaced first; done later, it would also turn the "&lt;" made here into
        // "&amp;lt;".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
