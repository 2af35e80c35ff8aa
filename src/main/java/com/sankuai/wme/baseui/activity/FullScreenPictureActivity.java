/*
 * Shows one full-screen image on a BaseActivity. onCreate inflates the layout and looks up the
 * ImageView; after that, callers can set the view's click listener and image resource and read
 * back the last resource id set. Both setters dereference mScreenPic, so they must run after
 * onCreate has assigned it.
 */
package com.sankuai.wme.baseui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FullScreenPictureActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record("e64c018f51366d832e1ce1d88296809b");
    }

    public ImageView mScreenPic;
    /**
     * Holds the last id passed to setScreenImageDrawable; it stays 0 until that method runs its
     * own body, and getCurrentDrawable returns it as is.
     */
    public int mCurrentDrawable;

    /**
     * If PatchProxy.isSupport is true, accessDispatch takes the call, and super.onCreate,
     * setContentView and the mScreenPic lookup do not run in this body.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fae03430dd10daea7cccefd8c0a3c66f", 4611686018427387904L)) {
            super.onCreate(savedInstanceState);
            setContentView(Paladin.trace(R.layout.activiy_full_screen_pic));
            mScreenPic = findViewById(R.id.screen_pic);
        } else {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fae03430dd10daea7cccefd8c0a3c66f");
        }

    }

    public void setScreenImageOnClickListener(View.OnClickListener onClickListener) {
        if (!PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "ba45eda23718ec6e2067d7171e59c137", 4611686018427387904L)) {
            mScreenPic.setOnClickListener(onClickListener);
        } else {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "ba45eda23718ec6e2067d7171e59c137");
        }

    }

    public void setScreenImageDrawable(int drawableId) {
        if (!PatchProxy.isSupport(new Object[]{drawableId}, this, changeQuickRedirect, false, "d9992f123e05431cdbdb14f71cf7db51", 4611686018427387904L)) {
            mScreenPic.setImageResource(drawableId);
            // The id is stored only after setImageResource and only on the non-dispatched path, so
            // it matches what this body last gave the view.
            mCurrentDrawable = drawableId;
        } else {
            PatchProxy.accessDispatch(new Object[]{drawableId}, this, changeQuickRedirect, false, "d9992f123e05431cdbdb14f71cf7db51");
        }

    }

    /**
     * Reads the field directly, without the PatchProxy check the other methods make.
     */
    public int getCurrentDrawable() {
        return mCurrentDrawable;
    }
}
