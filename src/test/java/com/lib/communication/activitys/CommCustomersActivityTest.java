/*
 * Fills the module's database with a region, device points and customers. It then opens
 * CommCustomersActivity under each stored show type and either reads the names from its adapter or
 * taps a row. The Rx IO and main-thread schedulers are both trampolined, so loading runs on the
 * calling thread and the list is filled by the time setup() returns. Each test sets the show type
 * in SPUtil before the activity is built. tearDown calls reload on the shared data source and
 * resets the Rx plugins.
 */
package com.lib.communication.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.utils.SPUtil;
import com.lib.communication.R;
import com.lib.communication.adapters.CustomersRcylAdapter;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommPoint;
import com.zaldalio.gpstoolbox.FreshTaps;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The customer list that the telecom map's customer button opens. */
@RunWith(RobolectricTestRunner.class)
public class CommCustomersActivityTest {

    private ModuleDataSource source;
    private CommLine region;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // This instance is shared. Each bean saved below gets its id from save, and later calls
        // read that id back with getId().
        source = ModuleDataSource.getInstance(RuntimeEnvironment.getApplication());
        region = new CommLine();
        region.setType(1);
        region.setNumber("Q-1");
        source.save(region);
    }

    @After
    public void tearDown() {
        source.reload();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A device saved at a place of its own, hung under the superior point when one is given. */
    private long place(int type, long superPointId) {
        CommPoint point = new CommPoint();
        point.setType(type);
        point.setLat(30.25);
        point.setLon(120.5);
        source.save(point);
        // With no superior point, the third and fourth arguments are both 0. Otherwise the third
        // is the region's id, so the device hangs under that point within the region.
        source.saveNetwork(region.getId(), point.getId(), superPointId == 0 ? 0 : region.getId(), superPointId);
        return point.getId();
    }

    private CommCustomer customer(String name, long superPointId) {
        CommCustomer customer = new CommCustomer();
        customer.setName(name);
        // Each customer gets its own type-11 point, hung under the superior point when one is
        // given.
        customer.setPointId(place(11, superPointId));
        source.save(customer);
        return customer;
    }

    private CommCustomersActivity open(int showType) {
        // The show type is stored before the activity is built, so the list is filtered by it from
        // the start.
        SPUtil.saveInt(RuntimeEnvironment.getApplication(), CommCustomersActivity.KEY_SHOW_TYPE, showType);
        return Robolectric.buildActivity(CommCustomersActivity.class).setup().get();
    }

    private static List<String> names(CommCustomersActivity list) {
        CustomersRcylAdapter adapter = (CustomersRcylAdapter) ((RecyclerView) list.findViewById(R.id.rcyl_regions)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }

    @Test
    public void linkedAndUnlinkedShowTheCustomersHungUnderADeviceOrNot() {
        long box = place(3, 0);
        // 张三 hangs under the type-3 box and 李四 under nothing: ALL lists both in save order, LINK
        // lists only 张三, and NOT_LINK lists only 李四.
        customer("张三", box);
        customer("李四", 0);

        assertEquals("[张三, 李四]", names(open(CommCustomersActivity.SHOW_TYPE_ALL)).toString());
        assertEquals("[张三]", names(open(CommCustomersActivity.SHOW_TYPE_LINK)).toString());
        assertEquals("[李四]", names(open(CommCustomersActivity.SHOW_TYPE_NOT_LINK)).toString());
    }

    @Test
    public void tappingACustomerOpensItsOwnDevice() throws Exception {
        place(3, 0);
        CommCustomer customer = customer("张三", 0);
        CommCustomersActivity list = open(CommCustomersActivity.SHOW_TYPE_ALL);

        FreshTaps.tapText(list.findViewById(R.id.rcyl_regions), "张三");

        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(CommAddCustomerActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the customer's point id, not the customer's own id, under the key id.
        assertEquals(customer.getPointId(), editor.getLongExtra("id", 0));
    }
}
