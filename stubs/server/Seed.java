/*
 * Seed file of the stand-in app server (AppServer, a stand-in for the app's backend, which
 * cannot be had): a few users, pictures of last week and this week, likes and system messages,
 * so the lists are not empty in a run. Loaded by AppServer.startWithSeed (and main); pictures are
 * posted through the server's own rules (a red packet is paid from the owner's balance).
 * Seed users log in with SMS codes, or with password 123456; user 1's pay password is 123456.
 */
package server;

import com.google.gson.*;

import java.util.*;

final class Seed {
    static final String JSON = """
        {"users": [
          {"phone": "13800000001", "nickName": "小林", "city": "杭州", "sex": 1, "money": 200, "password": "123456",
           "payPassword": "123456", "alipay": "lin@alipay.example", "signature": "喜欢清晨的光"},
          {"phone": "13800000002", "nickName": "阿青", "city": "上海", "sex": 2, "money": 50, "jury": true},
          {"phone": "13800000003", "nickName": "木子", "city": "北京", "sex": 1, "money": 0}],
         "pictures": [
          {"owner": 0, "desc": "西湖晨雾", "w": 400, "h": 300, "colors": [13430510, 5605290], "lastWeekDay": 1, "likedBy": [1, 2], "votes": 9},
          {"owner": 1, "desc": "弄堂里的猫", "w": 300, "h": 400, "colors": [15128749, 9127187], "lastWeekDay": 2, "likedBy": [0], "votes": 4},
          {"owner": 2, "desc": "胡同的秋天", "w": 400, "h": 400, "colors": [16041797, 10038562], "lastWeekDay": 4, "likedBy": [0, 1], "votes": 1},
          {"owner": 1, "desc": "外滩夜色", "w": 450, "h": 300, "colors": [1521501, 16755200], "lastWeekDay": 5, "likedBy": []},
          {"owner": 2, "desc": "早餐", "w": 300, "h": 300, "colors": [16774615, 13808780], "minutesAgo": 90, "likedBy": [0], "votes": 2},
          {"owner": 0, "desc": "雨后的街", "w": 300, "h": 450, "colors": [7372944, 3100495], "minutesAgo": 30, "likedBy": [2],
           "redPacketMoney": 10, "redPacketNum": 5},
          {"owner": 1, "desc": "云", "w": 400, "h": 250, "colors": [8900331, 16777215], "minutesAgo": 5, "likedBy": []}],
         "systemMessages": [
          {"title": "欢迎来到 Tornenix", "content": "发布你的作品，每周排名前三的作品将获得奖励。",
           "url": "https://www.photo-app.example/mobile/userHelp.html"},
          {"title": "连投说明", "content": "连投10次可受邀成为评审，评审的每次连投计为3票。"}]}
        """;

    static void load(Backend api) {
        JsonObject seed = JsonParser.parseString(JSON).getAsJsonObject();
        List<Backend.User> users = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            Backend.User u = api.newUser(o.get("phone").getAsString(), null);
            u.nickName = o.get("nickName").getAsString();
            u.city = str(o, "city");
            u.sex = o.get("sex").getAsInt();
            u.cents = o.get("money").getAsLong() * 100;
            u.jury = o.has("jury") && o.get("jury").getAsBoolean();
            u.signature = str(o, "signature");
            u.alipay = str(o, "alipay");
            if (o.has("password")) u.pw = Backend.md5(o.get("password").getAsString());
            if (o.has("payPassword")) u.payPw = Backend.md5(o.get("payPassword").getAsString());
            users.add(u);
        }
        long now = api.now(), thisWeek = Backend.weekStart(now);
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("pictures")) {
            JsonObject o = e.getAsJsonObject();
            int w = o.get("w").getAsInt(), h = o.get("h").getAsInt();
            JsonArray c = o.getAsJsonArray("colors");
            Map<String, String> form = new HashMap<>();
            form.put("width", String.valueOf(w));
            form.put("height", String.valueOf(h));
            form.put("desc", o.get("desc").getAsString());
            form.put("url", api.store("seed" + (++i) + ".png", null, Backend.png(w, h, c.get(0).getAsInt(), c.get(1).getAsInt())));
            if (o.has("redPacketMoney")) form.put("redPacketMoney", o.get("redPacketMoney").getAsString());
            if (o.has("redPacketNum")) form.put("redPacketNum", o.get("redPacketNum").getAsString());
            Backend.Req r = new Backend.Req(form, new String[0], "");
            r.user = users.get(o.get("owner").getAsInt());
            Backend.Pic p = api.pics.get((Integer) ((Map<?, ?>) api.post(r)).get("data"));
            p.created = o.has("lastWeekDay")
                    ? thisWeek - 7 * Backend.DAY + o.get("lastWeekDay").getAsInt() * Backend.DAY + (9 + i) * 60 * Backend.MINUTE
                    : Math.min(now, Math.max(thisWeek + i * Backend.MINUTE, now - o.get("minutesAgo").getAsLong() * Backend.MINUTE));
            for (JsonElement liker : o.getAsJsonArray("likedBy")) api.toggleLike(p, users.get(liker.getAsInt()));
            if (o.has("votes")) p.votes = o.get("votes").getAsInt();
        }
        for (JsonElement e : seed.getAsJsonArray("systemMessages")) {
            JsonObject o = e.getAsJsonObject();
            api.postSystemMessage(null, o.get("title").getAsString(), o.get("content").getAsString(), str(o, "url"));
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : null;
    }
}
