/*
 * Binds AddSpecialSignActivity's views from a root view. It looks up the edit-video, edit-image
 * and submit views, stores each one both in the activity's field and in this object, and attaches
 * debounced click listeners that call onEditVideoClick, onEditImageClick and clickSubmit. The
 * image title, the two AddSignImageView instances and the video Group are looked up and cast
 * without listeners. The activity stays in target until unbind clears every field and listener,
 * and a second call to unbind throws.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddSpecialSignActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity being bound; it is non-null from binding until unbind, and unbind treats
     * a null value as a repeated call.
     */
    public AddSpecialSignActivity target;
    /**
     * The three clickable views are also kept here, not only in the activity, so unbind can still
     * remove their listeners after it has nulled the activity's fields.
     */
    public View viewEditVideo;
    public View viewEditImage;
    public View viewSubmit;

    static {
        Paladin.record(8140186965000355979L);
    }

    /**
     * Binds against the activity's window decor view by delegating to the two-argument
     * constructor, so lookups search the whole window. The delegation runs first, so the binding
     * is already done when the patch check below runs, and that check does not return early.
     */
    @UiThread
    private AddSpecialSignActivity_ViewBinding(AddSpecialSignActivity addSpecialSignActivity) {
        this(addSpecialSignActivity, addSpecialSignActivity.getWindow().getDecorView());
        Object[] objArr = {addSpecialSignActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b5764e227f13820fc60c23bf28efcb2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b5764e227f13820fc60c23bf28efcb2");
        }
    }

    /**
     * When PatchProxy.isSupport reports a replacement, the arguments go to accessDispatch and this
     * constructor returns before touching any view, which leaves target null.
     */
    @UiThread
    public AddSpecialSignActivity_ViewBinding(final AddSpecialSignActivity addSpecialSignActivity, View view) {
        Object[] objArr = {addSpecialSignActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa762f3320f48475b343179ef0f696a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa762f3320f48475b343179ef0f696a6");
            return;
        }
        this.target = addSpecialSignActivity;
        // findRequiredView throws if the id is absent from the hierarchy, naming the field and
        // method in its message. A layout without tv_edit_video therefore fails here, when the
        // binding is created, rather than at the first click.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_edit_video, "field 'mTvEditVideo' and method 'onEditVideoClick'");
        addSpecialSignActivity.mTvEditVideo = Utils.castView(findRequiredView, R.id.tv_edit_video, "field 'mTvEditVideo'", TextView.class);
        this.viewEditVideo = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a rapid double tap calls onEditVideoClick only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity_ViewBinding.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                addSpecialSignActivity.onEditVideoClick();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.edit_image, "field 'mTvEditImage' and method 'onEditImageClick'");
        addSpecialSignActivity.mTvEditImage = Utils.castView(findRequiredView2, R.id.edit_image, "field 'mTvEditImage'", TextView.class);
        this.viewEditImage = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity_ViewBinding.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                addSpecialSignActivity.onEditImageClick();
            }
        });
        // These views have no click handler, so only the typed lookup is needed.
        // findRequiredViewAsType fails if the view is missing or is not of the given class.
        addSpecialSignActivity.mTvImageTitle = Utils.findRequiredViewAsType(view, R.id.tv_upload_image_title, "field 'mTvImageTitle'", TextView.class);
        addSpecialSignActivity.mAddSignVideoView = Utils.findRequiredViewAsType(view, R.id.sign_video_view, "field 'mAddSignVideoView'", AddSignImageView.class);
        addSpecialSignActivity.mAddSignImageView = Utils.findRequiredViewAsType(view, R.id.sign_first_page, "field 'mAddSignImageView'", AddSignImageView.class);
        addSpecialSignActivity.mVideoGroup = Utils.findRequiredViewAsType(view, R.id.ll_video_group, "field 'mVideoGroup'", Group.class);
        // Submit follows the same steps as the edit views: a required lookup, a cast to TextView,
        // a copy kept in viewSubmit for unbind, and a debounced listener that calls clickSubmit.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_submit, "field 'mTvSubmit' and method 'clickSubmit'");
        addSpecialSignActivity.mTvSubmit = Utils.castView(findRequiredView3, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
        this.viewSubmit = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.AddSpecialSignActivity_ViewBinding.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                addSpecialSignActivity.clickSubmit();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AddSpecialSignActivity addSpecialSignActivity = this.target;
        if (addSpecialSignActivity != null) {
            this.target = null;
            addSpecialSignActivity.mTvEditVideo = null;
            addSpecialSignActivity.mTvEditImage = null;
            addSpecialSignActivity.mTvImageTitle = null;
            addSpecialSignActivity.mAddSignVideoView = null;
            addSpecialSignActivity.mAddSignImageView = null;
            addSpecialSignActivity.mVideoGroup = null;
            addSpecialSignActivity.mTvSubmit = null;
            this.viewEditVideo.setOnClickListener(null);
            this.viewEditVideo = null;
            this.viewEditImage.setOnClickListener(null);
            this.viewEditImage = null;
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
