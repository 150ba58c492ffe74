/*
 * Serves the discussion requests under mforum/foruminfo/ from JSON lists held by BackendServer:
 * register binds each path to a lambda that finds the caller with server.user, looks up the
 * discussion by forumid and, on most paths, a group the caller may read, then builds ordered maps
 * that BackendServer.ok wraps. Posts sit in the shared forumposts list, tied to a group and
 * ordered by floor. save gives a new post the next detailid across all posts, the next floor
 * within its group and the next fileid across posts and topics; a reply differs only by carrying
 * the referdetailid of the post it quotes. Per-user records in forumvisits hold the seconds sent
 * to savelasttime and, under seen1, seen2 and seen3, the times the red points were cleared. The
 * red-point and isnew flags compare each post's createtime against those times, so a point comes
 * back once a newer matching post appears. Member, class and team rankings recount the posts on
 * every request and set their rank field to 0.
 */
package backend;

import static backend.BackendServer.objects;
import static backend.BackendServer.str;
import static backend.SelfEndpoints.avatar;
import static backend.SelfEndpoints.className;
import static backend.SelfEndpoints.find;
import static backend.SelfEndpoints.id;
import static backend.SelfEndpoints.inClass;
import static backend.SelfEndpoints.millis;
import static backend.SelfEndpoints.now;
import static backend.SelfEndpoints.page;
import static backend.SelfEndpoints.userName;
import static backend.SelfEndpoints.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's discussion endpoints (see BackendServer): the discussions of a student's classes, each
 * read in the student's group: the teacher's topic, the posts page by page (with pictures, GIFs and PDFs kept
 * and served back), replies that quote a post, the posts the teacher lit, the student's own posts and the replies
 * to them, red points, time spent, members and the class and team rankings, all computed from the state
 * (seed/discuss.json) and what the app posts.
 */
final class DiscussEndpoints {
    private static final String API = "mforum/foruminfo/";

    private DiscussEndpoints() {
    }

