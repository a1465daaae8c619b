package com.zaldalio.gpstoolbox.newest.kml;

/**
 * The GPX reader of the import: the gpx-parser library's, under the app's kml package.
 */
public class GPXParser extends org.alternativevision.gpx.GPXParser {
}
