/*
 * Portrait activity that shows a picture-analysis result fragment and returns the chosen values to
 * its caller. onCreate reads a JSON extra, parses it as PhotoRecordBean and shows
 * PicAnalyseResultFragment with its dataList, finishing at once if the intent or data is missing.
 * A selection arrives through onAnalyseSelect and is sent back as RESULT_OK in one JSON string. A
 * dismissal of the fragment without a selection ends with RESULT_CANCELED. onDestroy dismisses the
 * fragment so it does not outlive the activity.
 */
package com.sankuai.meituan.retail.dialog;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.view.vh.PhotoRecordBean;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailPicAnalyseResultActivity extends RetailBaseActivity implements PicAnalyseResultFragment.OnAnalyseSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3274641521127819105L);
    }
    public PicAnalyseResultFragment fragment;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fixedOrientation(Configuration.ORIENTATION_PORTRAIT);
        // With no intent there is no analysis data, so the activity closes without setting a
        // result.
        if (getIntent() == null) {
            finish();
            return;
        }

        boolean isReady = showPicAnalyseResultFragment(getIntent());
        if (!isReady) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            // Uses state-loss tolerant dismissal, since onDestroy can run after state has been
            // saved.
            fragment.dismissAllowingStateLoss();
        }
    }

    /**
     * 展示扫描结果
     * @param intent 携带识别结果JSON的intent
     * @return 拉起是否成功
     */
    private boolean showPicAnalyseResultFragment(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "f149bafd71cf5d27a42a7135746787e0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "f149bafd71cf5d27a42a7135746787e0");
        }
        String itemsJson = intent.getStringExtra("image_items_from_analyse");

        // A null or empty extra returns false and onCreate then finishes; malformed JSON is not
        // caught here, so Gson throws.
        if (itemsJson == null || itemsJson.isEmpty()) {
            return false;
        }
        PhotoRecordBean imageItemsFromAnalyse = GsonProvider2.getGson().fromJson(itemsJson, PhotoRecordBean.class);
        if (imageItemsFromAnalyse == null) {
            return false;
        }

        // The fragment receives only dataList from the parsed record.
        fragment = PicAnalyseResultFragment.newInstance(GsonProvider2.getGson().fromJson(itemsJson, PhotoRecordBean.class).dataList);
        // Set as listener so that selections reach onAnalyseSelect below.
        fragment.analyseListener = this;
        fragment.dismissCallback = new Runnable() {
            @Override
            public final void run() {
                // If finish() has already been called, for example after onAnalyseSelect set
                // RESULT_OK, this returns so the earlier result is not replaced by
                // RESULT_CANCELED.
                if (isFinishing()) return;

                setResult(RESULT_CANCELED);
                finish();
            }
        };
        fragment.show(getSupportFragmentManager(), RetailDynamicProductActivity.class.getSimpleName());
        return true;
    }

    @Override
    public void onAnalyseSelect(
            final long selectRecognizeResultTime,
            final TitleValueData titleValueData,
            final CategoryValueData categoryValueData,
            final TagValueListData tagValueListData,
            final PicValueData picValueData,
            final SkuNewValueData skuNewValueData,
            final Map<String, List<ExtendAttrValue>> attrMap,
            final RetailEditProductValueDataNew emptyProductValueData) {
        // Nothing is returned once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        Intent intent = new Intent();
        Map<String, Object> resultData = new HashMap<>();
        // Kept as a long number, not a string.
        resultData.put("selectRecognizeResultTime", selectRecognizeResultTime);
        // Each object is serialized to its own JSON string and a null one becomes "", so all eight
        // keys are always present, and the caller must decode each value again after decoding
        // resultData.
        resultData.put("titleValueData", titleValueData == null ? "" : JsonUtils2.toJson10(titleValueData));
        resultData.put("categoryValueData", categoryValueData == null ? "" : JsonUtils2.toJson10(categoryValueData));
        resultData.put("tagValueListData", tagValueListData == null ? "" : JsonUtils2.toJson10(tagValueListData));
        resultData.put("picValueData", picValueData == null ? "" : JsonUtils2.toJson10(picValueData));
        resultData.put("skuNewValueData", skuNewValueData == null ? "" : JsonUtils2.toJson10(skuNewValueData));
        resultData.put("attrMap", attrMap == null ? "" : JsonUtils2.toJson10(attrMap));
        resultData.put("emptyProductValueData", emptyProductValueData == null ? "" : JsonUtils2.toJson10(emptyProductValueData));
        // The whole map goes out as one JSON string under the resultData extra.
        intent.putExtra("resultData", JsonUtils2.toJson10(resultData));
        setResult(RESULT_OK, intent);
        finish();
    }
}