    static void register(BackendServer server) {
        for (String list : new String[]{"forums", "forumposts"}) {
            SelfEndpoints.dates(server.list(list));
        }

        server.on(API + "list", req -> {
            JsonObject me = server.user(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject forum : objects(server.list("forums"))) {
                String classid = str(forum, "classid");
                JsonObject group = group(server, forum, id(me));
                if (group != null && inClass(server, classid, id(me))
                        && (req.get("classid").isEmpty() || req.get("classid").equals(classid))
                        && str(forum, "forumtitle").contains(req.get("forumtitle"))) {
                    List<String> avatars = new ArrayList<>();
                    for (String member : members(group)) {
                        avatars.add(avatar(server, server.find("users", "userid", member)));
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("forumid", str(forum, "forumid"));
                    row.put("groupid", str(group, "groupid"));
                    row.put("forumtitle", str(forum, "forumtitle"));
                    row.put("classname", className(server, classid));
                    row.put("coursename", str(forum, "coursename"));
                    row.put("teachername", userName(server, str(forum, "teacherid")));
                    row.put("startdate", str(forum, "startdate"));
                    row.put("planenddate", str(forum, "planenddate"));
                    row.put("usercount", String.valueOf(members(group).size()));
                    row.put("status", forum.get("status").getAsInt());
                    row.put("isnew", unseen(server, group, id(me)) ? 1 : 0);
                    row.put("avatarlist", avatars);
                    rows.add(row);
                }
            }
            return BackendServer.ok(page(rows, req));
        });

        // The dashboard of the student's group in one discussion.
        server.on(API + "dataindex", req -> {
            JsonObject me = server.user(req);
            JsonObject forum = forum(server, req);
            JsonObject group = group(server, req, forum, me);
            List<JsonObject> posts = posts(server, group);
            int lit = 0;
            int mine = 0;
            int mineLit = 0;
            boolean newLit = false;
            for (JsonObject post : posts) {
                lit += lit(post) ? 1 : 0;
                if (str(post, "userid").equals(id(me))) {
                    mine++;
                    mineLit += lit(post) ? 1 : 0;
                    newLit |= lit(post) && millis(str(post, "createtime")) >= seen(server, forum, id(me), "3");
                }
            }
            List<JsonObject> replies = replies(server, group, id(me));
            int unseen = 0;
            for (JsonObject reply : replies) {
                unseen += millis(str(reply, "createtime")) >= seen(server, forum, id(me), "2") ? 1 : 0;
            }
            int attended = 0;
            for (String member : members(group)) {
                attended += count(posts, member) > 0 ? 1 : 0;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("forumtitle", str(forum, "forumtitle"));
            data.put("status", forum.get("status").getAsInt());
            data.put("startdate", str(forum, "startdate"));
            data.put("planenddate", str(forum, "planenddate"));
            data.put("usercount", String.valueOf(members(group).size()));
            data.put("detailcount", String.valueOf(posts.size()));
            data.put("lightcount", String.valueOf(lit));
            data.put("replycount", String.valueOf(replies.size()));
            data.put("notseereplycount", String.valueOf(unseen));
            data.put("mydetailcount", String.valueOf(mine));
            data.put("mylightcount", String.valueOf(mineLit));
            data.put("lasttime", String.valueOf(seconds(server, forum, id(me)) / 60));
            data.put("attendcount", String.valueOf(attended));
            data.put("notattendcount", String.valueOf(members(group).size() - attended));
            data.put("mainredpoint", unseen(server, group, id(me)) ? 1 : 0);
            data.put("performanceredpoint", newLit ? 1 : 0);
            return BackendServer.ok(data);
        });

        // The teacher's topic and the group's lit posts.
        server.on(API + "forumfloortop", req -> {
            JsonObject me = server.user(req);
            JsonObject forum = forum(server, req);
            JsonObject group = group(server, req, forum, me);
            JsonObject teacher = server.find("users", "userid", str(forum, "teacherid"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("avatar", avatar(server, teacher));
            info.put("teachername", str(teacher, "username"));
            info.put("createtime", str(forum, "startdate"));
            info.put("forumcontent", str(forum, "forumcontent"));
            info.put("files", files(server, forum));
            List<Map<String, Object>> floors = new ArrayList<>();
            for (JsonObject post : posts(server, group)) {
                if (lit(post)) {
                    floors.add(post(server, post, group, 0));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("foruminfo", info);
            data.put("floors", floors);
            return BackendServer.ok(data);
        });

        // One page of the group's posts (sort 1: oldest first) and the number of pages.
        server.on(API + "forumfloors", req -> {
            JsonObject me = server.user(req);
            JsonObject forum = forum(server, req);
            JsonObject group = group(server, req, forum, me);
            List<JsonObject> posts = posts(server, group);
            if (!"1".equals(req.get("sort"))) {
                java.util.Collections.reverse(posts);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject post : page(posts, req)) {
                rows.add(post(server, post, group, 0));
            }
            int size = Math.max(1, req.integer("pagesize", 20));
            Map<String, Object> reply = BackendServer.ok(rows);
            reply.put("totalpage", (posts.size() + size - 1) / size);
            return reply;
        });

        server.on(API + "comment", req -> BackendServer.ok(save(server, req, null)));

        server.on(API + "replycomment", req -> {
            JsonObject quoted = find(server.list("forumposts"), "detailid", req.get("referdetailid"), "groupid", req.get("groupid"));
            if (quoted == null) {
                return BackendServer.fail(404, "引用的发言不存在");
            }
            return BackendServer.ok(save(server, req, quoted));
        });

        // The student's own posts, newest first, a page at a time.
        server.on(API + "myfloors", req -> {
            JsonObject me = server.user(req);
            JsonObject group = myGroup(server, forum(server, req), me);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject post : posts(server, group)) {
                if (str(post, "userid").equals(id(me))) {
                    mine.add(0, post);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject post : page(mine, req)) {
                rows.add(post(server, post, group, 0));
            }
            return BackendServer.ok(rows);
        });

        // The student's posts that the teacher lit.
        server.on(API + "mylightfloors", req -> {
            JsonObject me = server.user(req);
            JsonObject group = myGroup(server, forum(server, req), me);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject post : posts(server, group)) {
                if (str(post, "userid").equals(id(me)) && lit(post)) {
                    rows.add(0, post(server, post, group, 0));
                }
            }
            return BackendServer.ok(rows);
        });

        // Posts of others that quote one of the student's posts, newest first; isnew 1 until seen.
        server.on(API + "replyfloors", req -> {
            JsonObject me = server.user(req);
            JsonObject forum = forum(server, req);
            JsonObject group = myGroup(server, forum, me);
            List<JsonObject> replies = replies(server, group, id(me));
            java.util.Collections.reverse(replies);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject reply : page(replies, req)) {
                boolean unseen = millis(str(reply, "createtime")) >= seen(server, forum, id(me), "2");
                rows.add(post(server, reply, group, unseen ? 1 : 2));
            }
            return BackendServer.ok(rows);
        });

        // Adds the seconds the student spent in the thread.
        server.on(API + "savelasttime", req -> {
            JsonObject me = server.user(req);
            JsonObject visit = visit(server, forum(server, req), id(me));
            visit.addProperty("lasttime", visit.get("lasttime").getAsLong() + Math.max(0, req.integer("lasttime", 0)));
            return BackendServer.ok(null);
        });

        // Clears a red point: type 1 the thread, 2 the replies, 3 the student's own (lit) posts.
        server.on(API + "removereplyredpoint", req -> {
            JsonObject me = server.user(req);
            visit(server, forum(server, req), id(me)).addProperty("seen" + req.get("type"), System.currentTimeMillis());
            return BackendServer.ok(null);
        });

        server.on(API + "forummember", req -> {
            JsonObject me = server.user(req);
            JsonObject forum = forum(server, req);
            JsonObject group = group(server, req, forum, me);
            List<Map<String, Object>> attending = new ArrayList<>();
            List<Map<String, Object>> memberlist = new ArrayList<>();
            for (String member : members(group)) {
                Map<String, Object> stats = stats(server, forum, group, member);
                memberlist.add(stats);
                if ((int) stats.get("detailcount") > 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("avatar", stats.get("avatar"));
                    row.put("username", stats.get("username"));
                    row.put("isleader", stats.get("isleader"));
                    attending.add(row);
                }
            }
            JsonObject teacher = server.find("users", "userid", str(forum, "teacherid"));
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("avatar", avatar(server, teacher));
            t.put("username", str(teacher, "username"));
            t.put("isleader", 4);
            List<Map<String, Object>> teachers = new ArrayList<>();
            teachers.add(t);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("attenduserlist", attending);
            data.put("teacherlist", teachers);
            data.put("memberlist", memberlist);
            return BackendServer.ok(data);
        });

        // Every student of every group of the discussion.
        server.on(API + "classrunk", req -> {
            server.user(req);
            JsonObject forum = forum(server, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject group : where(server.list("forumgroups"), "forumid", str(forum, "forumid"))) {
                for (String member : members(group)) {
                    rows.add(stats(server, forum, group, member));
                }
            }
            return BackendServer.ok(rows);
        });

        // Every group of the discussion: posts, lit posts, average minutes, member avatars.
        server.on(API + "teamrunk", req -> {
            server.user(req);
            JsonObject forum = forum(server, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject group : where(server.list("forumgroups"), "forumid", str(forum, "forumid"))) {
                int posts = 0;
                int lit = 0;
                long seconds = 0;
                List<String> avatars = new ArrayList<>();
                for (String member : members(group)) {
                    Map<String, Object> stats = stats(server, forum, group, member);
                    posts += (int) stats.get("detailcount");
                    lit += (int) stats.get("lightdetailcount");
                    seconds += seconds(server, forum, member);
                    avatars.add((String) stats.get("avatar"));
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("groupid", str(group, "groupid"));
                row.put("groupname", str(group, "groupname"));
                row.put("detailcount", posts);
                row.put("lightdetailcount", lit);
                row.put("avglasttime", members(group).isEmpty() ? 0 : Math.round(seconds / 60.0 / members(group).size() * 10) / 10.0);
                row.put("avatarlist", avatars);
                row.put("rank", 0);
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });
    }

    // ---- posting ----

    /** Stores a post (a reply when it quotes one) with its uploaded files; returns its detailid. */
    private static String save(BackendServer server, BackendServer.Req req, JsonObject quoted) throws Exception {
        JsonObject me = server.user(req);
        JsonObject forum = forum(server, req);
        JsonObject group = group(server, req, forum, me);
        if (forum.get("status").getAsInt() != 2) {
            throw new BackendServer.Refused(400, "讨论已结束");
        }
        if (req.get("content").trim().isEmpty() && req.files.isEmpty()) {
            throw new BackendServer.Refused(400, "请输入您的想法");
        }
        int detail = 0;
        int floor = 0;
        int file = 0;
        for (JsonObject post : objects(server.list("forumposts"))) {
            detail = Math.max(detail, Integer.parseInt(str(post, "detailid")));
            if (post.get("groupid").getAsInt() == group.get("groupid").getAsInt()) {
                floor = Math.max(floor, post.get("floor").getAsInt());
            }
        }
        for (String list : new String[]{"forumposts", "forums"}) {
            for (JsonObject o : objects(server.list(list))) {
                for (JsonObject f : objects(o.getAsJsonArray("files"))) {
                    file = Math.max(file, Integer.parseInt(str(f, "fileid")));
                }
            }
        }
        JsonArray files = new JsonArray();
        for (BackendServer.Upload upload : req.files.values()) {
            // The app sends a picture as TIME_0.png, a GIF as TIME_1.gif and a PDF as NAME#_#TIME.pdf.
            String name = upload.filename;
            JsonObject f = new JsonObject();
            f.addProperty("fileid", String.valueOf(++file));
            f.addProperty("filetype", name.endsWith(".pdf") ? 4 : name.endsWith(".gif") ? 3 : 1);
            f.addProperty("url", server.keep(upload));
            f.addProperty("filename", name.split("#_#")[0]);
            files.add(f);
        }
        JsonObject post = new JsonObject();
        post.addProperty("detailid", String.valueOf(detail + 1));
        post.addProperty("forumid", forum.get("forumid").getAsInt());
        post.addProperty("groupid", group.get("groupid").getAsInt());
        post.addProperty("userid", id(me));
        post.addProperty("floor", floor + 1);
        post.addProperty("createtime", now());
        post.addProperty("islight", 1);
        post.addProperty("content", req.get("content").trim());
        if (quoted != null) {
            post.addProperty("referdetailid", str(quoted, "detailid"));
        }
        post.add("files", files);
        server.list("forumposts").add(post);
        return str(post, "detailid");
    }

    // ---- discussion state ----

    private static JsonObject forum(BackendServer server, BackendServer.Req req) {
        JsonObject forum = server.find("forums", "forumid", req.get("forumid"));
        if (forum == null) {
            throw new BackendServer.Refused(404, "讨论不存在");
        }
        return forum;
    }

    /** The student's group in the discussion, or null. */
    private static JsonObject group(BackendServer server, JsonObject forum, String userid) {
        for (JsonObject group : where(server.list("forumgroups"), "forumid", str(forum, "forumid"))) {
            if (members(group).contains(userid)) {
                return group;
            }
        }
        return null;
    }

    private static JsonObject myGroup(BackendServer server, JsonObject forum, JsonObject me) {
        JsonObject group = group(server, forum, id(me));
        if (group == null) {
            throw new BackendServer.Refused(403, "您不在这个讨论的小组中");
        }
        return group;
    }

    /** The group the request names; a student must be a member, the discussion's teacher sees every group. */
    private static JsonObject group(BackendServer server, BackendServer.Req req, JsonObject forum, JsonObject me) {
        JsonObject group = find(server.list("forumgroups"), "groupid", req.get("groupid"), "forumid", str(forum, "forumid"));
        if (group == null || !(members(group).contains(id(me)) || id(me).equals(str(forum, "teacherid")))) {
            throw new BackendServer.Refused(403, "您不在这个讨论的小组中");
        }
        return group;
    }

    private static List<String> members(JsonObject group) {
        List<String> members = new ArrayList<>();
        for (com.google.gson.JsonElement e : group.getAsJsonArray("members")) {
            members.add(e.getAsString());
        }
        return members;
    }

    /** The group's posts by floor. */
    private static List<JsonObject> posts(BackendServer server, JsonObject group) {
        List<JsonObject> posts = where(server.list("forumposts"), "groupid", str(group, "groupid"));
        posts.sort((a, b) -> a.get("floor").getAsInt() - b.get("floor").getAsInt());
        return posts;
    }

    private static boolean lit(JsonObject post) {
        return post.get("islight").getAsInt() == 2;
    }

    private static int count(List<JsonObject> posts, String userid) {
        return where(toArray(posts), "userid", userid).size();
    }

    private static JsonArray toArray(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return array;
    }

    /** Posts of others in the group that quote one of the user's posts, by floor. */
    private static List<JsonObject> replies(BackendServer server, JsonObject group, String userid) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject post : posts(server, group)) {
            JsonObject quoted = find(server.list("forumposts"), "detailid", str(post, "referdetailid"));
            if (quoted != null && str(quoted, "userid").equals(userid) && !str(post, "userid").equals(userid)) {
                replies.add(post);
            }
        }
        return replies;
    }

    /** Whether the group has posts of others the user has not seen in the thread yet. */
    private static boolean unseen(BackendServer server, JsonObject group, String userid) {
        JsonObject forum = server.find("forums", "forumid", str(group, "forumid"));
        for (JsonObject post : posts(server, group)) {
            if (!str(post, "userid").equals(userid) && millis(str(post, "createtime")) >= seen(server, forum, userid, "1")) {
                return true;
            }
        }
        return false;
    }

    /** The user's time and red-point record in the discussion. */
    private static JsonObject visit(BackendServer server, JsonObject forum, String userid) {
        JsonObject visit = find(server.list("forumvisits"), "forumid", str(forum, "forumid"), "userid", userid);
        if (visit == null) {
            visit = new JsonObject();
            visit.addProperty("forumid", forum.get("forumid").getAsInt());
            visit.addProperty("userid", userid);
            visit.addProperty("lasttime", 0);
            server.list("forumvisits").add(visit);
        }
        return visit;
    }

    /** When the user last cleared the red point of that type (0: never). */
    private static long seen(BackendServer server, JsonObject forum, String userid, String type) {
        JsonObject visit = find(server.list("forumvisits"), "forumid", str(forum, "forumid"), "userid", userid);
        return visit == null || !visit.has("seen" + type) ? 0 : visit.get("seen" + type).getAsLong();
    }

    private static long seconds(BackendServer server, JsonObject forum, String userid) {
        JsonObject visit = find(server.list("forumvisits"), "forumid", str(forum, "forumid"), "userid", userid);
        return visit == null ? 0 : visit.get("lasttime").getAsLong();
    }

    /** A member's counts: posts, activity (share of the group's posts), lit posts, minutes. */
    private static Map<String, Object> stats(BackendServer server, JsonObject forum, JsonObject group, String userid) {
        JsonObject user = server.find("users", "userid", userid);
        List<JsonObject> posts = posts(server, group);
        int mine = 0;
        int lit = 0;
        int byStudents = 0;
        for (JsonObject post : posts) {
            boolean student = members(group).contains(str(post, "userid"));
            byStudents += student ? 1 : 0;
            if (str(post, "userid").equals(userid)) {
                mine++;
                lit += lit(post) ? 1 : 0;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userid", userid);
        row.put("username", str(user, "username"));
        row.put("avatar", avatar(server, user));
        row.put("isleader", userid.equals(str(group, "leader")) ? 2 : 1);
        row.put("detailcount", mine);
        row.put("activerate", byStudents == 0 ? 0 : Math.round(100f * mine / byStudents));
        row.put("lightdetailcount", lit);
        row.put("lasttime", seconds(server, forum, userid) / 60);
        row.put("rank", 0);
        return row;
    }

    /** A post as the app reads it, with the post it quotes. */
    private static Map<String, Object> post(BackendServer server, JsonObject post, JsonObject group, int isnew) {
        JsonObject user = server.find("users", "userid", str(post, "userid"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("detailid", str(post, "detailid"));
        row.put("floor", str(post, "floor"));
        row.put("username", str(user, "username"));
        row.put("studentno", str(user, "userno"));
        row.put("usertype", "2".equals(str(user, "currentteltype")) ? 2 : str(user, "userid").equals(str(group, "leader")) ? 4 : 1);
        row.put("islight", post.get("islight").getAsInt());
        row.put("avatar", avatar(server, user));
        row.put("createtime", str(post, "createtime"));
        row.put("content", str(post, "content"));
        row.put("isnew", isnew);
        row.put("files", files(server, post));
        JsonObject quoted = find(server.list("forumposts"), "detailid", str(post, "referdetailid"));
        Map<String, Object> refer = null;
        if (quoted != null) {
            JsonObject author = server.find("users", "userid", str(quoted, "userid"));
            refer = new LinkedHashMap<>();
            refer.put("floor", str(quoted, "floor"));
            refer.put("username", str(author, "username"));
            refer.put("avatar", avatar(server, author));
            refer.put("createtime", str(quoted, "createtime"));
            refer.put("content", str(quoted, "content"));
            refer.put("files", files(server, quoted));
        }
        row.put("referdetail", refer);
        return row;
    }

    /** The files of a post or topic: seed files are served from seed/files, uploads where they were kept. */
    private static List<Map<String, Object>> files(BackendServer server, JsonObject owner) {
        List<Map<String, Object>> files = new ArrayList<>();
        for (JsonObject f : objects(owner.getAsJsonArray("files"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("filetype", f.get("filetype").getAsInt());
            row.put("fileurl", f.has("url") ? str(f, "url") : server.file(str(f, "file")));
            row.put("fileid", str(f, "fileid"));
            row.put("filename", str(f, "filename"));
            row.put("isgifclick", 0);
            files.add(row);
        }
        return files;
    }
}
