/*
 * A ResponseBody that keeps the content type, the declared length and the body bytes in
 * serializable fields. build drains a live body's source into a byte array. source() then wraps
 * that same array in a new ByteArrayInputStream on each call, so the stored body can be read more
 * than once.
 */
package com.meituan.msc.dev.networkmock;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.utils.IOUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

@Keep
public class SerializableResponseBody extends ResponseBody implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String contentType;
    /**
     * Copied from the original body and not recomputed, so it can differ from bodyData.length.
     */
    public long contentLength;
    public byte[] bodyData;

    static {
        Paladin.record(6861591546149067890L);
    }

    public SerializableResponseBody(String contentType, long contentLength, byte[] bodyData) {
        Object[] args = {contentType, Long.valueOf(contentLength), bodyData};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a5d208db3df61510fe6cae8a779964b4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a5d208db3df61510fe6cae8a779964b4");
            return;
        }
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.bodyData = bodyData;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public InputStream source() {
        // Each call gets its own read position over the shared array; a null bodyData makes the
        // ByteArrayInputStream constructor throw NullPointerException.
        return new ByteArrayInputStream(bodyData);
    }

    public static SerializableResponseBody build(ResponseBody body) throws IOException {
        Object[] args = {body};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d7d24484774f483065e34477ea24ecac",
                4611686018427387904L)) {
            return (SerializableResponseBody) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d7d24484774f483065e34477ea24ecac");
        }
        // The bytes are read before contentType and contentLength are queried; if reading fails,
        // the IOException propagates and nothing is built.
        byte[] bodyBytes = IOUtils.readBytes(body.source());
        return new SerializableResponseBody(body.contentType(), body.contentLength(), bodyBytes);
    }
}
