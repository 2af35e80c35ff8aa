/*
 * Shows an image inside a frame that switches between three states: a loading panel with a
 * progress bar and text, the loaded image, and an error panel with text only. The constructor
 * inflates one layout into this frame, keeps its four child views in public fields, and sets the
 * image view to round only its top corners. LoadStateCallback takes load events from
 * CandyImageView and forwards each one to showLoading, showImage or showError on the enclosing
 * view. The three show methods share the stateLayout, progressBar and imageView fields, and each
 * one sets the visibility of all three. So the screen reflects only the most recent event,
 * whatever order the events arrive in.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.widget.CandyImageView;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransformation;
import com.sankuai.wme.utils.DisplayUtil2;

public class PlatformMsgImageView extends FrameLayout {
    /**
     * Robust patch slot read by the PatchProxy checks below; when a patch covers a method, the
     * patch handles the call instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout stateLayout;
    public ProgressBar progressBar;
    public CandyImageView imageView;
    public TextView tipText;

    static {
        // Runs once when the class is loaded, before any instance exists.
        Paladin.record(-4663358542608025203L);
    }

    /**
     * The shorter constructors pass null attrs and style 0 to the three-argument one, so all setup
     * lives there.
     */
    public PlatformMsgImageView(@NonNull Context context) {
        this(context, null);
    }

    public PlatformMsgImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlatformMsgImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root adds the layout's views as children of this frame, and
        // the findViewById calls below can only find them after this step; before it they would
        // return null.
        inflate(getContext(), Paladin.trace(R.layout.retail_im_platform_msg_item_image_layout), this);
        this.stateLayout = (LinearLayout) findViewById(R.id.stateLayout);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.imageView = (CandyImageView) findViewById(R.id.imageView);
        this.tipText = (TextView) findViewById(R.id.tipText);
        // Set before any load, so every bitmap this view shows goes through the rounded-corner
        // transform with radius DisplayUtil2.dpToPx(4.0f), rounding only the TOP corners.
        this.imageView.getConfigBuilder()
                .setTransformations(new BitmapTransformation[]{new RoundedCornersTransform(DisplayUtil2.dpToPx(4.0f), 0, RoundedCornersTransformation.CornerType.TOP)});
    }

    private void inflateViews() {
        inflate(getContext(), Paladin.trace(R.layout.retail_im_platform_msg_item_image_layout), this);
        this.stateLayout = (LinearLayout) findViewById(R.id.stateLayout);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.imageView = (CandyImageView) findViewById(R.id.imageView);
        this.tipText = (TextView) findViewById(R.id.tipText);
        this.imageView.getConfigBuilder()
                .setTransformations(new BitmapTransformation[]{new RoundedCornersTransform(DisplayUtil2.dpToPx(4.0f), 0, RoundedCornersTransformation.CornerType.TOP)});
    }

    /**
     * Inner, not static, so it holds the enclosing view and can call its private show methods; it
     * keeps no state of its own.
     */
    public final class LoadStateCallback implements CandyImageView.ImageLoadCallback2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadStateCallback() {
            Object[] objArr = {PlatformMsgImageView.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // The enclosing instance is passed along, so a patch for this constructor can reach
            // the outer view.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f28c2a3949fdedf91944a1b2746beefe", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f28c2a3949fdedf91944a1b2746beefe");
            }
        }

        /**
         * Switches to the loading panel and hides the image until a success or failure event
         * arrives.
         */
        @Override // com.sankuai.meituan.retail.common.widget.CandyImageView.ImageLoadCallback2
        public final void onLoadPrepared(CandyImageView candyImageView) {
            Object[] objArr = {candyImageView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a patch matches, the else branch is skipped and the view keeps its current
            // state unless the patch changes it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95d0a54a2643149ee76ac6c376c24639", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95d0a54a2643149ee76ac6c376c24639");
            } else {
                PlatformMsgImageView.this.showLoading();
            }
        }

        /**
         * Reveals the image and hides the loading panel and spinner.
         */
        @Override // com.sankuai.meituan.retail.common.widget.CandyImageView.ImageLoadCallback2
        public final void onLoadSuccess(CandyImageView candyImageView, Bitmap bitmap) {
            Object[] objArr = {candyImageView, bitmap};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b86a14f27199593f71e144efd25ed75b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b86a14f27199593f71e144efd25ed75b");
            } else {
                PlatformMsgImageView.this.showImage();
            }
        }

        /**
         * Switches to the error panel, with no spinner and the failure text.
         */
        @Override // com.sankuai.meituan.retail.common.widget.CandyImageView.ImageLoadCallback2
        public final void onLoadFailed(CandyImageView candyImageView) {
            Object[] objArr = {candyImageView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afdec764a876e5f417a35a7526a4ac2b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afdec764a876e5f417a35a7526a4ac2b");
            } else {
                PlatformMsgImageView.this.showError();
            }
        }

        @Override // com.sankuai.meituan.retail.common.widget.CandyImageView.ImageLoadCallback2
        public final void onLoadStart(CandyImageView candyImageView) {

        }
    }

    private void loadImage(String str) {
        this.imageView.loadWithCallback(str, new LoadStateCallback());
    }

    /**
     * Shows the panel with the spinner and the text "图片加载中" (image loading), and hides the image.
     */
    private void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9275b4eb1646b5472fb5cf02e966332", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9275b4eb1646b5472fb5cf02e966332");
            // Returning here makes a patched version replace the whole body instead of running
            // before it.
            return;
        }
        this.stateLayout.setVisibility(View.VISIBLE);
        this.imageView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.tipText.setText("图片加载中");
    }

    /**
     * Hides the panel and spinner and shows the image; tipText keeps whatever text it last had.
     */
    private void showImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69f5171074007db9bcb96f7f44fe393c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69f5171074007db9bcb96f7f44fe393c");
            return;
        }
        this.stateLayout.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Uses the same panel as loading but hides the spinner and sets the text to "图片加载失败" (image
     * load failed), so only the spinner and the text tell the two states apart.
     */
    private void showError() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bd3f9d7a0d4eafff1d76a0f38ed24bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bd3f9d7a0d4eafff1d76a0f38ed24bc");
            return;
        }
        this.stateLayout.setVisibility(View.VISIBLE);
        this.imageView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.tipText.setText("图片加载失败");
    }
}
