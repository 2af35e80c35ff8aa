/*
 * Shows one of three parts, a content view, an empty view or a ProgressController loading
 * indicator, according to an int state. Callers fill the Builder's public fields, and build()
 * passes the Builder to the private constructor, which copies the fields and applies the initial
 * state at once. setState sends each ViewState constant to its show method and any other value to
 * hideAll. Each of these methods hides the parts it does not show and starts or stops the loading
 * model. Every part is optional, and a null part is skipped.
 */
package com.sankuai.meituan.retail.view.widgets;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.view.model.ProgressController;

public final class StateViewController {

    public View contentView;
    public View emptyView;

    /**
     * Made visible and started only in the loading state. Every other state hides and stops it.
     */
    public com.sankuai.meituan.retail.modules.exfood.view.model.ProgressController loadingModel;
    /**
     * Holds the state given to the Builder. Only the constructor assigns it; setState does not
     * change it.
     */
    public int state;
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7267167288646685986L);
    }

    /**
     * Example: STATE_NONE (0), or any unlisted value such as 7, goes to hideAll and leaves all
     * three parts hidden.
     */
    public void setState(int state) {
        if (state == ViewState.STATE_EMPTY) {
            showEmpty();
        } else if (state == ViewState.STATE_CONTENT) {
            showContent();
        } else if (state == ViewState.STATE_LOADING) {
            showLoading();
        } else {
            hideAll();
        }
    }

    /**
     * Reached only through Builder.build, so parts can only be supplied through the Builder.
     */
    private StateViewController(Builder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8a435379fa9c9f9c9e2d63982f1ca75", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8a435379fa9c9f9c9e2d63982f1ca75");
            return;
        }

        // The parts are copied in before setState runs, because the show methods read these
        // fields.
        contentView = Builder.getContentView(builder);
        loadingModel = Builder.getLoadingModel(builder);
        emptyView = Builder.getEmptyView(builder);
        state = Builder.getState(builder);
        // Applies the initial state as soon as the controller exists, so the views must already be
        // set on the Builder before build() is called.
        setState(state);
    }

    private void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49077ea835ad0e7f34504b4d6db62d86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49077ea835ad0e7f34504b4d6db62d86");
            return;
        }

        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (loadingModel != null) {
            // Made visible before start(). showContent, showEmpty and hideAll reverse this as
            // setVisible(false) then stop().
            loadingModel.setVisible(true);
            loadingModel.start();
        }
    }

    private void showContent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12a7f3ddad0484067baa46dc56ba0907", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12a7f3ddad0484067baa46dc56ba0907");
            return;
        }

        // Content is the only state that makes contentView visible. The empty and loading states
        // both hide it.
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (loadingModel != null) {
            loadingModel.setVisible(false);
            loadingModel.stop();
        }
    }

    private void showEmpty() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f98f2b3b8e7f4f4d379e01ed90bb4950", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f98f2b3b8e7f4f4d379e01ed90bb4950");
            return;
        }

        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }

        if (loadingModel != null) {
            loadingModel.setVisible(false);
            loadingModel.stop();
        }
    }

    private void hideAll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c40c16ae20a040915635cec8355230f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c40c16ae20a040915635cec8355230f");
            return;
        }

        // Same as showEmpty except that emptyView stays hidden as well.
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (loadingModel != null) {
            loadingModel.setVisible(false);
            loadingModel.stop();
        }
    }

    /**
     * Plain int constants for setState. STATE_NONE is 0, the default of Builder.state, so a
     * Builder whose state is left unset builds a controller with everything hidden.
     */
    public static final class ViewState {

        public static final int STATE_NONE = 0;

        public static final int STATE_LOADING = 1;

        public static final int STATE_CONTENT = 2;

        public static final int STATE_EMPTY = 3;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * The setters are private, so callers outside this class assign the public fields directly and
     * then call build().
     */
    public static final class Builder {
        public View contentView;
        public View emptyView;
        public ProgressController loadingModel;
        public int state;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * These static accessors are how the private constructor reads the Builder's fields.
         */
        private static View getContentView(Builder instance) {
            return instance.contentView;
        }

        private static ProgressController getLoadingModel(Builder instance) {
            return instance.loadingModel;
        }

        private static View getEmptyView(Builder instance) {
            return instance.emptyView;
        }

        private static int getState(Builder instance) {
            return instance.state;
        }

        private Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        private Builder setLoadingModel(ProgressController loadingModel) {
            this.loadingModel = loadingModel;
            return this;
        }

        private Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        private Builder setState(int state) {
            this.state = state;
            return this;
        }

        /**
         * Each call creates a new controller that applies the state right away to the same views.
         * Unless patched, this method always returns a new instance.
         */
        public StateViewController build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02fc86a79be77cb89dad9507ce757b92", 4611686018427387904L)) {
                return (StateViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02fc86a79be77cb89dad9507ce757b92");
            } else {
                return new StateViewController(this);
            }
        }
    }

}
