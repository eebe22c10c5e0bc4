/*
 * Binds a student's homework list to cards: each StudentHomeworkBean shows its title, deadline,
 * requirements, teacher remark, submitted document and attachment, and either a score or an upload
 * button. The caller supplies the list through setNoticeData and the click callbacks through
 * setListener. A file tap passes a stored path to the listener, and an upload tap passes the whole
 * bean. Whether uploading is offered depends on comparing the systemtime given to the constructor
 * with the bean's deadline, both read as integers. Tapping the "see others" view opens
 * StudentWatchHomeworkActivity for the same homework.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentHomeworkBean;
import com.example.innovate.wisdomschool.ui.activity.StudentWatchHomeworkActivity;
import com.example.innovate.wisdomschool.utils.TimeUtil;

import java.util.List;

/**
 * 类的功能说明:学生作业查看适配器
 */

public class StudentHomeworkAdapter<T> extends RecyclerView.Adapter {
    Context context;
    int layout;
    /**
     * Held by reference, not copied. Items are cast to StudentHomeworkBean on bind, so T must be
     * that type or a subtype.
     */
    List<T> mlist;
    String tag;
    private ItemOnclickListener listener;
    /**
     * Compared directly with the parsed deadline, so it must use the same yyyyMMdd digit form for
     * the comparison to order days.
     */
    private final int systemtime;

