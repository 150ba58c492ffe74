package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's account endpoints (see BackendServer): log in and log in again with corrected details,
 * register and its check, SMS codes (made here and printed to the log, where the person running the stand-in reads
 * them), forgotten passwords, the student number, appeals with a photo, the version check, the server clock, the
 * device record, and the province/city/school lists of the school picker.
 */
final class AccountEndpoints {
    /** An SMS code is good for five minutes. */
    static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("mbase/user/login", req -> {
            JsonObject user = server.find("users", "phone", req.get("phone"));
            if (user == null) {
                return BackendServer.fail(400, "手机号不存在");
            }
            if (!user.get("password").getAsString().equals(md5(req.get("password")))) {
                return BackendServer.fail(400, "密码错误");
            }
            JsonObject holder = holder(server, schoolid(user), user.get("userno").getAsString());
            if (holder != null && holder != user) {
                return BackendServer.ok(duplicate(user));
            }
            return BackendServer.ok(session(user));
        });

        // The student corrects name, school and number after a duplicate (ResetBaseInfoActivity).
        server.on("mbase/user/relogin", req -> {
            JsonObject user = server.find("users", "userid", req.get("userid"));
            if (user == null) {
                return BackendServer.fail(400, "用户不存在");
            }
            JsonObject school = server.find("schools", "id", req.get("schoolid"));
            if (school == null || req.get("userno").trim().isEmpty() || req.get("username").trim().isEmpty()) {
                return BackendServer.fail(400, "学校、学号和姓名不能为空");
            }
            JsonObject holder = holder(server, req.get("schoolid"), req.get("userno").trim());
            if (holder != null && holder != user) {
                // The details stay unsaved while another account holds the number: the reply names the clash.
                JsonObject clash = duplicate(user);
                clash.addProperty("duplicateschoolname", school.get("name").getAsString());
                clash.addProperty("no", req.get("userno").trim());
                clash.addProperty("sid", req.get("schoolid"));
                return BackendServer.ok(clash);
            }
            user.addProperty("username", req.get("username").trim());
            setSchool(user, school, req.get("userno").trim());
            return BackendServer.ok(session(user));
        });

