package schoolserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in school server (see SchoolServer): what instructors, leads and leaders see -
 * all classes, a teacher's assignments and their marking, workload statistics (in-school hours from
 * the ended lessons, outside training from "trainingLearns") and the evaluations of lessons (type "1",
 * dataId = lessonId) and of classes (type "2", dataId = clazzId), averaged per lesson or class.
 */
final class LeaderRoutes {

    static void register(SchoolServer s) {
        // every class, by name (part of it) and type when sent; newest first so that a year's classes are adjacent
        s.route("/school/clazz/findClassList", req -> {
            req.user();
            List<JsonObject> classes = new ArrayList<>();
            for (JsonObject clazz : s.all("clazzes")) {
                if (SchoolServer.str(clazz, "name").contains(req.param("name"))
                        && (req.param("type").isEmpty() || req.param("type").equals(SchoolServer.str(clazz, "type")))) {
                    JsonObject c = new JsonObject();
                    for (String key : new String[]{"id", "name", "startDate", "endDate", "type", "status", "teacherName"}) {
                        c.addProperty(key, SchoolServer.str(clazz, key));
                    }
                    classes.add(c);
                }
            }
            classes.sort((a, b) -> SchoolServer.str(b, "startDate").compareTo(SchoolServer.str(a, "startDate")));
            return SchoolServer.list(classes);
        });

        // the assignments the user set, with their class's name
        s.route("/school/schoolwork/getSchoolWorkByTeacherId", req -> {
            String userId = SchoolServer.str(req.user(), "id");
            List<JsonObject> works = new ArrayList<>();
            for (JsonObject work : s.where("schoolworks", "teacherId", userId)) {
                JsonObject w = SchoolServer.copy(work);
                w.addProperty("clazzName", SchoolServer.str(s.find("clazzes", "id", SchoolServer.str(work, "clazzId")), "name"));
                works.add(w);
            }
            works.sort((a, b) -> SchoolServer.str(b, "deadline").compareTo(SchoolServer.str(a, "deadline")));
            return SchoolServer.list(works);
        });

        // the submissions of an assignment with each student's name, score and remark
        s.route("/school/studentSchoolwork/findListByTeacherId", req -> TeacherRoutes.submissions(s, req));

        // marks a submission: its score and remark
        s.route("/school/studentSchoolwork/editScoreAndRemark", req -> {
            req.user();
            JsonObject submission = s.find("studentSchoolworks", "id", req.param("id"));
            if (submission == null) {
                return SchoolServer.result(false, "作业不存在", null);
            }
            submission.addProperty("score", req.param("score"));
            submission.addProperty("remark", req.param("remark"));
            return SchoolServer.result(true, "批改成功", null);
        });

        // outside training per teacher: days (sum of takeDay) and times
        s.route("/school/trainingLearn/classStatisticsListForLeader", req -> {
            req.user();
            Map<String, JsonObject> byTeacher = new LinkedHashMap<>();
            for (JsonObject learn : s.all("trainingLearns")) {
                JsonObject row = byTeacher.computeIfAbsent(SchoolServer.str(learn, "teacherId"), id -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("teacherId", id);
                    r.addProperty("teacherName", SchoolServer.str(learn, "teacherName"));
                    r.addProperty("dayNum", "0");
                    r.addProperty("num", "0");
                    return r;
                });
                row.addProperty("dayNum", String.valueOf(Integer.parseInt(SchoolServer.str(row, "dayNum"))
                        + Integer.parseInt(SchoolServer.str(learn, "takeDay"))));
                row.addProperty("num", String.valueOf(Integer.parseInt(SchoolServer.str(row, "num")) + 1));
            }
            return SchoolServer.list(new ArrayList<>(byTeacher.values()));
        });

        // one teacher's outside training
        s.route("/school/trainingLearn/getMsgByteacherId", req -> {
            req.user();
            return SchoolServer.list(s.where("trainingLearns", "teacherId", req.param("teacherId")));
        });

