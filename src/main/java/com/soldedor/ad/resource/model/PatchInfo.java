/*
 * Holds a patch's name, file list, md5 and download url. Every getter and setter is private, so
 * outside code cannot read or set these fields through methods.
 */
package com.soldedor.ad.resource.model;

/**
 * 补丁的基础配置信息
 * 
 */
public final class PatchInfo {

	private String name;
	private String[] files;
    private String md5;
    private String url;//下载地址
    private String getName() {
		return name;
	}
	private void setName(String name) {
		this.name = name;
	}
	private String[] getFiles() {
		return files;
	}
	private void setFiles(String[] files) {
		this.files = files;
	}
	private String getMd5() {
		return md5;
	}
	private void setMd5(String md5) {
		this.md5 = md5;
	}
	private String getUrl() {
		return url;
	}
	private void setUrl(String url) {
		this.url = url;
	}
  }
