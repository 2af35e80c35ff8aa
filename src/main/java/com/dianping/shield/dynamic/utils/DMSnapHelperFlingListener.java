/*
 * Turns vertical flings and drag releases on a RecyclerView into snapped scrolls. When a drag
 * starts, the scroll listener rebuilds a list of snap regions from one source, chosen in priority
 * order: marked cells of dynamic modules, then explicit offsets, then a fixed interval. Each
 * region's top and bottom are mapped to a target scroll offset by the alignment settings. onFling
 * scales the velocity, projects the fling distance with a Scroller, and replaces it with the
 * distance to the chosen snap point, paging step or free-scroll end; when scrolling goes idle the
 * same calculation runs with zero velocity unless the offset already sits on a target. The current
 * offset comes from the page container's content offset callback, so attachToRecyclerView with a
 * container is what wires this up, and detachRecyclerView clears all built state.
 */
package com.dianping.shield.dynamic.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.dianping.agentsdk.framework.AgentInterface;
import com.dianping.agentsdk.sectionrecycler.divider.HorDividerCreator;
import com.dianping.shield.bridge.feature.ShieldGlobalFeatureInterface;
import com.dianping.shield.component.adapter.PageContainerAdapter;
import com.dianping.shield.component.widgets.container.CommonPageContainer;
import com.dianping.shield.dynamic.agent.DynamicAgent;
import com.dianping.shield.dynamic.model.cell.CellInfo;
import com.dianping.shield.dynamic.model.cell.NormalCellInfo;
import com.dianping.shield.dynamic.model.module.ModuleInfo;
import com.dianping.shield.dynamic.model.section.NormalSectionInfo;
import com.dianping.shield.dynamic.model.section.SectionInfo;
import com.dianping.shield.entity.NodeInfo;
import com.dianping.shield.node.itemcallbacks.ContentOffsetListener;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DMSnapHelperFlingListener extends RecyclerView.OnFlingListener {
    static {
        Paladin.record(8553698063854403263L);
    }

    public static final float DECELERATION_RATE_NORMAL_TYPE = -1;
    /**
     * setDecelerationRate maps any value within 0.05 of this type to DECELERATION_RATE_FAST_VALUE,
     * a factor that scales fling velocity down to 40 percent.
     */
    public static final float DECELERATION_RATE_FAST_TYPE = -2;
    public static final float DECELERATION_RATE_FAST_VALUE = 0.4f;

    /**
     * Midpoint factor: in freeScrollingThresholdOffset, a projected end past halfway between two
     * neighbouring snap offsets selects the farther one.
     */
    public static final float FREE_SCROLLING_SNAP_THRESHOLD_FACTOR = 0.5f;
    /**
     * Upper bound for mPagingThreshold, and the fixed threshold used for plain paging when no snap
     * regions exist.
     */
    public static final float PAGING_THRESHOLD_DEFAULT = 0.5f;

    /**
     * Alignment modes read by calOffsetFromInfo; END and CENTER are checked explicitly, and every
     * other value, disabled included, aligns a region's top.
     */
    public static final int SNAP_ALIGNMENT_DISABLED = -1;
    public static final int SNAP_ALIGNMENT_START = 0;
    public static final int SNAP_ALIGNMENT_CENTER = 1;
    public static final int SNAP_ALIGNMENT_END = 2;

    /**
     * Paging snaps only when no snap regions exist; it also keeps onFling consuming flings and
     * makes hasAlignedSnapOffset test page boundaries.
     */
    public boolean mPagingEnabled = false;
    /**
     * Factor applied to fling velocity when positive; 0 means the velocity is used unscaled.
     */
    public float mDecelerationRate = 0;
    /**
     * Spacing in pixels for interval snapping; used only when mSnapToMarks is off and no explicit
     * offsets are set.
     */
    public int mSnapInterval = 0;
    public int mSnapToAlignment = SNAP_ALIGNMENT_DISABLED;
    public boolean mSnapToStart = true;
    public boolean mSnapToEnd = true;
    public boolean mSnapToMarks = false;// snapToMarks会覆盖snapToOffsetsOrigin和snapToInterval
    /**
     * Subtracted from every region's aligned offset before clamping at 0, so a positive value
     * makes each snap stop that many pixels earlier.
     */
    public int mSnapToAlignmentOffset = 0;
    /**
     * When set, a region taller than the container scrolls freely inside and aligns at its top
     * regardless of mSnapToAlignment.
     */
    public boolean mEnableFreeScrollWhenOverPage = false;
    public float mPagingThreshold = PAGING_THRESHOLD_DEFAULT;

    /**
     * Keys of the modules scanned for snap marks; held by reference and cleared on detach.
     */
    public List<String> mModuleKeyList;
    /**
     * Rebuilt at each drag start; calculateYDistanceToFinalSnap treats its first and last entries
     * as the lowest and highest snap offsets, so entries are expected in ascending order.
     */
    public List<OffsetInfo> mSnapOffsetInfoList;//基于item尺寸的基准snap点位
    /**
     * Consecutive values become region tops and bottoms, and the last value runs to the scroll
     * range.
     */
    public List<Integer> mSnapOffsetsOrigin;//基于配置的snap点位

    /**
     * Used only to project fling distance, never to drive scrolling; created on attach.
     */
    public Scroller mGravityScroller;
    @Nullable
    public RecyclerView mRecyclerView;
    @Nullable
    public OrientationHelper mVerticalHelper;
    @Nullable
    private RecyclerView.LayoutManager mVerticalHelperLayoutManager;

    /**
     * Current vertical content offset as reported by the container's offset callback; every snap
     * computation measures from it.
     */
    public int mTotalScrolledY = 0;
    /**
     * Sum of dy during the current user drag; its sign tells pagingOffset which way the user last
     * dragged when a release has no velocity.
     */
    public int mCurrentDragByUserY = 0;

    /**
     * snap区间的上下边界
     */
    private class OffsetInfo implements Comparable<OffsetInfo> {
        public int top;
        public int bottom;

        public OffsetInfo(int top, int bottom) {
            this.top = top;
            this.bottom = bottom;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            OffsetInfo that = (OffsetInfo) o;
            // Two regions are equal when they map to the same scroll offset, even with different
            // tops and bottoms; the result depends on the current container height and alignment
            // settings, which calOffsetFromInfo reads.
            return calOffsetFromInfo(this) == calOffsetFromInfo(that);
        }

        @Override
        public int hashCode() {
            return Objects.hash(calOffsetFromInfo(this));
        }

        @Override
        public int compareTo(@NonNull OffsetInfo o) {
            // Orders regions by their aligned scroll offset, not by raw top.
            return Integer.compare(calOffsetFromInfo(this), calOffsetFromInfo(o));
        }
    }

    public ShieldGlobalFeatureInterface mFeature;

    public void updateFeature(ShieldGlobalFeatureInterface featureInterface) {
        this.mFeature = featureInterface;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        mPagingEnabled = pagingEnabled;
    }

    public void setDecelerationRate(float decelerationRate) {
        // Values within 0.05 of the fast type select the fixed fast rate; any other value that is
        // not positive, the normal type included, leaves the current rate as it was.
        if (Math.abs(decelerationRate - DECELERATION_RATE_FAST_TYPE) < 0.05f) {
            mDecelerationRate = DECELERATION_RATE_FAST_VALUE;
        } else if (decelerationRate > 0) {
            mDecelerationRate = decelerationRate;
        }
    }

    public static boolean isValidDecelerationRate(Float decelerationRate) {
        if (decelerationRate == null) {
            return false;
        }
        // Accepts exactly the inputs that setDecelerationRate would store.
        return Math.abs(decelerationRate - DECELERATION_RATE_FAST_TYPE) < 0.05 || decelerationRate > 0;
    }

    public void setSnapInterval(int snapInterval) {
        mSnapInterval = snapInterval;
    }

    public void setSnapToAlignment(int snapToAlignment) {
        mSnapToAlignment = snapToAlignment;
    }

    public void setSnapOffsets(List<Integer> snapOffsets) {
        mSnapOffsetsOrigin = snapOffsets;
    }

    //snapToStart为false后首个item不会贴到顶部
    public void setSnapToStart(boolean snapToStart) {
        mSnapToStart = snapToStart;
    }

    //snapToEnd为false后最后一个item不会贴到底部
    public void setSnapToEnd(boolean snapToEnd) {
        mSnapToEnd = snapToEnd;
    }

    public void setSnapToMarks(boolean snapToMarks) {
        mSnapToMarks = snapToMarks;
    }

    public boolean isSnapToMarks() {
        return mSnapToMarks;
    }

    public void setSnapToAlignmentOffset(int snapToAlignmentOffset) {
        mSnapToAlignmentOffset = snapToAlignmentOffset;
    }

    public void setEnableFreeScrollWhenOverPage(boolean enableFreeScrollWhenOverPage) {
        mEnableFreeScrollWhenOverPage = enableFreeScrollWhenOverPage;
    }

    //翻页阈值占比，支持[0,0.5], 默认为0.5f
    public void setPagingThreshold(float pagingThreshold) {
        // Clamps to [0, 0.5]; for example 0.8 becomes 0.5 and -0.2 becomes 0.
        this.mPagingThreshold = Math.min(Math.max(0, pagingThreshold), PAGING_THRESHOLD_DEFAULT);
    }

    public void setModuleKeyList(List<String> moduleKeyList) {
        mModuleKeyList = moduleKeyList;
    }

    private void updateSnapHelperFlingMarkModuleInfo(ShieldGlobalFeatureInterface feature,AgentInterface agent, ModuleInfo info) {
        // Runs only in marks mode; regions also need an attached RecyclerView, since
        // calOffsetInfoWithHeaderFooter returns null without one.
        if (!mSnapToMarks || agent == null || feature == null || info == null) {
            return;
        }
        if (info.getChildren() == null || info.getChildren().size() <= 0) {
            return;
        }
        Boolean snapMark = info.getSnapMark();
        int headerHeight = 0;
        int footerHeight = 0;
        // A module-level mark forces every section and cell below it to contribute, and then
        // merges them into a single region.
        boolean snapAll = snapMark != null && snapMark;
        List<OffsetInfo> offsetInfoList = updateSnapHelperFlingMarkSectionInfo(agent, feature, snapAll, info.getChildren());
        if (offsetInfoList == null || offsetInfoList.size() <= 0) {
            return;
        }
        if (snapAll) {
            // The merged region spans from the first child region's top to the last one's bottom.
            int top = offsetInfoList.get(0).top;
            int bottom = offsetInfoList.get(offsetInfoList.size() - 1).bottom;
            Boolean snapRectExcludeHeaderFooter = info.getSnapRectIncludeHeaderFooter();
            HorDividerCreator dividerCreator = getHorDividerCreator();
            // Header and footer heights are looked up at the module's global position, and at that
            // position plus the number of child regions minus one.
            if (snapRectExcludeHeaderFooter != null && snapRectExcludeHeaderFooter && dividerCreator != null) {
                int pos = feature.getNodeGlobalPosition( NodeInfo.agent(agent));
                int tailPos = pos + offsetInfoList.size() - 1;
                headerHeight = (int) dividerCreator.getHeaderHeight(pos);
                footerHeight = (int) dividerCreator.getFooterHeight(tailPos);
            }
            OffsetInfo offsetInfo = calOffsetInfoWithHeaderFooter(top, bottom, snapRectExcludeHeaderFooter, headerHeight, footerHeight);
            appendSnapOffsetInfo(offsetInfo);
        } else {
            // Without a module mark, each section's regions are kept separately.
            for (OffsetInfo info1 : offsetInfoList) {
                appendSnapOffsetInfo(info1);
            }
        }
    }

    /**
     * Creates the list lazily and drops null regions, which arise when no RecyclerView is
     * attached.
     */
    private void appendSnapOffsetInfo(OffsetInfo offsetInfo) {
        if (offsetInfo == null)
            return;
        if (mSnapOffsetInfoList == null) {
            mSnapOffsetInfoList = new ArrayList<>();
        }
        mSnapOffsetInfoList.add(offsetInfo);
    }

    private HorDividerCreator getHorDividerCreator(){
        // Returns the wrapped adapter of a PageContainerAdapter only when it also implements
        // HorDividerCreator; otherwise no header or footer heights are added.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null || !(mRecyclerView.getAdapter() instanceof PageContainerAdapter)) {
            return null;
        }
        if ( !(((PageContainerAdapter)mRecyclerView.getAdapter()).getWrappedAdapter() instanceof HorDividerCreator)) {
            return null;
        } else {
            return ((HorDividerCreator)(((PageContainerAdapter)mRecyclerView.getAdapter()).getWrappedAdapter()));
        }
    }


    private List<OffsetInfo> updateSnapHelperFlingMarkSectionInfo(AgentInterface agent, ShieldGlobalFeatureInterface feature, boolean upStreamSnapMark, ArrayList<SectionInfo> children){
        if (agent == null || feature == null) {
            return null;
        }
        if (children == null || children.isEmpty()) {
            return null;
        }

        List<OffsetInfo> offsetInfoList = new ArrayList<>();
        // sectionIndex counts every child, skipped non-normal sections included, so it stays the
        // child's index in the list passed in.
        for (int sectionIndex = 0; sectionIndex < children.size(); sectionIndex ++) {
            SectionInfo sectionInfo = children.get(sectionIndex);
            if (!(sectionInfo instanceof NormalSectionInfo)) {
                continue;
            }
            NormalSectionInfo info = (NormalSectionInfo) sectionInfo;
            Boolean snapMarkMark = info.getSnapMark();
            boolean snapAll = snapMarkMark != null && snapMarkMark;
            // A mark on the module or on this section makes every cell in it contribute.
            snapAll = snapAll || upStreamSnapMark;
            List<OffsetInfo> offsetInfos = null;
            if (info.getChildren() != null && info.getChildren().size() > 0) {
                offsetInfos = updateSnapHelperFlingMarkCellInfo(agent, feature, sectionIndex, snapAll, info.getChildren());
            }
            if (offsetInfos != null && offsetInfos.size() > 0) {
                // With snapAll, the section's cell regions collapse into one region from first top
                // to last bottom, optionally widened by the section header and footer.
                if (snapAll) {
                    int headerHeight = 0;
                    int footerHeight = 0;
                    int top = offsetInfos.get(0).top;
                    int bottom = offsetInfos.get(offsetInfos.size() - 1).bottom;
                    Boolean snapRectIncludeHeaderFooter = info.getSnapRectIncludeHeaderFooter();
                    HorDividerCreator dividerCreator = getHorDividerCreator();
                    if (snapRectIncludeHeaderFooter != null && snapRectIncludeHeaderFooter && dividerCreator != null) {
                        int pos = feature.getNodeGlobalPosition( NodeInfo.section(agent, sectionIndex));
                        int tailPos = pos + offsetInfos.size() - 1;
                        headerHeight = (int) dividerCreator.getHeaderHeight(pos);
                        footerHeight = (int) dividerCreator.getFooterHeight(tailPos);
                    }
                    OffsetInfo offsetInfo = calOffsetInfoWithHeaderFooter(top, bottom, snapRectIncludeHeaderFooter, headerHeight, footerHeight);
                    if (offsetInfo != null) {
                        offsetInfoList.add(offsetInfo);
                    }
                } else {
                    // Otherwise only the individually marked cells remain, as separate regions.
                    offsetInfoList.addAll(offsetInfos);
                }
            }
        }
        return offsetInfoList;
    }

    private List<OffsetInfo> updateSnapHelperFlingMarkCellInfo(AgentInterface agent, ShieldGlobalFeatureInterface feature, int sectionIndex, boolean snapAll, ArrayList<CellInfo> children){
        if (agent == null || feature == null) {
            return null;
        }
        if (children == null || children.isEmpty()) {
            return null;
        }
        List<OffsetInfo> offsetInfoList = new ArrayList<>(children.size());
        for (int cellIndex = 0; cellIndex < children.size(); cellIndex++) {
            CellInfo cellInfo = children.get(cellIndex);
            if (!(cellInfo instanceof NormalCellInfo)) {
                continue;
            }
            NormalCellInfo info = (NormalCellInfo) cellInfo;
            Boolean snapMarkMark = info.getSnapMark();
            // A cell counts if it is marked itself or if an enclosing module or section is.
            if (snapMarkMark != null && snapMarkMark || snapAll) {
                int pos = feature.getNodeGlobalPosition(NodeInfo.row(agent, sectionIndex, cellIndex));
                // Cells with a negative global position are skipped; the rest take their top and
                // bottom from the feature's view bounds.
                if (pos >= 0) {
                    Pair<Integer, Integer> offset = feature.getViewTopBottom(pos);
                    OffsetInfo offsetInfo = calOffsetInfoWithHeaderFooter(offset.first, offset.second, false, 0, 0);
                    if (offsetInfo != null) {
                        offsetInfoList.add(offsetInfo);
                    }
                }
            }
        }
        return offsetInfoList;
    }

    private OffsetInfo calOffsetInfoWithHeaderFooter(int top, int bottom, Boolean snapRectIncludeHeaderFooter, Integer headerHeight, Integer footerHeight){

        // Returns null when no RecyclerView or context is available, so regions are built only
        // while attached.
        if (mRecyclerView == null || mRecyclerView.getContext() == null){
            return null;
        }
        int addTop = 0;
        int addBottom = 0;
        // Only a true flag widens the region: the header height is subtracted from the top and the
        // footer height added to the bottom, e.g. top 500 with header 40 gives 460.
        if (snapRectIncludeHeaderFooter != null && snapRectIncludeHeaderFooter) {
            addTop = headerHeight != null ? headerHeight : 0;
            addBottom = footerHeight != null ? footerHeight : 0;
        }
        return new OffsetInfo(top - addTop, bottom + addBottom);
    }

    //更新偏移量
    private void updateOffsets() {
        // Sources are exclusive and checked in priority order: marks, then explicit offsets, then
        // interval.
        if (mSnapToMarks) {
            updateModuleInfo();
        } else if (mSnapOffsetsOrigin != null && mSnapOffsetsOrigin.size() > 0) {
            updateSnapOffsetsOrigin();
        } else if (mSnapInterval > 0) {
            updateIntervalOffsets();
        }
    }

    private void updateModuleInfo() {
        if (!mSnapToMarks) {
            return;
        }
        if (mFeature == null) {
            return;
        }
        // Cleared before the key checks, so stale regions disappear even when no keys are left.
        if (mSnapOffsetInfoList != null) {
            mSnapOffsetInfoList.clear();
        }
        if (mModuleKeyList == null || mModuleKeyList.size() <= 0) {
            return;
        }
        // Regions are appended module by module in key order; agents that are not DynamicAgent
        // contribute nothing.
        for (String moduleKey : mModuleKeyList) {
            if (TextUtils.isEmpty(moduleKey)) {
                continue;
            }
            AgentInterface agent = mFeature.findAgent(moduleKey);
            if (!(agent instanceof DynamicAgent)) {
                continue;
            }
            ModuleInfo moduleInfo = ((DynamicAgent) agent).getMModuleInfo();
            updateSnapHelperFlingMarkModuleInfo(mFeature, agent, moduleInfo);
        }
    }

    private void updateSnapOffsetsOrigin() {
        if (mSnapOffsetsOrigin != null && mSnapOffsetsOrigin.size() > 0 && mRecyclerView != null) {
            if (mSnapOffsetInfoList != null) {
                mSnapOffsetInfoList.clear();
            }
            // For example, offsets [0, 500, 1200] with a scroll range of 3000 give regions
            // [0,500], [500,1200] and [1200,3000].
            int size = mSnapOffsetsOrigin.size();
            for (int i = 0;i< size; i++) {
                OffsetInfo info;
                if (i < size - 1) {
                    info = calOffsetInfoWithHeaderFooter(mSnapOffsetsOrigin.get(i), mSnapOffsetsOrigin.get(i + 1), false, 0, 0);
                } else {
                    int lastOffsetY = getMaxScrollY();
                    info = calOffsetInfoWithHeaderFooter(mSnapOffsetsOrigin.get(i), lastOffsetY, false, 0, 0);
                }
                appendSnapOffsetInfo(info);
            }
        }
    }

    private void updateIntervalOffsets() {
        if (mSnapInterval > 0 && mRecyclerView != null) {
            if (mSnapOffsetInfoList != null) {
                mSnapOffsetInfoList.clear();
            }
            int maxOffsetY = getMaxScrollY();
            OffsetInfo info;
            // Integer division plus the inclusive loop yields count + 1 regions: range 2500 with
            // interval 1000 gives count 2 and regions starting at 0, 1000 and 2000, the last
            // ending at 3000, past the range.
            int count = maxOffsetY / mSnapInterval;
            for (int i = 0; i <= count; i++) {
                int top = i * mSnapInterval;
                int bottom = (i + 1) * mSnapInterval;
                info = calOffsetInfoWithHeaderFooter(top, bottom, false, 0, 0);
                appendSnapOffsetInfo(info);
            }
        }
    }

    private void smoothScroll(int distance) {
        if (mRecyclerView != null)
            mRecyclerView.smoothScrollBy(0, distance);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // Returning false leaves the fling to RecyclerView's default handling.
        if (mRecyclerView == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        // With nothing to snap to, no paging and no deceleration, the default fling applies.
        if ((mSnapOffsetInfoList == null || mSnapOffsetInfoList.isEmpty()) && !mPagingEnabled && mDecelerationRate <= 0) {
            return false;
        }
        // For example, velocity 3000 with the fast rate 0.4 becomes 1200; the scaled value both
        // shortens the projected distance and decides the direction.
        int correctedVelocityY = mDecelerationRate > 0 ? (int) (velocityY * mDecelerationRate) : velocityY;
        int distance = calculateYDistanceToFinalSnap(correctedVelocityY);
        smoothScroll(distance);
        // When snap points, paging or a deceleration rate apply, the fling is consumed, so
        // RecyclerView does not run its own fling. The computed distance is scrolled instead, even
        // when it is 0.
        return true;
    }

    public final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        public boolean dragByUser = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the DRAGGING state counts as a user drag, so scrolling while settling is not
            // added to mCurrentDragByUserY.
            dragByUser = newState == RecyclerView.SCROLL_STATE_DRAGGING;
            if (dragByUser) {
                mCurrentDragByUserY = 0;
                // Regions are rebuilt at each drag start, so layout or data changes are picked up
                // before the release is snapped.
                updateOffsets();
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Idle also follows the correction scroll started here; hasAlignedSnapOffset then
                // ends the next round once the offset matches a target.
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dragByUser) {
                mCurrentDragByUserY += dy;
            }
        }
    };

    public final ContentOffsetListener mContentOffsetListener = new ContentOffsetListener() {
        @Override
        public void offsetChanged(int x, int y) {
            // The container reports the absolute content offset; snapping relies on this value
            // rather than on summing onScrolled deltas.
            mTotalScrolledY = y;
        }
    };

    private void snapToTargetExistingView() {
        // Already on a snap offset or page boundary, so no correction scroll is needed.
        if (hasAlignedSnapOffset()) {
            return;
        }
        if (mRecyclerView == null ||
                !mRecyclerView.canScrollVertically(1)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Zero velocity picks the nearer target; in pagingOffset this uses the threshold and the
        // last drag direction.
        int yDistance = calculateYDistanceToFinalSnap(0);
        smoothScroll(yDistance);
    }

    private boolean hasAlignedSnapOffset() {
        // With a snap source configured and regions built, alignment means the offset exactly
        // equals some region's aligned offset.
        if (mSnapToMarks || (mSnapOffsetsOrigin != null && mSnapOffsetsOrigin.size() > 0) || mSnapInterval > 0) {
            if (mSnapOffsetInfoList != null && mSnapOffsetInfoList.size() > 0) {
                for (OffsetInfo info : mSnapOffsetInfoList) {
                    if (info != null && calOffsetFromInfo(info) == mTotalScrolledY) return true;
                }
                return false;
            }
        }
        // Reached when no source is configured or none produced regions; paging then requires a
        // non-zero container height and an offset that is a whole multiple of it, e.g. 1600 with
        // height 800.
        if (mPagingEnabled) {
            int containerHeight = getContainerHeight();
            return containerHeight > 0 && (mTotalScrolledY % containerHeight == 0);
        }
        // With neither regions nor paging, there is nothing to align to.
        return true;
    }

    public void attachToRecyclerView(@Nullable RecyclerView recyclerView, CommonPageContainer container) {

        // Re-attaching the same view returns early, so container registration is skipped too.
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            // Only the scroll listener is moved off the old view; container registrations are
            // undone in detachRecyclerView.
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(mScrollListener);
            // Without a container, this method registers neither the fling listener nor the offset
            // callback that feeds mTotalScrolledY.
            if (container != null) {
                container.addFlingListener(this);
                container.setSnapHelperFlingListener(this);
                container.addContentOffsetListener(mContentOffsetListener);
            }
            mGravityScroller = new Scroller(mRecyclerView.getContext(), new DecelerateInterpolator());
        }
    }

    public void detachRecyclerView(CommonPageContainer container) {
        // This also empties the lists handed to setModuleKeyList and setSnapOffsets, since they
        // are held by reference.
        mFeature = null;
        mGravityScroller = null;
        if (mSnapOffsetInfoList != null) {
            mSnapOffsetInfoList.clear();
            mSnapOffsetInfoList = null;
        }
        if (mModuleKeyList != null) {
            mModuleKeyList.clear();
            mModuleKeyList = null;
        }
        if (mSnapOffsetsOrigin != null) {
            mSnapOffsetsOrigin.clear();
            mSnapOffsetsOrigin = null;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView = null;
        }

        if (container != null) {
            container.removeFlingListener(this);
            container.setSnapHelperFlingListener(null);
            container.removeContentOffsetListener(mContentOffsetListener);
        }
        mTotalScrolledY = 0;
        mCurrentDragByUserY = 0;
    }

    private int calOffsetWithAlignmentOffset(int top) {
        return top - mSnapToAlignmentOffset;
    }

    /**
     * Estimate how many pixels the {@link RecyclerView} should scroll in order to reach the target
     * snap view using a provided velocity using a {@link Scroller}.
     *
     * @param velocityY The fling velocity along the y axis.
     * @return The number of pixels that the {@link RecyclerView} should scroll in order to reach the
     * target snap view using a provided velocity.
     */
    private int estimateYScrollDistanceForFling(int velocityY) {
        // Before attach there is no scroller, so the projected distance is 0.
        if (mGravityScroller == null) {
            return 0;
        }
        // Flinging from 0 with unbounded limits makes getFinalY the signed projected travel
        // distance.
        mGravityScroller.fling(0, 0,
                0, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        return mGravityScroller.getFinalY();
    }

    /**
     * Calculate how many pixels should {@link RecyclerView} should scroll in the y axis in order to
     * reach its desired final position.
     *
     * @param originalVelocityY The original fling velocity in the y direction.
     * @return The number of pixels that need to be scrolled in the y direction in order to reach its
     * final position.
     */
    private int calculateYDistanceToFinalSnap(int originalVelocityY) {

        // Despite its name, this holds the projected fling distance in pixels, not a velocity.
        int velocity = estimateYScrollDistanceForFling(originalVelocityY);
        final int containerHeight = getContainerHeight();

        // no aligners means we may not have content to scroll
        if (mSnapOffsetInfoList != null && mSnapOffsetInfoList.size() > 0) {

            int minY = calOffsetFromInfo(mSnapOffsetInfoList.get(0));
            int maxY = calOffsetFromInfo(mSnapOffsetInfoList.get(mSnapOffsetInfoList.size() - 1));
            // Offset at which the fling would stop without snapping.
            int estimateEndY = mTotalScrolledY + velocity;

            //仅在第一个点或最后一个点之间可以滑动
            if (mSnapToEnd || mTotalScrolledY < maxY) {
                // The main path runs when the offset lies inside the snap range, or when the start
                // and end edges are allowed to snap.
                if (mSnapToStart || mTotalScrolledY > minY) {
                    // Defaults to 0 with an empty region when no offset lies below the current
                    // one.
                    int nextOffsetBefore = 0;
                    int nextTop = 0;
                    int nextBottom = 0;
                    int nextOffsetAfter = Integer.MAX_VALUE;
                    // Finds the nearest offset at or below the current one and the nearest at or
                    // above it; an exact match counts as below when moving down or still, and as
                    // above when moving up or still. For example, offsets 0, 800 and 1600 at 1000
                    // moving down give 800 and 1600, so paging returns 600.
                    for (int i = 0; i < mSnapOffsetInfoList.size(); i++) {
                        OffsetInfo info = mSnapOffsetInfoList.get(i);
                        int offset = calOffsetFromInfo(info);

                        if ((offset < mTotalScrolledY || offset == mTotalScrolledY && originalVelocityY >= 0) && offset >= nextOffsetBefore) {
                            nextOffsetBefore = offset;
                            nextTop = info.top;
                            nextBottom = info.bottom;
                        }

                        if ((offset > mTotalScrolledY || offset == mTotalScrolledY && originalVelocityY <= 0) && offset < nextOffsetAfter) {
                            nextOffsetAfter = offset;
                        }
                    }

                    // When no offset lies above, the scroll range, or the bottom of the region
                    // below if that is larger, serves as the next target.
                    if (nextOffsetAfter == Integer.MAX_VALUE) {
                        nextOffsetAfter = Math.max(getMaxScrollY(), nextBottom);
                    }

                    // checking if we need to scroll further or revert the fling
                    if (mEnableFreeScrollWhenOverPage && (nextBottom - nextTop) > containerHeight) {
                        // targeting item longer than the screen with free scrolling enabled
                        return freeScrollWhenOverPageOffset(originalVelocityY, nextOffsetAfter, containerHeight, estimateEndY, nextTop, nextBottom);
                    } else {
                        // either free scrolling or item is shorter than one page, in both cases snap to paging
                        return pagingOffset(originalVelocityY, containerHeight, nextOffsetBefore, nextOffsetAfter, mPagingThreshold);
                    }
                }
                // Before the first offset with mSnapToStart off, a downward fling ending past it
                // snaps to the first or second offset by the midpoint rule; otherwise the fling
                // runs free.
                if (originalVelocityY > 0 && estimateEndY > minY) {
                    int offset;
                    if (mSnapOffsetInfoList.size() > 1){
                        offset = freeScrollingThresholdOffset(estimateEndY, minY, calOffsetFromInfo(mSnapOffsetInfoList.get(1)));
                    } else {
                        offset = minY - mTotalScrolledY;
                    }
                    return offset;
                }
            } else if (originalVelocityY < 0 && estimateEndY < maxY) {
                // Past the last offset with mSnapToEnd off, an upward fling ending before it snaps
                // to the second-last or last offset by the midpoint rule.
                int offset;
                if (mSnapOffsetInfoList.size() > 1){
                    offset = freeScrollingThresholdOffset(estimateEndY, calOffsetFromInfo(mSnapOffsetInfoList.get(mSnapOffsetInfoList.size() - 2)), maxY);
                } else {
                    offset = maxY - mTotalScrolledY;
                }
                return offset;
            }
            // Cases without a snap keep the projected distance unchanged.
            return velocity;
        } else if (mPagingEnabled) {
            // Without regions, paging snaps between the current page's start and the next page's
            // start, e.g. height 800 at offset 1900 gives 1600 and 2400, always with the default
            // threshold.
            int startY = mTotalScrolledY - mTotalScrolledY % containerHeight;
            int endY = mTotalScrolledY + containerHeight - mTotalScrolledY % containerHeight;
            return pagingOffset(originalVelocityY, containerHeight, startY, endY, PAGING_THRESHOLD_DEFAULT);
        } else if (mDecelerationRate > 0) {
            // Deceleration alone scrolls the scaled projected distance with no snapping.
            return velocity;
        }
        return 0;
    }

    /**
     * Compute the distance to snap a view from the current scrolling position.
     *
     * @param estimate    Your estimated scrolling distance.
     * @param prevOffset  The offset from the previous snap offset.
     * @param nextOffset  The offset from the next snap offset.
     * @return The distance between the current scroll position and the designated snap position.
     */
    private int freeScrollingThresholdOffset(int estimate, int prevOffset, int nextOffset) {
        // The threshold is the midpoint: prev 0 and next 800 give 400, so an estimate of 500
        // returns 800 minus the current offset.
        final int freeScrollThreshold = (int) (nextOffset - (nextOffset - prevOffset) * FREE_SCROLLING_SNAP_THRESHOLD_FACTOR);
        if (estimate >= freeScrollThreshold) {
            return nextOffset - mTotalScrolledY;
        } else {
            return prevOffset - mTotalScrolledY;
        }
    }

    /**
     * 超过一屏高度的item内自由滚动，滚到其末尾之后按翻页处理
     *
     * @param originalVelocityY
     * @param nextSnapOffset  下一个snap点位
     * @param containerHeight
     * @param estimateEndY
     * @param itemTop
     * @param itemBottom
     * @return
     */
    private int freeScrollWhenOverPageOffset(int originalVelocityY, int nextSnapOffset, int containerHeight, int estimateEndY, int itemTop, int itemBottom) {
        int snapOffset;
        // Offset at which the item's bottom meets the container's bottom, e.g. an item from 1000
        // to 3000 in an 800 container gives 2200.
        int lastFreeScrollingSnapStart = itemBottom - containerHeight;
        // Inside the item the fling runs free, but its end is clamped to [itemTop,
        // lastFreeScrollingSnapStart]; at 1500 with an estimated end of 2600, the result is 2200 -
        // 1500 = 700.
        if ((mTotalScrolledY < lastFreeScrollingSnapStart) || mTotalScrolledY == lastFreeScrollingSnapStart && originalVelocityY <= 0) {
            int tmpOffset = estimateEndY;
            tmpOffset = Math.max(itemTop, tmpOffset);
            tmpOffset = Math.min(tmpOffset, lastFreeScrollingSnapStart);
            tmpOffset -= mTotalScrolledY;
            snapOffset = tmpOffset;
        } else {
            snapOffset = 0;
        }
        //已滚过item末尾一屏的起点时按翻页处理
        if (mTotalScrolledY > lastFreeScrollingSnapStart || mTotalScrolledY == lastFreeScrollingSnapStart && originalVelocityY > 0) {
            // Past that point, or leaving it downward, paging applies between it and the next snap
            // offset.
            snapOffset = pagingOffset(originalVelocityY, containerHeight, lastFreeScrollingSnapStart, nextSnapOffset, mPagingThreshold);
        }
        return snapOffset;
    }


    private int pagingOffset(int originalVelocityY, int containerHeight, int start, int end, float threshold) {
        int startOffset;
        // A release without velocity picks a side by threshold; otherwise the fling direction
        // alone decides.
        if (originalVelocityY == 0) {
            // delta is the threshold share of the interval, capped at half the container: start 0,
            // end 800 and threshold 0.2 give 160.
            int delta = (int) (threshold * (end - start));
            delta = Math.max(delta, 0);
            delta = Math.min(delta, containerHeight / 2);
            // After a downward drag, the end wins once the offset reaches start + delta (200 goes
            // to 800); after an upward drag, it wins only within delta of the end (700 goes to
            // 800, while 600 returns to 0, giving -600).
            if (mCurrentDragByUserY >= 0) {
                startOffset = mTotalScrolledY >= start + delta ? end : start;
            } else {
                startOffset = mTotalScrolledY >= end - delta ? end : start;
            }
        } else {
            startOffset = originalVelocityY > 0 ? end : start;
        }
        return startOffset - mTotalScrolledY;
    }

    private int getMaxScrollY() {
        if (mRecyclerView == null) {
            return 0;
        }
        // The full vertical scroll range, at least 0, serves as the last boundary for explicit
        // offsets and intervals.
        int verticalScrollRange = mRecyclerView.computeVerticalScrollRange();
        return Math.max(0, verticalScrollRange);
    }

    private int getContainerHeight() {
        if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null) {
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        OrientationHelper verticalHelper = getVerticalHelper(layoutManager);
        // With clipToPadding, the bottom padding is excluded from the height; otherwise the full
        // view height is used.
        int containerSize = layoutManager.getClipToPadding() ? verticalHelper.getStartAfterPadding() + verticalHelper.getTotalSpace() : verticalHelper.getEnd();
        return containerSize;
    }

    /**
     * Return the vertical OrientationHelper, if one is not already available then a new
     * OrientationHelper is created and returned.
     *
     * @param layoutManager The RecyclerView.LayoutManager used to compute vertical the RecyclerView's
     *                      position.
     * @return An OrientationHelper.
     */
    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt whenever the layout manager differs from the one it was made for.
        if (mVerticalHelper == null || mVerticalHelperLayoutManager != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            mVerticalHelperLayoutManager = layoutManager;
        }
        return mVerticalHelper;
    }

    private int calOffsetFromInfo(OffsetInfo offsetInfo) {
        if (offsetInfo == null) {
            return 0;
        }
        int containerHeight = getContainerHeight();
        // Free scrolling overrides END and CENTER alignment for regions taller than the container,
        // aligning their top instead.
        boolean freeScroll = mEnableFreeScrollWhenOverPage && (offsetInfo.bottom - offsetInfo.top) > containerHeight;
        // For example, top 1000, bottom 1200 and container 800 give 1000 - (800 - 200) / 2 = 700
        // for CENTER and 1200 - 800 = 400 for END; an alignment offset of 50 is then subtracted
        // from either.
        final int calTmp = mSnapToAlignment == SNAP_ALIGNMENT_END
                ? (freeScroll ? offsetInfo.top : offsetInfo.bottom - containerHeight)
                : mSnapToAlignment == SNAP_ALIGNMENT_CENTER
                ? (freeScroll ? offsetInfo.top : offsetInfo.top - (containerHeight - (offsetInfo.bottom - offsetInfo.top)) / 2)
                : offsetInfo.top;
        int result = calOffsetWithAlignmentOffset(calTmp);
        // Clamped at 0, so no snap target lies above the content start.
        return result < 0 ? 0 : result;
    }
}
