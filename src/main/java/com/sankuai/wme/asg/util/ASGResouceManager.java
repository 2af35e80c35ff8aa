/*
 * Gives one shared manager that owns an ASGResouce and loads guide images into views. getInstance
 * creates the manager lazily. urlTagMap rebuilds a name-to-URL map on each call, and getKey
 * searches such a map by value. fillImageInto uses both to log which named resource a URL belongs
 * to, then hands that URL to Picasso. Each method first offers its call to PatchProxy and runs its
 * own body only when no redirect takes it.
 */
package com.sankuai.wme.asg.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.wrapper.CaptureManager;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class ASGResouceManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ASGResouceManager sInstance;

    static {
        Paladin.record(6076378143295694466L);
    }

    /**
     * Source that urlTagMap copies from; changing this object or its fields changes what later
     * maps contain.
     */
    public ASGResouce localData;

    public ASGResouceManager() {
        localData = new ASGResouce();
    }

    public static ASGResouceManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect chP = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, chP, true, "779f3f31f1e53aa63286fc75f6e15816", 4611686018427387904L)) {
            return (ASGResouceManager) PatchProxy.accessDispatch(objArr, null, chP, true, "779f3f31f1e53aa63286fc75f6e15816");
        }

        // Double-checked creation: the outer check skips locking once the instance exists. The
        // inner check stops two threads that both saw null from each building a manager. The lock
        // is the CaptureManager class object.
        if (sInstance == null) {
            // 创建单例
            synchronized (CaptureManager.class) {
                if (sInstance == null) {
                    sInstance = new ASGResouceManager();
                }
            }
        }
        return sInstance;
    }


    public Map<String, String> urlTagMap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect chP = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, chP, false, "7d5005e38169ce56703ea6a5b22792a8", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(objArr, this, chP, false, "7d5005e38169ce56703ea6a5b22792a8");
        }
        // A new HashMap on each call, so callers may change it without affecting localData. It has
        // 19 entries, keyed by ASGResouce field names.
        Map<String, String> tagUrlMap = new HashMap<>();
        tagUrlMap.put("contentArrow", localData.contentArrow);
        tagUrlMap.put("dcLine", localData.dcLine);
        tagUrlMap.put("dcLineTran", localData.dcLineTran);
        tagUrlMap.put("imgLineDown", localData.imgLineDown);
        tagUrlMap.put("imgLineUp", localData.imgLineUp);
        tagUrlMap.put("partImageMain", localData.partImageMain);
        tagUrlMap.put("partImageXiaoDai", localData.partImageXiaoDai);
        tagUrlMap.put("sgDefaultBg", localData.sgDefaultBg);
        tagUrlMap.put("sgGreat", localData.sgGreat);
        tagUrlMap.put("sgPointDown", localData.sgPointDown);
        tagUrlMap.put("sgPointUp", localData.sgPointUp);
        tagUrlMap.put("sgXiaodai", localData.sgXiaodai);
        tagUrlMap.put("sgXiaodaiBig", localData.sgXiaodaiBig);
        tagUrlMap.put("sgXiaodaiLittle", localData.sgXiaodaiLittle);
        tagUrlMap.put("standEntrnaceArrowDown", localData.standEntrnaceArrowDown);
        tagUrlMap.put("standEntrnaceArrowUp", localData.standEntrnaceArrowUp);
        tagUrlMap.put("standInternalArrowDown", localData.standInternalArrowDown);
        tagUrlMap.put("standInternalArrowUp", localData.standInternalArrowUp);
        tagUrlMap.put("standBg", localData.standBg);
        return tagUrlMap;
    }

    public static String getKey(final Map<String, String> map, final Object value) {
        Object[] objArr = new Object[] {map, value};
        ChangeQuickRedirect chP = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, chP, true, "05bfd102491878fdf24043f33df74e0c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, chP, true, "05bfd102491878fdf24043f33df74e0c");
        }
        // Stays empty when no value matches, for example a URL that is not among urlTagMap's
        // entries, so the result is never null.
        String key = "";
        // Linear scan that stops at the first equal value. If two keys share a value, which key is
        // returned depends on HashMap iteration order.
        for (final String str : map.keySet()) {
            if (map.get(str).equals(value)) {
                key = str;
                break;
            }
        }
        return key;
    }

    public void fillImageInto(final ImageView view, final String tag) {
        Object[] param = {view, tag};
        ChangeQuickRedirect chP = changeQuickRedirect;
        if (PatchProxy.isSupport(param, this, chP, false, "eb132b59eb10d1a115b6e240a5499bea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(param, this, chP, false, "eb132b59eb10d1a115b6e240a5499bea");
            return;
        }
        if (view == null) {
            return;
        }

        // Here tag holds a URL. The reverse lookup turns it back into a resource name only for the
        // log line; the load below uses the URL itself.
        String tagKey = getKey(urlTagMap(), tag);

        SLog.i("asg fillImageInto", "tag:" + tagKey + " url:" + tag);

        // NO_STORE keeps the decoded bitmap out of the memory cache, so each fill decodes again.
        // RGB_565 uses two bytes per pixel with no alpha channel.
        Picasso.k(SmartGuideSDK.getInstance().getApp()).d(tag)
                .a(DiskCacheStrategy.SOURCE)
                .a(MemoryPolicy.NO_STORE)
                .a(Bitmap.Config.RGB_565)
                .a(view);
    }
}
