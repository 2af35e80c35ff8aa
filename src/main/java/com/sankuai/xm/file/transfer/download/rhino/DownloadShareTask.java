/*
 * Downloads a file reached through a share link, asking the core server for file metadata and a
 * temporary download URL by link id and relative path. Either constructor stores the link id and
 * relative path. prepareContext builds a new TransferContext from the owner and path fields.
 * prepare attaches the file info to that context, fetching the info first if none is held, and
 * sets the cache path. getDownloadUrl fills mDownloadUrl. prepare writes into mContext, so
 * prepareContext must run before it.
 */
package com.sankuai.xm.file.transfer.download.rhino;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.file.FileAgent;
import com.sankuai.xm.file.bean.DownloadTempUrl;
import com.sankuai.xm.file.bean.FileInfoBean;
import com.sankuai.xm.file.bean.TransferContext;
import com.sankuai.xm.file.proxy.WrapObject;
import com.sankuai.xm.file.util.FileLogUtil;
import com.sankuai.xm.network.Request;

import pnf.this_.object.does.not.Exist;

public class DownloadShareTask extends DownloadTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Identifies the share link and is sent, together with mRelativePath, on both server requests.
     */
    private String mLinkId;
    /**
     * Path of the file inside the share; the first constructor takes it from the file info's
     * server path.
     */
    private String mRelativePath;

    /**
     * Passes the supplied file info to the superclass, so fileInfoBean must be non-null because
     * its server path is read below.
     */
    public DownloadShareTask(String linkId, FileInfoBean fileInfoBean, String localPath) {
        super(localPath, fileInfoBean);
        // When PatchProxy.isSupport reports a replacement, the call goes through accessDispatch
        // and the rest of the body is skipped, leaving both fields unset; every method here opens
        // with the same check.
        if (PatchProxy.isSupport(new Object[]{linkId, fileInfoBean, localPath}, this, changeQuickRedirect, false, "7ddb4efa55acbc5cc7bef1eac1fe2c95", 6917529027641081856L, new Class[]{String.class, FileInfoBean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linkId, fileInfoBean, localPath}, this, changeQuickRedirect, false, "7ddb4efa55acbc5cc7bef1eac1fe2c95", new Class[]{String.class, FileInfoBean.class, String.class}, Void.TYPE);
            return;
        }
        this.mLinkId = linkId;
        this.mRelativePath = fileInfoBean.getServerPath();
    }

    public DownloadShareTask(int ownerType, long ownerId, String linkId, String relativePath, String localPath) {
        // Passes null where the other constructor passes file info, so prepare has to look the
        // metadata up from the server.
        super(ownerType, ownerId, null, localPath);
        if (PatchProxy.isSupport(new Object[]{new Integer(ownerType), new Long(ownerId), linkId, relativePath, localPath}, this, changeQuickRedirect, false, "468db885d7682be76ba20a0fdf01fdaa", 6917529027641081856L, new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(ownerType), new Long(ownerId), linkId, relativePath, localPath}, this, changeQuickRedirect, false, "468db885d7682be76ba20a0fdf01fdaa", new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.mLinkId = linkId;
        this.mRelativePath = relativePath;
    }

    @Override // com.sankuai.xm.file.transfer.download.rhino.DownloadTask
    public void prepareContext() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26acb1b0258361612d326dc58cabf5a5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26acb1b0258361612d326dc58cabf5a5", new Class[0], Void.TYPE);
            return;
        }
        TransferContext transferContext = new TransferContext();
        transferContext.setTransferType(1);
        transferContext.setOwnerType(this.mOwnerType);
        transferContext.setOwnerId(this.mOwnerId);
        transferContext.setServerPath(this.mRelativePath);
        transferContext.setLocalPath(this.mLocalPath);
        // Progress and length start at zero; prepare later sets the length from the file size.
        transferContext.setLastProgress(0);
        transferContext.setCurrentProgress(0);
        transferContext.setLength(0);
        transferContext.setState(3);
        transferContext.setTaskType(1);
        this.mContext = transferContext;
    }

    @Override // com.sankuai.xm.file.transfer.download.rhino.DownloadTask
    public boolean prepare() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7154afbf1c81ca344ad3d23d088a467", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7154afbf1c81ca344ad3d23d088a467", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The server lookup runs only when no file info is held. On failure it records the server
        // error and code 11013, notifies that code and returns false, leaving mFileInfo null.
        if (this.mFileInfo == null) {
            WrapObject<FileInfoBean> wrapObject = new WrapObject<>();
            Request.Error executeSharePathInfo = FileAgent.getInstance().getCoreServerProxy().executeSharePathInfo(this.mLinkId, this.mRelativePath, wrapObject);
            if (executeSharePathInfo != null) {
                recordCodeMessage(executeSharePathInfo);
                recordFinalBizCode(11013);
                FileLogUtil.e("ShareDownloadTask::prepare => link: %s, path: %s not exist", this.mLinkId, this.mRelativePath);
                notifyError(11013);
                return false;
            }
            // With no error returned, the wrapped object is taken as the file info, and its size
            // and server path are read below.
            this.mFileInfo = wrapObject.getObject();
        }
        // mContext is set only by prepareContext, so that method must already have run.
        this.mContext.setFileInfo(this.mFileInfo);
        this.mContext.setLength(this.mFileInfo.getSize());
        FileLogUtil.i("ShareDownloadTask::prepare => path: %s", this.mFileInfo.getServerPath());
        String cacheFileNamePrefix = getCacheFileNamePrefix();
        String str = FileAgent.getInstance().getCacheFolder() + "/.cache/";
        // For example, cache folder "/data/c", prefix "p" and operation id 42 give
        // "/data/c/.cache/p_42".
        this.mCachePath = str + cacheFileNamePrefix + "_" + Long.toString(this.mFileInfo.getOperationId());
        // Receives the same folder and prefix that were used to build mCachePath.
        recycleCache(str, cacheFileNamePrefix);
        return true;
    }

    @Override // com.sankuai.xm.file.transfer.download.rhino.DownloadTask
    public boolean getDownloadUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c09d3e531793064dfec1c714fa564c0d", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c09d3e531793064dfec1c714fa564c0d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        WrapObject<DownloadTempUrl> wrapObject = new WrapObject<>();
        Request.Error executeShareDownloadTempUrl = FileAgent.getInstance().getCoreServerProxy().executeShareDownloadTempUrl(this.mLinkId, this.mRelativePath, wrapObject);
        // On a server error this logs the code and message and records them, then returns false
        // without calling notifyError, unlike the failure path in prepare.
        if (executeShareDownloadTempUrl != null) {
            FileLogUtil.e("ShareDownloadTask::getDownloadUrl => httpCode: %d, message: %s", Integer.valueOf(executeShareDownloadTempUrl.getCode()), executeShareDownloadTempUrl.getMessage());
            recordCodeMessage(executeShareDownloadTempUrl);
            return false;
        }
        // The wrapped result is dereferenced directly, since a null error is taken to mean it was
        // filled.
        this.mDownloadUrl = wrapObject.getObject().getDownloadUrl();
        // A null or empty URL counts as a failure and records a default message instead of a
        // server code.
        if (TextUtils.isEmpty(this.mDownloadUrl)) {
            FileLogUtil.e("ShareDownloadTask::getDownloadUrl => download url is empty", new Object[0]);
            recordDefaultCodeMessage("download url is empty", "");
            return false;
        }
        FileLogUtil.i("ShareDownloadTask::getDownloadUrl => download url: %s", this.mDownloadUrl);
        return true;
    }
}
