/*
 * Plain holder for a module's name, title, tags, description and users. All five fields have
 * public getters, but only description has a public setter; the others are set through private
 * methods.
 */
package com.soldedor.ad.resource.model;

import com.dianping.widget.view.GAUserInfo;

/**
 * 模板基础信息
 */
public final class ModuleInfo2 {

	private String moduleName;
	private String title;        // 标题
	private String[] tags;
	private String description;  // 描述
	private GAUserInfo[] users;

	public final String getTitle() {
		return title;
	}

	private void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to its elements show up in this
	 * object.
	 */
	public final String[] getTags() {
		return tags;
	}

	private void setTags(String[] tags) {
		this.tags = tags;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getModuleName() {
		return moduleName;
	}

	private void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public final GAUserInfo[] getUsers() {
		return users;
	}

	private void setUsers(GAUserInfo[] users) {
		this.users = users;
	}
	
}