        // in-school hours per teacher: the hours (takeHours) and number of the ended lessons each taught
        s.route("/school/teacherLesson/takeHoursStatisticsAllList", req -> {
            req.user();
            Map<String, JsonObject> byTeacher = new LinkedHashMap<>();
            for (JsonObject lesson : endedLessons(s, null)) {
                JsonObject row = byTeacher.computeIfAbsent(SchoolServer.str(lesson, "teacherId"), id -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("teacherId", id);
                    r.addProperty("teacherName", SchoolServer.str(lesson, "teacherName"));
                    return r;
                });
                add(row, lesson);
            }
            return SchoolServer.list(new ArrayList<>(byTeacher.values()));
        });

        // one teacher's in-school hours per class
        s.route("/school/teacherLesson/takeHoursDetailsAllList", req -> {
            req.user();
            Map<String, JsonObject> byClazz = new LinkedHashMap<>();
            for (JsonObject lesson : endedLessons(s, req.param("teacherId"))) {
                JsonObject row = byClazz.computeIfAbsent(SchoolServer.str(lesson, "clazzId"), id -> {
                    JsonObject clazz = s.find("clazzes", "id", id);
                    JsonObject r = new JsonObject();
                    for (String key : new String[]{"startDate", "endDate"}) {
                        r.addProperty(key, SchoolServer.str(clazz, key));
                    }
                    r.addProperty("clazzName", SchoolServer.str(clazz, "name"));
                    return r;
                });
                add(row, lesson);
            }
            return SchoolServer.list(new ArrayList<>(byClazz.values()));
        });

        // a class's evaluations: the class itself (type "2", once evaluated) and its lessons that have begun
        // (type "1"), each with its evaluators of the class's students and its average score
        s.route("/school/evaluate/findClazzPage", req -> {
            req.user();
            String clazzId = req.param("clazzId");
            JsonObject clazz = s.find("clazzes", "id", clazzId);
            String students = String.valueOf(s.studentsOf(clazzId).size());
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> clazzEvaluations = evaluations(s, "2", clazzId);
            if (!clazzEvaluations.isEmpty()) {
                rows.add(row(clazzId, "2", SchoolServer.str(clazz, "name"), SchoolServer.str(clazz, "teacherName"),
                        SchoolServer.str(clazz, "startDate"), students, clazzEvaluations));
            }
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject lesson : s.where("lessons", "clazzId", clazzId)) {
                if (!"未开始".equals(SchoolServer.str(lesson, "status"))) {
                    lessons.add(lesson);
                }
            }
            lessons.sort((a, b) -> SchoolServer.str(b, "startDate").compareTo(SchoolServer.str(a, "startDate")));
            for (JsonObject lesson : lessons) {
                String id = SchoolServer.str(lesson, "id");
                rows.add(row(id, "1", SchoolServer.str(lesson, "name"), SchoolServer.str(lesson, "teacherName"),
                        SchoolServer.str(lesson, "startDate"), students, evaluations(s, "1", id)));
            }
            return SchoolServer.list(SchoolServer.page(rows, req));
        });

        // the aggregate of a lesson's or class's evaluations (dataId, type when sent): averages of the items
        // and the score, numStudent = how many evaluated
        s.route("/school/evaluate/clazzload", req -> {
            req.user();
            String dataId = req.param("dataId");
            List<JsonObject> evaluations = evaluations(s, req.param("type"), dataId);
            JsonObject lesson = s.find("lessons", "id", dataId);
            JsonObject subject = lesson != null ? lesson : s.find("clazzes", "id", dataId);
            JsonObject data = new JsonObject();
            data.addProperty("teacherName", SchoolServer.str(subject, "teacherName"));
            data.addProperty("startDate", SchoolServer.str(subject, "startDate"));
            data.addProperty("numStudent", String.valueOf(evaluations.size()));
            for (int i = 1; i <= 12; i++) {
                data.addProperty("item" + i, average(evaluations, "item" + i));
            }
            data.addProperty("score", average(evaluations, "score"));
            return SchoolServer.ok(data);
        });

        // the single evaluations of a lesson or class (type, dataId), each with its student's name
        s.route("/school/evaluate/findPage", req -> {
            req.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject evaluation : evaluations(s, req.param("type"), req.param("dataId"))) {
                JsonObject row = SchoolServer.copy(evaluation);
                row.addProperty("name", SchoolServer.str(s.person(s.find("students", "id", SchoolServer.str(evaluation, "studentId"))), "name"));
                rows.add(row);
            }
            return SchoolServer.list(SchoolServer.page(rows, req));
        });
    }

    /** The lessons that have ended, of one teacher or (null) of all. */
    private static List<JsonObject> endedLessons(SchoolServer s, String teacherId) {
        List<JsonObject> ended = new ArrayList<>();
        for (JsonObject lesson : s.where("lessons", "status", "已结束")) {
            if (teacherId == null || teacherId.equals(SchoolServer.str(lesson, "teacherId"))) {
                ended.add(lesson);
            }
        }
        return ended;
    }

    /** Counts the lesson into a statistics row: takeHours (a number) and counts. */
    private static void add(JsonObject row, JsonObject lesson) {
        int hours = row.has("takeHours") ? row.get("takeHours").getAsInt() : 0;
        int counts = row.has("counts") ? Integer.parseInt(SchoolServer.str(row, "counts")) : 0;
        row.addProperty("takeHours", hours + Integer.parseInt(SchoolServer.str(lesson, "takeHours")));
        row.addProperty("counts", String.valueOf(counts + 1));
    }

    /** The evaluations of the data id, of the type when one is given. */
    private static List<JsonObject> evaluations(SchoolServer s, String type, String dataId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject evaluation : s.where("evaluations", "dataId", dataId)) {
            if (type.isEmpty() || type.equals(SchoolServer.str(evaluation, "type"))) {
                list.add(evaluation);
            }
        }
        return list;
    }

    private static JsonObject row(String id, String type, String name, String teacherName, String startDate,
                                  String numStudent, List<JsonObject> evaluations) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("type", type);
        row.addProperty("name", name);
        row.addProperty("teacherName", teacherName);
        row.addProperty("startDate", startDate);
        row.addProperty("numStudent", numStudent);
        row.addProperty("contentNum", String.valueOf(evaluations.size()));
        row.addProperty("score", average(evaluations, "score"));
        return row;
    }

    /** The mean of a numeric field over the evaluations that have it, to one decimal ("13", "12.5"); null if none. */
    private static String average(List<JsonObject> evaluations, String field) {
        double sum = 0;
        int n = 0;
        for (JsonObject evaluation : evaluations) {
            String value = SchoolServer.str(evaluation, field);
            if (!value.isEmpty()) {
                sum += Double.parseDouble(value);
                n++;
            }
        }
        if (n == 0) {
            return null;
        }
        double mean = Math.round(sum / n * 10) / 10.0;
        return mean == Math.rint(mean) ? String.valueOf((long) mean) : String.valueOf(mean);
    }
}
