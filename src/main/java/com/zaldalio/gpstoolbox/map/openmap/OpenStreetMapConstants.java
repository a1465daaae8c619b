package com.zaldalio.gpstoolbox.map.openmap;

/**
 * Constants shared by the osmdroid map screens.
 */
public interface OpenStreetMapConstants {
}
