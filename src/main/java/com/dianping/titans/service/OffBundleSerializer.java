/*
 * Converts NetResult.OffBundle objects to and from JSON strings through Util, so a cipstorage
 * store can persist them. The untyped converter methods cast and forward to the typed ones; each
 * method first yields to a PatchProxy redirect when one is registered.
 */
package com.dianping.titans.service;

import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OffBundleSerializer implements ObjectStringConverter
{
    public OffBundleSerializer()
    {
        if (PatchProxy.isSupport( new Object[0],  this, changeQuickRedirect, false, "3f6e2ab3816ab0f55a0cbdedb4e4671e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[0],  this, changeQuickRedirect, false, "3f6e2ab3816ab0f55a0cbdedb4e4671e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Object deserializeFromString(String json)
    {
        // The result is whatever Util.fromJson produces for NetResult.OffBundle.
        return deserializeOffBundle(json);
    }

    /**
     * The cast makes the call resolve to the typed overload below rather than recursing; a value
     * of another type throws ClassCastException, while null passes the cast.
     */
    @Override
    public String serializeAsString(Object value)
    {
        return serializeAsString((NetResult.OffBundle)value);
    }

    public NetResult.OffBundle deserializeOffBundle(String json)
    {
        if (PatchProxy.isSupport( new Object[] { json },  this, changeQuickRedirect, false, "3887fd5f225fef7ce16edc25377572c5", 4611686018427387904L, new Class[] {String.class}, NetResult.OffBundle.class)) {
            return (NetResult.OffBundle) PatchProxy.accessDispatch( new Object[] { json },  this, changeQuickRedirect, false, "3887fd5f225fef7ce16edc25377572c5", new Class[] {String.class}, NetResult.OffBundle.class);
        }
        return Util.fromJson(json, NetResult.OffBundle.class);
    }

    public String serializeAsString(NetResult.OffBundle bundle)
    {
        if (PatchProxy.isSupport( new Object[] { bundle },  this, changeQuickRedirect, false, "f0b0edade90b5fd18d9942def69796f0", 4611686018427387904L, new Class[] {NetResult.OffBundle.class}, String.class)) {
            return (String) PatchProxy.accessDispatch( new Object[] { bundle },  this, changeQuickRedirect, false, "f0b0edade90b5fd18d9942def69796f0", new Class[] {NetResult.OffBundle.class}, String.class);
        }
        // Produces the JSON that deserializeOffBundle reads back, so the two must agree on the
        // same class.
        return Util.toJsonString(bundle);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    }
