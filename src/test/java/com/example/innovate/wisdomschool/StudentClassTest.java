/*
 * Exercises a student's class work through the UI and, for the attendance rules, directly against
 * the server's HTTP endpoints. Tests set SchoolServer.now before logging in or building a screen,
 * so whether a lesson is before, during or after class follows that fixed clock. The private
 * helpers do four jobs: log in as banzhang, grant permissions, run the capture screen and return
 * its result, and wrap attendance posts to read one field of the JSON reply. Dialog and toast
 * checks poll with waitFor because server answers arrive later.
 */
package com.example.innovate.wisdomschool;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.ui.activity.AssessmentQuestionnaireActivity;
import com.example.innovate.wisdomschool.ui.activity.Clazz_All_AssignmentsActivity;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.ScheduleListActivity;
import com.example.innovate.wisdomschool.ui.activity.ScheduleListDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.StudentAttendanceActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;
import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student's class jobs: joining by QR code, attendance, rating lessons, the timetable. */
public class StudentClassTest extends AppTest {

    @Test
    public void joinAClassByItsQrCode() throws Exception {
        // scanner() logs in with the camera granted, and scan() returns the capture result to
        // TeacherSide. A code for c2 joins that class, the app asks for a new login, and after it
        // Constant.Class_ID becomes c2.
        TeacherSide side = scanner();
        scan(side, qrCode("wisdomschool.clazzInfo:c2-2026年冬季妇女干部培训班"));
        waitFor(() -> dialogShows("加入班级成功，请重新登录"));
        confirm();
        next(side, LoginActivity.class);
        login("banzhang", "123456");
        waitFor(() -> "c2".equals(Constant.Class_ID));
    }

    @Test
    public void scannedCodesOfNoClassAreRefused() throws Exception {
        TeacherSide side = scanner();
        scan(side, qrCode("hello"));
        waitFor(() -> "不识别该二维码，请重试或更换二维码".equals(lastToast()));
        // The second refusal shows the same text as the first, so the test counts toasts instead
        // of waiting for a message. Exactly one more toast means it was refused once.
        int refusals = ShadowToast.shownToastCount();
        scan(side, qrCode("https://school.example/clazz-c1")); // a web address: its colon comes before the first dot
        assertEquals(refusals + 1, ShadowToast.shownToastCount());
        // A well-formed code for the class already joined (c1), and one for an unknown id (c9),
        // get dialogs from the server's answer rather than toasts.
        scan(side, qrCode("wisdomschool.clazzInfo:c1-2026年秋季中青年干部培训班"));
        waitFor(() -> dialogShows("您已加入该班级"));
        scan(side, qrCode("wisdomschool.clazzInfo:c9-无此班"));
        waitFor(() -> dialogShows("班级不存在"));
    }

