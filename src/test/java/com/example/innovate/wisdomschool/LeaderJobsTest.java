/*
 * Covers the screens of instructor, full-time lead, training lead and leader accounts under
 * Robolectric: teaching tasks, lesson history with evaluations and attendance, homework marking,
 * workload statistics, and the list of all classes. Each test logs in, moves through the main
 * screen's ViewPager pages and the activities they open, and waits for loaded text. Some first
 * change the server's records, so a later screen or pull must reflect the change. The C1 to C3
 * class names are what the class lists are matched against. openMy and dialog are local helpers
 * for reaching a My-tab entry and the evaluation dialog.
 */
package com.example.innovate.wisdomschool;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovate.wisdomschool.ui.activity.AssessmentDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.CorrectionTaskActivity;
import com.example.innovate.wisdomschool.ui.activity.CourseStatisticsVesselActivity;
import com.example.innovate.wisdomschool.ui.activity.HistoryClassDetailsVesselActivity;
import com.example.innovate.wisdomschool.ui.activity.HomeworkDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.LeaderScheduleActivity;
import com.example.innovate.wisdomschool.ui.activity.LeaderScheduleVesselActivity;
import com.example.innovate.wisdomschool.ui.activity.OutsideStatisticsDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.SchoolStatisticsDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.TaskDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherPreviewActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherSide;
import com.example.innovate.wisdomschool.ui.dialog.AssessmentDetailsDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The jobs of instructors, leads and school leaders: teaching tasks, homework marking, workload, all classes. */
@Config(qualifiers = "h2000dp") // tall enough for the lists under the evaluation summaries
public class LeaderJobsTest extends AppTest {

    /**
     * The three class names shared by the class-list checks.
     */
    private static final String C1 = "2026年秋季中青年干部培训班";
    private static final String C2 = "2026年冬季妇女干部培训班";
    private static final String C3 = "2025年春季处级干部培训班";

    @Test
    public void instructorSeesTeachingTasksAndAPastLessonsEvaluationAndAttendance() {
        TeacherSide side = login("jiaoyuan", "123456");
        // Page 2 of the main ViewPager must exist before its tab button is clicked.
        waitFor(() -> page(side, R.id.viewpage, 2) != null);
        side.findViewById(R.id.dh_tv2).performClick();
        View tasks = page(side, R.id.viewpage, 2);
        waitFor(() -> texts(tasks).containsAll(asList("应急管理实务", "公共管理概论")));
        // A lesson taught by someone else is absent from this instructor's tasks.
        assertFalse(texts(tasks).contains("领导科学与艺术"));

        // openMy returns the main screen, so next looks for the history screen opened from it.
        LeaderScheduleActivity history = next(openMy(side, R.id.tv_history_schedule), LeaderScheduleActivity.class);
        waitFor(() -> texts(decor(history)).contains("调查研究方法"));
        click(decor(history), "调查研究方法");
        LeaderScheduleVesselActivity lesson = next(history, LeaderScheduleVesselActivity.class);
        // Page 0 of vp_class is the evaluation summary, and page 1 is attendance.
        View assess = page(lesson, R.id.vp_class, 0);
        waitFor(() -> texts(assess).containsAll(asList("90", "评估人数: 1", "其他建议: 方法讲得透彻。")));
        // Clicking the suggestion opens an AssessmentDetailsDialog fragment. The dialog helper
        // returns null until it exists, which is what the wait polls on.
        click(assess, "其他建议: 方法讲得透彻。");
        waitFor(() -> dialog(lesson) != null);
        assertTrue(texts(decor(dialog(lesson))).contains("学术含量: 13分"));

        // tv_attendance switches the lesson screen to its attendance page. tv_normal counts the
        // attendees marked normal.
        lesson.findViewById(R.id.tv_attendance).performClick();
        View attendance = page(lesson, R.id.vp_class, 1);
        waitFor(() -> texts(attendance).contains("张伟"));
        assertEquals("1", ((TextView) attendance.findViewById(R.id.tv_normal)).getText().toString());

        // moved to the current term, the lesson leaves the history at the next pull
        server.records("lessons").get(4).addProperty("term", "1"); // l5 调查研究方法
        // Record index 4 is lesson l5. With its term set to "1", the next pull of the history list
        // must drop it.
        pull(history.findViewById(R.id.xrv_recyclerview));
        waitFor(() -> !texts(decor(history)).contains("调查研究方法"));
    }

