/*
 * Sets up a single-request upload of one file to the storage service. The constructor hands file
 * type, size, server path, MD5, cid and seq to SingleUploadTask, and the overrides give the
 * context task type 1, a JSON body of base parameters plus path, isDir 0 and md5, and the
 * storage/create endpoint. It matches the multipart task in this package field for field except
 * for the URL, and it keeps the parent's block size and upload type. Every method but getLogTag
 * first checks PatchProxy for a registered patch and runs that in its place.
 */
package com.sankuai.xm.file.transfer.upload.rhino;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.file.proxy.FileServerConfig;
import com.sankuai.xm.file.proxy.RequestHelper;
import com.sankuai.xm.file.transfer.upload.SingleUploadTask;

public class RhinoSingleUploadTask extends SingleUploadTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RhinoSingleUploadTask(int fileType, long fileSize, String serverPath, String md5, int cid, int seq) {
        super(fileType, fileSize, serverPath, md5, cid, seq);
        if (PatchProxy.isSupport(new Object[]{new Integer(fileType), new Long(fileSize), serverPath, md5, new Integer(cid), new Integer(seq)}, this, changeQuickRedirect, false, "63fe2b06768bb116f074976c3e3548b6", 6917529027641081856L, new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(fileType), new Long(fileSize), serverPath, md5, new Integer(cid), new Integer(seq)}, this, changeQuickRedirect, false, "63fe2b06768bb116f074976c3e3548b6", new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void prepareContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e42e7ca0141ba5109f839d6637471ec5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e42e7ca0141ba5109f839d6637471ec5", new Class[0], Void.TYPE);
        } else {
            // The parent sets up the context first, so task type 1 is applied last and replaces
            // the parent's value.
            super.prepareContext();
            mContext.setTaskType(1);
        }
    }

    @Override
    public String getParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c14158ac89a8eabaa29c14dc36f629d7", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c14158ac89a8eabaa29c14dc36f629d7", new Class[0], String.class);
        }
        // The JSON body is the parent's base parameters followed by the server path, isDir fixed
        // at 0 and the file's MD5, the same fields the multipart task sends.
        return RequestHelper.paramBuilder()
                .addParams(getBaseParam())
                .addParam("path", mServerPath)
                .addParam("isDir", 0)
                .addParam("md5", mFileMd5)
                .buildJSON();
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cda0ffe25b54da3d454dbea34876ca7", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cda0ffe25b54da3d454dbea34876ca7", new Class[0], String.class);
        }
        // The whole file is sent in one request to the plain create endpoint, resolved against the
        // upload host by FileServerConfig.
        return FileServerConfig.getUploadApiUrl("/7/storage/create.json");
    }

    @Override
    public String getLogTag() {
        return "RhinoSingleUploadTask";
    }

}
