/*
 * Base activity for label-value input screens. It reads the product name and id, the label key,
 * any existing values and the category from the launching intent into protected fields for
 * subclasses, and returns the chosen values through setResult. The constructor sets empty strings
 * and nulls as defaults, and onCreate then overwrites them from the extras, so subclasses can rely
 * on the fields only after super.onCreate. Results go back in the same intent that started the
 * screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackSaveActivity;
import com.sankuai.wme.label.ActivityHost;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * 标签值输入基类，定义了一些基本数据
 */
public class FoodLabelInputActivity extends BaseTitleBackSaveActivity
        implements ActivityHost {
    public static ChangeQuickRedirect changeQuickRedirect;
    //商品名称
    protected String spuName;
    //商品id
    protected String spuId;
    //商品标签名称
    protected FoodLabelKeyInfo keyInfo;
    //商品标签值
    protected ArrayList<FoodLabelValueInfo> valueInfos;
    //商品类目
    protected FoodCategoryInfo categtoryInfo;

    public FoodLabelInputActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46f5bc5976445f433254cc55f9ea4c19", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46f5bc5976445f433254cc55f9ea4c19", new Class[0], Void.TYPE);
        } else {
            spuName = "";
            spuId = "";
            keyInfo = null;
            valueInfos = null;
            categtoryInfo = null;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "06f4992e6bdcf242415d7d69afb0d070", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "06f4992e6bdcf242415d7d69afb0d070", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            handleIntent(getIntent());
        }
    }

    private void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "74b5d701c1c7df689cb7d396fdd4d0da", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "74b5d701c1c7df689cb7d396fdd4d0da", new Class[]{Intent.class}, Void.TYPE);
        } else if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (!bundle.isEmpty()) {
                    if (bundle.containsKey("spuName")) {
                        // The "" default also turns a key stored with a null value into an empty
                        // string, so spuName and spuId stay non-null.
                        spuName = bundle.getString("spuName", "");
                    }

                    if (bundle.containsKey("spuId")) {
                        spuId = bundle.getString("spuId", "");
                    }

                    if (bundle.containsKey("key")) {
                        keyInfo = bundle.getParcelable("key");
                    }


                    if (bundle.containsKey("values")) {
                        valueInfos = bundle.getParcelableArrayList("values");
                        if (valueInfos == null) {
                            valueInfos = new ArrayList<>();
                        }
                    }

                    if (bundle.containsKey("category")) {
                        categtoryInfo = bundle.getParcelable("category");
                    }

                    // Key and category are required: a non-empty extras bundle that lacks either
                    // one aborts onCreate, with both values in the message. The check sits inside
                    // the non-empty branch, so an intent with no extras skips it and leaves both
                    // fields null.
                    if(keyInfo == null || categtoryInfo == null){
                        throw new IllegalArgumentException("keyInfo = "+keyInfo+"\tcategtoryInfo = "+categtoryInfo);
                    }
                }
            }
        }
    }

    /**
     * Overload of the framework's setResult that takes the value list: it stores the list under
     * "values" in the launching intent, reports RESULT_OK and closes the screen.
     */
    public void setResult(ArrayList<FoodLabelValueInfo> valueInfos) {

        if (PatchProxy.isSupport(new Object[]{valueInfos}, this, changeQuickRedirect, false, "b8af5212c4aa30dbe4cb2136e8ae1c3f", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{valueInfos}, this, changeQuickRedirect, false, "b8af5212c4aa30dbe4cb2136e8ae1c3f", new Class[]{ArrayList.class}, Void.TYPE);
        } else {

            Intent intent = getIntent();            intent.putParcelableArrayListExtra("values", valueInfos);
            // With an int and an Intent, this call resolves to the framework's setResult(int,
            // Intent), not back to this method.
            setResult(RESULT_OK, intent);
            finish();

        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
