/*
 * Wraps the IM layer's card lookups for the UI. Each query method hands its parameters to
 * IMUIManager and turns the VCardInfo answer into a UIInfo through transfer2UIInfo before calling
 * the caller's callback; failures pass through with their code and reason unchanged. A shared
 * instance comes from getInstance, though the public constructor allows others, and no method
 * reads instance state. Every method except batchQueryUIInfos and its callback first asks
 * PatchProxy whether a redirect is registered for it, and if so runs that instead of its own body.
 * The batch query starts one lookup per id and gathers the answers into a single BatchQueryRes
 * that keeps the raw VCardInfo values.
 */
package com.sankuai.xm.ui.vcard;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.InfoProvider;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.im.vcard.db.VCard;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.ui.entity.UIInfo;

/**
 * 名片的业务控制器
 */
public class VCardController {

    /**
     * Redirect slot that PatchProxy.isSupport consults on each guarded call; the bodies below run
     * only when isSupport reports no redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static VCardController mVCardController;

    static {
        // Unless a redirect takes over, the static initializer only sets the instance to null, so
        // creating it is left to getInstance.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "98fe927cee1206d273b1d3b16577e2dd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "98fe927cee1206d273b1d3b16577e2dd", new Class[0], Void.TYPE);
        } else {
            mVCardController = null;
        }
    }

    /**
     * Public, so callers can build their own instances besides the shared one; without a redirect
     * the body does nothing.
     */
    public VCardController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a06fbbde6e18a47e78f2932b6f00b251", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a06fbbde6e18a47e78f2932b6f00b251", new Class[0], Void.TYPE);
        }
    }

    public static VCardController getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1316a2211cb5f37f1c8b7867ee7df4ba", 6917529027641081856L, new Class[0], VCardController.class)) {
            return (VCardController) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1316a2211cb5f37f1c8b7867ee7df4ba", new Class[0], VCardController.class);
        }
        // The outer check skips the lock once the instance exists; the inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (mVCardController == null) {
            synchronized (VCardController.class) {
                if (mVCardController == null) {
                    mVCardController = new VCardController();
                }
            }
        }
        return mVCardController;
    }

    /**
     * 是否禁用缓存
     *
     * @param disable 是否禁用
     */
    public void disableDBCache(boolean disable) {
        // The boolean is boxed as a Byte of 1 or 0 for the redirect's argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(disable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3af1dc8e4e3aff79e5d0d436b2b843ed", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(disable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3af1dc8e4e3aff79e5d0d436b2b843ed", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Forwards to the static method of the same name on the IM layer's card controller, so
            // the call doesn't depend on which instance of this class is used.
            com.sankuai.xm.im.vcard.VCardController.disableDBCache(disable);
        }
    }

    /**
     * 设置名片的数据源
     *
     * @param infoProvider 名片信息数据提供者
     */
    public void setVCardInfoProvider(short appId, InfoProvider infoProvider) {
        if (PatchProxy.isSupport(new Object[]{new Short(appId), infoProvider}, this, changeQuickRedirect, false, "050835ec74ab1aa5bc93ea1a1a459567", 6917529027641081856L, new Class[]{Short.TYPE, InfoProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(appId), infoProvider}, this, changeQuickRedirect, false, "050835ec74ab1aa5bc93ea1a1a459567", new Class[]{Short.TYPE, InfoProvider.class}, Void.TYPE);
        } else {
            // The provider is registered with IMUIManager under appId; this class keeps no
            // reference to it.
            IMUIManager.getInstance().setVCardInfoProvider(appId, infoProvider);
        }
    }

    /**
     * 获取VCard信息
     * ！建议使用 {@link VCardController#queryUIInfo(InfoQueryParams, Callback)}
     */
    @Deprecated
    public void queryUIInfo(short appId, long uid, short type, @NonNull final Callback<UIInfo> callback) {
        if (PatchProxy.isSupport(new Object[]{new Short(appId), new Long(uid), new Short(type), callback}, this, changeQuickRedirect, false, "d8c5d51b9748cf56cb496839f73cfc87", 6917529027641081856L, new Class[]{Short.TYPE, Long.TYPE, Short.TYPE, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(appId), new Long(uid), new Short(type), callback}, this, changeQuickRedirect, false, "d8c5d51b9748cf56cb496839f73cfc87", new Class[]{Short.TYPE, Long.TYPE, Short.TYPE, Callback.class}, Void.TYPE);
        } else {
            // Packs uid, type and appId into InfoQueryParams, then takes the same desensitized
            // lookup path as the params overload.
            IMUIManager.getInstance().getVCardWithDesensitization(InfoQueryParams.obtain(uid, type, appId), new Callback<VCardInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(VCardInfo result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "7cf9da4cb6f8ddcaba41cf9e1ea3da19", 6917529027641081856L, new Class[]{VCardInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "7cf9da4cb6f8ddcaba41cf9e1ea3da19", new Class[]{VCardInfo.class}, Void.TYPE);
                    } else if (callback != null) {
                        callback.onSuccess(VCardController.this.transfer2UIInfo(result));
                    }
                }

                @Override
                public void onFailure(int code, String reason) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "f09fe2603d4afa5d1bed8aecd04b6899", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "f09fe2603d4afa5d1bed8aecd04b6899", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    } else if (callback != null) {
                        // The failure code and reason are passed on untouched.
                        callback.onFailure(code, reason);
                    }
                }
            });
        }
    }

    /**
     * 获取VCard信息
     */
    public void queryUIInfo(InfoQueryParams params, Callback<UIInfo> callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, changeQuickRedirect, false, "ffb2f669887b6902888dc02618c5b5b1", 6917529027641081856L, new Class[]{InfoQueryParams.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, changeQuickRedirect, false, "ffb2f669887b6902888dc02618c5b5b1", new Class[]{InfoQueryParams.class, Callback.class}, Void.TYPE);
        } else {
            // The params are passed on as given, with no checks here.
            IMUIManager.getInstance().getVCardWithDesensitization(params, new Callback<VCardInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(VCardInfo result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "1c9cb311a5906f928aa57a1e18a26952", 6917529027641081856L, new Class[]{VCardInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "1c9cb311a5906f928aa57a1e18a26952", new Class[]{VCardInfo.class}, Void.TYPE);
                    } else if (callback != null) {
                        callback.onSuccess(VCardController.this.transfer2UIInfo(result));
                    }
                }

                @Override
                public void onFailure(int code, String reason) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "3347efd0eabc047c967a9d5b2b4c90e5", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "3347efd0eabc047c967a9d5b2b4c90e5", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    } else if (callback != null) {
                        callback.onFailure(code, reason);
                    }
                }
            });
        }
    }

    /**
     * The cards of every id of the params (its ids, type and channel), each looked up as
     * queryUIInfo does; ids without a card are listed as not found.
     */
    public void batchQueryUIInfos(InfoQueryParams params, final Callback<com.sankuai.xm.base.entity.BatchQueryRes<VCardInfo, Long>> callback) {
        // One result object collects answers from every per-id callback, and those callbacks may
        // run on different threads, so each write to it locks on it.
        final com.sankuai.xm.base.entity.BatchQueryRes<VCardInfo, Long> res = new com.sankuai.xm.base.entity.BatchQueryRes<>();
        // A null params or a null id list counts as empty; because that case returns just below,
        // params is known to be non-null inside the loop.
        final java.util.List<Long> ids = params == null || params.getIds() == null ? new java.util.ArrayList<Long>() : params.getIds();
        if (ids.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(res);
            }
            return;
        }
        // Counts lookups still waiting for an answer. It is set to the full size before any lookup
        // starts, so a lookup that answers at once, inside the loop, cannot bring it to zero
        // early.
        final java.util.concurrent.atomic.AtomicInteger left = new java.util.concurrent.atomic.AtomicInteger(ids.size());
        for (final Long id : ids) {
            // A null id is looked up as 0 but still reported under the null id if not found.
            // Duplicate ids are each looked up and each counted; for ids [7, null], lookups run
            // for 7 and 0 and the count starts at 2.
            InfoQueryParams one = InfoQueryParams.obtain(id == null ? 0L : id, params.getType(), params.getChannel(), null, params.getType(), params.getCacheExpire());
            IMUIManager.getInstance().getVCardWithDesensitization(one, new Callback<VCardInfo>() {
                @Override
                public void onSuccess(VCardInfo result) {
                    synchronized (res) {
                        // A successful call that returns no card counts as not found, the same as
                        // a failure.
                        if (result != null) {
                            // Found entries stay as VCardInfo; unlike the single-card queries, no
                            // UIInfo conversion happens here.
                            res.addFound(result);
                        } else {
                            res.addNotFound(id);
                        }
                    }
                    done();
                }

                @Override
                public void onFailure(int code, String reason) {
                    synchronized (res) {
                        // Failures are folded into the not-found list, so the caller's onFailure
                        // is never called and the code and reason are dropped.
                        res.addNotFound(id);
                    }
                    done();
                }

                private void done() {
                    // Only the answer that brings the count to zero delivers the result, so the
                    // callback fires once, on whichever thread finished last; with three ids it
                    // fires after the third answer whatever their order. If any lookup never
                    // answers, the callback never fires.
                    if (left.decrementAndGet() == 0 && callback != null) {
                        callback.onSuccess(res);
                    }
                }
            });
        }
    }

    public void queryUIInfoByMessage(IMMessage message, @NonNull Callback<UIInfo> callback) {
        if (PatchProxy.isSupport(new Object[]{message, callback}, this, changeQuickRedirect, false, "081e3ff12f80c28ac8857c5dd356c436", 6917529027641081856L, new Class[]{IMMessage.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callback}, this, changeQuickRedirect, false, "081e3ff12f80c28ac8857c5dd356c436", new Class[]{IMMessage.class, Callback.class}, Void.TYPE);
        } else {
            // Lets IMUIManager work out which card belongs to the message; the answer is converted
            // the same way as in queryUIInfo.
            IMUIManager.getInstance().getVCardByMessage(message, new Callback<VCardInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(VCardInfo result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "7829757b01df949ee8d3cccdfec63466", 6917529027641081856L, new Class[]{VCardInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "7829757b01df949ee8d3cccdfec63466", new Class[]{VCardInfo.class}, Void.TYPE);
                    } else if (callback != null) {
                        callback.onSuccess(VCardController.this.transfer2UIInfo(result));
                    }
                }

                @Override
                public void onFailure(int code, String reason) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "63b394a1ce8dcaeee5d7f0a483ea30ec", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, "63b394a1ce8dcaeee5d7f0a483ea30ec", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    } else if (callback != null) {
                        callback.onFailure(code, reason);
                    }
                }
            });
        }
    }

    public UIInfo transfer2UIInfo(VCardInfo vCardInfo) {
        if (PatchProxy.isSupport(new Object[]{vCardInfo}, this, changeQuickRedirect, false, "2b4fbaafcfc3c3907933f6a544440fa1", 6917529027641081856L, new Class[]{VCardInfo.class}, UIInfo.class)) {
            return (UIInfo) PatchProxy.accessDispatch(new Object[]{vCardInfo}, this, changeQuickRedirect, false, "2b4fbaafcfc3c3907933f6a544440fa1", new Class[]{VCardInfo.class}, UIInfo.class);
        }
        // A null card gives a null UIInfo, which the query callbacks pass on as a success value.
        if (vCardInfo == null) {
            return null;
        }
        // Copies seven fields one to one; any other VCardInfo field is left out of the UIInfo.
        UIInfo uiInfo = new UIInfo();
        uiInfo.avatarUrl = vCardInfo.avatarUrl;
        uiInfo.bigAvatarUrl = vCardInfo.bigAvatarUrl;
        uiInfo.name = vCardInfo.name;
        uiInfo.infoId = vCardInfo.infoId;
        uiInfo.type = vCardInfo.type;
        uiInfo.status = vCardInfo.status;
        uiInfo.inGroup = vCardInfo.inGroup;
        return uiInfo;
    }

    public VCard transfer2VCard(UIInfo uiInfo) {
        if (PatchProxy.isSupport(new Object[]{uiInfo}, this, changeQuickRedirect, false, "714d690d6f07f9ba79ded9d5c131a7bb", 6917529027641081856L, new Class[]{UIInfo.class}, VCard.class)) {
            return (VCard) PatchProxy.accessDispatch(new Object[]{uiInfo}, this, changeQuickRedirect, false, "714d690d6f07f9ba79ded9d5c131a7bb", new Class[]{UIInfo.class}, VCard.class);
        }
        // A null UIInfo gives a null VCard.
        if (uiInfo == null) {
            return null;
        }
        // Reverse of transfer2UIInfo, writing the same seven fields through VCard's setters, so a
        // VCardInfo sent through both methods keeps only those seven fields.
        VCard vCardInfo = new VCard();
        vCardInfo.setAvatarUrl(uiInfo.avatarUrl);
        vCardInfo.setBigAvatarUrl(uiInfo.bigAvatarUrl);
        vCardInfo.setName(uiInfo.name);
        vCardInfo.setInfoId(uiInfo.infoId);
        vCardInfo.setType(uiInfo.type);
        vCardInfo.setStatus(uiInfo.status);
        vCardInfo.setInGroup(uiInfo.inGroup);
        return vCardInfo;
    }
}
