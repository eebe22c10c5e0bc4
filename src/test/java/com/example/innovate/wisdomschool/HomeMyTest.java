/*
 * Drives the Home and My tabs of the main screen under Robolectric. Each test logs in as a fixture
 * account, works the views by clicks and typed text, waits for asynchronous loads, and checks what
 * the screens and the test server hold. Several tests first change the server's records, or post
 * through its HTTP API with another account's token, before a screen loads, so the order of those
 * steps decides what the screen shows. The private helpers at the end find the tab views, advance
 * the main looper, reach list rows past a pull-down header, and trigger paging or a questionnaire
 * submission.
 */
package com.example.innovate.wisdomschool;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.ui.activity.CanteenInfoActivity;
import com.example.innovate.wisdomschool.ui.activity.CanteenVesselActivity;
import com.example.innovate.wisdomschool.ui.activity.ChangePasswordActivity;
import com.example.innovate.wisdomschool.ui.activity.CulturalSportsActivity;
import com.example.innovate.wisdomschool.ui.activity.ElegantDemeanorActivity;
import com.example.innovate.wisdomschool.ui.activity.HistoryClassDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.HistoryClassDetailsVesselActivity;
import com.example.innovate.wisdomschool.ui.activity.Information_notificationActivity;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.More_videoActivity;
import com.example.innovate.wisdomschool.ui.activity.PartySchoolIntroductionActivity;
import com.example.innovate.wisdomschool.ui.activity.PersonalDataActivity;
import com.example.innovate.wisdomschool.ui.activity.PhotoReviewActivity;
import com.example.innovate.wisdomschool.ui.activity.RoomEnvironmentActivity;
import com.example.innovate.wisdomschool.ui.activity.RoomSituationActivity;
import com.example.innovate.wisdomschool.ui.activity.StudentCourseQualityAssessmentActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherIntroductionActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;
import com.example.innovate.wisdomschool.ui.activity.UploadHeadPortraitActivity;
import com.example.innovate.wisdomschool.ui.activity.VideoDetailsActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the Home and My tabs, from the login on. */
public class HomeMyTest extends AppTest {

