/*
 * Checks the file helpers on a temporary folder. A small tree is written, copied, zipped, unzipped
 * and emptied. An archive entry that climbs out of the target must be refused with an IOException.
 * autoAddOne must increment a trailing number.
 */
package com.lib.commui.nova.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Data backup / restore and feedback logs: folders copied, zipped and unzipped; device names
 * numbered on.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void folderSurvivesCopyZipAndUnzip() throws Exception {
        File site = tmp.newFolder("GPSToolBox", "site");
        assertTrue(FileIOUtils.writeFileFromString(new File(site, "a.jpg").getPath(), "photo"));
        // This write succeeds only if the missing sub folder is created along the way.
        assertTrue(FileIOUtils.writeFileFromString(new File(site, "sub/b.txt").getPath(), "text"));

        File copy = new File(tmp.getRoot(), "copy/site");
        assertTrue(FileUtils.copy(site.getPath(), copy.getPath()));
        assertEquals("text", FileIOUtils.readFile2String(new File(copy, "sub/b.txt").getPath()));

        File zip = new File(tmp.getRoot(), "backup.zip");
        assertTrue(ZipUtils.zipFiles(Arrays.asList(copy), zip));
        File restore = new File(tmp.getRoot(), "restore");
        // The archive is built from the copy folder, so its entries sit under site/ inside
        // restore.
        List<File> files = ZipUtils.unzipFile(zip.getPath(), restore.getPath());
        // The returned list holds two entries, matching the two files put into the tree.
        assertEquals(2, files.size());
        assertEquals("photo", FileIOUtils.readFile2String(new File(restore, "site/a.jpg").getPath()));

        // The folder's contents are removed but the folder itself stays, so list() returns an
        // empty array rather than null.
        assertTrue(FileUtils.deleteAllInDir(restore.getPath()));
        assertEquals(0, restore.list().length);
    }

    @Test
    public void unzipRefusesEntriesOutsideTheTarget() throws Exception {
        File zip = new File(tmp.getRoot(), "evil.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            // Extracted into restore, this entry would land in the temporary root as outside.txt,
            // the file checked below.
            zos.putNextEntry(new ZipEntry("../outside.txt"));
            zos.write(1);
            zos.closeEntry();
        }
        try {
            ZipUtils.unzipFile(zip.getPath(), new File(tmp.getRoot(), "restore").getPath());
            fail();
        } catch (IOException expected) {
            assertFalse(new File(tmp.getRoot(), "outside.txt").exists());
        }
    }

    @Test
    public void autoAddOneKeepsTheNumberWidth() {
        // P009 becomes P010 and keeps three digits; K99 becomes K100 and widens when the carry
        // runs out; a name with no trailing number gets 1 appended; null gives 1.
        assertEquals("P010", StringUtils.autoAddOne("P009"));
        assertEquals("K100", StringUtils.autoAddOne("K99"));
        assertEquals("Pole1", StringUtils.autoAddOne("Pole"));
        assertEquals("1", StringUtils.autoAddOne(null));
    }
}
