package com.meituan.epassport.manage.customer.model;

import java.io.Serializable;

/**
 * One row of the customer bottom dialog: the item id, its title, and whether it can be shown as
 * selected.
 */
public class CustomerBottomInfo implements Serializable {

    private String id;
    private String title;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
