package com.zaldalio.gpstoolbox;

import static com.zaldalio.gpstoolbox.Screens.row;
import static com.zaldalio.gpstoolbox.Screens.tap;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldalio.gpstoolbox.bankpower.BankDataListActivity;
import com.zaldalio.gpstoolbox.bankpower.SiteAddClientActivity;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.MunicipalDatabase;
import com.zaldalio.gpstoolbox.farmers.FarmerDataListActivity;
import com.zaldalio.gpstoolbox.farmers.FarmerSiteAddClientActivity;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import server.app.Account;

/**
 * Jobs 8.13 to 8.15 through the replacement of the app's backend: a household of a village from
 * the service's list, uploaded with its photo (rural finance) and for the bank, and a municipal
 * facility uploaded from its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w400dp-h4000dp")
public class SurveyUploadJobsTest extends BackendTestBase {
    @Before
    public void setUp() throws Exception {
        MunicipalDatabase.init(app);
    }

    @After
    public void tearDown() {
        MunicipalDatabase.getInstance().reload();
        // the households stay out of later tests' lists
        BankDatabase.getInstance(app).clearAllTables();
        FarmerDatabase.getInstance(app).clearAllTables();
    }

    /** A signed-in user who is a VIP (the test's own call makes them one: uploads are for VIPs). */
    private Account vip() {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        Account account = backend.server.account(PHONE);
        account.is_vip = 1;
        account.vip_id = 2;
        com.zaldalio.gpstoolbox.newest.user.UserManager.getInstance(app).getUserInfo(null);
        waitFor("the VIP level", () -> com.zaldalio.gpstoolbox.newest.user.UserManager.getInstance(app).isSelfVip());
        return account;
    }

    /** Adds a household on its screen, choosing its village from the list the service gives. */
    private void household(Class<? extends Activity> screen, String name) {
        Activity add = Screens.start(new Intent(app, screen));
        ((EditText) add.findViewById(R.id.editLocation)).setText("30.1,114.2");
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_nation)).setText("汉");
        ((EditText) add.findViewById(R.id.et_card_id)).setText("420101199001011234");
        ((EditText) add.findViewById(R.id.et_address)).setText("东湖村3组");
        tap(add, R.id.btn_select_country);
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = Screens.start(request);
        RecyclerView villages = picker.findViewById(R.id.rv_country);
        row(villages, R.id.tv_country, "东湖村").performClick();
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        tap(add, R.id.btnSave);
        assertTrue(add.isFinishing());
    }

    @Test
    public void aHouseholdOfAListedVillageGoesUpWithItsPhoto() throws Exception {
        Account me = vip();
        backend.server.financial.village("洪山乡", "东湖村");
        household(FarmerSiteAddClientActivity.class, "张三");
        File photoDir = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/site");
        photoDir.mkdirs();
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 4, 2, (byte) 0xff, (byte) 0xd9};
        Files.write(new File(photoDir, "zhangsan.jpg").toPath(), jpeg);
        FarmerDatabase db = FarmerDatabase.getInstance(app);
        FarmerClient client = db.clientDao().selectAll().stream().filter(c -> "张三".equals(c.getName())).findFirst().get();
        client.setImgs("zhangsan.jpg");
        db.save(client);

        Activity list = Screens.start(new Intent(app, FarmerDataListActivity.class));
        waitFor("the household", () -> ((RecyclerView) list.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        tap(list, R.id.btnSelAll);
        tap(list, R.id.btn_right);
        waitFor("the upload", () -> backend.server.financial.records(me, "financial_vip.map").size() == 1);
        JsonObject sent = backend.server.financial.records(me, "financial_vip.map").get(0);
        assertEquals("东湖村", sent.getAsJsonArray("infos").get(0).getAsJsonObject().get("committee").getAsString());
        String photo = sent.getAsJsonArray("imgs").get(0).getAsString();
        try (InputStream in = new URL("http://files.example/" + photo).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
    }

    @Test
    public void aBankClientOfAListedVillageGoesUp() throws Exception {
        Account me = vip();
        backend.server.financial.village("洪山乡", "东湖村");
        household(SiteAddClientActivity.class, "李四");
        Activity list = Screens.start(new Intent(app, BankDataListActivity.class));
        waitFor("the client", () -> ((RecyclerView) list.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        tap(list, R.id.btnSelAll);
        tap(list, R.id.btn_right);
        waitFor("the upload", () -> backend.server.financial.records(me, "financial.map").size() == 1);
        assertEquals("李四", backend.server.financial.records(me, "financial.map").get(0)
                .getAsJsonArray("infos").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aMunicipalFacilityGoesUpFromItsList() throws Exception {
        Account me = vip();
        CommonActivity.startPageByMunicipalAdd(host, 0L, 1);
        Activity add = Screens.start(shadowOf(host).getNextStartedActivityForResult().intent);
        Screens.type(add, R.id.et_location, "30.1,114.2");
        Screens.type(add, R.id.et_unit, "自来水公司");
        tap(add, R.id.btn_save);

        CommonActivity.startPageByMunicipalDataList(host, 0, 1);
        Activity list = Screens.start(shadowOf(host).getNextStartedActivityForResult().intent);
        waitFor("the facility", () -> ((RecyclerView) list.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        tap(list, R.id.btnSelAll);
        tap(list, R.id.tv_title_right);
        waitFor("the upload", () -> backend.server.financial.records(me, "mmcover.map").size() == 1);
        assertEquals("自来水公司", backend.server.financial.records(me, "mmcover.map").get(0).get("unit").getAsString());
        long cloudId = backend.server.financial.records(me, "mmcover.map").get(0).get("id").getAsLong();
        waitFor("the facility keeps its cloud id", () -> MunicipalDatabase.getInstance().infoDao().selectAllLocal().stream()
                .anyMatch(info -> info.getCloudId() == cloudId));
    }
}
