/*
 * Shows a class's schedules in RecyclerView rows, each with a subject and a start–end date range,
 * and reports a tap on a row to a listener. setData stores the list. onBindViewHolder converts
 * each date from DateUtil's ymdFormat1 to ymdFormat2 before joining the two into one range, and
 * attaches a click handler to the whole row. setListener returns the adapter for chaining. The
 * listener has to be set before rows can be tapped, because the handler calls it directly.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.ClazzScheDuleListBean;
import com.example.innovate.wisdomschool.utils.DateUtil;

import java.util.List;

public class Xrv_Clazz_ScheduleAdapter extends RecyclerView.Adapter {
    Activity activity;
    /**
     * Held by reference and null until setData runs.
     */
    List<ClazzScheDuleListBean> mlist;
    private ItemOnclickListener listener;

    public Xrv_Clazz_ScheduleAdapter(Activity activity){
        this.activity = activity;
    }

    public void setData(List<ClazzScheDuleListBean> data) {
        this.mlist = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_clazz_schedule, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Used without a null check, so every list entry has to be non-null. The id and myschedule
        // values are read but not displayed.
        final ClazzScheDuleListBean chedule_clazzBean = mlist.get(position);
        String id = chedule_clazzBean.getId();
        String name = chedule_clazzBean.getName();
        String startDate = chedule_clazzBean.getStartDate();
        String endDate = chedule_clazzBean.getEndDate();
        String myschedule = chedule_clazzBean.getMyschedule();

        // A null name clears the field, so a recycled row never shows the previous subject.
        if(name!=null){
            myViewHolder.tv_subject1.setText(""+name);
        }else
            myViewHolder.tv_subject1.setText("");
        // Each date defaults to empty and is converted only when present.
        String stard = "";
        if(startDate!=null){
            stard = DateUtil.dateTransform(startDate, DateUtil.Format.ymdFormat1, DateUtil.Format.ymdFormat2);
        }

        String endd = "";
        if(endDate!=null){
            endd = DateUtil.dateTransform(endDate, DateUtil.Format.ymdFormat1, DateUtil.Format.ymdFormat2);
        }
        // The converted values are guarded against null here too. When both dates are missing, the
        // text reads " - ".
        myViewHolder.tv_times.setText((stard==null?"":stard)+" - "+(endd==null?"":endd));

        // The whole item view is the click target, and the position and bean are those captured at
        // this bind.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnclickListener(position,chedule_clazzBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a list.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Returns this for chaining after construction.
     */
    public Xrv_Clazz_ScheduleAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ItemOnclickListener {
        void OnclickListener(int position,ClazzScheDuleListBean bean);
    }

    /**
     * Looks up the subject and date views once per inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_subject1;
        private final TextView tv_times;

        public MyViewHolder(View item) {
            super(item);
            tv_subject1 = (TextView) item.findViewById(R.id.tv_subject1);
            tv_times = (TextView) item.findViewById(R.id.tv_times);
        }
    }
}
