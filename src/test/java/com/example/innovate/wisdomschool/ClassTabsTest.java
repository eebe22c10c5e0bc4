/*
 * Tests for each page of the class tab. classPage logs in, opens the tab and returns the chosen
 * page's view. Before logging in, the tests edit the server's records to set up edge cases. They
 * then check the texts shown, the intents started and, for deleting photos, the server's own
 * answers. The side field links classPage to the later lookups, so each UI test calls classPage
 * first.
 */
package com.example.innovate.wisdomschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.ui.activity.MyPhotoActivity;
import com.example.innovate.wisdomschool.ui.activity.PhotoReviewActivity;
import com.example.innovate.wisdomschool.ui.activity.StudentWatchHomeworkActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherPreviewActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;
import com.example.innovate.wisdomschool.ui.activity.UploadPhotoHomeworkActivity;
import com.example.innovate.wisdomschool.ui.dialog.MemberListDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class tab's pages (作业, 成果展示, 教学资源, 通讯录, 食宿安排) against the school server. */
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class ClassTabsTest extends AppTest {

    /**
     * Main screen of the current login; set only by classPage, and read by dialogView and by the
     * checks of started activities.
     */
    private TeacherSide side;

    @Test
    public void homeworkListFilesUploadAndClassmatesWork() {
        // The second homework record gets a stored path with no extension. The preview's mimeType
        // comes from that path, not from the name shown, so its ".pdf" attachment later opens with
        // an empty type.
        server.records("schoolworks").get(1).addProperty("filePath", "files/homework/w2"); // no extension
        View page = classPage("banzhang", "作业");
        waitFor(() -> texts(page).contains("提交文档:应急预案-张伟.docx"));
        View w1 = row(page, "公共管理案例分析报告");
        // The list holds the logged-in user's submission only; another student's upload to this
        // homework still reads as none.
        assertTrue(texts(w1).contains("提交文档:无")); // a classmate's submission is not mine
        assertTrue(texts(row(page, "应急预案编写")).contains("85"));

        find(w1, "案例分析要求.docx").performClick();
        TeacherPreviewActivity attachment = next(side, TeacherPreviewActivity.class);
        assertEquals("files/homework/w1.docx", attachment.getIntent().getStringExtra("filePath"));
        assertEquals(".docx", attachment.getIntent().getStringExtra("mimeType"));
        find(row(page, "应急预案编写"), "应急预案模板.pdf").performClick();
        // next() takes the first started preview in order, so the two attachment taps must each be
        // checked right after they happen.
        assertEquals("", next(side, TeacherPreviewActivity.class).getIntent().getStringExtra("mimeType"));

        // hand in w1 (due 2099-01-10) from the album; the list reloads and shows it
        click(w1.findViewById(R.id.tv_upload));
        find(lastDialog(), "相册").performClick();
        // Robolectric records the start but does not launch it, so the upload screen is built by
        // hand from the same intent.
        ShadowActivity.IntentForResult started = shadowOf(side).getNextStartedActivityForResult();
        UploadPhotoHomeworkActivity upload = Robolectric
                .buildActivity(UploadPhotoHomeworkActivity.class, started.intent).setup().get();
        // Registers the bytes under the content uri and answers the screen's pending picker with
        // it.
        pick(upload, "content://test.picker/分析报告.docx", "报告".getBytes());
        click(upload.findViewById(R.id.btn_upload));
        waitFor(upload::isFinishing);
        // Feeding the result back to the main screen is what makes the homework list reload.
        shadowOf(side).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> texts(row(page, "公共管理案例分析报告")).contains("提交文档:分析报告.docx"));

        // classmates' work on w1: theirs and now mine
        row(page, "公共管理案例分析报告").findViewById(R.id.tv_see_other).performClick();
        StudentWatchHomeworkActivity others = next(side, StudentWatchHomeworkActivity.class);
        View list = decor(others);
        waitFor(() -> texts(list).contains("分析报告.docx"));
        // row() climbs from the name to its list row, so the file name is checked within that
        // classmate's own row.
        assertTrue(texts(row(list, "李明")).contains("案例分析-李明.docx"));
        find(list, "案例分析-李明.docx").performClick();
        assertEquals("files/submit/ss3.docx", next(others, TeacherPreviewActivity.class).getIntent().getStringExtra("filePath"));
    }

    @Test
    public void reusedHomeworkRowsShowAndOpenOnlyTheirOwn() {
        // The second homework record loses its attachment name; the rows are then rebound to check
        // that reused holders drop old state.
        server.records("schoolworks").get(1).remove("fileName"); // 应急预案编写: no attachment
        View page = classPage("banzhang", "作业");
        waitFor(() -> texts(page).contains("提交文档:应急预案-张伟.docx"));
        View w1 = row(page, "公共管理案例分析报告"), w2 = row(page, "应急预案编写");
        w2.findViewById(R.id.tv_more).performClick(); // the remark opens
        // After the remark was opened on w2, binding that holder to the ungraded w1 must hide both
        // the remark and its collapse link.
        rebind(w2, w1); // w2's holder reused for w1: not graded, nothing handed in
        assertEquals(View.GONE, w2.findViewById(R.id.tv_remark).getVisibility());
        assertEquals(View.GONE, w2.findViewById(R.id.tv_less).getVisibility());
        w2.findViewById(R.id.tv_document).performClick();
        rebind(w1, w2); // w1's holder reused for w2: no attachment
        w1.findViewById(R.id.tv_accessory).performClick();
        // Both taps were made on rebound holders; a null here shows that neither the document tap
        // nor the attachment tap started anything.
        assertNull(shadowOf(side).getNextStartedActivity());
    }

    @Test
    public void photoWallGroupsByDayAndOpensTheReview() {
        View page = classPage("banzhang", "成果展示");
        waitFor(() -> texts(page).contains("2026年09月03日"));
        List<String> shown = texts(page);
        // Days are listed newest first.
        assertTrue(shown.indexOf("2026年11月11日") < shown.indexOf("2026年09月03日"));
        assertFalse(shown.contains("我的照片")); // a student has no album of his own here

        // the day of p1 and p2: the newer (p2) first
        RecyclerView day = (RecyclerView) row(page, "2026年09月03日").findViewById(R.id.xrv_outer_list);
        // The day's inner list fills after the outer row, so the test waits for its first photo.
        waitFor(() -> day.findViewById(R.id.iv_inner_img) != null);
        List<View> photos = views(day, R.id.iv_inner_img);
        assertEquals(2, photos.size());
        photos.get(1).performClick();
        PhotoReviewActivity review = next(side, PhotoReviewActivity.class);
        List<String> urls = review.getIntent().getStringArrayListExtra("listUrl");
        assertTrue(urls.get(0).endsWith("/school/resources/files/photo/p2.png"));
        assertTrue(urls.get(1).endsWith("/school/resources/files/photo/p1.png"));
        // Tapping the second photo hands over all the day's urls in the order shown, with the
        // index as text, "1" here.
        assertEquals("1", review.getIntent().getStringExtra("position"));
    }

    @Test
    public void classTeacherDeletesOwnPhotoInMyAlbum() {
        View page = classPage("banzhuren", "成果展示");
        // The register count under the tab shows once the class has loaded.
        assertEquals("注册人数：4人", text(side, R.id.tv_register_Total));
        waitFor(() -> texts(page).contains("2026年11月11日"));
        click(page.findViewById(R.id.iv_my_photo));
        MyPhotoActivity album = next(side, MyPhotoActivity.class);
        View root = decor(album);
        waitFor(() -> texts(root).contains("2026年11月11日"));
        // only the own photos: p3 on 11-11, p1 on 09-03 (p2 there is the monitor's)
        assertEquals(2, views(root, R.id.iv_inner_img).size());

        ((View) row(root, "2026年11月11日").findViewById(R.id.iv_inner_img).getParent()).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(root, "2026年11月11日").findViewById(R.id.iv_inner_delete).performClick();
        find(lastDialog(), "确定删除").performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        assertFalse(texts(root).contains("2026年11月11日"));

        // A freshly built album fetches again, which shows that the delete reached the server and
        // not just the list.
        MyPhotoActivity again = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        View later = decor(again);
        waitFor(() -> texts(later).contains("2026年09月03日"));
        assertFalse(texts(later).contains("2026年11月11日"));
    }

    @Test
    public void onlyTheUploaderOrTheClassTeacherMayDeleteAPhoto() throws Exception {
        String monitor = token("banzhang");
        String teacher = token("banzhuren");
        // The monitor may not remove the class teacher's p1, while the class teacher may remove
        // the monitor's p2. The wall listing then confirms the server's state after both calls.
        assertTrue(get("school/upload/delete.action?uploadAttachmentId=p1&access_token=" + monitor).contains("\"success\":false"));
        assertTrue(get("school/upload/delete.action?uploadAttachmentId=p2&access_token=" + teacher).contains("\"success\":true"));
        String wall = get("school/upload/list.action?formObjId=c1&attachmentType=cg&access_token=" + monitor);
        assertTrue(wall.contains("files/photo/p1.png"));
        assertFalse(wall.contains("files/photo/p2.png"));
    }

    @Test
    public void teachingResourcesOpenThePreview() {
        // The fifth uploads record is the .docx resource. An upper-case extension must still open
        // the preview, and its row gets the fallback icon.
        server.records("uploads").get(4).addProperty("filePath", "files/resource/r2.DOCX"); // stored with an upper-case extension
        View page = classPage("banzhang", "教学资源");
        waitFor(() -> texts(page).contains("公共管理概论课件.pdf"));
        List<String> shown = texts(page);
        // Resources come in the server's order, and images are filtered out of this page.
        assertTrue(shown.indexOf("应急管理案例汇编.docx") < shown.indexOf("公共管理概论课件.pdf"));
        assertFalse(shown.contains("开班仪式.png")); // photos are not resources

        row(page, "公共管理概论课件.pdf").findViewById(R.id.ll_resourcestype).performClick();
        TeacherPreviewActivity preview = next(side, TeacherPreviewActivity.class);
        // The preview shows the stored file's name, not the title listed.
        assertTrue(texts(decor(preview)).contains("文件名称：r1.pdf"));
        assertEquals(".pdf", preview.getIntent().getStringExtra("mimeType"));
        View pdf = row(page, "公共管理概论课件.pdf");
        rebind(pdf, row(page, "应急管理案例汇编.docx")); // its holder reused for a type with no icon of its own
        // The pdf row's holder, rebound to the .DOCX record, must show the stock save icon rather
        // than keep the pdf icon.
        assertEquals(android.R.drawable.ic_menu_save, shadowOf(((ImageView) pdf.findViewById(R.id.im_resourcestype)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addressBookIndexesByPinyinAndDials() {
        // The first user record loses its phone, so 李明's card has an empty phone field.
        server.records("users").get(0).remove("mobile"); // 李明 gave no phone number
        View page = classPage("banzhang", "通讯录");
        waitFor(() -> texts(page).contains("张伟"));
        assertTrue(texts(page).containsAll(Arrays.asList("王芳", "班主任")));
        List<String> shown = texts(page);
        // Names are grouped by the pinyin initial of the surname (陈 C, 李 and 刘 L, 张 Z). Each
        // letter header comes before its names, and each check compares neighbouring entries.
        String[] order = {"C", "陈静", "L", "李明", "刘洋", "Z", "张伟"};
        for (int i = 1; i < order.length; i++) {
            assertTrue(order[i], shown.indexOf(order[i - 1]) < shown.indexOf(order[i]));
        }
        assertEquals("注册人数：4人", text(side, R.id.tv_register_Total));

        // the index bar: touching the last-but-one letter (Z) shows it
        View bar = page.findViewById(R.id.sideBar);
        // A y of 25.5/27 of the height lies in the middle of the 26th cell, so SideBar's cut to an
        // index gives 25, which is "Z", without landing on a cell edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 25.5f / 27, 0));
        assertEquals("Z", ((TextView) page.findViewById(R.id.dialog)).getText().toString());

        row(page, "张伟").performClick();
        // The card is a MemberListDialog fragment, found through dialogView, and it appears after
        // the tap is handled.
        waitFor(() -> dialogView() != null);
        View card = dialogView();
        assertTrue(texts(card).containsAll(Arrays.asList("张伟", "男", "汉族", "1985-03-02", "中共党员", "市发展和改革委员会")));
        find(card, "13800000002").performClick();
        Intent dial = shadowOf(side).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        // a card without a number takes no tap on its phone field
        row(page, "李明").performClick();
        waitFor(() -> texts(dialogView()).contains("李明"));
        View phone = dialogView().findViewById(R.id.phone);
        long t = SystemClock.uptimeMillis();
        // Raw down and up events are sent instead of performClick, so the view's enabled and
        // clickable checks apply just as they would for a real finger.
        phone.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        phone.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(side).getNextStartedActivity());
    }

    @Test
    public void addressBookKeepsTheSchoolsOrderOfNamesOutsideTheAlphabet() {
        // Names that have no pinyin initial must keep the server's order, 陈静's record before 刘洋's.
        server.records("users").get(8).addProperty("userName", "Émile"); // 陈静, listed before 刘洋
        server.records("users").get(9).addProperty("userName", "Ödön"); // 刘洋
        View page = classPage("banzhang", "通讯录");
        waitFor(() -> texts(page).contains("Ödön"));
        List<String> shown = texts(page);
        assertTrue(shown.indexOf("Émile") < shown.indexOf("Ödön"));
    }

    @Test
    public void boardAndLodgingOfTheClass() {
        View page = classPage("banzhang", "食宿安排");
        waitFor(() -> texts(page).contains("[宿舍安排] 学员公寓3号楼"));
        // The check-in time, each meal's time and canteen, and the remark are all separate texts.
        assertTrue(texts(page).containsAll(Arrays.asList("入住时间:2026-09-01 14:00",
                "07:00-08:00", "第一食堂", "17:30-18:30", "第二食堂", "备注:请按时就餐，宿舍晚上十点半熄灯。")));
    }

    @Test
    public void resourceWithoutExtensionOpensThePreview() {
        // The fifth uploads record (r2) is stored with no extension, so the preview gets an empty
        // mimeType.
        server.records("uploads").get(4).addProperty("filePath", "files/resource/r2"); // r2
        View page = classPage("banzhang", "教学资源");
        row(page, "应急管理案例汇编.docx").findViewById(R.id.ll_resourcestype).performClick();
        assertEquals("", next(side, TeacherPreviewActivity.class).getIntent().getStringExtra("mimeType"));
    }

    @Test
    public void boardWithoutLodgingOrMealNamesThenWithoutMeals() {
        JsonObject c1 = server.records("clazzes").get(0);
        c1.remove("hotel"); // no lodging assigned
        // The canteen field is a JSON string. Its first meal has times but no canteen name, which
        // the page must still list.
        c1.addProperty("canteen", "[{\"startTime\":\"07:00\",\"endTime\":\"08:00\"},"
                + "{\"canteen\":\"第一食堂\",\"startTime\":\"11:30\",\"endTime\":\"12:30\"},"
                + "{\"canteen\":\"第二食堂\",\"startTime\":\"17:30\",\"endTime\":\"18:30\"}]");
        View page = classPage("banzhang", "食宿安排");
        waitFor(() -> texts(page).containsAll(Arrays.asList("07:00-08:00", "第一食堂", "17:30-18:30", "第二食堂")));
        assertFalse(texts(page).stream().anyMatch(t -> t.startsWith("[宿舍安排]") || t.startsWith("入住时间")));

        // The same record object is edited between logins; the second classPage logs in again and
        // the page reads the changed class.
        c1.remove("canteen"); // no meals either
        View again = classPage("banzhang", "食宿安排");
        waitFor(() -> texts(again).contains("备注:请按时就餐，宿舍晚上十点半熄灯。"));
    }

    /** Logs in, opens the class tab (dh_tv3) and its page of the title; returns the page's view. */
    private View classPage(String user, String title) {
        side = login(user, "123456");
        // The class pager gets its adapter only after the server's answers, so the tab cannot be
        // opened before then.
        waitFor(() -> side.findViewById(R.id.vp_class) != null
                && ((ViewPager) side.findViewById(R.id.vp_class)).getAdapter() != null);
        side.findViewById(R.id.dh_tv3).performClick();
        TabLayout tabs = side.findViewById(R.id.tb_class);
        // Selects every tab whose text equals the title; no match leaves the pager on its current
        // page.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        int current = ((ViewPager) side.findViewById(R.id.vp_class)).getCurrentItem();
        // page() returns null until the fragment's view exists, so this waits for the page to be
        // built.
        waitFor(() -> page(side, R.id.vp_class, current) != null);
        return page(side, R.id.vp_class, current);
    }

    /** The member card shown last (the class page's pages show it). */
    private View dialogView() {
        // Walks every page fragment's child fragments; if more than one card has a view, the last
        // one found is returned.
        View card = null;
        for (Fragment page : side.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof MemberListDialog && f.getView() != null) {
                    card = f.getView();
                }
            }
        }
        return card;
    }

    /**
     * Depth-first and in drawing order, with the root included when it has the id, so the list
     * order follows the order shown.
     */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
