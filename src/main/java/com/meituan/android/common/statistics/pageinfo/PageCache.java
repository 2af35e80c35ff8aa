package com.meituan.android.common.statistics.pageinfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内部cid,pv_cid,page_stack广播相关的缓存类
 */
public final class PageCache {

    /**
     * 内存缓存，<pv_cid页面id, PageInfo>，忽略空key和空value
     */
    public ConcurrentHashMap<String, PageInfo> pages = new ConcurrentHashMap<String, PageInfo>() {
        // Skips storing and returns null for an empty key or a null value, rather than letting the
        // base map throw on null. Callers cannot tell this from a fresh insert.
        @Override
        public PageInfo put(@NonNull String key, @NonNull PageInfo value) {
            if (TextUtils.isEmpty(key) || value == null) {
                return null;
            }
            return super.put(key, value);
        }
    };


    /**
     * The instance is built when InstanceHolder is first used, not when PageCache loads.
     */
    static final class InstanceHolder {
        public static PageCache instance = new PageCache();
    }

    public PageCache() {
    }

    /**
     * 添加标记
     *
     * @param pvCid 页面唯一ID
     * @param map   标记
     */
    public final void addLabels(@NonNull String pvCid, Map<String, Object> map) {
        if (TextUtils.isEmpty(pvCid)) {
            return;
        }
        // Setters create the page entry on first use, so labels may arrive before anything else
        // registers the page.
        PageInfo record = getOrCreatePage(pvCid);
        record.addValLab(map);
    }

    /**
     * 获取页面数据对象，不存在时创建
     *
     * @param pvCid 页面ID
     * @return 页面数据对象
     */
    @NonNull
    private PageInfo getOrCreatePage(@NonNull String pvCid) {
        PageInfo record = pages.get(pvCid);
        // Never returns null: pvCid is nonempty and the record is non-null, so putIfAbsent either
        // stores it or yields the record already stored.
        if (record == null) {
            PageInfo created = new PageInfo();
            PageInfo existing = pages.putIfAbsent(pvCid, created);
            record = existing != null ? existing : created;
        }

        return record;
    }

    /**
     * 添加单个标记
     *
     * @param pvCid    页面ID
     * @param labKey   标志key
     * @param labValue 标志值
     */
    public final void addLabel(String pvCid, String labKey, String labValue) {
        if (TextUtils.isEmpty(pvCid)) {
            return;
        }

        PageInfo record = getOrCreatePage(pvCid);
        record.addValLab(labKey, labValue);

    }

    /**
     * 设置页面cid
     *
     * @param pvCid 页面id
     * @param cid   页面cid
     */
    public final void setCid2(String pvCid, String cid) {
        if (TextUtils.isEmpty(pvCid)) {
            return;
        }

        PageInfo record = getOrCreatePage(pvCid);
        record.setCid(cid);
    }

    /**
     * 获取页面cid
     *
     * @param pvCid 页面id
     */
    public final String getCid(String pvCid) {
        if (TextUtils.isEmpty(pvCid)) {
            return null;
        }

        // Lookup does not create an entry for unknown pages.
        PageInfo record = pages.get(pvCid);
        return record != null ? record.getCid() : null;
    }

    /**
     * 设置页面category
     *
     * @param pvCid    页面id
     * @param category 页面category
     */
    public final void setCategory2(String pvCid, String category) {
        if (TextUtils.isEmpty(pvCid)) {
            return;
        }

        PageInfo record = getOrCreatePage(pvCid);
        record.setCategory(category);
    }

    /**
     * 页面销毁清除缓存
     *
     * @param pvCid 页面ID
     */
    public final PageInfo removePage(String pvCid) {
        // An empty id passes this check but matches nothing, because put never stores an empty
        // key.
        if (pvCid != null) {
            return pages.remove(pvCid);
        }
        return null;
    }

}
