/*
 * Keeps a tree of shadow nodes, plus native views and their managers, all keyed by integer React
 * tags, and runs layout over that tree on the UI thread. createView, updateView, removeChildAt and
 * manageChildren change the tree and report each change to layoutChangeListener. layoutRoot then
 * makes three passes: prepareLayout, calculateRootLayout and applyLayout. The last pass sends each
 * node's new frame to the listener's layoutHandler and dispatches layout events. The constructor
 * reads the view manager registry and the event dispatcher out of the given aq by reflection.
 * Every method except getView first asks PatchProxy whether to dispatch the call elsewhere; if so,
 * its own body is skipped.
 */
package com.meituan.android.mrn.component.list.turbo.uimanager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.NativeKind;
import com.facebook.react.uimanager.ReactShadowNodeImpl;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.ae;
import com.facebook.react.uimanager.af;
import com.facebook.react.uimanager.ak;
import com.facebook.react.uimanager.an;
import com.facebook.react.uimanager.aq;
import com.facebook.react.uimanager.aw;
import com.facebook.react.uimanager.bd;
import com.facebook.react.uimanager.o;
import com.facebook.react.uimanager.s;
import com.facebook.react.uimanager.t;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.Arrays;

public final class TurboUIImplementation {
    /**
     * Shared by every instance. When PatchProxy.isSupport accepts the arguments together with this
     * value, each guarded method passes the call to PatchProxy.accessDispatch and returns that
     * result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds an entry only for nodes whose native kind is not NONE. removeView is the only method
     * here that removes an entry.
     */
    public SparseArray<View> views;
    /**
     * Filled in step with views in createView, so a tag has a manager here exactly when it got a
     * native view there, until removeViewManager is called.
     */
    public SparseArray<ViewManager> viewManagersByTag;
    public an themedContext;
    public ReactApplicationContext reactContext;
    /**
     * Looked up by tag with f throughout. updateView and the add step of manageChildren check that
     * result for null and treat null as an unknown tag.
     */
    public ak shadowNodes;
    public bd viewManagerRegistry;
    public com.facebook.react.uimanager.events.d eventDispatcher;
    public UIViewOperationQueue operationQueue;
    /**
     * Passed to onBeforeLayout for every node with updates during prepareLayout.
     */
    public TurboListViewGroupManager layoutPreparer;
    public o viewHierarchyOptimizer;
    /**
     * Built over the same shadowNodes instance. It receives view updates, child removals,
     * manageChildren batches and every new node frame.
     */
    public LayoutChangeListener layoutChangeListener;


    static {
        Paladin.record(-2032815978790664056L);
    }

    private TurboUIImplementation(ReactApplicationContext reactContext, an themedContext, aq uiManager) {
        Object[] objArr = {reactContext, themedContext, uiManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8979a0e8c22a661e603f00c9d799a7c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8979a0e8c22a661e603f00c9d799a7c");
            return;
        }
        this.reactContext = reactContext;
        this.themedContext = themedContext;
        this.views = new SparseArray<>();
        this.viewManagersByTag = new SparseArray<>();
        this.shadowNodes = new ak();
        // Throws NullPointerException when neither the named field nor any field of type bd holds
        // a non-null value, so construction fails before any other state is built.
        this.viewManagerRegistry = findRegistryField(uiManager, "mViewManagers", bd.class);
        NodeStateListener listener = new NodeStateListener(this);
        // Order matters: the listener needs shadowNodes, and layoutPreparer needs the listener, so
        // each is built only after what it depends on.
        this.layoutChangeListener = new LayoutChangeListener(this.shadowNodes, listener);
        this.layoutPreparer = new TurboListViewGroupManager(this.layoutChangeListener);
        this.eventDispatcher = findRegistryField(uiManager, "mEventDispatcher", com.facebook.react.uimanager.events.d.class);
        // The queue returned by uiManager.a() is shared with viewHierarchyOptimizer and is handed
        // to applyLayoutToNode on every layout pass.
        this.operationQueue = uiManager.a();
        this.viewHierarchyOptimizer = new o(this.operationQueue);
    }

