/*
 * Builds the list of view managers that the renderer gets from this NodeProvider. Each manager
 * implements ViewNode2 and covers either RN-style or MP/MSC-style components. A fixed set is
 * included on every call. Managers for button, checkbox, radio, picker view, label and markdown
 * are appended only when the matching MSCRenderRealtimeConfig switch is on at the time of the
 * call. The file module given to the constructor is handed to the RN image, MP image, cover image
 * and perf list managers.
 */
package com.meituan.msc.render.rn;

import com.meituan.msc.NodeProvider;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.lib.interfaces.IFileModule;
import com.meituan.msc.mmpviews.button.MSCButtonViewManager;
import com.meituan.msc.mmpviews.coverimage.MPCoverImageManager;
import com.meituan.msc.mmpviews.coverview.MPCoverViewManager;
import com.meituan.msc.mmpviews.editor.MSCEditorViewManager;
import com.meituan.msc.mmpviews.icon.MSCIconViewManager;
import com.meituan.msc.mmpviews.image.MPImageManager;
import com.meituan.msc.mmpviews.label.MPLabelViewManager;
import com.meituan.msc.mmpviews.lazyload.LazyLoadScrollViewManager;
import com.meituan.msc.mmpviews.lazyload.item.LazyLoadScrollItemViewManager;
import com.meituan.msc.mmpviews.markdown.MPMarkdownViewManager;
import com.meituan.msc.mmpviews.moveable.MPMoveAreaManager;
import com.meituan.msc.mmpviews.moveable.MPMoveViewManager;
import com.meituan.msc.mmpviews.msiviews.MSIVirtualViewManager;
import com.meituan.msc.mmpviews.msiviews.picker.MSCPickerViewManager;
import com.meituan.msc.mmpviews.msiviews.pickerview.MPPickerColumnManager;
import com.meituan.msc.mmpviews.msiviews.pickerview.MPPickerViewManager;
import com.meituan.msc.mmpviews.msiviews.pickerview.MPPickerVirtualViewManager;
import com.meituan.msc.mmpviews.navigator.MSCNavigatorViewManager;
import com.meituan.msc.mmpviews.pagecontainer.PageContainerViewManager;
import com.meituan.msc.mmpviews.perflist.item.RListCellViewManager;
import com.meituan.msc.mmpviews.perflist.view.PerfListViewManager;
import com.meituan.msc.mmpviews.radio.MPRadioGroupManager;
import com.meituan.msc.mmpviews.radio.MPRadioManager;
import com.meituan.msc.mmpviews.richtext.MPRichTextViewManager;
import com.meituan.msc.mmpviews.scroll.MPScrollViewManager;
import com.meituan.msc.mmpviews.scroll.custom.MSCScrollGridViewManager;
import com.meituan.msc.mmpviews.scroll.custom.MSCScrollListViewManager;
import com.meituan.msc.mmpviews.scroll.nested.MSCNestedScrollBodyViewManager;
import com.meituan.msc.mmpviews.scroll.nested.MSCNestedScrollHeaderViewManager;
import com.meituan.msc.mmpviews.scroll.sticky.MSCStickyHeaderViewManager;
import com.meituan.msc.mmpviews.scroll.sticky.MSCStickySectionViewManager;
import com.meituan.msc.mmpviews.swiper.MPSwiperItemViewManager;
import com.meituan.msc.mmpviews.swiper.MPSwiperViewManager;
import com.meituan.msc.mmpviews.switcher.MPCheckboxGroupManager;
import com.meituan.msc.mmpviews.switcher.MPCheckboxManager;
import com.meituan.msc.mmpviews.switcher.MPSwitchManager;
import com.meituan.msc.mmpviews.text.MPRawTextManager;
import com.meituan.msc.mmpviews.text.MPTextViewManager;
import com.meituan.msc.mmpviews.text.MPVirtualTextViewManager;
import com.meituan.msc.mmpviews.view.MPViewManager;
import com.meituan.msc.uimanager.ViewNode2;
import com.meituan.msc.views.image.RNRCTImageManager;
import com.meituan.msc.views.scroll.RNHorizontalScrollContainerViewManager;
import com.meituan.msc.views.scroll.RNScrollViewManager;
import com.meituan.msc.views.text.RNTextViewManager;
import com.meituan.msc.views.text.RNVirtualTextViewManager;
import com.meituan.msc.views.view.RNViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewManagerProvider implements NodeProvider {

    /**
     * Kept for the provider's lifetime, so every list built by getNodes shares this one file
     * module.
     */
    public IFileModule fileModule;

    public ViewManagerProvider(IFileModule fileModule) {
        this.fileModule = fileModule;
    }

    /**
     * Each call creates new manager instances instead of reusing earlier ones, so each caller gets
     * its own set.
     */
    @Override
    public final List<ViewNode2> getNodes() {
        // Copying into an ArrayList makes the list growable. The fixed-size list from
        // Arrays.asList would throw UnsupportedOperationException on the add calls below.
        List<ViewNode2> viewNodeList = new ArrayList<ViewNode2>(
                Arrays.asList(
                        new RNViewManager(),
                        new RNTextViewManager(),
                        new RNScrollViewManager(),
                        new RNVirtualTextViewManager(),
                        new RNHorizontalScrollContainerViewManager(),
                        new RNRCTImageManager(MSCEnvHelper.getContext(), false, 2f, true, false, fileModule),
                        new MPViewManager(),
                        new MPRichTextViewManager(),
                        new MPRawTextManager(),
                        new MPTextViewManager(),
                        new MPVirtualTextViewManager(),
                        new MPImageManager(MSCEnvHelper.getContext(), fileModule),
                        new MPScrollViewManager(),
                        new LazyLoadScrollViewManager(),
                        new LazyLoadScrollItemViewManager(),
                        new PerfListViewManager(fileModule),
                        new RListCellViewManager(),
                        new MPSwiperViewManager(),
                        new MPSwiperItemViewManager(),
                        new MPMoveAreaManager(),
                        new MPMoveViewManager(),
                        new MPCoverViewManager(),
                        new MPCoverImageManager(MSCEnvHelper.getContext(), fileModule),
                        new MSCIconViewManager(),
                        new MPSwitchManager(),
                        new MSCPickerViewManager(),
                        new MSCEditorViewManager(),
                        new MSIVirtualViewManager(),
                        new MSCNavigatorViewManager(),
                        new MSCScrollGridViewManager(),
                        new MSCScrollListViewManager(),
                        new MSCStickyHeaderViewManager(),
                        new MSCStickySectionViewManager(),
                        new MSCNestedScrollHeaderViewManager(),
                        new MSCNestedScrollBodyViewManager(),
                        new PageContainerViewManager()
                )
        );
        // The switches are read on every call, so a config change takes effect the next time the
        // list is built. Optional managers are appended after the fixed set, in the order of these
        // checks.
        if (MSCRenderRealtimeConfig.isButtonEnabled()) {
            viewNodeList.add(new MSCButtonViewManager());
        }
        // Checkbox and checkbox group are gated by one switch, so they are always added together.
        if (MSCRenderRealtimeConfig.isComponentCheckboxEnabled()) {
            viewNodeList.add(new MPCheckboxManager());
            viewNodeList.add(new MPCheckboxGroupManager());
        }
        if (MSCRenderRealtimeConfig.isComponentRadioEnabled()) {
            viewNodeList.add(new MPRadioManager());
            viewNodeList.add(new MPRadioGroupManager());
        }
        // The picker view needs three managers, and all of them come under this single switch.
        if (MSCRenderRealtimeConfig.isComponentPickerViewEnabled()) {
            viewNodeList.add(new MPPickerVirtualViewManager());
            viewNodeList.add(new MPPickerViewManager());
            viewNodeList.add(new MPPickerColumnManager());
        }
        if (MSCRenderRealtimeConfig.isComponentLabelEnabled()) {
            viewNodeList.add(new MPLabelViewManager());
        }
        if (MSCRenderRealtimeConfig.isComponentMarkdownEnabled()) {
            viewNodeList.add(new MPMarkdownViewManager());
        }
        // The provider keeps no reference to the returned list, so the caller may change it.
        return viewNodeList;
    }
}
