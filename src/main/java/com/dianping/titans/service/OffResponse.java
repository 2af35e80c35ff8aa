/*
 * A mutable holder for one offline resource response: content type, encoding, error code and
 * message, size, scope, group, headers and the body stream. Fields are public and set directly;
 * the getters only return them.
 */
package com.dianping.titans.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStream;
import java.util.Map;

public class OffResponse
{


    public OffResponse() {
        if (PatchProxy.isSupport( new Object[0],  this, changeQuickRedirect, false, "0caddccb55210332eef1dc6b8dd25f0c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[0],  this, changeQuickRedirect, false, "0caddccb55210332eef1dc6b8dd25f0c", new Class[0], Void.TYPE);
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String mime;

    public String encoding;

    /**
     * Read through errCode(), not a getX accessor.
     */
    public int err;

    public String errMsg;

    public long size;

    public String scope;

    /**
     * Unlike scope, group has no getter and is read through the field.
     */
    public String group;

    public Map<String, String> headers;

    /**
     * The body is exposed as the stream itself, so each caller reading it advances the same
     * position.
     */
    public InputStream data;

    public String getMime()
    {
        return mime;
    }

    public String getEncoding()
    {
        return encoding;
    }

    public int errCode()
    {
        return err;
    }

    public String errMsg()
    {
        return errMsg;
    }

    public Map<String, String> getHeaders()
    {
        return headers;
    }

    public InputStream getData()
    {
        return data;
    }

    public String getScope()
    {
        return scope;
    }

    public long getSize() {
        return size;
    }
}
