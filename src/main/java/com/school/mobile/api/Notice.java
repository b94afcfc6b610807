/*
 * Carries one notice as a serializable bean: public fields with plain getters and setters, a set
 * of linked students and a set of attached files. getStudentNotice reads the list type and the
 * student set to decide whether the notice applies to the caller's students. It returns the notice
 * itself or null. toString gives a one-line summary.
 */
package com.school.mobile.api;

import app.model.NoticeStudent;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Notice implements Serializable {

	/**
	 * Fixed serial version; changing it stops instances serialized under the old value from being
	 * read back.
	 */
	public static final long serialVersionUID = 1L;
	
	public int noticeId;
	public Date noticeDate;
	public String notice;
	public String recipients;
	public String ipAddress;
	public String status;
	/**
	 * Compared only against "School", ignoring case, in getStudentNotice. It must be set before
	 * that call, because a null value throws there.
	 */
	public String noticeListType;
	public String title;
	public String description;
	public int createdBy;
	public String fileName;
	
	/**
	 * Both sets start empty, so the getters return non-null until a setter replaces a set. A null
	 * student set makes getStudentNotice throw once a non-School notice meets a non-empty student
	 * list.
	 */
	public Set<NoticeStudent> noticeStudents = new HashSet<>();
	public Set<NoticeFile> noticeFiles = new HashSet<>();
	public String mediaUrl;
	public String thumbnailUrl;
	public String dashUrl;
	
	public Notice() {
	}
	

	public int getCreatedBy() {
		return createdBy;
	}

	public String getDashUrl() {
		return dashUrl;
	}


	public String getDescription() {
		return description;
	}


	public String getFileName() {
		return fileName;
	}


	public String getIpAddress() {
		return ipAddress;
	}


	public String getMediaUrl() {
		return mediaUrl;
	}


	public String getNotice() {
		return notice;
	}


	public Date getNoticeDate() {
		return noticeDate;
	}


	public Set<NoticeFile> getNoticeFiles() {
		return noticeFiles;
	}


	public int getNoticeId() {
		return noticeId;
	}


	public String getNoticeListType() {
		return noticeListType;
	}


	public Set<NoticeStudent> getNoticeStudents() {
		return noticeStudents;
	}

	public String getRecipients() {
		return recipients;
	}


	public String getStatus() {
		return status;
	}


	public String getThumbnailUrl() {
		return thumbnailUrl;
	}


	public String getTitle() {
		return title;
	}


	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}


	public void setDashUrl(String dashUrl) {
		this.dashUrl = dashUrl;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public void setFileName(String fileName) {
		this.fileName = fileName;
	}


	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}


	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}


	public void setNotice(String notice) {
		this.notice = notice;
	}


	public void setNoticeDate(Date noticeDate) {
		this.noticeDate = noticeDate;
	}


	public void setNoticeFiles(Set<NoticeFile> noticeFiles) {
		this.noticeFiles = noticeFiles;
	}


	public void setNoticeId(int noticeId) {
		this.noticeId = noticeId;
	}


	public void setNoticeListType(String noticeListType) {
		this.noticeListType = noticeListType;
	}


	public void setNoticeStudents(Set<NoticeStudent> noticeStudents) {
		this.noticeStudents = noticeStudents;
	}


	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	/**
	 * Returns this notice when it applies, otherwise null. A "School" list type in any case always
	 * matches, and a null list type throws. Any other type needs a non-null student list and a
	 * notice student who is one of the students and, unless selectedStudent is null, that student.
	 */
	public Notice getStudentNotice(List<Student> students, Student selectedStudent) {
		if ( getNoticeListType().equalsIgnoreCase("School"))
			return this;
		else if ( students == null ) {
			return null;
		}

		// The outer loop runs over the caller's students and the inner one over the notice's
		// students; the first pair with equal ids that also passes the selected-student test
		// returns. Example: students with ids 3 and 5, notice students {5}, selected id 3. First
		// 3≠5 fails; then 5=5 matches, but the selected id 3≠5, so the result is null.
		for ( int i = 0 ; i < students.size(); i++ ) {
			for ( NoticeStudent noticeStudent : this.getNoticeStudents() ) {
				// A null entry throws only when it is reached, so it goes unnoticed if the
				// caller's list is empty or an earlier entry already matched.
				if ( noticeStudent == null ) {
					throw new NullPointerException();
				}
				if ( students.get(i).getStudentId()==noticeStudent.getStudentId() && (selectedStudent==null || selectedStudent.getStudentId()==noticeStudent.getStudentId()) ) {
					return this;
				}
			}
		}
		return null;
	}

	@Override
	public final String toString() {
		// Final, so subclasses keep this format, e.g. "Notice Id 7|Title Exams|noticeDate|"
		// followed by Date.toString(), with "null" for unset values.
		return new StringBuilder().append("Notice Id ").append(getNoticeId()).append("|Title ").append(this.title).append("|noticeDate|").append(getNoticeDate()).toString();
	}
	
}
