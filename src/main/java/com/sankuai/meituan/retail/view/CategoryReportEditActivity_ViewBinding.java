/*
 * Wires CategoryReportEditActivity's views and handlers to the inflated layout and later undoes
 * that wiring. The constructor looks up five views by id and stores them into the activity's
 * fields. It attaches debounced click listeners to the modify container and the report button plus
 * a TextWatcher on the name field, keeping those views here so unbind can detach them. unbind
 * clears the activity reference first, nulls every bound field and removes the listeners; a second
 * call throws.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategoryReportEditActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(8104984844768100149L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; its nullness is how unbind detects a repeated call.
     */
    public CategoryReportEditActivity activity;
    public View modifyView;
    public View reportNameView;
    public TextWatcher reportNameWatcher;
    public View reportView;

    /**
     * Binds against the window's decor view; the patch check can only come after this(...), since
     * Java requires that call first, so the binding always happens before any patch dispatch here.
     */
    @UiThread
    private CategoryReportEditActivity_ViewBinding(CategoryReportEditActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "3d265f3c79a19b07a2bf182205e2fca1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "3d265f3c79a19b07a2bf182205e2fca1");
        }
    }

    @UiThread
    public CategoryReportEditActivity_ViewBinding(final CategoryReportEditActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "fa8d53467860e79c5397a76ca8ebd33f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "fa8d53467860e79c5397a76ca8ebd33f");
            return;
        }
        this.activity = target;
        // Each findRequired call throws if source lacks the id or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tvModify, "field 'mTvModify'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.llModify, "field 'mLlModify' and method 'onModify'");
        target.mLlModify = Utils.castView(view, R.id.llModify, "field 'mLlModify'", LinearLayoutCompat.class);
        this.modifyView = view;
        // The debouncing listener lets one click through and drops clicks that arrive before it
        // re-enables, so a fast double tap calls onModify once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                target.onModify(view2);
            }
        });
        target.mTvParentNamePath = Utils.findRequiredViewAsType(source, R.id.tvParentNamePath, "field 'mTvParentNamePath'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.etReportName, "field 'mEtReportName' and method 'onReportTextChanged'");
        target.mEtReportName = Utils.castView(view2, R.id.etReportName, "field 'mEtReportName'", EditText.class);
        this.reportNameView = view2;
        // Only afterTextChanged does work, forwarding every edit to onReportTextChanged so the
        // button color follows the text.
        this.reportNameWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                target.onReportTextChanged();
            }
        };
        ((TextView) view2).addTextChangedListener(this.reportNameWatcher);
        // The report button gets the same debounced wiring, so rapid repeated taps do not each
        // reach onReportClick.
        View view3 = Utils.findRequiredView(source, R.id.tvReport, "field 'mTvReport' and method 'onReportClick'");
        target.mTvReport = Utils.castView(view3, R.id.tvReport, "field 'mTvReport'", TextView.class);
        this.reportView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view4) {
                target.onReportClick(view4);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CategoryReportEditActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is cleared before the fields, so if a later step throws, calling
        // unbind again still reports the bindings as already cleared.
        this.activity = null;
        target.mTvModify = null;
        target.mLlModify = null;
        target.mTvParentNamePath = null;
        target.mEtReportName = null;
        target.mTvReport = null;
        // Listeners are detached before the references are dropped, so the views stop calling back
        // into the activity.
        this.modifyView.setOnClickListener(null);
        this.modifyView = null;
        ((TextView) this.reportNameView).removeTextChangedListener(this.reportNameWatcher);
        this.reportNameWatcher = null;
        this.reportNameView = null;
        this.reportView.setOnClickListener(null);
        this.reportView = null;
    }
}
