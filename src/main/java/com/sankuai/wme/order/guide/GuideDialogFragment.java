/*
 * Shows a dialog that walks through a fixed series of guide images, one image per tap. guideStep
 * holds the next step to show. onActivityCreated shows step 0, and each tap on the image calls
 * showGuide, which shows the stored step and moves guideStep one step on. Once guideStep reaches
 * 3, a tap shows a final image and a two-button dialog. Either button stores true under key_guide
 * and dismisses this fragment: one first navigates through Router, the other first sends a local
 * broadcast and waits 200 ms. ButterKnife.bind in onCreateView must run before showGuide so
 * mImgGuide is set.
 */
package com.sankuai.wme.order.guide;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.sp.SpHelper;

public class GuideDialogFragment extends BaseDialogFragment {
    /**
     * Static per class. Each method checks it through PatchProxy, and when support is reported the
     * body is skipped in favour of accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        PaladinResolver.register("e6794ee7e71a4f1c3d8d1ebcb531d7ca");
    }

    /**
     * Step to show on the next call to showGuide. It starts at 0, and cases 0, 1 and 2 each set it
     * one higher. Any value of 3 or more, or below 0, goes to the final branch, which leaves it
     * unchanged.
     */
    public byte guideStep;
    /**
     * Filled by the generated view binding during onCreateView. It is null before then and after
     * unbind, so showGuideStep must not run outside that window.
     */
    @BindView(R.id.img_guide)
    public ImageView mImgGuide;


