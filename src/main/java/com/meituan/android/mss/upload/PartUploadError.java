/*
 * Pairs a client or service error from a multipart upload with the number of the part it belongs
 * to, so a failure can be traced to its part.
 */
package com.meituan.android.mss.upload;

import com.meituan.android.mss.net.error.ClientException;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.mss.net.error.ServiceException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PartUploadError extends ErrorWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 when the two-argument constructor is used, while MultipartUpload numbers its parts
     * from 1.
     */
    public long partNumber;

    static {
        Paladin.record(2847951600027008661L);
    }

    public PartUploadError(ClientException clientError, ServiceException serviceError) {
        super(clientError, serviceError);
    }

    /**
     * Hands both errors to the shorter constructor before recording the part number.
     */
    public PartUploadError(ClientException clientError, ServiceException serviceError, long partNumber) {
        this(clientError, serviceError);
        if (PatchProxy.isSupport(new Object[]{clientError, serviceError, new Long(partNumber)}, this, changeQuickRedirect, false, "c9cf08dbd962c25c0005a24ac5785f7d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{clientError, serviceError, new Long(partNumber)}, this, changeQuickRedirect, false, "c9cf08dbd962c25c0005a24ac5785f7d");
            return;
        }
        this.partNumber = partNumber;
    }
}
