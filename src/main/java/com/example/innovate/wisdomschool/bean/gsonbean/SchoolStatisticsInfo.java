/*
 * Models a paged statistics response: paging counters and a success flag at the top, plus a list
 * of per-class lesson records in ListBean. It extends BaseResponseBean, so resultcode and messages
 * are inherited alongside its own message field, which is a separate field with a different name.
 * Every value is a plain setter and getter pair with no conversion, so numbers such as totalSize
 * and page stay strings and callers parse them themselves.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

public class SchoolStatisticsInfo extends BaseResponseBean{

	/**
	 * Paging values are kept as strings exactly as set; parse them before doing arithmetic, for
	 * example before comparing page with totalPage.
	 */
	private String totalSize;
	private String data;
	private boolean success;
	private String totalPage;
	private String page;
	/**
	 * Distinct from the inherited messages field; setting one leaves the other unchanged.
	 */
	private String message;

	/**
	 * Null until setList is called; getList returns this same list reference, so a caller's
	 * changes to it show through here.
	 */
	private List<ListBean> list;

	public void setTotalSize(String totalSize) {
		this.totalSize = totalSize;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public String getTotalSize() {
		return totalSize;
	}

	public String getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public String getPage() {
		return page;
	}

	public String getMessage() {
		return message;
	}

	public List<ListBean> getList() {
		return list;
	}

	/**
	 * One lesson record per list entry. As a non-static inner class, each instance is tied to an
	 * enclosing SchoolStatisticsInfo, so code outside must create it through an outer instance.
	 */
	public class ListBean {
		private String clazzId;
		private String clazzName;
		private String creatorId;
		private String startDate;
		private String endDate;
		private String time;
		private String lessonName;
		private String lessonId;
		private String roomName;
		private String teacherId;
		private String teacherName;
		/**
		 * counts is a string while takeHours is an int, so only takeHours can be summed directly.
		 */
		private String counts;
		/**
		 * Defaults to 0 when never set.
		 */
		private int takeHours;
		private String id;

		public void setTeacherName(String teacherName) {
			this.teacherName = teacherName;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public void setCounts(String counts) {
			this.counts = counts;
		}

		public void setCreatorId(String creatorId) {
			this.creatorId = creatorId;
		}

		public void setLessonId(String lessonId) {
			this.lessonId = lessonId;
		}

		public void setRoomName(String roomName) {
			this.roomName = roomName;
		}

		public void setLessonName(String lessonName) {
			this.lessonName = lessonName;
		}

		public void setTeacherId(String teacherId) {
			this.teacherId = teacherId;
		}

		public void setClazzId(String clazzId) {
			this.clazzId = clazzId;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setTakeHours(int takeHours) {
			this.takeHours = takeHours;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public void setClazzName(String clazzName) {
			this.clazzName = clazzName;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public String getTeacherName() {
			return teacherName;
		}

		public String getEndDate() {
			return endDate;
		}

		public String getCounts() {
			return counts;
		}

		public String getCreatorId() {
			return creatorId;
		}

		public String getLessonId() {
			return lessonId;
		}

		public String getRoomName() {
			return roomName;
		}

		public String getLessonName() {
			return lessonName;
		}

		public String getTeacherId() {
			return teacherId;
		}

		public String getClazzId() {
			return clazzId;
		}

		public String getId() {
			return id;
		}

		public int getTakeHours() {
			return takeHours;
		}

		public String getTime() {
			return time;
		}

		public String getClazzName() {
			return clazzName;
		}

		public String getStartDate() {
			return startDate;
		}
	}
}
