/*
 * Opens the choice page for one single-choice attribute row when the row is tapped. If
 * MrnHornRouterConfig has router data for the route URL, the presenter shows its in-app fragment.
 * Otherwise the row's label, the custom-value flag and the JSON value list go into the route
 * query, and the page is started for a result. That result comes back through the presenter's
 * onActivityResult under the presenter's request code.
 */
package com.sankuai.meituan.retail.controller;

import android.view.View;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.framework.component.ExtendSingleChoiceDynamicView;
import com.sankuai.meituan.retail.framework.model.ExtendChoiceAttrBean;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContextHolder;
import com.sankuai.wme.UrlUtils2;

import java.util.HashMap;

public final class ExtendSingleChoiceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ExtendSingleChoicePresenter presenter;

    public ExtendSingleChoiceClickListener(ExtendSingleChoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        // Moves focus to the tapped row before either page is opened.
        v.requestFocusFromTouch();

        // Non-null router data for this exact URL selects the fragment path, and null selects the
        // routed page.
        if (MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_bottom_choice&flap_entry=RetailBottomChoiceModalPage&moduleName=reco_sc_e_flutter") != null) {

            ExtendSingleChoicePresenter.showSingleChoice(presenter);

        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", ((ExtendSingleChoiceDynamicView) presenter.mDynamicView).bean.label);
            map.put("isSingle", "true");
            // supportExtend is sent as the text "true" or "false".
            map.put("isCustomAvailable", String.valueOf(((ExtendSingleChoiceDynamicView) presenter.mDynamicView).bean.supportExtend));
            // The whole value list, with each entry's selected flag, is serialized so the routed
            // page can show the current choice.
            map.put("attrValueList", new Gson().toJson(((ExtendSingleChoiceDynamicView) presenter.mDynamicView).bean.valueList));
            String url = "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_bottom_choice&flap_entry=RetailBottomChoiceModalPage&moduleName=reco_sc_e_flutter";

            mrnParams(presenter, map, url);
        }
    }

    /**
     * 通过路由跳转页面
     */
    private void mrnParams(ExtendSingleChoicePresenter presenter, HashMap<String, String> map, String url) {
        // The fixed flags are joined with "&", which assumes the base URL already has a query. The
        // map entries are then appended as encoded parameters, so a label with spaces or "&"
        // cannot break the URL.
        String finalUrl = UrlUtils2.appendEncodedParams(url + "&mtf_present=true&mtf_opaque=false&mtf_animated=false", map);
        // The presenter's own request code is used here, so its onActivityResult accepts the
        // result and any other row's presenter ignores it.
        MemoryGcHook.createRoute(AppContextHolder.getInstance(), finalUrl).startForResult(presenter.getActivity(), ExtendSingleChoicePresenter.getRequestCode(presenter));
    }
}
