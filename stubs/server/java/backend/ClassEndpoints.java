/*
 * Registers the class-related endpoints on the server. Every endpoint first resolves the caller
 * from userid and token through server.user, which answers 401 on a mismatch, and then reads or
 * changes lists of the shared JSON state, such as classes, schedules and exitapplications. The
 * weekly timetable and the approaching lessons both build each day through lessonsOn, which merges
 * schedule rows matched by weekday with interim rows dated today plus their dayoffset, sorted by
 * start time. The red dots and the recent activities call other registered list endpoints
 * in-process through rows, asking for one page of Integer.MAX_VALUE rows and reading the data
 * field of each reply.
 */
package backend;

import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The backend stand-in's class endpoints (see BackendServer): my classes, joining by class code, class details,
 * leaving a class, the weekly timetable and the approaching lessons, the live-class online record, the
 * subject/category/speciality pickers, the avatar upload, and from the other parts' lists the study tab's red dots
 * and the home tab's recent activities. Seed: classes.json.
 */
final class ClassEndpoints {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEKDAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    /** Rows of the timetable, two sections each (1-2, 3-4, ...): a lesson sits in the row of its first section. */
    private static final int ROWS = 5;

    private ClassEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("selftaughtappapi/classappapi/getclasslist", req -> {
            String userid = str(server.user(req), "userid");
            List<Object> list = new ArrayList<>();
            for (JsonObject c : classesOf(server, userid)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("classid", str(c, "classid"));
                row.put("classname", str(c, "classname"));
                row.put("coursename", str(c, "coursename"));
                row.put("teachername", teacherName(server, c));
                row.put("istemp", has(c.getAsJsonArray("tempstudents"), userid) ? 2 : 1);
                list.add(row);
            }
            return BackendServer.ok(list);
        });