    @Test
    public void instructorMarksASubmissionThatTheListThenShows() {
        // files as staff may leave them: a name with no extension, an assignment with no attachment
        server.records("schoolworks").get(0).addProperty("filePath", "files/homework/w1");
        // The second assignment loses its attachment path, and a submission gets a path with no
        // extension.
        server.records("schoolworks").get(1).remove("filePath");
        server.records("studentSchoolworks").get(1).addProperty("filePath", "files/submit/ss2");
        TeacherSide side = login("jiaoyuan", "123456");
        HomeworkDetailsActivity works = next(openMy(side, R.id.tv_homework_details), HomeworkDetailsActivity.class);
        waitFor(() -> texts(decor(works)).containsAll(asList("应急预案编写", "公共管理案例分析报告")));
        click(decor(works), "案例分析要求.docx");
        // The preview is expected to receive an empty mimeType extra.
        assertEquals("", next(works, TeacherPreviewActivity.class).getIntent().getStringExtra("mimeType"));
        click(decor(works), "应急预案编写");
        // started returns the controller, not just the activity, so the details screen can be
        // taken through its lifecycle later.
        ActivityController<TaskDetailsActivity> details = started(works, TaskDetailsActivity.class);
        View submissions = decor(details.get());
        waitFor(() -> texts(submissions).containsAll(asList("张伟", "李明", "85")));
        find(submissions, "应急预案-李明.jpg").performClick(); // its file: files/submit/ss2
        assertEquals("", next(details.get(), TeacherPreviewActivity.class).getIntent().getStringExtra("mimeType"));
        click(submissions, "李明");

        CorrectionTaskActivity correction = next(details.get(), CorrectionTaskActivity.class);
        // With no attachment on the submission, the set button only shows a toast.
        correction.findViewById(R.id.set).performClick(); // 附件查看
        assertEquals("没有数据", lastToast());
        correction.findViewById(R.id.tv_task_File).performClick();
        assertEquals("", next(correction, TeacherPreviewActivity.class).getIntent().getStringExtra("mimeType"));
        // Releasing without a score is refused before any request is sent.
        correction.findViewById(R.id.bt_Release).performClick();
        assertEquals("您未填写分数", lastToast());
        ((EditText) correction.findViewById(R.id.tv_num_task)).setText("88");
        ((EditText) correction.findViewById(R.id.et_task_Comment)).setText("措施可行。");
        correction.findViewById(R.id.bt_Release).performClick();
        // A successful mark finishes the correction screen and shows a toast.
        waitFor(correction::isFinishing);
        assertEquals("批改成功", lastToast());

        // The controller takes the details screen through pause, stop, restart, start and resume.
        // After that cycle the list is expected to show the new score and comment.
        details.pause().stop().restart().start().resume();
        waitFor(() -> texts(submissions).containsAll(asList("88", "评语: 措施可行。")));
    }

    @Test
    public void fullTimeLeadSeesWorkloadOfOutsideTrainingAndEndedLessons() {
        TeacherSide side = login("fuzeren", "123456");
        CourseStatisticsVesselActivity stats = next(openMy(side, R.id.tv_statistics), CourseStatisticsVesselActivity.class);
        // Page 0 is outside training: per teacher, a total of days and a count of trainings.
        View outside = page(stats, R.id.vp_class, 0);
        waitFor(() -> texts(outside).containsAll(asList("赵强", "天数：8", "次数：2", "何平", "天数：2")));
        click(outside, "赵强");
        OutsideStatisticsDetailsActivity training = next(stats, OutsideStatisticsDetailsActivity.class);
        waitFor(() -> texts(decor(training)).containsAll(asList("应急管理师资培训", "2026/07/06-2026/07/10", "天数：5", "国家行政学院")));

        // Page 1 is in-school teaching of ended lessons. A teacher with only outside training is
        // absent from it.
        stats.findViewById(R.id.tv_attendance).performClick();
        View school = page(stats, R.id.vp_class, 1);
        waitFor(() -> texts(school).containsAll(asList("赵强", "课时：4", "课数:2", "孙丽", "课时：2")));
        assertFalse(texts(school).contains("何平"));
        click(school, "赵强");
        SchoolStatisticsDetailsActivity hours = next(stats, SchoolStatisticsDetailsActivity.class);
        waitFor(() -> texts(decor(hours)).containsAll(asList(C1, C3, "2025/03/01-2025/06/30", "课数：1")));
    }

