/*
 * End-to-end Robolectric tests drive the teacher app against a fake server held by the base class.
 * Each test logs in, taps through screens, and checks shown text, drawables, toasts, popups and
 * started activities, sometimes editing server records beforehand or calling server endpoints
 * directly to stand in for another user. The helpers at the bottom find pages inside nested
 * fragment managers, open menus and dialogs, and read counts. They read the app's state as set by
 * the last login, so every test logs in before touching a screen. The h1200dp qualifier gives a
 * 1200dp-tall screen, so lists lay out more rows as child views, which row lookups and checked()
 * rely on.
 */
package com.example.innovate.wisdomschool;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.app.ThisApp;
import com.example.innovate.wisdomschool.ui.activity.HistoryClassDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.HistoryClassDetailsVesselActivity;
import com.example.innovate.wisdomschool.ui.activity.Information_notificationActivity;
import com.example.innovate.wisdomschool.ui.activity.MyPhotoActivity;
import com.example.innovate.wisdomschool.ui.activity.StartAttendanceActivity;
import com.example.innovate.wisdomschool.ui.activity.TaskStatisticsActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherPreviewActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;
import com.example.innovate.wisdomschool.ui.activity.Teacher_AttendanceStatisticsActivity;
import com.example.innovate.wisdomschool.ui.activity.Teacher_AttendanceStatisticsActivity2;
import com.example.innovate.wisdomschool.ui.activity.Teacher_WriteNotificationActivity;
import com.example.innovate.wisdomschool.ui.activity.UploadPhotoActivity;
import com.example.innovate.wisdomschool.ui.fragment.leader_fragment.Leader_Schedule_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Photo_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Resources_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Task;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Work_Attendance;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class teacher's jobs (banzhuren, class c1), from the login through the app's screens against the server. */
@Config(qualifiers = "h1200dp")
public class ClassTeacherTest extends AppTest {

    /**
     * Each session's state decides which screen opens. Modifying a status moves one student
     * between columns: truancy goes from 2 to 1 and normal from 1 to 2.
     */
    @Test
    public void attendanceSessionsOpenTheScreenOfTheirState() {
        // Moving the third attendance record to lesson l4 makes that leave belong to the
        // not-started session, so its start screen shows the leave icon for that row.
        server.records("attendance").get(2).addProperty("lessonId", "l4"); // 陈静's leave: for 经济形势分析 instead
        TeacherSide side = login("banzhuren", "123456");
        View sessions = classPage(side, 0, Teacher_Work_Attendance.class);
        click(sessions, "经济形势分析"); // 未开始
        StartAttendanceActivity start = next(side, StartAttendanceActivity.class);
        // The list loads asynchronously, so the test polls until all four names appear before
        // reading any row.
        waitFor(() -> texts(decor(start)).containsAll(Arrays.asList("张伟", "李明", "陈静", "刘洋")));
        ImageView leave = row(decor(start), "陈静").findViewById(R.id.tv_status1); // on leave
        // getCreatedFromResId names the resource the drawable was built from; an ImageView keeps
        // no resource id that could be compared.
        assertEquals(R.mipmap.icon_bj_kq_kqxq_qj, shadowOf(leave.getDrawable()).getCreatedFromResId());

        click(sessions, "领导科学与艺术"); // 已结束
        Teacher_AttendanceStatisticsActivity ended = next(side, Teacher_AttendanceStatisticsActivity.class);
        // Waiting on both the header count and a late row means counts and list have both arrived
        // before the remaining counts are read.
        waitFor(() -> "2".equals(text(ended, R.id.tv_truancy)) && find(decor(ended), "刘洋") != null);
        // At the start, 4 students split as 1 normal, 1 early and 2 truant.
        assertEquals(Arrays.asList("4", "1", "1"), Arrays.asList(text(ended, R.id.tv_studentnum),
                text(ended, R.id.tv_normal), text(ended, R.id.tv_early)));
        // The last-listed student is truant here; choosing tv_zc marks them normal.
        modify(ended, "刘洋", R.id.tv_zc);
        waitFor(() -> "1".equals(text(ended, R.id.tv_truancy)));
        assertEquals("修改成功", lastToast());
        assertEquals("2", text(ended, R.id.tv_normal));
        // a holder reused for a row that is not the first of its letter shows no letter
        View li = row(ended.findViewById(R.id.xrv_as), "李明");
        rebind(li, row(ended.findViewById(R.id.xrv_as), "刘洋"));
        assertFalse(texts(li).contains("L"));
        server.expireTokens(); // a refresh that fails takes its loading dialog away
        pull(ended.findViewById(R.id.xrv_as));
        // The wait finds the loading dialog by its tag, so it ends only once the failed refresh
        // has dismissed it; a dialog left showing would make the wait time out.
        waitFor(() -> ended.getSupportFragmentManager().findFragmentByTag("loading") == null);
    }

