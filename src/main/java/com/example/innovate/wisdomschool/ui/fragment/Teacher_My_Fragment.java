/*
 * Builds the "My" page for a teacher-side user. Role codes held as static fields on Constant
 * decide which menu entries become visible, and name, account and avatar are filled from Constant.
 * Each tap on a menu entry, the header row or the avatar opens another screen. initViews must run
 * before initData and registerEvents, because both use the views it binds. Logout blanks the role
 * codes, and the result from the personal data screen swaps in a new avatar. No presenter is
 * created.
 */
package com.example.innovate.wisdomschool.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.activity.ChangePasswordActivity;
import com.example.innovate.wisdomschool.ui.activity.CourseStatisticsVesselActivity;
import com.example.innovate.wisdomschool.ui.activity.HistoryClassDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.HomeworkDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.LeaderScheduleActivity;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.PersonalDataActivity;
import com.example.innovate.wisdomschool.ui.activity.PhotoReviewActivity;
import com.example.innovate.wisdomschool.ui.activity.StudentCourseQualityAssessmentActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;

public class Teacher_My_Fragment extends BaseMvpFragment implements View.OnClickListener {

    private ImageView ivHead;
    private RelativeLayout rlHead;
    private ImageView ivRight;
    private TextView tvName;
    private TextView tvUser;
    private TextView tvHistoryClassDetails;
    private TextView tvHomeworkDetails;
    private TextView tvLeaderAssess;
    private TextView tvStudentAssess;
    private TextView tvHistorySchedule;
    private TextView tvStatistics;
    private TextView tvChangePwd;
    private TextView tvLogout;
    /**
     * Full avatar address built in initData; onClick builds its own local copy instead of reading
     * this field.
     */
    private String url;

    @Override
    protected BasePresenterImp createPresenter() {
        // Returning null means this fragment has no presenter, so no code here may call into
        // mPresenter.
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.teacher_fragment_my;
    }

    @Override
    protected void initViews() {
        ivHead = (ImageView) findView(R.id.iv_head);
        rlHead = (RelativeLayout) findView(R.id.rl_head);
        ivRight = (ImageView) findView(R.id.iv_right);
        tvName = (TextView) findView(R.id.tv_name);
        tvUser = (TextView) findView(R.id.tv_user);
        tvHistoryClassDetails = (TextView) findView(R.id.tv_history_class_details);
        tvHomeworkDetails = (TextView) findView(R.id.tv_homework_details);
        tvLeaderAssess = (TextView) findView(R.id.tv_leader_assess);
        tvStudentAssess = (TextView) findView(R.id.tv_student_assess);
        tvHistorySchedule = (TextView) findView(R.id.tv_history_schedule);
        tvStatistics = (TextView) findView(R.id.tv_statistics);
        tvChangePwd = (TextView) findView(R.id.tv_change_password);
        tvLogout = (TextView) findView(R.id.tv_logout);
        // Role codes are read once, when the views are bound; later changes to Constant show only
        // after initViews runs again.
        String teacherClazz_code = Constant.teacherClazz_Code;
        String teacher_code = Constant.teacher_Code;
        String student_code = Constant.student_Code;
        String eas_code = Constant.eas_Code;
        String easL_Code = Constant.easL_Code;
        String leader_code = Constant.leader_Code;
        // Each check compares against a literal string, so a null or blank code (as left by
        // logout) matches nothing. Entries are only ever made visible here, never hidden, so an
        // unmatched entry keeps the visibility its layout gives it.
        if (teacherClazz_code != null && "1".equals(teacherClazz_code)) {
            tvHistoryClassDetails.setVisibility(View.VISIBLE);
        }
        // A student code of "1" reveals the same history-class entry, so either flag is enough.
        if (student_code != null && "1".equals(student_code)) {
            tvHistoryClassDetails.setVisibility(View.VISIBLE);
        }
        // A teacher code of "1" or "2" unlocks the same three entries; both branches set the
        // statistics label to the workload text.
        if (teacher_code != null && "1".equals(teacher_code)) {
            tvHistorySchedule.setVisibility(View.VISIBLE);
            tvHomeworkDetails.setVisibility(View.VISIBLE);
            tvStatistics.setVisibility(View.VISIBLE);
            tvStatistics.setText("工作量统计");
        }
        if (teacher_code != null && "2".equals(teacher_code)) {
            tvHistorySchedule.setVisibility(View.VISIBLE);
            tvHomeworkDetails.setVisibility(View.VISIBLE);
            tvStatistics.setVisibility(View.VISIBLE);
            tvStatistics.setText("工作量统计");
        }
        if (eas_code != null && "1".equals(eas_code)) {

        }
        if (leader_code != null && "1".equals(leader_code)) {
            tvStatistics.setVisibility(View.VISIBLE);
            tvStatistics.setText("教师详情");
        }
    }

