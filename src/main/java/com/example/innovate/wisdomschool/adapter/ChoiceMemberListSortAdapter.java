/*
 * Lists students sorted by letter group with a checkbox per row, showing a letter header above the
 * first student of each group. Checked states live in mapChecked keyed by position, built by
 * initMap from each bean's getIsCheakBox whenever the list is set. onBindViewHolder restores a
 * row's box from that map and reports changes to the OnItemChoiceClickListener.
 * getSectionForPosition and getPositionForSection together decide where headers appear.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.Map_Bean;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.helper.LHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceMemberListSortAdapter extends RecyclerView.Adapter<ChoiceMemberListSortAdapter.ViewHolder> {
    private List<StudentListBean> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnItemNameClickListener mOnItemNameClickListener;
    private OnItemChoiceClickListener mOnItemChoiceClickListener;
    private Context mContext;
    private String isAll;
    /**
     * Position to checked state, filled by initMap and updated when a row is clicked.
     */
    private Map<Integer,Boolean> mapChecked = new HashMap<>();
    private Map<String, Map_Bean> map;

    public ChoiceMemberListSortAdapter(Context context, List<StudentListBean> list) {
        mInflater = LayoutInflater.from(context);
        this.mData = list;
        this.mContext = context;
        initMap();
    }

    /**
     * 初始化选中状态的数据
     */
    private void initMap(){
        for(int i=0;i<mData.size();i++){
            mapChecked.put(i, mData.get(i).getIsCheakBox());
        }
    }
    public Map<Integer, Boolean> getData(){
        return mapChecked;
    }

    /**
     * Unlike updateList, this does not call notifyDataSetChanged, so the caller must refresh the
     * view.
     */
    public void setData(List<StudentListBean> list) {
        this.mData = list;
        initMap();
    }
//传全选状态
    public void setAllIsChecked(String isAll){
        this.isAll = isAll;
    }
    public void updateList(List<StudentListBean> list) {
        //更新数据集
        mData = list;
        //重新生成Map数据并更新
        initMap();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_choice_memberlistcontacts, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvTag = (TextView) view.findViewById(R.id.tag);
        viewHolder.ll_CheakBox = (LinearLayout)view.findViewById(R.id.ll_CheakBox);
        viewHolder.isCheakBox = (CheckBox) view.findViewById(R.id.isCheakBox);
        viewHolder.tvName =(TextView) view.findViewById(R.id.name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StudentListBean studentListBean = mData.get(position);
        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example: with letters A, A, B the sections are 65, 65, 66 and getPositionForSection
            // gives 0 for A and 2 for B, so rows 0 and 2 show a header and row 1 hides it. The
            // header shows getLetters as stored, not uppercased.
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(studentListBean.getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        //绑定名字
        holder.tvName.setText(studentListBean.getName());
        Boolean aBoolean = mapChecked.get(position);
        LHelper.e("",""+aBoolean);
        // Positions missing from the map, such as rows past what initMap saw, default to unchecked
        // before the box is set.
        if (mapChecked.get(position)==null){
            mapChecked.put(position,false);
        }
        // The listener of the row this holder showed before must not hear the change to this row.
        holder.isCheakBox.setOnCheckedChangeListener(null);
        holder.isCheakBox.setChecked(mapChecked.get(position));

        holder.isCheakBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A direct tap on the box reports the change but leaves mapChecked and the bean as
                // they were. mOnItemChoiceClickListener has no null check here or below, so it
                // must be set before any box changes.
                LHelper.e("",""+position);
                mOnItemChoiceClickListener.onItemChoiceClick(position, studentListBean, isChecked);

            }
        });



        holder.ll_CheakBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //获取当前ViewHolder中 CheckBox 的状态
                boolean checked = holder.isCheakBox.isChecked();
                //如果当前是选中状态设置成不选中
                if (checked) {
                    holder.isCheakBox.setChecked(false);
                } else {
                    //如果当前是不选中状态设置成选中
                    holder.isCheakBox.setChecked(true);
                }
                //获取当前状态
                boolean checked1 = holder.isCheakBox.isChecked();
                mapChecked.put(position, checked1);
                studentListBean.setIsCheakBox(checked1);
                StudentListBean studentListBean1 = mData.get(position);

                mOnItemChoiceClickListener.onItemChoiceClick(position,studentListBean1, checked1);

            }
        });


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 根据当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Letters must be non-empty, or charAt(0) throws. The returned value is the uppercased
        // first character's code, for example 87 for letters starting with w.
        String letters = mData.get(position).getLetters();
        char firstChar = letters.charAt(0);
        Log.e("cc",""+firstChar);
        return mData.get(position).getLetters().toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first index whose uppercased first letter equals
        // section, or -1 when none matches; each bound row costs one pass.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemNameClickListener(OnItemNameClickListener onItemNameClickListener) {
        mOnItemNameClickListener = onItemNameClickListener;
    }
    public void setOnItemChoiceClickListener(OnItemChoiceClickListener onItemChoiceClickListener){
        mOnItemChoiceClickListener = onItemChoiceClickListener;
    }

    //外部点击
    public static interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    //内部点击
    public static interface OnItemNameClickListener {

        void onItemNameClick(View view, int position);
    }
    //选择点击
    public interface OnItemChoiceClickListener {
        void onItemChoiceClick(int position,StudentListBean studentListBean,boolean Ischecked);

        void onChoiceClick(int position,StudentListBean studentListBean,boolean Ischecked);
    }

    /**
     * Its views are looked up in onCreateViewHolder rather than in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        TextView tvName;
        CheckBox isCheakBox;
        LinearLayout ll_CheakBox;


        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