    /**
     * Both renamed students start with letters outside A to Z, and the assertion requires the
     * server's order to be kept for them.
     */
    @Test
    public void attendanceRowsOfNamesOutsideTheAlphabetKeepTheSchoolsOrder() {
        server.records("users").get(8).addProperty("userName", "Émile"); // 陈静, listed before 刘洋
        server.records("users").get(9).addProperty("userName", "Ödön"); // 刘洋
        TeacherSide side = login("banzhuren", "123456");
        click(classPage(side, 0, Teacher_Work_Attendance.class), "领导科学与艺术");
        Teacher_AttendanceStatisticsActivity ended = next(side, Teacher_AttendanceStatisticsActivity.class);
        waitFor(() -> find(decor(ended), "Ödön") != null);
        List<String> shown = texts(decor(ended));
        // Positions come from the text list, which follows view-tree order and so the list's row
        // order.
        assertTrue(shown.indexOf("Émile") < shown.indexOf("Ödön"));
    }

    /**
     * The live session starts at 3 truant and 1 normal; marking one student on leave gives 2
     * truant and 1 on leave. Ending the class relabels the button and, after a pull, the session
     * list.
     */
    @Test
    public void liveAttendanceIsChangedAndTheClassEnded() {
        TeacherSide side = login("banzhuren", "123456");
        View sessions = classPage(side, 0, Teacher_Work_Attendance.class);
        click(sessions, "应急管理实务"); // 上课中
        Teacher_AttendanceStatisticsActivity2 live = next(side, Teacher_AttendanceStatisticsActivity2.class);
        waitFor(() -> "3".equals(text(live, R.id.tv_truancy)) && find(decor(live), "陈静") != null);
        assertEquals("1", text(live, R.id.tv_normal));
        modify(live, "陈静", R.id.tv_qj);
        waitFor(() -> "1".equals(text(live, R.id.tv_leave)));
        assertEquals("2", text(live, R.id.tv_truancy));

        // The set button ends the class, and confirm() answers the dialog it raises.
        live.findViewById(R.id.set).performClick();
        confirm();
        waitFor(() -> "已下课".equals(text(live, R.id.set)));
        // The session list is refreshed only by a pull, so the new state shows only after it.
        pull(sessions);
        waitFor(() -> texts(row(sessions, "应急管理实务")).contains("已结束"));
    }

