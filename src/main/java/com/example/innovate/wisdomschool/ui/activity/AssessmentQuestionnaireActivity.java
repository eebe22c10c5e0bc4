/*
 * Runs a two-part training-quality questionnaire. Each row's seek bar writes a grade into the
 * shared mdata list. The commit button checks those grades, packs them with the comment text into
 * a bean, stores the bean in map under "lesson" or "clazz", and asks the presenter to send it. The
 * state extra from the launching intent picks the flow: "1" sends only the lesson survey after a
 * confirmation dialog, while "2" keeps the lesson answers and swaps the list to the class survey,
 * becoming "0". Success in data2ViewClazz requests the "lesson" upload, and success in data2View
 * closes the screen.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.AssessmentQuestionnaireAdapter;
import com.example.innovate.wisdomschool.bean.AssessmentQuestionnaireBean;
import com.example.innovate.wisdomschool.bean.AssessmentQuestionnaireContentBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.helper.LHelper;
import com.example.innovate.wisdomschool.mvp.contract.StudentCourseQualityAssessmentContract;
import com.example.innovate.wisdomschool.mvp.presenter.StudentCourseQualityAssessmentPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 干部教学培训质量评估问卷
 */
public class AssessmentQuestionnaireActivity extends BaseMvpActivity<StudentCourseQualityAssessmentPresenter> implements View.OnClickListener, StudentCourseQualityAssessmentContract.IView {

    private TextView tvBack;
    private TextView tvTitleName;
    /**
     * Flow code read from the intent: "0" sends the class survey, "1" sends the lesson survey
     * alone, "2" stores the lesson answers and moves on to the class survey, and "3" retries a
     * failed class upload.
     */
    private String state = "";
    private RelativeLayout rvHead;
    private TextView tvTitle, tvTeacher, tvDate, tvCommit;
    private XRecyclerView xrvRecyclerview;
    /**
     * Rows currently on screen; each grade starts at -1 and keeps it until its seek bar moves, and
     * checkItem treats -1 as unanswered.
     */
    private List<AssessmentQuestionnaireBean> mdata;
    private AssessmentQuestionnaireAdapter adapter;
    GregorianCalendar calendar;
    /**
     * Keys that make initMData choose a question set; they are separate from the values held in
     * state.
     */
    private static final String LESSON = "1";
    private static final String CLAZZ = "2";
    private String studentId = "";
    private String lessonId = "";
    private String imei;
    private EditText etContent;
    /**
     * Answers waiting to be sent, keyed "lesson" and "clazz"; the presenter reads it through
     * getAssessmentMap, and in the "2" flow both entries are present when the class survey goes
     * out.
     */
    private HashMap<String, AssessmentQuestionnaireContentBean> map;
    private AssessmentQuestionnaireContentBean bean;
    private String clazzId;
    private List<Integer> item;
    /**
     * Scratch list, replaced by every getItemList call.
     */
    private String score;
    private String evTime;
    private AlertDialog alertDialog;

    @Override
    protected int layoutId() {
        return R.layout.activity_assessment_questionnaire;
    }

    @Override
    protected void initViews() {
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvBack = (TextView) findView(R.id.tv_back);
        tvTitleName.setText("干部培训课程质量评估");
        tvBack.setVisibility(View.VISIBLE);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvTeacher = (TextView) findView(R.id.tv_teacher);
        tvDate = (TextView) findView(R.id.tv_date);
        tvCommit = (TextView) findView(R.id.tv_commit);
        etContent = (EditText) findView(R.id.et_content);
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
        rvHead = (RelativeLayout) findView(R.id.rv_head);
    }

    @Override
    protected void initData() {
        state = getIntent().getStringExtra("state");
        map = new HashMap<>();
        clazzId = getIntent().getStringExtra("clazzId");
        lessonId = getIntent().getStringExtra("lessonId");
        imei = getIntent().getStringExtra("imei");
        // Both formats read the same instant, taken once when the screen opens: a short month-day
        // label for tvDate and a minute-precision stamp kept in evTime.
        calendar = new GregorianCalendar();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
        final SimpleDateFormat evTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String teacherName = getIntent().getStringExtra("teacherName");
        tvTeacher.setText("主讲教师:" + (teacherName == null ? "" : teacherName));
        evTime = evTimeFormat.format(calendar.getTime());
        tvDate.setText("评估时间" + dateFormat.format(calendar.getTime()));
        tvTitle.setText(getIntent().getStringExtra("name"));
        // The adapter is attached before initMData fills the list, because initMData pushes its
        // rows through whatever adapter the field holds.
        adapter = new AssessmentQuestionnaireAdapter(this, R.layout.item_assessment_questionnaire, "");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrvRecyclerview.setAdapter(adapter);
        // The lesson questions always come first; the class set is loaded only by the "2" flow
        // after the lesson page is committed.
        initMData(LESSON);
        // The list is built locally and never reloaded, so paging and pull-to-refresh are switched
        // off.
        xrvRecyclerview.setLoadingMoreEnabled(false);
        xrvRecyclerview.setPullRefreshEnabled(false);
    }

