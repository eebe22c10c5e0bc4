package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in school server (see SchoolServer): lessons, assignments and submissions as a
 * class's teachers see them, and a class teacher's jobs: the attendance of a lesson (records in
 * "attendance": lessonId, studentId, result1/checkTime1 sign-in, result2/checkTime2 sign-out; results
 * 0 normal, 1 late, 2 left early, 3 leave, 4 truant; no record = absent), ending a lesson, reminding
 * of homework, notices to chosen students, graduating a class and publishing its evaluation.
 */
final class TeacherRoutes {

    static void register(SchoolServer s) {
        // lessons of a class (clazzId), or of the term (status 1 this term, 2 history) that the user teaches,
        // heads the class of, or (a leader) all of them; newest first
        s.route("/school/lesson/pageList", req -> {
            JsonObject user = req.user();
            String userId = SchoolServer.str(user, "id");
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject lesson : s.all("lessons")) {
                String clazzId = SchoolServer.str(lesson, "clazzId");
                boolean mine;
                if (!req.param("clazzId").isEmpty()) {
                    mine = req.param("clazzId").equals(clazzId);
                } else if (user.has("teacherCode")) {
                    mine = userId.equals(SchoolServer.str(lesson, "teacherId"));
                } else if (user.has("teacherClazzCode")) {
                    mine = userId.equals(SchoolServer.str(s.find("clazzes", "id", clazzId), "headTeacherId"));
                } else {
                    mine = true;
                }
                if (mine && (req.param("status").isEmpty() || req.param("status").equals(SchoolServer.str(lesson, "term")))) {
                    lessons.add(lessonView(s, lesson));
                }
            }
            lessons.sort((a, b) -> SchoolServer.str(b, "startDate").compareTo(SchoolServer.str(a, "startDate")));
            return SchoolServer.list(SchoolServer.page(lessons, req));
        });

        // a class's assignments with how many of its students handed in
        s.route("/school/schoolwork/findList", req -> {
            req.user();
            String clazzId = req.param("clazzId");
            List<JsonObject> works = new ArrayList<>();
            for (JsonObject work : s.where("schoolworks", "clazzId", clazzId)) {
                JsonObject w = SchoolServer.copy(work);
                w.addProperty("num", String.valueOf(s.studentsOf(clazzId).size()));
                w.addProperty("currentNum", String.valueOf(s.where("studentSchoolworks", "schoolWorkId", SchoolServer.str(work, "id")).size()));
                works.add(w);
            }
            works.sort((a, b) -> SchoolServer.str(b, "deadline").compareTo(SchoolServer.str(a, "deadline")));
            return SchoolServer.list(works);
        });