    /**
     * Files without an extension must give the preview an empty mimeType. The counts read as
     * to-hand-in, A, B, D, F: "4 0 1 0 0" is four students and one B (the 85); a later 58 adds an
     * F, giving "4 0 1 0 1".
     */
    @Test
    public void assignmentShowsSubmissionsGradesAndRemindsUntilAllHaveHandedIn() throws IOException {
        server.records("schoolworks").get(1).addProperty("filePath", "files/homework/w2"); // no extension
        server.records("studentSchoolworks").get(0).addProperty("filePath", "files/submit/ss1"); // no extension
        server.records("studentSchoolworks").get(1).remove("fileName"); // 李明's: no file name
        TeacherSide side = login("banzhuren", "123456");
        View works = classPage(side, 1, Teacher_Task.class);
        click(works, "应急预案编写"); // deadline passed; of four students 张伟 has 85 (B), 李明 no mark yet
        TaskStatisticsActivity late = next(side, TaskStatisticsActivity.class);
        late.findViewById(R.id.set).performClick(); // 附件查看
        assertEquals("", next(late, TeacherPreviewActivity.class).getIntent().getStringExtra("mimeType"));
        // Past its deadline the remind button is hidden, not just disabled.
        assertEquals(View.INVISIBLE, late.findViewById(R.id.bt_remind_statistics).getVisibility());
        waitFor(() -> "4 0 1 0 0".equals(grades(late)));
        View zhang = row(decor(late), "张伟");
        zhang.findViewById(R.id.tv_File).performClick();
        assertEquals("", next(late, TeacherPreviewActivity.class).getIntent().getStringExtra("mimeType"));
        rebind(zhang, row(decor(late), "李明")); // 张伟's holder reused for 李明's row: its label opens nothing
        zhang.findViewById(R.id.tv_File).performClick();
        // A null next started activity shows the reused holder's label started nothing.
        assertNull(shadowOf(late).getNextStartedActivity());
        // an instructor marks 李明's; a pull shows it in the counts
        post("school/studentSchoolwork/editScoreAndRemark", token("jiaoyuan"), "id", "ss2", "score", "58", "remark", "");
        pull(late.findViewById(R.id.xrv_task_tv_taskstatistics));
        waitFor(() -> "4 0 1 0 1".equals(grades(late)));

        click(works, "公共管理案例分析报告");
        TaskStatisticsActivity task = next(side, TaskStatisticsActivity.class);
        // Waiting for a submitted file name shows the submissions list has arrived.
        waitFor(() -> texts(decor(task)).contains("案例分析-李明.docx"));
        task.findViewById(R.id.set).performClick(); // 附件查看
        TeacherPreviewActivity preview = next(task, TeacherPreviewActivity.class);
        // Here the path keeps its extension, unlike the first assignment's bare path.
        assertEquals("files/homework/w1.docx", preview.getIntent().getStringExtra("filePath"));
        task.findViewById(R.id.bt_remind_statistics).performClick();
        waitFor(() -> "提醒成功".equals(lastToast()));

        // a student who has not handed in finds the reminder among the notices
        TeacherSide student = login("banzhang", "123456");
        waitFor(() -> texts(decor(student)).contains("作业提醒"));

        // once the other three have handed in, 提醒 is answered by the screen itself
        for (String[] user : new String[][]{{"banzhang", "s1"}, {"chenjing", "s3"}, {"liuyang", "s4"}}) {
            call(new Request.Builder().url(server.rootUrl() + "zuul/school/studentSchoolwork/sswUpload.action")
                    .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("access_token", token(user[0]))
                            .addFormDataPart("schoolworkId", "w1").addFormDataPart("studentId", user[1])
                            .addFormDataPart("file", user[1] + ".docx", RequestBody.create(null, "报告")).build()));
        }
        View remind = task.findViewById(R.id.bt_remind_statistics);
        pull(task.findViewById(R.id.xrv_task_tv_taskstatistics));
        // The remind button's background switches to button_border2 once everyone has submitted;
        // waiting on it shows the refreshed list has been applied.
        waitFor(() -> shadowOf(remind.getBackground()).getCreatedFromResId() == R.drawable.button_border2);
        remind.performClick();
        assertEquals("全部学员已提交", lastToast());
    }

    /**
     * Sending checks recipients first, then the tracking frequency; only the chosen student later
     * sees the notice, with tracking saved as daily.
     */
    @Test
    public void noticeReachesTheChosenStudentsOnly() throws IOException {
        TeacherSide side = login("banzhuren", "123456");
        side.findViewById(R.id.tv_notice_more).performClick();
        Information_notificationActivity notices = next(side, Information_notificationActivity.class);
        notices.findViewById(R.id.set).performClick(); // 写通知
        Teacher_WriteNotificationActivity write = next(notices, Teacher_WriteNotificationActivity.class);
        write.findViewById(R.id.bt_send).performClick();
        assertEquals("收件人不能为空", lastToast());

        View members = members(write);
        // Two students are ticked through their checkbox containers, not the boxes themselves.
        row(members, "陈静").findViewById(R.id.ll_CheakBox).performClick();
        row(members, "刘洋").findViewById(R.id.ll_CheakBox).performClick();
        rebind(row(members, "陈静"), row(members, "李明")); // 陈静's holder reused for 李明's row
        members.findViewById(R.id.im_close).performClick();
        members = members(write); // opened again, it shows the same choice
        // checked() reads rows in list order, so the expected list follows the dialog's order too.
        assertEquals(Arrays.asList("陈静", "刘洋"), checked(members));
        members.findViewById(R.id.im_close).performClick();

        ((EditText) write.findViewById(R.id.et_theme)).setText("班委选举");
        ((EditText) write.findViewById(R.id.et_content)).setText("请有意参选的同学周五前报名。");
        // Turning tracking on makes a frequency required before sending.
        write.findViewById(R.id.bt_track).performClick();
        write.findViewById(R.id.bt_send).performClick(); // tracked, but how often not chosen yet
        assertEquals("跟踪频率不能为空", lastToast());
        write.findViewById(R.id.tv_set_time).performClick();
        // The frequency is picked from the latest popup window the application shows.
        click(shadowOf(ThisApp.getInstance()).getLatestPopupWindow().getContentView(), "每天");
        write.findViewById(R.id.bt_send).performClick();
        // Waiting on both toast and finishing shows the send completed and the screen closed.
        waitFor(() -> "发送成功".equals(lastToast()) && write.isFinishing());

        TeacherSide chosen = login("chenjing", "123456");
        waitFor(() -> texts(decor(chosen)).contains("班委选举"));
        // The first notice on page 1 of class c1 is fetched with the student's token; its JSON
        // must carry iftrace and traceRate as "1", matching the daily choice.
        String mine = get("school/notice/findPage?page=1&rows=1&clazzId=c1&access_token=" + appToken());
        assertTrue(mine, mine.contains("\"iftrace\":\"1\",\"traceRate\":\"1\""));
        // A student left out still receives the class's other notice, so not seeing this one is
        // down to the recipient choice.
        TeacherSide other = login("xueyuan", "123456");
        waitFor(() -> texts(decor(other)).contains("关于结业考试安排的通知"));
        assertFalse(texts(decor(other)).contains("班委选举"));
    }

    @Test
    public void photoWallUploadOpensMyAlbumAndResourcesOpenTheirFile() throws IOException {
        TeacherSide side = login("banzhuren", "123456");
        View wall = classPage(side, 3, Student_Photo_Fragment.class);
        waitFor(() -> wall.findViewById(R.id.iv_upload) != null);
        // The upload icon must be visible for this user before it is tapped.
        assertEquals(View.VISIBLE, wall.findViewById(R.id.iv_upload).getVisibility());
        wall.findViewById(R.id.iv_upload).performClick();
        // The album option of the dialog opens the upload screen.
        click(lastDialog(), "相册");
        UploadPhotoActivity upload = next(side, UploadPhotoActivity.class);
        pick(upload, "content://test.picker/wall.png", "photo".getBytes());
        upload.findViewById(R.id.btn_upload).performClick();
        waitFor(upload::isFinishing);
        // Robolectric does not pass results back on its own, so the upload's result code and
        // intent are handed to TeacherSide, which then opens the album.
        shadowOf(side).receiveResult(upload.getIntent(), shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        MyPhotoActivity album = next(side, MyPhotoActivity.class);
        // The album groups photos under a date in this format, so today's heading proves the new
        // photo is shown.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        waitFor(() -> texts(decor(album)).contains(today));

        View resources = classPage(side, 2, Teacher_Resources_Fragment.class);
        click(resources, "公共管理概论课件.pdf");
        TeacherPreviewActivity preview = next(side, TeacherPreviewActivity.class);
        // Tapping a resource passes its stored path, with its extension, to the preview.
        assertEquals("files/resource/r1.pdf", preview.getIntent().getStringExtra("filePath"));
        for (String id : new String[]{"r1", "r2"}) { // both taken down, and a pull shows none
            get("school/upload/delete.action?uploadAttachmentId=" + id + "&access_token=" + appToken());
        }
        pull(resources.findViewById(R.id.xrv_resources));
        // Both resources are gone on the server, so the wait ends only once the pulled list no
        // longer shows the file.
        waitFor(() -> find(resources, "公共管理概论课件.pdf") == null);
    }

    /**
     * Setting the evaluation and graduating both go through the class tab's menu and a
     * confirmation, and graduation then locks attendance edits.
     */
    @Test
    public void menuPublishesTheEvaluationAndGraduatesTheClass() {
        TeacherSide side = login("banzhuren", "123456");
        // dh_tv3 is the class tab, where the menu's items apply.
        side.findViewById(R.id.dh_tv3).performClick();
        menu(side, R.id.tv_setAssessment);
        confirm();
        waitFor(() -> "设置评估成功".equals(lastToast()));
        menu(side, R.id.im_Graduation);
        confirm();
        waitFor(() -> "结业成功".equals(lastToast()));
        // at once the menu says so, and the class's attendance is no longer changed
        assertEquals("已结业", text(side, R.id.set));
        click(classPage(side, 0, Teacher_Work_Attendance.class), "领导科学与艺术");
        Teacher_AttendanceStatisticsActivity ended = next(side, Teacher_AttendanceStatisticsActivity.class);
        // Not VISIBLE allows GONE or INVISIBLE; either way the modify link cannot be tapped.
        assertNotEquals(View.VISIBLE, row(ended.findViewById(R.id.xrv_as), "刘洋").findViewById(R.id.LL_modify).getVisibility());

        // read back: the class shows graduated and its menu refuses; its students are asked to evaluate
        TeacherSide again = login("banzhuren", "123456");
        waitFor(() -> "已结业".equals(text(again, R.id.set)));
        again.findViewById(R.id.dh_tv3).performClick();
        menu(again, R.id.im_Graduation);
        assertEquals("已结业", lastToast());
        login("banzhang", "123456");
        // Logging in as a student fills the static Constant.Assessment, which must read "1" once
        // the evaluation is published.
        assertEquals("1", Constant.Assessment);
    }

    @Test
    public void menuGraduatesBeforeTheClassStatusIsKnown() {
        login("banzhuren", "123456");
        // The login has already stored the real rootUrl; pointing it at an address nothing answers
        // makes the fresh screen's status request fail.
        AbSharedUtil.putString(ThisApp.getInstance(), "rootUrl", "http://127.0.0.1:1/"); // the status does not come
        // A new TeacherSide is built so it reads the broken rootUrl while starting up.
        TeacherSide side = Robolectric.buildActivity(TeacherSide.class).setup().get();
        side.findViewById(R.id.dh_tv3).performClick();
        menu(side, R.id.im_Graduation);
        // The real rootUrl must be restored before confirm(), or the graduation request itself
        // would fail.
        AbSharedUtil.putString(ThisApp.getInstance(), "rootUrl", server.rootUrl());
        confirm();
        waitFor(() -> "结业成功".equals(lastToast()));
    }

    @Test
    public void historyGraduatesARunningClass() {
        TeacherSide side = login("banzhuren", "123456");
        side.findViewById(R.id.dh_tv4).performClick();
        side.findViewById(R.id.tv_history_class_details).performClick();
        HistoryClassDetailsActivity history = next(side, HistoryClassDetailsActivity.class);
        click(decor(history), "2026年秋季中青年干部培训班");
        // started() returns a controller, so the test can later pause, stop and destroy this
        // screen.
        ActivityController<HistoryClassDetailsVesselActivity> screen = started(history, HistoryClassDetailsVesselActivity.class);
        HistoryClassDetailsVesselActivity clazz = screen.get();
        assertEquals(View.VISIBLE, clazz.findViewById(R.id.set).getVisibility());
        assertEquals("结业", text(clazz, R.id.set));
        click(decor(clazz), "应急管理实务"); // 上课中, in the teacher's own class: it may be ended here too
        // The end button shows for a live session of the teacher's own class even when reached
        // through history.
        assertEquals(View.VISIBLE, next(clazz, Teacher_AttendanceStatisticsActivity2.class).findViewById(R.id.set).getVisibility());
        // With the server unreachable, graduating fails with a toast and the button stays usable
        // for the retry.
        AbSharedUtil.putString(ThisApp.getInstance(), "rootUrl", "http://127.0.0.1:1/"); // the server out of reach
        clazz.findViewById(R.id.set).performClick();
        confirm();
        waitFor(() -> "请求失败，请稍后重试".equals(lastToast()));
        AbSharedUtil.putString(ThisApp.getInstance(), "rootUrl", server.rootUrl());
        clazz.findViewById(R.id.set).performClick();
        confirm();
        waitFor(() -> "结业成功".equals(lastToast()));
        // Destroying the history screen returns control to TeacherSide, whose class page is opened
        // next.
        screen.pause().stop().destroy(); // back on the class page, its attendance is no longer changed
        click(classPage(side, 0, Teacher_Work_Attendance.class), "领导科学与艺术");
        Teacher_AttendanceStatisticsActivity ended = next(side, Teacher_AttendanceStatisticsActivity.class);
        assertNotEquals(View.VISIBLE, row(ended.findViewById(R.id.xrv_as), "刘洋").findViewById(R.id.LL_modify).getVisibility());

        // A fresh login reads the class back from the server, showing graduation was saved there.
        TeacherSide again = login("banzhuren", "123456");
        waitFor(() -> "已结业".equals(text(again, R.id.set)));
    }

    @Test
    public void scheduleShowsThisTermsLessonsByYear() {
        TeacherSide side = login("banzhuren", "123456");
        // The schedule tab becomes visible only after login data has loaded, so tapping sooner
        // could hit a hidden view.
        waitFor(() -> side.findViewById(R.id.dh_tv2).getVisibility() == View.VISIBLE);
        side.findViewById(R.id.dh_tv2).performClick();
        View schedule = page(side, Leader_Schedule_Fragment.class);
        waitFor(() -> texts(schedule).containsAll(Arrays.asList("2026年", "公共管理概论", "经济形势分析")));
        assertFalse(texts(schedule).contains("调查研究方法")); // last term's, of the graduated class

        // Moving every lesson to term "2" leaves none in the current term, so after a pull the
        // lessons vanish.
        server.records("lessons").forEach(l -> l.addProperty("term", "2")); // the term is over
        pull(schedule.findViewById(R.id.xrv_recyclerview));
        waitFor(() -> !texts(schedule).contains("公共管理概论"));
    }

    /**
     * Each refused write is checked in the app and, by posting directly, on the server too.
     */
    @Test
    public void writesAgainstTheRulesAreRefused() throws IOException {
        // a class not started yet: the menu refuses it, and so does the server
        TeacherSide side = login("banzhuren2", "123456");
        side.findViewById(R.id.dh_tv3).performClick();
        menu(side, R.id.im_Graduation);
        assertEquals("未开班", lastToast());
        // Class c2 is the not-started class; the server refuses it with the same message as the
        // menu.
        assertTrue(post("school/clazz/updateStatus", appToken(), "id", "c2").contains("\"success\":false,\"message\":\"未开班\""));
        // someone else's class, a lesson that is not in class, a notice to no one
        assertTrue(post("school/clazz/updateAssessment", appToken(), "id", "c1").contains("\"success\":false"));
        assertTrue(post("school/lesson/allowClass", appToken(), "id", "l6").contains("\"success\":false"));
        assertTrue(post("school/notice/appAdd", appToken(), "title", "通知").contains("\"success\":false"));

        login("banzhuren", "123456");
        // Assignment w2's deadline has passed, so reminding is refused even for its own teacher.
        assertTrue(post("school/studentSchoolwork/remindStudent", appToken(), "schoolworkId", "w2")
                .contains("\"success\":false,\"message\":\"已过截止时间\""));
    }

    // ---- helpers ----

    /** Opens the class tab (班级管理) and its page at the index, and returns the page's view. */
    private static View classPage(TeacherSide side, int index, Class<? extends Fragment> page) {
        // The tab layout appears after the tab is opened, and getTabAt would give null for an
        // index beyond the tabs so far, so the wait covers both.
        side.findViewById(R.id.dh_tv3).performClick();
        waitFor(() -> side.findViewById(R.id.tb_class) != null
                && ((TabLayout) side.findViewById(R.id.tb_class)).getTabCount() > index);
        ((TabLayout) side.findViewById(R.id.tb_class)).getTabAt(index).select();
        return page(side, page);
    }

    /** The view of the screen's page fragment, or of the class page's (waits for it). */
    private static View page(TeacherSide side, Class<? extends Fragment> page) {
        // A one-element array lets the polling lambda hand back its result, as lambdas can only
        // capture effectively final locals.
        View[] view = new View[1];
        waitFor(() -> {
            // Class pages sit inside the class tab's fragment, so top-level fragments and one
            // level of their children are searched; deeper nesting is not.
            List<Fragment> pages = new ArrayList<>(side.getSupportFragmentManager().getFragments());
            for (Fragment f : side.getSupportFragmentManager().getFragments()) {
                pages.addAll(f.getChildFragmentManager().getFragments());
            }
            for (Fragment f : pages) {
                // A fragment whose view is not yet created is skipped; if several match, the last
                // one found wins.
                if (page.isInstance(f) && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** Opens a statistics row's status popup, picks the option (tv_zc 正常, tv_qj 请假) and submits it. */
    private static void modify(Activity screen, String student, int option) {
        // Asserting visibility first makes a hidden link fail clearly, not as a click that does
        // nothing.
        View link = row(screen.findViewById(R.id.xrv_as), student).findViewById(R.id.LL_modify);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        View popup = shadowOf(ThisApp.getInstance()).getLatestPopupWindow().getContentView();
        popup.findViewById(option).performClick();
        // tv_student_state submits the option chosen in the popup.
        popup.findViewById(R.id.tv_student_state).performClick();
    }

    /** An assignment's counts: to hand in, then grades A, B, D, F. */
    private static String grades(Activity task) {
        // Yields, for example, "4 0 1 0 1": four to hand in, one B and one F.
        return String.join(" ", text(task, R.id.tv_Num), text(task, R.id.tv_a), text(task, R.id.tv_b), text(task, R.id.tv_d), text(task, R.id.tv_f));
    }

    /** Opens TeacherSide's menu on the class tab and taps the item. */
    private static void menu(TeacherSide side, int item) {
        // The set button opens the menu as a popup, and the item is then tapped in that popup's
        // content.
        side.findViewById(R.id.set).performClick();
        shadowOf(ThisApp.getInstance()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /** Opens the member dialog once the class list has come (an empty one is closed and opened again). */
    private static View members(Teacher_WriteNotificationActivity write) {
        View[] root = new View[1];
        waitFor(() -> {
            // The dialog counts as loaded only once a known student's name is in it.
            if (root[0] != null && find(root[0], "陈静") != null) {
                return true;
            }
            if (root[0] != null) {
                // An empty dialog is closed so that reopening fetches the class list again.
                root[0].findViewById(R.id.im_close).performClick();
            }
            write.findViewById(R.id.tv_addressee).performClick();
            // Idling the main looper lets the dialog show before lastDialog() is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            root[0] = lastDialog();
            return false;
        });
        return root[0];
    }

    /** The names checked in the member dialog, in its order. */
    private static List<String> checked(View members) {
        // Only laid-out children are read, so rows scrolled out of view are not counted.
        RecyclerView list = members.findViewById(R.id.tv_choice);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((CheckBox) item.findViewById(R.id.isCheakBox)).isChecked()) {
                names.add(((TextView) item.findViewById(R.id.name)).getText().toString());
            }
        }
        return names;
    }

    /** The token the app holds, of the user logged in last. */
    private static String appToken() {
        // The token is read from shared preferences under "access_token", which each login
        // overwrites.
        return AbSharedUtil.getString(ThisApp.getInstance(), "access_token");
    }
}
