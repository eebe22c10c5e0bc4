/*
 * Shows StudentListBean entries as item_sort_contact rows and gives the first row of each index
 * letter a visible letter header. The header check pairs getSectionForPosition, the char code of a
 * row's letter, with getPositionForSection, a linear scan for the first row with that code.
 * Because of this, the list must already be sorted by letter for each letter's rows to form one
 * group. updateList swaps the list and refreshes at once, and taps go to the listener set through
 * setOnItemNameClickListener.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.StudentListBean;

import java.util.List;

/**
 * Address book sorted by pinyin letter: the first row of each letter shows the letter as a
 * header; tapping a row reports its bean and position.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount treats null as empty.
     */
    private List<StudentListBean> mData;
    private LayoutInflater mInflater;
    private OnItemNameClickListener mOnItemNameClickListener;

    public SortAdapter(Context context, List<StudentListBean> list) {
        mInflater = LayoutInflater.from(context);
        this.mData = list;
    }

    /**
     * Replaces the list by reference and notifies, so headers are recomputed for the new order.
     */
    public void updateList(List<StudentListBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_sort_contact, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The two text views are found once here and stored in the holder fields for later binds.
        viewHolder.tvTag = (TextView) view.findViewById(R.id.tv_sort_tag);
        viewHolder.tvName = (TextView) view.findViewById(R.id.tv_sort_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final StudentListBean studentListBean = mData.get(position);
        // The first row of a letter shows the letter header.
        int section = getSectionForPosition(position);
        // Example with letters A, A, B: position 1 has section 'A' (65), whose first row is 0, so
        // its header hides; position 2 has 'B' (66), first found at 2, so its header shows. This
        // scan makes each bind cost one pass over the list.
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(studentListBean.getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        holder.tvName.setText(studentListBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and studentListBean are the values captured when this row was last
                // bound.
                mOnItemNameClickListener.onItemNameClick(studentListBean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The char value of the index letter of the row at position.
     */
    private int getSectionForPosition(int position) {
        // Returns the first char of the letters string as its int code; for example, letters "B"
        // give 66.
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * The first position whose index letter is section, or -1 when no row has it.
     */
    public int getPositionForSection(int section) {
        // The scan stops at the first match, so the result is a group's first row only when rows
        // with one letter sit next to each other.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            // The letter is upper-cased before comparing, so section has to be the code of an
            // upper-case char.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 never equals a row position, so onBindViewHolder hides the header when the lookup
        // fails.
        return -1;
    }

    public void setOnItemNameClickListener(OnItemNameClickListener onItemNameClickListener) {
        mOnItemNameClickListener = onItemNameClickListener;
    }

    public interface OnItemNameClickListener {
        void onItemNameClick(StudentListBean studentListBean, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
