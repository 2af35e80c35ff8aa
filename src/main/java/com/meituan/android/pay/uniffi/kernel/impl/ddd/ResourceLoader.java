/*
 * Wraps the DDD resource loader of one business at a time, obtained from DDLoaderFactory.getLoader
 * with the business string, and turns its asynchronous results into a plain success flag plus JSON
 * text. Each load method registers an anonymous callback. On success the DDResource, or each entry
 * of a list, goes through convert into a ResourceInfo and is serialised with the shared Gson from
 * GsonHolder. A null or empty result and any failure both produce (false, ""), and when the
 * caller's ResultCallback is null nothing is reported.
 */
package com.meituan.android.pay.uniffi.kernel.impl.ddd;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.impl.utils.GsonHolder;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.meituan.met.mercury.load.core.ResourceListCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ResourceLoader {
    static {
        Paladin.record(7264873297471944281L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * z is true only together with Gson output in str; every false result carries the empty
     * string.
     */
    public interface ResultCallback {
        void onResult(boolean z, String str);
    }

    // A resource that was not fetched from the network is reported as coming from the cache.
    public static ResourceInfo convert(DDResource dDResource) {
        // Returns null for a null resource. Otherwise it copies the ten values in order into the
        // ResourceInfo constructor, whose own null handling turns absent strings into empty ones;
        // isFromPreset comes from isPreset directly.
        Object[] objArr = {dDResource};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c3cacc9d5b86b42c2740a900f084491d", 4611686018427387904L)) {
            return (ResourceInfo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c3cacc9d5b86b42c2740a900f084491d");
        }
        if (dDResource == null) {
            return null;
        }
        return new ResourceInfo(dDResource.getBusiness(), dDResource.getName(), dDResource.getVersion(), dDResource.getMd5(), dDResource.getTags(), dDResource.getUrl(), dDResource.getLocalPath(), dDResource.getMode(), !dDResource.isFromNet(), dDResource.isPreset());
    }

    public static void loadAllResources(String str, final ResultCallback resultCallback) {
        Object[] objArr = {str, resultCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ec627d3ab7538abda4708d1cfeb7ff2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ec627d3ab7538abda4708d1cfeb7ff2f");
        } else {
            // Nothing is returned here; the outcome arrives later through onSuccess or onFail
            // below.
            DDLoaderFactory.getLoader(str).fetchResourceList(new ResourceListCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(List<DDResource> list) {
                    // An empty list counts as failure, so the caller sees (false, "") rather than
                    // (true, "[]").
                    if (list == null || list.isEmpty()) {
                        ResultCallback resultCallback2 = resultCallback;
                        if (resultCallback2 != null) {
                            resultCallback2.onResult(false, "");
                            return;
                        }
                        return;
                    }
                    ArrayList arrayList = new ArrayList();
                    // Null entries are skipped before conversion. A list of three with one null
                    // yields a JSON array of two objects, and a list of only nulls still succeeds
                    // with "[]".
                    for (DDResource dDResource : list) {
                        if (dDResource != null) {
                            arrayList.add(ResourceLoader.convert(dDResource));
                        }
                    }
                    String json = GsonHolder.getGson().toJson(arrayList);
                    ResultCallback resultCallback3 = resultCallback;
                    if (resultCallback3 != null) {
                        resultCallback3.onResult(true, json);
                    }
                }

                @Override
                public final void onFail(Exception exc) {
                    // The exception is discarded, so the caller learns only that the request
                    // failed, not why.
                    ResultCallback resultCallback2 = resultCallback;
                    if (resultCallback2 != null) {
                        resultCallback2.onResult(false, "");
                    }
                }
            });
        }
    }

    public static void loadResource(String str, String str2, String str3, final ResultCallback resultCallback) {
        Object[] objArr = {str, str2, str3, resultCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7ffb136af01e66ce7d815e5f4f2ee6ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7ffb136af01e66ce7d815e5f4f2ee6ce");
        } else {
            DDLoaderFactory.getLoader(str).loadSpecifiedResource(str2, str3, null, new LoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@Nullable DDResource dDResource) {
                    // A null resource on the success path is reported the same way as onFail, so
                    // callers cannot tell the two cases apart.
                    if (dDResource == null) {
                        ResultCallback resultCallback2 = resultCallback;
                        if (resultCallback2 != null) {
                            resultCallback2.onResult(false, "");
                            return;
                        }
                        return;
                    }
                    // Serialises a single ResourceInfo object, not an array as loadAllResources
                    // does.
                    String json = GsonHolder.getGson().toJson(ResourceLoader.convert(dDResource));
                    ResultCallback resultCallback3 = resultCallback;
                    if (resultCallback3 != null) {
                        resultCallback3.onResult(true, json);
                    }
                }

                @Override
                public final void onFail(Exception exc) {
                    ResultCallback resultCallback2 = resultCallback;
                    if (resultCallback2 != null) {
                        resultCallback2.onResult(false, "");
                    }
                }
            });
        }
    }

    /**
     * Same flow as loadResource, except that the loader's loadResource receives str2 and a
     * DDLoadStrategy. DDKernelService supplies the strategy through toStrategy, which maps a null
     * code to LOCAL_FIRST.
     */
    public static void loadResourceWithStrategy(String str, String str2, DDLoadStrategy dDLoadStrategy, final ResultCallback resultCallback) {
        Object[] objArr = {str, str2, dDLoadStrategy, resultCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "545f469d34c669d5eea903ab5109dfa9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "545f469d34c669d5eea903ab5109dfa9");
        } else {
            DDLoaderFactory.getLoader(str).loadResource(str2, dDLoadStrategy, new LoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@Nullable DDResource dDResource) {
                    if (dDResource == null) {
                        ResultCallback resultCallback2 = resultCallback;
                        if (resultCallback2 != null) {
                            resultCallback2.onResult(false, "");
                            return;
                        }
                        return;
                    }
                    // The JSON is built before the null check on resultCallback, so the conversion
                    // and serialisation run even when nobody receives the result.
                    String json = GsonHolder.getGson().toJson(ResourceLoader.convert(dDResource));
                    ResultCallback resultCallback3 = resultCallback;
                    if (resultCallback3 != null) {
                        resultCallback3.onResult(true, json);
                    }
                }

                @Override
                public final void onFail(Exception exc) {
                    ResultCallback resultCallback2 = resultCallback;
                    if (resultCallback2 != null) {
                        resultCallback2.onResult(false, "");
                    }
                }
            });
        }
    }

    /**
     * Sets the test-environment flag (debug) on the DDD loader of business str. Nothing is reported
     * back.
     */
    public static void setEnabled(String str, boolean enabled) {
        Object[] objArr = {str, Byte.valueOf(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2a673160ae40fce9674b9759484985b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2a673160ae40fce9674b9759484985b9");
        } else {
            DDLoaderFactory.getLoader(str).debug = enabled;
        }
    }

    /**
     * Builds the same ResourceInfo as convert: null for a null resource, otherwise the copied
     * values with the negated isFromNet as isFromCache.
     */
    private static ResourceInfo convertSafe(DDResource dDResource) {
        Object[] objArr = {dDResource};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c3cacc9d5b86b42c2740a900f084491d", 4611686018427387904L)) {
            return (ResourceInfo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c3cacc9d5b86b42c2740a900f084491d");
        }
        if (dDResource == null) {
            return null;
        }
        return new ResourceInfo(dDResource.getBusiness(), dDResource.getName(), dDResource.getVersion(), dDResource.getMd5(), dDResource.getTags(), dDResource.getUrl(), dDResource.getLocalPath(), dDResource.getMode(), !dDResource.isFromNet(), dDResource.isPreset());
    }
}
