/*
 * Holds the file module's shared state in one singleton that is created lazily: getInstance
 * returns the single instance built by the nested Holder class, whose constructor creates the
 * transfer manager and the server proxy straight away. init must run before getApplicationContext
 * or getCacheFolder return anything but null. The setters pass credentials, app id and version on
 * to RequestHelper, and unInit shuts down the transfer manager. Several methods first ask
 * PatchProxy whether a replacement is registered and, if one is, dispatch to it instead of running
 * their own body.
 */
package com.sankuai.xm.file;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.file.proxy.CommonServerProxy;
import com.sankuai.xm.file.proxy.RequestHelper;
import com.sankuai.xm.file.transfer.CommonTransferManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class FileAgent {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guards init so that only the first call, from any thread, stores the context and creates the
     * cache folder.
     */
    public AtomicBoolean mInitialized = new AtomicBoolean(false);

    // common file module
    public CommonTransferManager mCommonTransferManager;
    public CommonServerProxy mCommonServerProxy;

    /**
     * Absolute path of the cache/agent/ directory that init creates; it stays null until init has
     * run.
     */
    public String mCacheFolder;
    public Context mApplicationContext;

    static {
        Paladin.record(3748983490196753333L);
    }

    private FileAgent() {
        mCommonTransferManager = new CommonTransferManager();
        mCommonServerProxy = new CommonServerProxy();
        mCacheFolder = null;
        mApplicationContext = null;
    }

    public static FileAgent getInstance() {
        return Holder.FILE_AGENT;
    }

    public void init(Context context) {
        // compareAndSet changes false to true for exactly one caller, so repeated or concurrent
        // init calls keep the first context and do nothing else.
        if (mInitialized.compareAndSet(false, true)) {
            // The singleton keeps the long-lived application context rather than whatever
            // component context was passed in.
            mApplicationContext = context.getApplicationContext();
            mCacheFolder = FileUtils.createCacheFile("cache/agent/").getAbsolutePath();
        }
    }

    public void unInit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is registered for this method, it runs instead of the body below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e551d3e04f58e9eb350007d0d901041d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e551d3e04f58e9eb350007d0d901041d");
        } else {
            mCommonTransferManager.unInit();
        }
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * 传递给文件SDK的UID与token
     */
    public void setUidAndToken(long uid, String token, String gsToken, String sid) {
        // uid is boxed in a Long so that all four arguments fit in one Object array for the patch
        // check.
        Object[] objArr = {new Long(uid), token, gsToken, sid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de2fc0215f02b76ef81555478852dc16", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de2fc0215f02b76ef81555478852dc16");
        } else {
            RequestHelper.setUidAndToken(uid, token, gsToken, sid);
        }
    }

    /**
     * 设置appId
     */
    public void setAppId(int appId) {
        Object[] objArr = {new Integer(appId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bdc02837a2647a8d97f83dbf72d92806", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bdc02837a2647a8d97f83dbf72d92806");
            return;
        }
        // The int is narrowed to a short, so values outside -32768..32767 wrap; for example, 65537
        // becomes 1.
        RequestHelper.setAppId((short) appId);
    }

    /**
     * 设置app版本信息
     */
    public void setAppVersion(String appVersion) {
        Object[] objArr = {appVersion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8518dab4cb6d967fea5b99b2572412c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8518dab4cb6d967fea5b99b2572412c");
        } else {
            RequestHelper.setAppVersion(appVersion);
        }
    }

    public String getCacheFolder() {
        return mCacheFolder;
    }

    /**
     * get common transfer manager
     */
    public CommonTransferManager getCommonTransferManager() {
        return mCommonTransferManager;
    }

    /**
     * get common server proxy
     */
    public CommonServerProxy getCommonServerProxy() {
        return mCommonServerProxy;
    }

    /**
     * The JVM initializes this holder class only when getInstance first touches it, so FILE_AGENT
     * is built once and class loading makes that thread-safe.
     */
    private static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final FileAgent FILE_AGENT = new FileAgent();

        public Holder() {
        }
    }
}