    @Test
    public void leaderSearchesFiltersAndOpensALessonEvaluationOfAClass() {
        TeacherSide side = login("lingdao", "123456");
        waitFor(() -> page(side, R.id.viewpage, 0) != null);
        side.findViewById(R.id.dh_clazz_details).performClick();
        // The class list is page 4 of the main ViewPager and is built lazily, so the test waits
        // for it.
        waitFor(() -> page(side, R.id.viewpage, 4) != null);
        View classes = page(side, R.id.viewpage, 4);
        waitFor(() -> texts(classes).containsAll(asList(C1, C2, C3)));

        side.findViewById(R.id.iv_search).performClick();
        ((EditText) side.findViewById(R.id.et_text)).setText("妇女");
        side.findViewById(R.id.tv_search).performClick();
        waitFor(() -> !texts(classes).contains(C1));
        // The search keeps C2 and drops C3. tv_back then restores the full list.
        assertEquals(asList(true, false), asList(texts(classes).contains(C2), texts(classes).contains(C3)));
        side.findViewById(R.id.tv_back).performClick();
        waitFor(() -> texts(classes).contains(C1));

        // iv_chose opens a class-type dialog. Clicking the class-list tab again brings back all
        // three classes.
        side.findViewById(R.id.iv_chose).performClick();
        click(lastDialog(), "处级班");
        waitFor(() -> !texts(classes).contains(C1));
        assertEquals(asList(false, true), asList(texts(classes).contains(C2), texts(classes).contains(C3)));
        side.findViewById(R.id.dh_clazz_details).performClick();
        waitFor(() -> texts(classes).containsAll(asList(C1, C2, C3)));

        click(classes, C1);
        HistoryClassDetailsVesselActivity clazz = next(side, HistoryClassDetailsVesselActivity.class);
        ((TabLayout) clazz.findViewById(R.id.tb_class)).getTabAt(1).select();
        // Selecting the second tab shows the evaluation page. It shows the average score and
        // evaluated-over-total counts per lesson.
        View assess = page(clazz, R.id.vp_class, 1);
        waitFor(() -> texts(assess).containsAll(asList("88.5分", "2/4", "0/4")));
        click(assess, "公共管理概论");
        AssessmentDetailsActivity details = next(clazz, AssessmentDetailsActivity.class);
        waitFor(() -> texts(decor(details)).containsAll(asList("评估人数: 2", "88.5", "13.5", "其他建议: 内容实用。")));
    }

    @Test
    public void trainingLeadAndLeaderReachTheTabsOfTheirPages() {
        TeacherSide lead = login("peixun", "123456");
        waitFor(() -> page(lead, R.id.viewpage, 0) != null);
        lead.findViewById(R.id.dh_clazz_details).performClick();
        waitFor(() -> page(lead, R.id.viewpage, 4) != null && texts(page(lead, R.id.viewpage, 4)).containsAll(asList(C1, C2, C3)));
        // The training lead's class list has no search icon.
        assertFalse(lead.findViewById(R.id.iv_search).isShown());
        // The running class's row is highlighted. Rebinding its holder with the data of a class
        // not yet started must reset the state text to plain opaque grey, 0xFF999999, rather than
        // keep the highlight.
        View running = row(page(lead, R.id.viewpage, 4), C1); // (开班中) highlighted
        rebind(running, row(page(lead, R.id.viewpage, 4), C2)); // its holder reused for a class not started
        assertEquals(0xFF999999, ((TextView) running.findViewById(R.id.tv_inner_state)).getCurrentTextColor());

        // A second login in the same test checks that the leader's task tab lists lessons of every
        // instructor.
        TeacherSide leader = login("lingdao", "123456");
        waitFor(() -> page(leader, R.id.viewpage, 2) != null);
        leader.findViewById(R.id.dh_tv2).performClick();
        waitFor(() -> texts(page(leader, R.id.viewpage, 2)).containsAll(asList("公文写作", "应急管理实务", "领导科学与艺术")));
    }

    /** Opens the My tab and clicks one of its entries; returns the main screen. */
    private static TeacherSide openMy(TeacherSide side, int entry) {
        // The My tab is page 5. Page 0 is awaited first so that the tab bar is ready to click.
        waitFor(() -> page(side, R.id.viewpage, 0) != null);
        side.findViewById(R.id.dh_tv4).performClick();
        waitFor(() -> page(side, R.id.viewpage, 5) != null);
        click(page(side, R.id.viewpage, 5).findViewById(entry));
        return side;
    }

    private static Dialog dialog(FragmentActivity activity) {
        // Scans the support fragments for an AssessmentDetailsDialog and returns its Dialog.
        // Returns null while none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssessmentDetailsDialog) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }
}
