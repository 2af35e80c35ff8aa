/*
 * Wires an EditFoodActivity layout into the activity's view fields and routes taps on ten views to
 * activity methods. The public constructor looks up each required view by resource id and casts it
 * to the field's type. For each clickable view it keeps the view in a private field and attaches a
 * debounced listener that calls back into the activity. unbind nulls every activity field and then
 * detaches each stored listener, so it depends on the constructor having filled those fields. The
 * public constructor, each click handler and unbind first ask PatchProxy whether a replacement is
 * registered and, if one is, dispatch to it instead of running their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo.FoodComboView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditAdditionView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditAttrView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditBottomView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodFormatShowView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodFormatView;

import pnf.this_.object.does.not.Exist;

public class EditFoodActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class, including the
     * ones in the anonymous listeners, which each declare their own; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from a completed public constructor until unbind, which uses null here to mean the
     * binding was already released.
     */
    private EditFoodActivity activity;
    /**
     * Each stored clickable view is the same object that was cast into the matching activity
     * field; it is kept so unbind can remove the listener attached to it.
     */
    private View uploadView;
    private View editTomatsView;
    private View editMultiFormatsView;
    private View foodRecordView;
    private View videoGoodView;
    private View videoCourseView;
    private View videoPreviewView;
    private View videoBackgroundView;
    private View videoUploadView;
    /**
     * The whole view passed to the constructor; it is kept because it also receives a click
     * listener that unbind must clear.
     */
    private View rootView;

    /**
     * Binds against the window's decor view, so ids are searched across the activity's whole
     * window. Java runs this(...) before anything else, so the PatchProxy check below happens only
     * after all binding is done. A dispatch here therefore runs in addition to that work, not in
     * place of it.
     */
    @UiThread
    private EditFoodActivity_ViewBinding(EditFoodActivity editFoodActivity) {
        this(editFoodActivity, editFoodActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{editFoodActivity}, this, changeQuickRedirect, false, "b7c08ae4f9ca326a33b579f6f3c4ed4b", 6917529027641081856L, new Class[]{EditFoodActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editFoodActivity}, this, changeQuickRedirect, false, "b7c08ae4f9ca326a33b579f6f3c4ed4b", new Class[]{EditFoodActivity.class}, Void.TYPE);
        }
    }

    /**
     * Precondition: every listed id must exist under view with a compatible type. Otherwise
     * ButterKnife's Utils throws IllegalStateException, and its message is built from the
     * description argument. Binding stops at the first failure, and the activity fields set before
     * it stay set.
     */
    @UiThread
    public EditFoodActivity_ViewBinding(final EditFoodActivity editFoodActivity, View view) {
        // When a replacement is dispatched, the method returns without setting any field. activity
        // then stays null, so a later unbind that is not itself dispatched throws
        // IllegalStateException.
        if (PatchProxy.isSupport(new Object[]{editFoodActivity, view}, this, changeQuickRedirect, false, "899899da8b233a5d14c29a085aadc77b", 6917529027641081856L, new Class[]{EditFoodActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editFoodActivity, view}, this, changeQuickRedirect, false, "899899da8b233a5d14c29a085aadc77b", new Class[]{EditFoodActivity.class, View.class}, Void.TYPE);
            return;
        }
        // unbind reads this back both to reach the activity's fields and to detect a second call.
        this.activity = editFoodActivity;
        // For plain lookups the description string is used only in the exception message when the
        // id is missing or the view has the wrong type.
        editFoodActivity.mEdTagName = Utils.findRequiredViewAsType(view, R.id.ed_tag_name, "field 'mEdTagName'", TextView.class);
        editFoodActivity.mEdFoodName = Utils.findRequiredViewAsType(view, R.id.ed_food_name, "field 'mEdFoodName'", EditText.class);
        editFoodActivity.mTvTipImg = Utils.findRequiredViewAsType(view, R.id.tv_tip_img, "field 'mTvTipImg'", TextView.class);
        // A clickable view is first found untyped so that the same View can be cast into the
        // field, stored for unbind and given a listener. Its description names both the field and
        // the handler method.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_upload, "field 'mImgUpload' and method 'onClickUpload'");
        editFoodActivity.mImgUpload = Utils.castView(findRequiredView, R.id.img_upload, "field 'mImgUpload'", ImageView.class);
        this.uploadView = findRequiredView;
        // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click
        // is re-enabled on the main thread, so a burst of taps calls onClickUpload once. The
        // listener captures editFoodActivity, which is why unbind clears it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                // Each handler repeats the patch check on every click. When a replacement is
                // dispatched, the activity method is not called for that click.
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "469fd71fe3bbc2bc83aa0d3cc55b9355", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "469fd71fe3bbc2bc83aa0d3cc55b9355", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.onClickUpload();
                }
            }
        });
        editFoodActivity.mLlFormats = Utils.findRequiredViewAsType(view, R.id.ll_formats, "field 'mLlFormats'", LinearLayout.class);
        editFoodActivity.mFoodEditAttrView = Utils.findRequiredViewAsType(view, R.id.foodEditAttrView, "field 'mFoodEditAttrView'", FoodEditAttrView.class);
        editFoodActivity.mFoodEditAdditionAttrView = Utils.findRequiredViewAsType(view, R.id.foodEditAdditonView, "field 'mFoodEditAdditionAttrView'", FoodEditAdditionView.class);
        editFoodActivity.mScroller = Utils.findRequiredViewAsType(view, R.id.scroller, "field 'mScroller'", ScrollView.class);
        // This view and tv_edit_multi_formats below both call onClickFomat, so the two views
        // trigger the same activity method.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_edit_tomats, "field 'mTvEditTomats' and method 'onClickFomat'");
        editFoodActivity.mTvEditTomats = Utils.castView(findRequiredView2, R.id.tv_edit_tomats, "field 'mTvEditTomats'", TextView.class);
        this.editTomatsView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "1ce540f2e730e6b1cc1eee9fc00372c6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "1ce540f2e730e6b1cc1eee9fc00372c6", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.onClickFomat();
                }
            }
        });
        editFoodActivity.mLlMultiFomats = Utils.findRequiredViewAsType(view, R.id.ll_multi_fomats, "field 'mLlMultiFomats'", LinearLayout.class);
        editFoodActivity.mLlFoodFormatView = Utils.findRequiredViewAsType(view, R.id.ll_food_format_view, "field 'mLlFoodFormatView'", FoodFormatView.class);
        editFoodActivity.mLlFoodFormatShowView = Utils.findRequiredViewAsType(view, R.id.ll_food_format_show_view, "field 'mLlFoodFormatShowView'", FoodFormatShowView.class);
        // This view has its own stored reference, separate from editTomatsView, so unbind can
        // detach both listeners even though they call the same method.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_edit_multi_formats, "field 'mTvEditMultiFormats' and method 'onClickFomat'");
        editFoodActivity.mTvEditMultiFormats = Utils.castView(findRequiredView3, R.id.tv_edit_multi_formats, "field 'mTvEditMultiFormats'", TextView.class);
        this.editMultiFormatsView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "977bab015e20115b9a1819fa77517330", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "977bab015e20115b9a1819fa77517330", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.onClickFomat();
                }
            }
        });
        editFoodActivity.mFoodEditBottomView = Utils.findRequiredViewAsType(view, R.id.foodEditBottomView, "field 'mFoodEditBottomView'", FoodEditBottomView.class);
        editFoodActivity.mOfflineLongDescription = Utils.findRequiredViewAsType(view, R.id.offline_long_description, "field 'mOfflineLongDescription'", TextView.class);
        // ed_food_record is bound as a TextView with a click handler, so taps on it call
        // onClickRecord.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ed_food_record, "field 'mEdFoodRecord' and method 'onClickRecord'");
        editFoodActivity.mEdFoodRecord = Utils.castView(findRequiredView4, R.id.ed_food_record, "field 'mEdFoodRecord'", TextView.class);
        this.foodRecordView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "1548d2b897cd3a2ad1b0608c56330307", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "1548d2b897cd3a2ad1b0608c56330307", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.onClickRecord();
                }
            }
        });
        editFoodActivity.mRvMultiPhoto = Utils.findRequiredViewAsType(view, R.id.rv_multi_photo, "field 'mRvMultiPhoto'", RecyclerView.class);
        editFoodActivity.mLlEditLayout = Utils.findRequiredViewAsType(view, R.id.ll_edit_layout, "field 'mLlEditLayout'", LinearLayout.class);
        editFoodActivity.mLabelViewGroups = Utils.findRequiredViewAsType(view, R.id.label_view_groups, "field 'mLabelViewGroups'", LinearLayout.class);
        editFoodActivity.mTvVideoTip = Utils.findRequiredViewAsType(view, R.id.tv_video_tip, "field 'mTvVideoTip'", TextView.class);
        editFoodActivity.mRlVideoTip = Utils.findRequiredViewAsType(view, R.id.rl_video_tip, "field 'mRlVideoTip'", RelativeLayout.class);
        // Like the other clickable views, the description names both the field and the handler,
        // goVideoNotice, for the error message.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_video_good, "field 'mTvVideoGood' and method 'goVideoNotice'");
        editFoodActivity.mTvVideoGood = Utils.castView(findRequiredView5, R.id.tv_video_good, "field 'mTvVideoGood'", TextView.class);
        this.videoGoodView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "58b9484b92d467ec7d659cf1e10045c7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "58b9484b92d467ec7d659cf1e10045c7", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.goVideoNotice();
                }
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_video_course, "field 'mTvVideoCourse' and method 'goVideoCourse'");
        editFoodActivity.mTvVideoCourse = Utils.castView(findRequiredView6, R.id.tv_video_course, "field 'mTvVideoCourse'", TextView.class);
        this.videoCourseView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "7e258b526f8ad42403e2ff3aceb5d86d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "7e258b526f8ad42403e2ff3aceb5d86d", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.goVideoCourse();
                }
            }
        });
        editFoodActivity.mImgVideoFood = Utils.findRequiredViewAsType(view, R.id.img_video_food, "field 'mImgVideoFood'", ImageView.class);
        editFoodActivity.mTvVideoFoodTime = Utils.findRequiredViewAsType(view, R.id.tv_video_food_time, "field 'mTvVideoFoodTime'", TextView.class);
        editFoodActivity.mLlVideoFoodTime = Utils.findRequiredViewAsType(view, R.id.ll_video_food_time, "field 'mLlVideoFoodTime'", LinearLayout.class);
        // The layout must declare fl_video_img as a FrameLayout or a subclass of it, or castView
        // throws. Taps on it call PreviewVideo.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.fl_video_img, "field 'mFlVideoImg' and method 'PreviewVideo'");
        editFoodActivity.mFlVideoImg = Utils.castView(findRequiredView7, R.id.fl_video_img, "field 'mFlVideoImg'", FrameLayout.class);
        this.videoPreviewView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "15869983534510fd16670c40935c8b0a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "15869983534510fd16670c40935c8b0a", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.PreviewVideo();
                }
            }
        });
        editFoodActivity.mRlVideo = Utils.findRequiredViewAsType(view, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
        // img_video_bg and img_video_upload below both call goToShoot. Each keeps a separate
        // stored reference so that unbind clears both listeners.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.img_video_bg, "field 'mImgVideoBg' and method 'goToShoot'");
        editFoodActivity.mImgVideoBg = Utils.castView(findRequiredView8, R.id.img_video_bg, "field 'mImgVideoBg'", ImageView.class);
        this.videoBackgroundView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "2221244e5cf5a2bb96259b4b151ee1d5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "2221244e5cf5a2bb96259b4b151ee1d5", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.goToShoot();
                }
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.img_video_upload, "field 'mImgVideoUpload' and method 'goToShoot'");
        editFoodActivity.mImgVideoUpload = Utils.castView(findRequiredView9, R.id.img_video_upload, "field 'mImgVideoUpload'", ImageView.class);
        this.videoUploadView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "b1a5232020c1d82f8785b27e2543c8ff", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "b1a5232020c1d82f8785b27e2543c8ff", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.goToShoot();
                }
            }
        });
        // These are the last plain lookups; after them only the root listener remains to be
        // attached.
        editFoodActivity.mTvVideoFoodType = Utils.findRequiredViewAsType(view, R.id.tv_video_food_type, "field 'mTvVideoFoodType'", TextView.class);
        editFoodActivity.mComboView = Utils.findRequiredViewAsType(view, R.id.food_combo_view, "field 'mComboView'", FoodComboView.class);
        // The root itself gets a listener, so taps on the root that no clickable child handles
        // call startFormatActivityForResult. This replaces any listener already set on view. With
        // the one-argument constructor, the root is the window's decor view.
        this.rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "a0e78e47308de4b7e44b2ef0f41705d2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "a0e78e47308de4b7e44b2ef0f41705d2", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodActivity.startFormatActivityForResult();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        // A dispatched replacement takes over the whole release, and nothing below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf728db11aa3ded2df7ceb7fb2812cf6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf728db11aa3ded2df7ceb7fb2812cf6", new Class[0], Void.TYPE);
            return;
        }
        // Copied to a local so that the field can be nulled while the activity's fields are still
        // reachable.
        EditFoodActivity editFoodActivity = this.activity;
        if (editFoodActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the other work, so that any later unbind fails the check above instead of
        // running the release twice.
        this.activity = null;
        editFoodActivity.mEdTagName = null;
        editFoodActivity.mEdFoodName = null;
        editFoodActivity.mTvTipImg = null;
        editFoodActivity.mImgUpload = null;
        editFoodActivity.mLlFormats = null;
        editFoodActivity.mFoodEditAttrView = null;
        editFoodActivity.mFoodEditAdditionAttrView = null;
        editFoodActivity.mScroller = null;
        editFoodActivity.mTvEditTomats = null;
        editFoodActivity.mLlMultiFomats = null;
        editFoodActivity.mLlFoodFormatView = null;
        editFoodActivity.mLlFoodFormatShowView = null;
        editFoodActivity.mTvEditMultiFormats = null;
        editFoodActivity.mFoodEditBottomView = null;
        editFoodActivity.mOfflineLongDescription = null;
        editFoodActivity.mEdFoodRecord = null;
        editFoodActivity.mRvMultiPhoto = null;
        editFoodActivity.mLlEditLayout = null;
        editFoodActivity.mLabelViewGroups = null;
        editFoodActivity.mTvVideoTip = null;
        editFoodActivity.mRlVideoTip = null;
        editFoodActivity.mTvVideoGood = null;
        editFoodActivity.mTvVideoCourse = null;
        editFoodActivity.mImgVideoFood = null;
        editFoodActivity.mTvVideoFoodTime = null;
        editFoodActivity.mLlVideoFoodTime = null;
        editFoodActivity.mFlVideoImg = null;
        editFoodActivity.mRlVideo = null;
        editFoodActivity.mImgVideoBg = null;
        editFoodActivity.mImgVideoUpload = null;
        editFoodActivity.mTvVideoFoodType = null;
        editFoodActivity.mComboView = null;
        // Each stored view is non-null here. The normal constructor path sets all of them, and the
        // dispatched constructor path leaves activity null, so the check above throws first.
        this.uploadView.setOnClickListener(null);
        this.uploadView = null;
        this.editTomatsView.setOnClickListener(null);
        this.editTomatsView = null;
        this.editMultiFormatsView.setOnClickListener(null);
        this.editMultiFormatsView = null;
        this.foodRecordView.setOnClickListener(null);
        this.foodRecordView = null;
        this.videoGoodView.setOnClickListener(null);
        this.videoGoodView = null;
        this.videoCourseView.setOnClickListener(null);
        this.videoCourseView = null;
        this.videoPreviewView.setOnClickListener(null);
        this.videoPreviewView = null;
        this.videoBackgroundView.setOnClickListener(null);
        this.videoBackgroundView = null;
        this.videoUploadView.setOnClickListener(null);
        this.videoUploadView = null;
        // The root listener is cleared last. With the one-argument constructor, this also removes
        // the listener from the decor view.
        this.rootView.setOnClickListener(null);
        this.rootView = null;
    }
}
