/*
 * Holder for a resource's category, label, description and icon url. Each field has a public
 * setter, and every field except the icon url also has a public getter; the icon url's getter is
 * private.
 */
package com.soldedor.ad.resource.model;

/**
 * 资源标签
 */
public final class ResourceTag {
    private String category;
    private String label;          // 标签文字
    private String description;    // 资源描述
    private String iconUrl;        // 图标地址
    public final String getCategory() {
		return category;
	}
	public final void setCategory(String category) {
		this.category = category;
	}
	public final String getLabel() {
        return label;
    }
    public final void setLabel(String label) {
        this.label = label;
    }
    public final String getDescription() {
        return description;
    }
    public final void setDescription(String description) {
        this.description = description;
    }
    private String getIconUrl() {
        return iconUrl;
    }
    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