    private void createView(int tag, String className, int rootViewTag, @Nullable ReadableMap props) {
        Object[] objArr = {Integer.valueOf(tag), className, Integer.valueOf(rootViewTag), props};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33e05b3973b794260b94841241590b9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33e05b3973b794260b94841241590b9f");
            return;
        }
        // Native views are built synchronously below, not queued, so this must run on the UI
        // thread or the assertion fails.
        UiThreadUtil.assertOnUiThread();
        // The manager for className supplies both the shadow node and, further down, the native
        // view.
        ViewManager viewManager = this.viewManagerRegistry.a(className);
        ae cssNode = viewManager.createShadowNodeInstance(this.reactContext);
        cssNode.setReactTag(tag);
        cssNode.setViewClassName(className);
        cssNode.setRootTag(rootViewTag);
        cssNode.setThemedContext(this.themedContext);
        // The node goes to shadowNodes before any props are applied, so it can be found by tag
        // even when props is null.
        this.shadowNodes.c(cssNode);
        af initialProps = null;
        if (props != null) {
            initialProps = new af(props);
            cssNode.updateProperties(initialProps);
        }
        // Layout-only is set only for RCTView nodes whose initial props pass s.a. With null props,
        // s.a receives null.
        cssNode.setIsLayoutOnly(cssNode.getViewClass().equals("RCTView") && s.a(initialProps));
        // Layout-only nodes get no native view
        if (cssNode.getNativeKind() != NativeKind.NONE) {
            // The view gets the initial props at creation and again through updateProperties when
            // they are non-null. With null props neither map gets an entry skipped; the view is
            // still stored under its tag.
            View view = viewManager.createView(this.themedContext, initialProps, null, null);
            view.setId(tag);
            this.views.put(tag, view);
            this.viewManagersByTag.put(tag, viewManager);
            view.setId(tag);
            if (initialProps != null) {
                viewManager.updateProperties(view, initialProps);
            }
        }
    }

    /**
     * Has no patch check. Returns null for tags that never got a native view or whose view was
     * removed.
     */
    public final View getView(int tag) {
        UiThreadUtil.assertOnUiThread();
        return this.views.get(tag);
    }

    /**
     * Only forgets the map entry. The view itself is not detached from any parent here.
     */
    private void removeView(int tag) {
        Object[] objArr = {Integer.valueOf(tag)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e14cf23ac8d38379bf14da3ddf13508f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e14cf23ac8d38379bf14da3ddf13508f");
        } else {
            this.views.remove(tag);
        }
    }

    private void removeViewManager(int tag) {
        Object[] objArr = {Integer.valueOf(tag)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27608b9dc48a12e9b63b46791714c679", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27608b9dc48a12e9b63b46791714c679");
        } else {
            this.viewManagersByTag.remove(tag);
        }
    }

    /**
     * Does the same registry lookup as getViewManagerByName. It fails the same way for an
     * unregistered class name.
     */
    private ViewManager resolveViewManager(String className) {
        Object[] objArr = {className};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4111c6bdcbe0e303f55a63f12f7085b0", 4611686018427387904L)) {
            return (ViewManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4111c6bdcbe0e303f55a63f12f7085b0");
        }
        return this.viewManagerRegistry.a(className);
    }

    /**
     * Returns null for layout-only nodes and for tags whose manager was removed.
     */
    public final ViewManager getViewManagerByTag(int tag) {
        Object[] objArr = {Integer.valueOf(tag)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52ae2c1dcf8ee2817b27a000d82dfdab", 4611686018427387904L)) {
            return (ViewManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52ae2c1dcf8ee2817b27a000d82dfdab");
        }
        return this.viewManagersByTag.get(tag);
    }

    /**
     * An unknown tag throws even when props is null. Known tags with null props change nothing.
     */
    private void updateView(int tag, ReadableMap props) {
        Object[] objArr = {Integer.valueOf(tag), props};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eac2113a71233295878c8d45d672d495", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eac2113a71233295878c8d45d672d495");
            return;
        }
        UiThreadUtil.assertOnUiThread();
        ae cssNode = this.shadowNodes.f(tag);
        if (cssNode == null) {
            throw new IllegalViewOperationException("Trying to update non-existent view with tag " + tag);
        } else if (props != null) {
            af javaOnlyMap = new af(props);
            // The node takes the new props before the listener is told, so the listener sees the
            // updated node along with the same props map.
            cssNode.updateProperties(javaOnlyMap);
            this.layoutChangeListener.handleUpdateView(cssNode, javaOnlyMap);
        }
    }

    /**
     * Unlike manageChildren, this makes no UI-thread assertion and does not call disposeView. The
     * removed child is detached and reported to the listener with false, but is not dropped from
     * shadowNodes here.
     */
    private void removeChildAt(int tag, int index) {
        Object[] objArr = {Integer.valueOf(tag), Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91558a9e7666b7f44ccfb9628239b840", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91558a9e7666b7f44ccfb9628239b840");
            return;
        }
        ae cssParentNode = this.shadowNodes.f(tag);
        ae cssNodeToRemove = cssParentNode.getChildAt(index);
        cssParentNode.removeChildAt(index);
        this.layoutChangeListener.handleRemoveNode(cssNodeToRemove, false);
    }

    /**
     * Example: children A,B,C,D with moveFrom [0], moveTo [2] and removeFrom [1]. The removal
     * indices become [0,1] and are removed highest first: B, then A, leaving C,D. Then A is added
     * back at index 2, giving C,D,A. Only B's tag lands in tagsToDeleteArray and is disposed.
     */
    private void manageChildren(int tag, @Nullable ReadableArray moveFrom, @Nullable ReadableArray moveTo, @Nullable ReadableArray addChildTags, @Nullable ReadableArray addAtIndices, @Nullable ReadableArray removeFrom) {
        Object[] objArr = {Integer.valueOf(tag), moveFrom, moveTo, addChildTags, addAtIndices, removeFrom};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9576b11a3705f678d1a15812524d83f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9576b11a3705f678d1a15812524d83f6");
            return;
        }
        UiThreadUtil.assertOnUiThread();
        ae cssNodeToManage = this.shadowNodes.f(tag);
        int numToMove = moveFrom == null ? 0 : moveFrom.size();
        int numToAdd = addChildTags == null ? 0 : addChildTags.size();
        int numToRemove = removeFrom == null ? 0 : removeFrom.size();
        // Both size checks run before anything is touched, so a size mismatch leaves the tree
        // unchanged.
        if (numToMove != 0 && (moveTo == null || numToMove != moveTo.size())) {
            throw new IllegalViewOperationException("Size of moveFrom != size of moveTo!");
        } else if (numToAdd != 0 && (addAtIndices == null || numToAdd != addAtIndices.size())) {
            throw new IllegalViewOperationException("Size of addChildTags != size of addAtIndices!");
        } else {
            // Moved children are removed first and then added again at their new index
            aw[] viewsToAdd = new aw[(numToMove + numToAdd)];
            // This array holds move sources first, then removals. tagsToDeleteArray gets only true
            // removals, because moved children are attached again later.
            int[] indicesToRemoveArray = new int[(numToMove + numToRemove)];
            int[] tagsToRemove = new int[indicesToRemoveArray.length];
            int[] tagsToDeleteArray = new int[numToRemove];
            if (numToMove > 0) {
                com.facebook.infer.annotation.a.a(moveFrom);
                com.facebook.infer.annotation.a.a(moveTo);
                for (int i = 0; i < numToMove; i++) {
                    int indexToRemoveFinal = moveFrom.getInt(i);
                    int tagToRemove = cssNodeToManage.getChildAt(indexToRemoveFinal).getReactTag();
                    // Each aw is built from a child tag and a target index; the add loop reads
                    // them back as b (tag) and c (index).
                    viewsToAdd[i] = new aw(tagToRemove, moveTo.getInt(i));
                    indicesToRemoveArray[i] = indexToRemoveFinal;
                    tagsToRemove[i] = tagToRemove;
                }
            }
            if (numToAdd > 0) {
                com.facebook.infer.annotation.a.a(addChildTags);
                com.facebook.infer.annotation.a.a(addAtIndices);
                for (int i2 = 0; i2 < numToAdd; i2++) {
                    viewsToAdd[numToMove + i2] = new aw(addChildTags.getInt(i2), addAtIndices.getInt(i2));
                }
            }
            if (numToRemove > 0) {
                com.facebook.infer.annotation.a.a(removeFrom);
                for (int i3 = 0; i3 < numToRemove; i3++) {
                    int indexToRemoveFinal2 = removeFrom.getInt(i3);
                    try {
                        // A removal index with no child makes getChildAt throw. That error is
                        // logged and rethrown as IllegalViewOperationException naming the index
                        // and parent tag, before any child has been removed.
                        int tagToRemove = cssNodeToManage.getChildAt(indexToRemoveFinal2).getReactTag();
                        indicesToRemoveArray[numToMove + i3] = indexToRemoveFinal2;
                        tagsToRemove[numToMove + i3] = tagToRemove;
                        tagsToDeleteArray[i3] = tagToRemove;
                    } catch (Exception e) {
                        com.facebook.common.logging.b.d("[UIImplementation@manageChildren]", "remove child", e);
                        throw new IllegalViewOperationException("Trying to remove a view index above child count " + indexToRemoveFinal2 + " for view tag: " + tag);
                    }
                }
            }
            // viewsToAdd is ordered by the comparator aw.a. The removal indices are sorted
            // ascending so the loop below can walk them from highest to lowest.
            Arrays.sort(viewsToAdd, aw.a);
            Arrays.sort(indicesToRemoveArray);
            int i4 = -1;
            // Removing from the highest index down keeps lower indices valid. After sorting,
            // duplicates sit next to each other, so comparing with the previous value finds them.
            // Starting at -1 never matches a real index. A duplicate throws only after the larger
            // indices have already been removed.
            for (int i5 = indicesToRemoveArray.length - 1; i5 >= 0; i5--) {
                if (indicesToRemoveArray[i5] == i4) {
                    throw new IllegalViewOperationException("Repeated indices in Removal list for view tag: " + tag);
                }
                cssNodeToManage.removeChildAt(indicesToRemoveArray[i5]);
                i4 = indicesToRemoveArray[i5];
            }
            // Adds run after all removals, so each target index refers to the list with removals
            // applied. An unknown tag throws after earlier adds in this loop have been applied.
            for (int i6 = 0; i6 < viewsToAdd.length; i6++) {
                aw viewAtIndex = viewsToAdd[i6];
                ae cssNodeToAdd = this.shadowNodes.f(viewAtIndex.b);
                if (cssNodeToAdd != null) {
                    cssNodeToManage.addChildAt(cssNodeToAdd, viewAtIndex.c);
                } else {
                    throw new IllegalViewOperationException("Trying to add unknown view tag: " + viewAtIndex.b);
                }
            }
            // The listener is called after the tree is rearranged but before deleted nodes are
            // disposed, so it can still reach them by tag.
            this.layoutChangeListener.handleManageChildren(cssNodeToManage, indicesToRemoveArray, tagsToRemove, viewsToAdd, tagsToDeleteArray);
            for (int removeCssNodeFinal : tagsToDeleteArray) {
                disposeView(this.shadowNodes.f(removeCssNodeFinal));
            }
        }
    }

    /**
     * Walks the subtree: it passes each node to s.a, calls shadowNodes.e with the node's tag, and
     * recurses into children from last to first. Only then are the children removed and disposed.
     * The views and viewManagersByTag maps are not touched.
     */
    private void dropView(final ae cssNode) {
        Object[] objArr = {cssNode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dec1cff3c71b2a17c54ff2c731695df0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dec1cff3c71b2a17c54ff2c731695df0");
            return;
        }
        s.a(cssNode);
        this.shadowNodes.e(cssNode.getReactTag());
        for (int i = cssNode.getChildCount() - 1; i >= 0; i--) {
            dropView(cssNode.getChildAt(i));
        }
        cssNode.removeAndDisposeAllChildren();
    }

    /**
     * Drops the whole subtree first, then disposes this node itself. removeAndDisposeAllChildren
     * already covered its children.
     */
    private void disposeView(ae cssNode) {
        Object[] objArr = {cssNode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e52d86a524c4d9d6f30f3827da67e51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e52d86a524c4d9d6f30f3827da67e51");
            return;
        }
        dropView(cssNode);
        cssNode.dispose();
    }

    // Reads a field of the UI implementation by name, falling back to the first declared field of the requested type
    @NonNull
    private static <T> T findRegistryField(aq uiManager, String name, Class<T> fieldType) {
        T fieldValue;
        Object[] objArr = {uiManager, name, fieldType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c63fa3d82de6a49aaf380721e3c99c87", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c63fa3d82de6a49aaf380721e3c99c87");
        }
        try {
            // The named field is tried first. A missing name falls through to a scan of all
            // declared fields, and so does a field whose value is null or of the wrong type.
            fieldValue = getFieldValueIfAssignable(aq.class.getDeclaredField(name), uiManager, fieldType);
        } catch (NoSuchFieldException e) {
            fieldValue = null;
        }
        if (fieldValue != null) {
            return fieldValue;
        }
        // Java returns declared fields in no set order, so when several fields match the type,
        // which one wins depends on the runtime.
        for (Field field : aq.class.getDeclaredFields()) {
            fieldValue = getFieldValueIfAssignable(field, uiManager, fieldType);
            if (fieldValue != null) {
                break;
            }
        }
        if (fieldValue != null) {
            return fieldValue;
        }
        // Reached only when every declared field failed to give a non-null value of the requested
        // type.
        throw new NullPointerException("Unable to find ViewManagerRegistry from UIImplementation");
    }

    private ViewManager getViewManagerByName(String name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b64558475812ee877ad0f5e96650a16e", 4611686018427387904L)) {
            return (ViewManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b64558475812ee877ad0f5e96650a16e");
        }
        return this.viewManagerRegistry.a(name);
    }

    /**
     * Returns null for a type mismatch, an access failure or a field whose value is null. The
     * caller treats all three the same way and keeps searching.
     */
    @Nullable
    private static <T> T getFieldValueIfAssignable(Field field, aq uiManager, Class<T> fieldType) {
        Object[] objArr = {field, uiManager, fieldType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d6207446451aeacb889e65543be18be0", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d6207446451aeacb889e65543be18be0");
        }
        try {
            // Access is unlocked before the type check, so every field the fallback scan visits is
            // made accessible, including those it then rejects.
            field.setAccessible(true);
            // The field's declared type must be fieldType or a subtype. A field declared as a
            // supertype is rejected even if it holds a matching object.
            if (fieldType.isAssignableFrom(field.getType())) {
                return (T) field.get(uiManager);
            }
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private void prepareLayout(ae cssNode) {
        Object[] objArr = {cssNode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73f5d82b4e1927d217c97da95244258b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73f5d82b4e1927d217c97da95244258b");
        } else if (cssNode.hasUpdates()) {
            for (int i = 0; i < cssNode.getChildCount(); i++) {
                prepareLayout(cssNode.getChildAt(i));
            }
            cssNode.onBeforeLayout(this.layoutPreparer);
        }
    }

    private void layoutRoot(int tag) {
        Object[] objArr = {Integer.valueOf(tag)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ffe6c768a47480637cecb54a39dbb57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ffe6c768a47480637cecb54a39dbb57");
            return;
        }
        // The root's tag must be known. The node from f is used without a null check.
        ae cssRoot = this.shadowNodes.f(tag);
        // Layout is skipped until both measure specs have been set on the root. After that, all
        // three passes run in order.
        if (cssRoot.getWidthMeasureSpec() != null && cssRoot.getHeightMeasureSpec() != null) {
            prepareLayout(cssRoot);
            calculateRootLayout(cssRoot);
            applyLayout(cssRoot, 0.0f, 0.0f);
        }
    }

    private void calculateRootLayout(ae cssRoot) {
        Object[] objArr = {cssRoot};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "695eb6ef8cc406cf77929249f21683cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "695eb6ef8cc406cf77929249f21683cc");
            return;
        }
        // For an EXACTLY spec of 1080 pixels the width passed is 1080f. An UNSPECIFIED spec (mode
        // 0) passes NaN whatever its size bits say.
        int rootWidthMeasureSpec = cssRoot.getWidthMeasureSpec().intValue();
        int rootHeightMeasureSpec = cssRoot.getHeightMeasureSpec().intValue();
        // An unspecified measure mode leaves the dimension undefined
        cssRoot.calculateLayout(View.MeasureSpec.getMode(rootWidthMeasureSpec) == 0 ? Float.NaN : (float) View.MeasureSpec.getSize(rootWidthMeasureSpec), View.MeasureSpec.getMode(rootHeightMeasureSpec) == 0 ? Float.NaN : (float) View.MeasureSpec.getSize(rootHeightMeasureSpec));
    }

    private void applyLayout(ae cssNode, float absoluteX, float absoluteY) {
        Object[] objArr = {cssNode, Float.valueOf(absoluteX), Float.valueOf(absoluteY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "712cec12f648cdb1b304f7e81c9acba4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "712cec12f648cdb1b304f7e81c9acba4");
        } else if (cssNode.hasUpdates()) {
            Iterable<? extends ae> children = cssNode.calculateLayoutOnChildren();
            if (children != null) {
                for (ae child : children) {
                    applyLayout(child, cssNode.getLayoutX() + absoluteX, cssNode.getLayoutY() + absoluteY);
                }
            }
            boolean frameDidChange = applyLayoutToNode((ReactShadowNodeImpl) cssNode, absoluteX, absoluteY, this.operationQueue, this.layoutChangeListener);
            // A layout event is sent only when the rounded frame actually changed and the node
            // asks to be notified. It carries the newly stored screen values.
            if (frameDidChange && cssNode.shouldNotifyOnLayout()) {
                this.eventDispatcher.a(t.a(cssNode.getReactTag(), cssNode.getScreenX(), cssNode.getScreenY(), cssNode.getScreenWidth(), cssNode.getScreenHeight()));
            }
            // Marked seen only after its own frame and event were handled, so if an earlier step
            // throws, its updates stay unseen.
            cssNode.markUpdateSeen();
        }
    }

    private boolean applyLayoutToNode(ReactShadowNodeImpl cssNode, float absoluteX, float absoluteY, UIViewOperationQueue operationQueue2, LayoutChangeListener layoutListener) {
        ReactShadowNodeImpl reactShadowNodeImpl = cssNode;
        Object[] objArr = {cssNode, Float.valueOf(absoluteX), Float.valueOf(absoluteY), operationQueue2, layoutListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "360b8d4f7b79220ce4c77fc120e54c62", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "360b8d4f7b79220ce4c77fc120e54c62")).booleanValue();
        }
        if (reactShadowNodeImpl.hasUnseenUpdates()) {
            // Extra updates are collected into a TurboListUIViewOperationQueue bound to this
            // instance, not into the operationQueue2 argument.
            reactShadowNodeImpl.onCollectExtraUpdates(new TurboListUIViewOperationQueue(this));
        }
        // With no new layout, the stored screen values stay as they were and no change is
        // reported.
        if (!reactShadowNodeImpl.hasNewLayout()) {
            return false;
        }
        float layoutX = cssNode.getLayoutX();
        float layoutY = cssNode.getLayoutY();
        // Edges are rounded from absolute positions and then subtracted, so neighbors share pixel
        // edges. Example: layoutX 10.4 and width 10.2 at absoluteX 0 give left 10 and right
        // round(20.6)=21, so width is 11, while round(10.2) alone is 10.
        int screenX = Math.round(absoluteX + layoutX);
        int screenY = Math.round(absoluteY + layoutY);
        int screenRight = Math.round(absoluteX + layoutX + cssNode.getLayoutWidth());
        int screenBottom = Math.round(absoluteY + layoutY + cssNode.getLayoutHeight());
        // The stored x and y are the rounded positions relative to the parent. Absolute offsets
        // only feed the width and height.
        int screenLayoutX = Math.round(layoutX);
        int screenLayoutY = Math.round(layoutY);
        int screenWidth = screenRight - screenX;
        int screenHeight = screenBottom - screenY;
        // The comparison uses the previous stored values, so it must come before the setters
        // overwrite them.
        boolean nodeDimensionsChanged = screenLayoutX != cssNode.getScreenX() || screenLayoutY != cssNode.getScreenY() || screenWidth != cssNode.getScreenWidth() || screenHeight != cssNode.getScreenHeight();
        cssNode.setScreenX(screenLayoutX);
        cssNode.setScreenY(screenLayoutY);
        cssNode.setScreenWidth(screenWidth);
        cssNode.setScreenHeight(screenHeight);
        // This block runs the listener's own patch check inline, then calls its layoutHandler
        // directly with the parent tag and the new frame. It uses getParent() with no null check.
        if (layoutListener != null) {
            int parentTag = reactShadowNodeImpl.getParent().getReactTag();
            int tag = cssNode.getReactTag();
            int screenX2 = cssNode.getScreenX();
            int scremewY = cssNode.getScreenY();
            int width = cssNode.getScreenWidth();
            int height = cssNode.getScreenHeight();
            Object[] objArr2 = {new Integer(parentTag), new Integer(tag), new Integer(screenX2), new Integer(scremewY), new Integer(width), new Integer(height)};
            ChangeQuickRedirect changeQuickRedirect3 = LayoutChangeListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, layoutListener, changeQuickRedirect3, false, "834ea41346245521c3932334d3d80641", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, layoutListener, changeQuickRedirect3, false, "834ea41346245521c3932334d3d80641");
            } else {
                layoutListener.layoutHandler.updateLayout(parentTag, tag, screenX2, scremewY, width, height);
            }
        }
        // The handler was already told whenever the node had a new layout. The return value
        // reports only whether the rounded frame differs from before.
        return nodeDimensionsChanged;
    }
}
