/*
 * Shows one of four exclusive displays in a ConstraintLayout placeholder: a loading spinner, a
 * network-failure panel, a system-error panel, or a title/detail text group. The constructor first
 * inflates the layout and caches the child views, then applies optional XML attributes for the two
 * texts and the two panel images. Callers switch displays with setState, passing the
 * RetailEmptyViewState constants. setReloadButtonClickListener attaches one listener to both
 * reload buttons. Several methods first ask PatchProxy whether a redirect exists and, if so,
 * dispatch to it and skip their own body.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailEmptyView extends ConstraintLayout {

    /**
     * Redirect hook handed to PatchProxy by each patched method below; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * initViews fills these view fields from the inflated layout, and setState reads them, so the
     * lookup must happen before any state change.
     */
    public ProgressBar loadingProgressBar;
    public TextView titleTextView;
    public TextView detailTextView;
    public Button networkFailedReloadButton;
    public Button systemErrorReloadButton;
    public ViewGroup networkFailedContent;
    public ViewGroup systemErrorContent;
    /**
     * This is a ConstraintLayout Group, so setting its visibility in setState shows or hides
     * together every view it references.
     */
    public Group emptyTextViewGroup;

    static {
        Paladin.record(8903214663875192951L);
    }

    public RetailEmptyView(Context context) {
        // Delegates with no attributes, so no title or detail text is applied and both top images
        // end up GONE.
        this(context, null);
    }

    public RetailEmptyView(Context context, AttributeSet attrs) {
        // Delegates with default style 0, so no default style attribute is looked up.
        this(context, attrs, 0);
    }

    public RetailEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must come before the attribute reads below, because it inflates the layout and sets the
        // text and content fields they write into.
        initViews();
        // An index into the TypedArray follows the position in this array literal: 0 is detail, 1
        // is the network image, 2 is the system image and 3 is the title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.retail_detail_text,
                R.attr.retail_network_top_image,
                R.attr.retail_system_top_image,
                R.attr.retail_title_text
        });
        // An attribute not set in XML yields null here, which leaves the TextView empty; setState
        // later makes the title visible only when its text is non-empty.
        String titleText = typedArray.getString(3);
        titleTextView.setText(titleText);
        String detailText = typedArray.getString(0);
        detailTextView.setText(detailText);
        // -1 is the default returned when no network image attribute is given; for example,
        // omitting it sends control to the else branch, which sets the image view GONE.
        int networkTopImage = typedArray.getResourceId(1, -1);
        ImageView imageView1 = networkFailedContent.findViewById(R.id.retail_empty_view_network_failed_top_image);
        // The lookup is scoped to the network-failed panel; if that panel holds no view with this
        // id, the image step is skipped.
        if (imageView1 != null) {
            if (networkTopImage != -1) {
                imageView1.setImageResource(networkTopImage);
            } else {
                imageView1.setVisibility(View.GONE);
            }
        }

        // Same rule as the network image, applied inside the system-error panel.
        int systemTopImage = typedArray.getResourceId(2, -1);
        ImageView imageView2 = systemErrorContent.findViewById(R.id.retail_empty_view_system_error_top_image);
        if (imageView2 != null) {
            if (systemTopImage != -1) {
                imageView2.setImageResource(systemTopImage);
            } else {
                imageView2.setVisibility(View.GONE);
            }
        }
        // The TypedArray is recycled after the last read, so no index may be read after this line.
        typedArray.recycle();
    }

    /**
     * Inflates the layout with attachToRoot true, so its contents become children of this
     * ConstraintLayout, then caches each child that setState toggles. When PatchProxy reports a
     * redirect, the call is handed to it and nothing is inflated here.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2075282c3c25ade883a9f955641b1f92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2075282c3c25ade883a9f955641b1f92");
            return;
        }
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
        loadingProgressBar = findViewById(R.id.retail_empty_view_loading_progress);
        titleTextView = findViewById(R.id.retail_empty_view_tv_1);
        detailTextView = findViewById(R.id.retail_empty_view_tv_2);
        emptyTextViewGroup = findViewById(R.id.retail_empty_tv_group);
        networkFailedContent = findViewById(R.id.retail_empty_view_network_failed_content);
        systemErrorContent = findViewById(R.id.retail_empty_view_system_error_content);
        networkFailedReloadButton = findViewById(R.id.retail_network_failed_reload_btn);
        systemErrorReloadButton = findViewById(R.id.retail_system_error_reload_btn);
    }

    /**
     * initViews inflates whatever this returns; because it is public and non-final, a subclass can
     * override it, but that layout must still carry every id initViews looks up, or the cached
     * fields stay null.
     */
    @LayoutRes
    public int getLayoutRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2258f90e4c48c7d3e4e7a9e8e4b59f85", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2258f90e4c48c7d3e4e7a9e8e4b59f85");
        }
        // The value Paladin.trace returns for the retail_empty_view layout is what gets inflated.
        return Paladin.trace(R.layout.retail_empty_view);
    }

    public ProgressBar getLoadingProgressBar() {
        return loadingProgressBar;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getDetailTextView() {
        return detailTextView;
    }

    public Button getNetworkFailedReloadButton() {
        return networkFailedReloadButton;
    }

    public Button getSystemErrorReloadButton() {
        return systemErrorReloadButton;
    }

    public ViewGroup getNetworkFailedContent() {
        return networkFailedContent;
    }

    public ViewGroup getSystemErrorContent() {
        return systemErrorContent;
    }

    public Group getEmptyTextViewGroup() {
        return emptyTextViewGroup;
    }

    /**
     * Makes the whole view visible, then shows exactly one of the four parts and sets the other
     * three GONE. For example, setState(RetailEmptyViewState.NetworkFail), which is 1, shows only
     * networkFailedContent. The method is final, so subclasses cannot change the switching.
     */
    public final void setState(@RetailEmptyViewState int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false,
                "995a08cfb0b0b1473251c6d7b746944d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false,
                    "995a08cfb0b0b1473251c6d7b746944d");
            return;
        }
        // Runs before the switch, so a value outside the four constants still makes the view
        // visible while the default branch leaves the children as they were.
        setVisibility(View.VISIBLE);
        switch (state) {
            case RetailEmptyViewState.Loading:
                loadingProgressBar.setVisibility(View.VISIBLE);
                networkFailedContent.setVisibility(View.GONE);
                systemErrorContent.setVisibility(View.GONE);
                emptyTextViewGroup.setVisibility(View.GONE);
                break;
            case RetailEmptyViewState.NetworkFail:
                loadingProgressBar.setVisibility(View.GONE);
                networkFailedContent.setVisibility(View.VISIBLE);
                systemErrorContent.setVisibility(View.GONE);
                emptyTextViewGroup.setVisibility(View.GONE);
                break;
            case RetailEmptyViewState.SystemError:
                loadingProgressBar.setVisibility(View.GONE);
                networkFailedContent.setVisibility(View.GONE);
                systemErrorContent.setVisibility(View.VISIBLE);
                emptyTextViewGroup.setVisibility(View.GONE);
                break;
            case RetailEmptyViewState.ShowEmptyText:
                loadingProgressBar.setVisibility(View.GONE);
                networkFailedContent.setVisibility(View.GONE);
                systemErrorContent.setVisibility(View.GONE);
                emptyTextViewGroup.setVisibility(View.VISIBLE);
                // Title and detail are set VISIBLE only when they hold text; when a text is empty,
                // this branch leaves that view's current visibility unchanged.
                if (!TextUtils.isEmpty(titleTextView.getText())) {
                    titleTextView.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(detailTextView.getText())) {
                    detailTextView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * These toggle only the root view; the children keep whatever visibility setState last gave
     * them.
     */
    private void show() {
        setVisibility(VISIBLE);
    }

    private void hide() {
        setVisibility(GONE);
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both give false.
     */
    private boolean isViewVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3b612c482bb057ddbb915e95950b9aa0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3b612c482bb057ddbb915e95950b9aa0");
        }
        return getVisibility() == VISIBLE;
    }

    /**
     * Reads the spinner's own visibility, so it can be true even while the root view is hidden.
     */
    private boolean isLoadingVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "72ae85cc15730de0ff7c1a1d4b4fe671", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "72ae85cc15730de0ff7c1a1d4b4fe671");
        }
        return loadingProgressBar.getVisibility() == VISIBLE;
    }

    /**
     * One listener serves both reload buttons, so it can tell them apart only through the View
     * passed to onClick; passing null clears both.
     */
    public void setReloadButtonClickListener(@Nullable OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false,
                "0ab8f9b24360db76fecb4819ed58811c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    "0ab8f9b24360db76fecb4819ed58811c");
            return;
        }
        networkFailedReloadButton.setOnClickListener(listener);
        systemErrorReloadButton.setOnClickListener(listener);
    }
}
