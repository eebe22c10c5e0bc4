/*
 * Presents a ten-item rating questionnaire in an XRecyclerView, collects a grade per item through
 * the adapter's seek-bar callback, and submits the result through
 * StudentCourseQualityAssessmentPresenter. Each grade is kept on its AssessmentQuestionnaireBean
 * in mdata and starts at -1 until the user rates it. On commit, the grades, their sum and the free
 * text are packed into one AssessmentQuestionnaireContentBean stored under the key "clazz" in map,
 * and a dialog asks for confirmation. Only the dialog's positive button starts the network call. A
 * success response closes the screen, and a failure shows the server message or reason as a toast.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class StudentCourseQualityAssessmentActivity extends BaseMvpActivity<StudentCourseQualityAssessmentPresenter>
        implements View.OnClickListener,StudentCourseQualityAssessmentContract.IView{

    private TextView tvTitleName,tvBack;
    private TextView tvCommit;
    private EditText etContent;
    private XRecyclerView xrvRecyclerview;
    private AssessmentQuestionnaireAdapter adapter;
    /**
     * Questionnaire rows in display order; the adapter's position index maps straight into this
     * list, so its order is also the order of grades in getItemList.
     */
    private List<AssessmentQuestionnaireBean> mdata;
    /**
     * Reassigned to a fresh list by every getItemList call, so it is not a cache.
     */
    private List<Integer> item;
    private String score;

    GregorianCalendar calendar;

    /**
     * Holds the bean built on commit under the key "clazz", the same key passed to getNetData, and
     * is handed out by getAssessmentMap.
     */
    private HashMap<String,AssessmentQuestionnaireContentBean> map;
    private AssessmentQuestionnaireContentBean bean;

    private AlertDialog alertDialog;

    @Override
    protected StudentCourseQualityAssessmentPresenter createPresenter() {
        return new StudentCourseQualityAssessmentPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_student_course_quality_assessment;
    }

    @Override
    protected void initViews() {
         tvTitleName = (TextView) findView(R.id.tv_titlename);
         tvBack = (TextView) findView(R.id.tv_back);
         tvTitleName.setText("干部培训课程质量评估");
         tvBack.setVisibility(View.VISIBLE);
         tvCommit = (TextView)findView(R.id.tv_commit);
        etContent = (EditText)findView(R.id.et_content);
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
    }

    @Override
    protected void initData() {
        // Created here before any commit can happen, so getAssessmentMap returns a map, possibly
        // empty, once initData has run.
        map = new HashMap<>();

        calendar = new GregorianCalendar();
        // The adapter must exist before initMData and registerEvents run, because both call into
        // it.
        adapter = new AssessmentQuestionnaireAdapter(StudentCourseQualityAssessmentActivity.this,R.layout.item_assessment_questionnaire,"");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(StudentCourseQualityAssessmentActivity.this));
        xrvRecyclerview.setAdapter(adapter);
        initMData();
        // The list is built locally, so paging and pull-to-refresh are switched off.
        xrvRecyclerview.setLoadingMoreEnabled(false);
        xrvRecyclerview.setPullRefreshEnabled(false);

    }

    @Override
    protected void init() {
        // RESULT_OK is set up front, so a caller that started this screen for a result gets OK
        // even if the user leaves without submitting.
        setResult(Activity.RESULT_OK);

    }

    private void initMData(){
        // Reuses the list if it exists, so a second call resets every grade to -1 instead of
        // appending ten more rows.
        if(mdata == null){
            mdata = new ArrayList<>();
        }else{
            mdata.clear();
        }
        bean = new AssessmentQuestionnaireContentBean();
        // Each row starts with grade -1, which checkItem reads as not yet rated.
        mdata.add(new AssessmentQuestionnaireBean("目标设定（0-10分）","培训设计（30分）",10,-1));
        mdata.add(new AssessmentQuestionnaireBean("课程设置（0-10分）",10,-1));
        mdata.add(new AssessmentQuestionnaireBean("师资配置（0-10分）",10,-1));
        mdata.add(new AssessmentQuestionnaireBean("教学内容（0-10分）","培训实施（30分）",10,-1));
        mdata.add(new AssessmentQuestionnaireBean("教学方法（0-10分）",10,-1));
        mdata.add(new AssessmentQuestionnaireBean("教学水平（0-10分）",10,-1));
        mdata.add(new AssessmentQuestionnaireBean("校风教分（0-10分）","培训管理（20分）",10,-1));
        mdata.add(new AssessmentQuestionnaireBean("学员学风及纪律（0-10分）",10,-1));
        mdata.add(new AssessmentQuestionnaireBean("能力与素质的提升（0-10分）","培训效果（20分）",10,-1));
        mdata.add(new AssessmentQuestionnaireBean("实际工作的帮助（0-10分）",10,-1));

        adapter.setNoticeData(mdata);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        adapter.setListener(new AssessmentQuestionnaireAdapter.OnItemSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int position,int grade) {
                // Writes the slider value straight into the row's bean, so getItemList reads the
                // latest grades without asking the adapter.
                mdata.get(position).setGrade(grade);
            }
        });
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // When fastClick() returns false, the tap is ignored.
        if(!fastClick()){
            return;
        }
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_commit:

                // Submission goes ahead only when no grade is still -1; otherwise a toast asks the
                // user to complete every item.
                if(checkItem(getItemList())){

                    LHelper.e("状态码");
                    // A fresh bean on each commit replaces the previous entry under "clazz", so
                    // committing again after closing the dialog keeps only the latest answers.
                    bean = new AssessmentQuestionnaireContentBean();
                    bean.setScore(getScore());
                    bean.setContent(getContent());
                    bean.setItemList(getItemList());
                    map.put("clazz", bean);

                    // Nothing is sent yet, because the network call waits for the dialog's
                    // positive button.
                    showNoticeDialog(getScore());

                }else{
                    T.ss("请完成所有评估项");
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        xrvRecyclerview.refreshComplete();
        xrvRecyclerview.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(ContentInfo data) {

        // Success shows a confirmation toast and closes the screen; failure keeps it open with the
        // server message so the user can try again.
        if(data.isSuccess()){
            T.ss("评估及签退成功");
            finish();
        }else{
            T.ss(data.getMessage());
        }

    }

    /**
     * 评估各个班级的数据
     */
    @Override
    public void data2ViewClazz(ContentInfo data) {
        if(data.isSuccess()){
            T.ss("评估成功");
            finish();
        }else{
            T.ss(data.getMessage());
        }

    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        T.ss(reason);
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getStudentId() {
        // Returns null; this screen supplies no student id, lesson id or IMEI to the presenter.
        return null;
    }

    @Override
    public String getLessonId() {
        return null;
    }

    @Override
    public List<Integer> getItemList() {
        // Builds a new list of the current grades in row order, for example [8, 9, -1, ...] when
        // the third row is still unrated.
        item = new ArrayList<>();
        for(int i=0;i<mdata.size();i++){
            item.add(mdata.get(i).getGrade());
        }

        return item;
    }

    @Override
    public String getScore() {
        int num=0;

        // Sums all grades as they stand. With every row rated 8, the ten values give num = 80 and
        // the result "80". An unrated -1 would lower the sum, so onClick checks the items before
        // it calls this.
        item = getItemList();
        for(int i=0;i<item.size();i++){
            num = num + item.get(i);
        }
        score = num+"";
        return score;
    }

    @Override
    public String getContent() {
        return etContent.getText().toString();
    }

    @Override
    public String getImei() {
        return null;
    }

    @Override
    public HashMap<String, AssessmentQuestionnaireContentBean> getAssessmentMap() {
        return map;
    }

    private boolean checkItem(List<Integer> item){

        // Returns false at the first -1 grade; an empty list passes as true.
        for(int i=0;i<item.size();i++){
            if(item.get(i)==-1){
                return false;
            }
        }
        return true;
    }

    /**
     * Starts this screen with startActivity, so the RESULT_OK set in init is not delivered back to
     * the launcher.
     */
    public static void lunch(Activity mActivity) {
        Intent intent = new Intent(mActivity, StudentCourseQualityAssessmentActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 对话框，用于在点击提交评估时的提醒（提交前的确认）
     */
    public void showNoticeDialog(String score){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("您当前评估总分为"+score+"，满分为100分，是否确认提交")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only this button triggers the submission; the presenter is asked for the
                        // "clazz" request, which matches the key used in map.
                        mPresenter.getNetData("clazz");
                    }
                });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning false leaves key handling to the dialog, and with setCancelable(true)
                // the back key still dismisses it.
                return false;
            }
        });

        builder.setCancelable(true);

        alertDialog = builder.create();
        builder.show();
    }


}