    @Override
    protected void init() {
        // Set as soon as the screen starts and never changed in this class, so the caller gets
        // RESULT_OK however the screen is closed.
        setResult(RESULT_OK);
    }

    /**
     * Clears and refills the same mdata list and resets bean. The maximums of the lesson set add
     * up to 10×4 + 20×3 = 100, and those of the class set to 10×10 = 100, which matches the full
     * score quoted in showNoticeDialog.
     */
    private void initMData(String lesson) {
        if (mdata == null) {
            mdata = new ArrayList<>();
        } else {
            mdata.clear();
        }
        bean = new AssessmentQuestionnaireContentBean();
        switch (lesson) {
            case LESSON:
                mdata.add(new AssessmentQuestionnaireBean("教学态度（0-10分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("教学内容（0-10分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("教学方法（0-10分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("教学效果（0-10分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("理论阐述（0-20分）", 20, -1));
                mdata.add(new AssessmentQuestionnaireBean("问题导向（0-20分）", 20, -1));
                mdata.add(new AssessmentQuestionnaireBean("学术含量（0-20分）", 20, -1));
                break;
            case CLAZZ:
                // The four-argument rows pass a second label naming a group and its points, given
                // only on the first row of each group; the group points add up to 30+30+20+20 =
                // 100.
                mdata.add(new AssessmentQuestionnaireBean("目标设定（0-10分）", "培训设计（30分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("课程设置（0-10分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("师资配置（0-10分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("教学内容（0-10分）", "培训实施（30分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("教学方法（0-10分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("教学水平（0-10分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("校风教分（0-10分）", "培训管理（20分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("学员学风及纪律（0-10分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("能力与素质的提升（0-10分）", "培训效果（20分）", 10, -1));
                mdata.add(new AssessmentQuestionnaireBean("实际工作的帮助（0-10分）", 10, -1));
                break;
        }
        adapter.setNoticeData(mdata);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        // Seek bar moves write straight into mdata by row position, so mdata is the only record of
        // the answers until a commit copies them into a bean.
        adapter.setListener(new AssessmentQuestionnaireAdapter.OnItemSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int position, int progress) {
                mdata.get(position).setGrade(progress);
            }
        });
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap is handled only when fastClick() returns true.
        if (fastClick()) {
            switch (v.getId()) {
                case R.id.tv_back:	//返回	
                    finish();	
                    break;
                case R.id.tv_commit:	//提交
                    // Every row must have moved off -1 before any branch runs; otherwise the user
                    // is asked to finish all items.
                    if (checkItem(getItemList())) {
                        if (!state.isEmpty()) {
                            switch (state) {
                                // Class answers are packed under "clazz" and sent at once, with no
                                // confirmation dialog in this branch.
                                case "0":	//干部教学培训问卷之班级评估1
                                    LHelper.e("状态码" + state + "班级提交出错");
                                    bean = new AssessmentQuestionnaireContentBean();
                                    bean.setScore(getScore());
                                    bean.setContent(getContent());
                                    bean.setItemList(getItemList());
                                    map.put("clazz", bean);
                                    mPresenter.getNetData("clazz");
                                    break;
                                // Lesson-only flow: the answers are stored under "lesson", and the
                                // upload waits until the user confirms the total in the dialog.
                                case "1": //干部教学培训问卷之课程评估1
                                    bean = new AssessmentQuestionnaireContentBean();
                                    bean.setScore(getScore());
                                    bean.setContent(getContent());
                                    bean.setItemList(getItemList());
                                    map.put("lesson", bean);
                                    showNoticeDialog(getScore());
                                    break;
                                // The lesson answers are stored with no upload, and state becomes
                                // "0" so the next commit sends the class survey; map keeps the
                                // "lesson" entry for the lesson upload that follows.
                                case "2":	//干部教学培训问卷之课程评估2
                                    bean = new AssessmentQuestionnaireContentBean();
                                    bean.setScore(getScore());
                                    bean.setContent(getContent());
                                    bean.setItemList(getItemList());
                                    map.put("lesson", bean);
                                    state = "0";
                                    tvTitleName.setText("干部教学培训质量评估");
                                    etContent.setText("");
                                    rvHead.setVisibility(View.GONE);
                                    T.ss("课程评估问卷填写完成");
                                    // A fresh adapter with its own listener is attached before
                                    // initMData, since initMData feeds the adapter field. The
                                    // listener still writes into the same mdata list, which now
                                    // holds the ten class rows.
                                    adapter = new AssessmentQuestionnaireAdapter(this, R.layout.item_assessment_questionnaire, "");
                                    adapter.setListener(new AssessmentQuestionnaireAdapter.OnItemSeekBarChangeListener() {
                                        @Override
                                        public void onProgressChanged(int position, int progress) {
                                            mdata.get(position).setGrade(progress);
                                        }
                                    });
                                    xrvRecyclerview.setAdapter(adapter);
                                    initMData(CLAZZ);
                                    break;
                                // Set by data2ViewClazz after a failed class upload. It sends the
                                // "clazz" entry already in map without rebuilding it, so grades
                                // changed after that commit are not included.
                                case "3":	//重新请求班级评估
                                    LHelper.e("状态码" + state + "班级提交出错");
                                    mPresenter.getNetData("clazz");
                                    break;
                                default:
                                    break;

                            }
                        } else {
                            T.ss("error 状态码为空");
                        }
                    } else {
                        T.ss("请完成所有评估项");
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void cancelLoading() {
        // Both indicators are closed even though paging and refresh are turned off in initData.
        xrvRecyclerview.refreshComplete();
        xrvRecyclerview.loadMoreComplete();
    }

    @Override
    public void noData2Show() {
    }

    @Override
    public void data2View(ContentInfo data) {
        // Success closes the screen; failure only shows the server message, and the answers stay
        // in place for another commit.
        if (data.isSuccess()) {
            T.ss("评估及签退成功");
            finish();
        } else {
            T.ss(data.getMessage());
        }

    }

    @Override
    public void networkException() {
    }

    @Override
    public void onFailed(String s) {
        T.ss(s);

    }

    @Override
    public void checkTokenFailed() {
    }

    @Override
    public String getStudentId() {
        return studentId;
    }

    @Override
    public String getLessonId() {
        return lessonId;
    }

    @Override
    public List<Integer> getItemList() {
        // Builds a new list from mdata in row order on each call, so later seek-bar moves do not
        // change a list already handed to a bean.
        item = new ArrayList<>();
        for (int i = 0; i < mdata.size(); i++) {
            item.add(mdata.get(i).getGrade());
        }
        return item;
    }

    @Override
    public String getScore() {
        // Adds up the grades from a fresh getItemList. For example, lesson grades 8, 9, 7, 10, 15,
        // 18, 16 give 83. On commit it runs only after checkItem, so no -1 enters the sum.
        int num = 0;
        item = getItemList();
        for (int i = 0; i < item.size(); i++) {
            num = num + item.get(i);
        }
        score = num + "";
        return score;
    }

    @Override
    public String getContent() {
        return etContent.getText().toString();
    }

    @Override
    public String getImei() {
        return imei;
    }

    @Override
    public HashMap<String, AssessmentQuestionnaireContentBean> getAssessmentMap() {
        return map;
    }

    @Override
    public void data2ViewClazz(ContentInfo data) {
        // A successful class upload leads straight into the lesson upload, so in the "2" flow both
        // surveys go out from one commit. Failure sets state to "3", so the next commit retries
        // only the class upload.
        if (data.isSuccess()) {
            mPresenter.getNetData("lesson");
        } else {
            state = "3";
            T.ss(data.getMessage());
        }
    }

    @Override
    protected StudentCourseQualityAssessmentPresenter createPresenter() {
        return new StudentCourseQualityAssessmentPresenter(this);
    }

    /**
     * Returns false at the first -1 it finds; an empty list passes.
     */
    private boolean checkItem(List<Integer> item) {
        for (int i = 0; i < item.size(); i++) {
            if (item.get(i) == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Confirming sends the "lesson" upload. The close button and the back key dismiss the dialog
     * without sending, because it is cancelable and the key listener returns false.
     */
    public void showNoticeDialog(String score) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("您当前评估总分为" + score + "，满分为100分，是否确认提交")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.getNetData("lesson");
                    }
                });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        builder.setCancelable(true);
        alertDialog = builder.create();
        builder.show();

    }
}
