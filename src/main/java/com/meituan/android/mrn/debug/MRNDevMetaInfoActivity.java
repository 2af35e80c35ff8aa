/*
 * Shows the current bundle's metadata as pretty-printed JSON in a text view, with an up button
 * that closes the screen. onCreate sets the title and layout, enables the home button when an
 * action bar exists, and fills the text from buildMetaInfo. buildMetaInfo reads the bundle of the
 * current instance held by MRNHostHolder and turns its fields and dependency list into a
 * JsonObject.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.mrn.R;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNHostHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public class MRNDevMetaInfoActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MRNDevMetaInfoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c974d7cedadd8d2cac78c88df3aceb6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c974d7cedadd8d2cac78c88df3aceb6", new Class[0], Void.TYPE);
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c403e2bb8d1f65b939b83ba930551e42", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c403e2bb8d1f65b939b83ba930551e42", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setTitle("meta.json");
        setContentView(R.layout.mrn_common_meta_info);
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // enabled only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        ((TextView) findViewById(R.id.metaInfo_text)).setText(buildMetaInfo());
    }

    /**
     * Built once at creation, so the text does not follow later changes of the current bundle. A
     * null bundle gives a fixed error text instead of JSON, and getCurrentInstance must not return
     * null because it is dereferenced without a check.
     */
    private String buildMetaInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7113aa7525c9cd5a8fba3a4d2e94a203", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7113aa7525c9cd5a8fba3a4d2e94a203", new Class[0], String.class);
        }
        MRNBundle bundle = MRNHostHolder.getInstance().getCurrentInstance().bundle;
        if (bundle == null) {
            return "信息获取失败！";
        }
        JsonObject metaInfoJ = new JsonObject();
        metaInfoJ.addProperty("name", bundle.name);
        metaInfoJ.addProperty("biz", bundle.biz);
        metaInfoJ.addProperty("bundleType", Integer.valueOf(bundle.bundleType));
        metaInfoJ.addProperty("version", bundle.version);
        JsonArray dependenciesJ = new JsonArray();
        // Each dependency becomes an object with name and version, in the list's iteration order;
        // dependencies must not be null.
        Iterator it = bundle.dependencies.iterator();
        while (it.hasNext()) {
            MRNBundle.MRNBundleDependency dependency = (MRNBundle.MRNBundleDependency) it.next();
            JsonObject dJ = new JsonObject();
            dJ.addProperty("name", dependency.name);
            dJ.addProperty("version", dependency.version);
            dependenciesJ.add(dJ);
        }
        metaInfoJ.add("dependencies", dependenciesJ);
        metaInfoJ.addProperty("timestamp", Long.valueOf(bundle.timestamp));
        // Keys come out in the order they were added, with line breaks and indentation from pretty
        // printing.
        return new GsonBuilder().setPrettyPrinting().create().toJson(metaInfoJ);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "4d524d320dd9d29c75ed5605bd069662", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "4d524d320dd9d29c75ed5605bd069662", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // android.R.id.home is the up arrow, which finishes this screen; other items go to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
