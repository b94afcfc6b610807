/*
 * Builds a notification entry for an agenda list, with all display values passed at construction.
 * getType overrides AgendaItem's method to report 1.
 */
package com.school.mobile.api;

import app.util.AgendaItem;

import java.util.List;

public class Notification extends AgendaItem {

	public String messageType;
	public String title;
	public String date;
	public String color;
	/**
	 * Not set by the constructor; it stays null until setColors is called.
	 */
	public List<String> colors;

	public String content;
	public Integer iconId;


	public Notification(String messageType, String title, String content, String date, Integer iconId, String color) {
		this.messageType = messageType;
		this.title = title;

		this.date = date;
		this.content = content;
		this.iconId = iconId;
		this.color = color;
		// Switching on a String calls hashCode on it, so a null messageType throws
		// NullPointerException here and the constructor needs a non-null type.
		switch (messageType) {
			case "reminder":
				break;
			case "message":
				break;
			case "payment":
				break;
			default:
		}
	}

	public String getColor() {
		return color;
	}

	public List<String> getColors() {
		return colors;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public Integer getIconId() {
		return iconId;
	}

	public String getMessageType() {
		return messageType;
	}

	public String getTitle() {
		return title;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setColors(List<String> colors) {
		this.colors = colors;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIconId(Integer iconId) {
		this.iconId = iconId;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int getType() {
		return 1;
	}
}
