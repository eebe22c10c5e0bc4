package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in school server (see SchoolServer): what a class's tabs show - a student's
 * homework with the own submission, the class's photos and teaching resources (upload records),
 * deleting a photo, the address book and the board and lodging.
 */
final class ClassRoutes {

    static void register(SchoolServer s) {
        // the class's assignments, each with this student's submission (sfileName/sfilePath, score, remark)
        s.route("/school/schoolwork/findHomeWorkListByStudent", req -> {
            req.user();
            List<JsonObject> works = new ArrayList<>();
            for (JsonObject work : s.where("schoolworks", "clazzId", req.param("clazzId"))) {
                JsonObject w = SchoolServer.copy(work);
                w.addProperty("score", "");
                w.addProperty("remark", "");
                for (JsonObject sub : s.where("studentSchoolworks", "schoolWorkId", SchoolServer.str(work, "id"))) {
                    if (req.param("studentId").equals(SchoolServer.str(sub, "studentId"))) {
                        w.addProperty("sfileName", SchoolServer.str(sub, "fileName"));
                        w.addProperty("sfilePath", SchoolServer.str(sub, "filePath"));
                        w.addProperty("score", SchoolServer.str(sub, "score"));
                        w.addProperty("remark", SchoolServer.str(sub, "remark"));
                    }
                }
                works.add(w);
            }
            works.sort((a, b) -> SchoolServer.str(b, "deadline").compareTo(SchoolServer.str(a, "deadline")));
            return SchoolServer.list(works);
        });

        // the files of a class (formObjId) of one kind (attachmentType: cg photos, zy resources), newest first
        s.route("/school/upload/list.action", req -> {
            req.user();
            return SchoolServer.list(uploads(s, req, null));
        });

        // the same, only those the user uploaded
        s.route("/school/upload/listByUploader.action", req ->
                SchoolServer.list(uploads(s, req, SchoolServer.str(req.user(), "id"))));

        // deletes an upload: its uploader or the head teacher of its class may, others are refused
        s.route("/school/upload/delete.action", req -> {
            String userId = SchoolServer.str(req.user(), "id");
            JsonObject upload = s.find("uploads", "id", req.param("uploadAttachmentId"));
            if (upload == null) {
                return SchoolServer.result(false, "文件不存在", null);
            }
            JsonObject clazz = s.find("clazzes", "id", SchoolServer.str(upload, "formObjId"));
            if (!userId.equals(SchoolServer.str(upload, "uploader"))
                    && !userId.equals(SchoolServer.str(clazz, "headTeacherId"))) {
                return SchoolServer.result(false, "没有删除权限", null);
            }
            s.remove("uploads", upload);
            return SchoolServer.result(true, "删除成功", null);
        });

        // the address book: data = the class's head teacher(s), list = its students
        s.route("/school/student/findListByClazzId", req -> {
            req.user();
            String clazzId = req.param("clazzId");
            JsonArray teachers = new JsonArray();
            for (JsonObject clazz : s.where("clazzes", "id", clazzId)) {
                JsonObject user = s.find("users", "id", SchoolServer.str(clazz, "headTeacherId"));
                if (user != null) {
                    JsonObject t = new JsonObject();
                    t.addProperty("name", SchoolServer.str(user, "userName"));
                    t.addProperty("sex", "1".equals(SchoolServer.str(user, "sex")) ? "F" : "M");
                    t.addProperty("nation", SchoolServer.str(user, "nation"));
                    t.addProperty("birthday", SchoolServer.str(user, "birthday"));
                    t.addProperty("policitalStatus", SchoolServer.str(user, "pCode"));
                    t.addProperty("duty", SchoolServer.str(user, "job"));
                    t.addProperty("tel", SchoolServer.str(user, "mobile"));
                    t.addProperty("photoPath", SchoolServer.str(user, "photoPath"));
                    teachers.add(t);
                }
            }
            List<JsonObject> students = new ArrayList<>();
            for (JsonObject student : s.studentsOf(clazzId)) {
                students.add(s.person(student));
            }
            JsonObject body = SchoolServer.list(students);
            body.add("data", teachers);
            body.addProperty("message", "success");
            return body;
        });

        // a class's board and lodging: canteen and hotel (JSON texts) and the remarks
        s.routePrefix("/school/clazz/load/", req -> {
            req.user();
            JsonObject clazz = s.find("clazzes", "id", req.rest);
            if (clazz == null) {
                return SchoolServer.result(false, "班级不存在", null);
            }
            return SchoolServer.ok(SchoolServer.copy(clazz));
        });
    }

    /** The uploads of the class and kind asked for (and of the uploader, when given), newest first. */
    private static List<JsonObject> uploads(SchoolServer s, SchoolServer.Req req, String uploader) {
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject upload : s.where("uploads", "formObjId", req.param("formObjId"))) {
            if (req.param("attachmentType").equals(SchoolServer.str(upload, "attachmentType"))
                    && (uploader == null || uploader.equals(SchoolServer.str(upload, "uploader")))) {
                JsonObject file = SchoolServer.copy(upload);
                file.addProperty("objId", SchoolServer.str(upload, "formObjId"));
                files.add(file);
            }
        }
        files.sort((a, b) -> Long.compare(b.get("uploadTime").getAsLong(), a.get("uploadTime").getAsLong()));
        return files;
    }
}
