/*
 * State and rules of the stand-in app server (see AppServer, a stand-in for the app's backend,
 * which cannot be had). Every call runs under the AppServer's lock on this object.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.*;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Keeps every piece of state of an in-memory app server on one object: users, pictures with their
 * likes, reports and red packets, like-again grants, rewards, wallet records, messages, sessions,
 * SMS codes, tickets and uploaded files. Handlers take a Req, read parameters through p, need and
 * num, throw Fail with a status code on bad input, and return nested maps built by ok, data and
 * list, which drop null values. fail turns a Fail into a reply map with its code and message.
 * login creates the session that userFor later resolves from the access token. Weekly prizes
 * created by settleFinishedWeeks, and red packet shares taken in likeAgain, stay unpaid rewards
 * until requestPay moves them into the wallet. Ids of pictures, messages, grants, rewards and
 * orders all come from the shared nextId counter, while user ids are 10001 plus the number of
 * users.
 */
final class Backend {
    static final int OK = 100, BAD_PARAM = 101, BAD_CODE = 102, NOT_FOUND = 104, REFUSED = 105,
            NO_MONEY = 106, NEEDS_SETUP = 107, UNAUTHORIZED = 401;
    static final String LOGIN_SALT = ":#site.example#codeLogin#", FIND_SALT = ":#site.example#findPw#",
            WALLET_SALT = ":#updateWallet#";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE, ACCESS_TTL = DAY,
            REFRESH_TTL = 30 * DAY, CODE_TTL = 10 * MINUTE;
    static final int CODE_TRIES = 5, JURY_AFTER = 10, HIDE_AFTER_REPORTS = 3;
    static final long[] WEEK_PRIZES = {10000, 5000, 2000}; // cents, for ranks 1..3 of a finished week
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZONE);

    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** One call: merged query and form params, path arguments, token, and the caller if logged in. */
    static final class Req {
        final Map<String, String> p; final String[] args; final String token; User user;
        Req(Map<String, String> p, String[] args, String token) {
            this.p = p; this.args = args;
            this.token = token == null ? "" : token.replaceFirst("^Bearer ", "").trim();
        }
        String p(String k) { String v = p.get(k); return v == null || v.trim().isEmpty() ? null : v.trim(); }
        String need(String k) {
            String v = p(k);
            if (v == null) throw new Fail(BAD_PARAM, "缺少参数 " + k);
            return v;
        }
        int num(String k, int def) {
            String v = p(k);
            try { return v == null ? def : Integer.parseInt(v); }
            catch (NumberFormatException e) { throw new Fail(BAD_PARAM, "参数 " + k + " 不是整数"); }
        }
        int argId() {
            try { return Integer.parseInt(args[0]); } catch (NumberFormatException e) { return -1; }
        }
    }

    static final class User {
        int id, sex, likeAgains; long cents; boolean jury;
        String phone, weChat, pw, payPw, headImg, nickName, birthday, city, alipay, signature, email, uuid;
    }
    static final class Pic {
        int id, owner, width, height, voiceLen, packetNum, packetLeft, votes; long created, packetCents, packetLeftCents;
        String url, desc, voiceUrl, city;
        final Set<Integer> likers = new HashSet<>(), reporters = new HashSet<>(), packetTakers = new HashSet<>();
        int likes() { return likers.size() + votes; }
        boolean hidden() { return reporters.size() >= HIDE_AFTER_REPORTS; }
    }
    /** What a like-again earned: 1 extra votes (count), 2 a jury seat, 3 a red packet share (cents). */
    record Grant(int id, int user, int pic, int type, int count, long cents, boolean[] used) {}
    static final class Reward { int id, user, rank, pic, likes; long cents, created, paidAt; boolean paid; }
    record Rec(int user, int type, long cents, int state, int accountType, String account, String works, long created) {}
    record Msg(int id, int user, int from, String title, String content, long created) {}
    record SysMsg(int id, Integer user, String title, String content, String url, long created) {}
    record Report(int pic, int user, String content, long created) {}
    record Session(int user, String access, String refresh, long accessExp, long refreshExp) {}
    record Code(String code, long expires, int[] tries) {}
    record StoredFile(String name, String type, byte[] bytes) {}
    record Release(int version, String updateContent, String url, long created) {}

    final String base;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Pic> pics = new LinkedHashMap<>();
    final List<Grant> grants = new ArrayList<>();
    final List<Reward> rewards = new ArrayList<>();
    final List<Rec> records = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final List<SysMsg> sysMessages = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final List<String> orders = new ArrayList<>();
    final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Integer> tickets = new HashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final Set<String> settledWeeks = new TreeSet<>();
    final SecureRandom random = new SecureRandom();
    Release release;
    int nextId = 1;
    final String avatarUrl, sysIconUrl;

    Backend(String base) {
        this.base = base;
        avatarUrl = store("avatar.png", null, png(96, 96, 0x9db4c8, 0x52677a));
        sysIconUrl = store("system.png", null, png(96, 96, 0xf4a35a, 0xf45858));
    }

    long now() { return System.currentTimeMillis(); }

    // ---------------------------------------------------------------- accounts

    Object loginCode(Req r) {
        String phone = phone(r);
        checkSigned(r.need("action"), phone + LOGIN_SALT);
        sendSms("login", phone);
        return ok("验证码已发送");
    }

    Object phoneCodeLogin(Req r) {
        String phone = phone(r);
        checkCode("login", phone, r.need("code"), LOGIN_SALT);
        User u = find(x -> phone.equals(x.phone));
        return login(u != null ? u : newUser(phone, null), "登录成功");
    }

    /** password = md5(password), the same form resetPw/changePw store; userName = phone or email. */
    Object pwLogin(Req r) {
        String name = r.need("userName"), pw = r.need("password");
        User u = find(x -> name.equals(x.phone) || name.equalsIgnoreCase(x.email == null ? "" : x.email));
        if (u == null || u.pw == null || !u.pw.equalsIgnoreCase(pw)) throw new Fail(BAD_CODE, "用户名或密码错误");
        return login(u, "登录成功");
    }

    /** The WeChat sign-in service is not here: a code stands for one WeChat account. */
    Object weChatLogin(Req r) {
        String code = r.need("code");
        User u = find(x -> code.equals(x.weChat));
        return login(u != null ? u : newUser(null, code), "登录成功");
    }

    Object findPwCode(Req r) {
        String phone = phone(r);
        checkSigned(r.need("action"), phone + FIND_SALT);
        if (find(x -> phone.equals(x.phone)) == null) throw new Fail(NOT_FOUND, "该手机号未注册");
        sendSms("findPw", phone);
        return ok("验证码已发送");
    }

    Object resetPw(Req r) {
        String phone = phone(r), pw = md5Param(r, "newPw");
        User u = find(x -> phone.equals(x.phone));
        if (u == null) throw new Fail(NOT_FOUND, "该手机号未注册");
        checkCode("findPw", phone, r.need("code"), FIND_SALT);
        u.pw = pw;
        revokeAll(u);
        return login(u, "密码已重置");
    }

    Object changePw(Req r) {
        r.user.pw = md5Param(r, "newPw");
        revokeAll(r.user);
        return login(r.user, "密码已修改");
    }

    Object version(Req r) {
        if (release == null) return ok("已是最新版本");
        return data(m("version", release.version(), "updateContent", release.updateContent(), "url", release.url(),
                "createdAt", time(release.created())), "");
    }

    /** Logging out never fails: a missing or stale token is already logged out. */
    Object logout(Req r) {
        Session s = byAccess.remove(r.token);
        if (s != null) byRefresh.remove(s.refresh());
        return ok("已退出登录");
    }

    /** Rotates the refresh token; the old access token stays valid until it expires. */
    Object refreshToken(Req r) {
        Session s = byRefresh.remove(r.need("authorizationCode"));
        if (s == null || s.refreshExp() < now() || !users.containsKey(s.user()))
            throw new Fail(UNAUTHORIZED, "登录已失效，请重新登录");
        return login(users.get(s.user()), "");
    }

    Object updateUserInfo(Req r) {
        User u = r.user;
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue().trim();
            switch (e.getKey()) {
                case "headImg" -> u.headImg = v.isEmpty() ? avatarUrl : v;
                case "nickName" -> {
                    if (v.isEmpty() || v.length() > 20) throw new Fail(BAD_PARAM, "昵称需为1到20个字");
                    u.nickName = v;
                }
                case "sex" -> {
                    int s = r.num("sex", 0);
                    if (s < 0 || s > 2) throw new Fail(BAD_PARAM, "性别不正确");
                    u.sex = s;
                }
                case "email" -> {
                    if (!v.isEmpty() && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(BAD_PARAM, "邮箱格式不正确");
                    u.email = v.isEmpty() ? null : v;
                }
                case "birthday" -> u.birthday = v;
                case "city" -> u.city = v;
                case "alipayAccount" -> u.alipay = v;
                case "signature" -> u.signature = v;
                default -> { } // common params (size) and unknown keys
            }
        }
        return data(userInfo(u), "保存成功");
    }

    // ---------------------------------------------------------------- pictures

    Object post(Req r) {
        User u = r.user;
        int w = r.num("width", 0), h = r.num("height", 0), voiceLen = r.num("voiceLen", 0);
        int money = r.num("redPacketMoney", 0), num = r.num("redPacketNum", 0);
        String url = r.need("url"), voiceUrl = r.p("voiceUrl");
        if (w <= 0 || h <= 0) throw new Fail(BAD_PARAM, "图片尺寸不正确");
        if (voiceLen < 0 || (voiceLen > 0 && voiceUrl == null)) throw new Fail(BAD_PARAM, "语音不完整");
        if (money < 0 || num < 0 || (money > 0 && num > 0 && num > money * 100)) throw new Fail(BAD_PARAM, "红包金额或个数不正确");
        Pic p = new Pic();
        if (money > 0 && num > 0) {
            long cents = money * 100L;
            if (u.cents < cents) throw new Fail(NO_MONEY, "余额不足，无法发红包");
            u.cents -= cents;
            p.packetNum = p.packetLeft = num;
            p.packetCents = p.packetLeftCents = cents;
        }
        p.id = nextId++; p.owner = u.id; p.width = w; p.height = h; p.url = url;
        p.desc = r.p.getOrDefault("desc", ""); p.voiceLen = voiceLen; p.voiceUrl = voiceLen > 0 ? voiceUrl : "";
        p.city = u.city == null ? "" : u.city; p.created = now();
        pics.put(p.id, p);
        if (p.packetNum > 0) records.add(new Rec(u.id, 5, p.packetCents, 1, 0, "", p.desc, now()));
        return data(p.id, "发布成功");
    }

    /** orderBy=rank: this week's ranking by likes; otherwise newest first (updateAt). */
    Object index(Req r) {
        String cur = week(now());
        List<Pic> all = "rank".equals(r.p("orderBy")) ? ranking(cur) : visible(x -> true, NEWEST);
        Map<String, Object> out = list(pictures(page(all, r), r.user), "");
        if (r.user != null) {
            out.put("rank", ranking(cur).stream().filter(x -> x.owner == r.user.id).findFirst().map(this::rankOf).orElse(null));
            out.put("msgCount", myMessages(r.user).size() + mySysMessages(r.user).size());
        }
        String last = week(now() - 7 * DAY);
        List<Pic> lastWeek = ranking(last);
        User top = lastWeek.isEmpty() ? null : users.get(lastWeek.get(0).owner);
        out.put("lastWeekDb", m("id", last, "totalPic", lastWeek.size(), "totalLike", lastWeek.stream().mapToInt(Pic::likes).sum(),
                "nickname", top == null ? "" : top.nickName, "face", top == null ? "" : top.headImg));
        return out;
    }

    Object myContent(Req r) {
        List<Pic> mine = pics.values().stream().filter(x -> x.owner == r.user.id).sorted(NEWEST).toList();
        return list(pictures(page(mine, r), r.user), "");
    }

    /** rank/{weekId}: a week's pictures by likes; weekId is yyyyww (ISO week), as lastWeekDb.id. */
    Object weekRanking(Req r) {
        if (!r.args[0].matches("\\d{6}")) throw new Fail(BAD_PARAM, "周编号不正确");
        return list(pictures(page(ranking(r.args[0]), r), r.user), "");
    }

    /** Toggles the caller's like; a new like of someone else's picture leaves the owner a message. */
    Object like(Req r) {
        Pic p = pic(r);
        boolean liked = toggleLike(p, r.user);
        return data(picture(p, r.user), liked ? "点赞成功" : "已取消点赞");
    }

    boolean toggleLike(Pic p, User u) {
        if (p.likers.remove(u.id)) return false;
        p.likers.add(u.id);
        if (p.owner != u.id) messages.add(new Msg(nextId++, p.owner, u.id, p.desc, "赞了你的作品", now()));
        return true;
    }

    /**
     * A like-again (连投) on someone else's picture earns, in this order: a share of the picture's
     * red packet (type 3, once per user and picture), a jury seat at the user's JURY_AFTER-th
     * like-again (type 2, once), else extra votes (type 1, count 3 for jurors, 1 otherwise).
     * The red packet share goes among the user's rewards at once (the app's 查看账户 opens My account
     * without claiming it); the others apply when likeAgainReward/{id} claims them.
     */
    Object likeAgain(Req r) {
        Pic p = pic(r);
        User u = r.user;
        if (p.owner == u.id) throw new Fail(REFUSED, "不能给自己的作品连投");
        u.likeAgains++;
        Grant g;
        if (p.packetLeft > 0 && p.packetTakers.add(u.id)) {
            long share = p.packetLeft == 1 ? p.packetLeftCents : p.packetCents / p.packetNum;
            p.packetLeft--;
            p.packetLeftCents -= share;
            g = grant(u, p, 3, 0, share);
            reward(u.id, 4, p, share);
        } else if (!u.jury && u.likeAgains >= JURY_AFTER && grants.stream().noneMatch(x -> x.user() == u.id && x.type() == 2)) {
            g = grant(u, p, 2, 0, 0);
        } else {
            g = grant(u, p, 1, u.jury ? 3 : 1, 0);
        }
        return data(m("type", g.type(), "count", g.count(), "id", g.id(), "money", g.type() == 3 ? yuan(g.cents()) : null), "");
    }

    /** An unpaid reward for a picture: rank 1-3 a week's prize, 4 a red packet share. */
    Reward reward(int user, int rank, Pic p, long cents) {
        Reward w = new Reward();
        w.id = nextId++; w.user = user; w.rank = rank; w.pic = p.id; w.likes = p.likes(); w.cents = cents; w.created = now();
        rewards.add(w);
        return w;
    }

    Grant grant(User u, Pic p, int type, int count, long cents) {
        Grant g = new Grant(nextId++, u.id, p.id, type, count, cents, new boolean[1]);
        grants.add(g);
        return g;
    }

    /** likeAgain/reward: the id of the caller's unclaimed jury seat, if any (data absent otherwise). */
    Object juryReward(Req r) {
        return grants.stream().filter(g -> g.user() == r.user.id && g.type() == 2 && !g.used()[0]).findFirst()
                .map(g -> data(g.id(), "")).orElseGet(() -> ok(""));
    }

    /** likeAgainReward/{id}: claims a like-again grant; the message says what was applied. */
    Object claimGrant(Req r) {
        int id = r.argId();
        Grant g = grants.stream().filter(x -> x.id() == id && x.user() == r.user.id).findFirst()
                .orElseThrow(() -> new Fail(NOT_FOUND, "奖励不存在"));
        if (g.used()[0]) throw new Fail(REFUSED, "奖励已领取");
        g.used()[0] = true;
        Pic p = pics.get(g.pic());
        switch (g.type()) {
            case 1 -> { p.votes += g.count(); return ok("连投成功，作品增加" + g.count() + "票"); }
            case 2 -> {
                r.user.jury = true;
                sysMessages.add(new SysMsg(nextId++, r.user.id, "你已成为评审", "感谢你的连投，你的每次连投将计为3票。", null, now()));
                return ok("恭喜你成为评审");
            }
            default -> {
                return ok("红包" + yuan(g.cents()) + "元已放入我的账户");
            }
        }
    }

    Object report(Req r) {
        Pic p = pic(r);
        String content = r.need("content");
        if (!p.reporters.add(r.user.id)) throw new Fail(REFUSED, "你已举报过该作品");
        reports.add(new Report(p.id, r.user.id, content, now()));
        return ok("举报成功，我们会尽快处理");
    }

    Pic pic(Req r) {
        Pic p = pics.get(r.argId());
        if (p == null || p.hidden()) throw new Fail(NOT_FOUND, "作品不存在");
        return p;
    }

    static final Comparator<Pic> NEWEST = Comparator.comparingLong((Pic x) -> -x.created).thenComparingInt(x -> -x.id);
    static final Comparator<Pic> BEST = Comparator.comparingInt((Pic x) -> -x.likes())
            .thenComparingLong(x -> x.created).thenComparingInt(x -> x.id);

    List<Pic> visible(Predicate<Pic> f, Comparator<Pic> order) {
        return pics.values().stream().filter(x -> !x.hidden() && f.test(x)).sorted(order).toList();
    }

    List<Pic> ranking(String week) { return visible(x -> week(x.created).equals(week), BEST); }

    int rankOf(Pic p) { return ranking(week(p.created)).indexOf(p) + 1; }

    List<Map<String, Object>> pictures(List<Pic> list, User viewer) {
        return list.stream().map(p -> picture(p, viewer)).toList();
    }

    /** Picture as the app reads it; liked/rewardType are the viewer's (liked absent when logged out). */
    Map<String, Object> picture(Pic p, User viewer) {
        User o = users.get(p.owner);
        String wk = week(p.created);
        return m("id", p.id, "userId", p.owner, "url", p.url, "content", p.desc, "width", p.width, "height", p.height,
                "likeNum", String.valueOf(p.likes()), "createdAt", time(p.created), "updateAt", (int) (p.created / 1000),
                "face", o.headImg, "nickname", o.nickName, "isJury", o.jury ? "check_y" : "check_n", "city", p.city,
                "week", wk.compareTo(week(now())) < 0 ? Integer.parseInt(wk) : 0, "rank", p.hidden() ? 0 : rankOf(p),
                "liked", viewer == null ? null : p.likers.contains(viewer.id) ? 1 : 0, "redPacketLeftNum", p.packetLeft,
                "voiceUrl", p.voiceUrl, "voiceLen", p.voiceLen,
                "rewardType", viewer != null && p.packetTakers.contains(viewer.id) ? 3 : 0);
    }

    /**
     * Runs before every call: each finished week (with pictures) is settled once; its three best
     * pictures with likes win 100/50/20 yuan as unpaid rewards, and the owners get a system message.
     */
    void settleFinishedWeeks() {
        String cur = week(now());
        for (Pic p : pics.values()) {
            String wk = week(p.created);
            if (wk.compareTo(cur) >= 0 || !settledWeeks.add(wk)) continue;
            List<Pic> best = ranking(wk);
            for (int i = 0; i < Math.min(WEEK_PRIZES.length, best.size()); i++) {
                Pic b = best.get(i);
                if (b.likes() == 0) break;
                Reward w = reward(b.owner, i + 1, b, WEEK_PRIZES[i]);
                sysMessages.add(new SysMsg(nextId++, b.owner, "作品获奖", "你的作品《" + b.desc + "》获得第" + wk + "周第" + (i + 1)
                        + "名，奖励" + yuan(w.cents) + "元，可在我的账户中领取。", null, now()));
            }
        }
    }

    // ---------------------------------------------------------------- messages

    List<Msg> myMessages(User u) {
        return messages.stream().filter(x -> x.user() == u.id).sorted(Comparator.comparingInt(x -> -x.id())).toList();
    }

    List<SysMsg> mySysMessages(User u) {
        return sysMessages.stream().filter(x -> x.user() == null || x.user() == u.id)
                .sorted(Comparator.comparingInt(x -> -x.id())).toList();
    }

    /** user/myMessage: like messages, newest first, with lastSysMsg always present. */
    Object myMessage(Req r) {
        List<Map<String, Object>> rows = page(myMessages(r.user), r).stream().map(x -> {
            User from = users.get(x.from());
            return m("id", String.valueOf(x.id()), "title", x.title(), "content", x.content(), "createdAt", time(x.created()),
                    "nickname", from.nickName, "face", from.headImg);
        }).toList();
        List<SysMsg> sys = mySysMessages(r.user);
        SysMsg last = sys.isEmpty() ? null : sys.get(0);
        Map<String, Object> out = list(rows, "");
        out.put("lastSysMsg", m("title", last == null ? "" : last.title(), "icon", sysIconUrl,
                "createdAt", last == null ? "" : time(last.created()), "count", sys.size()));
        return out;
    }

    Object systemMessages(Req r) {
        return list(page(mySysMessages(r.user), r).stream().map(x -> m("id", String.valueOf(x.id()), "title", x.title(),
                "content", x.content(), "createdAt", time(x.created()), "type", x.url() == null ? 0 : 1, "url", x.url())).toList(), "");
    }

    void postSystemMessage(String phone, String title, String content, String url) {
        User u = phone == null ? null : find(x -> phone.equals(x.phone));
        if (phone != null && u == null) throw new IllegalArgumentException("no user with phone " + phone);
        sysMessages.add(new SysMsg(nextId++, u == null ? null : u.id, title, content, url, now()));
    }

    // ---------------------------------------------------------------- wallet and rewards

    Object rewards(Req r) {
        List<Reward> mine = rewards.stream().filter(x -> x.user == r.user.id).sorted(Comparator.comparingInt(x -> -x.id)).toList();
        return list(page(mine, r).stream().map(w -> m("id", String.valueOf(w.id), "rank", w.rank, "money", yuan(w.cents),
                "createdAt", time(w.created), "paid", w.paid ? 1 : 0, "works", pics.get(w.pic).desc,
                "likeNum", String.valueOf(w.likes), "pictureId", String.valueOf(w.pic), "paidAt", w.paid ? time(w.paidAt) : null)).toList(), "");
    }

    /** requstPay/{id}: pays a reward into the wallet (record type 3 for red packets, 4 for prizes). */
    Object requestPay(Req r) {
        int id = r.argId();
        Reward w = rewards.stream().filter(x -> x.id == id && x.user == r.user.id).findFirst()
                .orElseThrow(() -> new Fail(NOT_FOUND, "奖励不存在"));
        if (w.paid) throw new Fail(REFUSED, "该奖励已领取");
        w.paid = true;
        w.paidAt = now();
        r.user.cents += w.cents;
        records.add(new Rec(r.user.id, w.rank == 4 ? 3 : 4, w.cents, 1, 0, "", pics.get(w.pic).desc, now()));
        return ok(yuan(w.cents) + "元已存入钱包");
    }

    Object walletDetail(Req r) {
        return data(m("money", r.user.cents / 100.0, "hasPassword", r.user.payPw != null), "");
    }

    /** Creates a recharge order; the payment service is not rebuilt, so it stays unpaid. */
    Object recharge(Req r) {
        long cents = cents(r.need("amount"));
        String order = "orderNo=R" + (nextId++) + "&userId=" + r.user.id + "&amount=" + yuan(cents) + "&subject=钱包充值&state=unpaid";
        orders.add(order);
        return data(order, "订单已创建");
    }

    Object ticket(Req r) {
        String t = hex(16);
        tickets.put(t, r.user.id);
        return data(t, "");
    }

    /** action = md5(ticket + ":#updateWallet#") of an unused ticket, password = md5(payPw). */
    Object withdrawal(Req r) {
        User u = r.user;
        String action = r.need("action"), pw = r.need("password");
        String t = tickets.keySet().stream().filter(k -> tickets.get(k) == u.id && md5(k + WALLET_SALT).equalsIgnoreCase(action))
                .findFirst().orElseThrow(() -> new Fail(BAD_CODE, "请求已失效，请重试"));
        tickets.remove(t);
        if (u.payPw == null) throw new Fail(NEEDS_SETUP, "请先设置支付密码");
        if (!u.payPw.equalsIgnoreCase(pw)) throw new Fail(BAD_CODE, "支付密码错误");
        long cents = cents(r.need("money"));
        if (cents > u.cents) throw new Fail(NO_MONEY, "余额不足");
        if (u.alipay == null || u.alipay.isEmpty()) throw new Fail(NEEDS_SETUP, "请先填写支付宝账户");
        u.cents -= cents;
        records.add(new Rec(u.id, 2, cents, 0, 1, u.alipay, null, now()));
        sysMessages.add(new SysMsg(nextId++, u.id, "提现申请已提交", yuan(cents) + "元将转入支付宝账户 " + u.alipay, null, now()));
        return ok("提现申请已提交");
    }

    /** wallet/findPwCode: action = md5(<caller's phone> + ":#site.example#findPw#"); SMS to that phone. */
    Object payPwCode(Req r) {
        String phone = boundPhone(r.user);
        checkSigned(r.need("action"), phone + FIND_SALT);
        sendSms("payPw", phone);
        return ok("验证码已发送");
    }

    /** wallet/resetPw: code = md5(smsCode + ":#site.example#findPw#"), newPw = md5(payPw). */
    Object setPayPwByPhone(Req r) {
        String pw = md5Param(r, "newPw");
        checkCode("payPw", boundPhone(r.user), r.need("code"), FIND_SALT);
        r.user.payPw = pw;
        return ok("支付密码设置成功");
    }

    /** wallet/resetPwForWechat: code = the WeChat code of the caller's WeChat account. */
    Object setPayPwByWeChat(Req r) {
        String pw = md5Param(r, "newPw");
        if (r.user.weChat == null || !r.user.weChat.equals(r.need("code"))) throw new Fail(BAD_CODE, "微信验证失败");
        r.user.payPw = pw;
        return ok("支付密码设置成功");
    }

    Object walletRecords(Req r) {
        List<Rec> mine = new ArrayList<>(records.stream().filter(x -> x.user() == r.user.id).toList());
        Collections.reverse(mine);
        return list(page(mine, r).stream().map(x -> m("createdAt", time(x.created()), "money", yuan(x.cents()), "state", x.state(),
                "type", x.type(), "accountType", x.accountType(), "account", x.account(), "works", x.works())).toList(), "");
    }

    // ---------------------------------------------------------------- files

    String store(String name, String type, byte[] bytes) {
        String clean = name == null ? "" : name.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        if (clean.isEmpty() || clean.matches("\\.+")) clean = "file";
        String id = hex(8);
        files.put(id, new StoredFile(clean, type != null ? type : typeOf(clean), bytes));
        return base + "files/" + id + "/" + clean;
    }

    /** An upload with versionCode (and updateContent) publishes that file as the latest release. */
    void maybeRelease(Map<String, String> params, String url) {
        String v = params.get("versionCode");
        if (v == null) return;
        try { release = new Release(Integer.parseInt(v.trim()), params.getOrDefault("updateContent", ""), url, now()); }
        catch (NumberFormatException e) { throw new Fail(BAD_PARAM, "versionCode 不是整数"); }
    }

    static String typeOf(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : n.endsWith(".webp") ? "image/webp" : n.endsWith(".mp3") ? "audio/mpeg"
                : n.endsWith(".amr") ? "audio/amr" : n.endsWith(".aac") ? "audio/aac" : n.endsWith(".m4a") ? "audio/mp4"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /** A small vertical-gradient PNG (no AWT needed), for avatars, icons and seed pictures. */
    static byte[] png(int w, int h, int top, int bottom) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w * 3; x++) {
                int a = (top >> (16 - x % 3 * 8)) & 255, b = (bottom >> (16 - x % 3 * 8)) & 255;
                raw.write(a + (b - a) * y / Math.max(1, h - 1));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        out.writeBytes(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        for (Object[] c : new Object[][]{{"IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array()},
                {"IDAT", z.toByteArray()}, {"IEND", new byte[0]}}) {
            byte[] type = ((String) c[0]).getBytes(StandardCharsets.ISO_8859_1), data = (byte[]) c[1];
            CRC32 crc = new CRC32();
            crc.update(type);
            crc.update(data);
            out.writeBytes(ByteBuffer.allocate(8 + data.length).putInt(data.length).put(type).put(data).array());
            out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    User userFor(String token) {
        Session s = token == null || token.isEmpty() ? null : byAccess.get(token);
        if (s == null) return null;
        if (s.accessExp() < now()) { byAccess.remove(token); return null; }
        return users.get(s.user());
    }

    Map<String, Object> login(User u, String message) {
        Session s = new Session(u.id, hex(16), hex(16), now() + ACCESS_TTL, now() + REFRESH_TTL);
        byAccess.put(s.access(), s);
        byRefresh.put(s.refresh(), s);
        Map<String, Object> out = data(m("appId", String.valueOf(u.id), "accessToken", s.access(), "refreshToken", s.refresh()), message);
        out.put("userInfo", userInfo(u));
        return out;
    }

    void revokeAll(User u) {
        byAccess.values().removeIf(s -> s.user() == u.id);
        byRefresh.values().removeIf(s -> s.user() == u.id);
    }

    User newUser(String phone, String weChat) {
        User u = new User();
        u.id = 10001 + users.size();
        u.phone = phone;
        u.weChat = weChat;
        u.nickName = phone != null ? "用户" + phone.substring(phone.length() - 4) : "微信用户" + u.id;
        u.headImg = avatarUrl;
        u.uuid = UUID.randomUUID().toString().replace("-", "");
        users.put(u.id, u);
        return u;
    }

    User find(Predicate<User> f) {
        return users.values().stream().filter(f).findFirst().orElse(null);
    }

    Map<String, Object> userInfo(User u) {
        return m("headImg", u.headImg, "phone", u.phone, "nickName", u.nickName, "sex", u.sex, "birthday", u.birthday,
                "city", u.city, "alipayAccount", u.alipay, "signature", u.signature, "isJury", u.jury ? "check_y" : "check_n",
                "uuid", u.uuid, "email", u.email);
    }

    static String phone(Req r) {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(BAD_PARAM, "手机号格式不正确");
        return phone;
    }

    static String boundPhone(User u) {
        if (u.phone == null) throw new Fail(NEEDS_SETUP, "请先绑定手机号");
        return u.phone;
    }

    static String md5Param(Req r, String k) {
        String v = r.need(k);
        if (!v.matches("[0-9a-fA-F]{32}")) throw new Fail(BAD_PARAM, "密码格式不正确");
        return v.toLowerCase();
    }

    static void checkSigned(String action, String plain) {
        if (!md5(plain).equalsIgnoreCase(action)) throw new Fail(BAD_CODE, "签名错误");
    }

    void sendSms(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + phone, new Code(code, now() + CODE_TTL, new int[1]));
        lastSms.put(phone, code);
        // The code is only printed to standard output, and no text message is sent; lastSms keeps
        // the same code per phone.
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** signed = md5(smsCode + salt) of the last unexpired code; a code is single-use, 5 tries. */
    void checkCode(String purpose, String phone, String signed, String salt) {
        String key = purpose + ":" + phone;
        Code c = codes.get(key);
        if (c == null || c.expires() < now()) throw new Fail(BAD_CODE, "验证码已失效，请重新获取");
        if (!md5(c.code() + salt).equalsIgnoreCase(signed)) {
            if (++c.tries()[0] >= CODE_TRIES) codes.remove(key);
            throw new Fail(BAD_CODE, "验证码错误");
        }
        codes.remove(key);
    }

    static long cents(String money) {
        try {
            BigDecimal v = new BigDecimal(money.trim());
            if (v.signum() <= 0 || v.scale() > 2 || v.compareTo(BigDecimal.valueOf(1_000_000)) > 0) throw new NumberFormatException();
            return v.movePointRight(2).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Fail(BAD_PARAM, "金额不正确");
        }
    }

    static String yuan(long cents) { return BigDecimal.valueOf(cents, 2).toPlainString(); }

    static String week(long ms) {
        ZonedDateTime z = Instant.ofEpochMilli(ms).atZone(ZONE);
        return String.format("%d%02d", z.get(IsoFields.WEEK_BASED_YEAR), z.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
    }

    /** Start (Monday 00:00, Asia/Shanghai) of the week holding ms. */
    static long weekStart(long ms) {
        ZonedDateTime z = Instant.ofEpochMilli(ms).atZone(ZONE).truncatedTo(ChronoUnit.DAYS);
        return z.minusDays(z.getDayOfWeek().getValue() - 1).toInstant().toEpochMilli();
    }

    static String time(long ms) { return TIME.format(Instant.ofEpochMilli(ms)); }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", x));
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, Math.min(100, r.num("size", 20))), no = Math.max(1, r.num("pageNo", 1));
        long from = (long) (no - 1) * size;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    /** A map without the null values. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String message) { return m("statusCode", OK, "message", message); }

    static Map<String, Object> data(Object data, String message) {
        Map<String, Object> out = ok(message);
        if (data != null) out.put("data", data);
        return out;
    }

    static Map<String, Object> list(List<?> rows, String message) { return data(rows, message); }

    static Map<String, Object> fail(Fail f) { return m("statusCode", f.code, "message", f.getMessage()); }
}
