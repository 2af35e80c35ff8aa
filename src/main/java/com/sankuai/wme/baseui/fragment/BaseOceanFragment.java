/*
 * Base fragment that writes page-view and page-disappear events through Statistics, keyed by a
 * page-info key generated for the fragment. Subclasses supply a page name. When that name is null
 * or empty, no statistics are written at all. onStart registers the page info, onResume writes a
 * page view and stamps the resume time, and onPause writes a page disappear that carries the
 * elapsed duration. Both events carry the OceanBuilder base parameters merged with any extras the
 * subclass adds.
 */
package com.sankuai.wme.baseui.fragment;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.ocean.OceanBuilder;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public abstract class BaseOceanFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Wall-clock millis of the last tracked resume. It is 0 before any resume and -1 after a pause
     * has used it, so a pause with no tracked resume before it sends no duration.
     */
    private long resumeTimeMillis;

    @Nullable
    public abstract String getPageName();

    public BaseOceanFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "935e62cfac6208d9114612b956916ed7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "935e62cfac6208d9114612b956916ed7", new Class[0], Void.TYPE);
        }
    }

    @Nullable
    public Map<String, Object> getExtraParams() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Nullable
    private static String getChannelName() {
        Exist.b(Exist.a() ? 1 : 0);
        return "waimai_e";
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fa4263a338fa8cafd7892999c11bfa90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fa4263a338fa8cafd7892999c11bfa90", new Class[0], Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(getPageName())) {
            Statistics.addPageInfo(AppUtil.generatePageInfoKey(this), getPageName());
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "799018dc7d3d0b66f0e6047f9427dc91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "799018dc7d3d0b66f0e6047f9427dc91", new Class[0], Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(getPageName())) {
            String generatePageInfoKey = AppUtil.generatePageInfoKey(this);
            if (getChannelName() != null) {
                Statistics.getChannel(getChannelName()).writePageView(generatePageInfoKey, getPageName(), buildParams());
            } else {
                Statistics.getChannel().writePageView(generatePageInfoKey, getPageName(), buildParams());
            }
            // Stamped only under the same page-name check that onPause uses, so a stamp always has
            // a matching disappear event.
            this.resumeTimeMillis = System.currentTimeMillis();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "13816c636f68daa08a19074895439911", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "13816c636f68daa08a19074895439911", new Class[0], Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(getPageName())) {
            String generatePageInfoKey = AppUtil.generatePageInfoKey(this);
            HashMap hashMap = new HashMap();
            if (this.resumeTimeMillis > 0) {
                // Example: a resume at 10,000 ms and a pause at 12,500 ms give a duration of
                // "2500".
                hashMap.put("duration", String.valueOf(System.currentTimeMillis() - this.resumeTimeMillis));
                // Cleared so that a second pause without a new resume cannot reuse the old start
                // time.
                this.resumeTimeMillis = -1;
            }
            // Parameters go in after duration, so a duration key among them would replace the
            // computed value.
            hashMap.putAll(buildParams());
            if (getChannelName() != null) {
                Statistics.getChannel(getChannelName()).writePageDisappear(generatePageInfoKey, getPageName(), hashMap);
            } else {
                Statistics.getChannel().writePageDisappear(generatePageInfoKey, getPageName(), hashMap);
            }
        }
        super.onPause();
    }

    private Map<String, Object> buildParams() {
        Exist.b(Exist.a() ? 1 : 0);
        // Copies the base parameters into a fresh map, so the extras merge without writing into
        // the map OceanBuilder returned.
        Map<String, Object> hashMap = new HashMap(OceanBuilder.getBaseParams());
        if (getExtraParams() != null) {
            hashMap.putAll(getExtraParams());
        }
        return hashMap;
    }
}
