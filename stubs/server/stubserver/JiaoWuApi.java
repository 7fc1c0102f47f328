package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the school's academic services (tmjx-jw-rest, tmjx-bdp-rest basic data,
 * tmjx-teacher-rest, tmjx-jw-report), seeded from jiaowu.json: terms and their weeks,
 * departments, grades, classes, classrooms, courses, the lessons of each class (from which the
 * week's timetable is built), students and their scores (from which the score reports are built),
 * and the schedule-change (调课, records of module exchange-schedule) and substitution (代课,
 * exchange-teacher) requests, whose approval goes through WorkflowApi.
 */
class JiaoWuApi {

    static final String SWAP = "exchange-schedule";
    static final String SUBSTITUTE = "exchange-teacher";
    private static final String JW = "/tmjx-jw-rest/";
    private static final String BDP = "/tmjx-bdp-rest/basic-data-form/";
    private static final String REPORT = "/tmjx-jw-report/";
    private static final List<String> SCORE_TYPES = Arrays.asList("midexam", "finalexam", "finalscore");
    private static final List<String> SCORE_NAMES = Arrays.asList("期中考试", "期末考试", "最终成绩");

    static void register(StubServer s) {
        Store st = s.store();
        JSONObject jw = Store.seed("jiaowu.json");

        // 学期学年 -> rows {id, weekCalenderHead, semesterId}
        s.route(JW + "weekCalendar/list", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : list(jw, "terms")) {
                rows.add(pick(t, "id", "weekCalenderHead", "semesterId"));
            }
            return StubServer.page(req, ordered(req, rows));
        });

        // 学期的周数 -> rows {weekTotal}
        s.route(JW + "weekCalendar/view/bySemester", req -> {
            JSONObject term = find(jw, "terms", "semesterId", req.param("semesterId"));
            if (term == null) {
                return StubServer.fail("学期不存在");
            }
            return StubServer.detail(pick(term, "weekTotal"));
        });

        // 系部、学段、班级、教室
        s.route(BDP + "department/list", req -> StubServer.page(req, ordered(req, rows(jw, "departments", null, null, "id", "name"))));
        s.route(BDP + "grade/get-by-depid/{id}", req -> StubServer.page(req, rows(jw, "grades", "depId", req.var("id"), "id", "name")));
        s.route(BDP + "class/get-by-gradeid/{id}", req -> StubServer.page(req, rows(jw, "classes", "gradeId", req.var("id"), "id", "name")));
        s.route(BDP + "classroom/list", req -> StubServer.page(req, ordered(req, rows(jw, "classrooms", null, null, "id", "code"))));

        // 老师：教职工用户，id 是用户名
        s.route("/tmjx-teacher-rest/api/teacher/list", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if ("TEACHER".equals(u.type)) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", u.username);
                    o.put("name", u.name);
                    rows.add(o);
                }
            }
            return StubServer.page(req, ordered(req, rows));
        });

        // 班级课表 (classId, semesterId, whichWeek)
        s.route(JW + "class-schedule/findByClass", req -> {
            JSONObject term = find(jw, "terms", "semesterId", req.param("semesterId"));
            String why = weekError(term, req.intParam("whichWeek", 0));
            if (why != null) {
                return StubServer.fail(why);
            }
            JSONObject table = null;
            for (JSONObject t : list(jw, "timetables")) {
                if (t.getString("semesterId").equals(term.getString("semesterId")) && t.getString("classId").equals(req.param("classId"))) {
                    table = t;
                }
            }
            List<String> rows = new ArrayList<>();
            if (table != null) {
                rows = timetable(st, jw, term, req.intParam("whichWeek", 0), "classId", req.param("classId"), table.getString("status"));
            }
            JSONObject o = StubServer.ok();
            o.put("rows", rows);
            return o;
        });

        // 老师课表 (teacherId: Base64 of the user name, semesterId, whichWeek); no lessons gives no rows
        s.route(JW + "class-schedule/findByTeacher", req -> {
            JSONObject term = find(jw, "terms", "semesterId", req.param("semesterId"));
            String why = weekError(term, req.intParam("whichWeek", 0));
            if (why != null) {
                return StubServer.fail(why);
            }
            String teacher = req.userOf(req.param("teacherId"));
            List<String> rows = new ArrayList<>();
            if (teacher != null && !lessons(jw, term.getString("semesterId"), "teacher", teacher).isEmpty()) {
                rows = timetable(st, jw, term, req.intParam("whichWeek", 0), "teacher", teacher, Store.PASS);
            }
            JSONObject o = StubServer.ok();
            o.put("rows", rows);
            return o;
        });

        // 老师这学期教的课程: bare array [{courseId, courseName}]
        s.route(JW + "score-common/query-courses", req -> {
            JSONArray a = new JSONArray();
            String teacher = req.userOf(req.param("teacherId"));
            for (JSONObject l : lessons(jw, req.param("semesterId"), "teacher", teacher)) {
                JSONObject o = new JSONObject(true);
                o.put("courseId", l.getString("courseId"));
                o.put("courseName", name(jw, "courses", l.getString("courseId")));
                if (!a.contains(o)) {
                    a.add(o);
                }
            }
            return a;
        });

        // 老师这学期某课程的班级: bare array [{classId, className}]
        s.route(JW + "score-common/query-classes", req -> {
            JSONArray a = new JSONArray();
            String teacher = req.userOf(req.param("teacherId"));
            for (JSONObject l : lessons(jw, req.param("semesterId"), "teacher", teacher)) {
                if (l.getString("courseId").equals(req.param("courseId"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("classId", l.getString("classId"));
                    o.put("className", name(jw, "classes", l.getString("classId")));
                    if (!a.contains(o)) {
                        a.add(o);
                    }
                }
            }
            return a;
        });

        // 调课 / 代课申请: one create for both; aimTeacherId makes it a substitution -> {success, rows: id}
        s.route(JW + "exchange-schedule/create", req -> {
            String user = req.user();
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            JSONObject lesson = find(jw, "lessons", "id", req.value("classScheduleId"));
            if (lesson == null) {
                return StubServer.fail("请选择要调换的课程");
            }
            if (!user.equals(lesson.getString("teacher"))) {
                return StubServer.fail("只能申请自己的课程");
            }
            if (!Arrays.asList("TEMP", "FOREVER").contains(req.param("exchangeType"))) {
                return StubServer.fail("类型不正确: " + req.param("exchangeType"));
            }
            boolean substitute = req.value("aimTeacherId") != null;
            Store.Record r;
            if (substitute) {
                Store.User to = st.user(req.param("aimTeacherId"));
                if (to == null || !"TEACHER".equals(to.type)) {
                    return StubServer.fail("代课老师不存在");
                }
                if (to.username.equals(user)) {
                    return StubServer.fail("代课老师不能是自己");
                }
                r = Records.create(st, SUBSTITUTE, user);
                r.fields.put("aimTeacherId", to.username);
                r.fields.put("aimTeacherName", to.name);
            } else {
                JSONObject term = find(jw, "terms", "semesterId", lesson.getString("semesterId"));
                int day = req.intParam("aimWeekNum", 0);
                int session = req.intParam("aimSessionNum", 0);
                if (day < 1 || day > term.getIntValue("days") || session < 1 || session > jw.getJSONArray("sessions").size()) {
                    return StubServer.fail("调课时间不正确");
                }
                JSONObject room = find(jw, "classrooms", "id", req.value("aimChanClassroomId"));
                if (room == null) {
                    return StubServer.fail("教室不存在");
                }
                r = Records.create(st, SWAP, user);
                r.fields.put("aimWeekNum", day);
                r.fields.put("aimSessionNum", session);
                r.fields.put("aimChanClassroomId", room.getString("id"));
                r.fields.put("aimChanClassroomName", room.getString("code"));
            }
            r.fields.put("classScheduleId", lesson.getString("id"));
            r.fields.put("courseName", name(jw, "courses", lesson.getString("courseId")));
            r.fields.put("className", name(jw, "classes", lesson.getString("classId")));
            r.fields.put("exchangeType", req.param("exchangeType"));
            JSONObject o = StubServer.ok();
            o.put("rows", r.id);
            return o;
        });

        for (String module : Arrays.asList(SWAP, SUBSTITUTE)) {
            // 我的申请
            s.route(JW + module + "/list", req -> Records.list(req, st, module));
            // 删除 (ids, comma-joined): only requests whose process has not started; all or none
            s.route(JW + module + "/delete", req -> {
                List<Store.Record> gone = new ArrayList<>();
                for (String id : String.valueOf(req.param("ids")).split(",")) {
                    Store.Record r = st.record(module, id.trim());
                    if (r == null) {
                        return StubServer.fail("申请不存在");
                    }
                    if (!Store.UNSTART.equals(r.status)) {
                        return StubServer.fail("申请已提交，不能删除");
                    }
                    gone.add(r);
                }
                for (Store.Record r : gone) {
                    st.records.remove(r.id);
                }
                return StubServer.ok();
            });
        }

        // 成绩单 (HTML): 学生的个人、班级成绩单；老师的班级总成绩、班级单科、单科（全部班级）
        s.route(REPORT + "student-score/gen-personal-score-report", req -> {
            JSONObject student = find(jw, "students", "id", req.userOf(req.param("studentId")));
            String why = reportError(jw, req, student == null ? "学生不存在" : null);
            if (why != null) {
                return html(400, why, "");
            }
            StringBuilder table = new StringBuilder("<tr><th>课程</th><th>成绩</th></tr>");
            for (JSONObject course : list(jw, "courses")) {
                JSONObject sc = score(jw, student.getString("id"), req.param("semesterId"), course.getString("id"));
                if (sc != null) {
                    table.append("<tr><td>").append(esc(course.getString("name"))).append("</td><td>")
                            .append(sc.getString(req.param("scoreType"))).append("</td></tr>");
                }
            }
            return html(200, title(jw, req, student.getString("name") + " 个人成绩单"), table.toString());
        });

        s.route(REPORT + "student-score/gen-class-score-report", req -> {
            JSONObject student = find(jw, "students", "id", req.userOf(req.param("studentId")));
            String why = reportError(jw, req, student == null ? "学生不存在" : null);
            if (why != null) {
                return html(400, why, "");
            }
            String classId = student.getString("classId");
            return html(200, title(jw, req, name(jw, "classes", classId) + " 班级成绩单"), classTable(jw, req, classId, null));
        });

        s.route(REPORT + "teacher-score/gen-allcourse-score-report-withclass", req -> {
            String classId = req.param("classId");
            String why = reportError(jw, req, find(jw, "classes", "id", classId) == null ? "班级不存在" : null);
            if (why != null) {
                return html(400, why, "");
            }
            return html(200, title(jw, req, name(jw, "classes", classId) + " 班级总成绩"), classTable(jw, req, classId, null));
        });

        s.route(REPORT + "teacher-score/gen-singlecourse-score-report-withclass", req -> {
            String classId = req.param("classId");
            String courseId = req.param("courseId");
            String why = reportError(jw, req, find(jw, "classes", "id", classId) == null ? "班级不存在"
                    : find(jw, "courses", "id", courseId) == null ? "课程不存在" : null);
            if (why != null) {
                return html(400, why, "");
            }
            return html(200, title(jw, req, name(jw, "classes", classId) + " " + name(jw, "courses", courseId) + " 成绩"),
                    classTable(jw, req, classId, courseId));
        });

        s.route(REPORT + "teacher-score/gen-singlecourse-score-report-noclass", req -> {
            String courseId = req.param("courseId");
            String why = reportError(jw, req, find(jw, "courses", "id", courseId) == null ? "课程不存在" : null);
            if (why != null) {
                return html(400, why, "");
            }
            StringBuilder table = new StringBuilder("<tr><th>班级</th><th>姓名</th><th>成绩</th></tr>");
            for (JSONObject student : list(jw, "students")) {
                JSONObject sc = score(jw, student.getString("id"), req.param("semesterId"), courseId);
                if (sc != null) {
                    table.append("<tr><td>").append(esc(name(jw, "classes", student.getString("classId"))))
                            .append("</td><td>").append(esc(student.getString("name")))
                            .append("</td><td>").append(sc.getString(req.param("scoreType"))).append("</td></tr>");
                }
            }
            return html(200, title(jw, req, name(jw, "courses", courseId) + " 成绩"), table.toString());
        });
    }

    private static List<JSONObject> list(JSONObject jw, String key) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray a = jw.getJSONArray(key);
        for (int i = 0; i < a.size(); i++) {
            list.add(a.getJSONObject(i));
        }
        return list;
    }

    private static JSONObject find(JSONObject jw, String key, String field, String value) {
        for (JSONObject o : list(jw, key)) {
            if (value != null && value.equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    private static String name(JSONObject jw, String key, String id) {
        JSONObject o = find(jw, key, "id", id);
        return o == null ? "" : o.getString("name");
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, from.get(k));
        }
        return o;
    }

    /** The entries of key whose field equals value (all when field is null), as {keys...}. */
    private static List<JSONObject> rows(JSONObject jw, String key, String field, String value, String... keys) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : list(jw, key)) {
            if (field == null || o.getString(field).equals(value)) {
                rows.add(pick(o, keys));
            }
        }
        return rows;
    }

    /** Rows by numeric id, descending when dir=desc. */
    private static List<JSONObject> ordered(Req req, List<JSONObject> rows) {
        List<JSONObject> list = new ArrayList<>(rows);
        Collections.sort(list, (a, b) -> {
            String x = a.getString("id");
            String y = b.getString("id");
            return x.matches("\\d+") && y.matches("\\d+") ? Long.compare(Long.parseLong(x), Long.parseLong(y)) : x.compareTo(y);
        });
        if ("desc".equalsIgnoreCase(req.param("dir"))) {
            Collections.reverse(list);
        }
        return list;
    }

    private static String weekError(JSONObject term, int week) {
        if (term == null) {
            return "学期不存在";
        }
        if (week < 1 || week > term.getIntValue("weekTotal")) {
            return "周数不正确";
        }
        return null;
    }

    /** Lessons of a term whose field (classId or teacher) equals value. */
    private static List<JSONObject> lessons(JSONObject jw, String semesterId, String field, String value) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject l : list(jw, "lessons")) {
            if (l.getString("semesterId").equals(semesterId) && l.getString(field).equals(value)) {
                list.add(l);
            }
        }
        return list;
    }

    /**
     * The week's table in the rows the app parses: [0] days per week, [1] status, then one row per
     * session: its label and one cell per day joined by "@"; a cell is "null" or
     * "课程<br>班级或老师<br>教室<span class=\"changeHidden\">lesson id</span>".
     */
    private static List<String> timetable(Store st, JSONObject jw, JSONObject term, int week, String field, String value, String status) {
        int days = term.getIntValue("days");
        JSONArray sessions = jw.getJSONArray("sessions");
        List<JSONObject> lessons = lessons(jw, term.getString("semesterId"), field, value);
        List<String> rows = new ArrayList<>();
        rows.add(String.valueOf(days));
        rows.add(status);
        for (int s = 1; s <= sessions.size(); s++) {
            StringBuilder row = new StringBuilder(sessions.getString(s - 1));
            for (int d = 1; d <= days; d++) {
                String cell = "null";
                for (JSONObject l : lessons) {
                    JSONArray weeks = l.getJSONArray("weeks");
                    if (l.getIntValue("weekday") == d && l.getIntValue("session") == s
                            && week >= weeks.getIntValue(0) && week <= weeks.getIntValue(1)) {
                        String who = "teacher".equals(field) ? name(jw, "classes", l.getString("classId")) : st.nameOf(l.getString("teacher"));
                        cell = name(jw, "courses", l.getString("courseId")) + "<br>" + who + "<br>" + l.getString("classroom")
                                + "<span class=\"changeHidden\">" + l.getString("id") + "</span>";
                    }
                }
                row.append('@').append(cell);
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static JSONObject score(JSONObject jw, String studentId, String semesterId, String courseId) {
        for (JSONObject sc : list(jw, "scores")) {
            if (sc.getString("studentId").equals(studentId) && sc.getString("semesterId").equals(semesterId)
                    && sc.getString("courseId").equals(courseId)) {
                return sc;
            }
        }
        return null;
    }

    /** Why a report can't be made (the given reason first, then term and score type), or null. */
    private static String reportError(JSONObject jw, Req req, String reason) {
        if (reason != null) {
            return reason;
        }
        if (find(jw, "terms", "semesterId", req.param("semesterId")) == null) {
            return "学期不存在";
        }
        if (!SCORE_TYPES.contains(req.param("scoreType"))) {
            return "考试类型不正确";
        }
        return null;
    }

    private static String title(JSONObject jw, Req req, String what) {
        return find(jw, "terms", "semesterId", req.param("semesterId")).getString("weekCalenderHead") + " "
                + SCORE_NAMES.get(SCORE_TYPES.indexOf(req.param("scoreType"))) + " " + what;
    }

    /** The class's students by the courses that have scores (or the one course), with each student's total. */
    private static String classTable(JSONObject jw, Req req, String classId, String courseId) {
        String semesterId = req.param("semesterId");
        String type = req.param("scoreType");
        List<JSONObject> students = new ArrayList<>();
        for (JSONObject student : list(jw, "students")) {
            if (student.getString("classId").equals(classId)) {
                students.add(student);
            }
        }
        List<JSONObject> courses = new ArrayList<>();
        for (JSONObject course : list(jw, "courses")) {
            boolean scored = false;
            for (JSONObject student : students) {
                scored |= score(jw, student.getString("id"), semesterId, course.getString("id")) != null;
            }
            if (scored && (courseId == null || courseId.equals(course.getString("id")))) {
                courses.add(course);
            }
        }
        StringBuilder table = new StringBuilder("<tr><th>姓名</th>");
        for (JSONObject course : courses) {
            table.append("<th>").append(esc(course.getString("name"))).append("</th>");
        }
        table.append(courseId == null ? "<th>总分</th></tr>" : "</tr>");
        for (JSONObject student : students) {
            table.append("<tr><td>").append(esc(student.getString("name"))).append("</td>");
            int total = 0;
            for (JSONObject course : courses) {
                JSONObject sc = score(jw, student.getString("id"), semesterId, course.getString("id"));
                total += sc == null ? 0 : sc.getIntValue(type);
                table.append("<td>").append(sc == null ? "-" : sc.getString(type)).append("</td>");
            }
            table.append(courseId == null ? "<td>" + total + "</td></tr>" : "</tr>");
        }
        return table.toString();
    }

    private static StubServer.Res html(int status, String title, String table) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + (table.isEmpty() ? "" : "<table border=\"1\">" + table + "</table>") + "</body></html>";
        return new StubServer.Res(status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
