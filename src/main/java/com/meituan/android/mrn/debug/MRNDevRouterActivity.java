/*
 * Shows the stored debug URL in a form screen whose action-bar up button closes it. onCreate
 * inflates the router-info layout and looks up two text fields. It then reads the URL saved under
 * the debug kit's key, URL-decodes it as UTF-8 and puts it into the first field.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.EditText;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.common.BundleHostStore;
import com.meituan.android.mrn.components.MRNDebugKit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import pnf.this_.object.does.not.Exist;

public class MRNDevRouterActivity extends AppCompatActivity {

    /**
     * PatchProxy checks this holder in each method to decide whether a patch replaces that
     * method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText mUrlText;
    private EditText mRectNavigationText;

    public MRNDevRouterActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "245914e695e96d19f45654bae50218b6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "245914e695e96d19f45654bae50218b6", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a01f304ca543730bd82d7dbd8c0cdf8f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a01f304ca543730bd82d7dbd8c0cdf8f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        setTitle("路由信息");
        setContentView(R.layout.mrn_common_router_info);

        // getSupportActionBar returns null when the theme has no action bar, so the up button is
        // enabled only when a bar exists.
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The casts assume both layout views are EditTexts; any other view type throws
        // ClassCastException here.
        mUrlText = (EditText) findViewById(R.id.url);
        mRectNavigationText = (EditText) findViewById(R.id.rect_navigation);

        String url = BundleHostStore.getString(this, MRNDebugKit.DEBUG_URL_KEY, "");
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mUrlText.setText(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "2b39fe502e349a3d2eadd60ef19e4b7a", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "2b39fe502e349a3d2eadd60ef19e4b7a", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        // Starts as true so a home tap counts as handled, while other items take the superclass
        // result.
        boolean idActionBar = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                idActionBar = super.onOptionsItemSelected(item);
        }
        return idActionBar;
    }
}
