/*
 * Shows the scores of a single assessment, read entirely from the fragment arguments. initViews
 * binds two alternative sections, ll_start and ll_end, together with their score rows. initData
 * picks one section from the "type" argument. Type "2" shows ll_end with ten labelled items; any
 * other value, including a missing one, fills seven items in the default section. The assessed
 * name is shown only when Constant.student_Code equals "1". Otherwise it is hidden in the type "2"
 * layout, or masked as "***" in the other layout.
 */
package com.example.innovate.wisdomschool.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsSDBean;
import com.example.innovate.wisdomschool.ui.base.BaseDialog;

import java.util.List;

public class AssessmentDetailsDialog extends BaseDialog {

    private TextView tv_title_name, tv_total_score, tv_content, tv_proposal;
    private TextView duties;
    private TextView xo;
    private TextView member;
    private TextView time;
    private TextView name;
    private TextView nation;
    private TextView phone;
    private TextView tv_end_goal;
    private TextView tv_end_curriculum;
    private TextView tv_end_allocation;
    private TextView tv_end_content;
    private TextView tv_end_method;
    private TextView tv_end_glevel;
    private TextView tv_end_spirit;
    private TextView tv_end_learningStyle;
    private TextView tv_end_quality;
    private TextView tv_end_help;
    private TextView tv_attitude, tv_effect, tv_method, tv_elaborate, tv_guide, tv_hanl;
    private List<Teacher_AssessmentDetailsSDBean> mlist;
    private int position;
    private LinearLayout ll_start, ll_end;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultRightMod();
    }

    @Override
    protected int dialogLayoutId() {
        return R.layout.dialog_assessment_details;
    }

    @Override
    protected void initViews() {
        setMyBackground(R.color.white);
        tv_title_name = (TextView) mRootView.findViewById(R.id.tv_title_name);
        tv_total_score = (TextView) mRootView.findViewById(R.id.tv_total_score);
        tv_attitude = (TextView) mRootView.findViewById(R.id.tv_attitude);
        tv_content = (TextView) mRootView.findViewById(R.id.tv_content);
        tv_method = (TextView) mRootView.findViewById(R.id.tv_method);
        tv_effect = (TextView) mRootView.findViewById(R.id.tv_effect);
        tv_elaborate = (TextView) mRootView.findViewById(R.id.tv_elaborate);
        tv_guide = (TextView) mRootView.findViewById(R.id.tv_guide);
        tv_hanl = (TextView) mRootView.findViewById(R.id.tv_hanl);
        tv_proposal = (TextView) mRootView.findViewById(R.id.tv_proposal);
        ll_start = (LinearLayout) mRootView.findViewById(R.id.ll_start);
        ll_end = (LinearLayout) mRootView.findViewById(R.id.ll_end);
        tv_end_goal = (TextView) mRootView.findViewById(R.id.tv_end_Goal);
        tv_end_curriculum = (TextView) mRootView.findViewById(R.id.tv_end_curriculum);
        tv_end_allocation = (TextView) mRootView.findViewById(R.id.tv_end_Allocation);
        tv_end_content = (TextView) mRootView.findViewById(R.id.tv_end_Content);
        tv_end_method = (TextView) mRootView.findViewById(R.id.tv_end_method);
        tv_end_glevel = (TextView) mRootView.findViewById(R.id.tv_end_glevel);
        tv_end_spirit = (TextView) mRootView.findViewById(R.id.tv_end_spirit);
        tv_end_learningStyle = (TextView) mRootView.findViewById(R.id.tv_end_learningStyle);
        tv_end_quality = (TextView) mRootView.findViewById(R.id.tv_end_Quality);
        tv_end_help = (TextView) mRootView.findViewById(R.id.tv_end_Help);
    }

    @Override
    protected void registerEvent() {

    }

    @Override
    protected void initData() {
        // The arguments bundle must be non-null. Every value is read as a String, and a missing
        // key gives null, which the string concatenation below prints as "null" in the score rows.
        Bundle arguments = getArguments();

        String name = arguments.getString("name");
        String score = arguments.getString("score");
        String content = arguments.getString("content");
        String type = arguments.getString("type");
        String item1 = arguments.getString("item1");
        String item2 = arguments.getString("item2");
        String item3 = arguments.getString("item3");
        String item4 = arguments.getString("item4");
        String item5 = arguments.getString("item5");

        String item6 = arguments.getString("item6");
        String item7 = arguments.getString("item7");
        String item8 = arguments.getString("item8");
        String item9 = arguments.getString("item9");
        String item10 = arguments.getString("item10");

        // This static value is read each time initData runs, so whoever is viewing decides whether
        // the name is revealed.
        String student_code = Constant.student_Code;

            // Example: type "2" with item1 "9" shows "目标设定: 9分" inside ll_end and hides ll_start.
            // A type of "1" or null takes the else branch.
            if ("2".equals(type)) {
                ll_end.setVisibility(View.VISIBLE);
                ll_start.setVisibility(View.GONE);

                if(student_code!=null&&"1".equals(student_code)){
                    // Prepending "" makes a null name show as the text "null" instead of throwing.
                    tv_title_name.setText(""+name);
                }else{
                    tv_title_name.setVisibility(View.GONE);
                }
                // When the score is absent the text falls back to empty. This branch adds no "分"
                // suffix after the total, unlike the other branch.
                tv_total_score.setText("总给分数: "+(score==null ?"":score));
                tv_end_goal.setText("目标设定: "+item1+"分");
                tv_end_curriculum.setText("课程设置: "+item2+"分");
                tv_end_allocation.setText("师资配置: "+item3+"分");
                tv_end_content.setText("教学内容: "+item4+"分");
                tv_end_method.setText("教学方法: "+item5+"分");
                tv_end_glevel.setText("教学水平: "+item6+"分");
                tv_end_spirit.setText("校风教风: "+item7+"分");
                tv_end_learningStyle.setText("学员学风: "+item8+"分");
                tv_end_quality.setText("能力素质提升: "+item9+"分");
                tv_end_help.setText("实际工作帮助: "+item10+"分");
                tv_proposal.setText("其他建议: "+(content==null ?"":content));
                 }else{
                if(student_code!=null&&"1".equals(student_code)){
                    tv_title_name.setText(""+name);
                }else{
                    tv_title_name.setText("***");
                }
                // Example: score "85" shows "总给分数: 85分", and a missing score shows "总给分数: 分".
                tv_total_score.setText("总给分数: "+(score==null ?"":score)+"分");

            tv_attitude.setText("教学态度: "+item1+"分");
            tv_content.setText("教学内容:" +item2+"分");
            tv_method.setText("教学方法: "+item3+"分");
            tv_effect.setText("教学效果: "+item4+"分");
            tv_elaborate.setText("教学阐述: "+item5+"分");
            tv_guide.setText("问题导向: "+item6+"分");
            tv_hanl.setText("学术含量: "+item7+"分");
            // Both branches write the suggestion into the same tv_proposal view, and a missing
            // content value shows as empty text.
            tv_proposal.setText("其他建议: "+(content==null ?"":content));
          }
        }

    @Override
    protected void destroy() {
    }

}
