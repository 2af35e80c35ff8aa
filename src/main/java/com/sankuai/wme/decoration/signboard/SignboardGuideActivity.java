/*
 * Shows a guide screen for adding a shop signboard and leads the user into one of two flows. A tap
 * on either add-poster view opens a picker offering an offline and an online option. Choosing
 * upload opens an album for result (1000), and a returned image path is then passed to a clip
 * screen (1001). Choosing online make opens a signboard theme screen (1002). A successful result
 * from either final step opens the signboard list and closes this activity. Page views and clicks
 * are reported to OceanTracker, and which add-poster view is visible depends on the screen height.
 */
package com.sankuai.wme.decoration.signboard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.decoration.poster.add.AddPosterImageDialog;
import com.sankuai.wme.decoration.widget.GoodCaseDialog;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.ToastUtils2;

public class SignboardGuideActivity extends AppCompatActivity {
    public static final int CLIP_PICTURE_REQUEST_CODE = 1001;
    /**
     * Matches the literal 1280 that onCreate compares against the screen height.
     */
    private static final int MIN_HEIGHT = 1280;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The ids in both BindView annotations also appear in the onViewClicked binding, so either
     * add-poster view opens the same picker.
     */
    @BindView(2131493771)
    public View mPosterAdd1;
    @BindView(2131493772)
    public Button mPosterAdd2;

    static {
        PaladinResolver.register("e1d84a2f02531139aa022b9013a667a7");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7acc24ee0f050030ecd69a5dba31963d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7acc24ee0f050030ecd69a5dba31963d");
            return;
        }
        super.onCreate(bundle);
        setContentView(PaladinResolver.resolve(R.layout.activity_shop_signboard_guide));
        ButterKnife.bind(this);
        // Heights as returned by DensityUtils2.getScreenHeight of 1280 or more show mPosterAdd1
        // and hide mPosterAdd2. For example, 1920 shows mPosterAdd1, while 1184 shows mPosterAdd2.
        if (DensityUtils2.getScreenHeight(this) >= 1280) {
            this.mPosterAdd1.setVisibility(View.VISIBLE);
            this.mPosterAdd2.setVisibility(View.GONE);
            return;
        }
        this.mPosterAdd1.setVisibility(View.GONE);
        this.mPosterAdd2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c2fdde0a010c252808b5e842da504f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c2fdde0a010c252808b5e842da504f4");
            return;
        }
        super.onStart();
        // The window flags are reapplied on every start, including a return from the album, clip
        // or theme screens, not only on the first launch.
        setSystemUiVisibility();
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e40e3b7e45877a567e9d2d06016ab1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e40e3b7e45877a567e9d2d06016ab1e");
            return;
        }
        // A page view is recorded before super.onResume on each resume, so returning from a child
        // screen counts again.
        OceanTracker.pageView(this, "c_waimai_e_paw7gp9n");
        super.onResume();
    }

    private void setSystemUiVisibility() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b1590b16046457c0861371de393b646", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b1590b16046457c0861371de393b646");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Set on the decor view and only on API levels from JELLY_BEAN up. Older devices keep
            // the default system UI.
            getWindow().getDecorView().setSystemUiVisibility(4);
        }
    }

    @OnClick({2131494092})
    public void gotoGoodCase() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "192d2361e04797515c984dd83f699c80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "192d2361e04797515c984dd83f699c80");
        } else {
            GoodCaseDialog.show(this);
        }
    }

    /**
     * Reports the click, then opens the picker. The picker is always anchored to mPosterAdd2,
     * whichever of the two views was tapped.
     */
    @OnClick({2131493771, 2131493772})
    public void onViewClicked(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "911fbb10ee6844cd3cb590deaebe3eec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "911fbb10ee6844cd3cb590deaebe3eec");
            return;
        }
        OceanTracker.event(this, "c_waimai_e_paw7gp9n", "b_waimai_e_u109l4zk_mc").click().send();
        AddPosterImageDialog.showWithText(this, this.mPosterAdd2, getString(R.string.shot_sign_add_type_offline), getString(R.string.shot_sign_add_type_online), new AddPosterImageDialog.OnPosterActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onUploadSelected(PopupWindow popupWindow) {
                Object[] objArr = {popupWindow};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "686bc943a90a29f1b04177bdd7d42180", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "686bc943a90a29f1b04177bdd7d42180");
                    return;
                }
                OceanTracker.event(this, "c_waimai_e_paw7gp9n", "b_waimai_e_3kdif7w0_mc").click().send();
                // The album result returns with request code 1000, which onActivityResult turns
                // into the clip step.
                Router.getInstance().build("/shopDecoration/album").startForResult(SignboardGuideActivity.this, 1000);
            }

            @Override
            public final void onOnlineMakeSelected(PopupWindow popupWindow) {
                Object[] objArr = {popupWindow};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ddda87eeec71eb66020e7cda9824156", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ddda87eeec71eb66020e7cda9824156");
                    return;
                }
                OceanTracker.event(this, "c_waimai_e_paw7gp9n", "b_waimai_e_o85yit6w_mc").click().send();
                // This flow skips clipping, and its result returns with 1002, which
                // onActivityResult treats like a finished clip.
                Router.getInstance().build("/shopDecoration/addSignboardTheme").startForResult(SignboardGuideActivity.this, 1002);
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "559ff093c347181ae3c4a807dea7aa9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "559ff093c347181ae3c4a807dea7aa9e");
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Any result other than OK (-1), such as a cancel, is ignored for all three request codes,
        // and the user stays on this screen.
        if (i2 != -1) {
            return;
        }
        if (i == 1000) {
            // A null intent for the album request shows an error toast. A non-null intent with an
            // empty signboard_path does nothing at all.
            if (intent != null) {
                String stringExtra = intent.getStringExtra("signboard_path");
                if (!TextUtils.isEmpty(stringExtra)) {
                    // The chosen image path is forwarded under key_clip_bitmap, and the clip
                    // result comes back as CLIP_PICTURE_REQUEST_CODE.
                    Router.getInstance().build("/shopDecoration/newSignboardClip").withString("key_clip_bitmap", stringExtra).startForResult(this, 1001);
                    return;
                }
                return;
            }
            showSelectPictureErrorToast();
        } else if (1001 == i || 1002 == i) {
            Router.getInstance().build("/shopDecoration/signboardList").start(this);
            finish();
        }
    }

    private void showSelectPictureErrorToast() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87c4918a0f345557eedeaea9634a01e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87c4918a0f345557eedeaea9634a01e8");
        } else {
            ToastUtils2.show(R.string.signboard_select_picture_error);
        }
    }

    @OnClick({2131494037})
    public void onBackClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "473a90b35ad2569a855f7a02621e7dc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "473a90b35ad2569a855f7a02621e7dc1");
            return;
        }
        // The back tap is reported under its own page and event ids before the activity finishes.
        OceanTracker.event(this, "c_gj52o6x3", "b_fwmcdu0a").click().send();
        finish();
    }
}
