/*
 * Shows a teacher the attendance of one lesson: the class, lesson and display details arrive as
 * intent extras, and the presenter is asked for data through getNetData with a request name.
 * data2View fills the summary counts and then asks for the student list, which data2ViewStudents
 * copies, tags with pinyin initials, sorts and hands to the adapter so the side bar can jump by
 * letter. Tapping a student opens a bottom popup where one of two results is picked into the
 * shared result field and submitted as "modifyAttendance"; a successful change reloads everything.
 * The "下课" button asks for confirmation before sending "FinishClass", and the contract getters
 * expose the current ids, row count and result code for those requests.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Item_XRv_ModifyAttendanceAdapter;
import com.example.innovate.wisdomschool.adapter.XRv_AttendanceStatisticsAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Teacher_AttendanceStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.helper.PinyinComparator2;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AttendanceStatisticsContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_AttendanceStatisticsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.PinyinUtils;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.widget.view.SideBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Teacher_AttendanceStatisticsActivity2 extends
		BaseMvpActivity<Teacher_AttendanceStatisticsPresenter> implements
		Teacher_AttendanceStatisticsContract.IView, View.OnClickListener {
	/**
	 * result holds the Chinese label picked in the popup; it is cleared each time a popup opens
	 * and turned into a numeric code by getresult.
	 */
	private String clazzId, lessonId, studentId, result = "", result1,
			teacherName;
	/**
	 * Number of rows requested; getpage always returns "1", so loading more grows this window and
	 * reloads from the start, e.g. two load-mores give page 1 with 30 rows.
	 */
	private int rows = 10;

	private XRecyclerView xrv_as;
	private TextView tv_title, tv_date, tv_xclass_time, tv_address,
			tv_lecturer, tv_total, tv_studentnum, tv_normal, tv_late, tv_early,
			tv_truancy, tv_leave, setOver, tv_remind1;
	private ImageView im_close2, im_closesRemind;
	/**
	 * Created empty in initData and given to the adapter of every popup that a student tap opens.
	 */
	private List<String> mlist;
	private Map<String, String> attendanceMap1;
	private PopupWindow window;
	private LinearLayoutManager manager;

	private SideBar sideBar;

	private PinyinComparator2 pinyinComparator;

	private XRv_AttendanceStatisticsAdapter attendanceStatisticsAdapter;

	/**
	 * Replaced as a whole by each student-list response and kept sorted with pinyinComparator, so
	 * adapter positions follow the letter order that the side bar uses.
	 */
	private List<Teacher_studentsAttendanceListBean> SourceDateList;
	private String nametitle, startDate, time, stime, xtime, roomName,
			signStatus, status, isHistory, isHideEndShow, isBegins, isGraduation;
	private LinearLayout lltj, lltj1;

	@Override
	protected Teacher_AttendanceStatisticsPresenter createPresenter() {
		return new Teacher_AttendanceStatisticsPresenter(this);
	}

	@Override
	protected int layoutId() {
		return R.layout.activity_attendance_atatistics;
	}

	@Override
	protected void initViews() {
		View titleView = findView(R.id.attendance_title);
		im_close2 = (ImageView) titleView.findViewById(R.id.im_close2);
		im_close2.setVisibility(View.VISIBLE);
		TextView tv_titlename = (TextView) titleView
				.findViewById(R.id.tv_titlename);
		tv_titlename.setText("考勤情况");
		setOver = (TextView) titleView.findViewById(R.id.set);
		setOver.setText("下课");

		tv_remind1 = (TextView) findView(R.id.tv_remind1);
		im_closesRemind = (ImageView) findView(R.id.im_closes);
		tv_title = (TextView) findView(R.id.tv_title);
		tv_date = (TextView) findView(R.id.tv_date);
		tv_xclass_time = (TextView) findView(R.id.tv_xclass_time);
		tv_address = (TextView) findView(R.id.tv_address);
		tv_lecturer = (TextView) findView(R.id.tv_Lecturer);
		tv_total = (TextView) findView(R.id.tv_Total);
		lltj = (LinearLayout) findView(R.id.lltj);
		lltj1 = (LinearLayout) findView(R.id.lltj1);
		// Both statistic rows start hidden and nothing in this class shows them again.
		lltj.setVisibility(View.GONE);
		lltj1.setVisibility(View.GONE);

		tv_studentnum = (TextView) findView(R.id.tv_studentnum);
		tv_normal = (TextView) findView(R.id.tv_normal);
		tv_late = (TextView) findView(R.id.tv_late);
		tv_early = (TextView) findView(R.id.tv_early);
		tv_truancy = (TextView) findView(R.id.tv_truancy);
		tv_leave = (TextView) findView(R.id.tv_leave);

		xrv_as = (XRecyclerView) findView(R.id.xrv_as);

		sideBar = (SideBar) findView(R.id.atatistics_sideBar);
	}

	@Override
	protected void init() {
		// A code of "1" together with isBegins "Begins" is the only case in which the visibility
		// of the finish-class button is decided here; in every other case it keeps its layout
		// default.
		String code = Constant.teacherClazz_Code;
		clazzId = getIntent().getStringExtra("clazzId");
		lessonId = getIntent().getStringExtra("lessonId");
		nametitle = getIntent().getStringExtra("name");
		startDate = getIntent().getStringExtra("startDate");
		time = getIntent().getStringExtra("time");
		roomName = getIntent().getStringExtra("roomName");
		teacherName = getIntent().getStringExtra("teacherName");
		status = getIntent().getStringExtra("status");
		isHistory = getIntent().getStringExtra("isHistory");
		isBegins = getIntent().getStringExtra("isBegins");
		isHideEndShow = getIntent().getStringExtra("isHideEndShow");
		if ("1".equals(code) && "Begins".equals(isBegins)) {
			// isHideEndShow must be non-null in this branch, or equals throws; "1" shows the
			// button and any other value hides it while keeping its space.
			if (isHideEndShow.equals("1")) {
				setOver.setVisibility(View.VISIBLE);
			} else {
				setOver.setVisibility(View.INVISIBLE);
			}
		}

		// For history lessons the passed status is used as the graduation flag; otherwise the
		// global Constant.IsGraduation is, and the chosen value goes to the adapter.
		if ("History".equals(isHistory)) {
			isGraduation = status;
		} else {
			isGraduation = Constant.IsGraduation;
		}

		// Sorting the still-empty list here only prepares the comparator; real data is sorted
		// again in data2ViewStudents.
		if (SourceDateList == null) {
			SourceDateList = new ArrayList<>();
		}
		pinyinComparator = new PinyinComparator2();
		Collections.sort(SourceDateList, pinyinComparator);
		manager = new LinearLayoutManager(this);
		xrv_as.setLayoutManager(manager);
		attendanceStatisticsAdapter = new XRv_AttendanceStatisticsAdapter(this,
				code, isGraduation, isBegins, isHideEndShow);
		xrv_as.setAdapter(attendanceStatisticsAdapter);

	}

	@Override
	protected void initData() {
		// time must contain a dash or split[1] throws; "08:00-09:40" gives stime "08:00" and xtime
		// "09:40".
		if (time != null) {
			String[] split = time.split("-");
			stime = split[0];
			xtime = split[1];
		}
		tv_title.setText("教学内容: " + nametitle);
		tv_date.setText("日期: " + startDate);
		// The class-time line is filled only when a start time was parsed; otherwise the view
		// keeps its layout text.
		if (stime != null && !(stime.isEmpty())) {
			tv_xclass_time.setText("上课时间: " + stime + "-" + xtime);
		}
		tv_address.setText("地址: " + roomName);
		tv_lecturer.setText("主讲教师: " + (teacherName == null ? "" : teacherName));
		// A null request name starts the default load.
		mPresenter.getNetData(null);
		if (mlist == null) {
			mlist = new ArrayList<>();
		}
	}

	@Override
	protected void registerEvents() {

		xrv_as.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh goes back to the first 10 rows; load-more widens the single page
				// by 10 instead of fetching a next page.
				rows = 10;
				mPresenter.getNetData(null);
			}

			@Override
			public void onLoadMore() {
				rows += 10;
				mPresenter.getNetData(null);
			}
		});
		setOver.setOnClickListener(this);
		attendanceStatisticsAdapter
				.setListener(new XRv_AttendanceStatisticsAdapter.ItemOnclickListener() {
					@Override
					public void OnclickListener(int position, String studentIds,
							String results, String result1s, String studentName) {
						// The tapped student is kept for getstudentId, and result is cleared so
						// that a choice from an earlier popup cannot be submitted for this
						// student.
						studentId = studentIds;
						Teacher_AttendanceStatisticsActivity2.this.result = "";
						LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
						View view = inflater.inflate(
								R.layout.popwindowlayout, null);
						TextView tv_student_name = (TextView) view
								.findViewById(R.id.tv_student_name);
						TextView tv_student_state = (TextView) view
								.findViewById(R.id.tv_student_state);
						TextView tv_cancel = (TextView) view
								.findViewById(R.id.tv_cancel);
						final TextView tv_zc = (TextView) view
								.findViewById(R.id.tv_zc);
						final TextView tv_qj = (TextView) view
								.findViewById(R.id.tv_qj);
						tv_student_name.setText("学员: " + studentName);
						tv_zc.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Each tap toggles this option and always deselects the other one,
								// so at most one option is selected and result is "正常" or empty.
								if (tv_zc.isSelected()) {
									tv_zc.setSelected(false);
									Teacher_AttendanceStatisticsActivity2.this.result = "";
								} else {
									tv_zc.setSelected(true);
									Teacher_AttendanceStatisticsActivity2.this.result = "正常";
								}
								tv_qj.setSelected(false);
							}
						});

						tv_qj.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Same toggle for leave: result becomes "请假", or empty when
								// deselected, and the normal option is cleared.
								if (tv_qj.isSelected()) {
									tv_qj.setSelected(false);
									Teacher_AttendanceStatisticsActivity2.this.result = "";
								} else {
									tv_qj.setSelected(true);
									Teacher_AttendanceStatisticsActivity2.this.result = "请假";
								}
								tv_zc.setSelected(false);
							}
						});
						RecyclerView rv_showPopwindow = (RecyclerView) view
								.findViewById(R.id.rv_showPopwindow);
						LinearLayoutManager lm = new LinearLayoutManager(
								Teacher_AttendanceStatisticsActivity2.this);
						rv_showPopwindow.setLayoutManager(lm);
						Item_XRv_ModifyAttendanceAdapter item_xRv_modifyAttendanceAdapter = new Item_XRv_ModifyAttendanceAdapter(
								Teacher_AttendanceStatisticsActivity2.this,
								mlist);
						rv_showPopwindow
								.setAdapter(item_xRv_modifyAttendanceAdapter);
						// A new full-width popup is built on every tap and kept in window so that
						// modifyAttendanceData2View and onFailed can dismiss it; being focusable
						// lets it take input ahead of the list.
						window = new PopupWindow(view,
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT);
						window.setFocusable(true);
						// ARGB colour: a translucent black background behind the popup content.
						ColorDrawable dw = new ColorDrawable(0xb0000000);
						window.setBackgroundDrawable(dw);
						window.setAnimationStyle(R.style.pop_shop_anim);
						window.showAtLocation(xrv_as, Gravity.BOTTOM, 0, 0);

						tv_cancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								window.dismiss();
							}
						});
						tv_student_state
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// result here is the activity field, so the request is
										// sent only after one option is selected; otherwise a
										// prompt is shown and the popup stays open.
										if (result == null || result.isEmpty()) {
											T.ss("您还未选择！");
										} else {
											mPresenter
													.getNetData("modifyAttendance");
										}

									}
								});
						// Returning false leaves every touch to the popup's normal handling.
						window.setTouchInterceptor(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								return false;
							}
						});
					}
				});

		im_close2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		im_closesRemind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tv_remind1.setVisibility(View.GONE);
				im_closesRemind.setVisibility(View.GONE);
			}
		});
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = attendanceStatisticsAdapter
						.getPositionForSection(s.charAt(0));
				// -1 means no student sorts under that letter, so the list stays where it is.
				if (position != -1) {
					manager.scrollToPositionWithOffset(position, 0);
				}
			}
		});
	}

	@Override
	public String getclazzId() {
		return clazzId;
	}

	@Override
	public String getLessonId() {
		return lessonId;
	}

	@Override
	public String getpage() {
		return "1";
	}

	@Override
	public String getrows() {
		return rows + "";
	}

	@Override
	public String getstudentId() {
		// Sends an empty string rather than null before any student has been tapped.
		return studentId == null ? "" : studentId;
	}

	@Override
	public String getresult() {
		// Maps the label to the code sent to the server, e.g. "请假" gives "3"; an empty or unknown
		// label gives "". The popup can only produce "0" or "3".
		return "正常".equals(result) ? "0" : "迟到".equals(result) ? "1"
				: "早退".equals(result) ? "2" : "请假".equals(result) ? "3"
						: "旷课".equals(result) ? "4" : "";
	}

	@Override
	public String getresult1() {
		// Same label-to-code mapping, applied to signStatus instead of result.
		return "正常".equals(signStatus) ? "0" : "迟到".equals(signStatus) ? "1"
				: "早退".equals(signStatus) ? "2" : "请假".equals(signStatus) ? "3"
						: "旷课".equals(signStatus) ? "4" : "";
	}

	@Override
	public void data2ViewStudents(List<Teacher_studentsAttendanceListBean> data) {
		// Both spinners are stopped because this response may follow either a refresh or a
		// load-more.
		xrv_as.loadMoreComplete();
		xrv_as.refreshComplete();
		if (data != null && data.size() > 0) {
			// The signed-in count is read from the first item's getData, so it is shown only when
			// the list is non-empty and otherwise keeps its old text.
			tv_total.setText("签到人数：" + data.get(0).getData() + " 人");
		}
		SourceDateList = filledDatas(data);
		Collections.sort(SourceDateList, pinyinComparator);
		attendanceStatisticsAdapter.setData(SourceDateList);
		attendanceStatisticsAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds new beans that carry the copied fields plus a sort letter: the first pinyin character
	 * of the name, upper-cased, and "#" when it is not A to Z. A null name is stored as "" and its
	 * letter is derived from "#". A null list gives an empty list.
	 */
	private List<Teacher_studentsAttendanceListBean> filledDatas(
			List<Teacher_studentsAttendanceListBean> data) {
		List<Teacher_studentsAttendanceListBean> mSortList = new ArrayList<>();
		if (data != null) {
			for (Teacher_studentsAttendanceListBean teacher_studentsAttendanceListBean : data) {
				String studentId = teacher_studentsAttendanceListBean
						.getStudentId();
				String studentName = teacher_studentsAttendanceListBean
						.getStudentName();
				String result1 = teacher_studentsAttendanceListBean
						.getResult1();
				String result2 = teacher_studentsAttendanceListBean
						.getResult2();
				String checkTime1 = teacher_studentsAttendanceListBean
						.getCheckTime1();
				String checkTime2 = teacher_studentsAttendanceListBean
						.getCheckTime2();
				String message = teacher_studentsAttendanceListBean
						.getMessage();

				Teacher_studentsAttendanceListBean ListBean = new Teacher_studentsAttendanceListBean();
				ListBean.setStudentId(studentId);
				ListBean.setStudentName(studentName == null ? "" : studentName);
				ListBean.setResult1(result1);
				ListBean.setResult2(result2);
				ListBean.setCheckTime1(checkTime1);
				ListBean.setCheckTime2(checkTime2);
				ListBean.setMessage(message);
				// 汉字转换成拼音
				String sortString = PinyinUtils.getPingYin(
						studentName == null ? "#" : studentName).substring(0,
						1).toUpperCase();
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					// sortString has already been upper-cased, so this second call leaves it
					// unchanged.
					ListBean.setLetters(sortString.toUpperCase());
				} else {
					ListBean.setLetters("#");
				}

				mSortList.add(ListBean);
			}
		}
		return mSortList;
	}

	@Override
	public void modifyAttendanceData2View(PublicInfo data) {
		// The popup is closed whatever the outcome; on success the default request runs again so
		// the counts and list show the change.
		boolean success = data.isSuccess();
		window.dismiss();
		if (success) {
			T.ss("修改成功");
			mPresenter.getNetData(null);
		} else {
			String message = data.getMessage();
			// A non-empty server message is shown as it is; otherwise a generic failure text is
			// used.
			if (message != null && !(message.isEmpty())) {
				T.ss(message + "");
			} else {
				T.ss("修改失败");
			}
		}
	}

	@Override
	public void finishClass(Boolean b) {
		// After a successful finish the label changes and the button stops taking clicks, so the
		// class cannot be finished twice from this screen.
		if (b) {
			setOver.setText("已下课");
			T.ss("下课成功");
			setOver.setClickable(false);
		} else {
			T.ss("下课失败");
		}
	}

	@Override
	public void showLoading() {
		showLoadingDialog();
	}

	@Override
	public void cancelLoading() {
		dismissLoadingDialog();
	}

	@Override
	public void noData2Show() {

	}

	@Override
	public void data2View(Teacher_AttendanceStatisticsBean data) {
		// Spinners are stopped here too, since a refresh or load-more can end with this response.
		xrv_as.loadMoreComplete();
		xrv_as.refreshComplete();
		int totalNum = data.getTotalNum();
		int normalNum = data.getNormalNum();
		int lateNum = data.getLateNum();
		int leaveEarlyNum = data.getLeaveEarlyNum();
		int vacationNum = data.getVacationNum();
		int truancyNum = data.getTruancyNum();
		tv_studentnum.setText(totalNum + "");
		tv_normal.setText(normalNum + "");
		tv_late.setText(lateNum + "");
		tv_early.setText(leaveEarlyNum + "");
		tv_truancy.setText(truancyNum + "");
		tv_leave.setText(vacationNum + "");
		// The student list is requested only after the counts arrive, so the two requests always
		// run in that order.
		mPresenter.getNetData("StudentsAttendanceList");
	}

	@Override
	public void networkException() {

	}

	@Override
	public void onFailed(String reason) {
		// On any failure the list spinners stop and an open popup is closed, so the user can tap a
		// student again.
		xrv_as.loadMoreComplete();
		xrv_as.refreshComplete();
		if (window != null) {
			window.dismiss();
		}
	}

	@Override
	public void checkTokenFailed() {

	}

	@Override
	public void onClick(View v) {
		// The finish-class button is the only view registered with this listener; the request is
		// sent only after the user confirms in the dialog.
		switch (v.getId()) {
		case R.id.set:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("是否确定下课！").setMessage("")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mPresenter.getNetData("FinishClass");
						}
					});
			builder.setNegativeButton("取消", null);
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			break;
		}
	}
}
