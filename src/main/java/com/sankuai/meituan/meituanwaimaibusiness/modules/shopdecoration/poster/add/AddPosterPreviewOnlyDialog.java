/*
 * Shows one poster image, given by URL, in a dialog whose only action is a back button.
 * newInstance stores the URL in the arguments bundle under "key_poster_image_url". onCreate picks
 * a theme without an action bar. onCreateView inflates the layout, has ButterKnife fill the action
 * bar and image fields, reads the URL back and hands it to the image loader. Every method first
 * asks PatchProxy whether a patch replaces it; if so, the call is sent to accessDispatch and the
 * body below is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.ToastUtil;

public class AddPosterPreviewOnlyDialog extends DialogFragment {
    /**
     * Redirect handle passed to every PatchProxy.isSupport check in this class; while it reports
     * no support, the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by ButterKnife.bind in onCreateView through the companion binding class; null before
     * that and again after unbind.
     */
    @BindView(R.id.food_category_change)
    public CommonActionBar mActionBar;
    @BindView(R.id.ll_acc_login)
    public ImageView mPosterContainer;

    public AddPosterPreviewOnlyDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b8a233ee9b8e9edf49aedf4d3cf544b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b8a233ee9b8e9edf49aedf4d3cf544b", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null URL is accepted here; null and empty values are caught only in onCreateView.
     */
    public static AddPosterPreviewOnlyDialog newInstance(@Nullable String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "1cab2da07f6b64d4efeca7b68c13fc9f", 4611686018427387904L, new Class[]{String.class}, AddPosterPreviewOnlyDialog.class)) {
            return (AddPosterPreviewOnlyDialog) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "1cab2da07f6b64d4efeca7b68c13fc9f", new Class[]{String.class}, AddPosterPreviewOnlyDialog.class);
        }
        AddPosterPreviewOnlyDialog addPosterPreviewOnlyDialog = new AddPosterPreviewOnlyDialog();
        // Keeping the URL in the arguments bundle lets the framework recreate the dialog with the
        // same URL.
        Bundle bundle = new Bundle();
        bundle.putString("key_poster_image_url", str);
        addPosterPreviewOnlyDialog.setArguments(bundle);
        return addPosterPreviewOnlyDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "322df0736abe41e75dffcc0143273c51", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "322df0736abe41e75dffcc0143273c51", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the dialog keeps its normal frame and takes
        // its look from the given theme.
        setStyle(0, R.style.Theme_AppCompat_NoActionBar);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "58983e195b6b7816a37d2726ffa5b3fb", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "58983e195b6b7816a37d2726ffa5b3fb", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(R.layout.activity_add_poster_preview, viewGroup, false);
        // Binding must come after inflation and before mActionBar and mPosterContainer are used
        // below, or those fields would still be null.
        ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        // Without arguments, for example when built with the bare constructor instead of
        // newInstance, there is no URL, so the dialog closes and no view is returned.
        if (arguments == null) {
            dismiss();
            return null;
        }
        String string = arguments.getString("key_poster_image_url");
        // TextUtils.isEmpty is true for both null and "", so either case shows the toast and
        // requests dismissal.
        if (TextUtils.isEmpty(string)) {
            ToastUtil.showToast(R.string.no_can_show_posters);
            dismiss();
        }
        // Hiding the menu leaves the back button as the only control.
        this.mActionBar.setMenuVisible(false);
        this.mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b3d3478bce1753848556f7330f081fa6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b3d3478bce1753848556f7330f081fa6", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Closes the enclosing dialog, not just the click target.
                    AddPosterPreviewOnlyDialog.this.dismiss();
                }
            }
        });
        // Hands this fragment, the URL and a DefaultBitmapTransformation to the shared
        // ImageLoader, which draws the result into mPosterContainer.
        ImageLoader.getInstance().with(this).load(string).transform(new BitmapTransformation[]{new DefaultBitmapTransformation()}).setEnabled(true).into(this.mPosterContainer);
        return inflate;
    }
}
