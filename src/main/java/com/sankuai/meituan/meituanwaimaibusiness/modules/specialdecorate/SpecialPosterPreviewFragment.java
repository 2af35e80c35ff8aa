/*
 * Shows a full-screen dialog that previews a poster from an optional image URL. newInstance stores
 * the URL in the arguments, and onCreateView reads it back and hands it to the preview layout.
 * onCreateView also hides the action bar menu and makes its back button dismiss the dialog. Each
 * onResume shows a loading indicator and asks the preview layout for a preview. Its callback hides
 * the indicator and picks the food illustration by whether the preview is a video. onResume and
 * the callback both rely on the views that onCreateView bound.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.baseui.widget.CommonActionBar;

import pnf.this_.object.does.not.Exist;

public class SpecialPosterPreviewFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.food_category_change)
    public CommonActionBar mActionBar;
    @BindView(R.id.et_login_password)
    public ImageView mIvShopFood;
    @BindView(R.id.et_login_username)
    public PosterPreviewLayout mPreviewLayout;
    /**
     * Read from the arguments in onCreateView. It stays null when there are no arguments or the
     * key is absent, and it is passed on to the preview layout even then.
     */
    private String posterImageUrl;

    public SpecialPosterPreviewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "59991db4820a7bfba9cce4585bd3a6f5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "59991db4820a7bfba9cce4585bd3a6f5", new Class[0], Void.TYPE);
        }
    }

    /**
     * The URL may be null. It is stored under the same key that onCreateView reads, and passing it
     * through the arguments bundle lets it survive the system recreating the fragment.
     */
    public static SpecialPosterPreviewFragment newInstance(@Nullable String posterImageUrl2) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{posterImageUrl2}, null, patchRedirect, true, "0109aded4556db5ca6fa91cfdea795f6", 4611686018427387904L, new Class[]{String.class}, SpecialPosterPreviewFragment.class)) {
            return (SpecialPosterPreviewFragment) PatchProxy.accessDispatch(new Object[]{posterImageUrl2}, null, patchRedirect, true, "0109aded4556db5ca6fa91cfdea795f6", new Class[]{String.class}, SpecialPosterPreviewFragment.class);
        }
        SpecialPosterPreviewFragment fragment = new SpecialPosterPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_poster_image_url", posterImageUrl2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "b21f527a5814b9c0cd98537833cf49d6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "b21f527a5814b9c0cd98537833cf49d6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The theme is set here, before onCreateView builds the dialog's views.
        setStyle(0, R.style.Theme_AppCompat_NoActionBar);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "375e6eab69a42f31a9ed5043ccc94792", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "375e6eab69a42f31a9ed5043ccc94792", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.activity_add_poster_preview_special, container, false);
        // Binding must come before the field uses below, which would otherwise still be null.
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // Arguments are absent only when the fragment was created without newInstance; the URL
        // then stays null.
        if (arguments != null) {
            this.posterImageUrl = arguments.getString("key_poster_image_url");
        }
        this.mPreviewLayout.setLocalPosterUrl(this.posterImageUrl);
        // Only the back button of the action bar is used, so its menu is hidden.
        this.mActionBar.setMenuVisible(false);
        this.mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                Exist.mark(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "58c20d01f046c652f57a01fe20e5810f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "58c20d01f046c652f57a01fe20e5810f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Back closes this dialog only, and the host screen underneath stays as it was.
                SpecialPosterPreviewFragment.this.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8706d277af62553e3901f4d89a6c19f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8706d277af62553e3901f4d89a6c19f6", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Runs on every resume, so each return to this screen requests the preview again and shows
        // the indicator until the callback arrives.
        showProgress(R.string.loading);
        this.mPreviewLayout.requestPreview(new PosterPreviewLayout.PreviewCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onResult(boolean isVideoPreview) {
                Exist.mark(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(isVideoPreview ? (byte) 1 : 0)}, this, patchRedirect, false, "64a192581bc19122a6bc4babc9616361", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isVideoPreview ? (byte) 1 : 0)}, this, patchRedirect, false, "64a192581bc19122a6bc4babc9616361", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                SpecialPosterPreviewFragment.this.dismissProgress();
                // The callback's flag decides the illustration: true selects the video drawable
                // and false the image drawable.
                SpecialPosterPreviewFragment.this.updateFoodImage(isVideoPreview);
            }
        });
    }

    private void updateFoodImage(boolean isVideo) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isVideo ? (byte) 1 : 0)}, this, patchRedirect, false, "5afb012d9e6a7ead3ab44b649694edd8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVideo ? (byte) 1 : 0)}, this, patchRedirect, false, "5afb012d9e6a7ead3ab44b649694edd8", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // If a patch handles this method, the image is left untouched here; otherwise exactly
            // one of the two drawables is set.
            this.mIvShopFood.setImageResource(isVideo ? R.drawable.add_poster_preview_food_video : R.drawable.add_poster_preview_food_image);
        }
    }
}
