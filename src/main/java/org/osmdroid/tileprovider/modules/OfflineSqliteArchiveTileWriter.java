/*
 * Reports which requested tile indexes already have a row for a given provider in an SQLite
 * archive's tiles table. checkExists reads every stored key for the provider through getKeyCursor,
 * then keeps each requested index whose SqlTileWriter.getIndex value is among them.
 */
package org.osmdroid.tileprovider.modules;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class OfflineSqliteArchiveTileWriter extends SqliteArchiveTileWriter implements ISqliteTileExistsChecker {

    private static final String providerKey = "provider=?";
    private static final String[] queryColumns = {"key"};


    public OfflineSqliteArchiveTileWriter(String db) throws Exception {
        super(db);
    }

    @Override
    public List<Long> checkExists(String pTileSource, List<Long> pMapTileIndexs) {
        List<Long> dbIndexList = new ArrayList<Long>();
        try {
            // A closed database makes getKeyCursor return null, so this throws, the catch swallows
            // it and an empty list comes back.
            final Cursor cursor = getKeyCursor(new String[]{pTileSource});
            while (cursor.moveToNext()) {
                dbIndexList.add(cursor.getLong(0));
            }
            cursor.close();
        } catch (Throwable ignored) {
        }

        List<Long> existsTiles = new ArrayList<Long>();
        if (!dbIndexList.isEmpty()) {
            for (Long index : pMapTileIndexs) {
                // Returned entries keep the caller's original index, not the converted key.
                if (dbIndexList.contains(SqlTileWriter.getIndex(index))) {
                    existsTiles.add(index);
                }
            }
        }
        return existsTiles;

    }

    public Cursor getKeyCursor(final String[] pPrimaryKeyParameters) {
        if (mDatabase == null || !mDatabase.isOpen()) {
            Log.w("OsmDroid", "Skipping SqlArchiveTileWriter getTileCursor, database is closed");
            return null;
        }
        return mDatabase.query("tiles", queryColumns, providerKey, pPrimaryKeyParameters, null, null, null);
    }


}