    @Test
    public void scanAsksForTheCameraThenStarts() {
        TeacherSide side = login("banzhang", "123456");
        // Storage is granted up front, so tapping scan asks only for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        waitFor(() -> side.findViewById(R.id.iv_scan).hasOnClickListeners());
        side.findViewById(R.id.iv_scan).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(side).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(side).getNextStartedActivity(); // the system's prompt: the user allows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The test grants the camera and then calls onRequestPermissionsResult itself with the
        // request code the activity used. The activity then starts CaptureActivity.
        side.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CaptureActivity.class.getName(), shadowOf(side).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lessonListOpensTheLessonToSignIn() {
        // At 07:50 the class shows as 上课中 before the 08:00 lesson. Tapping the lesson opens its
        // attendance screen with date, time, room and teacher, and the sign-in button visible.
        SchoolServer.now = "2026-12-17 07:50:00";
        TeacherSide side = classTab();
        waitFor(() -> texts(decor(side)).contains("培训状态:上课中"));
        click(decor(side), "应急管理实务");
        StudentAttendanceActivity lesson = next(side, StudentAttendanceActivity.class);
        assertTrue(texts(decor(lesson)).containsAll(Arrays.asList(
                "日期:2026-12-17", "上课时间:08:00 - 09:40", "地址:教学楼201", "主讲教师:赵强")));
        waitFor(() -> "签到".equals(text(lesson, R.id.tv_attendance)) && shown(lesson, R.id.iv_attendance));
    }

    @Test
    public void signInLateThenLeaveEarlyOpensTheRating() {
        SchoolServer.now = "2026-12-17 08:05:00"; // l3 is on 2026-12-17, 08:00-09:40
        login("banzhang", "123456");
        // Phone-state is granted for the device-id lookup. The screen is built from an intent
        // carrying the extras a lesson list tap would send.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentAttendanceActivity.class)
                .putExtra("clazzId", "c1").putExtra("lessonId", "l3").putExtra("startDate", "2026-12-17")
                .putExtra("time", "08:00-09:40").putExtra("name", "应急管理实务").putExtra("placeType", "2")
                .putExtra("isAttendance", "1");
        ActivityController<StudentAttendanceActivity> controller = Robolectric.buildActivity(StudentAttendanceActivity.class, intent).setup();
        StudentAttendanceActivity lesson = controller.get();
        waitFor(() -> "签到".equals(text(lesson, R.id.tv_attendance)));
        lesson.findViewById(R.id.iv_attendance).performClick();
        waitFor(() -> "签退".equals(text(lesson, R.id.tv_attendance)) && shown(lesson, R.id.iv_attendance));
        // Signing in at 08:05, five minutes after the 08:00 start, shows the icon_bj_kq_kqxq_cd
        // icon and the server time 08:05:00 in result1.
        assertEquals(R.mipmap.icon_bj_kq_kqxq_cd, icon(lesson, R.id.iv_result1));
        assertEquals("08:05:00", text(lesson, R.id.tv_result1_time));
        // no IMEI nor ANDROID_ID under Robolectric: the device id sent is the app's own UUID
        assertTrue(!AbSharedUtil.getString(lesson, "MyUUID").isEmpty());

        // 09:00 is before the 09:40 end, so signing out asks about 早退. Choosing it opens the
        // rating questionnaire for l3.
        SchoolServer.now = "2026-12-17 09:00:00";
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        lesson.findViewById(R.id.iv_attendance).performClick();
        waitFor(() -> dialogShows("早退"));
        click(lastDialog(), "早退");
        AssessmentQuestionnaireActivity rate = next(lesson, AssessmentQuestionnaireActivity.class);
        assertEquals("l3", rate.getIntent().getStringExtra("lessonId"));
        // Pausing and resuming the screen makes it show the new state: the button is hidden and
        // result2 shows the zt icon.
        controller.pause().resume();
        waitFor(() -> !shown(lesson, R.id.iv_attendance) && shown(lesson, R.id.iv_result2));
        assertEquals(R.mipmap.icon_bj_kq_kqxq_zt, icon(lesson, R.id.iv_result2));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void ratedLessonShowsInMyEvaluations() {
        // h900dp gives the list enough height for holder position 7 to exist. Position 0 is the
        // list's header, so the seven grades go to positions 1 to 7.
        SchoolServer.now = "2026-12-17 09:45:00";
        login("banzhang", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessmentQuestionnaireActivity.class).putExtra("clazzId", "c1")
                .putExtra("lessonId", "l3").putExtra("teacherName", "赵强").putExtra("state", "1")
                .putExtra("imei", "device-1").putExtra("name", "应急管理实务");
        AssessmentQuestionnaireActivity rate = Robolectric.buildActivity(AssessmentQuestionnaireActivity.class, intent).setup().get();
        RecyclerView items = rate.findViewById(R.id.xrv_recyclerview);
        waitFor(() -> items.findViewHolderForAdapterPosition(7) != null);
        // The grades sum to 8+9+7+10+18+15+16 = 83. The 9 typed into the rebound first view must
        // go to the second row, which already has 9. If it went to the first row, the total would
        // be 9+9+7+10+18+15+16 = 84 instead of 83.
        int[] grades = {8, 9, 7, 10, 18, 15, 16};
        for (int i = 0; i < grades.length; i++) {
            ((EditText) items.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.et_grade)).setText("" + grades[i]);
        }
        // the first row's holder reused for the second: a grade typed there is the second's only
        View first = items.findViewHolderForAdapterPosition(1).itemView;
        rebind(first, items.findViewHolderForAdapterPosition(2).itemView);
        ((EditText) first.findViewById(R.id.et_grade)).setText("9");
        rate.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> dialogShows("您当前评估总分为83，满分为100分，是否确认提交"));
        confirm();
        waitFor(rate::isFinishing);
        // The toast reports that both the rating and the sign-out succeeded.
        assertEquals("评估及签退成功", lastToast());

        TeacherSide side = classTab(); // the next session's evaluation tab
        ((ViewPager) side.findViewById(R.id.vp_class)).setCurrentItem(1);
        waitFor(() -> texts(decor(side)).contains("83"));
        click(decor(side), "83");
        waitFor(() -> dialogShows("总给分数: 83分") && dialogShows("学术含量: 16分"));
    }

