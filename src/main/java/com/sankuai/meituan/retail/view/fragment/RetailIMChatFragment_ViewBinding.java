/*
 * Wires a chat fragment's views and click handlers to a root view, then releases them again. The
 * constructor looks up each required child view by id, stores it in a field of the target
 * fragment, and attaches debounced click listeners that call the fragment's handler methods. The
 * binding keeps its own reference to every clickable view so that unbind() can detach those
 * listeners and null both the fragment fields and its own. The constructor must run before
 * unbind(), and unbind() may run only once per binding. Each method first offers its call to
 * PatchProxy, and when that accepts, the method's own body is skipped.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ChatEmptyView;
import com.sankuai.meituan.retail.widget.DotTabViewSmall;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

/**
 * Binds to any subclass of RetailIMChatFragment, since T only bounds the target type. The fragment
 * fields it writes must be reachable from this package, which holds for the fragment's non-private
 * fields.
 */
public class RetailIMChatFragment_ViewBinding<T extends RetailIMChatFragment> implements Unbinder {
    /**
     * Passed to every PatchProxy.isSupport check in this class. Each anonymous listener declares
     * its own static of the same name, which shadows this one inside doClick.
     */
    public static ChangeQuickRedirect quickRedirect;
    protected T target;
    /**
     * Private copies of clickable views, kept only so unbind() can clear their listeners.
     * msgCloseView and settingIVView have no matching fragment field, so these fields are the only
     * handle on those two views.
     */
    private View majorMsgLayoutView;
    private View majorMsgView;
    private View functionMsgView;
    private View activeMsgView;
    private View marketMsgView;
    private View systemMsgView;
    private View stateView;
    private View msgCloseView;
    private View settingIVView;

