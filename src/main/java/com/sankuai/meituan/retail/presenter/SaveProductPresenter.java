/*
 * Saves edited content for a SaveContentContract view. save reads the type, content and network
 * tag from the view and wraps them in UpdateParams. It then hands the shared UpdateContentUseCase
 * to the inherited state together with a new SaveCallback. The callback turns onResult into
 * saveSuccess and onComplete into saveFail, each only when a view is set.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.SaveContentContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.domain.usecase.UpdateContentUseCase;

public final class SaveProductPresenter extends BasePresenter2<SaveContentContract.View2>
        implements SaveContentContract.Presenter{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3530798591230149374L);
    }

    /**
     * Created once per presenter and reused by every save call.
     */
    public UpdateContentUseCase saveUseCase;

    public SaveProductPresenter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e680b445f8b0db71bcd04173815d3176", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e680b445f8b0db71bcd04173815d3176");
            return;
        }
        saveUseCase = new UpdateContentUseCase();
    }

    @Override
    public final void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0329ccb0fcfb2386fe697689ed482a6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0329ccb0fcfb2386fe697689ed482a6c");
            return;
        }
        // The view is read without a null check, so it must be attached before save is called.
        int type = view.getType();
        UpdateContentUseCase.UpdateParams params = new UpdateContentUseCase.UpdateParams(
                type, view.getContent(), view.getNetWorkTag());
        // Each call builds a fresh callback, while the use case instance stays shared across
        // calls.
        state.attach(saveUseCase, params, new SaveCallback());
    }

    /**
     * Inner, non-static class: it reads the enclosing presenter's view when the use case reports
     * back.
     */
    public final class SaveCallback implements UseCase.PresenterCallback<UpdateContentUseCase.ContentResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so only the enclosing presenter creates callbacks.
         */
        private SaveCallback() {
            if (PatchProxy.isSupport(new Object[]{SaveProductPresenter.this}, this, changeQuickRedirect, false, "00110593b944d854df2aeb72bb0230a0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SaveProductPresenter.this}, this, changeQuickRedirect, false, "00110593b944d854df2aeb72bb0230a0");
            }
        }

        @Override
        public final void onResult(@NonNull UpdateContentUseCase.ContentResult data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "36c44930ffa6e36f6f975078627c3021", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "36c44930ffa6e36f6f975078627c3021");
            } else {
                // The result is forwarded to notifySuccess, which performs the view update.
                notifySuccess(data);
            }
        }

        @Override
        public final void onComplete() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0b8d27123a558e4d92510614708f39a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0b8d27123a558e4d92510614708f39a");
            } else if (view != null) {
                view.saveFail();
            }
        }

        private void notifySuccess(@NonNull UpdateContentUseCase.ContentResult data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "36c44930ffa6e36f6f975078627c3021", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "36c44930ffa6e36f6f975078627c3021");
                return;
            }

            // The result data is not passed on; the view only learns that the save succeeded.
            if (view != null) {
                view.saveSuccess();
            }
        }
    }
}