        // an assignment's (id) statistics in a class: how many should hand in (num), how many have
        // (currentNum), and the marked ones by score band: a 90-100, b 75-89, d 60-74, f below 60
        s.route("/school/schoolwork/statisticalSchoolwork", req -> {
            req.user();
            int[] bands = new int[4];
            List<JsonObject> handedIn = s.where("studentSchoolworks", "schoolWorkId", req.param("id"));
            for (JsonObject sub : handedIn) {
                String score = SchoolServer.str(sub, "score").trim();
                if (score.matches("\\d+(\\.\\d+)?")) {
                    double value = Double.parseDouble(score);
                    bands[value >= 90 ? 0 : value >= 75 ? 1 : value >= 60 ? 2 : 3]++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("num", String.valueOf(s.studentsOf(req.param("clazzId")).size()));
            row.addProperty("currentNum", String.valueOf(handedIn.size()));
            String[] names = {"a", "b", "d", "f"};
            for (int i = 0; i < names.length; i++) {
                row.addProperty(names[i], String.valueOf(bands[i]));
            }
            List<JsonObject> rows = new ArrayList<>();
            rows.add(row);
            return SchoolServer.list(rows);
        });

        // the submissions of an assignment, with each student's name
        s.route("/school/studentSchoolwork/findList", req -> submissions(s, req));

        // reminds the class's students who have not handed in: a notice addressed to them, until the deadline
        s.route("/school/studentSchoolwork/remindStudent", req -> {
            JsonObject user = req.user();
            JsonObject work = s.find("schoolworks", "id", req.param("schoolworkId"));
            if (work == null) {
                return SchoolServer.result(false, "作业不存在", null);
            }
            if (SchoolServer.today().compareTo(SchoolServer.str(work, "deadline")) > 0) {
                return SchoolServer.result(false, "已过截止时间", null);
            }
            JsonArray userIds = new JsonArray();
            for (JsonObject student : s.studentsOf(req.param("clazzId"))) {
                boolean handedIn = false;
                for (JsonObject sub : s.where("studentSchoolworks", "schoolWorkId", SchoolServer.str(work, "id"))) {
                    handedIn |= SchoolServer.str(student, "id").equals(SchoolServer.str(sub, "studentId"));
                }
                if (!handedIn) {
                    userIds.add(SchoolServer.str(student, "userId"));
                }
            }
            if (userIds.size() == 0) {
                return SchoolServer.result(false, "全部学员已提交", null);
            }
            s.insert("notices", notice(user, req.param("clazzId"), "作业提醒",
                    "请尽快提交作业《" + req.param("schoolWorkName") + "》，截止日期" + SchoolServer.str(work, "deadline") + "。",
                    "0", "", userIds));
            return SchoolServer.result(true, "提醒成功", null);
        });

        // a notice from a class teacher to the chosen users (userIds "a,b"), filed under the sender's class
        s.route("/school/notice/appAdd", req -> {
            JsonObject user = req.user();
            JsonArray userIds = new JsonArray();
            for (String id : req.param("userIds").split(",")) {
                if (!id.isEmpty()) {
                    userIds.add(id);
                }
            }
            if (req.param("title").isEmpty() || userIds.size() == 0) {
                return SchoolServer.result(false, "主题和收件人不能为空", null);
            }
            JsonObject clazz = LoginRoutes.currentClazz(s, user, null);
            s.insert("notices", notice(user, SchoolServer.str(clazz, "id"), req.param("title"), req.param("content"),
                    req.param("iftrace"), req.param("traceRate"), userIds));
            return SchoolServer.result(true, "发送成功", null);
        });

        // a lesson's students with their sign-in/sign-out results; data = how many signed in,
        // message "1" once the lesson has ended (a student without both results is then shown absent)
        s.route("/school/attendance/studentsAttendanceList", req -> {
            req.user();
            JsonObject lesson = s.find("lessons", "id", req.param("lessonId"));
            List<JsonObject> rows = new ArrayList<>();
            int signedIn = 0;
            for (JsonObject student : s.studentsOf(req.param("clazzId"))) {
                JsonObject record = record(s, req.param("lessonId"), SchoolServer.str(student, "id"));
                JsonObject row = new JsonObject();
                row.addProperty("studentId", SchoolServer.str(student, "id"));
                row.addProperty("studentName", SchoolServer.str(s.person(student), "name"));
                for (String key : new String[]{"result1", "result2", "checkTime1", "checkTime2"}) {
                    if (!SchoolServer.str(record, key).isEmpty()) {
                        row.addProperty(key, SchoolServer.str(record, key));
                    }
                }
                String result1 = SchoolServer.str(record, "result1");
                if ("0".equals(result1) || "1".equals(result1)) {
                    signedIn++;
                }
                rows.add(row);
            }
            JsonObject body = SchoolServer.list(SchoolServer.page(rows, req));
            body.addProperty("data", String.valueOf(signedIn));
            if ("已结束".equals(SchoolServer.str(lesson, "status"))) {
                body.addProperty("message", "1");
            }
            return body;
        });

        // a lesson's totals: students, signed in without fault, late, left early, on leave, absent (truant, no
        // sign-in, or once the lesson has ended no sign-out)
        s.route("/school/attendance/getAttendanceByLessonId", req -> {
            req.user();
            boolean ended = "已结束".equals(SchoolServer.str(s.find("lessons", "id", req.param("lessonId")), "status"));
            int total = 0, normal = 0, late = 0, early = 0, leave = 0, truant = 0;
            for (JsonObject student : s.studentsOf(req.param("clazzId"))) {
                JsonObject record = record(s, req.param("lessonId"), SchoolServer.str(student, "id"));
                String result1 = SchoolServer.str(record, "result1");
                String result2 = SchoolServer.str(record, "result2");
                total++;
                if ("3".equals(result1) || "3".equals(result2)) {
                    leave++;
                } else if (result1.isEmpty() || ended && result2.isEmpty() || "4".equals(result1) || "4".equals(result2)) {
                    truant++;
                } else {
                    late += "1".equals(result1) ? 1 : 0;
                    early += "2".equals(result2) ? 1 : 0;
                    normal += "0".equals(result1) && !"2".equals(result2) ? 1 : 0;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalNum", total);
            data.addProperty("normalNum", normal);
            data.addProperty("lateNum", late);
            data.addProperty("leaveEarlyNum", early);
            data.addProperty("vacationNum", leave);
            data.addProperty("truancyNum", truant);
            return SchoolServer.ok(data);
        });

        // the class teacher sets a student's result for a lesson: leave ("3") covers the whole lesson;
        // another result fills the missing sign-in, and once the lesson has ended the missing sign-out too
        s.route("/school/attendance/editDetails", req -> {
            JsonObject user = req.user();
            JsonObject lesson = s.find("lessons", "id", req.param("lessonId"));
            String result = req.param("result");
            if (lesson == null || s.find("students", "id", req.param("studentId")) == null) {
                return SchoolServer.result(false, "课程或学员不存在", null);
            }
            if (!isHeadTeacher(s, user, SchoolServer.str(lesson, "clazzId"))) {
                return SchoolServer.result(false, "只有班主任可以修改考勤", null);
            }
            if (!result.matches("[0-4]")) {
                return SchoolServer.result(false, "请选择考勤结果", null);
            }
            JsonObject record = record(s, req.param("lessonId"), req.param("studentId"));
            if (record == null) {
                record = new JsonObject();
                record.addProperty("lessonId", req.param("lessonId"));
                record.addProperty("studentId", req.param("studentId"));
                s.data.get("attendance").add(record);
            }
            boolean ended = "已结束".equals(SchoolServer.str(lesson, "status"));
            if ("3".equals(result) || SchoolServer.str(record, "result1").isEmpty()) {
                record.addProperty("result1", result);
            }
            if ("3".equals(result) || ended && SchoolServer.str(record, "result2").isEmpty()) {
                record.addProperty("result2", result);
            }
            return SchoolServer.result(true, "修改成功", null);
        });

        // the class teacher ends a lesson that is in class
        s.route("/school/lesson/allowClass", req -> {
            JsonObject user = req.user();
            JsonObject lesson = s.find("lessons", "id", req.param("id"));
            if (lesson == null || !isHeadTeacher(s, user, SchoolServer.str(lesson, "clazzId"))) {
                return SchoolServer.result(false, "只有班主任可以下课", null);
            }
            if (!"上课中".equals(SchoolServer.str(lesson, "status"))) {
                return SchoolServer.result(false, "该课程不在上课中", null);
            }
            lesson.addProperty("status", "已结束");
            return SchoolServer.result(true, "下课成功", null);
        });

        // the class teacher graduates a running class (status "1" -> "-1")
        s.route("/school/clazz/updateStatus", req -> {
            JsonObject clazz = runningClazzOf(s, req);
            if (clazz == null) {
                return SchoolServer.result(false, refusal(s, req), null);
            }
            clazz.addProperty("status", "-1");
            return SchoolServer.result(true, "结业成功", null);
        });

        // the class teacher publishes the cadre teaching evaluation of a running class (assessment "1")
        s.route("/school/clazz/updateAssessment", req -> {
            JsonObject clazz = runningClazzOf(s, req);
            if (clazz == null) {
                return SchoolServer.result(false, refusal(s, req), null);
            }
            clazz.addProperty("assessment", "1");
            return SchoolServer.result(true, "设置评估成功", null);
        });
    }

    /** The class "id" if the user heads it and it is running; null otherwise (see refusal). */
    private static JsonObject runningClazzOf(SchoolServer s, SchoolServer.Req req) {
        JsonObject clazz = s.find("clazzes", "id", req.param("id"));
        return isHeadTeacher(s, req.user(), req.param("id")) && "1".equals(SchoolServer.str(clazz, "status")) ? clazz : null;
    }

    private static String refusal(SchoolServer s, SchoolServer.Req req) {
        String status = SchoolServer.str(s.find("clazzes", "id", req.param("id")), "status");
        return !isHeadTeacher(s, req.user(), req.param("id")) ? "只有班主任可以操作"
                : "-1".equals(status) ? "已结业" : "0".equals(status) ? "未开班" : "班级状态不正确";
    }

    private static boolean isHeadTeacher(SchoolServer s, JsonObject user, String clazzId) {
        return SchoolServer.str(user, "id").equals(SchoolServer.str(s.find("clazzes", "id", clazzId), "headTeacherId"));
    }

    /** A student's attendance record for a lesson, or null. */
    static JsonObject record(SchoolServer s, String lessonId, String studentId) {
        for (JsonObject record : s.where("attendance", "lessonId", lessonId)) {
            if (studentId.equals(SchoolServer.str(record, "studentId"))) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject notice(JsonObject sender, String clazzId, String title, String content,
                                     String iftrace, String traceRate, JsonArray userIds) {
        JsonObject notice = new JsonObject();
        notice.addProperty("clazzId", clazzId);
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("createTime", SchoolServer.now());
        notice.addProperty("creator", SchoolServer.str(sender, "userName"));
        notice.addProperty("creatorId", SchoolServer.str(sender, "id"));
        notice.addProperty("iftrace", iftrace);
        notice.addProperty("traceRate", traceRate);
        notice.add("userIds", userIds);
        return notice;
    }

    /** The submissions of the assignment "schoolworkId", with each student's name (and score and remark). */
    static JsonObject submissions(SchoolServer s, SchoolServer.Req req) {
        req.user();
        List<JsonObject> submissions = new ArrayList<>();
        for (JsonObject submission : s.where("studentSchoolworks", "schoolWorkId", req.param("schoolworkId"))) {
            JsonObject sub = SchoolServer.copy(submission);
            sub.addProperty("studentName", SchoolServer.str(s.person(s.find("students", "id", SchoolServer.str(submission, "studentId"))), "name"));
            submissions.add(sub);
        }
        return SchoolServer.list(submissions);
    }

    /** A lesson with its class's name and size and the number of evaluations it has. */
    static JsonObject lessonView(SchoolServer s, JsonObject lesson) {
        JsonObject view = SchoolServer.copy(lesson);
        String clazzId = SchoolServer.str(lesson, "clazzId");
        view.addProperty("clazzName", SchoolServer.str(s.find("clazzes", "id", clazzId), "name"));
        view.addProperty("studentNum", String.valueOf(s.studentsOf(clazzId).size()));
        int evaluated = 0;
        for (JsonObject e : s.where("evaluations", "dataId", SchoolServer.str(lesson, "id"))) {
            if ("1".equals(SchoolServer.str(e, "type"))) {
                evaluated++;
            }
        }
        view.addProperty("contentNum", String.valueOf(evaluated));
        return view;
    }
}
