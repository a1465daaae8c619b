/*
 * Drives the survey screens end to end against the backend replacement, using the backend, host,
 * app and PHONE inherited from BackendTestBase. Four tests sign a user up, make them VIP on the
 * replacement and fill a form. Each then selects all rows of a data list and taps its upload
 * button, and waits until the replacement holds one record for that account under the name passed
 * to records. The fifth checks a form setting the bank map reads. Rows and pickers are found
 * through Screens.row and waitFor, which poll the main looper for up to thirty seconds, so a row
 * that never shows fails as a timeout rather than as an assertion.
 */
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
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldalio.gpstoolbox.bankpower.BankDataListActivity;
import com.zaldalio.gpstoolbox.bankpower.BankMapActivity;
import com.zaldalio.gpstoolbox.bankpower.SiteAddClientActivity;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.MunicipalDatabase;
import com.zaldalio.gpstoolbox.farmers.FarmerDataListActivity;
import com.zaldalio.gpstoolbox.farmers.FarmerSiteAddClientActivity;
import com.zaldalio.gpstoolbox.farmers.FarmerStatisticalActivity;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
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
 * Through the replacement of the app's backend: a household of a village from
 * the service's list, uploaded with its photo and family (rural finance, then picked as a visit's
 * borrower and counted on the statistics page) and for the bank (then picked as the householder of
 * a new client), the form settings the bank map reads, and a municipal facility uploaded from its
 * list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w400dp-h4000dp")
public class SurveyUploadJobsTest extends BackendTestBase {
    /**
     * Opened before each test, so the municipal screens and the getInstance call in tearDown find
     * a database.
     */
    @Before
    public void setUp() throws Exception {
        MunicipalDatabase.init(app);
    }

    @After
    public void tearDown() {
        // The farmer and bank tables are emptied outright because the list tests wait for exactly
        // one row (getItemCount() == 1), which a household left by an earlier test would break.
        MunicipalDatabase.getInstance().reload();
        // the households stay out of later tests' lists
        BankDatabase.getInstance(app).clearAllTables();
        FarmerDatabase.getInstance(app).clearAllTables();
    }

    /** A signed-in user who is a VIP (the test's own call makes them one: uploads are for VIPs). */
    private Account vip() {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        Account account = backend.server.account(PHONE);
        // Only the replacement's account record changes here. getUserInfo(null) is called so the
        // app picks up the change, and the wait ends only once UserManager reports the user as
        // VIP.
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
        ((EditText) add.findViewById(R.id.et_number)).setText("H001");
        ((EditText) add.findViewById(R.id.et_mate_name)).setText("王五");
        // The first laid-out row of the family list; the form must show one member row when it
        // opens, or member is null and the lines below throw.
        View member = ((RecyclerView) add.findViewById(R.id.rv_family)).getChildAt(0);
        ((EditText) member.findViewById(R.id.et_member_name)).setText("张小三");
        ((EditText) member.findViewById(R.id.et_member_cardid)).setText("420101201001011234");
        tap(add, R.id.btn_select_country);
        // The village picker is opened for a result. Robolectric does not hand a result back
        // between screens by itself, so receiveResult delivers the picker's result intent to the
        // form.
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = Screens.start(request);
        RecyclerView villages = picker.findViewById(R.id.rv_country);
        // row polls until the village the replacement lists appears in tv_country, so a village
        // list that never loads fails by timeout.
        row(villages, R.id.tv_country, "东湖村").performClick();
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        tap(add, R.id.btnSave);
        // A form still open after save means it was not accepted.
        assertTrue(add.isFinishing());
    }

    /** The text of the view of id in a row. */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aHouseholdOfAListedVillageGoesUpWithItsPhotoAndCountsForItsTownship() throws Exception {
        Account me = vip();
        backend.server.financial.village("洪山乡", "东湖村");
        // The township's target of 2 is the first number bank_total shows further down, beside the
        // 1 household uploaded.
        backend.server.financial.target("洪山乡", 2);
        household(FarmerSiteAddClientActivity.class, "张三");
        File photoDir = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/site");
        photoDir.mkdirs();
        // These six bytes are the photo's whole content; the same array is compared with the
        // download further down.
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 4, 2, (byte) 0xff, (byte) 0xd9};
        Files.write(new File(photoDir, "zhangsan.jpg").toPath(), jpeg);
        FarmerDatabase db = FarmerDatabase.getInstance(app);
        // The saved household is looked up by name and given the photo's file name, which the
        // upload sends along; get() fails if household() saved nothing.
        FarmerClient client = db.clientDao().selectAll().stream().filter(c -> "张三".equals(c.getName())).findFirst().get();
        client.setImgs("zhangsan.jpg");
        db.save(client);

