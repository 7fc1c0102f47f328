package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school's class sign-in service (tmjx-sign-rest api-teacherSign, api-studentSign)
 * and the lesson look-up of tmjx-jw-rest (provide/lesson): lessons of the day by teacher, a
 * teacher starts the sign-in of the current lesson with the device's location, each student of the
 * class signs in near that place (SIGNED within the sign window, LATE after it, ABSENT when the
 * lesson ended unsigned), records by date. Seeded from signin.json (lessons and more students).
 * Lessons are Store records of module "lesson" (fields teacher, classId, className, courseName,
 * startTime, endTime as HH:mm:ss, every day); sign-ins are records of module "teacher-sign" and
 * "student-sign" (status = the student's signStatus).
 */
class SignInApi {

    static final String LESSON = "lesson";
    static final String TEACHER_SIGN = "teacher-sign";
    static final String STUDENT_SIGN = "student-sign";
    private static final String P = "/tmjx-sign-rest/";

    static void register(StubServer s) {
        final Store st = s.store();
        JSONObject seed = load(st);
        final long window = seed.getLongValue("signWindowMinutes") * 60 * 1000;
        final double range = seed.getDoubleValue("signRangeMeters");

        // 老师本节课: rows {startTime, className, courseName, classStuNum}; no lesson now gives no rows
        s.route("/tmjx-jw-rest/provide/lesson/get-by-currentTime-teacherCode", req -> {
            Store.Record lesson = currentLesson(st, req.userOf(req.param("teacherCode")), time(req.value("currentTime")));
            JSONObject o = StubServer.ok();
            if (lesson != null) {
                JSONObject row = new JSONObject(true);
                row.put("startTime", lesson.get("startTime"));
                row.put("className", lesson.get("className"));
                row.put("courseName", lesson.get("courseName"));
                row.put("classStuNum", students(st, (String) lesson.get("classId")).size());
                o.put("rows", row);
            }
            return o;
        });

        // 本节课是否已发起签到: flag 1 / 0
        s.route(P + "api-teacherSign/sign/flag", req -> {
            long now = time(req.value("currentTime"));
            Store.Record lesson = currentLesson(st, req.userOf(req.param("teacherCode")), now);
            JSONObject o = StubServer.ok();
            o.put("flag", lesson != null && teacherSign(st, lesson, now) != null ? 1 : 0);
            return o;
        });

        // 发起签到 (longitude, Latitude, _username_, curr): the current lesson, once a day
        s.route(P + "api-teacherSign/create", req -> {
            String teacher = req.user();
            if (teacher == null) {
                return StubServer.fail("用户不存在");
            }
            long now = time(req.value("curr"));
            Store.Record lesson = currentLesson(st, teacher, now);
            if (lesson == null) {
                return StubServer.fail("当前没有课程，不能发起签到");
            }
            if (teacherSign(st, lesson, now) != null) {
                return StubServer.fail("本节课已发起签到");
            }
            Double lng = number(req.value("longitude"));
            Double lat = number(req.value("Latitude"));
            if (lng == null || lat == null) {
                return StubServer.fail("没有定位信息");
            }
            Store.Record t = Records.create(st, TEACHER_SIGN, teacher);
            t.created = now;
            t.status = "SIGNED";
            t.fields.put("lessonId", lesson.id);
            t.fields.put("classId", lesson.get("classId"));
            t.fields.put("className", lesson.get("className"));
            t.fields.put("courseName", lesson.get("courseName"));
            t.fields.put("beginDate", at(now, (String) lesson.get("startTime")));
            t.fields.put("endDate", at(now, (String) lesson.get("endTime")));
            t.fields.put("longitude", lng);
            t.fields.put("latitude", lat);
            for (Store.User u : students(st, (String) lesson.get("classId"))) {
                Store.Record r = Records.create(st, STUDENT_SIGN, u.username);
                r.created = now;
                r.fields.put("teacherSignId", t.id);
                r.fields.put("className", lesson.get("className"));
                r.fields.put("courseName", lesson.get("courseName"));
                r.fields.put("beginDate", t.get("beginDate"));
                r.fields.put("endDate", t.get("endDate"));
                r.fields.put("signTime", 0L);
            }
            return StubServer.ok();
        });

        // 学生本节课: map {beginDate, courseName, className, studentSignId, teacherSignId, signStatus}
        s.route(P + "api-studentSign/find-by-studentno", req -> {
            String student = req.userOf(req.param("studentNo"));
            long now = System.currentTimeMillis();
            Store.Record latest = null;
            for (Store.Record r : st.records(STUDENT_SIGN)) {
                if (r.owner.equals(student) && day(r.created).equals(day(now))
                        && (latest == null || r.created >= latest.created)) {
                    latest = r;
                }
            }
            JSONObject o = StubServer.ok();
            if (latest != null) {
                absentIfEnded(latest, now);
                JSONObject map = new JSONObject(true);
                map.put("beginDate", latest.get("beginDate"));
                map.put("courseName", latest.get("courseName"));
                map.put("className", latest.get("className"));
                map.put("studentSignId", latest.id);
                map.put("teacherSignId", latest.get("teacherSignId"));
                map.put("signStatus", latest.status);
                o.put("map", map);
            }
            return o;
        });

        // 学生签到 (lng, lat, studentSignId, teacherSignId)
        s.route(P + "api-studentSign/sign", req -> {
            Store.Record r = st.record(STUDENT_SIGN, req.param("studentSignId"));
            Store.Record t = r == null ? null : st.record(TEACHER_SIGN, (String) r.get("teacherSignId"));
            if (t == null || !t.id.equals(req.param("teacherSignId"))) {
                return StubServer.fail("签到信息不存在");
            }
            long now = System.currentTimeMillis();
            absentIfEnded(r, now);
            if (!Store.UNSTART.equals(r.status)) {
                return StubServer.fail("ABSENT".equals(r.status) ? "已下课，无法签到" : "您已签到，不能重复签到");
            }
            Double lng = number(req.value("lng"));
            Double lat = number(req.value("lat"));
            if (lng == null || lat == null) {
                return StubServer.fail("没有定位信息");
            }
            if (distance(lat, lng, (Double) t.get("latitude"), (Double) t.get("longitude")) > range) {
                return StubServer.fail("不在签到范围内");
            }
            r.status = now <= t.created + window ? "SIGNED" : "LATE";
            r.fields.put("signTime", now);
            r.fields.put("lng", lng);
            r.fields.put("lat", lat);
            return StubServer.ok();
        });

        // 老师看本节课谁签了谁没签 (beginDate yyyy-MM-dd HH:mm:ss, username)
        s.route(P + "api-studentSign/find-by-teachersignid", req -> {
            String teacher = req.userOf(req.param("username"));
            long begin;
            try {
                begin = Records.date(req.param("beginDate"));
            } catch (RuntimeException e) {
                return StubServer.fail("没有签到信息");
            }
            Store.Record t = null;
            for (Store.Record r : st.records(TEACHER_SIGN)) {
                if (r.owner.equals(teacher) && ((Long) r.get("beginDate")) == begin) {
                    t = r;
                }
            }
            if (t == null) {
                return StubServer.fail("本节课尚未发起签到");
            }
            long now = System.currentTimeMillis();
            List<JSONObject> is = new ArrayList<>();
            List<JSONObject> not = new ArrayList<>();
            for (Store.Record r : st.records(STUDENT_SIGN)) {
                if (t.id.equals(r.get("teacherSignId"))) {
                    absentIfEnded(r, now);
                    JSONObject o = new JSONObject(true);
                    o.put("studentName", st.nameOf(r.owner));
                    o.put("signStatus", r.status);
                    boolean signed = "SIGNED".equals(r.status) || "LATE".equals(r.status);
                    (signed ? is : not).add(o);
                }
            }
            JSONObject o = StubServer.ok();
            o.put("isRows", is);
            o.put("notRows", not);
            o.put("isSize", is.size());
            o.put("notSize", not.size());
            return o;
        });

        // 记录 (date y-M-d, username): the teacher's started sign-ins / the student's sign-ins of that day
        s.route(P + "api-teacherSign/find-by-date", req -> byDate(st, req, TEACHER_SIGN));
        s.route(P + "api-studentSign/find-by-date", req -> byDate(st, req, STUDENT_SIGN));
    }

    private static JSONObject byDate(Store st, Req req, String module) {
        String user = req.userOf(req.param("username"));
        String date;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            f.setLenient(false);
            date = day(f.parse(req.param("date")).getTime());
        } catch (ParseException | RuntimeException e) {
            return StubServer.fail("日期格式不正确");
        }
        long now = System.currentTimeMillis();
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Record r : st.records(module)) {
            if (r.owner.equals(user) && day((Long) r.get("beginDate")).equals(date)) {
                absentIfEnded(r, now);
                long signTime = r.get("signTime") == null ? 0 : (Long) r.get("signTime");
                JSONObject o = new JSONObject(true);
                o.put("id", r.id);
                o.put("beginDate", r.get("beginDate"));
                o.put("className", r.get("className"));
                o.put("classNames", r.get("className"));
                o.put("courseName", r.get("courseName"));
                o.put("created", signTime > 0 ? signTime : r.created);
                o.put("signStatus", r.status);
                rows.add(o);
            }
        }
        JSONObject o = StubServer.ok();
        o.put("rows", rows);
        return o;
    }

    /** An unsigned student whose lesson has ended is absent. */
    private static void absentIfEnded(Store.Record r, long now) {
        if (Store.UNSTART.equals(r.status) && r.get("endDate") != null && now > (Long) r.get("endDate")) {
            r.status = "ABSENT";
        }
    }

    /** The teacher's lesson whose time of day holds the given moment. */
    static Store.Record currentLesson(Store st, String teacher, long when) {
        String t = new SimpleDateFormat("HH:mm:ss").format(new Date(when));
        for (Store.Record l : st.records(LESSON)) {
            if (l.get("teacher").equals(teacher) && ((String) l.get("startTime")).compareTo(t) <= 0
                    && ((String) l.get("endTime")).compareTo(t) >= 0) {
                return l;
            }
        }
        return null;
    }

    /** The sign-in started for a lesson on the day of the given moment, or null. */
    private static Store.Record teacherSign(Store st, Store.Record lesson, long when) {
        for (Store.Record r : st.records(TEACHER_SIGN)) {
            if (lesson.id.equals(r.get("lessonId")) && day(r.created).equals(day(when))) {
                return r;
            }
        }
        return null;
    }

    /** The students of a class: users of type STUDENT in that organisation. */
    static List<Store.User> students(Store st, String classId) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if ("STUDENT".equals(u.type) && classId.equals(u.orgId)) {
                list.add(u);
            }
        }
        return list;
    }

    private static long time(String s) {
        return s == null ? System.currentTimeMillis() : Records.date(s);
    }

    private static String day(long when) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(when));
    }

    /** The moment of the given time of day (HH:mm:ss) on the day of when. */
    private static long at(long when, String timeOfDay) {
        return Records.date(day(when) + " " + timeOfDay);
    }

    private static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Puts the extra students into the users and the lessons into the records. */
    private static JSONObject load(Store st) {
        JSONObject seed = Store.seed("signin.json");
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            Store.User u = users.getJSONObject(i).toJavaObject(Store.User.class);
            if (!st.users.containsKey(u.username)) {
                st.users.put(u.username, u);
            }
        }
        JSONArray lessons = seed.getJSONArray("lessons");
        for (int i = 0; i < lessons.size(); i++) {
            JSONObject o = lessons.getJSONObject(i);
            Store.Record r = new Store.Record();
            r.id = o.getString("id");
            r.module = LESSON;
            r.owner = o.getString("teacher");
            r.created = System.currentTimeMillis();
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (!e.getKey().equals("id")) {
                    r.fields.put(e.getKey(), e.getValue());
                }
            }
            r.fields.put("className", className(st, o.getString("classId")));
            st.records.put(r.id, r);
        }
        return seed;
    }

    private static String className(Store st, String classId) {
        for (Store.Org org : st.orgs) {
            if (org.id.equals(classId)) {
                return org.name;
            }
        }
        return classId;
    }
}
