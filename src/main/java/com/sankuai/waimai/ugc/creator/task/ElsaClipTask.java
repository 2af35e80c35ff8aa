/*
 * Builds, off the main thread, the list of effect items offered to the clipper. A fixed "none"
 * entry always comes first, followed by one entry for each resource the clipper downloads
 * successfully. The constructor stores the context weakly, along with the clipper and the resource
 * list. doInBackground reads those fields, starts one download per non-null resource, and fills a
 * shared list from each success callback. buildEffects repeats the same steps privately, and every
 * method first lets PatchProxy run a registered replacement in place of its own body.
 */
package com.sankuai.waimai.ugc.creator.task;

import android.content.Context;

import com.meituan.android.elsa.clipper.core.ClipperCore;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.resource.ElsaResourceInfo;
import com.meituan.elsa.intf.resource.ResourceListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.utils.CollectionUtils;
import com.sankuai.waimai.foundation.utils.log.LogUtils;
import com.sankuai.waimai.ugc.creator.entity.inner.ElsaEffectItem;
import com.sankuai.waimai.ugc.creator.utils.ActivityChecker;
import com.sankuai.waimai.ugc.creator.utils.task.BackgroundTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ElsaClipTask extends BackgroundTask {

    /**
     * Static hook read at the start of every method's PatchProxy check; it starts as null and is
     * shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;

    /**
     * Held weakly so a waiting task does not keep the context alive; get() can return null once
     * the context has been collected, and that value goes straight to ActivityChecker.isValid.
     */
    public WeakReference<Context> contextRef;
    public ClipperCore clipper;
    /**
     * May be null or empty; in either case no download starts and the result holds only the "none"
     * item.
     */
    public List<ElsaResourceInfo> resourceInfos;

    public ElsaClipTask(Context context, ClipperCore clipper, List<ElsaResourceInfo> resourceInfos) {
        Object[] objArr = {context, clipper, resourceInfos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement, the replacement runs instead of this constructor
        // and it returns early, leaving all three fields at their defaults.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "032d7e57e85a52a7fd184e1207d38078", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "032d7e57e85a52a7fd184e1207d38078");
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.clipper = clipper;
        this.resourceInfos = resourceInfos;
    }

    /**
     * Same steps and same result as doInBackground, returned typed as a List.
     */
    private List<ElsaEffectItem> buildEffects() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d678088e15a10e701eae477dbeaa23a", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d678088e15a10e701eae477dbeaa23a");
        }
        LogUtils.log("ElsaClipper", "doInBackground");
        // This one list is both returned and captured by every listener, so successful downloads
        // add to the very object the caller receives.
        final ArrayList arrayList = new ArrayList();
        final ElsaEffectInfo elsaEffectInfo = new ElsaEffectInfo();
        // The "none" item is added before any check, so the returned list is never empty, even
        // when the context is gone or no resources exist.
        elsaEffectInfo.shaderId = "none";
        ElsaEffectItem item = new ElsaEffectItem();
        item.effectInfo = elsaEffectInfo;
        arrayList.add(item);
        // All three must hold: a valid context, a non-null clipper and a non-empty resource list;
        // otherwise the method returns the single "none" item.
        if (ActivityChecker.isValid(this.contextRef.get()) && this.clipper != null && CollectionUtils.isNotEmpty(this.resourceInfos)) {
            List<ElsaResourceInfo> list = this.resourceInfos;
            LogUtils.log("ElsaClipper", "doInBackground,enter");
            int i = 0;
            while (i < list.size()) {
                final ElsaResourceInfo resourceInfo = list.get(i);
                // Null entries are skipped with no placeholder, so for [a, null, b] only a and b
                // are requested.
                if (resourceInfo != null) {
                    // One listener per resource; it captures this resourceInfo so the item built
                    // on success can carry it.
                    this.clipper.downloadResource(this.contextRef.get(), resourceInfo, new ResourceListener<String>() { // from class: com.sankuai.waimai.ugc.creator.task.ElsaClipTask.1
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.meituan.elsa.intf.resource.ResourceListener
                        public void onSuccess(String str) {
                            String str2 = str;
                            Object[] objArr2 = {str2};
                            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "0d5120db41f9aebecee367fa7e62258a", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "0d5120db41f9aebecee367fa7e62258a");
                                return;
                            }
                            LogUtils.log("ElsaClipper", "onDownloadResourceSuccess: ".concat(String.valueOf(str2)));
                            ElsaEffectInfo elsaEffectInfo3 = new ElsaEffectInfo();
                            // The string handed to onSuccess serves as both shader id and resource
                            // path.
                            elsaEffectInfo3.shaderId = str2;
                            elsaEffectInfo3.resourcePath = str2;
                            elsaEffectInfo3.paramName = "strength";
                            // The "strength" parameter starts at this resource's defaultValue.
                            elsaEffectInfo3.paramValue = resourceInfo.defaultValue;
                            ElsaEffectItem item3 = new ElsaEffectItem();
                            item3.effectInfo = elsaEffectInfo3;
                            item3.resourceInfo = resourceInfo;
                            // Items are appended in callback order, which need not match
                            // resourceInfos; an item appears in the result only if this runs
                            // before the caller reads the list.
                            arrayList.add(item3);
                        }

                        @Override // com.meituan.elsa.intf.resource.ResourceListener
                        public void onError(int i2, String str) {
                            Object[] objArr2 = {Integer.valueOf(i2), str};
                            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2751cdc0023ad66bfee8104968090e1d", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2751cdc0023ad66bfee8104968090e1d");
                                return;
                            }
                            // Failures are only logged and add no item, so a failed resource
                            // simply drops out of the list.
                            LogUtils.log("ElsaClipper", "onDownloadResourceFail: " + i2 + "," + str);
                        }
                    });
                }
                i++;
            }
        }
        return arrayList;
    }

    @Override // com.sankuai.waimai.ugc.creator.utils.task.BackgroundTask
    public final Object doInBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a replacement is registered, its return value is used as the task result and the
        // downloads below never start.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d678088e15a10e701eae477dbeaa23a", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d678088e15a10e701eae477dbeaa23a");
        }
        LogUtils.log("ElsaClipper", "doInBackground");
        final ArrayList arrayList = new ArrayList();
        final ElsaEffectInfo elsaEffectInfo = new ElsaEffectInfo();
        elsaEffectInfo.shaderId = "none";
        ElsaEffectItem item = new ElsaEffectItem();
        item.effectInfo = elsaEffectInfo;
        arrayList.add(item);
        // Same guard as in buildEffects: with an invalid context, no clipper, or no resources, the
        // result is just the "none" item.
        if (ActivityChecker.isValid(this.contextRef.get()) && this.clipper != null && CollectionUtils.isNotEmpty(this.resourceInfos)) {
            List<ElsaResourceInfo> list = this.resourceInfos;
            LogUtils.log("ElsaClipper", "doInBackground,enter");
            int i = 0;
            while (i < list.size()) {
                final ElsaResourceInfo resourceInfo = list.get(i);
                // For [a, null, b], two downloads start and at most three items can end up in the
                // list.
                if (resourceInfo != null) {
                    this.clipper.downloadResource(this.contextRef.get(), resourceInfo, new ResourceListener<String>() { // from class: com.sankuai.waimai.ugc.creator.task.ElsaClipTask.1
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.meituan.elsa.intf.resource.ResourceListener
                        public void onSuccess(String str) {
                            String str2 = str;
                            Object[] objArr2 = {str2};
                            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "0d5120db41f9aebecee367fa7e62258a", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "0d5120db41f9aebecee367fa7e62258a");
                                return;
                            }
                            LogUtils.log("ElsaClipper", "onDownloadResourceSuccess: ".concat(String.valueOf(str2)));
                            ElsaEffectInfo elsaEffectInfo3 = new ElsaEffectInfo();
                            elsaEffectInfo3.shaderId = str2;
                            elsaEffectInfo3.resourcePath = str2;
                            elsaEffectInfo3.paramName = "strength";
                            // defaultValue is read from the captured resourceInfo, so each effect
                            // keeps its own resource's default.
                            elsaEffectInfo3.paramValue = resourceInfo.defaultValue;
                            ElsaEffectItem item3 = new ElsaEffectItem();
                            item3.effectInfo = elsaEffectInfo3;
                            item3.resourceInfo = resourceInfo;
                            // Adds to the list already returned below if the callback arrives
                            // later; nothing here waits for downloads to finish.
                            arrayList.add(item3);
                        }

                        @Override // com.meituan.elsa.intf.resource.ResourceListener
                        public void onError(int i2, String str) {
                            Object[] objArr2 = {Integer.valueOf(i2), str};
                            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2751cdc0023ad66bfee8104968090e1d", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2751cdc0023ad66bfee8104968090e1d");
                                return;
                            }
                            // The error code and message are logged together, separated by a
                            // comma.
                            LogUtils.log("ElsaClipper", "onDownloadResourceFail: " + i2 + "," + str);
                        }
                    });
                }
                i++;
            }
        }
        // The list holds "none" first, then any items whose downloads have already succeeded.
        return arrayList;
    }
}
