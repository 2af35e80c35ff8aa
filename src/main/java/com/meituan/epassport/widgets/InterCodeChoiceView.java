/*
 * A country-code picker trigger that inflates an arrow image into itself and, after the first
 * layout pass, finds a text view and an anchor view among its ancestors' subtrees. A tap on the
 * arrow is throttled and opens a popup list built from BizConstants.COUNTRY_ARRAY. Picking an item
 * writes its text into the found text view and sends its numeric form to the registered listener.
 * The popup manager is built lazily on the first tap, and only when the context is a
 * FragmentActivity. The arrow turns 180 degrees while the popup shows and turns back on dismiss.
 */
package com.meituan.epassport.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.base.constants.BizConstants;
import com.meituan.epassport.base.widgets.PopupListAdapter;
import com.meituan.epassport.base.widgets.PopupListWindowManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class InterCodeChoiceView extends FrameLayout {
    private TextView interCodeTv;

    private ImageView interCodeIv;

    private View interCodeAnchorView;

    /**
     * Read from iccv_interCodeShowView; -1 when the attribute is absent from the XML.
     */
    private int interCodeTvId;

    private boolean showSelector;
    
    /**
     * Read from iccv_interCodeAnchorView; -1 when absent. The view it names becomes the popup
     * anchor.
     */
    private int interCodeAnchorViewId;
    private PopupListWindowManager manager;

    /**
     * Pixel offsets read from XML and handed to the popup manager when it is first built.
     */
    private int horizontalOffset;
    private boolean enable;

    private int verticalOffset;

    private OnInterCodeSelectListener onInterCodeSelectListener;

    /**
     * Holds the click subscription so that onDetachedFromWindow can release it.
     */
    private CompositeSubscription mSubscription;

    public InterCodeChoiceView(@NonNull Context context) {
        super(context);
        // The subscription must exist before init runs, because init subscribes the click stream
        // into it.
        mSubscription = new CompositeSubscription();
        init(context, null);
    }

    public InterCodeChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mSubscription = new CompositeSubscription();
        init(context, attrs);
    }

    public InterCodeChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mSubscription = new CompositeSubscription();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The getter indices below follow the order of this attribute array, so reordering one
            // means reordering the other.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    new int[]{R.attr.iccv_interCodeShowView, R.attr.iccv_interCodeAnchorView,
                    R.attr.iccv_interCodeHorizontalOffset, R.attr.iccv_interCodeVerticalOffset,
                    R.attr.iccv_interCodeEnable, R.attr.iccv_interCodeShowSelector});
            interCodeTvId = typedArray.getResourceId(0, -1);
            interCodeAnchorViewId = typedArray.getResourceId(1, -1);
            horizontalOffset = typedArray.getDimensionPixelSize(2, 0);
            verticalOffset = typedArray.getDimensionPixelSize(3, 0);
            enable = typedArray.getBoolean(4, true);
            showSelector = typedArray.getBoolean(5, false);
            typedArray.recycle();
        }

        // Sibling and ancestor views are not reachable at construction time, so the lookups wait
        // for the first global layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (interCodeTvId != -1) {
                    interCodeTv = findView(getParent(), interCodeTvId, TextView.class);
                }


                if (interCodeTv != null) {
                    // Each time the text view is found, it is reset to the local default code.
                    interCodeTv.setText(BizConstants.getLocalDefaultCode());
                }

                if (interCodeAnchorViewId != -1) {
                    // The anchor must be a ViewGroup; a plain View with this id yields null, and
                    // the popup then anchors to the parent.
                    interCodeAnchorView = findView(getParent(), interCodeAnchorViewId, ViewGroup.class);
                }

                // Removing the listener makes the lookup run once, so later hierarchy changes are
                // not scanned again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // With attachToRoot true, the layout is added into this FrameLayout, and the arrow is
        // found in the returned root.
        interCodeIv = (ImageView) LayoutInflater.from(context)
                .inflate(b.a(R.layout.epassport_view_intercode), this, true).findViewById(R.id.epassport_view_inter_code_iv);

        initViewClickListener();
    }

    @Override
    public boolean performClick() {
        // Forwarding to the arrow routes programmatic clicks through the same throttled stream.
        return interCodeIv.performClick();
    }

    private void initViewClickListener() {
        // throttleFirst lets the first tap in each one-second window through; taps at 0.0s, 0.4s
        // and 1.2s open the list at 0.0s and at 1.2s only.
        mSubscription.add(RxView.clicks(interCodeIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (enable) {
                    showSelectList();
                }
            }
        }));
    }

    private void showSelectList() {
        if (manager == null) {
            initSelectList();
        }
        // Checked again because initSelectList leaves manager null when the context is not a
        // FragmentActivity.
        if (manager != null)
            manager.showListPopupWindow(showSelector);
    }

    private void initSelectList() {
        if (manager == null && getContext() instanceof FragmentActivity) {
            manager = new PopupListWindowManager<>((FragmentActivity) getContext());
            manager.setPopWindowListener(new PopupListWindowManager.PopWindowListener() {
                @Override
                public void onShowing() {
                    // rotationBy is relative, so each show must pair with a dismiss (-180) to
                    // bring the arrow back to rest.
                    interCodeIv.animate().rotationBy(180).start();
                }

                @Override
                public void onItemClick(PopupListAdapter.ItemModel itemModel) {
                    // A null item or blank text is ignored, and neither the text view nor the
                    // listener is touched.
                    if (itemModel == null || TextUtils.isEmpty(itemModel.getText())) {
                        return;
                    }
                    if (interCodeTv != null) {
                        interCodeTv.setText(itemModel.getText());
                    }

                    if (onInterCodeSelectListener != null) {
                        // The listener receives the number from toNumberInt, while the text view
                        // keeps the raw item text.
                        onInterCodeSelectListener.onSelected(BizConstants.toNumberInt(itemModel.getText()));
                    }
                }

                @Override
                public void onDismiss() {
                    interCodeIv.animate().rotationBy(-180).start();
                }
            });

            if (interCodeAnchorView != null) {
                // The same showSelector flag shapes the list items here and is passed again at
                // each show.
                manager.initSelf(interCodeAnchorView, PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), showSelector),
                        b.a(R.layout.epassport_popup_list_item), horizontalOffset, verticalOffset);
            } else {
                manager.initSelf((View) getParent(), PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), showSelector),
                        b.a(R.layout.epassport_popup_list_item), horizontalOffset, verticalOffset);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mSubscription.unsubscribe();
    }

    public void setOnInterCodeSelectListener(OnInterCodeSelectListener onInterCodeSelectListener) {
        this.onInterCodeSelectListener = onInterCodeSelectListener;
    }

    // Walks up the parent chain until a view with the given id is found; null if it is missing or of another type.
    private <T> T findView(ViewParent parent, @IdRes int id, Class<T> clz) {
        while (true) {
            // Reaching a non-ViewGroup, such as the root's view-root parent, ends the search with
            // null.
            if (!(parent instanceof ViewGroup)) {
                return null;
            }

            ViewGroup viewGroup = (ViewGroup) parent;
            // findViewById searches the whole subtree of each ancestor, so the nearest ancestor
            // holding the id wins, even if the match is in a sibling branch.
            View v = viewGroup.findViewById(id);
            if (v != null) {
                // isAssignableFrom accepts subclasses, e.g. an EditText when TextView is asked; a
                // first match of another type stops the search instead of climbing further.
                if (clz.isAssignableFrom(v.getClass())) {
                    return (T) v;
                } else {
                    return null;
                }
            }

            parent = parent.getParent();
        }
    }

    public interface OnInterCodeSelectListener {
        /**
         * Receives the selected code already converted to an int.
         */
        void onSelected(int code);
    }
}
