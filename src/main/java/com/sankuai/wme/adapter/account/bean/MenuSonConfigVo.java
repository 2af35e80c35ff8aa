/*
 * Serializable description of one menu entry inside a MenuConfigVo. It holds display text, icon
 * and label data, an order value, a target URL with a URL type, a preload URL, a timestamp, a
 * string id and a validity flag. Every field except valid has a getter and a setter; valid has
 * only a getter. The constructor and setTimeStamp check PatchProxy first, and the other accessors
 * run directly.
 */
package com.sankuai.wme.adapter.account.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

public class MenuSonConfigVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Label类型
    public static final int LABEL_TYPE_ICON = 1;
    /**
     * These are the only two labelType values defined here. labelType is a plain int, so
     * setLabelType accepts any value, and the default 0 matches neither constant.
     */
    public static final int LABEL_TYPE_POP  = 2;

    private String          iconUrl;
    private String          label;
    private int             labelType;
    private String          name;
    private int             order;
    private String          preloadUrl;
    private String          subTitle;
    private long            timeStamp;
    private String          url;
    private int             urlType;

    private String          id;

    /**
     * Whether the poi may open this entry; retail pois get a no-permission toast when false.
     */
    private boolean         valid;

    public @interface MenuSonConfigMarker {
    }

    /**
     * When PatchProxy reports a replacement the call is dispatched to it; otherwise the body is
     * empty and every field keeps its default of null, 0 or false.
     */
    public MenuSonConfigVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abfad1ec11cc3da94c477abb10f217d0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abfad1ec11cc3da94c477abb10f217d0", new Class[0], Void.TYPE);
        }
    }

    public String getIconUrl() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLabel() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLabelType() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public String getName() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPreloadUrl() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.preloadUrl;
    }

    public void setPreloadUrl(String preloadUrl) {
        this.preloadUrl = preloadUrl;
    }

    public String getSubTitle() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public long getTimeStamp() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return timeStamp;
    }

    /**
     * The only setter here that goes through PatchProxy. When a patch takes the call, timeStamp is
     * left unchanged unless the dispatched code sets it.
     */
    public void setTimeStamp(long timeStamp) {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(timeStamp)}, this, changeQuickRedirect, false, "243e4c823b5c957a201a0ee51eedd80b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timeStamp)}, this, changeQuickRedirect, false, "243e4c823b5c957a201a0ee51eedd80b", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.timeStamp = timeStamp;
        }
    }

    public String getUrl() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return id;
    }

    /**
     * Returns the same url field as getUrl, unchanged, so both always agree with whatever setUrl
     * stored.
     */
    public String getRealUrl() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return url;
    }

    /**
     * False by default, since no method in this class assigns valid.
     */
    public boolean isValid() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return valid;
    }
}