        // Before registering: 0 free, 1 the phone has an account, 2 the school's student number has one.
        server.on("mbase/user/validate", req -> {
            if (server.find("schools", "id", req.get("schoolid")) == null) {
                return BackendServer.fail(400, "学校不存在");
            }
            int exists = 0;
            if (server.find("users", "phone", req.get("phone")) != null) {
                exists = 1;
            } else if (holder(server, req.get("schoolid"), req.get("userno").trim()) != null) {
                exists = 2;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userexists", exists);
            return BackendServer.ok(data);
        });

        server.on("mbase/user/sendsmscode", req -> {
            String phone = req.get("phone").trim();
            if (!phone.matches("1\\d{10}")) {
                return BackendServer.fail(400, "手机号格式错误");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("time", System.currentTimeMillis());
            sms.addProperty("checked", false);
            server.list("smscodes").add(sms);
            System.out.println("[backend] SMS code for " + phone + ": " + sms.get("code").getAsString());
            return BackendServer.ok("");
        });

        // "2" the code is right, "0" it is right but expired, "1" it is wrong.
        server.on("mbase/user/validatecode", req -> {
            JsonObject sms = lastCode(server, req.get("phone").trim());
            if (sms == null || !sms.get("code").getAsString().equals(req.get("code").trim())) {
                return BackendServer.ok("1");
            }
            if (expired(sms)) {
                return BackendServer.ok("0");
            }
            sms.addProperty("checked", true);
            return BackendServer.ok("2");
        });

        server.on("mbase/user/register", req -> {
            String phone = req.get("phone").trim();
            String userno = req.get("userno").trim();
            JsonObject school = server.find("schools", "id", req.get("schoolid"));
            if (!useCode(server, phone, req.get("code").trim())) {
                return BackendServer.fail(400, "验证码错误或已过期");
            }
            if (school == null || userno.isEmpty() || req.get("username").trim().isEmpty()) {
                return BackendServer.fail(400, "学校、学号和姓名不能为空");
            }
            if (server.find("users", "phone", phone) != null) {
                return BackendServer.fail(400, "该手机号已经注册");
            }
            if (holder(server, req.get("schoolid"), userno) != null) {
                return BackendServer.fail(400, "该学号已被注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userid", String.valueOf(nextUserId(server)));
            user.addProperty("username", req.get("username").trim());
            user.addProperty("phone", phone);
            user.addProperty("password", md5(req.get("password")));
            user.addProperty("gender", 0);
            user.addProperty("currentteltype", 1);
            user.addProperty("constellation", "");
            user.addProperty("gotoschoolyear", "");
            user.addProperty("signature", "");
            user.addProperty("avatarurl", "files/avatar.png");
            setSchool(user, school, userno);
            JsonObject speciality = new JsonObject();
            speciality.addProperty("specialityid", "");
            speciality.addProperty("specialityname", "");
            user.add("speciality", speciality);
            user.addProperty("degree", 0);
            user.addProperty("reginvitcode", req.get("reginvitcode").trim());
            server.list("users").add(user);
            device(server, user, req);
            user.addProperty("token", newToken());
            return BackendServer.ok(user);
        });

        // After the code was checked (validatecode), the phone's account gets the new password.
        server.on("mbase/user/modifypassword", req -> {
            String phone = req.get("phone").trim();
            JsonObject user = server.find("users", "phone", phone);
            if (user == null) {
                return BackendServer.fail(400, "手机号不存在");
            }
            JsonObject sms = lastCode(server, phone);
            if (sms == null || !sms.get("checked").getAsBoolean() || expired(sms)) {
                return BackendServer.fail(400, "请先验证短信验证码");
            }
            server.list("smscodes").remove(sms);
            user.addProperty("password", md5(req.get("password")));
            user.addProperty("token", "");
            return BackendServer.ok("");
        });

        // The student number of a signed-in user (log in without one, or the user centre): conflict 1 when another
        // account holds it at that school, and then nothing changes.
        server.on("mbase/user/updatesensitive", req -> {
            JsonObject user = server.user(req);
            JsonObject school = server.find("schools", "id", req.get("schoolid"));
            String userno = req.get("userno").trim();
            if (school == null || userno.isEmpty()) {
                return BackendServer.fail(400, "学校和学号不能为空");
            }
            JsonObject holder = holder(server, req.get("schoolid"), userno);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("conflict", holder != null && holder != user ? 1 : 0);
            if (holder == null || holder == user) {
                setSchool(user, school, userno);
            }
            return BackendServer.ok(data);
        });

        // An appeal: the details claimed, the SMS code of the phone, and a photo (part "pic"), kept for review.
        server.on("mbase/user/complain", req -> {
            String phone = req.get("phone").trim();
            if (!useCode(server, phone, req.get("code").trim())) {
                return BackendServer.fail(400, "验证码错误或已过期");
            }
            // The app sends one file, the photo (part "pic").
            BackendServer.Upload pic = req.files.isEmpty() ? null : req.files.values().iterator().next();
            if (pic == null || pic.bytes.length == 0) {
                return BackendServer.fail(400, "请上传照片");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("id", server.nextId("complaints"));
            for (String field : new String[]{"phone", "username", "schoolid", "userno", "reginvitcode", "complaincontent"}) {
                complaint.addProperty(field, req.get(field).trim());
            }
            complaint.addProperty("pic", server.keep(pic));
            complaint.addProperty("status", 0);
            complaint.addProperty("createtime", System.currentTimeMillis());
            server.list("complaints").add(complaint);
            return BackendServer.ok(complaint.get("id").getAsString());
        });

        // The newest release for the asked OS.
        server.on("mbase/user/version", req -> {
            JsonObject newest = null;
            for (JsonElement e : server.list("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("os").getAsString().equals(req.get("os"))
                        && (newest == null || v.get("versioncode").getAsInt() > newest.get("versioncode").getAsInt())) {
                    newest = v;
                }
            }
            if (newest == null) {
                return BackendServer.fail(400, "没有版本信息");
            }
            JsonObject data = newest.deepCopy();
            data.addProperty("url", server.url() + newest.get("url").getAsString());
            return BackendServer.ok(data);
        });

        server.on("mteaching/teaching/systemtime", req -> {
            server.user(req);
            return BackendServer.ok(String.valueOf(System.currentTimeMillis()));
        });

        // The device a signed-in user uses, and its push token.
        server.on("mbase/user/equip", req -> {
            device(server, server.user(req), req);
            return BackendServer.ok("");
        });

        server.on("mbase/common/provinces", req -> BackendServer.ok(server.list("provinces")));
        server.on("mbase/common/cities", req -> BackendServer.ok(select(server, "cities", "provinceid", req.get("provinceid"))));
        server.on("mbase/common/schools", req -> BackendServer.ok(select(server, "schools", "cityid", req.get("cityid"))));
    }

    /** The account that holds a student number at a school: the earliest one with it, or null. */
    static JsonObject holder(BackendServer server, String schoolid, String userno) {
        JsonObject holder = null;
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!userno.isEmpty() && userno.equals(u.get("userno").getAsString()) && schoolid.equals(schoolid(u))
                    && (holder == null || u.get("userid").getAsInt() < holder.get("userid").getAsInt())) {
                holder = u;
            }
        }
        return holder;
    }

    private static String schoolid(JsonObject user) {
        return user.getAsJsonObject("school").get("schoolid").getAsString();
    }

    private static void setSchool(JsonObject user, JsonObject school, String userno) {
        JsonObject own = new JsonObject();
        own.addProperty("schoolid", school.get("id").getAsString());
        own.addProperty("schoolcode", school.get("code").getAsString());
        own.addProperty("schoolname", school.get("name").getAsString());
        user.add("school", own);
        user.addProperty("userno", userno);
    }

    /** A new session: a fresh token (older ones stop working) and the user. */
    private static Map<String, Object> session(JsonObject user) {
        user.addProperty("token", newToken());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("duplicate", 0);
        data.put("user", user);
        return data;
    }

    /** No session: the user's school and number are another account's; the user's own details come along. */
    private static JsonObject duplicate(JsonObject user) {
        JsonObject school = user.getAsJsonObject("school");
        JsonObject data = new JsonObject();
        data.addProperty("duplicate", 1);
        data.addProperty("duplicateschoolname", school.get("schoolname").getAsString());
        data.addProperty("no", user.get("userno").getAsString());
        data.addProperty("sid", school.get("schoolid").getAsString());
        data.addProperty("name", user.get("username").getAsString());
        data.addProperty("tel", user.get("phone").getAsString());
        data.addProperty("id", user.get("userid").getAsString());
        return data;
    }

    private static JsonObject lastCode(BackendServer server, String phone) {
        JsonObject last = null;
        for (JsonElement e : server.list("smscodes")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    private static boolean expired(JsonObject sms) {
        return System.currentTimeMillis() - sms.get("time").getAsLong() > CODE_LIFE;
    }

    /** True when the code is the phone's latest and still good; it is then used up. */
    private static boolean useCode(BackendServer server, String phone, String code) {
        JsonObject sms = lastCode(server, phone);
        if (sms == null || expired(sms) || !sms.get("code").getAsString().equals(code)) {
            return false;
        }
        server.list("smscodes").remove(sms);
        return true;
    }

    /** Keeps the device a user last reported (one per user), as the push service needs its token. */
    private static void device(BackendServer server, JsonObject user, BackendServer.Req req) {
        JsonObject old = server.find("devices", "userid", user.get("userid").getAsString());
        if (old != null) {
            server.list("devices").remove(old);
        }
        JsonObject device = new JsonObject();
        device.addProperty("userid", user.get("userid").getAsString());
        for (String field : new String[]{"imei", "deviceid", "osversion", "mobilemodel", "loginequipment",
                "umengdevicetoken", "appversion", "appcode"}) {
            device.addProperty(field, req.get(field));
        }
        device.addProperty("time", System.currentTimeMillis());
        server.list("devices").add(device);
    }

    private static List<JsonElement> select(BackendServer server, String list, String field, String value) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : server.list(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private static int nextUserId(BackendServer server) {
        int max = 0;
        for (JsonElement e : server.list("users")) {
            max = Math.max(max, e.getAsJsonObject().get("userid").getAsInt());
        }
        return max + 1;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Passwords are kept as the lower-case MD5 of what the app sends, as the app keeps them. */
    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
