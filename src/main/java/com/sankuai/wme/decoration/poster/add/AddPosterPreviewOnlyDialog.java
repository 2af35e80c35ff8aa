/*
 * Shows a single poster image full screen as a dialog, with a back button and no other actions.
 * The image URL travels in the fragment arguments: newInstance writes it, and onCreateView reads
 * it back. onCreateView then binds the views, sets the back button to dismiss, and loads the image
 * with rounded corners, scaled to fit.
 */
package com.sankuai.wme.decoration.poster.add;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * Description: 仅展示的对话框
 */

public class AddPosterPreviewOnlyDialog extends DialogFragment {
    /**
     * Static hook that PatchProxy checks at the start of each method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that, so code must not touch the
     * views earlier.
     */
    @BindView(R.id.poster_container)
    public ImageView mPosterContainer;

    @BindView(R.id.common_action_bar)
    public CommonActionBar mActionBar;
    private static final String ARG_POSTER_IMAGE_URL = "key_poster_image_url";

    static {
        b.a("eec712b06ebee513fd259b046768b04d");
    }

    private static AddPosterPreviewOnlyDialog newInstance(@Nullable String posterImageUrl) {
        if (PatchProxy.isSupport(new Object[]{posterImageUrl}, null, changeQuickRedirect, true, "0bcbdabb4a8a291560a5017360c9129d", 4611686018427387904L)) {
            return (AddPosterPreviewOnlyDialog) PatchProxy.accessDispatch(new Object[]{posterImageUrl}, null, changeQuickRedirect, true, "0bcbdabb4a8a291560a5017360c9129d");
        } else {
            // The URL goes into the arguments rather than a constructor parameter, so it is
            // restored when the system recreates the fragment.
            AddPosterPreviewOnlyDialog dialog = new AddPosterPreviewOnlyDialog();
            Bundle bundle = new Bundle();
            bundle.putString(ARG_POSTER_IMAGE_URL, posterImageUrl);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "84d8d6b7d7d34025b0557cd724e40b97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "84d8d6b7d7d34025b0557cd724e40b97");
            return;
        }
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with a no-action-bar theme gives a plain window, and the layout's own
        // CommonActionBar supplies the back button.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "3bc4140e43d8f3a8bcc88e80f611a17f", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "3bc4140e43d8f3a8bcc88e80f611a17f");
        }
        View view = inflater.inflate(b.a(R.layout.activity_add_poster_only_preview), container, false);
        // Binding must happen before mActionBar or mPosterContainer is used below.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments there is no URL to show, so the dialog dismisses itself and returns no
        // view.
        if (bundle == null) {
            this.dismiss();
            return null;
        }
        String url = bundle.getString(ARG_POSTER_IMAGE_URL);
        // An empty or null URL shows a toast and requests dismissal.
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.showToast(R.string.no_can_show_posters);
            this.dismiss();
        }

        // The action bar keeps only its back button; the menu is hidden because the page is
        // view-only.
        mActionBar.setMenuVisible(false);
        mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });

        // With centerCrop off and fitCenter on, the whole poster is scaled to fit inside the view
        // without its edges being cut. The rounded-corner transform is applied to the loaded
        // bitmap.
        ImageLoader2.getInstance().with(AddPosterPreviewOnlyDialog.this).
                load(url).
                setCenterCrop(false).
                setAnimate(false).
                transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).
                setFitCenter(true).
                into(mPosterContainer);
        return view;
    }
}
