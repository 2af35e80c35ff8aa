/*
 * Tab icon container that finds its child LottieAnimationView by the id from the lottie_view_id
 * attribute and plays part of it to show selection. setAnimationRaw parses a raw JSON animation on
 * a background pool. On success it sets the composition and replays the current selected state; on
 * failure it shows a static drawable. setSelected drives setSelectState, which limits playback to
 * a progress range bounded by animationMidPercent. Both paths look the child up on every call and
 * return early when it is not found.
 */
package com.sankuai.wme.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.util.AttributeSet;
import android.util.JsonReader;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.tab.lottie.CompositionLoadTask;
import com.sankuai.wme.tab.lottie.RawCompositionLoader;

import java.io.InputStream;
import java.io.InputStreamReader;

public class WmLottieAnimationView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper progress bound for the selected state, as a Lottie progress fraction. It stays 0 until
     * setAnimationMidPercent is called, and while it is 0 the selected and unselected states both
     * clamp to 0..0.
     */
    public float animationMidPercent;
    /**
     * Resource id of the child LottieAnimationView, read from the lottie_view_id attribute, or 0
     * when the attribute is absent.
     */
    public int lottieViewId;

    static {
        Paladin.record(-6922024632744975496L);
    }

    public WmLottieAnimationView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public WmLottieAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    public WmLottieAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(context, attributeSet);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // With a null AttributeSet no value is found, so getResourceId returns its default of 0.
        // The TypedArray is recycled at once because the platform pools them.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.lottie_view_id});
        this.lottieViewId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
    }

    @Override // android.view.View
    public void setSelected(boolean z) {
        super.setSelected(z);
        setSelectState(z);
    }

    public void setAnimationRaw(@RawRes int i, @DrawableRes int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call is forwarded to it and the
        // body is skipped. The same guard appears in the other methods here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29d60495ddd10ebe2db9ae33b65084dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29d60495ddd10ebe2db9ae33b65084dc");
            return;
        }
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(this.lottieViewId);
        if (lottieAnimationView == null) {
            return;
        }
        lottieAnimationView.setScale(0.5f);
        Context context = lottieAnimationView.getContext();
        // Receives the loaded composition. A null result takes the fallback path below. The child
        // view is captured as final, so the callback targets the view found above.
        OnCompositionLoadedListener compositionListener = new OnCompositionLoadedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.airbnb.lottie.OnCompositionLoadedListener
            public final void onCompositionLoaded(@Nullable LottieComposition fVar) {
                Object[] objArr2 = {fVar};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "44448f2a27c2b067362ef9acb064ccd1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "44448f2a27c2b067362ef9acb064ccd1");
                    return;
                }
                if (fVar != null) {
                    lottieAnimationView.setComposition(fVar);
                    // Replays the current selected state against the new composition, so a
                    // selection made while loading still gets its progress range.
                    WmLottieAnimationView.applySelectState(WmLottieAnimationView.this, WmLottieAnimationView.this.isSelected());
                    return;
                }
                // Composition failed to load: fall back to the static drawable
                ImageConfig.ImageRequestBuilder createConfig = ImageLoaderConfig.createConfig();
                createConfig.drawableResId = i2;
                createConfig.into(lottieAnimationView);
            }
        };
        // Inlined raw-resource load. The arguments are packed for RawCompositionLoader's patch
        // check. Without a patch, the JSON stream is parsed by CompositionLoadTask on AsyncTask's
        // shared THREAD_POOL_EXECUTOR.
        Object[] objArr2 = {context, new Integer(i), compositionListener};
        ChangeQuickRedirect changeQuickRedirect3 = RawCompositionLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "9639f8eb62a060a64fb42c1dd861d8ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "9639f8eb62a060a64fb42c1dd861d8ea");
        } else if (context == null || context.getResources() == null) {
        } else {
            // Reached only with a non-null Context and Resources. Otherwise nothing loads, the
            // listener never fires, and neither the animation nor the fallback drawable is set.
            InputStream openRawResource = context.getResources().openRawResource(i);
            new CompositionLoadTask(compositionListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new JsonReader(new InputStreamReader(openRawResource)));
        }
    }

    public void setAnimationMidPercent(float f) {
        this.animationMidPercent = f;
    }

    /**
     * Selected clamps progress to start..animationMidPercent and plays. Start is 0, except when
     * PhoneLevelHelper reports level 0, where start equals the end. Example: with mid 0.6, other
     * levels play 0 to 0.6 and level 0 holds at 0.6. Unselected clamps to 0..0, showing the first
     * frame.
     */
    private void setSelectState(boolean z) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(this.lottieViewId);
        if (lottieAnimationView == null) {
            return;
        }
        float f = 0.0f;
        if (z) {
            if (PhoneLevelHelper.getInstance().getPhoneLevel() == 0) {
                f = this.animationMidPercent;
            }
            lottieAnimationView.setMinAndMaxProgress(f, this.animationMidPercent);
        } else {
            lottieAnimationView.setMinAndMaxProgress(0.0f, 0.0f);
        }
        lottieAnimationView.playAnimation();
    }

    /**
     * Static bridge through which the anonymous load listener reaches the private setSelectState.
     */
    public static void applySelectState(WmLottieAnimationView wmLottieAnimationView, boolean z) {
        wmLottieAnimationView.setSelectState(z);
    }
}