    @Test
    public void timetableOfAClassAndItsAssignments() {
        server.records("lessons").get(1).remove("time"); // 领导科学与艺术: no time set yet
        TeacherSide side = login("banzhuren", "123456");
        // The schedule item is clicked only once it is visible. Each click then opens the next
        // level, class to units to lessons, checked with next.
        waitFor(() -> side.findViewById(R.id.tv_clazz_schedule).getVisibility() == View.VISIBLE);
        side.findViewById(R.id.tv_clazz_schedule).performClick();
        waitFor(() -> texts(decor(side)).contains("2026年冬季妇女干部培训班"));
        click(decor(side), "2026年秋季中青年干部培训班");
        ScheduleListActivity units = next(side, ScheduleListActivity.class);
        waitFor(() -> texts(decor(units)).contains("【第二单元 实践教学】应急管理与经济形势的案例教学。"));
        click(decor(units), "【第一单元 理论学习】公共管理与领导科学的基本理论。");
        ScheduleListDetailsActivity lessons = next(units, ScheduleListDetailsActivity.class);
        waitFor(() -> texts(decor(lessons)).contains("领导科学与艺术"));
        assertFalse(texts(row(decor(lessons), "领导科学与艺术")).toString().contains("null"));
        assertTrue(texts(decor(lessons)).contains("公共管理概论"));
        // Back on the units screen, the set view opens the class's assignments.
        units.findViewById(R.id.set).performClick();
        Clazz_All_AssignmentsActivity works = next(units, Clazz_All_AssignmentsActivity.class);
        waitFor(() -> texts(decor(works)).contains("公共管理案例分析报告"));
    }

