/*
 * Screen for editing a free-text description capped at 200 characters, with a live "n/200"
 * counter. onCreate binds the views, then initHandle fills the field from the launching intent's
 * "description" extra, and then initDesc installs the length limit and the counter watcher, in
 * that order. The save menu item returns the current text to the caller as a "description" extra
 * with RESULT_OK and closes the screen.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

public class RetailDesctiptionActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.push_pure_pic_notification)
    public EditText mEdFoodDesc;
    @BindView(2131497966)
    public TextView mTvFoodDescSize;

    static {
        Paladin.record(-4460651897504515934L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.retail_desctiption_activity));
        // ButterKnife.bind must run before initHandle and initDesc, because both dereference
        // mEdFoodDesc and mTvFoodDescSize, which are null until then.
        ButterKnife.bind(this);
        initHandle();
        initDesc();
    }

    private void initHandle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "131ac8bdd63feaebc489c8bf56893246", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "131ac8bdd63feaebc489c8bf56893246");
            return;
        }
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("description");
        // When there is no extra, or the util reports it empty, the field stays empty and the
        // counter keeps its layout text.
        if (TextStyleUtils.isEmptyOrNull(stringExtra)) {
            return;
        }
        this.mEdFoodDesc.setText(stringExtra);
        // The watcher from initDesc is not attached yet, so the counter is set here by hand; a
        // 35-character description shows "35/200". The length filter is not installed yet either,
        // so a longer text is shown whole and the counter can read "250/200".
        this.mTvFoodDescSize.setText(String.format("%d/200", Integer.valueOf(stringExtra.length())));
        ExFoodViewUtils.moveCursorToEnd(this.mEdFoodDesc);
    }

    private void initDesc() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bcb1a71b09adcc6eaad2222a4992c36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bcb1a71b09adcc6eaad2222a4992c36");
            return;
        }
        // LengthFilter(200) rejects edits that would take the text past 200 characters, which
        // keeps the counter's 200 and the real limit in step.
        InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(200)};
        this.mEdFoodDesc.setFilters(inputFilterArr);
        this.mEdFoodDesc.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                // Reads the field directly rather than the editable argument, which holds the same
                // text after a change. Deleting everything takes the else branch and shows
                // "0/200".
                String obj = RetailDesctiptionActivity.this.mEdFoodDesc.getText().toString();
                if (!TextUtils.isEmpty(obj)) {
                    RetailDesctiptionActivity.this.mTvFoodDescSize.setText(String.format("%d/200", Integer.valueOf(obj.length())));
                } else {
                    RetailDesctiptionActivity.this.mTvFoodDescSize.setText("0/200");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retail_save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item, including items other than save, is reported as handled by returning true.
        super.onOptionsItemSelected(menuItem);
        if (menuItem.getItemId() == R.id.save_format) {
            saveAndReturn();
            return true;
        }
        return true;
    }

    private void saveAndReturn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3a856390a99e1e69c5f00296b282695", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3a856390a99e1e69c5f00296b282695");
            return;
        }
        Intent intent = new Intent();
        String obj = this.mEdFoodDesc.getText().toString();
        // toString never returns null, so the extra is always set, even when it is an empty
        // string.
        if (obj != null) {
            intent.putExtra("description", obj);
        }
        // -1 is Activity.RESULT_OK. The caller receives this intent through onActivityResult.
        setResult(-1, intent);
        finish();
    }
}
