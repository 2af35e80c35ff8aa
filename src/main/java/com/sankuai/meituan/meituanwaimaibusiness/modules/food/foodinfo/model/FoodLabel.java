/*
 * Plain data holder for a label with an id, a name, a used flag, an ordering sequence, a web icon
 * URL, and a mobile icon URL with that icon's width and height. None of the setters or the full
 * constructor validate or transform their values. Only toString adds behaviour, so that list
 * widgets show each label by its name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

public class FoodLabel {
    private long id;
    
    private String name;
    
    private boolean used;
    
    private long sequence;
    
    private String webIconUrl;
    
    private String mobileIconUrl;
    
    private int mobileIconWidth;
    
    private int mobileIconHeight;

    /**
     * Leaves every field at its default (0, false or null) until the setters fill it.
     */
    public FoodLabel(){}
    
    public FoodLabel(long id, String name, boolean used, long sequence,
            String webIconUrl, String mobileIconUrl, int mobileIconWidth,
            int mobileIconHeight) {
        this.id = id;
        this.name = name;
        this.used = used;
        this.sequence = sequence;
        this.webIconUrl = webIconUrl;
        this.mobileIconUrl = mobileIconUrl;
        this.mobileIconWidth = mobileIconWidth;
        this.mobileIconHeight = mobileIconHeight;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public String getWebIconUrl() {
        return webIconUrl;
    }

    public void setWebIconUrl(String webIconUrl) {
        this.webIconUrl = webIconUrl;
    }

    public String getMobileIconUrl() {
        return mobileIconUrl;
    }

    public void setMobileIconUrl(String mobileIconUrl) {
        this.mobileIconUrl = mobileIconUrl;
    }

    public int getMobileIconWidth() {
        return mobileIconWidth;
    }

    public void setMobileIconWidth(int mobileIconWidth) {
        this.mobileIconWidth = mobileIconWidth;
    }

    public int getMobileIconHeight() {
        return mobileIconHeight;
    }

    public void setMobileIconHeight(int mobileIconHeight) {
        this.mobileIconHeight = mobileIconHeight;
    }
    
    /**
     * Returns only the name. Any widget that renders items through toString, such as an
     * ArrayAdapter, shows the label's name, and a null name yields null.
     */
    @Override
    public String toString() {
        return name;
    }
}
