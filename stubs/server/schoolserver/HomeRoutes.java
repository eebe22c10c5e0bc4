package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in school server (see SchoolServer): what everyone reaches from the Home and My
 * tabs - notices, mobile-classroom videos, the school's descriptions, the class questionnaire, the
 * user's own profile and history classes.
 */
final class HomeRoutes {

    static void register(SchoolServer s) {
        // the notices the user has received, newest first: those of the class sent (clazzId) that are
        // addressed to no one in particular, and those addressed to the user (userIds)
        s.route("/school/notice/findPage", req -> {
            JsonObject user = req.user();
            JsonPrimitive me = new JsonPrimitive(SchoolServer.str(user, "id"));
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject notice : s.all("notices")) {
                JsonArray userIds = notice.getAsJsonArray("userIds");
                boolean toClazz = userIds.size() == 0 && req.param("clazzId").equals(SchoolServer.str(notice, "clazzId"));
                if (toClazz || userIds.contains(me)) {
                    JsonObject n = SchoolServer.copy(notice);
                    n.addProperty("receiverStatus", "1");
                    notices.add(n);
                }
            }
            notices.sort((a, b) -> SchoolServer.str(b, "createTime").compareTo(SchoolServer.str(a, "createTime")));
            return SchoolServer.list(SchoolServer.page(notices, req));
        });

        // mobile-classroom videos of a file type, newest first
        s.route("/school/mobileLearning/findDetailsPage", req -> {
            req.user();
            List<JsonObject> videos = s.where("videos", "fileType", req.param("fileType"));
            videos.sort((a, b) -> SchoolServer.str(b, "createTime").compareTo(SchoolServer.str(a, "createTime")));
            return SchoolServer.list(SchoolServer.page(videos, req));
        });

        // the school's descriptions of a type (1 the school, 2 in-school teachers, 3 outside teachers), in their order
        s.route("/school/description/getMsgByType", req -> {
            req.user();
            List<JsonObject> descriptions = s.where("descriptions", "type", req.param("type"));
            descriptions.sort((a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()));
            return SchoolServer.list(descriptions);
        });

        // a student's evaluation of the whole class (type 2), once, while the class teacher has it open
        s.route("/school/evaluate/add", req -> {
            JsonObject user = req.user();
            JsonObject student = s.find("students", "id", req.param("studentId"));
            JsonObject clazz = s.find("clazzes", "id", req.param("dataId"));
            if (student == null || !SchoolServer.str(student, "userId").equals(SchoolServer.str(user, "id"))) {
                return SchoolServer.result(false, "只有学员本人可以评估", null);
            }
            if (clazz == null || !"1".equals(SchoolServer.str(clazz, "assessment"))) {
                return SchoolServer.result(false, "该班级未开启评估", null);
            }
            for (JsonObject e : s.where("evaluations", "dataId", req.param("dataId"))) {
                if (req.param("type").equals(SchoolServer.str(e, "type")) && req.param("studentId").equals(SchoolServer.str(e, "studentId"))) {
                    return SchoolServer.result(false, "您已评估过该班级", null);
                }
            }
            JsonObject evaluation = new JsonObject();
            for (String key : new String[]{"type", "dataId", "studentId", "score", "content", "result"}) {
                evaluation.addProperty(key, req.param(key));
            }
            for (int i = 1; i <= 10; i++) {
                evaluation.addProperty("item" + i, req.param("item" + i));
            }
            evaluation.addProperty("evTime", SchoolServer.now());
            s.insert("evaluations", evaluation);
            return SchoolServer.result(true, "评估成功", null);
        });

        // a student's profile (the student record joined with the user's data)
        s.routePrefix("/school/student/load/", req -> {
            req.user();
            JsonObject student = s.find("students", "id", req.rest);
            if (student == null) {
                return SchoolServer.result(false, "学员不存在", null);
            }
            return SchoolServer.ok(s.person(student));
        });

        // a student edits their own profile: sex M/F, nation and birthday on the user, the rest on the student
        s.route("/school/student/editBase", req -> {
            JsonObject user = req.user();
            JsonObject student = s.find("students", "id", req.param("id"));
            if (student == null || !SchoolServer.str(student, "userId").equals(SchoolServer.str(user, "id"))) {
                return SchoolServer.result(false, "只能修改本人资料", null);
            }
            user.addProperty("sex", "F".equals(req.param("sex")) ? 1 : 0);
            user.addProperty("nation", req.param("nation"));
            user.addProperty("birthday", req.param("birthday"));
            student.addProperty("policitalStatus", req.param("policitalStatus"));
            student.addProperty("department", req.param("department"));
            return SchoolServer.result(true, "修改成功", null);
        });

        // the user's own profile
        s.route("/school/user/getUserInfo", req -> {
            JsonObject user = req.user();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"userName", "loginName", "nation", "birthday", "pCode", "job", "mobile", "papersNum"}) {
                data.addProperty(key, SchoolServer.str(user, key));
            }
            data.addProperty("sex", "1".equals(SchoolServer.str(user, "sex")) ? 1 : 0);
            return SchoolServer.ok(data);
        });

        s.route("/school/user/editBaseUserInfo", req -> {
            JsonObject user = req.user();
            user.addProperty("sex", req.intParam("sex", 0));
            for (String key : new String[]{"nation", "birthday", "pCode", "job"}) {
                user.addProperty(key, req.param(key));
            }
            return SchoolServer.result(true, "修改成功", null);
        });

        // history classes, newest first, searched by name: a student's earlier classes (studentId),
        // otherwise the classes the user heads or headed
        s.route("/school/clazz/findHistoryClassList", req -> {
            JsonObject user = req.user();
            List<JsonObject> clazzes = new ArrayList<>();
            JsonObject student = s.find("students", "id", req.param("studentId"));
            if (student != null) {
                JsonArray ids = student.getAsJsonArray("clazzIds");
                for (int i = 0; i < ids.size() - 1; i++) {
                    clazzes.add(s.find("clazzes", "id", ids.get(i).getAsString()));
                }
            } else {
                clazzes.addAll(s.where("clazzes", "headTeacherId", SchoolServer.str(user, "id")));
            }
            clazzes.removeIf(c -> !SchoolServer.str(c, "name").contains(req.param("name")));
            clazzes.sort((a, b) -> SchoolServer.str(b, "startDate").compareTo(SchoolServer.str(a, "startDate")));
            return SchoolServer.list(clazzes);
        });
    }
}
