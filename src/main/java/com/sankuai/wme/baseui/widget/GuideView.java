/*
 * Lays out a guide popup in which llGuideManager holds a description card (cvDesc with tvDesc) and
 * an index view, groupIndex. initViews inflates item_guide_description_pop and binds the views.
 * When XML attributes are given, it applies the text, then descPosition, then connectorPosition.
 * setAlignment runs the same two position steps later from code. The description position sets
 * orientation, child order, card width and the index's rotation. The connector position then adds
 * a start or end margin to the index, but not when the description is on the left or right. The
 * setDesc methods and setDescContent change only the text.
 */
package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class GuideView extends LinearLayout {
    static {
        Paladin.record(-1643928926801405276L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.layout.passport_fragment_warning)
    public LinearLayout llGuideManager;
    @BindView(R.layout.retail_product_dynamic_weight_layout)
    public TextView tvDesc;
    @BindView(R.layout.mach_assistant_bundle_manager_recycler_view_layout)
    public LinearLayout groupIndex;
    @BindView(R.layout.fragment_rtc)
    public CardView cvDesc;

    /**
     * Converted to pixels with DisplayUtil2.dpToPx and used as the index's start or end margin for
     * the START and END connector positions.
     */
    public static final int ARROW_MARGIN_DP = 43;


    /**
     * With no attributes, initViews only inflates and binds; the positions stay as inflated until
     * setAlignment is called.
     */
    public GuideView(Context context) {
        super(context);
        initViews(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * resId 为0时不设置，保留app:descContent设置的值
     */
    public void setDescContent(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "adc565ad5a322c30ec44355b3fa249c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "adc565ad5a322c30ec44355b3fa249c6");
            return;
        }

        if (resId != 0) {
            tvDesc.setText(resId);
        }
    }

    /**
     * Runs the same two steps, in the same order, as the XML path in initViews.
     */
    public void setAlignment(int descPosition, int connectorPosition) {
        if (PatchProxy.isSupport(new Object[]{descPosition, connectorPosition}, this, changeQuickRedirect, false, "cf0126d66893a24b6402668e629a4b07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{descPosition, connectorPosition}, this, changeQuickRedirect, false, "cf0126d66893a24b6402668e629a4b07");
            return;
        }

        applyDescPosition(descPosition);
        applyGroupIndexMargin(descPosition, connectorPosition);
    }


    private void initViews(Context context, AttributeSet attrs) {
        // Passing this as the root adds the popup layout as children of this view; the bind then
        // fills the @BindView fields from it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_guide_description_pop), this));
        if (attrs != null) {
            int descPosition;
            int connectorPosition;
            String descSource;
            int resId;
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.connectorPosition, R.attr.descContent, R.attr.descPosition});
            // Index 1 is descContent (0 is connectorPosition, 2 is descPosition). A literal string
            // is applied here first.
            descSource = typedArray.getString(1);
            if (!TextHighlightUtils.isEmptyOrNullText(descSource)) {
                tvDesc.setText(descSource);
            }
            // If descContent is a resource reference, its id is non-zero and the resource is
            // applied as well, giving the same text. A literal string yields 0 and is kept.
            resId = typedArray.getResourceId(1, 0);
            if (resId != 0) {
                tvDesc.setText(resId);
            }
            // By default NONE keeps the inflated arrangement, and the CENTER connector adds no
            // margin.
            descPosition = typedArray.getInt(2, DescPosition.NONE);
            applyDescPosition(descPosition);
            connectorPosition = typedArray.getInt(0, ConnectorPosition.CENTER);
            applyGroupIndexMargin(descPosition, connectorPosition);
            typedArray.recycle();
            // Requests a redraw plus a fresh measure and layout, since the layout params changed
            // above.
            invalidate();
            forceLayout();
            requestLayout();
        }
    }

    private void applyDescPosition(int descPosition) {
        if (PatchProxy.isSupport(new Object[]{descPosition}, this, changeQuickRedirect, false, "7510eb8fb0afb7345d7160aba204ff88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{descPosition}, this, changeQuickRedirect, false, "7510eb8fb0afb7345d7160aba204ff88");
            return;
        }

        // LEFT and RIGHT make the row horizontal, stretch the card, clear its margins and rotate
        // the index by -90 or 90 degrees. RIGHT and TOP also move the index to the first position
        // in llGuideManager, and TOP turns it 180 degrees. NONE and unknown values change nothing.
        switch (descPosition) {
            case DescPosition.NONE:
                break;
            case DescPosition.LEFT:
                llGuideManager.setOrientation(HORIZONTAL);
                setDescFullWidth();
                resetCardMargins();
                groupIndex.setRotation(-90f);
                break;
            case DescPosition.RIGHT:
                llGuideManager.setOrientation(HORIZONTAL);
                moveGroupIndexToFront();
                setDescFullWidth();
                resetCardMargins();
                groupIndex.setRotation(90f);
                break;
            case DescPosition.TOP:
                moveGroupIndexToFront();
                groupIndex.setRotation(180f);
                break;
            default:
                break;
        }
    }

    private void moveGroupIndexToFront() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "75e86d544584376cda31a03a1127ed5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "75e86d544584376cda31a03a1127ed5a");
            return;
        }

        // The params are captured before removal and set again after the view is re-added at index
        // 0, so the index keeps its size and margins.
        LinearLayout.LayoutParams indexLp = (LayoutParams) groupIndex.getLayoutParams();
        llGuideManager.removeView(groupIndex);
        llGuideManager.addView(groupIndex, 0);
        groupIndex.setLayoutParams(indexLp);
    }

    private void resetCardMargins() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d061ead580fe963e3075f9c45782f6d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d061ead580fe963e3075f9c45782f6d8");
            return;
        }

        // LayoutParams here resolves to LinearLayout.LayoutParams. Only the start and end margins
        // are cleared; the top and bottom margins stay.
        LayoutParams cardLp = (LayoutParams) cvDesc.getLayoutParams();
        cardLp.setMarginEnd(0);
        cardLp.setMarginStart(0);
        cvDesc.setLayoutParams(cardLp);
    }

    private void setDescFullWidth() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a71a431ddfe247b61ad803c7c19a50b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a71a431ddfe247b61ad803c7c19a50b7");
            return;
        }

        // The cast needs tvDesc's parent to use FrameLayout.LayoutParams. MATCH_PARENT makes the
        // text span that parent.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tvDesc.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        tvDesc.setLayoutParams(lp);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) cvDesc.getLayoutParams();
        // In a horizontal LinearLayout, width 0 with weight 1 gives the card all the width left
        // after the index.
        layoutParams.width = 0;
        layoutParams.weight = 1f;
        cvDesc.setLayoutParams(layoutParams);
    }

    private void applyGroupIndexMargin(int descPosition, int connectorPosition) {
        if (PatchProxy.isSupport(new Object[]{descPosition, connectorPosition}, this, changeQuickRedirect, false, "d66f76dd4e6e5f1347814ab1a0b26f15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{descPosition, connectorPosition}, this, changeQuickRedirect, false, "d66f76dd4e6e5f1347814ab1a0b26f15");
            return;
        }

        // LEFT and RIGHT leave the index margins as they are. Every other value, including NONE
        // and TOP, goes on to read connectorPosition.
        switch (descPosition) {
            case DescPosition.LEFT:
            case DescPosition.RIGHT:
                break;
            default:
                LinearLayout.LayoutParams lp = (LayoutParams) groupIndex.getLayoutParams();
                // END sets only the end margin and START only the start margin; CENTER and unknown
                // values leave both unchanged.
                int heightMargin = DisplayUtil2.dpToPx((float) ARROW_MARGIN_DP);
                switch (connectorPosition) {
                    case ConnectorPosition.END:
                        lp.setMarginEnd(heightMargin);
                        break;
                    case ConnectorPosition.CENTER:
                        break;
                    case ConnectorPosition.START:
                        lp.setMarginStart(heightMargin);
                        break;
                    default:
                        break;
                }
                // The params are set back in every non-side case, including CENTER, where nothing
                // changed.
                groupIndex.setLayoutParams(lp);
                break;
        }

    }

    public void setDesc(String descToSet) {
        if (PatchProxy.isSupport(new Object[]{descToSet}, this, changeQuickRedirect, false, "54b50fa6e8f474a4462387b3f89f61e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{descToSet}, this, changeQuickRedirect, false, "54b50fa6e8f474a4462387b3f89f61e9");
            return;
        }

        // Text that TextHighlightUtils.isEmptyOrNullText rejects leaves the current description in
        // place.
        if (TextHighlightUtils.isEmptyOrNullText(descToSet)) {
            return;
        }
        tvDesc.setText(descToSet);
    }

    public void setDesc(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "3c5b5dfe5a3eef0a6e8fe978b2cde9ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "3c5b5dfe5a3eef0a6e8fe978b2cde9ba");
            return;
        }

        // Unlike setDescContent, resId is passed on with no zero check, so it must name an
        // existing string resource.
        tvDesc.setText(resId);
    }

    // 当desc 不位于左边或者右边时，connector的位置才有意义
    public interface ConnectorPosition {
        /**
         * Values of the connectorPosition attribute; CENTER is used when the attribute is unset.
         */
        int END = 0;
        int CENTER = 1;
        int START = 2;
    }

    /**
     * Values of the descPosition attribute; NONE is used when unset and leaves the inflated layout
     * as it is.
     */
    public interface DescPosition {
        int NONE = 0;
        int TOP = 1;
        int LEFT = 2;
        int RIGHT = 3;
    }


}
