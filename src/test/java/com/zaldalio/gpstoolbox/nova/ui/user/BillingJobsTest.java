package com.zaldalio.gpstoolbox.nova.ui.user;

import static com.zaldalio.gpstoolbox.Screens.inDialog;
import static com.zaldalio.gpstoolbox.Screens.row;
import static com.zaldalio.gpstoolbox.Screens.tap;
import static com.zaldalio.gpstoolbox.Screens.titles;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.BackendTestBase;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.newest.event.PayStatusEvent;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import server.app.Account;

/**
 * Through the replacement of the app's backend: a VIP level bought stays unpaid
 * until the payment is made (only the test's own call pays), an invoice for a paid order, and
 * the points an invited friend's purchase brings, spent on goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w400dp-h4000dp")
public class BillingJobsTest extends BackendTestBase {
    private static final String FRIEND = "13900139000";
    /** The clock's step while a wait runs the main looper in long steps (the app polls an order every 1.5 s). */
    private static final Duration LONG_STEP = Duration.ofMillis(500);

    /** An order of a VIP level paid (the test's own call stands for the payment service). */
    private void paidOrder(String vipId) throws Exception {
        Screens.post(app, "vip.info/createVipInfoOrder", "{vip_id: " + vipId + ", vip_pay_type: 0, pay_type: 2}");
        Account buyer = backend.server.account(user().getUser().getPhonenumber());
        backend.server.billing.markPaid(backend.server.billing.lastOrder(buyer));
    }

    @Test
    public void aVipOrderStaysUnpaidUntilThePaymentIsMade() throws Exception {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        Intent intent = Screens.open(host, CommonActivity::startPageByVip).getIntent();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(CommonActivity.class, intent).setup();
        Activity vip = controller.get();
        RecyclerView levels = vip.findViewById(R.id.recycler_view);
        waitFor("the levels", () -> titles(levels, R.id.tv_vip_name).equals(List.of("VIP1", "VIP2", "VIP3", "VIP4")));

        // an order of the yearly VIP2, paid by WeChat, has its number; WeChat comes back, and the
        // app asks for the order's state until it gives up: unpaid
        Account me = backend.server.account(PHONE);
        String unpaid = order(levels, me);
        EventBus.getDefault().post(new PayStatusEvent(true));
        controller.pause().resume();
        ShadowToast.reset();
        waitFor("the app gives up", () -> ShadowToast.showedToast(app.getString(R.string.pay_fail)), LONG_STEP);
        assertEquals(0, me.is_vip);

        // a new order, paid while the app asks: the next answer says paid, the user is a VIP
        String paid = order(levels, me);
        assertNotEquals(unpaid, paid);
        EventBus.getDefault().post(new PayStatusEvent(true));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(vip.isFinishing());
        backend.server.billing.markPaid(paid);
        waitFor("paid", vip::isFinishing, LONG_STEP);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.pay_success)));
        assertEquals(1, me.is_vip);
        assertEquals(2, me.vip_id);
    }

    /** Buys the yearly VIP2 by WeChat on the VIP page; returns the order's number, as the app keeps it. */
    private String order(RecyclerView levels, Account me) throws Exception {
        String before = backend.server.billing.lastOrder(me);
        FreshTaps.tap(row(levels, R.id.tv_vip_name, "VIP2").findViewById(R.id.tv_operation));
        PopupWindow pay = shadowOf(app).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.rb_weixin).performClick();
        FreshTaps.tap(pay.getContentView().findViewById(R.id.tv_pay));
        waitFor("the order", () -> backend.server.billing.lastOrder(me) != null && !backend.server.billing.lastOrder(me).equals(before)
                && backend.server.billing.lastOrder(me).equals(user().getOrderNumber()));
        return user().getOrderNumber();
    }

    @Test
    public void anInvoiceForAPaidOrderGoesToTheDefaultTitle() throws Exception {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        paidOrder("2");
        Activity invoices = Screens.open(host, CommonActivity::startPageByInvoiceList);
        RecyclerView orders = invoices.findViewById(R.id.recycler_view);
        waitFor("the paid order", () -> titles(orders, R.id.tv_amount).size() == 1);

        // no title yet: the invoice is refused with the reason
        tap(invoices, R.id.tv_select_all);
        assertEquals("申请开票金额：68.00元", ((TextView) invoices.findViewById(R.id.tv_confirm)).getText().toString());
        ShadowToast.reset();
        tap(invoices, R.id.tv_confirm);
        waitFor("the refusal", () -> ShadowToast.showedToast("请先添加发票抬头"));

        FreshTaps.tapText(invoices.getWindow().getDecorView(), "发票抬头");
        Activity title = Screens.tapOpens(Screens.next(invoices), R.id.tv_confirm);
        tap(title, R.id.rb_personal);
        Screens.type(title, R.id.et_personal_name, "张三");
        Screens.type(title, R.id.et_personal_phone, PHONE);
        tap(title, R.id.switch_default_head_up);
        tap(title, R.id.tv_confirm);
        waitFor("the title", title::isFinishing);

        // the orders chosen before are still chosen
        tap(invoices, R.id.tv_confirm);
        waitFor("the invoice", () -> ((TextView) inDialog(R.id.tv_message)).getText().toString().contains(".pdf"));
        String serial = ((TextView) inDialog(R.id.tv_message)).getText().toString().replaceAll("(?s).*/(INV[0-9]+)\\.pdf.*", "$1");
        try (InputStream pdf = new URL("http://app-backend.example/invoice/" + serial + ".pdf").openStream()) {
            assertTrue(new String(pdf.readAllBytes(), "ISO-8859-1").startsWith("%PDF"));
        }
    }

    @Test
    public void anInvitedFriendsPurchaseBringsPointsThatBuyGoods() throws Exception {
        Screens.register(backend, host, PHONE, "secret1");
        Screens.signUpAndLogIn(backend, host, FRIEND, "secret2");
        backend.server.invites.invite(backend.server.account(PHONE), FRIEND);
        paidOrder("2");
        assertTrue(Screens.logIn(host, PHONE, "secret1").isFinishing());

        Activity goods = Screens.open(host, CommonActivity::startPageByInviteExchangeList);
        FreshTaps.tapText(goods.getWindow().getDecorView(), "邀请记录");
        Activity invited = Screens.next(goods);
        RecyclerView friends = invited.findViewById(R.id.recycler_view);
        waitFor("the friend", () -> titles(friends, R.id.tv_phone).equals(List.of("139****9000")));
        assertEquals("￥68", ((TextView) row(friends, R.id.tv_phone, "139****9000").findViewById(R.id.tv_integral)).getText().toString());

        RecyclerView offer = goods.findViewById(R.id.rv_list);
        Activity detail = Screens.open(goods, context -> row(offer, "京东E卡10元").performClick());
        tap(detail, R.id.tv_confirm);
        FreshTaps.tap(inDialog(R.id.tv_confirm));
        waitFor("exchanged", detail::isFinishing);
        assertEquals(18, backend.server.account(PHONE).integral);

        // 18 points do not buy another
        detail = Screens.open(goods, context -> row(offer, "京东E卡10元").performClick());
        tap(detail, R.id.tv_confirm);
        ShadowToast.reset();
        FreshTaps.tap(inDialog(R.id.tv_confirm));
        waitFor("refused", () -> ShadowToast.showedToast("积分不足"));
        assertFalse(detail.isFinishing());
    }
}