    @Test
    public void noticesOfTheClassAndThoseSentToTheUser() throws Exception {
        // The class teacher posts a notice to user u2 before the monitor logs in. The home list
        // below is expected to show it first, ahead of the two notices already in the fixtures.
        post("school/notice/appAdd", token("banzhuren"), "title", "班委会议", "content", "今晚七点开班委会。", "iftrace", "0", "userIds", "u2");
        TeacherSide side = login("banzhang", "123456");
        RecyclerView latest = home(side).findViewById(R.id.rv_tv_notice);
        // The home strip holds exactly three notices. The assertion then reads rows 0 to 2 in
        // order.
        waitFor(() -> latest.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("班委会议", "关于结业考试安排的通知", "食堂开放时间调整"),
                Arrays.asList(title(latest, 0), title(latest, 1), title(latest, 2)));

        side.findViewById(R.id.rl_notice_more).performClick();
        Information_notificationActivity all = next(side, Information_notificationActivity.class);
        RecyclerView list = all.findViewById(R.id.xrv_notification);
        // The list's adapter counts two items beyond the data, so 10 + 2 means a first page of ten
        // notices. After loadMore the eleventh notice arrives and sits at data position 10, which
        // row shifts past the header.
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 2);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11 + 2);
        // Data position 10 is the only notice on the second page.
        assertEquals("开班典礼通知", ((TextView) row(list, 10).findViewById(R.id.tv_subject)).getText().toString());

        // the long notice opens its text
        View row = row(list, 6);
        // Row 6 holds a notice long enough to be cut short. Its text ends in "..." until the
        // toggle below is clicked.
        TextView content = row.findViewById(R.id.tv_content);
        TextView telescopic = row.findViewById(R.id.tv_telescopic);
        assertTrue(content.getText().toString().endsWith("..."));
        // Clicking the toggle relabels it to the collapse word and shows the whole text, which
        // ends with the notice's last sentence.
        telescopic.performClick();
        assertEquals("收缩", telescopic.getText().toString());
        assertTrue(content.getText().toString().endsWith("积极发言。"));

        // the one sent to the monitor is not another student's
        String other = get("school/notice/findPage?clazzId=c1&receiverStatus=1&access_token=" + token("xueyuan"));
        assertTrue(other.contains("开班典礼通知") && !other.contains("班委会议"));
    }

    @Test
    public void noticesArrivingInAnEmptyListAreShownByAPull() {
        // Takes the first notice of class c2 and moves it to c0, so c2's list loads empty. The
        // same record object is moved back later, and the test expects the next request to see
        // that change.
        JsonObject notice = server.records("notices").stream().filter(n -> "c2".equals(n.get("clazzId").getAsString())).findFirst().get();
        notice.addProperty("clazzId", "c0"); // c2 has none yet
        TeacherSide side = login("banzhuren2", "123456");
        home(side).findViewById(R.id.rl_notice_more).performClick();
        Information_notificationActivity all = next(side, Information_notificationActivity.class);
        View list = all.findViewById(R.id.xrv_notification);
        // An empty list is shown by the tv_noshow view becoming visible.
        waitFor(() -> all.findViewById(R.id.tv_noshow).isShown());
        pull(list); // still none: the pull ends
        // The pull must still finish, shown by the refreshing text leaving the list, even though
        // no data came back.
        waitFor(() -> !texts(list).contains("正在刷新..."));

        // Restores the notice to c2, so the second pull returns one row.
        notice.addProperty("clazzId", "c2");
        pull(list);
        waitFor(() -> texts(list).contains("开班报到通知"));
        // Once a row arrives, the empty-state view is hidden again.
        assertFalse(all.findViewById(R.id.tv_noshow).isShown());
    }

    @Test
    public void mobileClassroomVideos() {
        TeacherSide side = login("xueyuan", "123456");
        RecyclerView first = home(side).findViewById(R.id.rv_video);
        // The home video strip shows exactly one title.
        waitFor(() -> texts(first).equals(Arrays.asList("应急管理的基本框架")));

        // none yet: the page says so; once there are, a pull shows them and no longer says so
        server.records("videos").forEach(v -> v.addProperty("fileType", "none"));
        // Every video now has fileType "none", so the page opened here loads with no videos.
        side.findViewById(R.id.rl_video_more).performClick();
        More_videoActivity more = next(side, More_videoActivity.class);
        View noShow = more.findViewById(R.id.tv_noshow);
        waitFor(() -> noShow.getVisibility() == View.VISIBLE);
        // Switching the records back to "mlsp" lets the next pull find them. The page itself is
        // not reopened.
        server.records("videos").forEach(v -> v.addProperty("fileType", "mlsp"));
        RecyclerView list = more.findViewById(R.id.rv_videox);
        pull(list);
        // Same count rule as the notice list: ten videos plus two adapter extras. A successful
        // pull also hides tv_noshow.
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 2);
        assertEquals(View.GONE, noShow.getVisibility());
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11 + 2);

        // The clickable area of a video row is its ll_mobile view, not the row itself.
        row(list, 0).findViewById(R.id.ll_mobile).performClick();
        VideoDetailsActivity details = next(more, VideoDetailsActivity.class);
        assertTrue(texts(decor(details)).contains("主讲：赵强"));
        RecyclerView attachments = details.findViewById(R.id.rv_resources);
        // Attachments load separately from the details text, so they are waited for.
        waitFor(() -> texts(attachments).toString().contains("应急管理讲义.pdf"));
    }

    @Test
    public void schoolIntroductionWithItsPictures() {
        TeacherSide side = login("xueyuan", "123456");
        home(side).findViewById(R.id.tv_dxjs).performClick();
        PartySchoolIntroductionActivity intro = next(side, PartySchoolIntroductionActivity.class);
        // Waits for the introduction text, since the page fills in after a load.
        waitFor(() -> texts(intro.getWindow().getDecorView()).contains("学校简介"));
        // The test takes the Banner's first child as its ViewPager. The adapter count of 2 is the
        // number of introduction pictures.
        ViewPager pictures = (ViewPager) ((Banner) intro.findViewById(R.id.banner_introduction)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());

        // Tapping a picture opens the photo viewer. Its path extra is the server's resources URL
        // of that file.
        pictures.getChildAt(0).performClick();
        PhotoReviewActivity photo = next(intro, PhotoReviewActivity.class);
        assertTrue(photo.getIntent().getStringExtra("path").endsWith("/school/resources/files/intro/campus.png"));
    }

    @Test
    public void teacherProfilesInAndOutsideTheSchool() {
        // Adds an attachment with no fields to the fourth description record (index 3). The banner
        // below is expected to show one page, so this empty entry must not become a picture.
        server.records("descriptions").get(3).getAsJsonArray("attachments").add(new JsonObject()); // 林晓: a picture with no file
        TeacherSide side = login("xueyuan", "123456");
        home(side).findViewById(R.id.tv_jsfc).performClick();
        ElegantDemeanorActivity teachers = next(side, ElegantDemeanorActivity.class);
        RecyclerView school = teachers.findViewById(R.id.xrv_school);
        waitFor(() -> texts(school).containsAll(Arrays.asList("赵强", "何平")));

        // The outside tab has its own list, which must not repeat in-school teachers.
        teachers.findViewById(R.id.tv_Outside).performClick();
        RecyclerView outside = teachers.findViewById(R.id.xrv_outside);
        waitFor(() -> texts(outside).contains("林晓"));
        assertFalse(texts(outside).contains("赵强"));

        // The row's rv_elegant_demeanor view is the click target that opens the teacher's page.
        row(outside, 0).findViewById(R.id.rv_elegant_demeanor).performClick();
        TeacherIntroductionActivity teacher = next(teachers, TeacherIntroductionActivity.class);
        assertTrue(texts(decor(teacher)).contains("特聘专家，长期从事城市治理研究。"));
        ViewPager pictures = (ViewPager) ((Banner) teacher.findViewById(R.id.banner_introduction)).getChildAt(0);
        assertEquals(1, pictures.getAdapter().getCount());
        // The im_introduction view opens the teacher's picture in the photo viewer.
        teacher.findViewById(R.id.im_introduction).performClick();
        PhotoReviewActivity photo = next(teacher, PhotoReviewActivity.class);
        assertTrue(photo.getIntent().getStringExtra("path").endsWith("/school/resources/files/teacher/linxiao.png"));
    }

    @Test
    public void staticPagesOfTheSchool() {
        TeacherSide side = login("xueyuan", "123456");
        View home = home(side);
        ViewPager banner = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, banner.getAdapter().getCount()); // the school's picture
        home.findViewById(R.id.tv_wtzx).performClick();
        CulturalSportsActivity sports = next(side, CulturalSportsActivity.class);
        assertTrue(texts(decor(sports)).contains("文体中心"));
        // picturesShown counts the image views described by this text and waits until every one
        // has loaded a drawable. The sports centre page is expected to show 14.
        assertEquals(14, picturesShown(sports, "文体中心"));
        home.findViewById(R.id.tv_zsqk).performClick();
        RoomSituationActivity rooms = next(side, RoomSituationActivity.class);
        assertTrue(texts(decor(rooms)).contains("住宿情况"));
        assertEquals(2, picturesShown(rooms, "住宿"));

        // The canteen screen has two links, each opening its own page. Each is checked by a
        // heading text.
        home.findViewById(R.id.tv_dxcy).performClick();
        CanteenVesselActivity canteen = next(side, CanteenVesselActivity.class);
        canteen.findViewById(R.id.tv_jump1).performClick();
        assertTrue(texts(decor(next(canteen, RoomEnvironmentActivity.class))).contains("雅间环境"));
        canteen.findViewById(R.id.tv_jump2).performClick();
        assertTrue(texts(decor(next(canteen, CanteenInfoActivity.class))).contains("自助厅介绍"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void classQuestionnaireOnceTheClassTeacherOpensIt() throws Exception {
        // The class teacher opens the questionnaire for class c1 through the API. On the monitor's
        // next home load an AlertDialog asks about it, and confirming opens the form.
        post("school/clazz/updateAssessment", token("banzhuren"), "id", "c1");
        TeacherSide side = login("banzhang", "123456");
        home(side);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirm();
        StudentCourseQualityAssessmentActivity form = next(side, StudentCourseQualityAssessmentActivity.class);
        fill(form);
        // A successful submission shows a toast and finishes the form.
        waitFor(() -> "评估成功".equals(lastToast()));
        assertTrue(form.isFinishing());

        // the server kept it: a second questionnaire is refused
        fill(Robolectric.buildActivity(StudentCourseQualityAssessmentActivity.class).setup().get());
        waitFor(() -> "您已评估过该班级".equals(lastToast()));
    }

    @Test
    public void studentEditsTheProfile() throws IOException {
        TeacherSide side = login("banzhang", "123456");
        my(side).findViewById(R.id.rl_head).performClick();
        PersonalDataActivity profile = next(side, PersonalDataActivity.class);
        // The profile fills in after a load. The name is used as the sign that it arrived.
        waitFor(() -> "张伟".equals(text(profile, R.id.tv_userName)));
        assertEquals(Arrays.asList("男", "中共党员", "市发展和改革委员会"),
                Arrays.asList(text(profile, R.id.tv_sex), text(profile, R.id.tv_pCode), text(profile, R.id.tv_job)));

        // iv_edit switches the profile into its editable fields.
        profile.findViewById(R.id.iv_edit).performClick();
        ((EditText) profile.findViewById(R.id.et_nation)).setText("回族");
        ((EditText) profile.findViewById(R.id.et_job)).setText("市发改委");
        // The political status is chosen from a dialog, not typed. The option is then clicked by
        // its text.
        click(profile.findViewById(R.id.tv_pCode));
        click(lastDialog(), "中共团员");
        click(profile.findViewById(R.id.btn_commit));
        waitFor(() -> "修改成功".equals(lastToast()));

        // A new profile activity reloads from the server, which proves the edit was saved rather
        // than just shown.
        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        waitFor(() -> "回族".equals(text(again, R.id.tv_nation)));
        assertEquals(Arrays.asList("中共团员", "市发改委"), Arrays.asList(text(again, R.id.tv_pCode), text(again, R.id.tv_job)));
        // the class's address book card shows the same status
        String book = get("school/student/findListByClazzId?clazzId=c1&access_token=" + token("banzhang"));
        assertTrue(book.contains("\"name\":\"张伟\"") && book.contains("\"policitalStatus\":\"中共团员\""));
    }

    @Test
    public void staffEditsTheProfile() {
        TeacherSide side = login("banzhuren", "123456");
        my(side).findViewById(R.id.rl_head).performClick();
        PersonalDataActivity profile = next(side, PersonalDataActivity.class);
        waitFor(() -> "王芳".equals(text(profile, R.id.tv_userName)));
        assertEquals(Arrays.asList("女", "中共党员", "班主任"),
                Arrays.asList(text(profile, R.id.tv_sex), text(profile, R.id.tv_pCode), text(profile, R.id.tv_job)));

        profile.findViewById(R.id.iv_edit).performClick();
        ((EditText) profile.findViewById(R.id.et_job)).setText("教务处 班主任");
        // A staff account saves with only the job changed.
        click(profile.findViewById(R.id.btn_commit));
        waitFor(() -> "修改成功".equals(lastToast()));
        // The open profile screen itself shows the new job after saving, with no reload.
        waitFor(() -> "教务处 班主任".equals(text(profile, R.id.tv_job)));
    }

    @Test
    public void avatarIsShownLargeOnceUploaded() {
        TeacherSide side = login("banzhuren", "123456");
        View my = my(side);
        // With no avatar set, tapping the head image gives a toast instead of opening a preview.
        my.findViewById(R.id.iv_head).performClick();
        assertEquals("未设置头像", lastToast());

        click(my.findViewById(R.id.rl_head));
        PersonalDataActivity profile = next(side, PersonalDataActivity.class);
        profile.findViewById(R.id.iv_head).performClick();
        // Choosing the album option opens the upload screen. pick then hands it a content URI and
        // a few bytes as the chosen image.
        click(lastDialog(), "相册");
        UploadHeadPortraitActivity upload = next(profile, UploadHeadPortraitActivity.class);
        pick(upload, "content://test.picker/head.png", "png".getBytes());
        upload.findViewById(R.id.btn_upload).performClick();
        // The upload screen finishes once the upload is done.
        waitFor(upload::isFinishing);

        // Results are passed back one level at a time with receiveResult: the upload's result goes
        // to the profile, and the profile's to the main screen. Without this the My tab would not
        // learn of the new avatar.
        shadowOf(profile).receiveResult(upload.getIntent(), Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        profile.finish();
        shadowOf(side).receiveResult(profile.getIntent(), shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        click(my.findViewById(R.id.iv_head));
        PhotoReviewActivity photo = next(side, PhotoReviewActivity.class);
        // The uploaded avatar's path is kept in Constant.PHOTO_PATH. The preview path is the
        // server's resources root followed by that path.
        assertTrue(Constant.PHOTO_PATH.startsWith("files/upload/"));
        assertTrue(photo.getIntent().getStringExtra("path").endsWith("/school/resources/" + Constant.PHOTO_PATH));
    }

    @Test
    public void changedPasswordLogsInAfter() {
        TeacherSide side = login("xueyuan", "123456");
        my(side).findViewById(R.id.tv_change_password).performClick();
        ChangePasswordActivity change = next(side, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.et_password)).setText("000000");
        ((EditText) change.findViewById(R.id.et_reset_password1)).setText("654321");
        ((EditText) change.findViewById(R.id.et_reset_password2)).setText("654321");
        // A wrong old password is refused with a toast, and the screen stays open for another try.
        change.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "原密码错误".equals(lastToast()));

        ((EditText) change.findViewById(R.id.et_password)).setText("123456");
        click(change.findViewById(R.id.btn_commit));
        waitFor(() -> "修改成功".equals(lastToast()));
        // A successful change leads to the login screen. Logging in with the new password must
        // then succeed.
        next(change, LoginActivity.class);
        login("xueyuan", "654321");
    }

    @Test
    public void classTeacherBrowsesTheClassesHeaded() {
        TeacherSide side = login("banzhuren", "123456");
        my(side).findViewById(R.id.tv_history_class_details).performClick();
        HistoryClassDetailsActivity history = next(side, HistoryClassDetailsActivity.class);
        RecyclerView years = history.findViewById(R.id.rv_outer);
        // The outer list mixes year headers and class names. Both are matched as texts.
        waitFor(() -> texts(years).containsAll(Arrays.asList("2026", "2026年秋季中青年干部培训班", "2025", "2025年春季处级干部培训班")));

        history.findViewById(R.id.iv_search).performClick();
        ((EditText) history.findViewById(R.id.et_text)).setText("处级");
        // Searching for the rank word keeps only matching classes. The year that has none drops
        // out.
        history.findViewById(R.id.tv_search).performClick();
        waitFor(() -> !texts(years).contains("2026"));

        // Each year row holds a nested list of its classes. The first class of the first remaining
        // year is the searched one.
        RecyclerView clazzes = row(years, 0).findViewById(R.id.rv_outer_list);
        row(clazzes, 0).performClick();
        HistoryClassDetailsVesselActivity clazz = next(history, HistoryClassDetailsVesselActivity.class);
        assertTrue(texts(decor(clazz)).containsAll(Arrays.asList("2025年春季处级干部培训班", "班级类型:处级班")));
    }

    @Test
    public void studentsHistoryHoldsTheEarlierClasses() {
        TeacherSide side = login("banzhang", "123456");
        my(side).findViewById(R.id.tv_history_class_details).performClick();
        RecyclerView years = next(side, HistoryClassDetailsActivity.class).findViewById(R.id.rv_outer);
        // A student's history lists the earlier class but not the current one.
        waitFor(() -> texts(years).contains("2025年春季处级干部培训班"));
        assertFalse(texts(years).contains("2026年秋季中青年干部培训班"));
    }

    @Test
    public void refusedWrites() throws Exception {
        String monitor = token("banzhang");
        String form = "school/evaluate/add";
        // The monitor's token may not write evaluations, whether for itself (s1) or for another
        // student (s2). Both replies carry success false.
        assertFalse(ok(post(form, monitor, "studentId", "s1", "dataId", "c1", "type", "2", "score", "90")));
        assertFalse(ok(post(form, monitor, "studentId", "s2", "dataId", "c1", "type", "2", "score", "90")));
        assertFalse(ok(put("school/student/editBase?access_token=" + monitor, "id", "s2", "department", "x")));
        // The refused edit left the other student's department as it was.
        assertTrue(get("school/student/load/s2?access_token=" + monitor).contains("市财政局"));
    }

    // ---- helpers ----

    /** The Home tab's view, once the role's pages are built. */
    private static View home(TeacherSide side) {
        // The notice list only exists once the role's pages are built. Its presence is the ready
        // signal, and the swipe-refresh container is returned as the tab's view.
        waitFor(() -> side.findViewById(R.id.rv_tv_notice) != null);
        return side.findViewById(R.id.home_swfresh);
    }

    /** Opens the My tab and returns its view. */
    private static View my(TeacherSide side) {
        // home is called first so the tab bar exists before the My tab button is clicked.
        home(side);
        side.findViewById(R.id.dh_tv4).performClick();
        waitFor(() -> side.findViewById(R.id.rl_head) != null);
        return side.findViewById(R.id.rl_head).getRootView();
    }

    /** Lets the clock pass the screens' double-click guard, and lays out what changed. */
    private static void later() {
        // idleFor moves the paused main looper's clock one second ahead and runs every task due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The view of an adapter row of a list (XRecyclerView rows come after its pull-down header). */
    private static View row(RecyclerView list, int position) {
        // An XRecyclerView puts its pull-down header at adapter position 0. For example, row(list,
        // 6) reads adapter position 7 there, but position 6 in a plain RecyclerView.
        int offset = list instanceof com.jcodecraeer.xrecyclerview.XRecyclerView ? 1 : 0;
        list.scrollToPosition(position + offset);
        later();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. Scrolling
        // and idling first make the row exist.
        return list.findViewHolderForAdapterPosition(position + offset).itemView;
    }

    private static String title(RecyclerView notices, int position) {
        return ((TextView) row(notices, position).findViewById(R.id.tv_notice_title)).getText().toString();
    }

    /** Scrolls to the end of the list, where it asks for more. */
    private static void loadMore(RecyclerView list) {
        // Scrolls to the last adapter item, which includes the list's extra items.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        later();
        // The idle state is delivered by hand because scrollToPosition alone does not move the
        // list through a scroll-state change.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Scores every item 9, writes a comment, submits and confirms. */
    private static void fill(StudentCourseQualityAssessmentActivity form) {
        RecyclerView items = form.findViewById(R.id.xrv_recyclerview);
        // Ten items at 9 each give the total of 90 out of 100 that the confirmation dialog must
        // quote.
        for (int i = 0; i < 10; i++) {
            ((EditText) row(items, i).findViewById(R.id.et_grade)).setText("9");
        }
        ((EditText) form.findViewById(R.id.et_content)).setText("课程安排合理");
        form.findViewById(R.id.tv_commit).performClick();
        assertTrue(texts(lastDialog()).contains("您当前评估总分为90，满分为100分，是否确认提交"));
        confirm();
    }

    private String put(String path, String... pairs) throws IOException {
        // Sends the pairs as a form body in a PUT to the server root plus path, and returns the
        // reply text.
        return call(new Request.Builder().url(server.rootUrl() + path).put(form(pairs).build()));
    }

    private static boolean ok(String body) {
        // A reply without a success field makes getAsBoolean fail with an exception rather than
        // return false.
        return json(body).get("success").getAsBoolean();
    }

    /** Waits until the screen's pictures (ImageViews of the description) all show; returns how many there are. */
    private static int picturesShown(Activity screen, String description) {
        ArrayList<View> pictures = new ArrayList<>();
        // findViewsWithText matches content descriptions that contain the text, ignoring case. The
        // list is filled once, so views added later are not counted.
        decor(screen).findViewsWithText(pictures, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Each match is cast to ImageView, so a matching view of another kind would throw.
        waitFor(() -> pictures.stream().allMatch(p -> ((ImageView) p).getDrawable() != null));
        return pictures.size();
    }
}
