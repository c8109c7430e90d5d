package com.dataeye;

/**
 * Stand-in for DataEye's task type: it carries the id it was made from.
 */
public class DCTaskType {
	private final int id;

	private DCTaskType(int id) {
		this.id = id;
	}

	public static DCTaskType typeId2Type(int id) {
		return new DCTaskType(id);
	}

	@Override
	public String toString() {
		return "DCTaskType(" + id + ")";
	}
}
