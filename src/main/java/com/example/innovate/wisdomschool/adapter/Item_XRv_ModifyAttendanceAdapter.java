/*
 * Shows a list of strings as tappable items that toggle between selected and unselected. The
 * selected positions are kept in selectedPositions, so rows restore their state when rebound. Each
 * tap is passed to an optional listener with the row's position and string.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 修改考勤的Adapter
 */

public class Item_XRv_ModifyAttendanceAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<String> mlist;
    private ItemOnclickListener listener;
    /**
     * Keyed by row position; entries are added and removed only by taps.
     */
    private Set<Integer> selectedPositions = new HashSet<>();

    public Item_XRv_ModifyAttendanceAdapter(Activity teacher_attendanceStatisticsActivity, List<String> mlist) {
        this.activity = teacher_attendanceStatisticsActivity;
        this.mlist = mlist;
    }

    //创建用于承载item视图的ViewHolder
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_modify_attendance, parent, false);

        return new MyViewHolder(view);

    }

    //给itemview 设置数据  get data from your data set and update the view according to the position
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        String session = mlist.get(position);
        myViewHolder.tv_modify_attendance.setText(""+session);
        // The selected state is kept by position, so a reused row shows its own.
        myViewHolder.tv_modify_attendance.setSelected(selectedPositions.contains(position));
        myViewHolder.tv_modify_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap on row 2 selects it and adds 2 to the set; a second tap
                // unselects it and removes 2.
                boolean selected = myViewHolder.tv_modify_attendance.isSelected();
                if (selected) {
                    myViewHolder.tv_modify_attendance.setSelected(false);
                    selectedPositions.remove(position);
                } else {
                    myViewHolder.tv_modify_attendance.setSelected(true);
                    selectedPositions.add(position);
                }
                // The listener is optional and is told about both selecting and unselecting,
                // without being given the new state.
                if (listener != null) {
                    listener.OnclickListener(position, session);
                }
            }
        });


    }

    /**
     * A null list shows no rows.
     */
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {


        private final TextView tv_modify_attendance;


        public MyViewHolder(View view) {
            super(view);
            tv_modify_attendance = (TextView) view.findViewById(R.id.tv_modify_attendance);

        }
    }

    /**
     * Returns this for chaining after the constructor.
     */
    public Item_XRv_ModifyAttendanceAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ItemOnclickListener {
        void OnclickListener(int position, String session);
    }
}
