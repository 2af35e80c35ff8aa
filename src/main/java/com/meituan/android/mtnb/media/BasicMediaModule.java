/*
 * Bundles the four image actions into one JavaScript bridge module, identified by business
 * "basic", name "media" and version "0.0.1". onInit binds each action string a page can call to
 * the command class that handles it.
 */
package com.meituan.android.mtnb.media;

import com.meituan.android.mtnb.JsAbstractModule;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BasicMediaModule extends JsAbstractModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("464aba2cebced4d3920c7c48c96ad9d7");
    }

    public BasicMediaModule() throws Exception {

    }

    @Override
    public void onInit() throws Exception {
        // When PatchProxy reports a patch for this method, the patched version runs and none of
        // the commands below are registered here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98ccd7ea029b20187f53b0356d7430a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98ccd7ea029b20187f53b0356d7430a2");
            return;
        }
        addCommand("chooseImage", ImageCommand.class);
        addCommand("previewImage", ImagePreviewCommand.class);
        addCommand("uploadImage", ImageUploadCommand.class);
        addCommand("downloadImage", ImageDownloadCommand.class);
    }

    @Override
    public String getBusinessName() {
        return "basic";
    }

    @Override
    public String getCurrentName(){
        return "media";
    }

    @Override
    public String getVersion() {
        return "0.0.1";
    }
}
