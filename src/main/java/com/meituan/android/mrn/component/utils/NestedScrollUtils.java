/*
 * Provides nested-scroll helpers for React Native views. It maps a descendant's bounds into an
 * ancestor's coordinates using per-thread Matrix and RectF scratch objects. It finds the
 * FragmentManager or ReactRootView above a view, and searches depth-first for the first descendant
 * that should drive nested scrolling. It also decides whether a view can scroll vertically, with a
 * deeper RecyclerView check that ignores edge items taking no layout height. Every method first
 * asks PatchProxy.isSupport about its arguments and method key; when that succeeds,
 * accessDispatch's result is returned and the body is skipped. computeViewRect runs through
 * mapRectInGroup into buildViewMatrix, and the deep scroll check relies on findViewAtPosition and
 * hasLayoutHeight.
 */
package com.meituan.android.mrn.component.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.common.logging.b;
import com.facebook.react.ReactRootView;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.scroll.ReactScrollView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only static members; its state is the patch hook field and the two per-thread scratch
 * caches.
 */
public final class NestedScrollUtils {
    /**
     * A view whose lower-cased test id starts with this prefix is passed over as a candidate in
     * findNestedScrollingChild, even if it is an enabled RecyclerView or ReactScrollView, but the
     * search still descends into its children.
     */
    public static final String nestedScrollBlackTag = "nestedscroll.black";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A view whose lower-cased test id starts with this prefix is returned at once by
     * findNestedScrollingChild, whatever its type or nested-scrolling flag.
     */
    public static final String nestedScrollTargetTag = "nestedscroll.target";
    /**
     * Per-thread, so callers on different threads never share one Matrix; on a given thread the
     * same instance is reused and reset on each call.
     */
    public static final ThreadLocal<Matrix> matrixCache;
    /**
     * Reused like matrixCache but never reset, because rectF.set(rect) overwrites all four edges
     * before use.
     */
    public static final ThreadLocal<RectF> rectFCache;

    static {
        Paladin.record(9128757136764191628L);
        matrixCache = new ThreadLocal<>();
        rectFCache = new ThreadLocal<>();
    }

