package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's user-centre endpoints (see BackendServer): the profile's unread counts, editing the profile,
 * the password and the phone (with an SMS code from AccountEndpoints), feedback with pictures, the user's messages
 * (system, exit-class result, join-class result, school/number change result) and the class bulletins.
 * Seed: user.json (notices = a user's messages, bulletins with the users who have read them, feedbacks).
 */
final class UserEndpoints {
    private UserEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("mbase/user/unreadqty", req -> {
            String userid = server.user(req).get("userid").getAsString();
            int notices = 0;
            for (JsonObject n : noticesOf(server, userid)) {
                notices += n.get("isnew").getAsInt() == 1 ? 1 : 0;
            }
            int bulletins = 0;
            for (JsonObject b : bulletinsOf(server, userid, "")) {
                bulletins += ClassEndpoints.has(b.getAsJsonArray("browsedby"), userid) ? 0 : 1;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bulletin", bulletins);
            data.put("notice", notices);
            return BackendServer.ok(data);
        });

        // One profile field at a time: the app sends all seven and leaves the unchanged ones empty.
        server.on("mbase/user/update", req -> {
            JsonObject user = server.user(req);
            String gender = req.get("gender");
            String degree = req.get("degree");
            if (!gender.isEmpty() && !gender.matches("[123]") || !degree.isEmpty() && !degree.matches("[1-5]")) {
                return BackendServer.fail(400, "参数错误");
            }
            JsonObject speciality = null;
            if (!req.get("specialityid").isEmpty()) {
                speciality = server.find("specialities", "id", req.get("specialityid"));
                if (speciality == null) {
                    return BackendServer.fail(400, "专业不存在");
                }
            }
            if (!req.get("username").trim().isEmpty()) {
                user.addProperty("username", req.get("username").trim());
            }
            if (!gender.isEmpty()) {
                user.addProperty("gender", Integer.parseInt(gender));
            }
            if (!degree.isEmpty()) {
                user.addProperty("degree", Integer.parseInt(degree));
            }
            for (String field : new String[]{"gotoschoolyear", "constellation", "signature"}) {
                if (!req.get(field).isEmpty()) {
                    user.addProperty(field, req.get(field));
                }
            }
            if (speciality != null) {
                JsonObject own = new JsonObject();
                own.addProperty("specialityid", speciality.get("id").getAsString());
                own.addProperty("specialityname", speciality.get("name").getAsString());
                user.add("speciality", own);
            }
            return BackendServer.ok("");
        });

        server.on("mbase/user/updatepwd", req -> {
            JsonObject user = server.user(req);
            if (req.get("password").length() < 8) {
                return BackendServer.fail(400, "密码格式错误");
            }
            user.addProperty("password", AccountEndpoints.md5(req.get("password")));
            return BackendServer.ok("");
        });

        // The new phone needs the latest code sent to it (mbase/user/sendsmscode), which is used up here.
        server.on("mbase/user/updatephone", req -> {
            JsonObject user = server.user(req);
            String phone = req.get("phone").trim();
            JsonObject sms = null;
            for (JsonElement e : server.list("smscodes")) {
                if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                    sms = e.getAsJsonObject();
                }
            }
            if (sms == null || !sms.get("code").getAsString().equals(req.get("code").trim())
                    || System.currentTimeMillis() - sms.get("time").getAsLong() > AccountEndpoints.CODE_LIFE) {
                return BackendServer.fail(400, "验证码错误或已过期");
            }
            JsonObject holder = server.find("users", "phone", phone);
            if (holder != null && holder != user) {
                return BackendServer.fail(400, "该手机号已经注册");
            }
            server.list("smscodes").remove(sms);
            user.addProperty("phone", phone);
            return BackendServer.ok("");
        });

        // Feedback text with up to three pictures (part "feedback" for one, "feedback0".."feedback2" for more).
        server.on("mbase/feedback/save", req -> {
            JsonObject user = server.user(req);
            if (req.get("content").trim().isEmpty()) {
                return BackendServer.fail(400, "反馈内容不能为空");
            }
            JsonArray pics = new JsonArray();
            for (BackendServer.Upload pic : req.files.values()) {
                pics.add(server.keep(pic));
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", server.nextId("feedbacks"));
            feedback.addProperty("userid", user.get("userid").getAsString());
            feedback.addProperty("content", req.get("content").trim());
            feedback.add("pics", pics);
            feedback.addProperty("createtime", LocalDateTime.now().format(ClassEndpoints.TIME));
            server.list("feedbacks").add(feedback);
            return BackendServer.ok(feedback.get("id").getAsString());
        });

        // The user's messages, newest first.
        server.on("mbase/notice/system", req -> {
            String userid = server.user(req).get("userid").getAsString();
            List<JsonObject> list = noticesOf(server, userid);
            list.sort(Comparator.comparing((JsonObject n) -> n.get("createtime").getAsString()).reversed());
            List<Object> rows = new ArrayList<>();
            for (JsonObject n : list) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String field : new String[]{"noticeid", "noticetype", "title", "content", "createtime", "isnew",
                        "applyresult"}) {
                    row.put(field, n.has(field) ? n.get(field) : null);
                }
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        server.on("mbase/notice/browse", req -> {
            notice(server, req).addProperty("isnew", 0);
            return BackendServer.ok("");
        });

        // A result message in full (exit class: type 2, school/number change: type 4); reading it marks it read.
        server.on("mbase/notice/detail", req -> {
            JsonObject notice = notice(server, req);
            if (!notice.get("noticetype").getAsString().equals(req.get("noticetype"))) {
                return BackendServer.fail(400, "消息类型不符");
            }
            notice.addProperty("isnew", 0);
            JsonObject data = notice.deepCopy();
            data.addProperty("auditstatus", notice.has("applyresult") ? notice.get("applyresult").getAsInt() : 0);
            if (notice.has("applytime")) {
                // The detail's time is the user's own application; the message's is the answer's.
                data.addProperty("createtime", notice.get("applytime").getAsString());
            }
            return BackendServer.ok(data);
        });

        // The bulletins of the user's classes (or of one of them), pinned ones first, then the newest.
        server.on("mbase/bulletin/list", req -> {
            String userid = server.user(req).get("userid").getAsString();
            List<JsonObject> list = bulletinsOf(server, userid, req.get("classid"));
            list.sort(Comparator.comparing((JsonObject b) -> b.get("istop").getAsInt())
                    .thenComparing(b -> b.get("publishdate").getAsString()).reversed());
            List<Object> rows = new ArrayList<>();
            for (JsonObject b : list) {
                JsonObject c = server.find("classes", "classid", b.get("classid").getAsString());
                Map<String, Object> row = new LinkedHashMap<>();
                for (String field : new String[]{"bulletinid", "classid", "title", "content", "publishdate", "istop"}) {
                    row.put(field, b.get(field));
                }
                row.put("classname", BackendServer.str(c, "classname"));
                row.put("browsed", ClassEndpoints.has(b.getAsJsonArray("browsedby"), userid) ? 1 : 0);
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        server.on("mbase/bulletin/browse", req -> {
            String userid = server.user(req).get("userid").getAsString();
            JsonObject bulletin = null;
            for (JsonObject b : bulletinsOf(server, userid, req.get("classid"))) {
                if (b.get("bulletinid").getAsString().equals(req.get("bulletinid"))) {
                    bulletin = b;
                }
            }
            if (bulletin == null) {
                return BackendServer.fail(400, "公告不存在");
            }
            if (!ClassEndpoints.has(bulletin.getAsJsonArray("browsedby"), userid)) {
                bulletin.getAsJsonArray("browsedby").add(userid);
            }
            return BackendServer.ok("");
        });
    }

    private static List<JsonObject> noticesOf(BackendServer server, String userid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.list("notices")) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(userid)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The request's notice (noticeid), which must be the user's own. */
    private static JsonObject notice(BackendServer server, BackendServer.Req req) {
        String userid = server.user(req).get("userid").getAsString();
        JsonObject notice = server.find("notices", "noticeid", req.get("noticeid"));
        if (notice == null || !notice.get("userid").getAsString().equals(userid)) {
            throw new BackendServer.Refused(400, "消息不存在");
        }
        return notice;
    }

    /** The bulletins of the classes the user studies in; of one of them when classid is given. */
    private static List<JsonObject> bulletinsOf(BackendServer server, String userid, String classid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : ClassEndpoints.classesOf(server, userid)) {
            String id = c.get("classid").getAsString();
            if (!classid.isEmpty() && !classid.equals(id)) {
                continue;
            }
            for (JsonElement e : server.list("bulletins")) {
                if (e.getAsJsonObject().get("classid").getAsString().equals(id)) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }
}
