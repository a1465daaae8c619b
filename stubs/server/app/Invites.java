// Part of the stand-in for the app's own backend (see AppBackend): invites and points.
// A user shares an invite link (the link's web page, where a friend signs up, is not rebuilt:
// invite() stands for it). When an invited friend pays an order, the inviter earns points, a share
// of the amount; points buy the goods on offer while their stock lasts.
package server.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;

public class Invites {
    /** Points earned for each yuan an invited friend pays, in percent of the amount. */
    private static final int PROPORTION = 100;
    /** The goods on offer: id, title, points, value in yuan, stock. */
    private static final Object[][] GOODS = {
            {1, "京东E卡10元", 50, 10},
            {2, "京东E卡50元", 250, 50},
    };

    private final AppBackend backend;
    /** Who invited each user (invitee to inviter), and when. */
    private final Map<Account, Account> inviterOf = new LinkedHashMap<>();
    private final Map<Account, String> invitedAt = new HashMap<>();
    /** Every change of a user's points: {user, type (1 earned, 2 spent), points, text, time, invitee, vip_type}. */
    private final List<Object[]> records = new ArrayList<>();
    private final Map<Integer, Integer> stock = new HashMap<>();

    Invites(AppBackend backend) {
        this.backend = backend;
        for (Object[] goods : GOODS) {
            stock.put((Integer) goods[0], 20);
        }
        backend.route("integral.goods/getExchangeFriend", this::inviteText);
        backend.route("integral.goods/integralRecordTitle", this::inviteTotals);
        backend.route("integral.goods/integralRecord", this::invitees);
        backend.route("integral.goods/integralDetailed", this::details);
        backend.route("integral.goods/getGoodsList", request -> AppBackend.ok(goods()));
        backend.route("integral.goods/exchangeGoods", this::exchange);
    }

    /** The friend with this phone signed up through the inviter's link (what the link's web page reports). */
    public void invite(Account inviter, String phone) throws Refused {
        synchronized (backend) {
            Account friend = backend.byPhone(phone);
            if (friend == null || friend == inviter || inviterOf.containsKey(friend)) {
                throw new Refused(400, "不能邀请该用户");
            }
            inviterOf.put(friend, inviter);
            invitedAt.put(friend, AppBackend.now());
        }
    }

    /** A paid order of the buyer: their inviter, if any, earns a share of the amount as points. */
    void paid(Account buyer, double amount, int vipType) {
        Account inviter = inviterOf.get(buyer);
        int points = (int) Math.round(amount * PROPORTION / 100);
        if (inviter != null && points > 0) {
            inviter.integral += points;
            records.add(new Object[]{inviter, 1, points, "好友" + masked(buyer) + "开通会员", AppBackend.now(), buyer, vipType});
        }
    }

    private static String masked(Account user) {
        String phone = user.phonenumber == null ? "" : user.phonenumber;
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private Object inviteText(Request request) throws Refused {
        Account me = backend.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", me.user_id);
        data.put("proportion", PROPORTION);
        data.put("group_proportion", PROPORTION);
        data.put("rule", "好友通过您的链接注册，每次开通会员，您获得其付款金额" + PROPORTION + "%的积分，积分可兑换礼品。");
        data.put("title", "邀请您使用GPS工具箱");
        String link = "http://" + request.host + "/invite?inviter=";
        data.put("url", link);
        data.put("qq_title", "邀请您使用GPS工具箱");
        data.put("qq_url", link);
        return AppBackend.ok(data);
    }

    private List<Object[]> recordsOf(Account user) {
        List<Object[]> list = new ArrayList<>();
        for (Object[] record : records) {
            if (record[0] == user) {
                list.add(record);
            }
        }
        return list;
    }

    private Object inviteTotals(Request request) throws Refused {
        Account me = backend.signedIn(request);
        int sum = 0;
        int count = 0;
        for (Map.Entry<Account, Account> invite : inviterOf.entrySet()) {
            count += invite.getValue() == me ? 1 : 0;
        }
        for (Object[] record : recordsOf(me)) {
            sum += record[5] != null ? (Integer) record[2] : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integral_sum", sum);
        data.put("integral_count", count);
        return AppBackend.ok(data);
    }

    /** The friends the user invited, each with the points they brought. */
    private Object invitees(Request request) throws Refused {
        Account me = backend.signedIn(request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Account, Account> invite : inviterOf.entrySet()) {
            if (invite.getValue() != me) {
                continue;
            }
            int points = 0;
            for (Object[] record : recordsOf(me)) {
                points += record[5] == invite.getKey() ? (Integer) record[2] : 0;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", invite.getKey().user_id);
            item.put("phone", masked(invite.getKey()));
            item.put("create_at", invitedAt.get(invite.getKey()));
            item.put("integral", points);
            list.add(item);
        }
        return AppBackend.ok(page(list, request));
    }

    private static <T> List<T> page(List<T> list, Request request) {
        long num = request.number("num", 0);
        if (num <= 0) {
            return list;
        }
        long from = Math.max(0, (request.number("page", 1) - 1) * num);
        return list.subList((int) Math.min(from, list.size()), (int) Math.min(from + num, list.size()));
    }

    /** The user's points, newest first: all (status 0), earned (1) or spent (2). */
    private Object details(Request request) throws Refused {
        Account me = backend.signedIn(request);
        long status = request.number("status", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        List<Object[]> mine = recordsOf(me);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Object[] record = mine.get(i);
            if (status != 0 && status != (Integer) record[1]) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", records.indexOf(record) + 1);
            item.put("user_id", me.user_id);
            item.put("type", record[1]);
            item.put("integral", record[2]);
            item.put("desc", record[3]);
            item.put("create_at", record[4]);
            item.put("cover_invitees_user_id", record[5] != null ? ((Account) record[5]).user_id : 0);
            item.put("vip_type", record[6]);
            list.add(item);
        }
        return AppBackend.ok(page(list, request));
    }

    private List<Map<String, Object>> goods() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] goods : GOODS) {
            list.add(AppBackend.map("id", goods[0], "goods_title", goods[1], "goods_content", goods[1] + "，兑换后发放到绑定的手机号",
                    "goods_exchange_integral", goods[2], "goods_exchange_vale", goods[3], "goods_stock", stock.get(goods[0]),
                    "goods_status", stock.get(goods[0]) > 0 ? 1 : 0));
        }
        return list;
    }

    /** Buys the goods with points: refused when the user's points or the stock fall short. */
    private Object exchange(Request request) throws Refused {
        Account me = backend.signedIn(request);
        Object[] chosen = AppBackend.row(GOODS, request.number("goods_id", 0));
        if (chosen == null || stock.get(chosen[0]) <= 0) {
            throw new Refused(400, "该商品已兑完");
        }
        int points = (Integer) chosen[2];
        if (me.integral < points) {
            throw new Refused(400, "积分不足");
        }
        me.integral -= points;
        stock.put((Integer) chosen[0], stock.get(chosen[0]) - 1);
        records.add(new Object[]{me, 2, points, "兑换" + chosen[1], AppBackend.now(), null, 0});
        return AppBackend.answer(200, "兑换成功", null);
    }
}