    /**
     * Transforms rect in place from view's local coordinates into viewGroup's coordinates;
     * viewGroup is expected to be an ancestor of view, otherwise buildViewMatrix climbs until a
     * parent is no longer a View.
     */
    private static void mapRectInGroup(ViewGroup viewGroup, View view, Rect rect) {
        Object[] objArr = {viewGroup, view, rect};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5edd323b716e035762f326adf4e3cc75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5edd323b716e035762f326adf4e3cc75");
            return;
        }
        // The reset is required because buildViewMatrix only pre-multiplies onto whatever the
        // matrix already holds, so a leftover transform from an earlier call would be compounded.
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            matrix.reset();
        }
        buildViewMatrix(viewGroup, view, matrix);
        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(rect);
        // mapRect stores the axis-aligned bounds of the transformed rectangle, so a rotated or
        // skewed view yields its enclosing box.
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds non-negative edges to the nearest pixel, e.g. 10.6
        // becomes 11 and 10.4 becomes 10; the cast truncates toward zero.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    /**
     * Writes view's full bounds, expressed in viewGroup's coordinates, into rect and discards what
     * rect held; e.g. a 100x50 view at left 20, top 30 directly inside an unscrolled,
     * untransformed group gives (20, 30, 120, 80).
     */
    public static void computeViewRect(ViewGroup viewGroup, View view, Rect rect) {
        Object[] objArr = {viewGroup, view, rect};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b96c2f72532affe174e7d01ada5994b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b96c2f72532affe174e7d01ada5994b8");
            return;
        }
        rect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectInGroup(viewGroup, view, rect);
    }

    // 构建view的转换矩阵
    private static void buildViewMatrix(ViewParent viewParent, View view, Matrix matrix) {
        Object[] objArr = {viewParent, view, matrix};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "87b871b2918c056cd695d52f5301bba9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "87b871b2918c056cd695d52f5301bba9");
            return;
        }
        // The recursion reaches the ancestor just below viewParent first. Unwinding, each level
        // pre-translates by minus the parent's scroll, then by the child's left/top, then
        // pre-concatenates the child's own transform. The finished matrix maps view-local points
        // out to viewParent. Example: S sits at (0,0) in the group with scrollY 200 and holds
        // child C at top 500, so C's y=0 maps to 0-200+500 = 300.
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != viewParent) {
            View view2 = (View) parent;
            buildViewMatrix(viewParent, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        // getMatrix carries the view's translation, scale and rotation properties; the identity
        // check only skips a no-op multiply.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    /**
     * Checks ancestors only, never view itself, and returns the first whose id resolves to a
     * fragment through findFragmentById; null when either argument is null or the climb ends
     * without a match.
     */
    private static Fragment findFragmentForView(FragmentManager fragmentManager, View view) {
        Object[] objArr = {fragmentManager, view};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "37fe43aaf9ab6a8fcc3152a3790d77aa", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "37fe43aaf9ab6a8fcc3152a3790d77aa");
        }
        if (view == null || fragmentManager == null) {
            return null;
        }
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
            Fragment findFragmentById = fragmentManager.findFragmentById(view.getId());
            if (findFragmentById != null) {
                return findFragmentById;
            }
        }
        return null;
    }

    /**
     * 查找View所在Fragment的FragmentManager
     *
     * @param view View
     */
    public static FragmentManager findFragmentManager(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a6145bfde1c93fdea6caa77226593e1f", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a6145bfde1c93fdea6caa77226593e1f");
        }
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        FragmentManager fragmentManager = null;
        // A ThemedReactContext is not itself the activity, so its current activity is used; any
        // context that is neither kind, or a non-FragmentActivity, ends with null.
        if (context instanceof ThemedReactContext) {
            Activity currentActivity = ((ThemedReactContext) context).getCurrentActivity();
            if (currentActivity instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) currentActivity).getSupportFragmentManager();
            }
        } else if (context instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return null;
        }
        // A view inside a fragment gets that fragment's child manager; otherwise the
        // activity-level support manager is returned.
        Fragment findFragmentForView = findFragmentForView(fragmentManager, view);
        return findFragmentForView != null ? findFragmentForView.getChildFragmentManager() : fragmentManager;
    }

    /**
     * 对一个view向上级查找ReactRootView
     *
     * @param view View
     */
    public static ReactRootView findReactRootView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f87c95fac2fc631c76e60dadacb8ae1e", 4611686018427387904L)) {
            return (ReactRootView) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f87c95fac2fc631c76e60dadacb8ae1e");
        }
        // view must be non-null; a ReactRootView passed in is returned as is, and the climb
        // returns null once a parent is not a View, as at the window root or for a detached view.
        while (!(view instanceof ReactRootView)) {
            android.view.ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                return null;
            }
            view = (View) parent;
        }
        return (ReactRootView) view;
    }

    /**
     * 递归获取childView中支持嵌套滚动的View
     *
     * @param childView childView
     * @return 支持嵌套滚动的View
     */
    public static View findNestedScrollingChild(View childView) {
        Object[] objArr = {childView};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a9075ab23379ee42be4f26589e715608", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a9075ab23379ee42be4f26589e715608");
        }
        // Reads the test id tag and lower-cases it, so both prefixes match regardless of case; a
        // missing or non-String tag leaves the empty string, which starts with neither prefix.
        Object tag = childView.getTag(R.id.react_test_id);
        String str = "";
        if (tag instanceof String) {
            str = ((String) tag).toLowerCase();
        }
        // Precedence is target prefix first, then the built-in candidate test (nested scrolling
        // enabled and a RecyclerView or ReactScrollView) filtered by the black prefix; a
        // black-listed candidate drops through to the child search below.
        if (str.startsWith(nestedScrollTargetTag)) {
            b.b("findNestedScrollingChild", "testId match white list return:" + str);
            return childView;
        } else if (ViewCompat.isNestedScrollingEnabled(childView) && ((childView instanceof RecyclerView) || (childView instanceof ReactScrollView))) {
            if (str.startsWith(nestedScrollBlackTag)) {
                b.b("findNestedScrollingChild", "testId match black list continue:" + str);
            } else {
                return childView;
            }
        }
        // Pre-order depth-first search: the first match in child order wins, so a RecyclerView
        // deep under child 0 is returned before a ReactScrollView that is child 1 itself.
        if (childView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) childView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View findNestedScrollingChild = findNestedScrollingChild(viewGroup.getChildAt(i));
                if (findNestedScrollingChild != null) {
                    return findNestedScrollingChild;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * A negative direction asks about scrolling toward the top, other values toward the bottom, as
     * with View.canScrollVertically. The deep check only changes RecyclerView answers: it returns
     * false when the edge item sits flush with the padding and every item beyond it lacks layout
     * height. Otherwise the platform answer is returned.
     */
    public static boolean canViewScrollVertically(View view, int direction, boolean isDeepCheck) {
        Object[] objArr = {view, new Integer(direction), Byte.valueOf(isDeepCheck ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "00a4c298137da8fb9d083565ef109b35", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "00a4c298137da8fb9d083565ef109b35")).booleanValue();
        } else if (view == null) {
            return false;
        } else {
            if (!isDeepCheck) {
                return view.canScrollVertically(direction);
            }
            //开启深度监测只对RecyclerView进行处理
            if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int firstVisiblePosition = -1;
                // Only a first visible position above 0 is examined; at position 0 nothing lies
                // above, and the platform answer stands.
                if (direction < 0) {//判断是否滚动到顶部
                    if (layoutManager instanceof LinearLayoutManager) {
                        firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] itemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findFirstVisibleItemPositions(itemPositions);
                        // For staggered grids the first span's first visible position is used.
                        firstVisiblePosition = itemPositions[0];
                    }
                    if (firstVisiblePosition > 0) {
                        View firstVisibleItemView = findViewAtPosition(recyclerView, firstVisiblePosition);
                        if (firstVisibleItemView != null) {
                            int firstViewTop = firstVisibleItemView.getTop();//第一个可见item距离RecyclerView顶部的距离（已包含topMargin）
                            // A negative top means the item is partly scrolled off, so the
                            // platform answer stands.
                            if (firstViewTop >= 0) {
                                int recyclerViewTopPadding = recyclerView.getPaddingTop();//顶部Padding
                                ViewGroup.LayoutParams layoutParams = firstVisibleItemView.getLayoutParams();
                                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {//第一个Item存在MarginTop
                                    // Example: item top 24 with topMargin 8 and paddingTop 16
                                    // gives 24-8-16 = 0, so the item touches the padding edge and
                                    // earlier items must be checked.
                                    firstViewTop = firstViewTop - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;//去除MarginTop高度
                                    int firstViewHeight = firstViewTop - recyclerViewTopPadding;
                                    if (firstViewHeight == 0) {//如果这个item为第一个可见 && 距离顶部Padding为0 则需判断这个Item之前是否还有占据布局空间的Item
                                        // Scans backward to position 0. Any earlier item with
                                        // layout height, or one with no bound view holder that
                                        // cannot be measured, returns the platform answer. If
                                        // every earlier item is GONE or zero-sized, the list
                                        // counts as already at the top; e.g. first visible 3 with
                                        // items 0 to 2 all GONE gives false.
                                        for (int preIndex = firstVisiblePosition - 1; preIndex >= 0; preIndex--) {
                                            View preView = findViewAtPosition(recyclerView, preIndex);
                                            if (preView != null) {
                                                if (hasLayoutHeight(preView)) {
                                                    b.a("canScrollVertically", String.format("命中首个可见Item的前1个Item不占据布局空间但之前的Item占据布局空间case! firstVisiblePosition: %s, preIndex: %s", firstVisiblePosition, preIndex));
                                                    return view.canScrollVertically(direction);//之前的Item占据了布局空间
                                                }
                                                continue;
                                            } else {
                                                b.a("canScrollVertically", String.format("命中首个可见Item的前1个Item不占据布局空间但之前的Item获取为空case! firstVisiblePosition: %s, preIndex: %s", firstVisiblePosition, preIndex));
                                                return view.canScrollVertically(direction);//之前的Item获取为空
                                            }
                                        }
                                        b.a("canScrollVertically", String.format("命中首个可见Item的前面所有Item不占据布局空间case! firstVisiblePosition: %s", firstVisiblePosition));
                                        return false;//首个可见Item的前面全是不占据布局空间的item
                                    }
                                }
                            }
                        }
                    }
                } else {//判断是否滚动到底部
                    // Mirrors the top case; the reused variable now holds the last visible
                    // position, taken from the last span for staggered grids.
                    if (layoutManager instanceof LinearLayoutManager) {
                        firstVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] itemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(itemPositions);
                        firstVisiblePosition = itemPositions[staggeredGridLayoutManager.getSpanCount() - 1];
                    }
                    // The last adapter item has nothing after it, so it and -1 (no visible item)
                    // skip to the platform answer; this relies on the adapter being set.
                    if (firstVisiblePosition >= 0 && firstVisiblePosition < recyclerView.getAdapter().getItemCount() - 1) {
                        View lastVisibleItemView = findViewAtPosition(recyclerView, firstVisiblePosition);
                        if (lastVisibleItemView != null) {
                            int lastViewBottom = lastVisibleItemView.getBottom();//最后一个可见item底部距离RecyclerView顶部的距离
                            // Proceeds only when the item's bottom is within the RecyclerView's
                            // height, i.e. not cut off at the bottom.
                            if (recyclerView.getHeight() - lastViewBottom >= 0) {
                                int recyclerViewBottomPadding = recyclerView.getPaddingBottom();
                                ViewGroup.LayoutParams layoutParams = lastVisibleItemView.getLayoutParams();
                                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {//最后一个Item存在MarginBottom
                                    lastViewBottom = lastViewBottom + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;//加上MarginBottom高度
                                    int bottomViewHeight = recyclerView.getHeight() - lastViewBottom;
                                    // Example: height 800, item bottom 760 plus bottomMargin 8
                                    // leaves 800-768 = 32, which equals a paddingBottom of 32, so
                                    // later items must be checked.
                                    if (bottomViewHeight == recyclerViewBottomPadding) {//如果这个item为最后可见 && 距离底部Padding为0 则需判断这个Item之后是否还有占据布局空间的Item
                                        // Scans forward to the last adapter item with the same
                                        // rules as the top scan: height or an unbound holder
                                        // returns the platform answer, and all empty items give
                                        // false.
                                        for (int preIndex = firstVisiblePosition + 1; preIndex <= recyclerView.getAdapter().getItemCount() - 1; preIndex++) {
                                            View preView = findViewAtPosition(recyclerView, preIndex);
                                            if (preView != null) {
                                                if (hasLayoutHeight(preView)) {
                                                    b.a("canScrollVertically", String.format("命中最后可见Item的下1个Item不占据布局空间但之后的Item占据布局空间case! lastVisiblePosition: %s, preIndex: %s", firstVisiblePosition, preIndex));
                                                    return view.canScrollVertically(direction);//之后的Item占据了布局空间
                                                }
                                                continue;
                                            } else {
                                                b.a("canScrollVertically", String.format("命中最后可见Item的下1个Item不占据布局空间但之后的Item获取为空! lastVisiblePosition: %s, preIndex: %s", firstVisiblePosition, preIndex));
                                                return view.canScrollVertically(direction);//之后的Item获取为空
                                            }
                                        }
                                        b.a("canScrollVertically", String.format("命中最后可见Item的之后所有Item不占据布局空间case! lastVisiblePosition: %s", firstVisiblePosition));
                                        return false;//最后可见Item的之后全是不占据布局空间的item
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached for non-RecyclerView views and whenever no deep-check case matched.
            return view.canScrollVertically(direction);
        }
    }

    /**
     * Returns the item view of the holder currently bound at that adapter position. It gives null
     * for a null RecyclerView, a negative position, or a position with no laid-out holder, such as
     * one scrolled away and recycled.
     */
    private static View findViewAtPosition(RecyclerView recyclerView, int adapterPosition) {
        Object[] objArr = {recyclerView, new Integer(adapterPosition)};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f59845f521d62f6012de298000145b3f", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f59845f521d62f6012de298000145b3f");
        } else if (recyclerView == null || adapterPosition < 0) {
            return null;
        } else {
            RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(adapterPosition);
            if (viewHolderForAdapterPosition != null) {
                return viewHolderForAdapterPosition.itemView;
            }
            return null;
        }
    }

    private static boolean hasLayoutHeight(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = NestedScrollUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "67b4094dedbe46844c30c78c65ee8441", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "67b4094dedbe46844c30c78c65ee8441")).booleanValue();
        } else if (view == null || view.getVisibility() == View.GONE) {
            return false;
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // Margins count as occupied space, so a zero-height item with topMargin 4 still
                // returns true.
                return view.getHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin > 0;
            }
            return view.getHeight() > 0;
        }
    }
}
