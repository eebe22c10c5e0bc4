/*
 * Shows one questionnaire row per AssessmentQuestionnaireBean, each with its text, an optional end
 * text and an editable grade, and reports grades to an OnItemSeekBarChangeListener. The caller
 * hands over the list with setNoticeData and the listener with setListener. Each bind then
 * attaches a fresh TextWatcher that checks typed numbers against the bean's maximum and reports,
 * by row position, either a valid grade or -1 when the limit is exceeded.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.AssessmentQuestionnaireBean;
import com.example.innovate.wisdomschool.helper.LHelper;

import java.util.List;

public class AssessmentQuestionnaireAdapter<T> extends RecyclerView.Adapter {

    /**
     * Read only through a cast to AssessmentQuestionnaireBean in onBindViewHolder, so every
     * element must be of that type whatever T is; a null list gives zero rows.
     */
    List<T> mlist;

    int layout;
    Context context;
    String tag;

    public AssessmentQuestionnaireAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must refresh it
     * after a change.
     */
    public void setNoticeData(List<T> noticeData) {
        mlist = noticeData;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(layout, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view, tag);


        return myViewHolder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final AssessmentQuestionnaireBean mBean = (AssessmentQuestionnaireBean) mlist.get(position);
        myViewHolder.tv_text.setText(mBean.getText());
        // A maximum of -1 turns off the limit check in onTextChanged.
        int max = mBean.getMaxGrade();
        myViewHolder.tv_end_text.setVisibility(View.VISIBLE);

        if (mBean.getToptext().isEmpty()) {
            myViewHolder.tv_end_text.setVisibility(View.GONE);
        } else {
            myViewHolder.tv_end_text.setVisibility(View.VISIBLE);
            myViewHolder.tv_end_text.setText(mBean.getToptext());
        }

        // A reused holder drops the watcher of its earlier row and shows this row's grade.
        myViewHolder.et_grade.removeTextChangedListener(myViewHolder.watcher);
        // A stored grade of -1 means no grade yet and shows an empty field.
        myViewHolder.et_grade.setText(mBean.getGrade() == -1 ? "" : String.valueOf(mBean.getGrade()));
        myViewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example with max 10: typing 15 clears the field, sets the hint 分值不能超过10 and
                // reports -1. The clearing setText runs inside this callback, so the watcher fires
                // again on the empty text; parsing that fails and is only logged, and
                // afterTextChanged then finds the field empty and reports nothing.
                if (start >= 0 && max != -1) {
                    try {
                        int num = Integer.parseInt(s.toString());
                        if (num > max) {
                            myViewHolder.et_grade.setText("");
                            SpannableString hint = new SpannableString("分值不能超过" + max);
                            myViewHolder.et_grade.setHint(hint);
                            listener.onProgressChanged(position, -1);
                        }
                    } catch (NumberFormatException e) {
                        LHelper.e("ontextchanged", "==" + e.toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, so a value cleared by onTextChanged above is not
                // reported; an empty field reports nothing.
                String gradeText = myViewHolder.et_grade.getText().toString();
                if (!gradeText.isEmpty()){
                    int grade = Integer.parseInt(gradeText);
                    listener.onProgressChanged(position, grade);
                }
            }
        };
        myViewHolder.et_grade.addTextChangedListener(myViewHolder.watcher);
    }

    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_text;
        private EditText et_grade;
        private TextView tv_end_text;
        private TextWatcher watcher;

        public MyViewHolder(View view, String tag) {
            super(view);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
            et_grade = (EditText) view.findViewById(R.id.et_grade);
            tv_end_text = (TextView) view.findViewById(R.id.tv_end_text);
        }

    }

    /**
     * Both watcher callbacks call this without a null check, so it must be set before any grade is
     * typed.
     */
    private OnItemSeekBarChangeListener listener;

    public void setListener(OnItemSeekBarChangeListener listener) {
        this.listener = listener;

    }

    public interface OnItemSeekBarChangeListener {
        void onProgressChanged(int position, int progress);
    }

}
