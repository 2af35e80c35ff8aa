package com.sankuai.meituan.retail.bean;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Category of a reach notice (ReachNoticeItem.categoryTag), which picks the icon shown beside it.
 * The tags the server sends are not listed here, so every tag shows the default icon.
 */
public enum ReachCategoryTagEnum {
    DEFAULT(R.drawable.ic_logo);

    private final int iconResId;

    ReachCategoryTagEnum(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * The category named by tag; DEFAULT for a null or unknown tag.
     */
    public static ReachCategoryTagEnum fromTag(String tag) {
        for (ReachCategoryTagEnum value : values()) {
            if (value.name().equals(tag)) {
                return value;
            }
        }
        return DEFAULT;
    }
}
