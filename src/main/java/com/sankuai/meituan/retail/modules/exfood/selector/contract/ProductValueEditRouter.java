/*
 * Ends a product value edit screen by routing its data onward. Both methods branch on the source
 * string: when it equals "1" they open the product editing page with the data. Otherwise they
 * return the data to the calling activity as an OK result that carries it both as a Parcelable and
 * as JSON text. In both branches the current activity is finished afterwards. finishEditWithData
 * takes the older data type and delegates the opening to RetailRouter, while finishEditWithDataNew
 * takes the newer type and builds the route itself.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.contract;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class ProductValueEditRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9202944538190083189L);
    }

    /**
     * A null source takes the result branch, since the comparison is made on the literal.
     */
    public static void finishEditWithData(FragmentActivity fragmentActivity, TagValue tagValue, RetailEditProductValueData retailEditProductValueData, String source) {
        Object[] objArr = {fragmentActivity, tagValue, retailEditProductValueData, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dff2c573ee848606597969df6cdc9545", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dff2c573ee848606597969df6cdc9545");
            return;
        }
        if ("1".equals(source)) {
            // Opens the edit page and then falls through to finish, so this activity is closed
            // once the next page is requested.
            RetailRouter.openEditProductDataWithTag(fragmentActivity, retailEditProductValueData, tagValue, 2);
        } else {
            Intent intent = new Intent();
            // The data goes in twice: as a Parcelable extra here and as JSON text inside
            // resultData below, so a receiver can read either form.
            intent.putExtra("edit_product_value_data", (Parcelable) retailEditProductValueData);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("edit_product_value_data_flutter", JsonUtils2.toJson(retailEditProductValueData));
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            intent.putExtra("resultData", jSONObject.toString());
            // -1 is Activity.RESULT_OK.
            fragmentActivity.setResult(-1, intent);
        }
        // Runs on both branches, after the result is set or the next page is opened.
        fragmentActivity.finish();
    }

    public static void finishEditWithDataNew(FragmentActivity fragmentActivity, TagValue tagValue, RetailEditProductValueDataNew retailEditProductValueDataNew, String source) {
        Object[] objArr = {fragmentActivity, tagValue, retailEditProductValueDataNew, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c0a2e59f931ce934f1dfceb514683306", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c0a2e59f931ce934f1dfceb514683306");
            return;
        }
        if ("1".equals(source)) {
            // Unlike finishEditWithData, this branch builds the route directly from the configured
            // edit-food path.
            RouteBuilder newRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath());
            // Tag and data are each attached only when non-null, both as a Parcelable and as a
            // JSON string; a null one is simply left off the route.
            if (tagValue != null) {
                newRoute.withParcelable("food_tag", tagValue);
                newRoute.withString("flutter_food_tag", JsonUtils2.toJson(tagValue));
            }
            if (retailEditProductValueDataNew != null) {
                newRoute.withParcelable("edit_product_value_data", retailEditProductValueDataNew);
                newRoute.withString("flutter_edit_product_value_data", JsonUtils2.toJson(retailEditProductValueDataNew));
            }
            // These three ints are fixed for this entry point and reach the target page as given.
            newRoute.withInt("entry_type", 2);
            newRoute.withInt("edit_food_type", 1);
            newRoute.withInt("page_source", 6);
            // The launch comes before the finish below, so the new page is started from this
            // still-running activity.
            newRoute.launch(fragmentActivity);
        } else {
            Intent intent = new Intent();
            intent.putExtra("edit_product_value_data", (Parcelable) retailEditProductValueDataNew);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("edit_product_value_data_flutter", JsonUtils2.toJson(retailEditProductValueDataNew));
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            intent.putExtra("resultData", jSONObject.toString());
            fragmentActivity.setResult(-1, intent);
        }
        fragmentActivity.finish();
    }
}
