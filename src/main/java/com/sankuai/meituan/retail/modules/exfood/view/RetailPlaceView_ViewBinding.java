/*
 * Connects RetailPlaceView's fields to the views of its inflated layout and routes text changes of
 * the origin box to onTextChangePlace. The public constructor looks up each view by id, then
 * attaches a TextWatcher whose afterTextChanged calls the target. unbind reverses this: it clears
 * the fields and detaches that same watcher instance, and it may succeed only once per binding.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

/**
 * 管理商品编辑页：产地视图的控件绑定
 */
public class RetailPlaceView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Nulled by the first unbind, which is how a second call is detected.
     */
    private RetailPlaceView target;
    private View editTextView;
    /**
     * Both references are kept so unbind can remove exactly the watcher instance that was added to
     * exactly this view.
     */
    private TextWatcher textWatcher;

    @UiThread
    private RetailPlaceView_ViewBinding(RetailPlaceView target) {
        // The single-argument form searches the target itself as the view tree.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, quickRedirect, false, "f7e117d164029c70de480cb5b8f5b7a8", 6917529027641081856L, new Class[]{RetailPlaceView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, quickRedirect, false, "f7e117d164029c70de480cb5b8f5b7a8", new Class[]{RetailPlaceView.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailPlaceView_ViewBinding(RetailPlaceView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "76eefb55ca57a242105eb2d5058fc827", 6917529027641081856L, new Class[]{RetailPlaceView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "76eefb55ca57a242105eb2d5058fc827", new Class[]{RetailPlaceView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Butter Knife's findRequiredView throws instead of returning null when the id is absent;
        // the quoted text names the field in that error.
        target.rootView = Utils.findRequiredView(source, R.id.ll_place_of_origin, "field 'rootView'");
        target.mTvPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.tv_place_of_origin, "field 'mTvPlaceOfOrigin'", TextView.class);
        target.mIvPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.iv_place_of_origin, "field 'mIvPlaceOfOrigin'", ImageView.class);
        // The edit box is fetched once as a plain View so the same object can be cast into the
        // field and kept for attaching and removing the watcher.
        View view = Utils.findRequiredView(source, R.id.ed_place_of_origin, "field 'mEdPlaceOfOrigin' and method 'onTextChangePlace'");
        target.mEdPlaceOfOrigin = Utils.castView(view, R.id.ed_place_of_origin, "field 'mEdPlaceOfOrigin'", EditText.class);
        this.editTextView = view;
        this.textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect quickRedirect;

            // Only afterTextChanged does work; the other two callbacks are empty.
            @Override
            public final void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                Exist.mark(Exist.isFlagged() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{s}, this, quickRedirect, false, "9683a1e9f48c1119eeb98199db2d6419", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, quickRedirect, false, "9683a1e9f48c1119eeb98199db2d6419", new Class[]{Editable.class}, Void.TYPE);
                } else {
                    // This uses the captured constructor parameter rather than this.target, so
                    // edits keep reaching the view until the watcher is removed, even after the
                    // field is cleared.
                    target.onTextChangePlace();
                }
            }
        };
        ((TextView) view).addTextChangedListener(this.textWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4c3d35336bdda5034ebb546f7c06c7f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4c3d35336bdda5034ebb546f7c06c7f9", new Class[0], Void.TYPE);
            return;
        }
        RetailPlaceView target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rootView = null;
        target.mTvPlaceOfOrigin = null;
        target.mIvPlaceOfOrigin = null;
        target.mEdPlaceOfOrigin = null;
        ((TextView) this.editTextView).removeTextChangedListener(this.textWatcher);
        this.textWatcher = null;
        this.editTextView = null;
    }
}
