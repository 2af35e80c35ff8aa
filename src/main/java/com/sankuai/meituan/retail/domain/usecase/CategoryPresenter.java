/*
 * Drives a popup list of TagValue entries and reports its state through LiveData. Callers post
 * Request2 events to onRequest: a TagSelectEvent with a tag opens the FoodCategoryListWindow
 * anchored at a view, one with a null tag loads the list through FoodTagUseCase and
 * PresenterManager, a RefreshEvent dismisses the window, and a TagsEvent replaces the window's
 * list. The window holds the tag list itself; this presenter only reads and writes its tagValues
 * field. Window events and load results come back through inner listener and callback classes into
 * firstTag, selectedTag and visibleFlag, which observers watch.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.widget.popupwindow.BasePopupWindow;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.widgets.FoodCategoryListWindow;

import java.util.ArrayList;

/**
 * Takes Request2 events as input and declares EmptyParams as its response type; its output goes
 * through the public LiveData fields, not a response object.
 */
public final class CategoryPresenter extends BasePresenter3<BasePresenter3.Request2, CategoryPresenter.EmptyParams>{
    /**
     * Passed to every PatchProxy.isSupport check in this class; whenever a check returns true,
     * accessDispatch runs in place of the method body, and void methods return right after it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is loaded.
        Paladin.record(-2094099103965613455L);
    }

    // Model对象
    public FoodTagUseCase categoryModel;
    // WM Window
    public FoodCategoryListWindow categoryWindow;

    // 封装加载列表数据相关LiveData
    public MutableLiveData<TagValue> firstTag;

    /**
     * Receives the tag the user picks in the window, set by CategorySelectListener.onSelect.
     */
    public MutableLiveData<TagValue> selectedTag;

    /**
     * Tracks whether the window is showing, set by WindowVisibilityListener on each change.
     */
    public MutableLiveData<Boolean> visibleFlag;

    public MutableLiveData<Boolean> loadingFlag;

