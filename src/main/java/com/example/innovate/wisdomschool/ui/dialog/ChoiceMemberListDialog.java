/*
 * Lists students in order of their pinyin initial and lets the user tick several of them. initData
 * copies the beans from the "mdatas" argument, gives each a section letter, sorts them and hands
 * them to the adapter. The adapter's callbacks keep map in step with the ticked rows; its keys are
 * row positions written as strings. The select-all box fills or clears map for every row. Tapping
 * the close icon passes map to the registered OnItemChoiceMClickListener, so that listener must be
 * set before the dialog is closed that way.
 */
package com.example.innovate.wisdomschool.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.ChoiceMemberListSortAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Map_Bean;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.helper.LHelper;
import com.example.innovate.wisdomschool.helper.PinyinComparator;
import com.example.innovate.wisdomschool.ui.base.BaseDialog;
import com.example.innovate.wisdomschool.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceMemberListDialog extends BaseDialog implements View.OnClickListener {

    private RecyclerView tv_choice;
    private ImageView im_close;
    private CheckBox cbx_allchoice;
    private TextView tv_ok;
    /**
     * This is the sorted copy shown by the adapter, and indices into this list are the keys used
     * in map.
     */
    private List<StudentListBean> SourceDateList;
    private ChoiceMemberListSortAdapter adapter;
    private List<StudentListBean> mdatas;
    private PinyinComparator pinyinComparator;
    private int position;
    private OnItemChoiceMClickListener mOnItemChoiceMClickListener;
    /**
     * Holds the chosen students keyed by row position as a decimal string, for example "0" or "3".
     * One Map_Bean holds each row's userId, id and name.
     */
    private Map<String, Map_Bean> map;
    private List<String> mChoicelist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultRightMod();
    }

    @Override
    protected int dialogLayoutId() {
        return R.layout.dialog_choicememberlist;
    }

    @Override
    protected void initViews() {
        tv_choice = (RecyclerView) mRootView.findViewById(R.id.tv_choice);
        tv_ok = (TextView) mRootView.findViewById(R.id.tv_ok);
        im_close = (ImageView) mRootView.findViewById(R.id.im_close);
        cbx_allchoice = (CheckBox) mRootView.findViewById(R.id.cbx_allchoice);
        // The OK button is hidden, so the close icon is the way out, and it is the only path that
        // reports the selection. setCancelable(false) stops the back key and outside taps from
        // dismissing the dialog.
        tv_ok.setVisibility(View.GONE);
        setCancelable(false);
        // Each list is created only while it is still null, so an existing list is left untouched.
        if (SourceDateList == null) {
            SourceDateList = new ArrayList<StudentListBean>();
        }
        if (mdatas == null) {
            mdatas = new ArrayList<StudentListBean>();
        }
        if (mChoicelist == null) {
            mChoicelist = new ArrayList<String>();
        }
        pinyinComparator = new PinyinComparator();
    }

    @Override
    protected void registerEvent() {
        tv_ok.setOnClickListener(this);
        im_close.setOnClickListener(this);
        cbx_allchoice.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setMyBackground(R.color.white);
        // filledDatas iterates this list, so a missing "mdatas" argument makes it throw.
        mdatas = getArguments().getParcelableArrayList("mdatas");

        // An existing map is kept, so picks made earlier are not cleared here.
        if (map == null) {
            map = new HashMap<>();
        }
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        // 创建线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // 设置为垂直方向
        manager.setOrientation(OrientationHelper.VERTICAL);
        // 设置布局管理器
        tv_choice.setLayoutManager(manager);
        // 创建data数据的适配器
        adapter = new ChoiceMemberListSortAdapter(getActivity(), SourceDateList);
        // 给recyclerview设置适配器
        tv_choice.setAdapter(adapter);
        // 填充数据
        SourceDateList = filledDatas(mdatas);
        // 将数据按照a-z进行排序
        Collections.sort(SourceDateList, pinyinComparator);
        // 更新数据源
        adapter.updateList(SourceDateList);
        // The adapter was first built over the empty list. This refresh redraws the rows after
        // updateList has handed it the sorted copy.
        adapter.notifyDataSetChanged();

        // Both callbacks do the same bookkeeping. A ticked row adds a Map_Bean under its position,
        // and an unticked row removes that key. onChoiceClick decides from the bean's own flag,
        // while onItemChoiceClick decides from the isChecked argument.
        adapter.setOnItemChoiceClickListener(new ChoiceMemberListSortAdapter.OnItemChoiceClickListener() {
            @Override
            public void onChoiceClick(int position, StudentListBean studentListBean, boolean isChecked) {
                LHelper.e("", "");
                boolean isCheakBox = studentListBean.getIsCheakBox();
                if (isCheakBox) {
                    String userId = studentListBean.getUserId();
                    String id = studentListBean.getId();
                    String name = studentListBean.getName();
                    Map_Bean map_bean = new Map_Bean();
                    map_bean.setUserId(userId);
                    map_bean.setId(id);
                    map_bean.setRec_name(name);
                    map.put(position + "", map_bean);
                } else {
                    map.remove(position + "");
                }
            }

            @Override
            public void onItemChoiceClick(int position, StudentListBean studentListBean, boolean isChecked) {
                if (isChecked) {
                    String userId = studentListBean.getUserId();
                    String id = studentListBean.getId();
                    String name = studentListBean.getName();
                    Map_Bean map_bean = new Map_Bean();
                    map_bean.setUserId(userId);
                    map_bean.setId(id);
                    map_bean.setRec_name(name);
                    map.put(position + "", map_bean);
                } else {
                    map.remove(position + "");
                }
                LHelper.e("", "");
                // The select-all box follows the map size. For example, 5 rows with 5 entries
                // shows "反选" checked, while 5 rows with 4 entries shows "全选" unchecked. Keys are
                // positions, so ticking the same row again only overwrites its entry and never
                // inflates the count.
                if (SourceDateList.size() == map.size()) {
                    cbx_allchoice.setText("反选");
                    cbx_allchoice.setChecked(true);
                } else {
                    cbx_allchoice.setText("全选");
                    cbx_allchoice.setChecked(false);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_close:
                //将map值传出去
                mOnItemChoiceMClickListener.onItemChoiceMClick(map);
                dismiss();
                break;
            case R.id.tv_ok:
                // This button is hidden in initViews; if it is reached, it dismisses without
                // reporting map.
                dismiss();
                break;
            case R.id.cbx_allchoice:
                // The CheckBox has already toggled when the click arrives, so this value is the
                // new state.
                boolean allChecked = cbx_allchoice.isChecked();
                if (allChecked) {
                    // The map is cleared first so it is rebuilt with exactly one entry per row,
                    // keyed "0" through size-1.
                    map.clear();
                    adapter.setAllIsChecked("isAll");
                    cbx_allchoice.setText("反选");
                    cbx_allchoice.setChecked(true);
                    for (int i = 0; i < SourceDateList.size(); i++) {
                        StudentListBean studentListBean = SourceDateList.get(i);
                        studentListBean.setIsCheakBox(true);
                        String userId = studentListBean.getUserId();
                        String id = studentListBean.getId();
                        String name = studentListBean.getName();
                        Map_Bean map_bean = new Map_Bean();
                        map_bean.setUserId(userId);
                        map_bean.setId(id);
                        map_bean.setRec_name(name);
                        map.put(i + "", map_bean);
                    }
                } else {
                    adapter.setAllIsChecked("noAll");
                    cbx_allchoice.setText("全选");
                    cbx_allchoice.setChecked(false);
                    for (int i = 0; i < SourceDateList.size(); i++) {
                        StudentListBean studentListBean = SourceDateList.get(i);
                        studentListBean.setIsCheakBox(false);
                    }
                    map.clear();
                }
                // The map is handed to Constant.setmap only when select-all changes, not when a
                // single row is tapped.
                Constant.setmap(map);
                adapter.setData(SourceDateList);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 为RecyclerView填充数据
     *
     * @param date
     */
    private List<StudentListBean> filledDatas(List<StudentListBean> date) {

        List<StudentListBean> mSortList = new ArrayList<StudentListBean>();
        // Only name, id, userId and the checked flag are carried into the new beans.
        for (StudentListBean studentListBean : date) {
            String name = studentListBean.getName();
            String userId = studentListBean.getUserId();
            boolean isCheakBox = studentListBean.getIsCheakBox();

            StudentListBean ListBean = new StudentListBean();
            ListBean.setName(name);
            ListBean.setId(studentListBean.getId());
            ListBean.setUserId(userId);
            ListBean.setIsCheakBox(isCheakBox);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(name);

            // The first pinyin character decides the section. For example, pinyin starting "zhang"
            // gives "Z", while a digit or symbol gives "#". An empty pinyin string makes
            // substring(0, 1) throw.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                ListBean.setLetters(sortString.toUpperCase());
            } else {
                ListBean.setLetters("#");
            }

            mSortList.add(ListBean);
        }

        return mSortList;

    }

    @Override
    protected void destroy() {
    }

    public void setOnItemChoiceMClickListener(OnItemChoiceMClickListener onItemChoiceMClickListener) {
        this.mOnItemChoiceMClickListener = onItemChoiceMClickListener;
    }

    public interface OnItemChoiceMClickListener {

        /**
         * The listener receives the dialog's own map object, not a copy.
         */
        void onItemChoiceMClick(Map<String, Map_Bean> map);
    }

}
