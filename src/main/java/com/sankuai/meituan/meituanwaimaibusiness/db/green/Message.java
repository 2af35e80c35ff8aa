package com.sankuai.meituan.meituanwaimaibusiness.db.green;

/**
 * A message of the old message screen, as kept in the local database: its type selects the tab
 * it shows under. Written from its callers (not the original).
 */
public class Message {
    private Long id;
    private int type;
    private String title;
    private String summary;
    private String date;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