    /**
     * The LiveData holders are created before initWindow wires the listeners, so every listener
     * callback finds its target field non-null.
     */
    public CategoryPresenter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,"a91966915b4cc172c49634bec47b612c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,"a91966915b4cc172c49634bec47b612c");
            return;
        }
        categoryModel = new FoodTagUseCase();
        firstTag = new MutableLiveData<>();
        selectedTag = new MutableLiveData<>();
        visibleFlag = new MutableLiveData<>();
        loadingFlag = new MutableLiveData<>();
        initWindow(context);
    }

    /**
     * Builds the window and routes its two kinds of events, selection and visibility, into
     * selectedTag and visibleFlag.
     */
    private void initWindow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,"b955f53ea280c102e88f8d8c926cd603", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,"b955f53ea280c102e88f8d8c926cd603");
            return;
        }
        // 初始化
        categoryWindow = new FoodCategoryListWindow(context);
        categoryWindow.selectListener = new CategorySelectListener();
        categoryWindow.visibilityListener = new WindowVisibilityListener();
    }

    /**
     * A null request, or one of any other Request2 type, matches no branch and is ignored.
     */
    @Override
    public final void onRequest(@Nullable Request2 request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false,"feaeb1a30e686d4c63dd2c9db833f98c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false,"feaeb1a30e686d4c63dd2c9db833f98c");
            return;
        }
        // A TagSelectEvent carries both the tag and the view the popup is anchored to.
        if (request instanceof TagSelectEvent) {
            TagSelectEvent ev = (TagSelectEvent) request;
            selectTag(ev.anchor, ev.tag);
        } else if (request instanceof RefreshEvent) {
            hideWindow();
        } else if (request instanceof TagsEvent) {
            TagsEvent ev = (TagsEvent) request;
            setTags(ev.tags);
        }
    }

    /**
     * Reads the list that setTags or a finished load last stored in the window; the window field
     * is the only copy this presenter keeps.
     */
    private ArrayList<TagValue> getTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,"6ce582bf9a820f210623c7f883b1b705", 4611686018427387904L)) {
            return (ArrayList<TagValue>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,"6ce582bf9a820f210623c7f883b1b705");
        }

        return categoryWindow.tagValues;
    }

    /**
     * A null tag means no tag is known yet, so the list is loaded instead; on success
     * handleResponse stores it in the window and posts its first entry to firstTag, and observers
     * can then reselect with that tag to open the popup.
     */
    private void selectTag(View view, TagValue tagValue) {
        if (PatchProxy.isSupport(new Object[]{view, tagValue}, this, changeQuickRedirect, false,"c860d7c5521ca684a60553112f132c25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, tagValue}, this, changeQuickRedirect, false,"c860d7c5521ca684a60553112f132c25");
            return;
        }

        if (tagValue != null) {
            categoryWindow.showCategoryPopup(view, tagValue);
        } else {
            loadCategoryList();
        }
    }

    /**
     * Handles RefreshEvent, so a refresh always closes any open popup.
     */
    private void hideWindow(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,"312bf2fa13fd58e54b6983fa3d6e2e95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,"312bf2fa13fd58e54b6983fa3d6e2e95");
            return;
        }
        categoryWindow.dismissPopup();
    }

    /**
     * Stores the caller's list reference in the window without copying it, so later changes to
     * that list are visible to the window.
     */
    private void setTags(ArrayList<TagValue> tags) {
        if (PatchProxy.isSupport(new Object[]{tags}, this, changeQuickRedirect, false,"c28a1cd3feed4e0c309afe6417b7ea13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tags}, this, changeQuickRedirect, false,"c28a1cd3feed4e0c309afe6417b7ea13");
            return;
        }

        categoryWindow.tagValues = tags;
    }

    /**
     * Starts an asynchronous load; nothing here waits for it, and the result arrives later in
     * CategoryListCallback.onResult.
     */
    private void loadCategoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,"f123a50aaee9744f3715d9015dc7f77b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,"f123a50aaee9744f3715d9015dc7f77b");
            return;
        }

        // 查询分类列表
        FoodTagUseCase.FoodTagParams foodTagParams = new FoodTagUseCase.FoodTagParams(String.valueOf(0), String.valueOf(-1), "loadCategoryList");
        // PresenterManager runs categoryModel with these params and reports to a fresh
        // CategoryListCallback, whose outer instance is this presenter.
        PresenterManager.getInstance().attach(categoryModel, foodTagParams,
                new CategoryListCallback());
    }

    //
    // output getter
    //

    private MutableLiveData<TagValue> getFirstTagLiveData() {
        return firstTag;
    }

    private MutableLiveData<TagValue> getSelectedTagLiveData() {
        return selectedTag;
    }

    private MutableLiveData<Boolean> getVisibleLiveData() {
        return visibleFlag;
    }

    private MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingFlag;
    }

    //
    // callbacks
    //

    public final class CategoryListCallback implements PresenterCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CategoryListCallback() {
            if (PatchProxy.isSupport(new Object[]{CategoryPresenter.this}, this, changeQuickRedirect, false,"7f872e45f951e035ad5c9ea4ca0ab39a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CategoryPresenter.this}, this, changeQuickRedirect, false,"7f872e45f951e035ad5c9ea4ca0ab39a");
            }
        }

        /**
         * The result is cast to FoodTagResult, so a result of any other type throws
         * ClassCastException here.
         */
        @Override
        public final void onResult(@NonNull Object result) {
            handleResponse((FoodTagUseCase.FoodTagResult) result);
        }

        /**
         * Nothing runs on completion, so firstTag keeps its last value if a later load yields no
         * result.
         */
        @Override
        public final void onComplete() {
        }

        /**
         * Example: data [A, B, C] leaves the window holding that same list and firstTag set to A;
         * observers of firstTag get A and can post TagSelectEvent.create(view, A) to open the
         * popup.
         */
        private void handleResponse(@NonNull FoodTagUseCase.FoodTagResult result) {
            final ArrayList<TagValue> tags = result.response.data;
            setTags(tags);
            // The list must hold at least one entry, since get(0) on an empty list throws;
            // LiveData.setValue also has to be called on the main thread.
            firstTag.setValue(tags.get(0));
        }
    }

    /**
     * Forwards the tag the user picks in the window to selectedTag, where observers see it.
     */
    private final class CategorySelectListener implements FoodCategoryListWindow.OnCategorySelectListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CategorySelectListener() {
            if (PatchProxy.isSupport(new Object[]{CategoryPresenter.this}, this, changeQuickRedirect, false,"49214a08af717ebb65fe71b6b67ae409", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CategoryPresenter.this}, this, changeQuickRedirect, false,"49214a08af717ebb65fe71b6b67ae409");
            }
        }

        @Override
        public final void onSelect(TagValue tagVo) {

            if (PatchProxy.isSupport(new Object[]{tagVo}, this, changeQuickRedirect, false,"427c86b72455898eb25746ea1cbbdf9c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tagVo}, this, changeQuickRedirect, false,"427c86b72455898eb25746ea1cbbdf9c");
                return;
            }

            selectedTag.setValue(tagVo);
        }
    }

    /**
     * Mirrors each show and dismiss of the window into visibleFlag.
     */
    private final class WindowVisibilityListener implements BasePopupWindow.VisibilityListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public final void onVisibilityChanged(boolean visible) {
            // The boolean is passed to the redirect check boxed as a Byte, 1 for visible and 0 for
            // hidden.
            if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,"ff90516faf8f46e7b0eb2ed8fd23de51", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,"ff90516faf8f46e7b0eb2ed8fd23de51");
                return;
            }

            visibleFlag.setValue(visible);
        }
    }

    //
    // Input constants & methods
    //

    // 选中Tag对象
    public static final class TagSelectEvent implements Request2 {
        /**
         * Each event type keeps its own redirect handle, checked in its constructor and factory.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null here makes the presenter load the list instead of opening the popup.
         */
        public TagValue tag;
        public View anchor;
        private TagSelectEvent(TagValue tag, View anchor) {
            if (PatchProxy.isSupport(new Object[]{tag, anchor}, this, TagSelectEvent.changeQuickRedirect, false,"6230a2a5f28e365902e4efbb63015210", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{tag, anchor}, this, TagSelectEvent.changeQuickRedirect, false,"6230a2a5f28e365902e4efbb63015210");
                return;
            }
            this.tag = tag;
            this.anchor = anchor;
        }
        /**
         * Note the order: create takes (anchor, tag) while the constructor takes (tag, anchor);
         * create is the only way to build the event from outside the class.
         */
        public static TagSelectEvent create(View anchor, TagValue tag) {

            if (PatchProxy.isSupport(new Object[]{anchor, tag}, null, TagSelectEvent.changeQuickRedirect, true,"502b4771ce48e178d4f60bec7d6447b1", 4611686018427387904L)) {
                return (CategoryPresenter.TagSelectEvent) PatchProxy.accessDispatch(new Object[]{anchor, tag}, null, TagSelectEvent.changeQuickRedirect, true,"502b4771ce48e178d4f60bec7d6447b1");
            }

            return new TagSelectEvent(tag, anchor);
        }
    }

    // 隐藏Window
    public static final class RefreshEvent implements Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so inside this file only code in CategoryPresenter can call it; new
         * RefreshEvent() uses the implicit constructor and carries no data.
         */
        private static RefreshEvent create() {
            if (PatchProxy.isSupport(new Object[0], null, RefreshEvent.changeQuickRedirect, true,"0db4b317f5bee967a71c855b3f0d16b9", 4611686018427387904L)) {
                return (CategoryPresenter.RefreshEvent) PatchProxy.accessDispatch(new Object[0], null, RefreshEvent.changeQuickRedirect, true,"0db4b317f5bee967a71c855b3f0d16b9");
            }

            return new RefreshEvent();
        }
    }

    // 手动设置TagList
    public static final class TagsEvent implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Handed to setTags as is; a null list replaces the window's list with null.
         */
        public ArrayList<TagValue> tags;
        /**
         * Public, unlike create, so other code builds this event directly.
         */
        public TagsEvent(ArrayList<TagValue> tags) {
            if (PatchProxy.isSupport(new Object[]{tags}, this, TagsEvent.changeQuickRedirect, false,"3773988e54ceb9ce69735ebaf45620b8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{tags}, this, TagsEvent.changeQuickRedirect, false,"3773988e54ceb9ce69735ebaf45620b8");
                return;
            }
            this.tags = tags;
        }
        private static TagsEvent create(ArrayList<TagValue> tags) {

            if (PatchProxy.isSupport(new Object[]{tags}, null, TagsEvent.changeQuickRedirect, true,"b1b2ae87189b852994e8b72b2f1f7394", 4611686018427387904L)) {
                return (CategoryPresenter.TagsEvent) PatchProxy.accessDispatch(new Object[]{tags}, null, TagsEvent.changeQuickRedirect, true,"b1b2ae87189b852994e8b72b2f1f7394");
            }

            return new TagsEvent(tags);
        }
    }

    /**
     * Declares no fields, since the presenter answers through LiveData rather than a response
     * object.
     */
    public static final class EmptyParams implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

}
