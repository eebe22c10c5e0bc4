package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in school server (see SchoolServer): a student's class jobs - joining a class by
 * its QR code, the lessons to sign in and out of, rating a lesson and the student's ratings, and the
 * teaching timetable (classes, units, lessons).
 */
final class StudentRoutes {

    static void register(SchoolServer s) {
        // a student joins another class from its QR code; it becomes the current class (the last one)
        s.route("/school/student/qrAddStudentClazz", req -> {
            JsonObject student = s.find("students", "userId", SchoolServer.str(req.user(), "id"));
            String clazzId = req.param("clazzId");
            if (student == null) {
                return SchoolServer.result(false, "只有学员可以加入班级", null);
            }
            if (s.find("clazzes", "id", clazzId) == null) {
                return SchoolServer.result(false, "班级不存在", null);
            }
            JsonArray clazzIds = student.getAsJsonArray("clazzIds");
            if (clazzIds.contains(new JsonPrimitive(clazzId))) {
                return SchoolServer.result(false, "您已加入该班级", null);
            }
            clazzIds.add(clazzId);
            return SchoolServer.result(true, "加入班级成功", null);
        });

        // a class's lessons for the students' attendance, newest first
        s.route("/school/lesson/pageListByStudent", req -> {
            req.user();
            List<JsonObject> lessons = lessonsBy(s, "clazzId", req.param("clazzId"));
            lessons.sort((a, b) -> (SchoolServer.str(b, "startDate") + SchoolServer.str(b, "time"))
                    .compareTo(SchoolServer.str(a, "startDate") + SchoolServer.str(a, "time")));
            return SchoolServer.list(SchoolServer.page(lessons, req));
        });

        // a student's sign-in/sign-out of a lesson; status: "1" sign in next (on the lesson's day, before
        // its end), "2" sign out next (signed in, on the lesson's day), else "0"
        s.route("/school/attendance/getByLessonIdAndStudentId", req -> {
            req.user();
            JsonObject lesson = s.find("lessons", "id", req.param("lessonId"));
            JsonObject record = record(s, req.param("lessonId"), req.param("studentId"));
            String result1 = SchoolServer.str(record, "result1");
            String status = "0";
            if (lesson != null && SchoolServer.now().startsWith(SchoolServer.str(lesson, "startDate"))
                    && SchoolServer.str(record, "result2").isEmpty()) {
                if (result1.isEmpty()) {
                    status = SchoolServer.now().compareTo(at(lesson, 1)) < 0 ? "1" : "0";
                } else if ("0".equals(result1) || "1".equals(result1)) {
                    status = "2";
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            for (String key : new String[]{"result1", "checkTime1", "result2", "checkTime2"}) {
                if (!SchoolServer.str(record, key).isEmpty()) {
                    data.addProperty(key, SchoolServer.str(record, key));
                }
            }
            return SchoolServer.ok(data);
        });

        // sign in (checkType 1: late "1" after the start, else "0") or sign out (checkType 2: early "2"
        // before the end, else "0"; data "1" when the lesson is to be rated next); one device, one student
        s.route("/school/attendance/add", req -> {
            JsonObject user = req.user();
            JsonObject lesson = s.find("lessons", "id", req.param("lessonId"));
            JsonObject student = s.find("students", "id", req.param("studentId"));
            if (lesson == null || student == null || !SchoolServer.str(student, "userId").equals(SchoolServer.str(user, "id"))) {
                return SchoolServer.result(false, "课程或学员不存在", null);
            }
            String time = SchoolServer.now();
            JsonObject record = record(s, req.param("lessonId"), req.param("studentId"));
            if (!time.startsWith(SchoolServer.str(lesson, "startDate"))) {
                return SchoolServer.result(false, "今天没有这节课", null);
            }
            if ("1".equals(req.param("checkType"))) {
                if (!SchoolServer.str(record, "result1").isEmpty()) {
                    return SchoolServer.result(false, "您已签到", null);
                }
                if (time.compareTo(at(lesson, 1)) >= 0) {
                    return SchoolServer.result(false, "已下课，不能签到", null);
                }
                for (JsonObject other : s.where("attendance", "lessonId", req.param("lessonId"))) {
                    if (other.has("imei") && req.param("imei").equals(SchoolServer.str(other, "imei"))) {
                        return SchoolServer.result(false, "该设备已为其他学员签到", null);
                    }
                }
                if (record == null) {
                    record = new JsonObject();
                    record.addProperty("lessonId", req.param("lessonId"));
                    record.addProperty("studentId", req.param("studentId"));
                    s.data.get("attendance").add(record);
                }
                record.addProperty("result1", time.compareTo(at(lesson, 0)) > 0 ? "1" : "0");
                record.addProperty("checkTime1", time);
                record.addProperty("imei", req.param("imei"));
                return SchoolServer.result(true, "签到成功", null);
            }
            String result1 = SchoolServer.str(record, "result1");
            if (!"0".equals(result1) && !"1".equals(result1) || !SchoolServer.str(record, "result2").isEmpty()) {
                return SchoolServer.result(false, "不能签退：未签到或已签退", null);
            }
            record.addProperty("result2", time.compareTo(at(lesson, 1)) < 0 ? "2" : "0");
            record.addProperty("checkTime2", time);
            boolean rate = "1".equals(SchoolServer.str(lesson, "isAttendance"))
                    && evaluation(s, "1", SchoolServer.str(lesson, "id"), req.param("studentId")) == null;
            return SchoolServer.result(true, "签退成功", rate ? "1" : "0");
        });

        // before signing out: success once the lesson has ended, else it would be leaving early
        s.route("/school/attendance/checkAttendance", req -> {
            req.user();
            JsonObject lesson = s.find("lessons", "id", req.param("lessonId"));
            if (lesson == null || SchoolServer.now().compareTo(at(lesson, 1)) < 0) {
                return SchoolServer.result(false, "未到下课时间", null);
            }
            return SchoolServer.result(true, "已到下课时间", null);
        });

        // a student rates a lesson (type 1), once
        s.route("/school/evaluate/insertStudentEvaluate", req -> {
            JsonObject user = req.user();
            JsonObject student = s.find("students", "id", req.param("studentId"));
            if (student == null || !SchoolServer.str(student, "userId").equals(SchoolServer.str(user, "id"))
                    || s.find("lessons", "id", req.param("dataId")) == null) {
                return SchoolServer.result(false, "课程或学员不存在", null);
            }
            if (evaluation(s, req.param("type"), req.param("dataId"), req.param("studentId")) != null) {
                return SchoolServer.result(false, "您已评估过该课程", null);
            }
            JsonObject evaluation = new JsonObject();
            for (String key : new String[]{"type", "dataId", "studentId", "score", "content", "result", "imei"}) {
                evaluation.addProperty(key, req.param(key));
            }
            for (int i = 1; i <= 7; i++) {
                evaluation.addProperty("item" + i, req.param("item" + i));
            }
            evaluation.addProperty("evTime", SchoolServer.now());
            s.insert("evaluations", evaluation);
            return SchoolServer.result(true, "评估成功", null);
        });

        // a student's ratings of the class's lessons: each lesson rated, or signed out of but still to
        // be rated (no score), newest first
        s.route("/school/evaluate/StudentEvaluate", req -> {
            req.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject lesson : lessonsBy(s, "clazzId", req.param("clazzId"))) {
                JsonObject e = evaluation(s, req.param("type"), SchoolServer.str(lesson, "id"), req.param("studentId"));
                boolean signedOut = !SchoolServer.str(record(s, SchoolServer.str(lesson, "id"), req.param("studentId")), "result2").isEmpty();
                if (e == null && !(signedOut && "1".equals(SchoolServer.str(lesson, "isAttendance")))) {
                    continue;
                }
                JsonObject row = e == null ? new JsonObject() : SchoolServer.copy(e);
                row.addProperty("dataId", SchoolServer.str(lesson, "id"));
                row.addProperty("type", req.param("type"));
                for (String key : new String[]{"name", "startDate", "teacherName"}) {
                    row.addProperty(key, SchoolServer.str(lesson, key));
                }
                rows.add(row);
            }
            rows.sort((a, b) -> SchoolServer.str(b, "startDate").compareTo(SchoolServer.str(a, "startDate")));
            return SchoolServer.list(rows);
        });

        // the timetable's classes: data = the user's own (a student's, a class teacher's, an instructor's
        // by the lessons taught), list = the others; newest first
        s.route("/school/clazz/findClazzCalendar", req -> {
            JsonObject user = req.user();
            String userId = SchoolServer.str(user, "id");
            JsonObject student = s.find("students", "userId", userId);
            List<JsonObject> own = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject clazz : s.all("clazzes")) {
                String id = SchoolServer.str(clazz, "id");
                boolean mine = student != null && student.getAsJsonArray("clazzIds").contains(new JsonPrimitive(id))
                        || userId.equals(SchoolServer.str(clazz, "headTeacherId"));
                for (JsonObject lesson : lessonsBy(s, "clazzId", id)) {
                    mine |= userId.equals(SchoolServer.str(lesson, "teacherId"));
                }
                (mine ? own : others).add(SchoolServer.copy(clazz));
            }
            own.sort((a, b) -> SchoolServer.str(b, "startDate").compareTo(SchoolServer.str(a, "startDate")));
            others.sort((a, b) -> SchoolServer.str(b, "startDate").compareTo(SchoolServer.str(a, "startDate")));
            JsonObject body = SchoolServer.list(others);
            body.add("data", SchoolServer.array(own));
            return body;
        });

        // a class's teaching units, in order
        s.route("/school/unit/findList", req -> {
            req.user();
            List<JsonObject> units = s.where("units", "clazzId", req.param("clazzId"));
            units.sort((a, b) -> SchoolServer.str(a, "startDate").compareTo(SchoolServer.str(b, "startDate")));
            return SchoolServer.list(units);
        });

        // a unit's lessons, in order
        s.route("/school/lesson/findListBy", req -> {
            req.user();
            List<JsonObject> lessons = lessonsBy(s, "unitId", req.param("unitId"));
            lessons.sort((a, b) -> (SchoolServer.str(a, "startDate") + SchoolServer.str(a, "time"))
                    .compareTo(SchoolServer.str(b, "startDate") + SchoolServer.str(b, "time")));
            return SchoolServer.list(lessons);
        });
    }

    /** Copies of the lessons whose field has the value. */
    private static List<JsonObject> lessonsBy(SchoolServer s, String field, String value) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject lesson : s.where("lessons", field, value)) {
            lessons.add(SchoolServer.copy(lesson));
        }
        return lessons;
    }

    /** The lesson's start (part 0) or end (part 1): its date and a "HH:mm" of its "HH:mm-HH:mm" time. */
    private static String at(JsonObject lesson, int part) {
        return SchoolServer.str(lesson, "startDate") + " " + SchoolServer.str(lesson, "time").split("-")[part] + ":00";
    }

    private static JsonObject record(SchoolServer s, String lessonId, String studentId) {
        for (JsonObject record : s.where("attendance", "lessonId", lessonId)) {
            if (studentId.equals(SchoolServer.str(record, "studentId"))) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject evaluation(SchoolServer s, String type, String dataId, String studentId) {
        for (JsonObject e : s.where("evaluations", "dataId", dataId)) {
            if (type.equals(SchoolServer.str(e, "type")) && studentId.equals(SchoolServer.str(e, "studentId"))) {
                return e;
            }
        }
        return null;
    }
}
