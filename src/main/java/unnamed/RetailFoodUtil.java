package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.SpTitleRuleData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;

import java.util.Map;
import java.util.TreeMap;

/**
 * Helpers of the older retail product editor: the product title composed from the shop's title
 * rule, the incomplete-data check behind the red top notice, and the locked look of the fields a
 * standard product fixes. Written from its callers (not the original); the package name is the one
 * the callers import.
 */
public final class RetailFoodUtil {

    private RetailFoodUtil() {
    }

    /**
     * The title from the rule for products with a brand (rule_brand) or without (rule_noBrand).
     * The chosen rule's values, in the order of their keys, name the product parts joined into the
     * title: brandName, originPlace, flavor, spName and specifications (the first sku's); empty
     * parts are left out. Without a rule the title is the product name (spName).
     */
    public static String generateTitle(WmProductSpuVo spuVo, SpTitleRuleData rule) {
        if (spuVo == null) {
            return "";
        }
        Map<String, String> parts = null;
        if (rule != null) {
            parts = TextUtils.isEmpty(spuVo.brandName) ? rule.rule_noBrand : rule.rule_brand;
        }
        if (parts == null || parts.isEmpty()) {
            return spuVo.spName == null ? "" : spuVo.spName;
        }
        StringBuilder title = new StringBuilder();
        for (String part : new TreeMap<>(parts).values()) {
            String value = partOf(spuVo, part);
            if (!TextUtils.isEmpty(value)) {
                title.append(value);
            }
        }
        return title.toString();
    }

    private static String partOf(WmProductSpuVo spuVo, String part) {
        if ("brandName".equals(part)) {
            return spuVo.brandName;
        } else if ("originPlace".equals(part)) {
            return spuVo.originPlace;
        } else if ("flavor".equals(part)) {
            return spuVo.flavor;
        } else if ("spName".equals(part)) {
            return spuVo.spName;
        } else if ("specifications".equals(part)) {
            return spuVo.wmProductSkuVos == null || spuVo.wmProductSkuVos.isEmpty() ? null : spuVo.wmProductSkuVos.get(0).specifications;
        }
        return null;
    }

    /**
     * True when the product lacks data a retail product needs (its name, a sku or a picture); the
     * editor then shows the red incomplete-data notice instead of the correction entry.
     */
    public static boolean isComplete(WmProductSpuVo spuVo) {
        return TextUtils.isEmpty(spuVo.spName)
                || spuVo.wmProductSkuVos == null || spuVo.wmProductSkuVos.isEmpty()
                || spuVo.wmProductPicVos == null || spuVo.wmProductPicVos.isEmpty();
    }

    /** Shows the lock icon (when given) and makes the label and its value untappable. */
    public static void lockViews(ImageView lockIcon, TextView label, TextView value) {
        if (lockIcon != null) {
            lockIcon.setVisibility(View.VISIBLE);
        }
        label.setEnabled(false);
        value.setEnabled(false);
    }

    /** Hides the lock icon (when given) and makes the label and its value tappable again. */
    public static void unlockViews(ImageView lockIcon, TextView label, TextView value) {
        if (lockIcon != null) {
            lockIcon.setVisibility(View.GONE);
        }
        label.setEnabled(true);
        value.setEnabled(true);
    }
}
