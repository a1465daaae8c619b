/*
 * Checks AnalyzeDatabase, the store of per-day feature-use counts, on a Robolectric application.
 * Each test initialises the singleton and works through its counting helpers and DAOs. tearDown
 * closes the database and clears the private sInstance field by reflection, so the next test
 * starts on a new instance. The tests cover counting under today's Main row, storing a DataCount,
 * deleting uploaded days, marking an uploaded day pending again, and empty, null or unknown column
 * names.
 */
package com.lib.comm.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.lib.comm.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeDatabaseTest {

    private AnalyzeDatabase db;

    @Before
    public void setUp() {
        AnalyzeDatabase.init(RuntimeEnvironment.getApplication());
        db = AnalyzeDatabase.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        // Nulling the static reference keeps the next setUp from getting back the instance closed
        // just above.
        Field instance = AnalyzeDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void countsFeatureUseOfTodayAndReadsItBack() {
        // "site" is counted twice and "vip" once, so site reads 2 and vip 1. line is never named,
        // so it stays 0.
        db.increaseStart("site");
        db.increaseStart("site");
        db.increaseStart("vip");
        db.increaseProcessing("gas_export");

        // The counts hang off today's Main row, dated DateUtils.getDate(), and are looked up
        // through its id.
        Main today = db.getCurrentDateMain();
        assertEquals(DateUtils.getDate(), today.getDate());
        StartPage startPage = db.startPageDao().selectByMid(today.getId());
        assertEquals(2, startPage.getSite());
        assertEquals(1, startPage.getVip());
        assertEquals(0, startPage.getLine());
        assertEquals(1, db.processingDao().selectByMid(today.getId()).getGasExport());

        // Today's single Main row is not yet uploaded, so it is the one and only pending day.
        List<Main> pending = db.getNeedUploadData();
        assertEquals(1, pending.size());
        assertEquals(today.getId(), pending.get(0).getId());
    }

    @Test
    public void recordCountsOfTheDayAreStoredAndUpdated() {
        // The steps AnalyzeManager.statisticsDataCount takes.
        Main main = db.getCurrentDateMain();
        DataCount dataCount = new DataCount();
        dataCount.setMid(main.getId());
        // insert returns the new row id. The object needs that id before update can find its row,
        // and update then reports one changed row.
        dataCount.setId(db.dataCountDao().insert(dataCount));
        dataCount.setSite(7);
        dataCount.setMeasureLine(3);
        dataCount.setGas(2);
        assertEquals(1, db.dataCountDao().update(dataCount));

        DataCount read = db.dataCountDao().selectByMid(main.getId());
        assertEquals(dataCount.getId(), read.getId());
        assertEquals(7, read.getSite());
        assertEquals(3, read.getMeasureLine());
        assertEquals(2, read.getGas());
    }

    @Test
    public void uploadedDaysAreDeletedWithTheirCounts() {
        db.increaseStart("site");
        Main main = db.getCurrentDateMain();
        DataCount dataCount = new DataCount();
        dataCount.setMid(main.getId());
        db.dataCountDao().insert(dataCount);

        // Once marked uploaded, the day drops out of the pending list. deleteUploadedData then
        // removes the Main row together with its StartPage and DataCount rows.
        main.setUpload(true);
        db.mainDao().update(main);
        assertTrue(db.getNeedUploadData().isEmpty());

        db.deleteUploadedData();
        assertTrue(db.mainDao().selectByUpload(1).isEmpty());
        assertNull(db.startPageDao().selectByMid(main.getId()));
        assertNull(db.dataCountDao().selectByMid(main.getId()));
    }

    @Test
    public void countingAgainMarksAnUploadedDayPending() {
        db.increaseStart("site");
        Main main = db.getCurrentDateMain();
        main.setUpload(true);
        db.mainDao().update(main);

        // Counting on a day already uploaded makes it pending again, and site rises from 1 to 2.
        db.increaseStart("site");

        assertEquals(1, db.getNeedUploadData().size());
        assertEquals(2, db.startPageDao().selectByMid(main.getId()).getSite());
    }

    @Test
    public void emptyOrUnknownColumnsCountNothing() {
        // Empty and null names create no day at all. An unknown name still creates today's Main
        // row and a StartPage row left at zero, and the day stays not uploaded.
        db.increaseStart("");
        db.increaseStart(null);
        db.increaseProcessing("");
        assertTrue(db.getNeedUploadData().isEmpty());

        db.increaseStart("no_such_column");
        Main main = db.getNeedUploadData().get(0);
        StartPage startPage = db.startPageDao().selectByMid(main.getId());
        assertNotNull(startPage);
        assertEquals(0, startPage.getSite());
        assertFalse(main.isUpload());
    }
}
