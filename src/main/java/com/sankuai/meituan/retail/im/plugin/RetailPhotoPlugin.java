/*
 * Photo picker entry for the chat input panel that also lets videos be chosen and reports a click
 * each time it opens. Both shorter constructors chain to the three-argument one, so video
 * selection is switched on however the view is built. The icon is a drawable resource and the
 * label a fixed string.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.xm.imui.common.panel.plugin.PhotoPlugin;

public class RetailPhotoPlugin extends PhotoPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7780295904804426659L);
    }

    public RetailPhotoPlugin(Context context) {
        // Passes a null AttributeSet and then a zero style through the chain, ending in the
        // constructor that enables video selection.
        this(context, null);
    }

    public RetailPhotoPlugin(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RetailPhotoPlugin(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Enables videos as well as photos in the picker; this runs on every construction path.
        setVideoSelectable(true);
    }

    @Override
    public void onOpen() {
        // When a patch is installed for this method, the dispatched patch replaces the whole body,
        // so neither the parent's open nor the click report runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5984c3243ec0338890e4c1dc4379b7bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5984c3243ec0338890e4c1dc4379b7bc");
        } else {
            // The parent's open runs first, then the click is reported with the plugin's context.
            super.onOpen();
            IMOceanHelper.reportPhotoPluginClick(getContext());
        }
    }

    @Override
    public int getPluginIcon() {
        // A patched method returns the patch's Integer as the icon id instead of the drawable
        // below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6493870aea9df23219570e59270571ec", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6493870aea9df23219570e59270571ec")).intValue();
        }
        return Paladin.trace(R.drawable.retail_im_panel_photo_plugin_icon);
    }

    @Override
    public String getPluginName() {
        return "相册";
    }
}
