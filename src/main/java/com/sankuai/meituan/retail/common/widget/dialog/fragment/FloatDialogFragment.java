/*
 * Base for dialog fragments that show subclass content inside a shared floating layout with a
 * close button. onCreateView inflates that layout and then calls bindViews. bindViews finds the
 * content container and close button, and wires the close button to getDismissClickListener. It
 * then asks the subclass for its view through createContentView; if one comes back, it adds that
 * view to the container and passes it to initContentView. Subclasses must supply createContentView
 * and may override initContentView.
 */
package com.sankuai.meituan.retail.common.widget.dialog.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SGDialogFragment;

public abstract class FloatDialogFragment extends SGDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindViews during onCreateView, so it is null until the view has been created.
     */
    public FrameLayout contentContainer;
    public ImageView closeButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Object[] args = {inflater, container, savedInstanceState};
        ChangeQuickRedirect redirect = FloatDialogFragment.changeQuickRedirect;
        // Each method here opens with the same PatchProxy check. If the patch redirect handles the
        // method, the result of PatchProxy.accessDispatch is returned and the rest of the body is
        // skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "b446ff01a03ec7188273426f8537da01",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b446ff01a03ec7188273426f8537da01");
        }
        // The layout must be inflated first, because bindViews looks up its children by id.
        View view = inflateContent(inflater, container);

        bindViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        ChangeQuickRedirect redirect = FloatDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b4ac97c223f1f29c07ff3ac55b4b5c93",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b4ac97c223f1f29c07ff3ac55b4b5c93");
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    private View inflateContent(LayoutInflater inflater, ViewGroup container) {
        Object[] args = {inflater, container};
        ChangeQuickRedirect redirect = FloatDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fbf6a039c637304dbac97fbdb947c94c",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fbf6a039c637304dbac97fbdb947c94c");
        }
        // Inflated with a null parent, so the view is not attached to container here. The view
        // returned from onCreateView is attached by the fragment framework.
        return inflater.inflate(Paladin.trace(R.layout.retail_common_floating_dialog_layout), null);
    }

    private void bindViews(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = FloatDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4ff6611cc33da596c86bbe2ce07af302",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4ff6611cc33da596c86bbe2ce07af302");
            return;
        }
        contentContainer = view.findViewById(R.id.content_container);
        closeButton = view.findViewById(R.id.closeBtn);

        // The close button is wired before the subclass content is created, so it still works when
        // createContentView returns null.
        closeButton.setOnClickListener(getDismissClickListener());

        View contentView = createContentView(getContext());
        // A null content view leaves the container empty and skips initContentView.
        if (contentView != null) {
            // The content fills the container's width and takes only the height it needs.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(contentView, layoutParams);
            initContentView(contentView);
        }
    }

    /**
     * Called with the view from createContentView once it is added to the container, so a subclass
     * can look up and fill its child views.
     */
    public void initContentView(View contentView) {
    }

    @Override
    public final Dialog createDialog(Bundle savedInstanceState) {
        // Final, so subclasses cannot supply their own Dialog through this method; it returns
        // null.
        return null;
    }

    /**
     * Called once for each onCreateView, with the fragment's context. The returned view, if not
     * null, is added to contentContainer.
     */
    public abstract View createContentView(Context context);
}
