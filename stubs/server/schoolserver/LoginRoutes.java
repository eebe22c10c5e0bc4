package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in school server (see SchoolServer): logging in (an OAuth password grant),
 * the user's roles and class, the version check, registering into a class and passwords.
 */
final class LoginRoutes {

    static void register(SchoolServer s) {
        Random random = new Random();

        s.route("/sso/sso/oauth/token", req -> {
            JsonObject user = s.find("users", "loginName", req.param("username"));
            if (!"password".equals(req.param("grant_type"))) {
                return oauthError("unsupported_grant_type", "Unsupported grant type");
            }
            if (user == null || !SchoolServer.str(user, "password").equals(req.param("password"))) {
                return oauthError("invalid_grant", "Bad credentials");
            }
            JsonObject body = new JsonObject();
            body.addProperty("access_token", s.issueToken(SchoolServer.str(user, "id")));
            body.addProperty("token_type", "bearer");
            // The token is reported to last 43199 seconds, but the server never checks its age: it
            // stays valid until expireTokens clears the token map, unlike a real OAuth server,
            // which stops accepting a token once expires_in has passed.
            body.addProperty("expires_in", 43199);
            return body;
        });

        s.route("/school/role/index/judgementRole", req -> {
            JsonObject user = req.user();
            String userId = SchoolServer.str(user, "id");
            JsonObject student = s.find("students", "userId", userId);
            JsonObject clazz = currentClazz(s, user, student);
            JsonObject data = new JsonObject();
            data.addProperty("userId", userId);
            data.addProperty("userCode", userId);
            data.addProperty("userName", SchoolServer.str(user, "userName"));
            data.addProperty("loginName", SchoolServer.str(user, "loginName"));
            data.addProperty("photoPath", SchoolServer.str(user, "photoPath"));
            for (String code : new String[]{"studentCode", "teacherCode", "teacherClazzCode", "easCode", "easLCode", "leaderCode"}) {
                if (user.has(code)) {
                    data.addProperty(code, SchoolServer.str(user, code));
                }
            }
            if (student != null) {
                data.addProperty("studentId", SchoolServer.str(student, "id"));
            }
            if (clazz != null) {
                data.addProperty("clazzId", SchoolServer.str(clazz, "id"));
                if (student != null) {
                    // the class questionnaire is due until the student has filled it in
                    boolean done = false;
                    for (JsonObject e : s.where("evaluations", "studentId", SchoolServer.str(student, "id"))) {
                        done |= "2".equals(SchoolServer.str(e, "type")) && SchoolServer.str(clazz, "id").equals(SchoolServer.str(e, "dataId"));
                    }
                    data.addProperty("assessment", done ? "0" : SchoolServer.str(clazz, "assessment"));
                }
                JsonObject c = new JsonObject();
                for (String key : new String[]{"name", "startDate", "endDate", "type", "status"}) {
                    c.addProperty(key, SchoolServer.str(clazz, key));
                }
                data.add("clazz", c);
            }
            JsonObject body = SchoolServer.ok(data);
            body.addProperty("message", "success");
            return body;
        });

        // the current version, and the path of its package under /school/resources/ (FileRoutes serves it)
        s.route("/school/android/getVersion", req -> {
            JsonObject version = s.all("versions").get(0);
            return SchoolServer.result(true, SchoolServer.str(version, "versionName"), SchoolServer.str(version, "filePath"));
        });

        s.route("/school/student/qrAdd", req -> {
            if (s.find("users", "loginName", req.param("username")) != null) {
                return SchoolServer.result(false, "用户名已存在", null);
            }
            if (s.find("clazzes", "id", req.param("clazzId")) == null) {
                return SchoolServer.result(false, "班级不存在", null);
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", "u" + s.newId());
            user.addProperty("loginName", req.param("username"));
            user.addProperty("password", req.param("password"));
            user.addProperty("userName", req.param("name"));
            user.addProperty("mobile", req.param("tel"));
            user.addProperty("papersNum", req.param("papersNum"));
            user.addProperty("photoPath", "");
            s.insert("users", user);
            JsonObject student = new JsonObject();
            student.addProperty("id", "s" + s.newId());
            student.addProperty("userId", SchoolServer.str(user, "id"));
            JsonArray clazzIds = new JsonArray();
            clazzIds.add(req.param("clazzId"));
            student.add("clazzIds", clazzIds);
            student.addProperty("duty", "学员");
            student.addProperty("department", req.param("department"));
            s.insert("students", student);
            return SchoolServer.result(true, "注册成功", null);
        });

        s.route("/school/sms/retrievePasswordSMS", req -> {
            if (s.find("users", "mobile", req.param("phone")) == null) {
                return SchoolServer.result(false, "该手机号未注册", null);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            s.smsCodes.put(req.param("phone"), code);
            // No SMS is sent. The code is printed to standard output and kept in smsCodes, where a
            // test reads it through smsCodeSentTo. retrievePassWord accepts it once and then
            // removes it.
            System.out.println("[school server] SMS to " + req.param("phone") + ": " + code);
            return SchoolServer.result(true, "验证码已发送", null);
        });

        s.route("/school/user/retrievePassWord", req -> {
            String code = s.smsCodes.get(req.param("phone"));
            if (code == null || !code.equals(req.param("code"))) {
                return SchoolServer.result(false, "验证码错误", null);
            }
            s.smsCodes.remove(req.param("phone"));
            JsonObject user = s.find("users", "mobile", req.param("phone"));
            user.addProperty("password", req.param("resetPassword"));
            return SchoolServer.result(true, "密码已重置", SchoolServer.str(user, "loginName"));
        });

        s.route("/school/user/updatePassWord", req -> {
            req.user();
            JsonObject user = s.find("users", "id", req.param("userId"));
            if (user == null || !SchoolServer.str(user, "password").equals(req.param("password"))) {
                return SchoolServer.result(false, "原密码错误", null);
            }
            user.addProperty("password", req.param("resetPassword"));
            return SchoolServer.result(true, "修改成功", null);
        });
    }

    /** The class the user is in now: a student's latest class, a class teacher's running or coming class. */
    static JsonObject currentClazz(SchoolServer s, JsonObject user, JsonObject student) {
        if (student != null) {
            JsonArray ids = student.getAsJsonArray("clazzIds");
            return s.find("clazzes", "id", ids.get(ids.size() - 1).getAsString());
        }
        JsonObject current = null;
        List<JsonObject> own = s.where("clazzes", "headTeacherId", SchoolServer.str(user, "id"));
        for (JsonObject clazz : own) {
            if (current == null || !"-1".equals(SchoolServer.str(clazz, "status"))) {
                current = clazz;
            }
        }
        return current;
    }

    private static MockResponse oauthError(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return SchoolServer.json(400, body);
    }
}
