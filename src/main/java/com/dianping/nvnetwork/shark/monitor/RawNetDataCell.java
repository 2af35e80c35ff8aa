/*
 * Records one locally stored network metric sample: the measured value, the time it was stored and
 * the network id, plus a request category. The time and network id are both taken from
 * NetMonitorUtil when the object is created. The value-only constructor marks the category as
 * other (-1). The URL constructor runs that one first, then, unless a patch takes over, parses the
 * URL and maps its host through CategoryUtil.typeOfHost. setValue likewise lets an active patch
 * run instead of its assignment.
 */
package com.dianping.nvnetwork.shark.monitor;

import android.text.TextUtils;

import com.dianping.nvnetwork.shark.monitor.util.CategoryUtil;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URL;

/**
 * 采集到的并在本地存储的网络指标数据项
 */
public class RawNetDataCell {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7156074822026799798L);
    }

    /**
     * Default category written by the value-only constructor, and kept whenever the URL
     * constructor cannot classify the request.
     */
    public static final int REQUEST_CATEGORY_OTHER = -1;

    public static final int REQUEST_CATEGORY_API = 1;

    public static final int REQUEST_CATEGORY_IMG = 2;

    public static final int REQUEST_CATEGORY_FILE = 3;

    public static final int REQUEST_CATEGORY_CONF = 4;

    /**
     * 数据采集时间（本地存该数据的时间，不是指标真实时间）
     */
    public long time;
    /**
     * 数据值
     */
    public double value;
    /**
     * 数据值对应网络属性
     */
    public int networkId;
    /**
     * 网络请求归类（默认-1：其他，1：api，2：img，3：文件，4：conf）
     */
    public int requestCategory;

    public RawNetDataCell(double value){
        this.requestCategory = REQUEST_CATEGORY_OTHER;
        this.value = value;
        // Time and network id reflect the moment of construction, not when the metric was
        // measured; setTime can overwrite the time later, but no setter exists for the network id.
        this.time = NetMonitorUtil.timestamp();
        this.networkId = NetMonitorUtil.getNetworkId();
    }

    public RawNetDataCell(String url, double value){
        // Delegating first means time, network id and the -1 category are already set even if a
        // patch returns early or parsing fails.
        this(value);
        Object[] os = {url, new Double(value)};
        ChangeQuickRedirect changeQuickRedirect = RawNetDataCell.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fe72afdd72148bf21f82e689b4fefe63",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fe72afdd72148bf21f82e689b4fefe63");
            return;
        }
        try {
            // TextUtils.isEmpty treats null and "" alike, so either one skips parsing and leaves
            // the category at -1.
            if(!TextUtils.isEmpty(url)){
                // A string with no scheme, such as "host/path", makes new URL throw
                // MalformedURLException; the catch swallows it along with anything typeOfHost
                // throws, again leaving the category at -1.
                URL ro = new URL(url);
                String host = ro.getHost();
                this.requestCategory = CategoryUtil.typeOfHost(host);
            }
        } catch (Exception e){ /*ignore*/ }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        Object[] os = {new Double(value)};
        ChangeQuickRedirect changeQuickRedirect = RawNetDataCell.changeQuickRedirect;
        // An active patch replaces the assignment below, so in that case the stored value may stay
        // unchanged.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "470fc4af682eadfeb41a026f61245139",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "470fc4af682eadfeb41a026f61245139");
            return;
        }
        this.value = value;
    }

    public int getNetworkId() {
        return networkId;
    }

    public int getRequestCategory() {
        return requestCategory;
    }
}