    public StudentHomeworkAdapter(Context context, int layout, String tag, int systemtime) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
        this.systemtime = systemtime;
    }

    /**
     * Only stores the reference and does not notify the adapter, so the caller triggers the
     * redraw.
     */
    public void setNoticeData(List<T> noticeData) {
        mlist = noticeData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, tag);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final StudentHomeworkBean bean = (StudentHomeworkBean) mlist.get(position);
        String deadline = bean.getDeadline();
        myViewHolder.tv_title.setText(bean.getName());
        myViewHolder.tv_remark.setText("评语："+bean.getRemark());
        myViewHolder.tv_time.setText("截止时间:" + deadline);
        // The deadline text is reformatted from yyyy-MM-dd to yyyyMMdd so it can be read as one
        // integer. With that digit order, a larger number means a later day.
        String yyyyMMdd = TimeUtil.dateConver(deadline, "yyyy-MM-dd", "yyyyMMdd");
        // Integer.parseInt throws NumberFormatException if the converted text is not plain digits,
        // which aborts the bind.
        final int deadlinemtime = Integer.parseInt(yyyyMMdd);
        // The listener is set or cleared in both branches because a recycled holder would
        // otherwise keep the previous item's handler.
        if (bean.getSfileName() != null) {
            myViewHolder.tv_document.setText("提交文档:" + bean.getSfileName());
            myViewHolder.tv_document.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnclickListener(bean.getSfilePath());
                }
            });
        } else {
            myViewHolder.tv_document.setText("提交文档:" + "无");
            myViewHolder.tv_document.setOnClickListener(null);
        }
        // This follows the same reset rule as the document link: without a file name, the
        // attachment text gets no click handler.
        if (bean.getFileName() != null) {
            myViewHolder.tv_accessory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnclickListener(bean.getFilePath());
                }
            });
        } else {
            myViewHolder.tv_accessory.setOnClickListener(null);
        }
        myViewHolder.tv_accessory.setText(bean.getFileName());
        myViewHolder.tv_word.setText("作业要求:" + bean.getSummary());
        // Both score views are shown first, and the remark and "less" folded, because holders are
        // reused. The unscored branch below hides the score views again.
        myViewHolder.tv_fraction.setVisibility(View.VISIBLE);
        myViewHolder.tv_fen.setVisibility(View.VISIBLE);
        myViewHolder.tv_remark.setVisibility(View.GONE);
        myViewHolder.tv_less.setVisibility(View.GONE);
        String score = bean.getScore();
        if (score == null || score.isEmpty()) {
            myViewHolder.tv_fraction.setVisibility(View.GONE);
            myViewHolder.tv_fen.setVisibility(View.GONE);
            myViewHolder.tv_more.setVisibility(View.GONE);
            // The comparison is strict. On the deadline day itself systemtime equals
            // deadlinemtime, so the upload card stays visible; only a later day hides it.
            if (systemtime > deadlinemtime) {
                myViewHolder.cv_upload.setVisibility(View.GONE);
            } else {
                myViewHolder.cv_upload.setVisibility(View.VISIBLE);
            }
            // The deadline is checked again at click time. Past it, T.ss is called with a
            // closed-submission message instead of handing the bean to the listener.
            myViewHolder.tv_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (systemtime > deadlinemtime) {
                        com.example.innovate.wisdomschool.utils.T.ss("提交时间已截止！");
                    } else {
                        listener.OnclickListener(bean);
                    }
                }
            });

        } else {
            // A scored item never offers uploading, and it shows the "more" toggle that reveals
            // the remark.
            myViewHolder.tv_fraction.setText("" + score);
            myViewHolder.cv_upload.setVisibility(View.GONE);
            myViewHolder.tv_more.setVisibility(View.VISIBLE);

        }
        // tv_more and tv_less swap visibility, and the remark is shown or hidden with them.
        // tv_more becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        myViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myViewHolder.tv_more.setVisibility(View.INVISIBLE);
                myViewHolder.tv_less.setVisibility(View.VISIBLE);
                myViewHolder.tv_remark.setVisibility(View.VISIBLE);

            }
        });
        myViewHolder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myViewHolder.tv_more.setVisibility(View.VISIBLE);
                myViewHolder.tv_less.setVisibility(View.GONE);
                myViewHolder.tv_remark.setVisibility(View.GONE);

            }
        });
        // Opens the classmates' view of this homework. The class id comes from the shared
        // Constant.Class_ID, not from the bean.
        myViewHolder.tv_see_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentWatchHomeworkActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("clazzId", Constant.Class_ID);
                intent.putExtra("name", bean.getName());
                intent.putExtra("deadline", bean.getDeadline());
                intent.putExtra("summary", bean.getSummary());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as empty instead of failing.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Looks up every view once per inflated layout so that binding only sets values. All these ids
     * must exist in the layout passed to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_accessory;
        private TextView tv_word;
        private TextView tv_more;
        private TextView tv_remark;
        private final TextView tv_fraction;
        private TextView tv_document;
        private final TextView tv_see_other;
        private TextView tv_less;
        private TextView tv_fen;
        private TextView tv_upload;
        private CardView cv_upload;

        public MyViewHolder(View view, String tag) {
            super(view);

            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_accessory = (TextView) view.findViewById(R.id.tv_accessory);
            tv_word = (TextView) view.findViewById(R.id.tv_word);
            tv_document = (TextView) view.findViewById(R.id.tv_document);
            tv_more = (TextView) view.findViewById(R.id.tv_more);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            tv_less = (TextView) view.findViewById(R.id.tv_less);
            tv_upload = (TextView) view.findViewById(R.id.tv_upload);
            cv_upload = (CardView) view.findViewById(R.id.cv_upload);
            tv_fraction = (TextView) view.findViewById(R.id.tv_Fraction);
            tv_fen = (TextView) view.findViewById(R.id.tv_fen);
            tv_see_other = (TextView) view.findViewById(R.id.tv_see_other);
        }
    }

    /**
     * Returns this so it can be chained after the constructor. The listener must be set before any
     * file or upload tap, since the click handlers call it directly.
     */
    public StudentHomeworkAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Declares two overloads. The String one receives a stored file path from a document or
     * attachment tap, and the bean one receives the homework chosen for upload.
     */
    public interface ItemOnclickListener {
        void OnclickListener(String simpleFile);
        void OnclickListener(StudentHomeworkBean bean);
    }


}
