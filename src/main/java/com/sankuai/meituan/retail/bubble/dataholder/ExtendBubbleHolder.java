/*
 * Handles the "extend" field: it parses a JSON list of category attributes into the activity's
 * product data, merges those attributes into a WmProductSpuVo on save, and responds to update
 * messages with either a category-attribute tip dialog or a popup tip anchored to the "flutter"
 * view. The popup is built lazily and reused, shown at most once while a per-POI local switch
 * stays set, and closed five seconds after showing by a DismissRunnable posted on a main-looper
 * handler. The product data and popupWindow are the state shared between these paths.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.widget.dialog.ProductCategoryAttrTipDialog;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExtendBubbleHolder implements ProductFieldHolder{

    static {
        Paladin.record(-7887327631264106940L);
    }

    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread whichever thread
     * posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RetailDynamicProductActivity activity;
    /**
     * Null until the first showPopupTip call, then reused; DismissRunnable reads it through
     * getPopupWindow.
     */
    public PopupWindow popupWindow;

    public ExtendBubbleHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "extend";
    }

    @Override
    public void parseFromJson(String json) {
        if (this.activity == null) {
            return;
        }
        RetailEditProductValueDataNew data = activity.getProductValueData();
        if (!TextUtils.isEmpty(json) && data != null) {
            try {
                // The parsed list replaces the stored category attributes, and
                // afterFlutterAuditAttrChange runs only after a successful parse; on failure the
                // error is logged and the old list stays.
                List<CategoryAttrAndValue> categoryAttrAndValue = JsonUtils2.fromJsonList(json, CategoryAttrAndValue.class);
                data.setCategoryAttr(categoryAttrAndValue);
                activity.afterFlutterAuditAttrChange();
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo vo) {
        if (vo == null) {
            return;
        }

        RetailEditProductValueDataNew data = activity.getProductValueData();
        if (data == null || CollectionUtils2.isEmpty(data.getCategoryAttr())) {
            return;
        }

        // Gives the loop below a list it can append to when vo has no attributes yet.
        if (CollectionUtils2.isEmpty(vo.categoryAttr)) {
            vo.categoryAttr = new ArrayList<>();
        }

        List<CategoryAttrAndValue> categoryAttrList = vo.categoryAttr;

        // Attributes are matched by id. For a match, two fixed ids and input type 3 copy the whole
        // value list, while input types 1 and 2 keep only selected values (A selected and B not
        // gives [A]); any other input type leaves vo's list as it is. An attribute with no match
        // is appended with all its values.
        for (CategoryAttrAndValue attrVo : data.getCategoryAttr()) {
            CategoryAttrAndValue tmpAttrVo = findCategoryAttrById(attrVo.getAttrId(), categoryAttrList);

            if (tmpAttrVo != null) {
                if (attrVo.getAttrId() == 1200000094) {
                    tmpAttrVo.setValueList(attrVo.getValueList());
                } else if (attrVo.getAttrId() == 1200000088) {
                    tmpAttrVo.setValueList(attrVo.getValueList());
                } else if (attrVo.getInputType() == 3) {
                    tmpAttrVo.setValueList(attrVo.getValueList());
                } else if (attrVo.getInputType() == 1) {
                    tmpAttrVo.setValueList(filterSelectedValues(attrVo.getValueList()));
                } else if (attrVo.getInputType() == 2) {
                    tmpAttrVo.setValueList(filterSelectedValues(attrVo.getValueList()));
                }
            } else {
                categoryAttrList.add(attrVo);
            }
        }
    }

    /**
     * Keeps the original order and returns a new list, leaving the input untouched.
     */
    private List<ExtendAttrValue> filterSelectedValues(List<ExtendAttrValue> valueList) {
        List<ExtendAttrValue> retList = new ArrayList<>();
        for(ExtendAttrValue value : valueList) {
            if (value.isSelected()) {
                retList.add(value);
            }
        }

        return retList;
    }

    /**
     * Linear search that returns the first attribute with the given id, or null if none matches.
     */
    private CategoryAttrAndValue findCategoryAttrById(long id, List<CategoryAttrAndValue> list) {
        for(CategoryAttrAndValue e : list) {
            if (e.getAttrId() == id) {
                return e;
            }
        }

        return null;
    }

    @Override
    public void onUpdate(Object data) {

        if (data == null) {
            return;
        }

        Map map = null;
        try {
            // The update payload must be a JSON object; if it cannot be parsed, map stays null and
            // the method returns.
            map = JsonUtils2.fromJson(data.toString(), HashMap.class);
        } catch (Exception e) {
            AppLogger.logError("resolve showDialog msg error ", e.getMessage());
        }

        if (map == null || !map.containsKey("dialogType")) {
            return;
        }

        int dialogType = -1;
        try {
            // Parsing through Double accepts 1 as well as 1.0; a missing or bad value leaves -1,
            // which matches no branch.
            dialogType = (int) Double.parseDouble(map.get("dialogType").toString());
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }

        if (dialogType == 1) {
            showCategoryAttrTip();
        } else if (dialogType == 2) {
            int dy = -1;
            try {
                // Going through Double accepts both "12" and "12.0". Only positive values show
                // the popup.
                dy = (int) Double.parseDouble(map.get("dy").toString());
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }

            if (dy > 0) {
                showPopupTip(dy);
            }
        }
    }

    private void showCategoryAttrTip() {
        RetailDynamicProductActivity currentActivity = activity;
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        // The same click event is sent under a page id chosen by whether the current mode is 1.
        if (activity.getCurrentMode() == 1) {
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_pq2vrr1n_mc").sendClick();
        } else {
            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_pq2vrr1n_mc").sendClick();
        }

        ProductCategoryAttrTipDialog.newInstance().show(activity.getSupportFragmentManager(), ProductCategoryAttrTipDialog.class.getSimpleName());
    }

    private void showPopupTip(int dy) {
        RetailDynamicProductActivity currentActivity = activity;
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        // The switch is set after the first successful show, so the popup does not appear again
        // while it stays set.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus("show_category_attribute_tips")) {
            return;
        }

        if (null == popupWindow) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            popupWindow = new PopupWindow(activity);
            View view = inflater.inflate(Paladin.trace(R.layout.retail_product_dynamic_category_attribute_tip_pop), null);
            popupWindow.setContentView(view);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setFocusable(true);
            // Measures the content once, when the popup is first built, using specs derived from
            // the popup's own width and height.
            popupWindow.getContentView().measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
        }

        // dy arrives in dp; it is converted to px and negated, so a value of 10 shifts the popup
        // up by dpToPx(10) pixels from its drop-down position.
        dy = -DisplayUtil2.dpToPx(dy);
        DynamicAttrComponent2 viewGroup = activity.getDynamicViewByKey("flutter");
        // Returning here, before the switch is set, leaves the tip available for a later call.
        if (viewGroup == null || viewGroup.rootView == null) {
            return;
        }

        popupWindow.showAsDropDown(viewGroup.rootView, 0, dy);

        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus("show_category_attribute_tips", true);

        // Every show posts its own dismissal 5000 ms later.
        handler.postDelayed(new DismissRunnable(this), 5000);
    }

    /**
     * A WRAP_CONTENT dimension becomes an UNSPECIFIED spec; any other value is treated as an
     * EXACTLY size taken from the value's size bits.
     */
    private int toMeasureSpec(int measureSpec) {
        int mode = measureSpec != ViewGroup.LayoutParams.WRAP_CONTENT ?
                View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /**
     * Static accessor that DismissRunnable uses to reach the holder's popup.
     */
    public static PopupWindow getPopupWindow(ExtendBubbleHolder holder) {
        return holder.popupWindow;
    }
}
