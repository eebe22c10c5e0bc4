/*
 * Lists assessment entries in RecyclerView rows and opens a detail dialog when a row is tapped.
 * setData stores the list together with a type string. onBindViewHolder writes a masked name, the
 * score and the remark into each row and attaches a click handler. On a tap, the handler reads the
 * entry again from the list and copies its name, score, content, the adapter's type and its eleven
 * item fields into a Bundle. That Bundle becomes the arguments of an AssessmentDetailsDialog,
 * shown through the FragmentManager given at construction.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsSDBean;
import com.example.innovate.wisdomschool.ui.dialog.AssessmentDetailsDialog;

import java.util.List;

public class XRv_StartAttendance_DetailsAdapter extends RecyclerView.Adapter {
    /**
     * Used only as the context for inflating rows.
     */
    private Activity activity;
    private List<Teacher_AssessmentDetailsSDBean> mlist;
    private ItemClickListener itemClickListener;//回调接口
    /**
     * Every dialog opened from a row is shown through this manager.
     */
    private final FragmentManager supportFragmentManager;
    /**
     * Passed unchanged into the arguments of every dialog under the key "type".
     */
    private String type;

    public XRv_StartAttendance_DetailsAdapter(Activity activity, FragmentManager supportFragmentManager) {
        this.activity = activity;
        this.supportFragmentManager = supportFragmentManager;
    }

    /**
     * Replaces the list and the type in one call and does not notify the RecyclerView. Rows
     * already on screen redraw only after the caller triggers a refresh.
     */
    public void setData(List<Teacher_AssessmentDetailsSDBean> data,String type) {
        this.mlist = data;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_assessment_details, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A null entry skips binding and also installs no click handler, so the holder keeps the
        // text and handler of its previous row.
        final Teacher_AssessmentDetailsSDBean teacher_assessmentDetailsSDBean = mlist.get(position);
        if (teacher_assessmentDetailsSDBean != null) {
            setOnItemClickListener(itemClickListener);
            String name = teacher_assessmentDetailsSDBean.getName();
            String content = teacher_assessmentDetailsSDBean.getContent();
            String score = teacher_assessmentDetailsSDBean.getScore();

            // A present name is shown only as "***", never as its real text. A null name clears
            // the field. The real name still reaches the dialog through the Bundle.
            if (name != null) {
                myViewHolder.tv_name_details.setText("***");
            } else {
                myViewHolder.tv_name_details.setText("");
            }

            // Each field is set in both branches, so a recycled row never keeps the previous row's
            // score or remark.
            if (score != null) {
                myViewHolder.tv_num.setText(score + "");
            } else {
                myViewHolder.tv_num.setText("");
            }

            // The label prefix is written even when content is null, so the row always shows the
            // label.
            if (content != null) {
                myViewHolder.tv_content.setText("其他建议: " + content);
            } else {
                myViewHolder.tv_content.setText("其他建议: ");
            }
            // Each bind installs a new listener on the whole row, replacing the one left from the
            // holder's previous position.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AssessmentDetailsDialog assessmentDetailsDialog = new AssessmentDetailsDialog();
                    // The entry is fetched again at click time, from whatever list mlist holds
                    // then, at the position captured when the row was bound.
                    Teacher_AssessmentDetailsSDBean teacher_assessmentDetailsSDBean = mlist.get(position);
                    String name = teacher_assessmentDetailsSDBean.getName();
                    String score = teacher_assessmentDetailsSDBean.getScore();
                    String content = teacher_assessmentDetailsSDBean.getContent();

                    String item1 = teacher_assessmentDetailsSDBean.getItem1();
                    String item2 = teacher_assessmentDetailsSDBean.getItem2();
                    String item3 = teacher_assessmentDetailsSDBean.getItem3();
                    String item4 = teacher_assessmentDetailsSDBean.getItem4();
                    String item5 = teacher_assessmentDetailsSDBean.getItem5();
                    String item6 = teacher_assessmentDetailsSDBean.getItem6();
                    String item7 = teacher_assessmentDetailsSDBean.getItem7();
                    String item8 = teacher_assessmentDetailsSDBean.getItem8();
                    String item9 = teacher_assessmentDetailsSDBean.getItem9();
                    String item10 = teacher_assessmentDetailsSDBean.getItem10();
                    String item11 = teacher_assessmentDetailsSDBean.getItem11();

                    // Null fields go into the Bundle as null values under their keys, not as empty
                    // strings.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("score", score);
                    bundle.putString("content", content);
                    bundle.putString("type", type);

                    bundle.putString("item1", item1);
                    bundle.putString("item2", item2);
                    bundle.putString("item3", item3);
                    bundle.putString("item4", item4);
                    bundle.putString("item5", item5);
                    bundle.putString("item6", item6);
                    bundle.putString("item7", item7);
                    bundle.putString("item8", item8);
                    bundle.putString("item9", item9);
                    bundle.putString("item10", item10);
                    bundle.putString("item11", item11);
                    assessmentDetailsDialog.setArguments(bundle);
                    // The dialog is shown with an empty tag, so this call sets no distinct tag per
                    // entry.
                    assessmentDetailsDialog.show(supportFragmentManager, "");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a list.
        return mlist == null ? 0 : mlist.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The score and remark views are looked up by the ids tv_name_num and tv_name_content.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name_details;
        private final TextView tv_num;
        private final TextView tv_content;

        public MyViewHolder(View item) {
            super(item);

            tv_name_details = (TextView) item.findViewById(R.id.tv_name_details);
            tv_num = (TextView) item.findViewById(R.id.tv_name_num);
            tv_content = (TextView) item.findViewById(R.id.tv_name_content);
        }
    }

    //回调接口
    public interface ItemClickListener {
        //回调方法
        void onClick(Teacher_AssessmentDetailsSDBean bean, int position);
    }
}
