/*
 * Shows the guide for adding a shop signboard, lets the user pick an image source from a popup,
 * and chains the resulting screens by request code. Tapping either add view logs a click and opens
 * AddPosterImageDialog. Choosing album launches the album route with request 1000, and choosing
 * theme launches the theme route with 1002. A successful album result that carries signboard_path
 * is sent to the clip route with 1001. A successful clip or theme result opens the signboard list
 * and closes this screen. Page views and clicks are reported through OceanTracker, and each method
 * may first be handed to a patch through PatchProxy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.AddPosterImageDialog;
import com.sankuai.wme.decoration.widget.GoodCaseDialog;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.DensityUtils;

import pnf.this_.object.does.not.Exist;

public class SignboardGuideActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The clip navigation and onActivityResult use the literal 1001 rather than this constant, so
     * changing the constant alone changes neither.
     */
    public static final int CLIP_PICTURE_REQUEST_CODE = 1001;
    /**
     * Compared with DensityUtils.getScreenHeight in onCreate to choose which add view is shown;
     * the comparison is inclusive.
     */
    private static final int MIN_HEIGHT = 1280;

    @BindView(R.id.poster_add1)
    public View mPosterAdd1;

    /**
     * Passed to AddPosterImageDialog.show in onViewClicked, whichever of the two add views is the
     * visible one.
     */
    @BindView(R.id.poster_add2)
    public Button mPosterAdd2;

    public SignboardGuideActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34e51f044db1ffe6bb76214815bdd04a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34e51f044db1ffe6bb76214815bdd04a", new Class[0], Void.TYPE);
        }
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4b237e73a8c68d05ecb57c04d6ded718", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4b237e73a8c68d05ecb57c04d6ded718", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_shop_signboard_guide);
        // Binding has to follow setContentView because the lookups search the inflated content;
        // without it both fields stay null and the visibility calls below throw.
        ButterKnife.bind(this);
        // Exactly one add view ends up visible: with a height of 1280 or more only mPosterAdd1
        // shows, and with 1184 only the Button mPosterAdd2 shows.
        if (MIN_HEIGHT <= DensityUtils.getScreenHeight(this)) {
            this.mPosterAdd1.setVisibility(View.VISIBLE);
            this.mPosterAdd2.setVisibility(View.GONE);
        } else {
            this.mPosterAdd1.setVisibility(View.GONE);
            this.mPosterAdd2.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.app.Activity
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1585bec8407fff30e282c47cdf08700b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1585bec8407fff30e282c47cdf08700b", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Applied on every onStart, so the flag is set again whenever the screen comes back from
        // the album, theme or clip screens.
        setSystemUiVisibility();
    }

    @Override // android.app.Activity
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1f7a0339b565ce5bd4af300124f8486", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1f7a0339b565ce5bd4af300124f8486", new Class[0], Void.TYPE);
            return;
        }
        // Logged before super.onResume on each resume, so returning from any launched screen
        // records another page view.
        OceanTracker.pageView(this, "c_waimai_e_paw7gp9n");
        super.onResume();
    }

    private void setSystemUiVisibility() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44a98f69784411eaef43f0c22b05d624", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44a98f69784411eaef43f0c22b05d624", new Class[0], Void.TYPE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setSystemUiVisibility replaces the whole flag value on the decor view with 4, so any
            // flags set earlier are dropped.
            getWindow().getDecorView().setSystemUiVisibility(4);
        }
    }

    @OnClick({R.id.signboard_good_case})
    public void gotoGoodCase() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9af494486f76d01b6adf8b5af53b1c53", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9af494486f76d01b6adf8b5af53b1c53", new Class[0], Void.TYPE);
        } else {
            GoodCaseDialog.show(this);
        }
    }

    @OnClick({R.id.poster_add1, R.id.poster_add2})
    public void onViewClicked(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b7f1b9b5c5f1df3cb03c5cf7cb137f7f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b7f1b9b5c5f1df3cb03c5cf7cb137f7f", new Class[]{View.class}, Void.TYPE);
        } else {
            // The click is logged before the dialog opens, so it is recorded even if the user then
            // dismisses the popup without choosing.
            OceanTracker.click(this, "c_waimai_e_paw7gp9n", "b_waimai_e_u109l4zk_mc").build().send();
            // Both callbacks run only when the user picks an option; each logs its own click and
            // starts a route for a result that comes back to onActivityResult.
            AddPosterImageDialog.show(this, this.mPosterAdd2, new AddPosterImageDialog.ActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.AddPosterImageDialog.ActionListener
                public final void onAlbumClicked(PopupWindow popupWindow) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{popupWindow}, this, changeQuickRedirect, false, "1b42c121b9d0457d2f983931dac3d1c3", 4611686018427387904L, new Class[]{PopupWindow.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{popupWindow}, this, changeQuickRedirect, false, "1b42c121b9d0457d2f983931dac3d1c3", new Class[]{PopupWindow.class}, Void.TYPE);
                        return;
                    }
                    OceanTracker.click(this, "c_waimai_e_paw7gp9n", "b_waimai_e_3kdif7w0_mc").build().send();
                    // Request 1000 sends the album result to the branch that reads signboard_path
                    // and opens the clip screen.
                    Router.getInstance().build("/shopDecoration/album").navigateForResult(SignboardGuideActivity.this, 1000);
                }

                @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.AddPosterImageDialog.ActionListener
                public final void onThemeClicked(PopupWindow popupWindow) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{popupWindow}, this, changeQuickRedirect, false, "43baad32a098efde42fa2f812d044744", 4611686018427387904L, new Class[]{PopupWindow.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{popupWindow}, this, changeQuickRedirect, false, "43baad32a098efde42fa2f812d044744", new Class[]{PopupWindow.class}, Void.TYPE);
                        return;
                    }
                    OceanTracker.click(this, "c_waimai_e_paw7gp9n", "b_waimai_e_o85yit6w_mc").build().send();
                    // Request 1002 means a successful theme result skips clipping and goes
                    // straight to the signboard list.
                    Router.getInstance().build("/shopDecoration/addSignboardTheme").navigateForResult(SignboardGuideActivity.this, 1002);
                }
            });
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "f615ddb6e4474a3b960ac1ab42dfde6a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "f615ddb6e4474a3b960ac1ab42dfde6a", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored for all three
        // request codes.
        if (i2 == -1) {
            // Trace: 1000 with a path opens the clip screen; 1001 or 1002 opens the list and
            // finishes; any other code does nothing.
            if (i != 1000) {
                if (1001 == i || 1002 == i) {
                    Router.getInstance().build("/shopDecoration/signboardList").navigate(this);
                    // finish removes the guide from the back stack, so backing out of the list
                    // does not return here.
                    finish();
                    return;
                }
                return;
            }
            // A null intent shows the error toast, but a non-null intent with a missing or empty
            // path returns silently.
            if (intent != null) {
                String stringExtra = intent.getStringExtra("signboard_path");
                if (!TextUtils.isEmpty(stringExtra)) {
                    // The path is passed on under key_clip_bitmap with request 1001, so the clip
                    // screen's result comes back into this method.
                    Router.getInstance().build("/shopDecoration/newSignboardClip").withString("key_clip_bitmap", stringExtra).navigateForResult(this, 1001);
                    return;
                }
                return;
            }
            showSelectPictureErrorToast();
        }
    }

    private void showSelectPictureErrorToast() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fc9cd603227094f581f8e97fd42beca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fc9cd603227094f581f8e97fd42beca", new Class[0], Void.TYPE);
        } else {
            // The message comes from the signboard_select_picture_error string resource.
            ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_select_picture_error);
        }
    }

    @OnClick({R.id.shop_back})
    public void onBackClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b55db08ff00e8c2a9a3f4c7ee43c8ad9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b55db08ff00e8c2a9a3f4c7ee43c8ad9", new Class[0], Void.TYPE);
        } else {
            // The back click is logged before finish, while the activity is still available as the
            // context.
            OceanTracker.click(this, "c_gj52o6x3", "b_fwmcdu0a").build().send();
            finish();
        }
    }
}