    /**
     * Must run on the UI thread. The lookups search the given view tree, so view must be the
     * fragment's inflated root, or a view that contains every id used below.
     */
    @UiThread
    public RetailIMChatFragment_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When PatchProxy reports support for this call, it dispatches with the same arguments and
        // the constructor returns at once, so no fragment field is set and no listener is
        // attached.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e860263576b721d852dc363b93db58a2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e860263576b721d852dc363b93db58a2");
            return;
        }
        // Stored before any lookup so unbind() can later reach the same fragment. Its non-null
        // value also marks the binding as live.
        this.target = t;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent or the view is not of the given class. A layout missing any of these ids
        // therefore stops binding at that line.
        t.mChatList = Utils.findRequiredViewAsType(view, R.id.chatList, "field 'mChatList'", EmptyRecyclerView.class);
        t.mEmptyView = Utils.findRequiredViewAsType(view, R.id.chatEmptyView, "field 'mEmptyView'", ChatEmptyView.class);
        // The description string is used only in the failure message, which is why it names both
        // the field and the handler method.
        View findRequiredView = Utils.findRequiredView(view, R.id.majorMsgLayout, "field 'mMajorMsgLayout' and method 'onMajorMsgClick'");
        t.mMajorMsgLayout = findRequiredView;
        this.majorMsgLayoutView = findRequiredView;
        // The anonymous listener captures the final parameter t, so clicks go to the fragment
        // passed to this constructor. That reference stays live until unbind() removes the
        // listener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                // Same redirect check as in the constructor. When it is taken, onMajorMsgClick is
                // not called for that click.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b0360d6a3396b1da79a91c1029eba81e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b0360d6a3396b1da79a91c1029eba81e");
                    return;
                }
                t.onMajorMsgClick(view);
            }
        });
        t.mMajorMsgText = Utils.findRequiredViewAsType(view, R.id.msgText, "field 'mMajorMsgText'", TextView.class);
        // Fetched once as a plain View, then cast for the fragment field. The uncast reference is
        // what the binding keeps for clearing the listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.majorMsg, "field 'mMajorDotView' and method 'onTopIconClick'");
        // castView throws if the view with id majorMsg is not a DotTabViewSmall, even though it
        // was found.
        t.mMajorDotView = Utils.castView(findRequiredView2, R.id.majorMsg, "field 'mMajorDotView'", DotTabViewSmall.class);
        this.majorMsgView = findRequiredView2;
        // This view and the four dot views below all call the same onTopIconClick. The handler
        // tells them apart only through the View argument it receives.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2ed09faf5d0a972e2b23e996b841c86d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ed09faf5d0a972e2b23e996b841c86d");
                    return;
                }
                t.onTopIconClick(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.functionMsg, "field 'mFunctionDotView' and method 'onTopIconClick'");
        t.mFunctionDotView = Utils.castView(findRequiredView3, R.id.functionMsg, "field 'mFunctionDotView'", DotTabViewSmall.class);
        this.functionMsgView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d90a1adb66c06b673ba5a55b89fc64cb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d90a1adb66c06b673ba5a55b89fc64cb");
                    return;
                }
                t.onTopIconClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.activeMsg, "field 'mActiveDotView' and method 'onTopIconClick'");
        t.mActiveDotView = Utils.castView(findRequiredView4, R.id.activeMsg, "field 'mActiveDotView'", DotTabViewSmall.class);
        this.activeMsgView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bf80f81c86ac1e41b531381981db8eff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bf80f81c86ac1e41b531381981db8eff");
                    return;
                }
                t.onTopIconClick(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.marketMsg, "field 'mMarketDotView' and method 'onTopIconClick'");
        t.mMarketDotView = Utils.castView(findRequiredView5, R.id.marketMsg, "field 'mMarketDotView'", DotTabViewSmall.class);
        this.marketMsgView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2518e899f40897c71254dbb403ae77b2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2518e899f40897c71254dbb403ae77b2");
                    return;
                }
                t.onTopIconClick(view);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.systemMsg, "field 'mSystemDotView' and method 'onTopIconClick'");
        t.mSystemDotView = Utils.castView(findRequiredView6, R.id.systemMsg, "field 'mSystemDotView'", DotTabViewSmall.class);
        this.systemMsgView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5715ccf29ca46edcd770e0aac557e7fa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5715ccf29ca46edcd770e0aac557e7fa");
                    return;
                }
                t.onTopIconClick(view);
            }
        });
        // Looked up but given no listener, so the binding keeps no copy and unbind() only nulls
        // the fragment field.
        t.mTopMsgLayout = Utils.findRequiredViewAsType(view, R.id.topLayout, "field 'mTopMsgLayout'", LinearLayout.class);
        // Stored as a plain View with no type check, so any view type with this id is accepted.
        t.mTitleLayout = Utils.findRequiredView(view, R.id.titleLayout, "field 'mTitleLayout'");
        t.mStateIcon = Utils.findRequiredViewAsType(view, R.id.stateIcon, "field 'mStateIcon'", ImageView.class);
        t.mStateText = Utils.findRequiredViewAsType(view, R.id.stateText, "field 'mStateText'", TextView.class);
        // onStateViewClick receives the clicked view, which is the same object stored in
        // mStateView.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.stateView, "field 'mStateView' and method 'onStateViewClick'");
        t.mStateView = findRequiredView7;
        this.stateView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a242db0754912efe5b70e1c47d6f94f2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a242db0754912efe5b70e1c47d6f94f2");
                    return;
                }
                t.onStateViewClick(view);
            }
        });
        // The bubble and service-grade views are display-only fields. None gets a listener, so
        // none is tracked by the binding.
        t.bubbleLayout = Utils.findRequiredViewAsType(view, R.id.retail_msg_bubble, "field 'bubbleLayout'", ViewGroup.class);
        t.serviceGradeInteger = Utils.findRequiredViewAsType(view, R.id.serviceGradeInteger, "field 'serviceGradeInteger'", TextView.class);
        t.serviceGradeDecimal = Utils.findRequiredViewAsType(view, R.id.serviceGradeDecimal, "field 'serviceGradeDecimal'", TextView.class);
        t.bubbleScoreBg = Utils.findRequiredViewAsType(view, R.id.retail_msg_bubble_score_bg, "field 'bubbleScoreBg'", FrameLayout.class);
        t.serviceGradeSplit = Utils.findRequiredViewAsType(view, R.id.serviceGradeSplit, "field 'serviceGradeSplit'", TextView.class);
        t.serviceGradeUnit = Utils.findRequiredViewAsType(view, R.id.serviceGradeUnit, "field 'serviceGradeUnit'", TextView.class);
        // Only the close handler is bound for this id, and no fragment field receives the view.
        // The lookup still fails if the id is missing from the layout.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.msgClose, "method 'onMajorMsgCloseClick'");
        this.msgCloseView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c8a7b315a1de626dda762eeb9b90471b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c8a7b315a1de626dda762eeb9b90471b");
                    return;
                }
                t.onMajorMsgCloseClick(view);
            }
        });
        // Same pattern as msgClose: the settings view exists for its click handler alone, and the
        // binding holds the only reference it keeps.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.settingIV, "method 'onSettingViewClick'");
        this.settingIVView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = quickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "21ab5e9dbc80447227e85f22eb466246", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "21ab5e9dbc80447227e85f22eb466246");
                    return;
                }
                t.onSettingViewClick(view);
            }
        });
    }

    /**
     * Overrides must call super, because this body is what detaches the listeners and releases the
     * fragment's views.
     */
    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // If the redirect takes the call, none of the fields below are cleared and target stays
        // set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f37e8c2ddcaaaa6ecbb94f856dd24bef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f37e8c2ddcaaaa6ecbb94f856dd24bef");
            return;
        }
        T t = this.target;
        // A null target means the bindings were already cleared, so a second unbind() falls
        // through to the exception below.
        if (t != null) {
            // Nulling the fragment's view fields lets the old view tree be collected even while
            // the fragment object lives on.
            t.mChatList = null;
            t.mEmptyView = null;
            t.mMajorMsgLayout = null;
            t.mMajorMsgText = null;
            t.mMajorDotView = null;
            t.mFunctionDotView = null;
            t.mActiveDotView = null;
            t.mMarketDotView = null;
            t.mSystemDotView = null;
            t.mTopMsgLayout = null;
            t.mTitleLayout = null;
            t.mStateIcon = null;
            t.mStateText = null;
            t.mStateView = null;
            t.bubbleLayout = null;
            t.serviceGradeInteger = null;
            t.serviceGradeDecimal = null;
            t.bubbleScoreBg = null;
            t.serviceGradeSplit = null;
            t.serviceGradeUnit = null;
            // Each listener holds the fragment through its captured t. Removing it before dropping
            // the view reference keeps the view from holding the fragment after unbinding, and
            // stops any later click from reaching a fragment whose view fields are null.
            this.majorMsgLayoutView.setOnClickListener(null);
            this.majorMsgLayoutView = null;
            this.majorMsgView.setOnClickListener(null);
            this.majorMsgView = null;
            this.functionMsgView.setOnClickListener(null);
            this.functionMsgView = null;
            this.activeMsgView.setOnClickListener(null);
            this.activeMsgView = null;
            this.marketMsgView.setOnClickListener(null);
            this.marketMsgView = null;
            this.systemMsgView.setOnClickListener(null);
            this.systemMsgView = null;
            this.stateView.setOnClickListener(null);
            this.stateView = null;
            this.msgCloseView.setOnClickListener(null);
            this.msgCloseView = null;
            this.settingIVView.setOnClickListener(null);
            this.settingIVView = null;
            // Cleared last, so it is null only once every other reference above has been released.
            // This makes the next call fail fast.
            this.target = null;
            return;
        }
        // Reached only on a repeated unbind(), or when the constructor was redirected and never
        // set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