        Activity list = Screens.start(new Intent(app, FarmerDataListActivity.class));
        waitFor("the household", () -> ((RecyclerView) list.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        tap(list, R.id.btnSelAll);
        tap(list, R.id.btn_right);
        // The wait counts the records the replacement holds for this account under
        // financial_vip.map, the name this farmer list uploads to.
        waitFor("the upload", () -> backend.server.financial.records(me, "financial_vip.map").size() == 1);
        JsonObject sent = backend.server.financial.records(me, "financial_vip.map").get(0);
        assertEquals("东湖村", sent.getAsJsonArray("infos").get(0).getAsJsonObject().get("committee").getAsString());
        assertTrue("the family member goes up", sent.get("infos").toString().contains("\"name\":\"张小三\""));
        String photo = sent.getAsJsonArray("imgs").get(0).getAsString();
        // The record carries only a name for the photo; reading the file back by that name and
        // comparing bytes proves the file itself went up.
        try (InputStream in = new URL("http://files.example/" + photo).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
        // Waits for a row whose tv_state reads 已上传, so the list must update each row's state after
        // the upload.
        row(list.findViewById(R.id.rv_data), R.id.tv_state, "已上传");

        // 走访: the borrower picked from the households uploaded
        CommonActivity.startPageByFarmerCheck(host, 0, 0);
        // The visit page the host just started, taken from its started intents.
        Activity visit = Screens.start(shadowOf(host).getNextStartedActivity());
        pick(visit, R.id.tv_select_name, "张三");
        assertEquals("张三", ((EditText) visit.findViewById(R.id.et_name)).getText().toString());

        // 详情: the township with the households it should have and has, then its collector
        ExpandableListView townships = Screens.start(new Intent(app, FarmerStatisticalActivity.class)).findViewById(R.id.elv_data);
        waitFor("the township", () -> townships.getChildCount() == 1);
        assertEquals("洪山乡", text(townships.getChildAt(0), R.id.tv_name));
        assertEquals(app.getString(R.string.bank_total, 2, 1), text(townships.getChildAt(0), R.id.tv_total));
        // Clicking the township group expands it; a child count of 2 means one collector row under
        // the group.
        townships.performItemClick(townships.getChildAt(0), 0, 0);
        waitFor("its collector", () -> townships.getChildCount() == 2);
        // The collector is listed by the phone the test signed up with, with its own count of 1.
        assertEquals(PHONE, text(townships.getChildAt(1), R.id.tv_name));
        assertEquals("已采集：1", text(townships.getChildAt(1), R.id.tv_total));
    }

    @Test
    public void aHouseholdsSpouseWithHerCardIdGoesUp() throws Exception {
        Account me = vip();
        backend.server.financial.village("洪山乡", "东湖村");
        household(FarmerSiteAddClientActivity.class, "张三");
        FarmerDatabase db = FarmerDatabase.getInstance(app);
        FarmerClient client = db.clientDao().selectAll().get(0);
        // The spouse's card id is set on the stored record rather than through the form; the
        // spouse's name typed in household() must then be in the uploaded infos.
        client.setMateCardId("420101199201011234");
        db.save(client);
        Activity list = Screens.start(new Intent(app, FarmerDataListActivity.class));
        waitFor("the household", () -> ((RecyclerView) list.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        tap(list, R.id.btnSelAll);
        tap(list, R.id.btn_right);
        waitFor("the upload", () -> backend.server.financial.records(me, "financial_vip.map").size() == 1);
        String infos = backend.server.financial.records(me, "financial_vip.map").get(0).get("infos").toString();
        assertTrue("the spouse goes up", infos.contains("\"name\":\"王五\""));
    }

    @Test
    public void aBankClientOfAListedVillageGoesUpAndIsPickedWithHisFamily() throws Exception {
        Account me = vip();
        backend.server.financial.village("洪山乡", "东湖村");
        household(SiteAddClientActivity.class, "李四");
        Activity list = Screens.start(new Intent(app, BankDataListActivity.class));
        waitFor("the client", () -> ((RecyclerView) list.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        tap(list, R.id.btnSelAll);
        tap(list, R.id.btn_right);
        // The bank list uploads to financial.map, not to the name the farmer list uses.
        waitFor("the upload", () -> backend.server.financial.records(me, "financial.map").size() == 1);
        assertEquals("李四", backend.server.financial.records(me, "financial.map").get(0)
                .getAsJsonArray("infos").get(0).getAsJsonObject().get("name").getAsString());
        row(list.findViewById(R.id.rv_data), R.id.tv_state, "已上传");

        // a new client filled in from the householder uploaded, and his family from his household number
        Activity add = Screens.start(new Intent(app, SiteAddClientActivity.class));
        pick(add, R.id.btn_select, "李四");
        assertEquals("H001", ((EditText) add.findViewById(R.id.et_number)).getText().toString());
        // The household number H001 is filled as soon as 李四 is picked, but the spouse's name comes
        // later, hence the wait.
        waitFor("his family", () -> "王五".equals(((EditText) add.findViewById(R.id.et_mate_name)).getText().toString()));
    }

    /** Taps the screen's button and picks the named householder from the uploaded ones it lists. */
    private void pick(Activity screen, int button, String name) throws Exception {
        tap(screen, button);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Screens.start(request);
        // lrv_data lists the uploaded householders; row waits until the named one shows, and its
        // click sets the picker's result that receiveResult hands back.
        row(picker.findViewById(R.id.lrv_data), R.id.tv_name, name).performClick();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void theBankMapTakesTheFormSettingsTheOperatorPublished() {
        // This user is only signed up, not made VIP.
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        backend.server.financial.formSetting("financial", "card_id", false);
        Screens.start(new Intent(app, BankMapActivity.class));
        // The replacement publishes card_id as not required for financial forms, and the test
        // waits for opening the bank map to turn needBankCardId() false.
        waitFor("the setting", () -> !AppPreferences.needBankCardId());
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
        // This list's upload button is tv_title_right, not the btn_right of the survey lists.
        tap(list, R.id.tv_title_right);
        waitFor("the upload", () -> backend.server.financial.records(me, "mmcover.map").size() == 1);
        assertEquals("自来水公司", backend.server.financial.records(me, "mmcover.map").get(0).get("unit").getAsString());
        long cloudId = backend.server.financial.records(me, "mmcover.map").get(0).get("id").getAsLong();
        // The id the replacement gave the uploaded record must come back onto the local row as its
        // cloud id; selectAllLocal is polled because that write-back comes after the upload.
        waitFor("the facility keeps its cloud id", () -> MunicipalDatabase.getInstance().infoDao().selectAllLocal().stream()
                .anyMatch(info -> info.getCloudId() == cloudId));
    }
}
