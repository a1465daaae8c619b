// Part of the stand-in for the app's own backend (see AppBackend): VIP levels, orders and invoices
// (jobs 6.5, 6.6). Billing is a plain stand-in: an order is created with its number and pay
// parameters but stays unpaid; only a test's own call to markPaid() pays it, which is when the
// user becomes a VIP of the level bought. Invoices are issued for paid orders to the user's default
// invoice title, as a one-page PDF served by this backend.
package server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;

public class Billing {
    /** The VIP levels on sale: vip_id, name, yearly, monthly and seasonal price, then the cloud allowance (points, files, megabytes). */
    private static final Object[][] LEVELS = {
            {1, "VIP1", 30.0, 5.0, 12.0, 1000, 500, 100},
            {2, "VIP2", 68.0, 10.0, 25.0, 5000, 2000, 500},
            {3, "VIP3", 128.0, 18.0, 45.0, 20000, 10000, 2000},
            {4, "VIP4", 258.0, 35.0, 88.0, 100000, 50000, 10000},
    };
    /** How many months each pay type (vip_pay_type: 0 year, 1 month, 2 season) buys. */
    private static final int[] MONTHS = {12, 1, 3};

    /** One order: its number, buyer, level, months and price; paid only by markPaid(). */
    static class Order {
        final int id;
        final String number;
        final Account buyer;
        final Object[] level;
        final int months;
        final double amount;
        String paidAt;
        String invoice;

        Order(int id, String number, Account buyer, Object[] level, int months, double amount) {
            this.id = id;
            this.number = number;
            this.buyer = buyer;
            this.level = level;
            this.months = months;
            this.amount = amount;
        }
    }

    private final AppBackend backend;
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> titles = new ArrayList<>();
    /** The invoices issued, by serial number: payer, tax number, amount, time. */
    private final Map<String, Object[]> issued = new LinkedHashMap<>();
    private int lastTitleId;

    Billing(AppBackend backend) {
        this.backend = backend;
        for (Object[] level : LEVELS) {
            backend.allowances.put((Integer) level[0], new double[]{(Integer) level[5], (Integer) level[6], (Integer) level[7]});
        }
        backend.route("vip.info/getInfoList", request -> AppBackend.ok(levels()));
        backend.route("vip.info/createVipInfoOrder", this::createOrder);
        backend.route("index/getVipOrderStatus", this::orderStatus);
        backend.route("invoice/getInvoiceTitle", request -> AppBackend.ok(titlesOf(backend.signedIn(request))));
        backend.route("invoice/addInvoiceTitle", request -> saveTitle(request, null));
        backend.route("invoice/editInvoiceTitle", request -> saveTitle(request, title(request)));
        backend.route("invoice/deleteInvoiceTitle", request -> {
            titles.remove(title(request));
            return AppBackend.answer(200, "删除成功", null);
        });
        backend.route("invoice/invoiceList", this::invoiceList);
        backend.route("invoice/invoiceOpen", this::openInvoice);
        backend.route("invoice/invoiceResult", this::invoiceResult);
    }

