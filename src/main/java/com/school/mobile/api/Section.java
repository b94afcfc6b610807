/*
 * Represents a class section as a serializable entity with an id, a name and a set of events;
 * toString prints the id and name.
 */
package com.school.mobile.api;

import app.model.BaseEntity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Section extends BaseEntity  implements Serializable {
	
	public static final long serialVersionUID = -7601191048715337609L;

	public int sectionId;
	public String sectionName;
	/**
	 * Starts empty; setEvents replaces the whole set and can leave it null.
	 */
	public Set<Event> events = new HashSet<>();

	
	public Set<Event> getEvents() {
		return events;
	}

	public Section() {
	}

	/**
	 * sectionId has no setter, so it is set here or through the public field.
	 */
	public Section(int sectionId) {
		this.sectionId = sectionId;
	}

	public int getSectionId() {
		return sectionId;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setEvents(Set<Event> events) {
		this.events = events;
	}


	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("sectionId|").append(getSectionId()).append("|sectionName|").append(getSectionName()).toString();
	}
	
}