    @Override
    protected void initData() {
        tvUser.setText("账号: " + Constant.ACCOUNT);
        tvName.setText(Constant.NAME);
        // A null or empty PHOTO_PATH skips loading and leaves the avatar view as the layout draws
        // it.
        if (Constant.PHOTO_PATH == null || Constant.PHOTO_PATH.equals("")) {
        } else {
            String filePath = Constant.PHOTO_PATH;
            // Backslashes become forward slashes so the stored path forms URL segments. For
            // example, "img\a.jpg" becomes "img/a.jpg" before it is appended to the resources
            // base.
            String urlPath = filePath.replace("\\", "/");
            url = "https://school-portal.example:9443/school/resources/" + urlPath;
            // Glide binds the request to this fragment; if the load fails, los_pic is shown
            // instead.
            Glide.with(this)
                    .load(url)
                    .error(R.drawable.los_pic)
                    .into(ivHead);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void registerEvents() {
        tvChangePwd.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        rlHead.setOnClickListener(this);
        tvHistoryClassDetails.setOnClickListener(this);
        tvHomeworkDetails.setOnClickListener(this);
        tvLeaderAssess.setOnClickListener(this);
        tvStudentAssess.setOnClickListener(this);
        tvHistorySchedule.setOnClickListener(this);
        tvStatistics.setOnClickListener(this);
        ivHead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // fastClick() gates every tap; when it returns false the whole switch is skipped and
        // nothing opens.
        if (fastClick()) {
            switch (v.getId()) {
                case R.id.rl_head://个人信息
                    Intent intent_USER = new Intent(getContext(), PersonalDataActivity.class);
                    // The UPLOAD_HEAD_IMG request code is what onActivityResult matches to refresh
                    // the avatar.
                    startActivityForResult(intent_USER, Constant.UPLOAD_HEAD_IMG);
                    break;
                case R.id.tv_history_class_details://历史班级详情
                    Intent intent_historyClassDetails = new Intent(getContext(), HistoryClassDetailsActivity.class);
                    startActivity(intent_historyClassDetails);
                    break;
                case R.id.tv_homework_details://作业详情
                    Intent inten_homeworkDetails = new Intent(getContext(), HomeworkDetailsActivity.class);
                    startActivity(inten_homeworkDetails);
                    break;
                case R.id.tv_leader_assess://领导评教
                    // The leader-assessment entry and the statistics entry both open
                    // CourseStatisticsVesselActivity with no extras.
                    Intent intent_leaderAssess = new Intent(getContext(), CourseStatisticsVesselActivity.class);
                    startActivity(intent_leaderAssess);
                    break;
                case R.id.tv_student_assess://学生评教
                    Intent intent_studentAssess = new Intent(getContext(), StudentCourseQualityAssessmentActivity.class);
                    startActivity(intent_studentAssess);
                    break;
                case R.id.tv_history_schedule://历史课程表
                    Intent intent_LEADER = new Intent(getContext(), LeaderScheduleActivity.class);
                    startActivity(intent_LEADER);
                    break;
                case R.id.tv_statistics://工作量统计
                    Intent intent_CSV = new Intent(getContext(), CourseStatisticsVesselActivity.class);
                    startActivity(intent_CSV);
                    break;
                case R.id.tv_change_password://修改密码
                    Intent intent_password = new Intent(getContext(), ChangePasswordActivity.class);
                    startActivity(intent_password);
                    break;
                case R.id.tv_logout://退出登录
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // After the login screen starts, every role code is set to "" so that no
                    // visibility check in initViews matches until a new login fills them. The host
                    // activity is then finished.
                    startActivity(intent);
                    Constant.teacherClazz_Code = "";
                    Constant.teacher_Code = "";
                    Constant.student_Code = "";
                    Constant.eas_Code = "";
                    Constant.easL_Code = "";
                    Constant.leader_Code = "";
                    getActivity().finish();
                    break;
                case R.id.iv_head://查看大图
                    // Builds the same URL as initData and passes it under the "path" extra. With
                    // no photo set, a toast is shown and no screen starts.
                    Intent intent_photo = new Intent(getActivity(), PhotoReviewActivity.class);
                    if (Constant.PHOTO_PATH == null || Constant.PHOTO_PATH.equals("")) {
                        T.ss("未设置头像");
                    } else {
                        String filePath = Constant.PHOTO_PATH;
                        String urlPath = filePath.replace("\\", "/");
                        String url = "https://school-portal.example:9443/school/resources/" + urlPath;
                        intent_photo.putExtra("path", url);
                        startActivity(intent_photo);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with the UPLOAD_HEAD_IMG code updates the avatar. The returned "path" is
        // loaded as given, without the base-URL prefix that initData adds.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.UPLOAD_HEAD_IMG) {
                String photoPath = data.getExtras().getString("path");
                Glide.with(this)
                        .load(photoPath)
                        .error(R.drawable.los_pic)
                        .into(ivHead);
                Log.e("头像", "自动更新");
            }
        }
    }
}
