/*
 * Connects an AddSpecialSignActivity to its layout and fills the activity's view fields, including
 * two AddSignImageView slots, one for a video and one for a first-page image. It also wires three
 * buttons to the activity's onEditVideoClick, onEditImageClick and clickSubmit handlers. Each
 * click goes through a debouncing listener whose doClick forwards to the activity unless a patch
 * redirect handles the call. The three clickable views are kept in fields so that unbind can
 * detach their listeners after it clears the activity's fields. Binding needs the activity's
 * content already in place, and unbind may run only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddSpecialSignActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Becomes null once unbound; a second unbind checks this and throws.
     */
    private AddSpecialSignActivity boundActivity;
    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View editImageView;
    private View editVideoView;
    private View submitView;

    /**
     * Searches the whole window through the decor view, so the activity's content must already be
     * set or the required lookups throw.
     */
    @UiThread
    private AddSpecialSignActivity_ViewBinding(AddSpecialSignActivity addSpecialSignActivity) {
        this(addSpecialSignActivity, addSpecialSignActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{addSpecialSignActivity}, this, patchRedirect, false, "811dc4d46784d5e8d8873fdb70fbd763", 6917529027641081856L, new Class[]{AddSpecialSignActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSpecialSignActivity}, this, patchRedirect, false, "811dc4d46784d5e8d8873fdb70fbd763", new Class[]{AddSpecialSignActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddSpecialSignActivity_ViewBinding(final AddSpecialSignActivity addSpecialSignActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addSpecialSignActivity, view}, this, patchRedirect, false, "3087af0d778ac1cce36f25341b9250b4", 6917529027641081856L, new Class[]{AddSpecialSignActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSpecialSignActivity, view}, this, patchRedirect, false, "3087af0d778ac1cce36f25341b9250b4", new Class[]{AddSpecialSignActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.boundActivity = addSpecialSignActivity;
        // findRequiredView throws if the id is absent, and castView then checks the type. The
        // quoted descriptions name both the field and the handler for those error messages.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_edit_video, "field 'mTvEditVideo' and method 'onEditVideoClick'");
        addSpecialSignActivity.mTvEditVideo = Utils.castView(findRequiredView, R.id.tv_edit_video, "field 'mTvEditVideo'", TextView.class);
        this.editVideoView = findRequiredView;
        // DebouncingOnClickListener lets one click through and ignores further debounced clicks
        // until the main thread re-enables them, so a quick double tap calls onEditVideoClick only
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "cff589e4c2a18725e03319dd59d45c04", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "cff589e4c2a18725e03319dd59d45c04", new Class[]{View.class}, Void.TYPE);
                } else {
                    addSpecialSignActivity.onEditVideoClick();
                }
            }
        });
        // The image button follows the same steps as the video button: look up, cast, remember the
        // view, then attach a forwarding listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.edit_image, "field 'mTvEditImage' and method 'onEditImageClick'");
        addSpecialSignActivity.mTvEditImage = Utils.castView(findRequiredView2, R.id.edit_image, "field 'mTvEditImage'", TextView.class);
        this.editImageView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "f08b3139c89a26b2355243a54046ff35", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "f08b3139c89a26b2355243a54046ff35", new Class[]{View.class}, Void.TYPE);
                } else {
                    addSpecialSignActivity.onEditImageClick();
                }
            }
        });
        // These four views are fields only and have no click handling, so this binding does not
        // keep them.
        addSpecialSignActivity.mTvImageTitle = Utils.findRequiredViewAsType(view, R.id.tv_upload_image_title, "field 'mTvImageTitle'", TextView.class);
        // Both slots are AddSignImageView instances, and each one inflates and binds its own
        // children in its constructor.
        addSpecialSignActivity.mAddSignVideoView = Utils.findRequiredViewAsType(view, R.id.sign_video_view, "field 'mAddSignVideoView'", AddSignImageView.class);
        addSpecialSignActivity.mAddSignImageView = Utils.findRequiredViewAsType(view, R.id.sign_first_page, "field 'mAddSignImageView'", AddSignImageView.class);
        addSpecialSignActivity.mVideoGroup = Utils.findRequiredViewAsType(view, R.id.ll_video_group, "field 'mVideoGroup'", Group.class);
        // The submit button forwards to clickSubmit through the same debounced path.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_submit, "field 'mTvSubmit' and method 'clickSubmit'");
        addSpecialSignActivity.mTvSubmit = Utils.castView(findRequiredView3, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
        this.submitView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "602f7e3226bd32773a5b2090839d3699", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "602f7e3226bd32773a5b2090839d3699", new Class[]{View.class}, Void.TYPE);
                } else {
                    addSpecialSignActivity.clickSubmit();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "59fb6468ef960aadc1da9f09d4951ab7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "59fb6468ef960aadc1da9f09d4951ab7", new Class[0], Void.TYPE);
            return;
        }
        AddSpecialSignActivity addSpecialSignActivity = this.boundActivity;
        if (addSpecialSignActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a repeated unbind fail at the check above instead of
        // running twice.
        this.boundActivity = null;
        addSpecialSignActivity.mTvEditVideo = null;
        addSpecialSignActivity.mTvEditImage = null;
        addSpecialSignActivity.mTvImageTitle = null;
        addSpecialSignActivity.mAddSignVideoView = null;
        addSpecialSignActivity.mAddSignImageView = null;
        addSpecialSignActivity.mVideoGroup = null;
        addSpecialSignActivity.mTvSubmit = null;
        // The anonymous listeners capture the activity. Removing them before the views are dropped
        // stops those views from keeping the activity reachable.
        this.editVideoView.setOnClickListener(null);
        this.editVideoView = null;
        this.editImageView.setOnClickListener(null);
        this.editImageView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