    public GuideDialogFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9a4a1ba631cf7fa04ab97d56e9066de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9a4a1ba631cf7fa04ab97d56e9066de");
        } else {
            // Sets the start step explicitly, unless a redirect took over the constructor.
            guideStep = 0;
        }
    }

    public static GuideDialogFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3d48572cc1b0e1df43f6f2a4fb10b2ed", 4611686018427387904L)) {
            return (GuideDialogFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3d48572cc1b0e1df43f6f2a4fb10b2ed");
        }
        // No arguments bundle is attached, so a fragment recreated by the system also starts at
        // step 0.
        return new GuideDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88b9750ab2304384197c86c398001e18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88b9750ab2304384197c86c398001e18");
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title style and theme
        // to apply.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "234f918322cd0b5bc34d2cac422523b9", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "234f918322cd0b5bc34d2cac422523b9");
        }
        // Inflated with a null parent, so no container supplies layout params to the root of
        // activity_guide.
        View view = inflater.inflate(PaladinResolver.resolve(R.layout.activity_guide), null);
        // Sets mImgGuide and the click listener that calls showGuide. Without this, showGuideStep
        // would hit a null image view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9839d14817b2bb9a800c980b738572a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9839d14817b2bb9a800c980b738572a");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Shows step 0 as soon as the view exists. For example, with guideStep 0 this shows the
        // new-order image and leaves guideStep at 1, so the first tap shows step 1.
        showGuide();
    }

    @OnClick(R.id.img_guide)
    public void showGuide() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "103877ad35197a1ab860997735fb3dde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "103877ad35197a1ab860997735fb3dde");
            return;
        }
        // Passes the current field value. showGuideStep itself writes the next value back into
        // guideStep.
        showGuideStep(guideStep);
    }

    private void showGuideStep(byte b) {
        Object[] objArr = {Byte.valueOf(b)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a36bbde4a178426fd061c871e6b4970", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a36bbde4a178426fd061c871e6b4970");
            return;
        }
        // Trace from the start: 0 shows the new-order image and sets 1; 1 shows the refund image
        // and sets 2; 2 shows the pro-manager image and sets 3. The next tap, with value 3,
        // reaches default.
        switch (b) {
            case 0:
                mImgGuide.setImageResource(PaladinResolver.resolve(R.drawable.img_guide_new_order));
                this.guideStep = 1;
                return;
            case 1:
                mImgGuide.setImageResource(PaladinResolver.resolve(R.drawable.img_guide_refund));
                this.guideStep = 2;
                return;
            case 2:
                mImgGuide.setImageResource(PaladinResolver.resolve(R.drawable.img_guide_pro_manager));
                this.guideStep = 3;
                return;
            // guideStep is not changed in this branch, so every further tap on the image shows the
            // end image and opens the end dialog again.
            default:
                mImgGuide.setImageResource(PaladinResolver.resolve(R.drawable.img_guide_end_bg));
                // Captured as final so both button listeners below can use it after this method
                // returns.
                final FragmentActivity activity = getActivity();
                Object[] objArr2 = {activity};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // This check uses the same redirect key as showEndDialog, so a redirect registered
                // under that key also takes over this branch's dialog.
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b95e044e2db0ffbcaffbf4142bdd99db", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b95e044e2db0ffbcaffbf4142bdd99db");
                    return;
                }
                // Dialog with an empty title and two buttons: the first labelled with the jump
                // text, the second with the confirm text. Each button has its own listener.
                DialogHelper.showDialog(activity, "", getResources().getString(R.string.new_user_guide_message), getResources().getString(R.string
                                .new_user_guide_jump_text), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Object[] objArr = {dialog, Integer.valueOf(which)};
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "b4efdbf59edb007b5d89d2548202e9a9", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "b4efdbf59edb007b5d89d2548202e9a9");
                        } else {
                            // Navigation starts from the activity captured above, not from a fresh
                            // getActivity call.
                            Router.getInstance().build("https://learning.example/mobile").navigate(activity);
                            // Stored after navigation starts and before dismissal, so the flag is
                            // written even if the fragment is already gone when dismissal runs.
                            SpHelper.getInstance().putBoolean("key_guide", true);
                            // The state-loss variant does not throw if the activity has already
                            // saved its state, which can happen once navigation begins.
                            dismissAllowingStateLoss();
                        }
                    }
                }, getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Object[] objArr = {dialog, Integer.valueOf(which)};
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "a1c4d3bcf6b92621180e324c54143371", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "a1c4d3bcf6b92621180e324c54143371");
                            return;
                        }
                        // Broadcast only inside this app process, to receivers registered with
                        // LocalBroadcastManager for this action.
                        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_guide_poi_page");
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                        // The same flag is set by both buttons, so either choice records the
                        // guide.
                        SpHelper.getInstance().putBoolean("key_guide", true);
                        // Dismissal is posted 200 ms later on the image view, which leaves time
                        // for broadcast receivers to act first.
                        mImgGuide.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                Object[] objArr = new Object[0];
                                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect5, false, "f68d69378d78605883cbe729fa9a2dac", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect5, false, "f68d69378d78605883cbe729fa9a2dac");
                                } else if (getActivity() == null) {
                                } else {
                                    // Reached only while the fragment is still attached. The
                                    // getActivity check skips dismissal if it was detached during
                                    // the delay.
                                    dismissAllowingStateLoss();
                                }
                            }
                        }, 200L);
                    }
                });
                return;
        }
    }

    private void showEndDialog(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b95e044e2db0ffbcaffbf4142bdd99db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b95e044e2db0ffbcaffbf4142bdd99db");
            return;
        }
        DialogHelper.showDialog(activity, "", getResources().getString(R.string.new_user_guide_message), getResources().getString(R.string
                        .new_user_guide_jump_text), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                Object[] objArr = {dialog, Integer.valueOf(which)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "b4efdbf59edb007b5d89d2548202e9a9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "b4efdbf59edb007b5d89d2548202e9a9");
                } else {
                    Router.getInstance().build("https://learning.example/mobile").navigate(activity);
                    SpHelper.getInstance().putBoolean("key_guide", true);
                    dismissAllowingStateLoss();
                }
            }
        }, getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                Object[] objArr = {dialog, Integer.valueOf(which)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "a1c4d3bcf6b92621180e324c54143371", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "a1c4d3bcf6b92621180e324c54143371");
                    return;
                }
                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_guide_poi_page");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                SpHelper.getInstance().putBoolean("key_guide", true);
                mImgGuide.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "f68d69378d78605883cbe729fa9a2dac", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "f68d69378d78605883cbe729fa9a2dac");
                        } else if (getActivity() == null) {
                        } else {
                            dismissAllowingStateLoss();
                        }
                    }
                }, 200L);
            }
        });
    }
}
