/*
 * Lets the user edit an item's text description, capped at 200 characters, and returns it to the
 * caller. onCreate inflates the layout and binds the views, then runs initHandle and initDesc.
 * Both of those methods read the bound fields, so the order cannot be swapped. initHandle prefills
 * the text from the "description" extra, and initDesc installs the length filter and a live
 * "n/200" counter. Choosing the save menu item puts the edited text back under the same
 * "description" key, sets the OK result and finishes the activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.StringUtils;

public class RetailDesctiptionActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @InjectView(R.id.ed_food_desc)
    public EditText mEdFoodDesc;
    @InjectView(R.id.tv_food_desc_size)
    public TextView mTvFoodDescSize;

    public RetailDesctiptionActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0c78a889b3c0ca7852fb7208f663ede", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0c78a889b3c0ca7852fb7208f663ede", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "09c7a7defd5322df1c907fe272b673c1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "09c7a7defd5322df1c907fe272b673c1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.setContentView(R.layout.retail_desctiption_activity);
        ButterKnife.inject(this);
        initHandle();
        initDesc();
    }

    private void initHandle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d43f3cf1f2fa4f0e414d5dcb68b53be0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d43f3cf1f2fa4f0e414d5dcb68b53be0", new Class[0], Void.TYPE);
            return;
        }
        String desc = getIntent().getStringExtra("description");
        if (!StringUtils.isEmpty(desc)) {
            mEdFoodDesc.setText(desc);
            // The text watcher is only added later in initDesc, so setText here does not update
            // the counter and it has to be set by hand; a 12-character description shows "12/200".
            mTvFoodDescSize.setText(String.format("%d/200", desc.length()));
            EditText editText = mEdFoodDesc;
            // Inlined helper: the patch hook of ExFoodViewUtils is consulted first, and the focus
            // request only runs when no patch takes the call.
            if (PatchProxy.isSupport(new Object[]{editText}, null, ExFoodViewUtils.changeQuickRedirect, true, "4a58469c0021339f6b49410c96d12529", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{editText}, null, ExFoodViewUtils.changeQuickRedirect, true, "4a58469c0021339f6b49410c96d12529", new Class[]{EditText.class}, Void.TYPE);
            } else if (editText != null) {
                // post defers the work to a later pass of the UI thread's queue, after onCreate
                // has returned. The focus request and the soft keyboard are therefore only
                // triggered when a non-empty description was passed in.
                editText.post(() -> {
                    editText.requestFocus();
                    ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
                });
            }
        }
    }

    private void initDesc() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26fe466102b45dbdc82fda576b9061a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26fe466102b45dbdc82fda576b9061a4", new Class[0], Void.TYPE);
            return;
        }
        // The LengthFilter limit of 200 must stay in step with the "/200" denominator used by both
        // counter updates.
        InputFilter[] filters = {new InputFilter.LengthFilter(200)};
        mEdFoodDesc.setFilters(filters);
        mEdFoodDesc.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable editable) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "17730f60f3a5eadb0673b223c8b21f3d", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "17730f60f3a5eadb0673b223c8b21f3d", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // The text is read from the field rather than from the editable argument. For
                // "hello" the counter shows "5/200", and for an empty text it shows "0/200".
                String str = mEdFoodDesc.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    mTvFoodDescSize.setText(String.format("%d/200", str.length()));
                } else {
                    mTvFoodDescSize.setText("0/200");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The method always returns true, so the inflated menu is always shown.
        boolean handled = true;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "6212c547b078f34f2fcc4bb95ce12fac", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "6212c547b078f34f2fcc4bb95ce12fac", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.save_formats, menu);
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "bf20fbfb138159a7bb7b522d951839f3", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "bf20fbfb138159a7bb7b522d951839f3", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // The base class's handling still runs first, but its return value is discarded. Every
        // item, including ones not matched below, reports itself as handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.save_format:
                saveAndReturn();
                return true;
            default:
                return true;
        }
    }

    private void saveAndReturn() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0606ce20eff58ef2e90f938555db0ce3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0606ce20eff58ef2e90f938555db0ce3", new Class[0], Void.TYPE);
            return;
        }
        Intent data = new Intent();
        String desc = mEdFoodDesc.getText().toString();
        if (desc != null) {
            data.putExtra("description", desc);
        }
        // -1 is Activity.RESULT_OK. The caller reads the new text from the "description" extra of
        // the data intent.
        setResult(-1, data);
        finish();
    }
}