    private static List<Map<String, Object>> levels() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] level : LEVELS) {
            list.add(AppBackend.map("id", level[0], "vip_id", level[0], "name", level[1], "amount", level[2],
                    "monthly_amount", level[3], "season_amount", level[4], "point_num", level[5], "files_num", level[6],
                    "cloud_storage", level[7], "device_num", 1, "enable_ads", 0,
                    "desc", "云存储" + level[7] + "MB，" + level[5] + "个点，" + level[6] + "张照片，免广告"));
        }
        return list;
    }

    private Object createOrder(Request request) throws Exception {
        Account me = backend.signedIn(request);
        Object[] level = AppBackend.row(LEVELS, request.number("vip_id", 0));
        int type = (int) request.number("vip_pay_type", -1);
        if (level == null || type < 0 || type >= MONTHS.length) {
            throw new Refused(400, "没有这个会员套餐");
        }
        String number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1000);
        Order order = new Order(orders.size() + 1, number, me, level, MONTHS[type], (Double) level[2 + type]);
        orders.add(order);
        String amount = String.format("%.2f", order.amount);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("out_trade_no", number);
        // The sign in these parameters is a SHA-256 hex digest of the order number and amount,
        // made without any key by sign(). Alipay's app pay order string is signed with the
        // merchant's RSA private key instead, so these strings only have the shape of Alipay's.
        data.put("aliPayParams", "app_id=app-backend&method=alipay.trade.app.pay&out_trade_no=" + number
                + "&total_amount=" + amount + "&subject=" + level[1] + "&sign=" + sign(number + amount));
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", "app-backend");
        wx.put("partnerid", "app-backend");
        wx.put("prepayid", "wx" + number);
        wx.put("noncestr", Long.toHexString(backend.random.nextLong()));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("package", "Sign=WXPay");
        wx.put("sign", sign(number + wx.get("noncestr") + wx.get("timestamp")));
        data.put("wxPayParams", wx);
        backend.http.log("order " + number + ": " + level[1] + " " + order.months + " months, " + amount + " yuan, unpaid");
        return AppBackend.ok(data);
    }

    private static String sign(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private Order order(Account buyer, String number) throws Refused {
        for (Order order : orders) {
            if (order.number.equals(number) && order.buyer == buyer) {
                return order;
            }
        }
        throw new Refused(400, "订单不存在");
    }

    /** pay_status 1 once paid, else 0: no start, setting or default pays an order. */
    private Object orderStatus(Request request) throws Refused {
        Order order = order(backend.signedIn(request), request.text("order_number"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pay_status", order.paidAt != null ? 1 : 0);
        data.put("pay_ok_at", order.paidAt);
        return AppBackend.ok(data);
    }

    /**
     * Pays the order, as the payment service would report it: for a test's own call only. The
     * buyer becomes a VIP of the level bought, for its months from today or from the end of the
     * time they already have at that level.
     */
    public void markPaid(String number) throws Refused {
        synchronized (backend) {
            pay(number);
        }
    }

    private void pay(String number) throws Refused {
        Order order = null;
        for (Order each : orders) {
            order = each.number.equals(number) ? each : order;
        }
        if (order == null || order.paidAt != null) {
            throw new Refused(400, "订单不存在或已支付");
        }
        order.paidAt = AppBackend.now();
        Account buyer = order.buyer;
        Calendar until = Calendar.getInstance();
        try {
            if (buyer.is_vip == 1 && buyer.vip_id == (Integer) order.level[0]) {
                until.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(buyer.vip_expire_date));
            }
        } catch (Exception noDate) {
            // a level without an end date starts from today
        }
        until.add(Calendar.MONTH, order.months);
        buyer.is_vip = 1;
        buyer.vip_id = (Integer) order.level[0];
        buyer.vip_name = (String) order.level[1];
        buyer.vip_expire_date = new SimpleDateFormat("yyyy-MM-dd").format(until.getTime());
        backend.invites.paid(buyer, order.amount, 1);
    }

    /** The order number of the user's latest order, as the app keeps it. */
    public String lastOrder(Account buyer) {
        synchronized (backend) {
            String number = null;
            for (Order order : orders) {
                number = order.buyer == buyer ? order.number : number;
            }
            return number;
        }
    }

    private List<Map<String, Object>> titlesOf(Account user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> title : titles) {
            if (title.get("user_id").equals(String.valueOf(user.user_id))) {
                list.add(title);
            }
        }
        return list;
    }

    private Map<String, Object> title(Request request) throws Refused {
        for (Map<String, Object> title : titlesOf(backend.signedIn(request))) {
            if (title.get("id").equals((int) request.number("id", 0))) {
                return title;
            }
        }
        throw new Refused(400, "发票抬头不存在");
    }

    /** Adds a title or edits one; a company title needs its tax number, and one default title (is_default 2) at most. */
    private Object saveTitle(Request request, Map<String, Object> title) throws Refused {
        Account me = backend.signedIn(request);
        int type = (int) request.number("invoice_type", 0);
        if (request.text("name", "").trim().isEmpty() || type == 1 && request.text("buyer_tax_num", "").trim().isEmpty()) {
            throw new Refused(400, type == 1 ? "请填写单位名称和税号" : "请填写抬头名称");
        }
        if (title == null) {
            title = new LinkedHashMap<>();
            title.put("id", ++lastTitleId);
            title.put("user_id", String.valueOf(me.user_id));
            titles.add(title);
        }
        for (String field : new String[]{"name", "phone", "buyer_tax_num", "address", "bank", "bank_num"}) {
            title.put(field, request.text(field));
        }
        title.put("invoice_type", type);
        int isDefault = (int) request.number("is_default", 1);
        if (isDefault == 2) {
            for (Map<String, Object> other : titlesOf(me)) {
                other.put("is_default", 1);
            }
        }
        title.put("is_default", isDefault);
        return AppBackend.ok(null);
    }

    /** The user's paid orders: all (status 0), not invoiced (1) or invoiced (2). */
    private Object invoiceList(Request request) throws Refused {
        Account me = backend.signedIn(request);
        long status = request.number("status", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.buyer != me || order.paidAt == null || status == 1 && order.invoice != null || status == 2 && order.invoice == null) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", order.id);
            item.put("table_id", order.id);
            item.put("user_id", String.valueOf(me.user_id));
            item.put("name", order.level[1] + "会员" + order.months + "个月");
            item.put("vip_id", order.level[0]);
            item.put("vip_type", String.valueOf(order.months));
            item.put("amount", String.format("%.2f", order.amount));
            item.put("pay_ok_at", order.paidAt);
            item.put("is_invoice", order.invoice != null ? 1 : 0);
            item.put("invoice_num", order.invoice);
            list.add(item);
        }
        return AppBackend.ok(list);
    }

    /** One invoice for the chosen paid orders, to the default title (else the first); answered with its serial number. */
    private Object openInvoice(Request request) throws Exception {
        Account me = backend.signedIn(request);
        Map<String, Object> title = null;
        for (Map<String, Object> each : titlesOf(me)) {
            title = Integer.valueOf(2).equals(each.get("is_default")) || title == null ? each : title;
        }
        Map<String, Object> opened = new LinkedHashMap<>();
        if (title == null) {
            opened.put("code", "E0001");
            opened.put("describe", "请先添加发票抬头");
            return AppBackend.ok(List.of(opened));
        }
        List<Order> chosen = new ArrayList<>();
        double total = 0;
        JsonElement invoice = request.json.get("invoice");
        for (JsonElement each : invoice != null && invoice.isJsonArray() ? invoice.getAsJsonArray() : new JsonArray()) {
            for (Order order : orders) {
                if (order.buyer == me && order.paidAt != null && order.invoice == null
                        && order.id == each.getAsJsonObject().get("id").getAsInt() && !chosen.contains(order)) {
                    chosen.add(order);
                    total += order.amount;
                }
            }
        }
        if (chosen.isEmpty()) {
            throw new Refused(400, "请选择需要开票的订单");
        }
        String serial = "INV" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (issued.size() + 100);
        for (Order order : chosen) {
            order.invoice = serial;
        }
        String amount = String.format("%.2f", total);
        issued.put(serial, new Object[]{title.get("name"), title.get("buyer_tax_num"), amount, System.currentTimeMillis()});
        backend.http.serve("invoice/" + serial + ".pdf", pdf(serial, amount));
        opened.put("code", "E0000");
        opened.put("describe", "开票成功");
        opened.put("result", Map.of("invoiceSerialNum", serial));
        return AppBackend.ok(List.of(opened));
    }

    /** The state of each asked invoice (status "2": issued), with its PDF's address on this backend. */
    private Object invoiceResult(Request request) throws Refused {
        backend.signedIn(request);
        List<Map<String, Object>> list = new ArrayList<>();
        JsonElement asked = request.json.get("invoiceSerialNum");
        for (JsonElement each : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            String serial = each.getAsJsonObject().get("num").getAsString();
            Object[] invoice = issued.get(serial);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("serialNo", serial);
            if (invoice == null) {
                result.put("status", "3");
                result.put("statusMsg", "开票失败");
                result.put("failCause", "没有这张发票");
            } else {
                result.put("status", "2");
                result.put("statusMsg", "开票完成");
                result.put("payerName", invoice[0]);
                result.put("payerTaxNo", invoice[1]);
                result.put("exTaxAmount", invoice[2]);
                result.put("invoiceTime", invoice[3]);
                result.put("pdfUrl", "http://" + request.host + "/invoice/" + serial + ".pdf");
            }
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("code", "E0000");
            details.put("result", List.of(result));
            list.add(details);
        }
        return AppBackend.ok(list);
    }

    /** A one-page PDF that states the invoice's serial number and amount. */
    private static byte[] pdf(String serial, String amount) {
        String text = "BT /F1 14 Tf 50 760 Td (Invoice " + serial + ") Tj 0 -24 Td (Amount " + amount + " CNY) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
