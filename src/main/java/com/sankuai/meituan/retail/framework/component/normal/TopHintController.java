/*
 * Passes product-value changes from the dynamic edit page on to its top hint. The activity and
 * hint manager are supplied once in the constructor. On each change, the code looks up the
 * component registered under the key "flutter". Only when that component is a
 * FlutterDynamicComponent whose controller is an EditPageController is the hint refreshed for the
 * change type.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.TopHintManager;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.framework.component.FlutterDynamicComponent;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

public final class TopHintController implements TopHintCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TopHintManager hintBubble;
    public RetailDynamicProductActivity activity;

    static {
        Paladin.record(3166893490547215751L);
    }

    public TopHintController(final RetailDynamicProductActivity activity, final TopHintManager hintBubble) {
        super();
        if(PatchProxy.isSupport(new Object[]{activity, hintBubble}, this, TopHintController.changeQuickRedirect, false, "7a66efcda8d2ded1facf9e60d35efeb7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, hintBubble}, this, TopHintController.changeQuickRedirect, false, "7a66efcda8d2ded1facf9e60d35efeb7");
            return;
        }

        this.activity = activity;
        this.hintBubble = hintBubble;
    }

    @Override
    public void onProductValueChanged(int type, RetailEditProductValueDataNew model, int ext) {
        // A missing component or one of another type ends the call silently. Only type is passed
        // on; model and ext are not read.
        DynamicAttrComponent2 component = this.activity.getDynamicViewByKey("flutter");
        if(!(component instanceof FlutterDynamicComponent)) {
            return;
        }

        if(!(component.controller instanceof EditPageController)) {
            return;
        }

        ((EditPageController)(((FlutterDynamicComponent)component).controller)).refreshTopHint(type);
    }

    @Override
    public void setTopHintClickCallBack(TopHintCallback.HintClickListener listener) {
    }
}
