/*
 * Drives the library-create view. Tapping its librarySkip view opens the goods selector through
 * RetailRouter under request code 1015. The chosen product comes back in onActivityResult, which
 * hands it to the hosting RetailDynamicProductActivity to fill the form. updateWithProductData
 * should run before a tap, because the click listener reads spId, productId and tag at tap time;
 * until then they hold 0, 0 and null.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.framework.component.LibraryCreateDynamicView;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

import org.json.JSONObject;

public final class LibraryCreateController extends AbstractDynamicViewController<LibraryCreateDynamicView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5986339617576636172L);
    }

    /**
     * spId, productId and tag are cached from the latest non-null updateWithProductData call and
     * passed to the goods selector when the view is tapped.
     */
    public long spId;
    public long productId;
    /**
     * tag is overwritten only when the incoming data carries a tag, so a later product without a
     * tag keeps the earlier value.
     */
    public TagValue tag;

    public LibraryCreateController(LibraryCreateDynamicView dynamicView) {
        super(dynamicView);
        if (PatchProxy.isSupport(new Object[]{dynamicView}, this, changeQuickRedirect, false, "09e7c57051c9aa0aeba53049f28f4d2a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dynamicView}, this, changeQuickRedirect, false, "09e7c57051c9aa0aeba53049f28f4d2a");
            return;
        }
        // Registers request code 1015 with the base class, the same code the selector is launched
        // with in the click listener below.
        addActivityRequest(1015);
        dynamicView.librarySkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mode, productId, spId and tag are read when the tap happens, not when the
                // listener is built, so the selector sees values from the most recent
                // updateWithProductData.
                RetailRouter.openGoodsSelector(getActivity(), 1015,
                        mDynamicProductViewModel.mode, productId, spId, tag, null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "1d28a1fcd74bfc5de3a1b5e24898c8c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "1d28a1fcd74bfc5de3a1b5e24898c8c2");
            return;
        }
        // Canceled results, a missing intent and an intent without extras are all ignored.
        // requestCode itself is not checked here, so any OK result that has extras is read.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            RetailEditProductValueDataNew editProductValueData = IntentExtras.getEditProductValueData(data);
            if (editProductValueData == null) {
                return;
            }
            // The parsed data reaches only a RetailDynamicProductActivity host; under any other
            // activity it is dropped.
            if (getActivity() instanceof RetailDynamicProductActivity) {
                ((RetailDynamicProductActivity) getActivity()).librarySelectedFill(editProductValueData);
            }
        }
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4adae46115eee202ad1a55239cee19af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4adae46115eee202ad1a55239cee19af");
            return;
        }
        // The base update runs even for null data; in that case the cached fields below keep their
        // previous values.
        super.updateWithProductData(data);
        if (data == null) {
            return;
        }
        spId = data.getSpId();
        productId = data.getId();
        if (data.getTag() != null) {
            tag = data.getTag().getValue();
        }
    }

    @Override
    public void handleResult(JSONObject object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "d6ec6da4346214dcff1b40d76613d8be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "d6ec6da4346214dcff1b40d76613d8be");
            return;
        }
        super.handleResult(object);
    }
}
