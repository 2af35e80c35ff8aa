/*
 * Reads the product, label key, existing values and category passed by the launching screen into
 * protected fields, and offers a setResult overload that sends an edited list of values back.
 * handleIntent fills the fields during onCreate, directly after super.onCreate. When the intent
 * carries extras, a missing key or category stops creation with IllegalArgumentException.
 * getActivity and getContext return the activity itself, which satisfies ActivityHost.
 */
package com.sankuai.wme.label.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.ActivityHost;
import com.sankuai.wme.label.BaseTitleBackSaveActivity;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

public class FoodLabelInputActivity extends BaseTitleBackSaveActivity implements ActivityHost {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor sets empty strings for spuName and spuId and null for the other fields.
     * These defaults remain whenever the intent lacks the matching key.
     */
    protected String spuName;
    protected String spuId;
    protected FoodLabelKeyInfo keyInfo;
    protected ArrayList<FoodLabelValueInfo> valueInfos;
    protected FoodCategoryInfo categtoryInfo;

    static {
        PaladinResolver.register("2ae97131f42f8afc779c9f033c31f1a5");
    }

    public FoodLabelInputActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdfba6280e6c8d0244648e3e7f02d9eb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdfba6280e6c8d0244648e3e7f02d9eb");
        } else {
            this.spuName = "";
            this.spuId = "";
            this.keyInfo = null;
            this.valueInfos = null;
            this.categtoryInfo = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, (Object)this, changeQuickRedirect, false, "eee3716ed30c6aa8fc2e38167e5154ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, (Object)this, changeQuickRedirect, false, "eee3716ed30c6aa8fc2e38167e5154ed");
        } else {
            super.onCreate(savedInstanceState);
            this.handleIntent(this.getIntent());
        }
    }

    private void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "44a76b4e7a8d975de1d4a8b4bdd70fa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "44a76b4e7a8d975de1d4a8b4bdd70fa8");
        }   else if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null && !data.isEmpty()) {
                if (data.containsKey("spuName")) {
                    // getString with a default returns "" even when the key maps to null, so
                    // spuName and spuId are never null.
                    this.spuName = data.getString("spuName", "");
                }

                if (data.containsKey("spuId")) {
                    this.spuId = data.getString("spuId", "");
                }

                if (data.containsKey("key")) {
                    this.keyInfo = data.getParcelable("key");
                }

                if (data.containsKey("values")) {
                    // A present "values" key always yields a list, which is empty if the key maps
                    // to null. An absent key leaves valueInfos null, so readers of this field must
                    // handle both cases.
                    this.valueInfos = data.getParcelableArrayList("values");
                    if (this.valueInfos == null) {
                        this.valueInfos = new ArrayList();
                    }

                }

                if (data.containsKey("category")) {
                    this.categtoryInfo = data.getParcelable("category");
                }

                // Key and category are both required. If either is null after reading, the message
                // shows both values, e.g. "keyInfo = null\tcategtoryInfo = ...". This check runs
                // only when the intent has non-empty extras.
                if (this.keyInfo != null && this.categtoryInfo != null) {
                } else {
                    throw new IllegalArgumentException("keyInfo = " + this.keyInfo + "\tcategtoryInfo = " + this.categtoryInfo);
                }
            }
        }
    }

    /**
     * Sends the values back under the same "values" key used for input, placed on the launching
     * intent so other extras such as key and category return too, then finishes with RESULT_OK
     * (-1). The inner call resolves to Activity.setResult(int, Intent) by its parameter types.
     */
    public void setResult(ArrayList<FoodLabelValueInfo> valueInfos) {
        if (PatchProxy.isSupport(new Object[]{valueInfos}, this, changeQuickRedirect, false, "d2d445db9e80cdc9b6216b883fc5f3d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{valueInfos}, this, changeQuickRedirect, false, "d2d445db9e80cdc9b6216b883fc5f3d0");
        } else {
            Intent result = this.getIntent();
            result.putParcelableArrayListExtra("values", valueInfos);
            this.setResult(-1, result);
            this.finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
