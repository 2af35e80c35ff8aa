/*
 * Describes one child entry of a menu configuration: display name, label, subtitle, icon,
 * ordering, target and preload URLs, a URL type, an id and a timestamp, each behind a getter and
 * setter. Only the constructor and setTimeStamp go through the PatchProxy check; every other
 * accessor reads or writes its field directly, with no validation.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class MenuSonConfigVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Named values for labelType; setLabelType stores any int without checking it against these
     * two.
     */
    public static final int LABEL_TYPE_ICON = 1;
    public static final int LABEL_TYPE_POP = 2;

    /**
     * As in MenuConfigVo, a registered patch runs through accessDispatch; otherwise the
     * constructor does nothing.
     */
    public MenuSonConfigVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccffb58c94f50044390fe9c637ca694d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccffb58c94f50044390fe9c637ca694d", new Class[0], Void.TYPE);
        }
    }


    private String iconUrl;
    private String label;

    private int labelType;
    private String name;
    /**
     * Stored as given with no range check; nothing in this class sorts by it.
     */
    private int order;
    private String preloadUrl;
    private String subTitle;
    private long timeStamp;
    private String url;
    private int urlType;
    /**
     * A String here, unlike the int id in WmPoiSpAreaVoV2.
     */
    private String id;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPreloadUrl() {
        return preloadUrl;
    }

    public void setPreloadUrl(String preloadUrl) {
        this.preloadUrl = preloadUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        // When isSupport reports a patch, the value is boxed as a Long and passed to
        // accessDispatch, and this method leaves the field untouched.
        if (PatchProxy.isSupport(new Object[]{new Long(timeStamp)}, this, changeQuickRedirect, false, "b08f55762119fe0417619a0ac0402f8c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timeStamp)}, this, changeQuickRedirect, false, "b08f55762119fe0417619a0ac0402f8c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // Reached only when no patch applies, so this is the sole place the timestamp is
            // stored.
            this.timeStamp = timeStamp;
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
