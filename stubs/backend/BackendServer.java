// Stand-in for the app's HTTP backend (the ServiceHost hosts and the activation, statistics and
// remote-config hosts): a JDK HTTP server on 127.0.0.1 that keeps users, rooms, seats, follows,
// friends, feedback, gifts and balances in memory, and serves the files put to its upload URLs and
// its plain placeholder pictures (stubs/backend/*.png: the default avatar, the countries' flag, the
// check-in gift bags). Starting data comes from stubs/backend/data.json.
package backend;

import com.pellerix.main.proto.PbCommon;
import com.pellerix.main.proto.PbGame;
import com.pellerix.main.proto.PbPush;
import com.pellerix.main.proto.PbUserOuterClass;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** Path prefixes of the release hosts, each naming the service it stands for. */
    private static final String[][] SERVICES = {
            {"/apip/", "legacy"}, {"/api/voiceapp-api/social/", "social"}, {"/api/ipserver/ip/", "ip"},
            {"/api/voiceapp-api/assets/", "assets"}, {"/api/voiceapp-api/user/", "user"},
            {"/api/voiceapp-api/search/", "search"}, {"/api/voiceapp-api/account/", "account"},
            {"/api/media/mw/", "media"}, {"/api/voiceapp-api/room_game/", "game"},
            {"/api/voiceapp-api/room_gift/", "gift"}, {"/api/voiceapp-api/room/", "room"},
            {"/api/voiceapp-api/task/", "task"}, {"/api/voiceapp-api/home/", "home"}, {"/api/dev/", "dev"},
            {"/", "root"}};
    private static final int SEATS = 9;

    private static BackendServer instance;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final AtomicInteger ids = new AtomicInteger(100000);
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();
    final Map<String, Set<String>> online = new LinkedHashMap<>();
    final Map<String, String[]> seats = new LinkedHashMap<>();
    final Map<String, Set<Integer>> locks = new LinkedHashMap<>();
    final Map<String, Set<String>> admins = new LinkedHashMap<>();
    final Map<String, Set<String>> blacklist = new LinkedHashMap<>();
    final Map<String, Set<String>> roomFollowers = new LinkedHashMap<>();
    final Map<String, Set<String>> follows = new LinkedHashMap<>();
    final Map<String, Set<String>> visitors = new LinkedHashMap<>();
    /** uid -> (other uid -> friend status: 1 requested by uid, 2 requested of uid, 3 friends). */
    final Map<String, Map<String, Integer>> friends = new LinkedHashMap<>();
    final Map<String, String> sayHi = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> giftsSent = new ArrayList<>();
    final Map<String, List<String>> searches = new LinkedHashMap<>();
    final Map<String, Set<String>> checkins = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, Integer> freeGifts = new LinkedHashMap<>();
    /** uid -> the headwear last sent to the user, which the user wears. */
    final Map<String, Map<String, Object>> worn = new LinkedHashMap<>();
    /** room -> day of its last follower push. */
    final Map<String, String> roomPushes = new LinkedHashMap<>();
    final Map<String, Set<String>> cards = new LinkedHashMap<>();
    final List<String> logs = new ArrayList<>();
    /** path -> a file it serves: the placeholder pictures and the files put to its upload URLs. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private HttpServer server;

    private BackendServer(JsonObject data) {
        this.data = data;
    }

    /** Starts the server once per process on the port of backend.url; later calls return it. */
    public static synchronized BackendServer start() {
        if (instance != null) {
            return instance;
        }
        try {
            File file = dataFile();
            String url = System.getProperty("backend.url", com.pellerix.voice.BuildConfig.BACKEND_URL);
            // "{backend}" in the data file stands for this server's address (the files it serves).
            JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8).replace("{backend}", url)).getAsJsonObject();
            BackendServer s = new BackendServer(data);
            for (String png : new String[]{"avatar.png", "flag.png", "gift.png"}) {
                s.files.put("/media/" + png, Files.readAllBytes(new File(file.getParentFile(), png).toPath()));
            }
            int port = URI.create(url).getPort();
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port < 0 ? 18080 : port), 0);
            s.server.createContext("/", s::handle);
            s.server.start();
            instance = s;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
    }

    /** The data file the starting data comes from (system property backend.data). */
    public static File dataFile() {
        return new File(System.getProperty("backend.data", "stubs/backend/data.json"));
    }

    public static void main(String[] args) {
        start();
    }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/svga/")) {
            byte[] out = svga();
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        if (ex.getRequestURI().getPath().startsWith("/media/")) {
            file(ex, ex.getRequestURI().getPath());
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q, p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type, p);
        } else if (type.contains("json") && body.length > 0) {
            JsonObject o = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            o.entrySet().forEach(e -> p.put(e.getKey(), e.getValue().isJsonPrimitive()
                    ? e.getValue().getAsString() : e.getValue().toString()));
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        String service = "root";
        String name = path.substring(1);
        for (String[] s : SERVICES) {
            if (path.startsWith(s[0])) {
                service = s[1];
                name = path.substring(s[0].length());
                break;
            }
        }
        Object reply;
        synchronized (this) {
            try {
                Object out = route(service, name.replaceAll("/+$", ""), p);
                reply = out instanceof Raw ? ((Raw) out).body : ok(out);
            } catch (Failure f) {
                reply = fail(f.code, f.getMessage());
            }
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.getResponseHeaders().set("Stime", String.valueOf(System.currentTimeMillis() / 1000));
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Keeps a file put to an upload URL (media/...); a GET answers with a kept file. */
    private void file(HttpExchange ex, String path) throws IOException {
        boolean put = "PUT".equals(ex.getRequestMethod());
        byte[] out;
        synchronized (this) {
            if (put) files.put(path, readAll(ex.getRequestBody()));
            out = put ? new byte[0] : files.get(path);
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply read as it is, without the code/msg/data envelope (the debug endpoints). */
    static final class Raw {
        final Map<String, Object> body;

        Raw(Map<String, Object> body) {
            this.body = body;
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "1");
        m.put("status", 1);
        m.put("message", "success");
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("status", 0);
        m.put("message", msg);
        m.put("msg", msg);
        return m;
    }

    private Object route(String service, String name, Map<String, String> p) {
        switch (service + ":" + name) {
            // ---- account, login and register ----
            case "legacy:registered": return register(need(p, "phone"), need(p, "pass"), p.get("country"));
            case "legacy:login": return login(need(p, "phone"), need(p, "pass"));
            case "legacy:forget_pwd": {
                String uid = uidOfPhone(need(p, "phone"));
                if (uid == null) throw new Failure("1002", "phone not registered");
                passwords.put(uid, need(p, "pass"));
                return users.get(uid);
            }
            case "legacy:OtherLogin": {
                String phone = need(p, "type") + ":" + need(p, "openid");
                String uid = uidOfPhone(phone);
                Map<String, Object> u = uid != null ? users.get(uid) : register(phone, "", p.get("country"));
                if (uid == null) {
                    putIf(u, "nickname", p.get("nickname"));
                    putIf(u, "headimgurl", p.get("headimgurl"));
                }
                return u;
            }
            case "legacy:OtherRegister": return register(need(p, "type") + ":" + need(p, "openid"), "", p.get("country"));
            case "legacy:verification":
            case "legacy:account/send_code": {
                String code = String.valueOf(1000 + Math.abs(need(p, "phone").hashCode()) % 9000);
                codes.put(p.get("phone"), code);
                return new LinkedHashMap<>();
            }
            case "legacy:is_verification":
            case "legacy:account/verify_code":
                if (!need(p, "code").equals(codes.get(need(p, "phone")))) throw new Failure("1003", "wrong code");
                return new LinkedHashMap<>();
            case "legacy:all_country": return data.get("countries");
            case "ip:whois": return map("country", data.get("country").getAsString());
            case "account:pre_load_data": return data.get("preload");
            case "legacy:refresh_ry_token": return map("ry_token", me(p).get("ry_token"));
            case "legacy:refresh_ago_rtm_token": return tokensOf(me(p), null);
            case "legacy:refresh_ago_rtc_token": return tokensOf(me(p), need(p, "room_id"));
            // ---- profile ----
            case "legacy:get_user_info": return me(p);
            case "user:profile":
                if ("user_info".equals(p.get("act")) || p.get("need_social") != null) return profile(me(p), target(p, "fuid"));
                return user(target(p, "fuid"));
            case "legacy:profile": return profile(me(p), target(p, "other_user_id"));
            case "legacy:other_user_info": return user(need(p, "other_user_id"));
            case "legacy:other_users_info": {
                List<Object> l = new ArrayList<>();
                for (String id : need(p, "other_user_id").split(",")) if (users.containsKey(id.trim())) l.add(users.get(id.trim()));
                return l;
            }
            case "user:update_profile": {
                Map<String, Object> u = me(p);
                putIf(u, "birthday", p.get("f_birthday"));
                if (p.get("f_country") != null) country(u, p.get("f_country"));
                if (p.get("f_nickname_b64") != null) u.put("nickname", b64(p.get("f_nickname_b64")));
                if (p.get("f_intr_b64") != null) u.put("intr", b64(p.get("f_intr_b64")));
                if (p.get("f_sex") != null) u.put("sex", Integer.parseInt(p.get("f_sex")));
                if (p.get("f_tag_ids") != null) u.put("tags", tags(p.get("f_tag_ids")));
                @SuppressWarnings("unchecked") Map<String, Object> settings = (Map<String, Object>) u.get("ext_settings");
                putIf(settings, "live_notify", p.get("live_notify"));
                @SuppressWarnings("unchecked") Map<String, Object> track = (Map<String, Object>) settings.get("room_track");
                putIf(track, "room_track", p.get("room_track"));
                return new LinkedHashMap<>();
            }
            case "legacy:edit_friend_flag": me(p).put("friend_flag", Integer.parseInt(need(p, "friend_flag"))); return new LinkedHashMap<>();
            case "legacy:edit_language": me(p).put("language", need(p, "language")); return new LinkedHashMap<>();
            case "legacy:user_tag": return map("data", data.get("tags"));
            // ---- follows and visitors ----
            case "legacy:follow": follow(uidOr(p, "user_id"), need(p, "followed_user_id"), true); return new LinkedHashMap<>();
            case "legacy:cancel_follow": follow(uidOr(p, "user_id"), need(p, "followed_user_id"), false); return new LinkedHashMap<>();
            case "legacy:Following": return page(infos(set(follows, target(p, "other_user_id"))), p);
            case "legacy:Follower": return page(infos(followersOf(target(p, "other_user_id"))), p);
            case "legacy:user_visit_log": return page(infos(set(visitors, target(p, "other_user_id"))), p);
            case "user:relationship": {
                String who = target(p, "fuid");
                String act = String.valueOf(p.get("act"));
                Set<String> ids = act.contains("fans") || act.contains("follower") ? followersOf(who)
                        : act.contains("visit") ? set(visitors, who) : set(follows, who);
                return listModel(infos(ids), p);
            }
            // ---- friends ----
            case "social:list_friend": return friendLists(uid(p));
            case "social:friend_be_req_list": return friendLists(uid(p));
            case "social:friend_be_req_total": {
                int n = 0;
                for (int s : friendsOf(uid(p)).values()) if (s == 2) n++;
                Map<String, Object> m = map("total", n);
                m.put("utime", System.currentTimeMillis() / 1000);
                return m;
            }
            case "social:oper_friend": return friendOperate(uid(p), need(p, "act"), need(p, "fuid"), p.get("sayhi") == null ? null : b64(p.get("sayhi")));
            // ---- home and rooms ----
            case "legacy:carousel": return data.get("banners");
            case "legacy:roomall": return page(roomList(rooms.keySet(), uidOrNull(p)), p);
            case "legacy:roomFollow": {
                Set<String> ids = new LinkedHashSet<>();
                for (Map.Entry<String, Set<String>> e : roomFollowers.entrySet()) if (e.getValue().contains(uid(p))) ids.add(e.getKey());
                return page(roomList(ids, uid(p)), p);
            }
            case "legacy:roomIsCreate": {
                String uid = uid(p);
                for (String id : rooms.keySet()) if (uid.equals(rooms.get(id).get("user_id"))) return roomFor(id, uid);
                // No room yet: an empty room (no room_id), which the home's Related tab offers to create.
                return new LinkedHashMap<>();
            }
            case "legacy:roomCreate": return map("room_id", createRoom(uid(p), p));
            case "legacy:enter_room": {
                String id = room(p), uid = uidOr(p, "user_id");
                Map<String, Object> r = rooms.get(id);
                if (set(blacklist, id).contains(uid)) throw new Failure("2003", "removed from room");
                if (Integer.valueOf(1).equals(r.get("has_room_pass")) && !uid.equals(r.get("user_id"))
                        && !String.valueOf(r.get("room_pass")).equals(p.get("room_pass"))) throw new Failure("1001", "room password needed");
                set(online, id).add(uid);
                usersUpdate(id);
                // The entered room's user_id is the entering user's own id (the app joins RTC
                // and takes seats under it); the owner shows in user_type 1.
                Map<String, Object> entered = roomFor(id, uid);
                entered.put("user_id", uid);
                return entered;
            }
            case "legacy:getRoomInfo": return roomFor(room(p), uidOrNull(p));
            case "legacy:quit_room": {
                String id = room(p), uid = uid(p);
                set(online, id).remove(uid);
                leaveSeat(id, uid);
                micsUpdate(id);
                usersUpdate(id);
                return new LinkedHashMap<>();
            }
            case "legacy:edit_room": {
                Map<String, Object> r = rooms.get(room(p));
                ownerOrAdmin(r, uid(p));
                putIf(r, "room_name", p.get("room_name"));
                putIf(r, "room_announce", p.get("room_announce"));
                // The tag and the background come by id; the room keeps the tag's name and the image.
                putIf(r, "room_tag", dataField("roomTags", p.get("room_tag"), "tag"));
                putIf(r, "room_cover", p.get("room_cover"));
                putIf(r, "back_img", dataField("roomBackgrounds", p.get("room_background"), "img"));
                // The room hears the change; a new announcement comes as its own event.
                PbPush.PbRoomInfoUpdateNotice notice = PbPush.PbRoomInfoUpdateNotice.newBuilder()
                        .setRoomName(String.valueOf(r.getOrDefault("room_name", ""))).setRoomCover(String.valueOf(r.getOrDefault("room_cover", "")))
                        .setRoomAnnounce(String.valueOf(r.getOrDefault("room_announce", ""))).setRoomBackgroundImg(String.valueOf(r.getOrDefault("back_img", ""))).build();
                pushToRoom(room(p), p.get("room_announce") != null ? PbCommon.PbPushEvent.PbPushEvent_ROOM_ANNOUNCEMENT_UPDATE
                        : PbCommon.PbPushEvent.PbPushEvent_ROOM_INFO_UPDATE, notice.toByteString());
                return new LinkedHashMap<>();
            }
            case "room:password": {
                Map<String, Object> r = rooms.get(room(p));
                String act = String.valueOf(p.get("act"));
                // "equal" checks a guest's password; "add" and "remove" are the owner's or an admin's.
                if (act.equals("equal")) {
                    if (!String.valueOf(r.get("room_pass")).equals(p.get("room_pass"))) throw new Failure("1001", "wrong room password");
                    return new LinkedHashMap<>();
                }
                ownerOrAdmin(r, uid(p));
                boolean set = !act.contains("del") && !act.contains("cancel") && !act.contains("remove");
                r.put("has_room_pass", set ? 1 : 0);
                r.put("room_pass", set ? need(p, "room_pass") : "");
                return new LinkedHashMap<>();
            }
            case "legacy:room_add_collect": set(roomFollowers, room(p)).add(uid(p)); return new LinkedHashMap<>();
            case "legacy:room_remove_collect": set(roomFollowers, room(p)).remove(uid(p)); return new LinkedHashMap<>();
            case "legacy:room_follower": return page(members(room(p), set(roomFollowers, room(p))), p);
            case "legacy:room_tag_list": return data.get("roomTags");
            case "legacy:room_background": return data.get("roomBackgrounds");
            case "legacy:get_room_users": return allUsers(room(p));
            case "legacy:get_room_users2": return page(members(room(p), set(online, room(p))), p);
            case "legacy:get_room_black_users": return page(members(room(p), set(blacklist, room(p))), p);
            case "room:no_auth_query": {
                String id = room(p), act = String.valueOf(p.get("act"));
                if (act.contains("mini") || p.get("fuid") != null) return mini(id, need(p, "fuid"), uidOrNull(p));
                if (act.contains("follow")) return listModel(members(id, set(roomFollowers, id)), p);
                if (act.contains("online") || p.get("page") != null) return listModel(members(id, set(online, id)), p);
                return allUsers(id);
            }
            case "legacy:get_other_user": return mini(room(p), need(p, "user_id"), uidOr(p, "my_id"));
            case "room:live_notify": {
                // The owner or an admin notifies the room's followers, once a day per room.
                String id = room(p);
                ownerOrAdmin(rooms.get(id), uid(p));
                if (today().equals(roomPushes.get(id))) throw new Failure("1000", "the followers were notified today");
                roomPushes.put(id, today());
                // Each follower gets the system notice "AL:LiveNotifyMsg" from the system account.
                Map<String, Object> r = rooms.get(id), host = users.get(String.valueOf(r.get("user_id")));
                Map<String, Object> notice = map("nickname", host.get("nickname"));
                notice.put("room_id", id);
                notice.put("headimgurl", host.get("headimgurl"));
                notice.put("anchor_uid", r.get("user_id"));
                String content = gson.toJson(map("content", gson.toJson(notice)));
                for (String f : set(roomFollowers, id)) io.rong.imlib.RongServer.publishSystemMessage("10001", f, "AL:LiveNotifyMsg", content);
                return new LinkedHashMap<>();
            }
            case "room:track": logs.add("track " + p); return new LinkedHashMap<>();
            case "room:function": {
                Map<String, Object> m = new LinkedHashMap<>();
                boolean admin = isAdmin(rooms.get(room(p)), uidOrNull(p));
                // The function menu: popular value and shark bite for the owner and admins, music
                // for all, the follower push for the owner and admins until it was sent today.
                for (String f : new String[]{"popular_value", "music", "push", "shark"}) {
                    boolean may = f.equals("music") || admin && !(f.equals("push") && today().equals(roomPushes.get(room(p))));
                    Map<String, Object> e = map("has_permission", may ? 1 : 0);
                    e.put("is_show", f.equals("music") || admin ? 1 : 0);
                    m.put(f, e);
                }
                return m;
            }
            // ---- seats and room management ----
            case "legacy:up_microphone": {
                String id = room(p), uid = uidOr(p, "user_id");
                int pos = Integer.parseInt(need(p, "position"));
                if (set(locks, id).contains(pos)) throw new Failure("3001", "seat locked");
                String[] s = seatsOf(id);
                if (s[pos] != null && !s[pos].equals(uid)) throw new Failure("3002", "seat taken");
                leaveSeat(id, uid);
                s[pos] = uid;
                micsUpdate(id);
                return new LinkedHashMap<>();
            }
            case "legacy:go_microphone": leaveSeat(room(p), uidOr(p, "user_id")); micsUpdate(room(p)); return new LinkedHashMap<>();
            case "legacy:owner_admin_remove_mic": ownerOrAdmin(rooms.get(room(p)), uid(p)); leaveSeat(room(p), need(p, "user_id")); micsUpdate(room(p)); return new LinkedHashMap<>();
            case "legacy:open_microphone": ownerOrAdmin(rooms.get(room(p)), uid(p)); set(locks, room(p)).remove(Integer.parseInt(need(p, "position"))); micsUpdate(room(p)); return new LinkedHashMap<>();
            case "legacy:shut_microphone": {
                ownerOrAdmin(rooms.get(room(p)), uid(p));
                int pos = Integer.parseInt(need(p, "position"));
                set(locks, room(p)).add(pos);
                seatsOf(room(p))[pos] = null;
                micsUpdate(room(p));
                return new LinkedHashMap<>();
            }
            case "legacy:is_admin":
            case "legacy:remove_admin": {
                owner(rooms.get(room(p)), uid(p));
                boolean add = name.equals("is_admin");
                if (add) set(admins, room(p)).add(need(p, "admin_id")); else set(admins, room(p)).remove(need(p, "admin_id"));
                // The room hears who became or stopped being an admin.
                pushToRoom(room(p), add ? PbCommon.PbPushEvent.PbPushEvent_USER_ADD_ROOM_ADMIN : PbCommon.PbPushEvent.PbPushEvent_USER_RMOVE_ROOM_ADMIN,
                        PbPush.PbRoomUserNotice.newBuilder().setUser(pbUser(need(p, "admin_id"))).build().toByteString());
                return new LinkedHashMap<>();
            }
            case "legacy:out_room": {
                String id = room(p), who = need(p, "user_id");
                ownerOrAdmin(rooms.get(id), uid(p));
                set(online, id).remove(who);
                leaveSeat(id, who);
                micsUpdate(id);
                usersUpdate(id);
                if ("1".equals(p.get("permanent"))) set(blacklist, id).add(who);
                // The member's client hears it as a peer push.
                pushToPeer(who, PbCommon.PbBizPush.newBuilder().setRoomId(id).setPushEvent(PbCommon.PbPushEvent.PbPushEvent_USER_KICK_ROOM));
                return new LinkedHashMap<>();
            }
            case "legacy:remove_out_room": ownerOrAdmin(rooms.get(room(p)), uid(p)); set(blacklist, room(p)).remove(need(p, "user_id")); return new LinkedHashMap<>();
            // ---- gifts, wallet and tasks ----
            case "legacy:gift_list": return giftPanel(room(p), uidOrNull(p));
            case "gift:gift":
                if ("send_headwear".equals(p.get("act"))) return sendHeadwear(uid(p), room(p), need(p, "headwear_id"), need(p, "fuid"));
                if (p.get("gift_id") != null) return sendGift(uid(p), room(p), need(p, "gift_id"), need(p, "fuid"), p.get("num"));
                if (String.valueOf(p.get("act")).contains("head")) return data.get("headwears");
                return giftPanel(room(p), uidOrNull(p));
            case "legacy:gift_queue": return sendGift(uid(p), room(p), need(p, "gift_id"), need(p, "other_uid"), p.get("num"));
            case "gift:user_gift_bag": {
                // The gifts the user received and has not passed on; a bag item's id is BAG + the gift's id.
                List<Object> bag = new ArrayList<>();
                for (Object o : gson.fromJson(data.get("gifts"), List.class)) {
                    Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                    int n = bagCount(uid(p), String.valueOf(item.get("id")));
                    if (n <= 0) continue;
                    item.put("id", BAG + item.get("id"));
                    item.put("gift_count", n);
                    bag.add(item);
                }
                return bag;
            }
            case "gift:free_gift_info": {
                Map<String, Object> m = map("id", data.getAsJsonObject("freeGift").get("id").getAsString());
                m.put("receive_count", freeGifts.getOrDefault(uid(p) + "/" + today(), 0));
                m.put("rule_time", data.getAsJsonObject("freeGift").get("rule_time"));
                return m;
            }
            case "gift:receive_free_gift": {
                String key = uid(p) + "/" + today();
                int n = freeGifts.getOrDefault(key, 0);
                if (n >= data.getAsJsonObject("freeGift").getAsJsonArray("rule_time").size()) throw new Failure("4002", "no free gift left today");
                freeGifts.put(key, n + 1);
                Map<String, Object> g = map("to", uid(p));
                g.put("gift", giftById(need(p, "gift_id")));
                giftsSent.add(g);
                return new LinkedHashMap<>();
            }
            case "legacy:my_total_money": return wallet(me(p));
            case "legacy:pay_good_list": return wallet(me(p));
            case "assets:recharge": {
                Map<String, Object> u = me(p);
                Map<String, Object> goods = goodsById(need(p, "goods_id"));
                Map<String, Object> o = map("uid", u.get("uid"));
                o.put("mid", goods.get("id"));
                o.put("unit", goods.get("symbol"));
                o.put("m_order_id", "O" + ids.incrementAndGet());
                o.put("pay_amount", goods.get("price"));
                o.put("client_type", "android");
                o.put("phone_number", p.get("phone_number"));
                o.put("pay_type", p.get("pay_type"));
                o.put("checksum", Integer.toHexString((o.get("m_order_id") + "" + goods.get("price")).hashCode()));
                o.put("paid", false);
                orders.put((String) o.get("m_order_id"), o);
                return o;
            }
            case "home:global": return map("checkin", checkinInfo(uid(p)));
            case "task:checkin": {
                if (!set(checkins, uid(p)).add(today())) throw new Failure("5001", "already checked in today");
                // The reward is the bag of the day checked in; from the seventh day on, the seventh's.
                JsonArray bags = data.getAsJsonArray("checkinGiftBags");
                JsonObject bag = bags.get(Math.min(set(checkins, uid(p)).size(), bags.size()) - 1).getAsJsonObject();
                Map<String, Object> g = map("to", uid(p));
                g.put("gift", giftById(bag.get("gift_id").getAsString()));
                g.put("num", bag.get("gift_num").getAsInt());
                giftsSent.add(g);
                Map<String, Object> reward = map("gift_id", bag.get("gift_id").getAsString());
                reward.put("gift_name", bag.get("name").getAsString());
                reward.put("gift_img_url", bag.get("img_url").getAsString());
                reward.put("gift_num", bag.get("gift_num").getAsString());
                return reward;
            }
            // ---- search ----
            case "legacy:search_all": {
                String key = need(p, "keywords");
                set2(searches, uid(p)).remove(key);
                set2(searches, uid(p)).add(0, key);
                if ("2".equals(p.get("type")) || "room".equals(p.get("type"))) return page(searchRooms(key), p);
                return page(searchUsers(key, uid(p)), p);
            }
            case "search:index": return listModel(String.valueOf(p.get("act")).contains("room") ? searchRooms(need(p, "keywords")) : searchUsers(need(p, "keywords"), uidOrNull(p)), p);
            case "legacy:searhList": {
                List<Object> l = new ArrayList<>();
                for (String s : set2(searches, uid(p))) l.add(map("search", s));
                return map("histor", l);
            }
            case "legacy:cleanSarhList": set2(searches, uid(p)).clear(); return new LinkedHashMap<>();
            // ---- feedback ----
            case "user:feedback": return feedback(uid(p), String.valueOf(p.get("act")), p);
            // ---- uploads ----
            case "user:upload_pic": {
                String file = "img/" + uid(p) + "/" + ids.incrementAndGet() + ".jpg";
                Map<String, Object> m = map("put_url", base() + "media/" + file);
                m.put("img", file);
                m.put("img_path", file);
                m.put("show_url", base() + "media/" + file);
                return m;
            }
            case "user:upload_pic_commit": {
                String url = base() + "media/" + need(p, "img_path");
                if (p.get("room_id") != null && rooms.containsKey(p.get("room_id"))) rooms.get(p.get("room_id")).put("room_cover", url);
                else me(p).put("headimgurl", url);
                Map<String, Object> m = map("img_path", p.get("img_path"));
                m.put("img", url);
                m.put("show_url", url);
                return m;
            }
            case "user:upload_pic_feedback": {
                List<Object> l = new ArrayList<>();
                int n = Integer.parseInt(p.getOrDefault("num", "1"));
                for (int i = 0; i < n; i++) {
                    String file = "feedback/" + uid(p) + "/" + ids.incrementAndGet() + ".jpg";
                    Map<String, Object> m = map("put_url", base() + "media/" + file);
                    m.put("img", file);
                    m.put("show_url", base() + "media/" + file);
                    l.add(m);
                }
                return map("pic_list", l);
            }
            case "media:upload_tmp": {
                String file = "log/" + need(p, "filename");
                Map<String, Object> m = map("filename", file);
                m.put("url_put", base() + "media/" + file);
                return m;
            }
            // ---- room games ----
            case "game:info": return game(room(p), need(p, "game"), uidOrNull(p));
            case "game:oper": return gameOperate(room(p), need(p, "game"), need(p, "act"), uidOrNull(p), p);
            // ---- device activation, statistics, remote config, debug ----
            case "dev:device/get_did2":
            case "dev:device/install2":
            case "dev:device/signin2": {
                String did = p.get("did") != null && !p.get("did").isEmpty() ? p.get("did") : "D" + Math.abs(String.valueOf(p.get("aid")).hashCode());
                return appData(map("did", did));
            }
            case "root:api/log/addlogs":
            case "root:api/app_log/addlogs":
                logs.add(p.containsKey("logdata") ? f.m.feature.loader.crypto.Crypto.decrypt(p.get("logdata")) : String.valueOf(p));
                return map("count", logs.size());
            // the pay SDK asks for its home config on the same path, with its parameters in request_data
            case "root:api/appconfig/config/get":
                return p.containsKey("request_data") ? PayHandler.route(this, name, p) : appData(data.get("remoteConfig"));
            case "root:app_debug": {
                Map<String, Object> m = map("status", 1);
                m.put("debug", data.getAsJsonArray("debugProjects").contains(new com.google.gson.JsonPrimitive(need(p, "project"))) ? 1 : 0);
                return new Raw(m);
            }
            case "root:upload": {
                logs.add("upload " + p);
                Map<String, Object> m = map("status", 1);
                m.put("filename", need(p, "file"));
                m.put("msg", "success");
                return new Raw(m);
            }
            default:
                if (name.startsWith("api/pay/") || name.equals("log")) return PayHandler.route(this, name, p);
                throw new Failure("404", "no such endpoint: " + service + "/" + name);
        }
    }

    // ---- users ----

    private Map<String, Object> register(String phone, String pass, String country) {
        if (uidOfPhone(phone) != null) throw new Failure("1001", "phone already registered");
        String uid = String.valueOf(ids.incrementAndGet());
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", uid);
        u.put("uid", uid);
        u.put("id", uid);
        u.put("show_uid", uid);
        u.put("phone", phone);
        u.put("nickname", "User" + uid);
        u.put("headimgurl", base() + "media/avatar.png");
        u.put("sex", 0);
        country(u, country == null ? data.get("country").getAsString() : country);
        u.put("coin", data.get("startCoins").getAsInt());
        u.put("vip_level", 0);
        u.put("friend_flag", 0);
        Map<String, Object> settings = map("live_notify", 0);
        settings.put("room_track", map("room_track", ""));
        u.put("ext_settings", settings);
        u.put("utype", "user");
        u.put("showCheckIn", 1);
        u.put("ry_token", io.rong.imlib.RongServer.getToken(uid));
        users.put(uid, u);
        passwords.put(uid, pass);
        return issueToken(u);
    }

    private Map<String, Object> login(String phone, String pass) {
        String uid = uidOfPhone(phone);
        if (uid == null || !pass.equals(passwords.get(uid))) throw new Failure("1004", "wrong phone or password");
        return issueToken(users.get(uid));
    }

    private Map<String, Object> issueToken(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) u.get("uid"));
        u.put("token", token);
        u.put("agora_token", "rtm-" + token);
        return counts(u);
    }

    private Map<String, Object> counts(Map<String, Object> u) {
        String uid = (String) u.get("uid");
        u.put("follows_num", String.valueOf(set(follows, uid).size()));
        u.put("fans_num", String.valueOf(followersOf(uid).size()));
        u.put("visitor_num", String.valueOf(set(visitors, uid).size()));
        return u;
    }

    /** Sets a user's country (its code) with the name and flag picture the countries list gives it. */
    private void country(Map<String, Object> u, String code) {
        u.put("country", code);
        u.put("country_name", "");
        u.put("country_img", "");
        for (JsonElement c : data.getAsJsonArray("countries")) {
            if (!code.equals(c.getAsJsonObject().get("flag").getAsString())) continue;
            u.put("country_name", c.getAsJsonObject().get("name").getAsString());
            u.put("country_img", c.getAsJsonObject().get("image").getAsString());
        }
    }

    private String uidOfPhone(String phone) {
        for (Map<String, Object> u : users.values()) if (phone.equals(u.get("phone"))) return (String) u.get("uid");
        return null;
    }

    /** The caller's uid, from the token common parameter. */
    private String uid(Map<String, String> p) {
        String uid = uidOrNull(p);
        if (uid == null) throw new Failure("401", "not logged in");
        return uid;
    }

    private String uidOrNull(Map<String, String> p) {
        String t = p.get("token");
        return t == null ? null : tokens.get(t);
    }

    private String uidOr(Map<String, String> p, String key) {
        String v = p.get(key);
        return v != null && users.containsKey(v) ? v : uid(p);
    }

    private String target(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? uid(p) : user(v).get("uid").toString();
    }

    private Map<String, Object> me(Map<String, String> p) {
        return counts(users.get(uid(p)));
    }

    private Map<String, Object> user(String uid) {
        Map<String, Object> u = users.get(uid);
        if (u == null) throw new Failure("1005", "no such user");
        return counts(u);
    }

    private Map<String, Object> profile(Map<String, Object> viewer, String uid) {
        Map<String, Object> u = new LinkedHashMap<>(user(uid));
        String me = (String) viewer.get("uid");
        if (!me.equals(uid)) set(visitors, uid).add(me);
        u.remove("token");
        u.remove("phone");
        u.put("ry_uid", uid);
        u.put("is_follow", set(follows, me).contains(uid) ? 1 : 0);
        u.put("is_friend", Integer.valueOf(3).equals(friendsOf(me).get(uid)) ? 1 : 0);
        for (String id : rooms.keySet()) if (uid.equals(rooms.get(id).get("user_id"))) {
            u.put("room_id", id);
            u.put("has_room_pass", rooms.get(id).get("has_room_pass"));
        }
        // The room the user is in now, shown to others as the user's room_track setting allows.
        String in = "", track = String.valueOf(u.getOrDefault("room_track", "public"));
        for (Map.Entry<String, Set<String>> e : online.entrySet()) if (e.getValue().contains(uid)) in = e.getKey();
        boolean shown = !in.isEmpty() && (track.equals("public") || track.equals("friend") && Integer.valueOf(3).equals(friendsOf(me).get(uid)));
        Map<String, Object> roomTrack = map("room_track", track);
        roomTrack.put("room_id", in);
        roomTrack.put("show_room_track", shown ? 1 : 0);
        u.put("ext_settings", map("room_track", roomTrack));
        return u;
    }

    private List<Object> infos(Set<String> ids) {
        List<Object> l = new ArrayList<>();
        for (String id : ids) if (users.containsKey(id)) {
            Map<String, Object> u = new LinkedHashMap<>(counts(users.get(id)));
            u.remove("token");
            u.remove("phone");
            u.put("ry_uid", id);
            l.add(u);
        }
        return l;
    }

    private void follow(String uid, String other, boolean on) {
        user(other);
        if (on) set(follows, uid).add(other);
        else set(follows, uid).remove(other);
    }

    private Set<String> followersOf(String uid) {
        Set<String> s = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) if (e.getValue().contains(uid)) s.add(e.getKey());
        return s;
    }

    /** The entry of the data file's [list] whose id is [id], or null. */
    private Map<String, Object> dataEntry(String list, String id) {
        for (JsonElement t : data.getAsJsonArray(list)) if (id.equals(t.getAsJsonObject().get("id").getAsString())) return gson.fromJson(t, Map.class);
        return null;
    }

    /** The [field] of the entry of the data file's [list] whose id is [id] (null for a null id, the id itself when none matches). */
    private String dataField(String list, String id, String field) {
        Map<String, Object> entry = id == null ? null : dataEntry(list, id);
        return entry == null ? id : String.valueOf(entry.get(field));
    }

    private List<Object> tags(String ids) {
        List<Object> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (Object t : gson.fromJson(data.get("tags"), List.class)) {
                if (id.trim().equals(String.valueOf(((Map<?, ?>) t).get("id")))) l.add(t);
            }
        }
        return l;
    }

    // ---- friends ----

    private Map<String, Integer> friendsOf(String uid) {
        return friends.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private Map<String, Object> friendOperate(String uid, String act, String other, String hi) {
        user(other);
        Map<String, Integer> mine = friendsOf(uid), theirs = friendsOf(other);
        if (act.equals("add")) {
            if (Integer.valueOf(2).equals(mine.get(other)) || Integer.valueOf(0).equals(user(other).get("friend_flag"))
                    && !Integer.valueOf(3).equals(mine.get(other))) {
                mine.put(other, 3);
                theirs.put(uid, 3);
            } else if (!Integer.valueOf(3).equals(mine.get(other))) {
                mine.put(other, 1);
                theirs.put(uid, 2);
                sayHi.put(uid + ">" + other, hi == null ? "" : hi);
                friendNotice(uid, other, "add", hi);
            }
        } else if (act.equals("agree") || act.equals("accept")) {
            if (!Integer.valueOf(2).equals(mine.get(other))) throw new Failure("6001", "no request");
            mine.put(other, 3);
            theirs.put(uid, 3);
            friendNotice(uid, other, "accept", "");
        } else {
            mine.remove(other);
            theirs.remove(uid);
        }
        // Only friends reach each other over IM: a deleted or blocked friend's messages are rejected.
        if (act.equals("del") || act.equals("block")) {
            io.rong.imlib.RongServer.addToBlacklist(uid, other);
            io.rong.imlib.RongServer.addToBlacklist(other, uid);
        } else if (Integer.valueOf(3).equals(mine.get(other))) {
            io.rong.imlib.RongServer.removeFromBlacklist(uid, other);
            io.rong.imlib.RongServer.removeFromBlacklist(other, uid);
        }
        // 2: friends at once, with no request to verify (the app then greets the new friend); 0: a request waits.
        return map("friend_flag", Integer.valueOf(3).equals(mine.get(other)) ? 2 : 0);
    }

    /** The IM contact notice (system sender 12001) that tells the other user of a request or an accept. */
    private void friendNotice(String uid, String other, String act, String hi) {
        Map<String, Object> notice = map("act", act);
        notice.put("sender_uid", uid);
        notice.put("sender_nickname", user(uid).get("nickname"));
        notice.put("msg", hi == null ? "" : hi);
        io.rong.imlib.RongServer.publishSystemMessage("12001", other, "AL:ContactNtf", gson.toJson(map("content", gson.toJson(notice))));
    }

    private Map<String, Object> friendLists(String uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> f = new ArrayList<>(), req = new ArrayList<>(), beReq = new ArrayList<>();
        for (Map.Entry<String, Integer> e : friendsOf(uid).entrySet()) {
            Map<String, Object> u = users.get(e.getKey());
            Map<String, Object> fr = map("uid", e.getKey());
            fr.put("nickname", u.get("nickname"));
            fr.put("headimgurl", u.get("headimgurl"));
            fr.put("sex", u.get("sex"));
            fr.put("ry_uid", e.getKey());
            // the app reads f_status as a request's state: 0 waiting for an answer, 1 accepted, 2 denied
            fr.put("f_status", e.getValue() == 2 ? 0 : e.getValue());
            fr.put("f_sayhi", sayHi.getOrDefault(e.getKey() + ">" + uid, ""));
            (e.getValue() == 3 ? f : e.getValue() == 1 ? req : beReq).add(fr);
        }
        m.put("friends", f);
        m.put("friends_req", req);
        m.put("friends_be_req", beReq);
        return m;
    }

    // ---- rooms ----

    private String createRoom(String uid, Map<String, String> p) {
        for (Map<String, Object> r : rooms.values()) if (uid.equals(r.get("user_id"))) throw new Failure("2004", "room already created");
        String id = String.valueOf(ids.incrementAndGet());
        Map<String, Object> r = new LinkedHashMap<>();
        Map<String, Object> u = users.get(uid);
        r.put("room_id", id);
        r.put("room_show", id);
        r.put("user_id", uid);
        r.put("room_name", p.getOrDefault("room_name", u.get("nickname") + "'s room"));
        r.put("room_tag", dataField("roomTags", p.getOrDefault("room_tag", ""), "tag"));
        r.put("room_announce", p.getOrDefault("room_announce", ""));
        r.put("room_cover", u.get("headimgurl"));
        r.put("country", u.get("country"));
        r.put("country_img", u.get("country_img"));
        r.put("language", u.getOrDefault("language", "en"));
        r.put("has_room_pass", 0);
        r.put("room_pass", "");
        rooms.put(id, r);
        return id;
    }

    private String room(Map<String, String> p) {
        String id = need(p, "room_id");
        if (!rooms.containsKey(id)) throw new Failure("2000", "no such room");
        return id;
    }

    private Map<String, Object> roomFor(String id, String uid) {
        Map<String, Object> r = new LinkedHashMap<>(rooms.get(id));
        r.put("room_user_count", String.valueOf(set(online, id).size()));
        r.put("room_follower", String.valueOf(set(roomFollowers, id).size()));
        r.put("user_type", uid == null ? 0 : uid.equals(r.get("user_id")) ? 1 : set(admins, id).contains(uid) ? 2 : 3);
        r.put("is_mykeep", uid != null && set(roomFollowers, id).contains(uid) ? 1 : 0);
        r.put("is_join_channel", uid != null && set(online, id).contains(uid) ? 1 : 0);
        r.put("agora_rtc_token", uid == null ? "" : "rtc-" + id + "-" + uid);
        if (uid == null || !uid.equals(r.get("user_id"))) r.put("room_pass", "");
        return r;
    }

    private List<Object> roomList(Set<String> ids, String uid) {
        List<Object> l = new ArrayList<>();
        for (String id : ids) l.add(roomFor(id, uid));
        l.sort((a, b) -> Integer.parseInt((String) ((Map<?, ?>) b).get("room_user_count"))
                - Integer.parseInt((String) ((Map<?, ?>) a).get("room_user_count")));
        return l;
    }

    private boolean isAdmin(Map<String, Object> r, String uid) {
        return uid != null && (uid.equals(r.get("user_id")) || set(admins, (String) r.get("room_id")).contains(uid));
    }

    private void ownerOrAdmin(Map<String, Object> r, String uid) {
        if (!isAdmin(r, uid)) throw new Failure("2005", "no permission");
    }

    private void owner(Map<String, Object> r, String uid) {
        if (!uid.equals(r.get("user_id"))) throw new Failure("2005", "no permission");
    }

    private String[] seatsOf(String id) {
        return seats.computeIfAbsent(id, k -> new String[SEATS]);
    }

    private void leaveSeat(String id, String uid) {
        String[] s = seatsOf(id);
        for (int i = 0; i < s.length; i++) if (uid.equals(s[i])) s[i] = null;
    }

    private Map<String, Object> member(String room, String uid) {
        Map<String, Object> u = users.get(uid);
        Map<String, Object> m = map("uid", uid);
        m.put("nickname", u.get("nickname"));
        m.put("headimgurl", u.get("headimgurl"));
        m.put("sex", u.get("sex"));
        int pos = -1;
        String[] s = seatsOf(room);
        for (int i = 0; i < s.length; i++) if (uid.equals(s[i])) pos = i;
        m.put("position", pos);
        m.put("is_mic", pos >= 0 ? 1 : 0);
        m.put("is_lock", false);
        m.put("user_type", roomFor(room, uid).get("user_type"));
        if (worn.containsKey(uid)) {
            Map<String, Object> h = map("img", worn.get(uid).get("img"));
            h.put("svga_img", worn.get(uid).get("svga_img"));
            m.put("headwear_info", h);
        }
        return m;
    }

    private List<Object> members(String room, Set<String> ids) {
        List<Object> l = new ArrayList<>();
        for (String id : ids) if (users.containsKey(id)) l.add(member(room, id));
        return l;
    }

    private Map<String, Object> allUsers(String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("room_user", members(id, set(online, id)));
        m.put("total_user_count", set(online, id).size());
        List<Object> mic = new ArrayList<>();
        String[] s = seatsOf(id);
        for (int i = 0; i < s.length; i++) {
            if (s[i] != null) {
                mic.add(member(id, s[i]));
            } else {
                Map<String, Object> empty = map("position", i);
                empty.put("is_mic", 0);
                empty.put("is_lock", set(locks, id).contains(i));
                mic.add(empty);
            }
        }
        m.put("mic_user", mic);
        m.put("mic_lock", new ArrayList<>(set(locks, id)));
        return m;
    }

    private Map<String, Object> mini(String room, String uid, String viewer) {
        Map<String, Object> u = user(uid);
        Map<String, Object> m = map("uid", uid);
        m.put("show_uid", u.get("show_uid"));
        m.put("nickname", u.get("nickname"));
        m.put("headimgurl", u.get("headimgurl"));
        m.put("sex", u.get("sex"));
        m.put("country_img", u.get("country_img"));
        m.put("user_type", roomFor(room, uid).get("user_type"));
        m.put("my_user_type", roomFor(room, viewer).get("user_type"));
        m.put("is_follows", viewer != null && set(follows, viewer).contains(uid) ? 1 : 0);
        m.put("is_friend", viewer != null && Integer.valueOf(3).equals(friendsOf(viewer).get(uid)) ? 1 : 0);
        m.put("is_mic", member(room, uid).get("is_mic"));
        m.put("my_nickname", viewer == null ? "" : users.get(viewer).get("nickname"));
        m.put("wealth", wealth(uid));
        return m;
    }

    private long wealth(String uid) {
        long w = 0;
        for (Map<String, Object> g : giftsSent) if (uid.equals(g.get("from"))) w += ((Number) g.get("cost")).longValue();
        return w;
    }

    private Map<String, Object> tokensOf(Map<String, Object> u, String room) {
        Map<String, Object> m = map("user", u.get("uid"));
        m.put("agora_rtm_token", u.get("agora_token"));
        m.put("agora_rtc_token", room == null ? "" : "rtc-" + room + "-" + u.get("uid"));
        return m;
    }

    // ---- gifts and wallet ----

    private Map<String, Object> giftPanel(String room, String uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (uid != null) m.put("coin", String.valueOf(users.get(uid).get("coin")));
        m.put("gifts", data.get("gifts"));
        m.put("headwears", data.get("headwears"));
        m.put("users", members(room, set(online, room)));
        return m;
    }

    private Map<String, Object> giftById(String id) {
        Map<String, Object> gift = dataEntry("gifts", id);
        if (gift == null) throw new Failure("4000", "no such gift");
        return gift;
    }

    private Map<String, Object> goodsById(String id) {
        Map<String, Object> goods = dataEntry("goods", id);
        if (goods == null) throw new Failure("4003", "no such goods");
        return goods;
    }

    /** Prefix of a bag item's id: such a gift goes from the sender's bag, not for coins. */
    static final String BAG = "bag";

    /** How many of gift [id] [uid] holds: those received less those passed on from the bag. */
    private int bagCount(String uid, String id) {
        int n = 0;
        for (Map<String, Object> g : giftsSent) {
            if (!id.equals(String.valueOf(((Map<?, ?>) g.get("gift")).get("id")))) continue;
            int num = ((Number) g.getOrDefault("num", 1)).intValue();
            if (uid.equals(g.get("to"))) n += num;
            if (uid.equals(g.get("from")) && Boolean.TRUE.equals(g.get("bag"))) n -= num;
        }
        return n;
    }

    /** A headwear is bought with coins, one for each receiver (a count means nothing for it), who wears it from then on. */
    private Object sendHeadwear(String from, String room, String id, String to) {
        Map<String, Object> headwear = dataEntry("headwears", id);
        if (headwear == null) throw new Failure("4000", "no such headwear");
        String[] receivers = to.split(",");
        long cost = ((Number) headwear.get("price")).longValue() * receivers.length;
        Map<String, Object> u = users.get(from);
        if (((Number) u.get("coin")).longValue() < cost) throw new Failure("1000", "not enough coins");
        u.put("coin", ((Number) u.get("coin")).longValue() - cost);
        for (String t : receivers) worn.put(t, headwear);
        micsUpdate(room);
        return new LinkedHashMap<>();
    }

    private Object sendGift(String from, String room, String giftId, String to, String num) {
        boolean fromBag = giftId.startsWith(BAG);
        if (fromBag) giftId = giftId.substring(BAG.length());
        Map<String, Object> gift = giftById(giftId);
        int n = num == null ? 1 : Integer.parseInt(num);
        String[] receivers = to.split(",");
        if (fromBag && bagCount(from, giftId) < n * receivers.length) throw new Failure("4004", "not so many in the bag");
        long cost = fromBag ? 0 : ((Number) gift.get("price")).longValue() * n * receivers.length;
        Map<String, Object> u = users.get(from);
        long coin = ((Number) u.get("coin")).longValue();
        if (coin < cost) throw new Failure("1000", "not enough coins");
        u.put("coin", coin - cost);
        long spent = ((Number) u.getOrDefault("spent", 0L)).longValue();
        u.put("spent", spent + cost);
        aristocracyUpgrade(from, spent, spent + cost);
        for (String t : receivers) {
            Map<String, Object> g = map("from", from);
            g.put("to", t);
            g.put("room", room);
            g.put("gift", gift);
            g.put("num", n);
            g.put("cost", cost / receivers.length);
            g.put("bag", fromBag);
            giftsSent.add(g);
        }
        // The room hears the gift; a running popular-value game counts it for the receivers.
        PbPush.PbSendGiftNotice.Builder notice = PbPush.PbSendGiftNotice.newBuilder().setSender(pbUser(from))
                .setGift(PbPush.PbGift.newBuilder().setGiftId(Integer.parseInt(giftId)).setGiftNum(n)
                        .setGiftImg(String.valueOf(gift.get("img"))).setGiftLevel(((Number) gift.get("gift_level")).intValue())
                        .setSvgaImg(String.valueOf(gift.get("svga_img"))));
        for (String t : receivers) notice.addReceivers(pbUser(t));
        pushToRoom(room, PbCommon.PbPushEvent.PbPushEvent_GIFT_SEND, notice.build().toByteString());
        Map<String, Object> charm = games.get(room + "/charm");
        if (charm != null && Integer.valueOf(1).equals(charm.get("status"))) {
            Map<String, Long> scores = (Map<String, Long>) charm.get("scores");
            for (String t : receivers) scores.merge(t, cost / receivers.length, Long::sum);
            charm.put("act", "update");
            pushCharm(room, charm);
        }
        return new LinkedHashMap<>();
    }

    private Map<String, Object> wallet(Map<String, Object> u) {
        Map<String, Object> m = map("mid", u.get("uid"));
        m.put("coin", String.valueOf(u.get("coin")));
        m.put("goods", data.get("goods"));
        return m;
    }

    /** Credits a paid order; only a test's own call pays one (billing answers unpaid otherwise). */
    public synchronized void payOrder(String orderId) {
        Map<String, Object> o = orders.get(orderId);
        if (o == null || Boolean.TRUE.equals(o.get("paid"))) return;
        o.put("paid", true);
        Map<String, Object> u = users.get(o.get("uid"));
        u.put("coin", ((Number) u.get("coin")).longValue() + Long.parseLong(String.valueOf(goodsById(String.valueOf(o.get("mid"))).get("coin"))));
    }

    private Map<String, Object> checkinInfo(String uid) {
        Map<String, Object> m = map("checkedin_days", set(checkins, uid).size());
        m.put("is_checkedin", set(checkins, uid).contains(today()) ? 1 : 0);
        m.put("show", true);
        // The week's bags; a day already checked in has status 1.
        JsonArray bags = data.getAsJsonArray("checkinGiftBags").deepCopy();
        for (JsonElement bag : bags) {
            bag.getAsJsonObject().addProperty("status", bag.getAsJsonObject().get("day").getAsInt() <= set(checkins, uid).size() ? 1 : 0);
        }
        m.put("gift_bags", bags);
        return m;
    }

    private static String today() {
        return String.valueOf(System.currentTimeMillis() / 86_400_000L);
    }

    /**
     * The data of the activation and remote-config requests (BaseDataRequest) is read through the
     * network layer's cipher, f.m.feature.loader.crypto.Crypto.
     */
    private String appData(Object value) {
        return f.m.feature.loader.crypto.Crypto.encrypt(gson.toJson(value));
    }

    /** The pay SDK reads its data as a string it decrypts itself (app.pay.callback.ui.PayUiUtils). */
    String payData(Object value) {
        return app.pay.callback.ui.PayUiUtils.encryptAes(gson.toJson(value));
    }

    JsonObject data() {
        return data;
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    /** An order as the recharge created it and the pay host completed it. */
    public synchronized Map<String, Object> order(String orderId) {
        return new LinkedHashMap<>(orders.get(orderId));
    }

    /** What the log hosts received, each upload's log data as the app wrote it. */
    public synchronized List<String> logs() {
        return new ArrayList<>(logs);
    }

    /** The last SMS code sent to a phone (with its country prefix), as the user would read it. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    // ---- search ----

    private List<Object> searchUsers(String key, String viewer) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> u : users.values()) {
            if (String.valueOf(u.get("nickname")).toLowerCase().contains(key.toLowerCase()) || key.equals(u.get("show_uid"))) {
                Map<String, Object> m = map("uid", u.get("uid"));
                m.put("show_uid", u.get("show_uid"));
                m.put("nickname", u.get("nickname"));
                m.put("headimgurl", u.get("headimgurl"));
                m.put("sex", u.get("sex"));
                m.put("ry_uid", u.get("uid"));
                m.put("is_follow", viewer != null && set(follows, viewer).contains(u.get("uid")) ? "1" : "0");
                l.add(m);
            }
        }
        return l;
    }

    private List<Object> searchRooms(String key) {
        List<Object> l = new ArrayList<>();
        for (String id : rooms.keySet()) {
            Map<String, Object> r = roomFor(id, null);
            if (String.valueOf(r.get("room_name")).toLowerCase().contains(key.toLowerCase()) || key.equals(r.get("room_show"))) {
                r.put("uid", r.get("user_id"));
                l.add(r);
            }
        }
        return l;
    }

    // ---- feedback ----

    private Object feedback(String uid, String act, Map<String, String> p) {
        switch (act) {
            case "type_list": return data.get("feedbackTypes");
            case "list": {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> f : feedback) if (uid.equals(f.get("uid"))) l.add(f);
                return l;
            }
            case "detail": {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> f : feedback) if (uid.equals(f.get("uid")) && f.get("id").equals(need(p, "feedback_id"))) l.add(f);
                return l;
            }
            default: {
                if (p.get("content") == null) {
                    logs.add("feedback log " + p);
                    return new LinkedHashMap<>();
                }
                String id = String.valueOf(ids.incrementAndGet());
                Map<String, Object> f = map("id", id);
                f.put("uid", uid);
                f.put("content", p.get("content"));
                f.put("type_id", p.get("type"));
                f.put("img", p.getOrDefault("img", ""));
                f.put("reply_to", p.get("feedback_id"));
                f.put("status", 0);
                f.put("is_admin_reply", 0);
                f.put("addtime", System.currentTimeMillis() / 1000);
                feedback.add(f);
                return map("feedback_id", id);
            }
        }
    }

    // ---- room games ----

    private final Map<String, Map<String, Object>> games = new LinkedHashMap<>();

    private Object game(String room, String game, String uid) {
        Map<String, Object> g = games.computeIfAbsent(room + "/" + game, k -> {
            Map<String, Object> m = map("participants", new ArrayList<>());
            m.put("position", new LinkedHashMap<>());
            m.put("ranking_list", new ArrayList<>());
            m.put("ctime", System.currentTimeMillis() / 1000);
            return m;
        });
        Map<String, Object> out = new LinkedHashMap<>(g);
        out.remove("scores");
        // A game that is not running reads as stopped; the bitten tooth shows only then.
        if (!Integer.valueOf(1).equals(g.get("status"))) out.put("act", "stop");
        else out.put("answer", -1);
        List<String> players = (List<String>) out.remove("players");
        if (players != null) {
            List<Object> list = new ArrayList<>();
            for (String u : players) {
                Map<String, Object> player = map("uid", u);
                for (String k : new String[]{"show_uid", "nickname", "headimgurl"}) player.put(k, users.get(u).get(k));
                list.add(player);
            }
            out.put("participants", list);
            out.put("current_uid", players.get((Integer) g.get("turn")));
        }
        out.put("game_id", room + "/" + game + "/" + g.get("ctime"));
        out.put("game", game);
        out.put("room_id", room);
        out.put("ranking_list", ranking(g));
        Map<String, Object> info = map("status", g.getOrDefault("status", 0));
        info.put("id", room + "/" + game + "/" + g.get("ctime"));
        info.put("end_time", g.getOrDefault("end_time", 0L));
        info.put("ctime", g.get("ctime"));
        out.put("game_info", info);
        return out;
    }

    /**
     * Shark Bite: the owner or an admin starts it for the chosen players, who take turns pressing
     * one of ten teeth (or let luck choose one); whoever presses the hidden tooth is bitten and the
     * game stops. The room hears each change.
     */
    private void sharkOperate(String room, Map<String, Object> g, String act, String uid, Map<String, String> p) {
        List<String> players = (List<String>) g.computeIfAbsent("players", k -> new ArrayList<String>());
        Map<String, Object> teeth = (Map<String, Object>) g.get("position");
        if (act.equals("start")) {
            ownerOrAdmin(rooms.get(room), uid);
            players.clear();
            for (String u : p.getOrDefault("participants", "").split(",")) if (users.containsKey(u)) players.add(u);
            if (players.isEmpty()) throw new Failure("4003", "no players chosen");
            teeth.clear();
            g.put("status", 1);
            g.put("ctime", System.currentTimeMillis() / 1000 + 3);
            g.put("answer", new java.util.Random().nextInt(10));
            g.put("turn", 0);
            g.put("interval_ms", 15);
            g.put("last_choose_ts", System.currentTimeMillis());
            g.put("act", "init");
            pushShark(room, g);
            g.put("act", "start");
            pushShark(room, g);
            return;
        }
        if (!Integer.valueOf(1).equals(g.get("status"))) throw new Failure("4004", "no game running");
        if (!players.get((Integer) g.get("turn")).equals(uid)) throw new Failure("4005", "not your turn");
        int pos;
        if (act.equals("luck_choose")) {
            List<Integer> free = new ArrayList<>();
            for (int i = 0; i < 10; i++) if (!teeth.containsKey(String.valueOf(i))) free.add(i);
            pos = free.get(new java.util.Random().nextInt(free.size()));
        } else {
            pos = Integer.parseInt(need(p, "position"));
        }
        if (teeth.containsKey(String.valueOf(pos))) throw new Failure("4006", "tooth already pressed");
        Map<String, Object> tooth = map("uid", uid);
        tooth.put("status", 1);
        teeth.put(String.valueOf(pos), tooth);
        g.put("last_choose_ts", System.currentTimeMillis());
        if (pos == (Integer) g.get("answer")) {
            g.put("status", 0);
            g.put("act", "stop");
        } else {
            g.put("turn", ((Integer) g.get("turn") + 1) % players.size());
            g.put("act", "start");
        }
        pushShark(room, g);
    }

    private void pushShark(String room, Map<String, Object> g) {
        boolean over = "stop".equals(g.get("act"));
        List<String> players = (List<String>) g.get("players");
        PbPush.PbRoomGameSharkNotice.Builder notice = PbPush.PbRoomGameSharkNotice.newBuilder().setAct((String) g.get("act"))
                .setCurrentUid(players.get((Integer) g.get("turn"))).setAnswer(over ? (Integer) g.get("answer") : -1)
                .setGameInfo(PbGame.PbGameInfo.newBuilder().setId(room + "/shark/" + g.get("ctime")).setCtime(((Number) g.get("ctime")).longValue()))
                .setLastChooseTs((Long) g.get("last_choose_ts")).setIntervalMs((Integer) g.get("interval_ms"));
        for (String u : players) notice.addParticipants(pbUser(u));
        ((Map<String, Object>) g.get("position")).forEach((k, v) -> notice.putPosition(Integer.parseInt(k),
                PbGame.PbRoomGameSharkPosition.newBuilder().setUid((String) ((Map<String, Object>) v).get("uid")).setStatus(1).build()));
        pushToRoom(room, PbCommon.PbPushEvent.PbPushEvent_ROOM_GAME_SHARK, notice.build().toByteString());
    }

    /** The popular-value ranking: receivers by the coins of the gifts counted, highest first. */
    private List<Object> ranking(Map<String, Object> g) {
        List<Object> list = new ArrayList<>();
        Map<String, Long> scores = (Map<String, Long>) g.get("scores");
        if (scores == null) return list;
        scores.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue()))
                .forEach(e -> { Map<String, Object> m = map("uid", e.getKey()); m.put("score", String.valueOf(e.getValue())); list.add(m); });
        return list;
    }

    private void pushCharm(String room, Map<String, Object> g) {
        PbPush.PbRoomCharmNotice.Builder notice = PbPush.PbRoomCharmNotice.newBuilder().setAct(String.valueOf(g.get("act")))
                .setGameInfo(PbGame.PbGameInfo.newBuilder().setId(room + "/charm/" + g.get("ctime"))
                        .setEndTime((Long) g.getOrDefault("end_time", 0L)).setCtime(((Number) g.get("ctime")).longValue()));
        for (Object o : ranking(g)) {
            Map<String, Object> m = (Map<String, Object>) o;
            notice.addRankingList(PbGame.PbGameRankingItem.newBuilder().setUid((String) m.get("uid")).setScore((String) m.get("score")));
        }
        pushToRoom(room, PbCommon.PbPushEvent.PbPushEvent_ROOM_GAME_CHARM, notice.build().toByteString());
    }

    /** The room's seats as each seat change pushes them (MICS_UPDATE). */
    private void micsUpdate(String id) {
        PbPush.PbMicsUpdateNotice.Builder notice = PbPush.PbMicsUpdateNotice.newBuilder();
        String[] s = seatsOf(id);
        for (int i = 0; i < s.length; i++) {
            com.pellerix.main.proto.PbMic.PbMicItem.Builder item = com.pellerix.main.proto.PbMic.PbMicItem.newBuilder()
                    .setPosition(i).setIsLock(set(locks, id).contains(i) ? 1 : 0);
            if (s[i] != null) {
                PbUserOuterClass.PbUser user = pbUser(s[i]);
                item.setUid(s[i]).setIsMic(1).setNickname(user.getNickname()).setHeadimgurl(user.getHeadimgurl());
            }
            if (s[i] != null && worn.containsKey(s[i])) item.setHeadwearInfo(com.pellerix.main.proto.PbMic.PbHeadwearInfo.newBuilder()
                    .setImg(String.valueOf(worn.get(s[i]).get("img"))).setSvgaImg(String.valueOf(worn.get(s[i]).get("svga_img"))));
            notice.addMicData(item);
        }
        pushToRoom(id, PbCommon.PbPushEvent.PbPushEvent_MICS_UPDATE, notice.build().toByteString());
    }

    /** Who is in the room, pushed as they come and go (ROOM_USERS_UPDATE). */
    private void usersUpdate(String id) {
        PbPush.PbRoomUsersUpdateNotice.Builder notice = PbPush.PbRoomUsersUpdateNotice.newBuilder().setTotal(set(online, id).size());
        for (String uid : set(online, id)) notice.addUser(pbUser(uid));
        pushToRoom(id, PbCommon.PbPushEvent.PbPushEvent_ROOM_USERS_UPDATE, notice.build().toByteString());
    }

    /** A room push as the server sends it: a PbBizPush in Base64 on the room's RTM channel. */
    private void pushToRoom(String room, PbCommon.PbPushEvent event, com.google.protobuf.ByteString data) {
        io.agora.rtm.RtmChannel.publish(room, encoded(PbCommon.PbBizPush.newBuilder().setRoomId(room).setPushEvent(event).setData(data)));
    }

    /** A push as the server sends it over RTM: the PbBizPush, stamped now, in Base64. */
    private static String encoded(PbCommon.PbBizPush.Builder push) {
        return Base64.getEncoder().encodeToString(push.setTimestamp(System.currentTimeMillis()).build().toByteArray());
    }

    /** Each aristocracy level of the data file whose spend the user's gifts pass reaches the user as an upgrade notice (RTM peer push). */
    private void aristocracyUpgrade(String uid, long before, long after) {
        PbPush.PbAristocracyUpgradeNotice.Builder notice = PbPush.PbAristocracyUpgradeNotice.newBuilder();
        for (com.google.gson.JsonElement e : data.getAsJsonArray("aristocracy")) {
            JsonObject level = e.getAsJsonObject();
            long spend = level.get("spend").getAsLong();
            if (before < spend && after >= spend) {
                notice.addItem(PbPush.PbAristocracyItem.newBuilder().setName(level.get("name").getAsString())
                        .setUrl(level.get("url").getAsString()).setSvga(level.get("svga").getAsString())
                        .setCoin(level.get("coin").getAsString()));
            }
        }
        if (notice.getItemCount() == 0) return;
        pushToPeer(uid, PbCommon.PbBizPush.newBuilder().setPushEvent(PbCommon.PbPushEvent.PbPushEvent_BEEN_PARISTOCRACY).setData(notice.build().toByteString()));
    }

    /** A push to one user as the server sends it: an RTM peer message. */
    private void pushToPeer(String uid, PbCommon.PbBizPush.Builder push) {
        io.agora.rtm.RtmClient.publishToPeer(uid, encoded(push));
    }

    private PbUserOuterClass.PbUser pbUser(String uid) {
        Map<String, Object> u = users.get(uid);
        return PbUserOuterClass.PbUser.newBuilder().setUid(uid).setShowUid(String.valueOf(u.get("show_uid")))
                .setNickname(String.valueOf(u.get("nickname"))).setHeadimgurl(String.valueOf(u.getOrDefault("headimgurl", ""))).build();
    }

    private Object gameOperate(String room, String game, String act, String uid, Map<String, String> p) {
        game(room, game, uid);
        Map<String, Object> g = games.get(room + "/" + game);
        if (game.equals("charm")) {
            // The popular-value game: the owner or an admin starts it for duration seconds, resets
            // its ranking or stops it; the room hears each change.
            ownerOrAdmin(rooms.get(room), uid);
            if (act.equals("start")) {
                g.put("status", 1);
                g.put("ctime", System.currentTimeMillis() / 1000);
                g.put("end_time", System.currentTimeMillis() / 1000 + Long.parseLong(p.getOrDefault("duration", "0")));
            }
            if (act.equals("stop")) g.put("status", 0);
            g.put("scores", new LinkedHashMap<String, Long>());
            g.put("act", act);
            pushCharm(room, g);
        } else if (game.equals("shark")) {
            sharkOperate(room, g, act, uid, p);
        } else {
            g.put("status", 0);
        }
        return game(room, game, uid);
    }

    // ---- helpers ----

    /** A plain SVGA 2.x animation: deflated MovieEntity with only its params (300x300, 20 fps, 20 frames), no sprites. */
    private static byte[] svga() throws IOException {
        ByteArrayOutputStream params = new ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream p = com.google.protobuf.CodedOutputStream.newInstance(params);
        p.writeFloat(1, 300f);
        p.writeFloat(2, 300f);
        p.writeInt32(3, 20);
        p.writeInt32(4, 20);
        p.flush();
        ByteArrayOutputStream movie = new ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream m = com.google.protobuf.CodedOutputStream.newInstance(movie);
        m.writeByteArray(2, params.toByteArray());
        m.flush();
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(movie.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[256];
        int n = deflater.deflate(buffer);
        deflater.end();
        return java.util.Arrays.copyOf(buffer, n);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static List<Object> page(List<Object> all, Map<String, String> p) {
        int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int from = Math.max(0, (page - 1) * limit);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())));
    }

    private static Map<String, Object> listModel(List<Object> all, Map<String, String> p) {
        List<Object> recs = page(all, p);
        int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        Map<String, Object> m = map("recs", recs);
        m.put("total", all.size());
        m.put("has_more", page * limit < all.size());
        m.put("last_id", recs.isEmpty() ? "" : String.valueOf(((Map<?, ?>) recs.get(recs.size() - 1)).get("uid")));
        return m;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) throw new Failure("400", "missing " + key);
        return v;
    }

    private static void putIf(Map<String, Object> m, String key, String v) {
        if (v != null) m.put(key, v);
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    private static <T> Set<T> set(Map<String, Set<T>> m, String key) {
        return m.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static List<String> set2(Map<String, List<String>> m, String key) {
        return m.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static String b64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> p) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Text parts become parameters; file parts are kept only by name. */
    private static void parseMultipart(String body, String type, Map<String, String> p) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            p.put(m.group(1), m.group(3) != null ? m.group(3)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
