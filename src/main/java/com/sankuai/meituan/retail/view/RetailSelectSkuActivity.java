/*
 * Shows a read-only screen of dynamic form views for one SKU group. startActivity puts the
 * GroupDynamicBean into the Intent under "skuGroup", and activityInit reads it back. activityInit
 * then builds a vertical root layout, parses the bean's subViewJson into DynamicAttrBean entries
 * and hands them to the inherited mDynamicInflater, which adds the views. The overrides below tell
 * the base activity that there is no JSON data and no edit mode.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.GroupDynamicBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.utils.AttrBeanParser;
import com.sankuai.wme.utils.LogUtils;

import java.util.List;

import org.json.JSONArray;

public class RetailSelectSkuActivity extends RetailDynamicBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GroupDynamicBean mSkuBean;

    static {
        com.meituan.android.paladin.b.a("22447b37f662e6c65b9800cca8920cd2");
    }

    /**
     * The "skuGroup" key must match the one read in activityInit, or the screen receives a null
     * bean.
     */
    public static void startActivity(Context context, GroupDynamicBean bean) {
        Object[] objArr = {context, bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is registered for this method, the patch runs in place of the body
        // and the method returns early.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d85121f95e46ea2ee58c05d4fa2c0f0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d85121f95e46ea2ee58c05d4fa2c0f0a");
            return;
        }
        Intent intent = new Intent(context, RetailSelectSkuActivity.class);
        intent.putExtra("skuGroup", bean);
        context.startActivity(intent);
    }

    @Override
    public void activityInit(@Nullable Bundle savedInstanceState) {
        List<DynamicAttrBean> dynamicAttrBeans;
        String subViewJson;
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8ad1a0bec00c642bc9c76bb0ff34cfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8ad1a0bec00c642bc9c76bb0ff34cfc");
            return;
        }
        // This is null if the activity was started without the extra; the try block below then
        // catches the resulting NullPointerException.
        this.mSkuBean = (GroupDynamicBean) getIntent().getParcelableExtra("skuGroup");
        LinearLayout rootLayout = new LinearLayout(this);
        // -1 is MATCH_PARENT for both width and height, and orientation 1 is VERTICAL, so the
        // parsed views stack from the top down.
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        rootLayout.setOrientation(1);
        // The content view is set before parsing, so a failure still leaves an empty root layout
        // on screen rather than no view.
        setContentView(rootLayout);
        // A null bean or malformed subViewJson throws here; the exception is only logged and no
        // views are added.
        try {
            subViewJson = this.mSkuBean.subViewJson;
            dynamicAttrBeans = AttrBeanParser.parseArray(new JSONArray(subViewJson));
            this.mDynamicInflater.addViews(dynamicAttrBeans, rootLayout);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Supplies no JSON data. The views come only from the intent's bean in activityInit.
     */
    @Override
    public String getJsonData() {
        return null;
    }

    /**
     * Reports the page as not editable, so the base class treats the inflated views as
     * display-only.
     */
    @Override
    public boolean isEditMode() {
        return false;
    }

    @Override
    public int getOdinAuditType() {
        return 0;
    }

    @Override
    public int getBizAuditType() {
        return 0;
    }
}
