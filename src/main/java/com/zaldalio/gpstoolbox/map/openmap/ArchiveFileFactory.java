package com.zaldalio.gpstoolbox.map.openmap;

/**
 * Opens the offline tile archives (zip, sqlite, mbtiles, gemf) found in the osmdroid folder:
 * getArchiveFile(File) returns null for a file of any other kind.
 */
public class ArchiveFileFactory extends org.osmdroid.tileprovider.modules.ArchiveFileFactory {
}
