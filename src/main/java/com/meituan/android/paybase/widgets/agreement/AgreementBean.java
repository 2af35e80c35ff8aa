package com.meituan.android.paybase.widgets.agreement;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * An agreement shown in a pay cell (CellView): its name, and the page a tap on it opens.
 */
public class AgreementBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
