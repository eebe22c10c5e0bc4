/*
 * Shows the class contact list in a vertical RecyclerView sorted by pinyin, with a SideBar of
 * letters for jumping through it. initViews creates the comparator and links the SideBar to the
 * dialog TextView. initData then creates the list if it is missing, sorts it and hands it to a
 * SortAdapter. Touching a letter asks the adapter for the first row of that section and scrolls
 * the layout manager there. The two helpers turn names into beans tagged with an upper-case
 * initial or "#".
 */
package com.example.innovate.wisdomschool.ui.fragment.student_fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.SortAdapter;
import com.example.innovate.wisdomschool.bean.SortBean;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.helper.PinyinComparator;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.PinyinUtils;
import com.example.innovate.wisdomschool.widget.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 班级通讯录界面
 */

public class Student_AddressBook_Fragment extends BaseMvpFragment{
	private RecyclerView mRecyclerView;
	private LinearLayout linearLayout;
	private PinyinComparator pinyinComparator;
	/**
	 * Kept as a field because the SideBar listener scrolls it long after initData returns.
	 */
	private LinearLayoutManager manager;
	private SortAdapter adapter;
	private List<StudentListBean> SourceDateList;
	private SideBar sideBar;
	private TextView dialog;
	private RecyclerView recyclerView;
	@Override
	protected BasePresenterImp createPresenter() {
		return null;
	}

	@Override
	protected int layoutId() {
		return R.layout.student_fragment_addressbook;
	}

	@Override
	protected void initViews() {
		// initData sorts with this comparator and calls sideBar, so this method must run first.
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findView(R.id.sideBar);
		dialog = (TextView) findView(R.id.dialog);
		sideBar.setTextView(dialog);
	}

	@Override
	protected void initData() {
		// An existing list is reused rather than replaced.
		if (SourceDateList == null) {
			SourceDateList = new ArrayList<StudentListBean>();
		}
		// The listener reads adapter and manager, which are assigned further down; it only fires
		// on a touch, after both are set.
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				//该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// -1 means no row has that letter, so the list stays put; otherwise offset 0 puts
				// the found row at the top edge.
				if (position != -1) {
					manager.scrollToPositionWithOffset(position, 0);
				}
			}
		});
		mRecyclerView = (RecyclerView) findView(R.id.recyclerView);
		//按拼音排序
		Collections.sort(SourceDateList, pinyinComparator);
		manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		adapter = new SortAdapter(getActivity(), SourceDateList);
		mRecyclerView.setAdapter(adapter);
	}

	@Override
	protected void registerEvents() {

	}

	@Override
	protected void init() {

	}

	/**
	 * 为RecyclerView填充数据
	 */
	private List<SortBean> filledData(String[] date) {
		List<SortBean> mSortList = new ArrayList<>();
		for (int i = 0; i < date.length; i++) {
			SortBean sortModel = new SortBean();
			sortModel.setName(date[i]);    //保存name

			//汉字转换成拼音
			String sortString = PinyinUtils.getPingYin(date[i]).substring(0, 1).toUpperCase();
			// Pinyin "wang" yields "W"; anything outside A-Z, such as a leading digit, is filed
			// under "#".
			if (sortString.matches("[A-Z]")) {
				sortModel.setLetters(sortString.toUpperCase());    //保存字母
			} else {
				sortModel.setLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	private void filterData(String filterStr) {
	}


	/**
	 * 为RecyclerView填充数据
	 */
	private List<StudentListBean> filledDatas(List<StudentListBean> date) {
		List<StudentListBean> mSortList = new ArrayList<>();
		for (StudentListBean studentListBean : date) {
			String name = studentListBean.getName();
			StudentListBean ListBean = new StudentListBean();
			ListBean.setName(name);    //保存name
			//汉字转换成拼音
			String sortString = PinyinUtils.getPingYin(name).substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				ListBean.setLetters(sortString.toUpperCase());    //保存字母
			} else {
				ListBean.setLetters("#");
			}
			mSortList.add(ListBean);
		}
		return mSortList;
	}
}
