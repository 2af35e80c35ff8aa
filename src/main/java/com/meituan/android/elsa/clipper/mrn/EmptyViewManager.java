/*
 * Registers a React Native view named EdfuVideoEmptyMRNView. Its manager only relays JS calls to
 * MRNElsaEmptyView: three exposed methods take a ReadableArray and one takes a ReadableMap. The
 * manager creates the view and hands it its React context, and it holds no other state. Every
 * exposed method checks PatchProxy first and otherwise forwards its arguments unchanged.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.an;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@ReactModule(name = "EdfuVideoEmptyMRNView")
public class EmptyViewManager extends EdfuBaseMRNViewManager<com.meituan.android.elsa.clipper.mrn.MRNElsaEmptyView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1124427842714369645L);
    }

    public EmptyViewManager(Class<MRNElsaEmptyView> edfuBaseMRNView) {
        super(edfuBaseMRNView);
        Object[] objArr = {edfuBaseMRNView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The patch check runs only after super has returned, so a patch can add work but cannot
        // replace the base constructor.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9b450af3f0d4402aa3e14e759a1a444", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9b450af3f0d4402aa3e14e759a1a444");
        }
    }

    @NonNull
    @Override
    public com.meituan.android.elsa.clipper.mrn.MRNElsaEmptyView createViewInstance(@NonNull an reactContext) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect2, false, "f903be5d0628cd8b13fb1e10ce6bf311", 4611686018427387904L)) {
            return (com.meituan.android.elsa.clipper.mrn.MRNElsaEmptyView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect2, false, "f903be5d0628cd8b13fb1e10ce6bf311");
        }
        // The same context goes both to the constructor and to setReactContext before the view is
        // returned. It is therefore already set when JS can call any of the methods below.
        com.meituan.android.elsa.clipper.mrn.MRNElsaEmptyView view = new MRNElsaEmptyView(reactContext);
        view.setReactContext(reactContext);
        return view;
    }

    @Override
    public String[] getCallbackFunctions() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "1ff10503327ec69a76737c1ae5764a7d", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "1ff10503327ec69a76737c1ae5764a7d");
        }
        // Event names declared for this view. The manager itself sends none of them, so any
        // emission comes from MRNElsaEmptyView.
        return new String[]{"onDownloadResourceByUrl", "onDownloadResourceByName", "onCreateNewFile", "onCompose", "onGetTransformedUrl"};
    }

    @EdfuMRNFunction
    @EdfuMRNWorkThread
    public void downloadResourceByUrl(com.meituan.android.elsa.clipper.mrn.MRNElsaEmptyView view, ReadableArray list) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, list}, this, changeQuickRedirect2, false, "da58b0587c2a9b7209526c2cc7a2f3c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, list}, this, changeQuickRedirect2, false, "da58b0587c2a9b7209526c2cc7a2f3c0");
        } else {
            view.downloadResourceByUrl(list);
        }
    }

    /**
     * Same relay as downloadResourceByUrl, with the same kind of list, but it calls the view's
     * name-based download.
     */
    @EdfuMRNFunction
    @EdfuMRNWorkThread
    public void downloadResourceByName(com.meituan.android.elsa.clipper.mrn.MRNElsaEmptyView view, ReadableArray list) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, list}, this, changeQuickRedirect2, false, "28ab1f65be09df4d2e1f3c006c355163", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, list}, this, changeQuickRedirect2, false, "28ab1f65be09df4d2e1f3c006c355163");
        } else {
            view.downloadResourceByName(list);
        }
    }

    @EdfuMRNFunction
    public void createNewFile(com.meituan.android.elsa.clipper.mrn.MRNElsaEmptyView view, ReadableMap params) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, params}, this, changeQuickRedirect2, false, "c6be85019876cc575d15d1cdcecb0a80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, params}, this, changeQuickRedirect2, false, "c6be85019876cc575d15d1cdcecb0a80");
        } else {
            view.createNewFile(params);
        }
    }

    @EdfuMRNFunction
    @EdfuMRNWorkThread
    public void transformUrl(com.meituan.android.elsa.clipper.mrn.MRNElsaEmptyView view, ReadableArray list) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, list}, this, changeQuickRedirect2, false, "28bb15d03a181e6ad3e45411d9b1f380", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, list}, this, changeQuickRedirect2, false, "28bb15d03a181e6ad3e45411d9b1f380");
        } else {
            view.getTransformedUrl(list);
        }
    }
}
