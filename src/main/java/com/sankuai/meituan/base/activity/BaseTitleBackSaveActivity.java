/*
 * Adds a save action to the title bar of BaseTitleBackActivity screens. onCreate turns on the home
 * button, and onCreateOptionsMenu appends the save_formats menu to whatever the base class adds.
 * onOptionsItemSelected then routes the home item to onTitleBackClicked and the save_format item
 * to onTitleSaveClicked, leaving other items to the base class. Subclasses change behaviour by
 * overriding those two hooks.
 */
package com.sankuai.meituan.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

public class BaseTitleBackSaveActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseTitleBackSaveActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53e6ad37813d5bd9f3274a096dd21071", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53e6ad37813d5bd9f3274a096dd21071", new Class[0], Void.TYPE);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "24fd9bd0cf17f13122f3bb5ea61eafdf", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "24fd9bd0cf17f13122f3bb5ea61eafdf", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        // The home button flag is set before the base onCreate runs, not after it.
        setHomeButtonEnabled(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "9110a8642a5b9d950c10a8bead8802b1", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "9110a8642a5b9d950c10a8bead8802b1", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }

        // The base items are added first and the base result is ignored; returning true keeps the
        // menu shown with the save item appended.
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "8aebdd2a28586ff48ba36a602597d9e2", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "8aebdd2a28586ff48ba36a602597d9e2", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }

        int i = item.getItemId();

        // For home and save, the hook's boolean is returned as the handled flag; any other id
        // falls through to the base class.
        if (i == android.R.id.home) {
            return onTitleBackClicked();
        } else if (i == R.id.save_format) {
            return onTitleSaveClicked();
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Save hook: it does nothing and reports the item as handled, so a subclass must override it
     * to actually save.
     */
    public boolean onTitleSaveClicked() {
        return true;
    }

    public boolean onTitleBackClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05e159a6fbe366da8d2857f14e35d70d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05e159a6fbe366da8d2857f14e35d70d", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // The title back arrow acts like the system back key, and the click is reported as
            // handled.
            onBackPressed();
            return true;
        }
    }
}