        server.on("selftaughtappapi/classappapi/addclass", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject c = server.find("classes", "classcode", req.get("classcode").trim());
            String result;
            if (c == null) {
                result = "3";
            } else if (str(c, "teacherid").equals(userid)) {
                result = "4";
            } else if (has(c.getAsJsonArray("students"), userid)) {
                result = "2";
            } else {
                c.getAsJsonArray("students").add(userid);
                result = "1";
            }
            return BackendServer.ok(result);
        });

        server.on("selftaughtappapi/classappapi/getclassdetail", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject c = memberClass(server, req, userid);
            List<Object> students = new ArrayList<>();
            for (JsonElement id : c.getAsJsonArray("students")) {
                JsonObject s = server.find("users", "userid", id.getAsString());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("username", str(s, "username"));
                row.put("schoolname", s.getAsJsonObject("school").get("schoolname").getAsString());
                row.put("havepic", url(server, str(s, "avatarurl")));
                row.put("studentno", str(s, "userno"));
                students.add(row);
            }
            TreeSet<Integer> days = new TreeSet<>();
            for (JsonElement e : server.list("schedules")) {
                if (str(e.getAsJsonObject(), "classid").equals(str(c, "classid"))) {
                    days.add(e.getAsJsonObject().get("weekday").getAsInt());
                }
            }
            List<Object> weeks = new ArrayList<>();
            for (int day : days) {
                weeks.add(Map.of("weekname", WEEKDAYS[day - 1]));
            }
            JsonObject school = server.find("schools", "id", str(c, "schoolid"));
            JsonObject exit = exitApplication(server, str(c, "classid"), userid);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("coursename", str(c, "coursename"));
            detail.put("classname", str(c, "classname"));
            detail.put("schoolname", school == null ? "" : str(school, "name"));
            detail.put("username", teacherName(server, c));
            detail.put("weeklist", weeks);
            detail.put("studentcount", c.getAsJsonArray("students").size());
            detail.put("auditstatus", exit == null ? 0 : exit.get("auditstatus").getAsInt());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("stulist", students);
            data.put("classdetail", detail);
            return BackendServer.ok(data);
        });

        // A student asks to leave a class; the teacher's answer (auditstatus 2 left, 3 refused, with a reply)
        // is written by the teacher's side, which this app is not.
        server.on("selftaughtappapi/classappapi/getstudentquite", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject c = memberClass(server, req, userid);
            JsonObject exit = exitApplication(server, str(c, "classid"), userid);
            if (exit != null && exit.get("auditstatus").getAsInt() == 1) {
                return BackendServer.fail(400, "退课申请审核中，请勿重复提交。");
            }
            if (req.get("reason").trim().isEmpty()) {
                return BackendServer.fail(400, "请输入退课理由。");
            }
            JsonObject application = new JsonObject();
            application.addProperty("id", server.nextId("exitapplications"));
            application.addProperty("classid", str(c, "classid"));
            application.addProperty("userid", userid);
            application.addProperty("reason", req.get("reason"));
            application.addProperty("createtime", LocalDateTime.now().format(TIME));
            application.addProperty("auditstatus", 1);
            application.addProperty("audittime", "");
            application.addProperty("reply", "");
            server.list("exitapplications").add(application);
            return BackendServer.ok(String.valueOf(application.get("id").getAsInt()));
        });

        server.on("selftaughtappapi/classappapi/getstudentquitedetail", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject exit = exitApplication(server, req.get("classid"), userid);
            return BackendServer.ok(exit);
        });

        server.on("mbase/schedule/init", req -> timetable(server, str(server.user(req), "userid"), req.get("startdate")));

        server.on("mbase/schedule/approaching", req -> {
            String userid = str(server.user(req), "userid");
            LocalDateTime now = LocalDateTime.now();
            List<Map<String, Object>> lessons = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                LocalDate date = now.toLocalDate().plusDays(d);
                for (Map<String, Object> lesson : lessonsOn(server, userid, date)) {
                    if (LocalDateTime.of(date, LocalTime.parse((String) lesson.get("endtime"))).isAfter(now)) {
                        lessons.add(lesson);
                    }
                }
            }
            lessons.sort(Comparator.comparing((Map<String, Object> l) -> (String) l.get("coursedate"))
                    .thenComparing(l -> (String) l.get("starttime")));
            return BackendServer.ok(lessons);
        });

        // A student's presence in a live class: 1 online, 2 offline (one record per change).
        server.on("mteaching/teaching/saveonlinerecord", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject teaching = CourseEndpoints.teaching(server, req.get("teachingid"));
            if (!req.get("onlinestatus").matches("[12]")) {
                return BackendServer.fail(400, "参数错误");
            }
            JsonObject record = new JsonObject();
            record.addProperty("userid", userid);
            record.addProperty("teachingid", str(teaching, "teachingid"));
            record.addProperty("onlinestatus", Integer.parseInt(req.get("onlinestatus")));
            record.addProperty("time", LocalDateTime.now().format(TIME));
            server.list("onlinerecords").add(record);
            return BackendServer.ok(null);
        });

        server.on("mbase/user/editavatar", req -> {
            JsonObject user = server.user(req);
            BackendServer.Upload avatar = req.files.get("avatar");
            if (avatar == null || avatar.bytes.length == 0) {
                return BackendServer.fail(400, "请选择头像");
            }
            // The app keeps SERVER_URL + this path, as it does with the avatar it logs in with.
            String path = server.keep(avatar).substring(server.url().length());
            user.addProperty("avatarurl", path);
            return BackendServer.ok(path);
        });

        // The study tab's red dots: how many rows of each of its six lists (of one class, or of all) show "new".
        server.on("mteaching/totallist/redpoint", req -> {
            JsonObject user = server.user(req);
            String classid = req.get("classid");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("teachingred", count(rows(server, user, "mteaching/totallist/teaching", "classid", classid), "isnew", 0, false));
            data.put("testred", count(rows(server, user, "testappapi/testappapi/getTestListInfo", "classid", classid), "newstatus", 2, false));
            data.put("selftaughtred", count(rows(server, user, "selftaughtappapi/selftaughtappapi/selftaughtlist", "classid", classid)
                    .getAsJsonObject().getAsJsonArray("list"), "isnew", 2, false));
            data.put("evalutionred", count(rows(server, user, "mevalution/totallist/activitylist", "classid", classid), "isnew", 1, true));
            data.put("discussred", count(rows(server, user, "mdiscuss/discuss/list", "classid", classid), "isnew", 0, false));
            data.put("forumred", count(rows(server, user, "mforum/foruminfo/list", "classid", classid), "isnew", 0, false));
            return BackendServer.ok(data);
        });

        // The home tab's recent activities: what is going on now in the user's classes, of the six kinds the study
        // tab lists (1 teaching, 2 test, 3 self-study, 4 evaluation, 5 defence, 6 forum), newest first.
        server.on("mteaching/totallist/recentactivities", req -> {
            JsonObject user = server.user(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : rows(server, user, "mteaching/totallist/teaching").getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("status").getAsInt() == 2) {
                    Map<String, Object> a = activity(1, r, "teachingid", "teachingname", 2, r.get("isnew").getAsInt());
                    a.put("username", str(r, "teachername"));
                    a.put("cover", str(r, "havepic"));
                    for (String flag : new String[] {"followflag", "caseflag", "scoreflag", "answerflag"}) {
                        a.put(flag, r.get(flag).getAsInt());
                    }
                    list.add(a);
                }
            }
            for (JsonElement e : rows(server, user, "testappapi/testappapi/getTestListInfo").getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("status").getAsInt() == 2) {
                    Map<String, Object> a = activity(2, r, "testid", "testname", 2, r.get("newstatus").getAsInt() != 2 ? 1 : 0);
                    a.put("username", teacherName(server, server.find("classes", "classid", str(r, "classid"))));
                    a.put("timelimit", r.get("timelimit").getAsInt());
                    a.put("timeflag", r.get("timeflag").getAsInt());
                    a.put("randomflag", r.get("randomflag").getAsInt());
                    list.add(a);
                }
            }
            JsonObject selves = rows(server, user, "selftaughtappapi/selftaughtappapi/selftaughtlist").getAsJsonObject();
            for (JsonElement e : selves.getAsJsonArray("list")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("status").getAsInt() == 1) {
                    Map<String, Object> a = activity(3, r, "selftaughtid", "selftaughtname", 2, r.get("isnew").getAsInt() != 2 ? 1 : 0);
                    a.put("username", str(r, "teachername"));
                    a.put("istemp", r.get("istemp").getAsInt());
                    a.put("canbeprint", str(r, "canbeprint"));
                    list.add(a);
                }
            }
            for (JsonElement act : rows(server, user, "mevalution/totallist/activitylist").getAsJsonArray()) {
                JsonObject activity = act.getAsJsonObject();
                String activityid = str(activity, "activityid");
                for (JsonElement e : rows(server, user, "mevalution/activity/itemlist", "activityid", activityid).getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    int status = r.get("activitystatus").getAsInt();
                    if (status != 6) {
                        Map<String, Object> a = activity(4, r, "subactivityid", "subactivityname", status, r.get("isnew").getAsInt());
                        a.put("classname", str(activity, "classname"));
                        a.put("coursename", str(activity, "coursename"));
                        a.put("username", teacherName(server, server.find("classes", "classid", str(r, "classid"))));
                        a.put("startdate", str(r, "evalutionstartdate"));
                        a.put("enddate", str(r, "overdate"));
                        a.put("selectstatus", r.get("selectstatus").getAsInt());
                        a.put("subactivitydesc", str(r, "subactivitydesc"));
                        a.put("imagefileid", str(r, "imagefileid"));
                        list.add(a);
                    }
                }
            }
            for (JsonElement e : rows(server, user, "mdiscuss/discuss/list").getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                int status = r.get("status").getAsInt();
                if (status != 6) {
                    Map<String, Object> a = activity(5, r, "discussid", "discussname", status, r.get("isnew").getAsInt());
                    a.put("username", teacherName(server, server.find("classes", "classname", str(r, "classname"))));
                    a.put("groupid", r.get("groupid").getAsInt());
                    a.put("isleader", r.get("isleader").getAsInt());
                    list.add(a);
                }
            }
            for (JsonElement e : rows(server, user, "mforum/foruminfo/list").getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("status").getAsInt() == 2) {
                    Map<String, Object> a = activity(6, r, "forumid", "forumtitle", 2, r.get("isnew").getAsInt());
                    a.put("username", str(r, "teachername"));
                    a.put("enddate", str(r, "planenddate"));
                    a.put("groupid", r.get("groupid").getAsInt());
                    list.add(a);
                }
            }
            list.sort(Comparator.comparing((Map<String, Object> a) -> (String) a.get("startdate")).reversed());
            return BackendServer.ok(list);
        });

        server.on("mbase/common/subjects", req -> {
            server.user(req);
            return BackendServer.ok(options(server, "subjects", "schoolid", req.get("schoolid")));
        });

        server.on("mbase/common/cates", req -> {
            server.user(req);
            return BackendServer.ok(options(server, "cates", "subjectid", req.get("subjectid")));
        });

        server.on("mbase/common/specialities", req -> {
            server.user(req);
            JsonObject cate = server.find("cates", "id", req.get("cateid"));
            List<Object> list = new ArrayList<>();
            if (cate != null) {
                for (JsonElement id : cate.getAsJsonArray("specialityids")) {
                    JsonObject s = server.find("specialities", "id", id.getAsString());
                    list.add(Map.of("id", s.get("id").getAsInt(), "name", str(s, "name")));
                }
            }
            return BackendServer.ok(list);
        });
    }

    // ---- classes ----

    /** The classes the user studies in, in id order. */
    static List<JsonObject> classesOf(BackendServer server, String userid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.list("classes")) {
            if (has(e.getAsJsonObject().getAsJsonArray("students"), userid)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The request's class (classid), which the user must study in. */
    private static JsonObject memberClass(BackendServer server, BackendServer.Req req, String userid) {
        JsonObject c = server.find("classes", "classid", req.get("classid"));
        if (c == null) {
            throw new BackendServer.Refused(400, "对应班级不存在，请确认。");
        }
        if (!has(c.getAsJsonArray("students"), userid)) {
            throw new BackendServer.Refused(403, "您不在该班级中。");
        }
        return c;
    }

    static String teacherName(BackendServer server, JsonObject c) {
        JsonObject teacher = server.find("users", "userid", str(c, "teacherid"));
        return teacher == null ? "" : str(teacher, "username");
    }

    /** The user's latest application to leave the class, or null. */
    private static JsonObject exitApplication(BackendServer server, String classid, String userid) {
        JsonObject latest = null;
        for (JsonElement e : server.list("exitapplications")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "classid").equals(classid) && str(a, "userid").equals(userid)) {
                latest = a;
            }
        }
        return latest;
    }

    // ---- timetable ----

    /** The week (Monday to Sunday) holding startdate (yyyy-MM-dd; empty: this week) within the term. */
    private static Object timetable(BackendServer server, String userid, String startdate) {
        LocalDate today = LocalDate.now();
        LocalDate monday;
        try {
            monday = (startdate.isEmpty() ? today : LocalDate.parse(startdate, DAY)).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        } catch (Exception e) {
            return BackendServer.fail(400, "日期格式错误");
        }
        JsonObject term = server.list("terms").get(0).getAsJsonObject();
        LocalDate termStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(term.get("weeksbefore").getAsInt());
        int weeks = term.get("weeks").getAsInt();
        long week = ChronoUnit.WEEKS.between(termStart, monday) + 1;
        boolean inTerm = week >= 1 && week <= weeks;

        List<String> days = new ArrayList<>();
        List<Object> interim = new ArrayList<>();
        List<List<Object>> rows = new ArrayList<>();
        for (int r = 0; r < ROWS; r++) {
            rows.add(new ArrayList<>());
        }
        for (int d = 0; d < 7; d++) {
            LocalDate date = monday.plusDays(d);
            days.add(date.getDayOfMonth() == 1 ? date.getMonthValue() + "月" : date.getDayOfMonth() + "日");
            List<Object> regular = new ArrayList<>();
            List<Object> temporary = new ArrayList<>();
            for (Map<String, Object> lesson : lessonsOn(server, userid, date)) {
                if ((int) lesson.get("coursetype") == 2) {
                    temporary.add(lesson);
                } else if (inTerm) {
                    regular.add(lesson);
                }
            }
            for (int r = 0; r < ROWS; r++) {
                List<Object> items = new ArrayList<>();
                for (Object lesson : regular) {
                    int start = Integer.parseInt((String) ((Map<?, ?>) lesson).get("startsection"));
                    if ((start - 1) / 2 == r) {
                        items.add(lesson);
                    }
                }
                rows.get(r).add(Map.of("scheduleitems", items));
            }
            interim.add(Map.of("interimscheduleitems", temporary));
        }
        List<Object> schedules = new ArrayList<>();
        rows.forEach(schedules::addAll);
        LocalDate shown = today.isBefore(monday) || today.isAfter(monday.plusDays(6)) ? monday : today;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("time", Map.of("daystring", String.join(",", days), "month", String.valueOf(shown.getMonthValue())));
        data.put("schedules", schedules);
        data.put("interimschedules", interim);
        data.put("previous", week - 1 >= 1 && week - 1 <= weeks ? monday.minusWeeks(1).format(DAY) : "");
        data.put("next", week + 1 >= 1 && week + 1 <= weeks ? monday.plusWeeks(1).format(DAY) : "");
        data.put("termdesc", inTerm ? str(term, "termdesc") + " · week " + week : str(term, "termdesc"));
        return BackendServer.ok(data);
    }

    /** The user's lessons on a day (regular ones by weekday, temporary ones by their day), in time order. */
    private static List<Map<String, Object>> lessonsOn(BackendServer server, String userid, LocalDate date) {
        List<Map<String, Object>> lessons = new ArrayList<>();
        for (JsonObject c : classesOf(server, userid)) {
            for (JsonElement e : server.list("schedules")) {
                JsonObject s = e.getAsJsonObject();
                if (str(s, "classid").equals(str(c, "classid")) && s.get("weekday").getAsInt() == date.getDayOfWeek().getValue()) {
                    Map<String, Object> lesson = lesson(server, c, date, 1, s);
                    lesson.put("startsection", str(s, "startsection"));
                    lesson.put("endsection", str(s, "endsection"));
                    lesson.put("starttime", sectionTime(server, str(s, "startsection"), "starttime"));
                    lesson.put("endtime", sectionTime(server, str(s, "endsection"), "endtime"));
                    lessons.add(lesson);
                }
            }
            for (JsonElement e : server.list("interimschedules")) {
                JsonObject s = e.getAsJsonObject();
                if (str(s, "classid").equals(str(c, "classid"))
                        && LocalDate.now().plusDays(s.get("dayoffset").getAsInt()).equals(date)) {
                    Map<String, Object> lesson = lesson(server, c, date, 2, s);
                    lesson.put("startsection", "");
                    lesson.put("endsection", "");
                    lesson.put("starttime", str(s, "starttime"));
                    lesson.put("endtime", str(s, "endtime"));
                    lessons.add(lesson);
                }
            }
        }
        lessons.sort(Comparator.comparing(l -> (String) l.get("starttime")));
        return lessons;
    }

    private static Map<String, Object> lesson(BackendServer server, JsonObject c, LocalDate date, int type, JsonObject s) {
        Map<String, Object> lesson = new LinkedHashMap<>();
        lesson.put("classid", str(c, "classid"));
        lesson.put("coursename", str(c, "coursename"));
        lesson.put("classname", str(c, "classname"));
        lesson.put("teachername", teacherName(server, c));
        lesson.put("classroom", str(s, "classroom"));
        lesson.put("coursedate", date.format(DAY));
        lesson.put("coursetype", type);
        return lesson;
    }

    private static String sectionTime(BackendServer server, String section, String field) {
        JsonObject s = server.find("sections", "section", section);
        return s == null ? "00:00" : str(s, field);
    }

    // ---- the other parts' lists ----

    /**
     * The data of another part's list endpoint for the user, all rows on one page (what the user's study tab
     * shows), so the red dots and the recent activities follow each list's own "new" and status rules.
     */
    private static JsonElement rows(BackendServer server, JsonObject user, String path, String... params) throws Exception {
        BackendServer.Req req = new BackendServer.Req(path);
        req.params.put("userid", str(user, "userid"));
        req.params.put("token", str(user, "token"));
        req.params.put("currentpage", "1");
        req.params.put("pagesize", String.valueOf(Integer.MAX_VALUE));
        for (int i = 0; i < params.length; i += 2) {
            req.params.put(params[i], params[i + 1]);
        }
        return BackendServer.GSON.toJsonTree(server.endpoint(path).handle(req)).getAsJsonObject().get("data");
    }

    /** How many rows show "new": those whose field is (or, with equal false, is not) the value. */
    private static int count(JsonElement rows, String field, int value, boolean equal) {
        int n = 0;
        for (JsonElement e : rows.getAsJsonArray()) {
            n += (e.getAsJsonObject().get(field).getAsInt() == value) == equal ? 1 : 0;
        }
        return n;
    }

    /** A recent activity from a list row: its kind, id and name, the shared fields, status and "new". */
    private static Map<String, Object> activity(int type, JsonObject row, String id, String name, int status, int isnew) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("coursetype", type);
        a.put("teachingid", row.get(id).getAsInt());
        a.put("teachingname", str(row, name));
        a.put("classid", str(row, "classid").isEmpty() ? 0 : row.get("classid").getAsInt());
        a.put("classname", str(row, "classname"));
        a.put("coursename", str(row, "coursename"));
        a.put("startdate", str(row, "startdate"));
        a.put("enddate", str(row, "enddate"));
        a.put("coursestatus", status);
        a.put("isnew", isnew);
        return a;
    }

    // ---- helpers ----

    /** The {id, name} rows of a list whose field matches the value. */
    private static List<Object> options(BackendServer server, String list, String field, String value) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : server.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, field).equals(value)) {
                rows.add(Map.of("id", o.get("id").getAsInt(), "name", str(o, "name")));
            }
        }
        return rows;
    }


    static boolean has(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement e : array) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A served file's full URL from a path kept relative to the server (as the avatars are). */
    static String url(BackendServer server, String path) {
        return path.startsWith("http") ? path : server.url() + path;
    }
}