    @Test
    public void attendanceAndRatingRulesRefuseWhatTheyForbid() throws Exception {
        // This test skips the UI: token() gives each account's token, and state/add post directly.
        // At 07:55 l3 is today and open for sign-in, while l4 is not today. A second sign-in,
        // device d1 reused for s3, chenjing's token with s1, and sign-out before sign-in each get
        // their own refusal.
        String banzhang = token("banzhang"), chenjing = token("chenjing");
        SchoolServer.now = "2026-12-17 07:55:00";
        assertEquals("0", state(banzhang, "l4", "s1"));
        assertEquals("今天没有这节课", add(banzhang, "1", "l4", "s1", "d1"));
        assertEquals("签到成功", add(banzhang, "1", "l3", "s1", "d1"));
        assertEquals("您已签到", add(banzhang, "1", "l3", "s1", "d2"));
        assertEquals("该设备已为其他学员签到", add(chenjing, "1", "l3", "s3", "d1"));
        assertEquals("课程或学员不存在", add(chenjing, "1", "l3", "s1", "d3"));
        assertEquals("不能签退：未签到或已签退", add(chenjing, "2", "l3", "s3", "d3"));

        // At 09:50, after the 09:40 end, s3 never signed in, so status is 0 and sign-in is
        // refused. s1 can still sign out (data 1), and the record then reads status, result1 and
        // result2 as 0|0|0. Rating l1 again is refused.
        SchoolServer.now = "2026-12-17 09:50:00";
        assertEquals("0", state(chenjing, "l3", "s3"));
        assertEquals("已下课，不能签到", add(chenjing, "1", "l3", "s3", "d3"));
        JsonObject out = json(post("school/attendance/add", banzhang, "checkType", "2", "lessonId", "l3", "studentId", "s1", "imei", "d1"));
        assertEquals("1", out.get("data").getAsString());
        JsonObject data = json(post("school/attendance/getByLessonIdAndStudentId", banzhang, "lessonId", "l3", "studentId", "s1"))
                .getAsJsonObject("data");
        assertEquals("0|0|0", data.get("status").getAsString() + "|" + data.get("result1").getAsString() + "|" + data.get("result2").getAsString());
        assertEquals("您已评估过该课程", json(post("school/evaluate/insertStudentEvaluate", banzhang, "studentId", "s1", "dataId", "l1",
                "type", "1", "score", "90")).get("message").getAsString());
    }

    // ---- helpers ----

    /** The class monitor's main screen with the camera permissions granted and Home ready to scan. */
    private static TeacherSide scanner() {
        // Both permissions are granted before any tap, so scan() never meets a permission request.
        // The listener wait means Home has bound the scan icon.
        TeacherSide side = login("banzhang", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        waitFor(() -> side.findViewById(R.id.iv_scan).hasOnClickListeners());
        return side;
    }

    /** Taps the scan icon, types the text into the scanner and hands its answer back. */
    private static void scan(TeacherSide side, String text) {
        // The tap starts CaptureActivity for a result, which is built from that same intent.
        side.findViewById(R.id.iv_scan).performClick();
        ShadowActivity.IntentForResult started = shadowOf(side).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        View ok = find(decor(capture), "确定"); // the stand-in scanner's field comes before it
        ((EditText) ((ViewGroup) ok.getParent()).getChildAt(0)).setText(text);
        ok.performClick();
        // The capture screen's result code and intent go back to TeacherSide under the intent it
        // was started with.
        shadowOf(side).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** Logs in as the class monitor and opens the class tab (班级详情). */
    private static TeacherSide classTab() {
        TeacherSide side = login("banzhang", "123456");
        // The wait for vp_class after the click means the class page has been inflated.
        waitFor(() -> side.findViewById(R.id.dh_tv3).getVisibility() == View.VISIBLE);
        side.findViewById(R.id.dh_tv3).performClick();
        waitFor(() -> side.findViewById(R.id.vp_class) != null);
        return side;
    }

    private static boolean dialogShows(String text) {
        // Only the latest dialog is checked, and only while it is showing, so an earlier dialog
        // with the same text does not count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(decor(dialog)).contains(text);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int icon(Activity activity, int id) {
        // The drawable's source resource id, so it can be compared with R.mipmap constants.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String state(String token, String lessonId, String studentId) throws Exception {
        // Reads data.status of the attendance record as a string. The tests expect "0" when
        // nothing is recorded.
        return json(post("school/attendance/getByLessonIdAndStudentId", token, "lessonId", lessonId, "studentId", studentId))
                .getAsJsonObject("data").get("status").getAsString();
    }

    private String add(String token, String checkType, String lessonId, String studentId, String imei) throws Exception {
        // Returns the reply's message. In the tests above, checkType 1 is a sign-in and 2 a
        // sign-out.
        return json(post("school/attendance/add", token, "checkType", checkType, "lessonId", lessonId,
                "studentId", studentId, "imei", imei)).get("message").getAsString();
    }
}
