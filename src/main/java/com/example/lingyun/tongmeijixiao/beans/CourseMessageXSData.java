/*
 * Holds one course session's data for display and sign-in: start time, session and class names,
 * separate student and teacher sign-in ids, and a sign-in status.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class CourseMessageXSData implements Serializable {
	/**
	 * A long with no unit given here; it is 0 when never set.
	 */
	private long beginDate; //    开始时间
	private String courseName;  //  课节名称
	private String className;  //班级名
	private String studentSignId;  //  学生端用来签到的id
	private String teacherSignId;   // 教师端用来签到的id
	/**
	 * Plain string, not an enum, so any status text passes through unchecked.
	 */
	private String  signStatus;  //  签到状态
	public long getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(long beginDate) {
		this.beginDate = beginDate;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getStudentSignId() {
		return studentSignId;
	}

	public void setStudentSignId(String studentSignId) {
		this.studentSignId = studentSignId;
	}

	public String getTeacherSignId() {
		return teacherSignId;
	}

	public void setTeacherSignId(String teacherSignId) {
		this.teacherSignId = teacherSignId;
	}

	public String getSignStatus() {
		return signStatus;
	}

	public void setSignStatus(String signStatus) {
		this.signStatus = signStatus;
	}

	/**
	 * Declared explicitly; it sets nothing, so every field keeps its default.
	 */
	public CourseMessageXSData() {
	}
}
