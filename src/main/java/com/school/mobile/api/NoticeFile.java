/*
 * Describes one file attached to a notice: its name, type, deleted flag and media URLs, plus
 * creation and modification times inherited from BaseEntity, which toString prints.
 */
package com.school.mobile.api;

import app.model.BaseEntity;

import java.io.Serializable;

public class NoticeFile extends BaseEntity implements Serializable {

	public static final long serialVersionUID = -7601191048715337609L;

	public int noticeFileId;
	/**
	 * Back-reference to the owning notice. setNotice does not add this file to that notice's
	 * noticeFiles set, so both sides must be set separately.
	 */
	public Notice notice;
	public String fileName;
	/**
	 * Only stored here; nothing in these classes skips files whose flag is true.
	 */
	public boolean deleted;
	public String fileType;
	public String mediaUrl;
	public String thumbnailUrl;
	public String dashUrl;
	
	public NoticeFile() {
	}

	public NoticeFile(int noticeFileId) {
		this.noticeFileId = noticeFileId;
	}

	public String getDashUrl() {
		return dashUrl;
	}

	public boolean getDeleted() {
		return deleted;
	}

	public String getFileName() {
		return fileName;
	}
	
	public String getFileType() {
		return fileType;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public Notice getNotice() {
		return notice;
	}

	public int getNoticeFileId() {
		return noticeFileId;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setDashUrl(String dashUrl) {
		this.dashUrl = dashUrl;
	}
	

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public void setNotice(Notice notice) {
		this.notice = notice;
	}
	
	public void setNoticeFileId(int noticeFileId) {
		this.noticeFileId = noticeFileId;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
	
	@Override
	public String toString() {
		// Prints only the id and the two BaseEntity timestamps, leaving out the notice reference.
		return new StringBuilder().append("noticeFileId|").append(getNoticeFileId())
				.append("|createdTime|").append(getCreatedTime())
				.append("|modifiedTime|").append(getModifiedTime())
				.toString();
	}

}
