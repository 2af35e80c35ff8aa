/*
 * Draws a horizontal row of album tabs and keeps one of them highlighted. Callers add tab data
 * with setTabInfo and then call buildTabs, which creates one TabItemView per entry and highlights
 * selectedIndex. A tap on a tab does not move the highlight by itself; it reports the new position
 * to pageChangeListener, with this view as the sender. The highlight moves only when onPageChanged
 * is called, so this view is both a source and a receiver of page changes.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.elsa.clipper.album.AlbumTabInfo;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class TitleTabView extends FrameLayout implements PageChangeListener {
    public static final String TAG = "TitleTabView";
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LinearLayout container;
    /**
     * Starts null and is created on the first setTabInfo call.
     */
    public List<AlbumTabInfo> tabs;
    /**
     * Index of the highlighted child in container. It starts at 0 and must stay below the number
     * of built tabs.
     */
    public int selectedIndex;
    /**
     * Receives tab taps; while null, taps are ignored.
     */
    public PageChangeListener pageChangeListener;

    static {
        Paladin.record(1238926138449266510L);
    }

    public TitleTabView(@NonNull Context context) {
        this(context, null);
    }

    public TitleTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.elsa_layout_album_tab), this);
        this.container = (LinearLayout) findViewById(R.id.ll_tab_container);
    }

    public void setPageChangedCallback(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setTabInfo(List<AlbumTabInfo> tabs) {
        if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "d3021ece43de4fb30e09e02be9c7c011", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "d3021ece43de4fb30e09e02be9c7c011");
            return;
        }
        if (this.tabs == null) {
            this.tabs = new ArrayList<>();
        }
        // Appends rather than replaces, so two calls with three tabs each leave six entries.
        this.tabs.addAll(tabs);
    }

    public final void buildTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "904ab0de7ea140154deee7e389836045", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "904ab0de7ea140154deee7e389836045");
            return;
        }
        // With no tabs nothing is built, and no child is selected, so there is no invalid index to
        // look up.
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        // Each call adds new views without clearing container, so calling it twice leaves two sets
        // of tabs.
        for (int index = 0, size = tabs.size(); index < size; index++) {
            final AlbumTabInfo info = tabs.get(index);
            TabItemView view = new TabItemView(getContext(), index);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 非第一个视图增加左边距
            if (index != 0) {
                // Only the gaps between tabs get the margin. For example, three tabs get two
                // margins.
                params.leftMargin = (int) getResources().getDimension(R.dimen.elsa_album_label_margin);
            }
            view.setLayoutParams(params);
            view.setTitle(info.name);
            container.addView(view);
        }
        // selectedIndex must be a valid child index here; at its starting value of 0 the first tab
        // is highlighted.
        container.getChildAt(selectedIndex).setSelected(true);
    }

    @Override
    public final void onPageChanged(PageChangeListener dispatcher, int position) {
        // Returning early on the same position avoids deselecting and reselecting the same tab.
        if (selectedIndex == position) {
            return;
        }
        // position must be a valid child index; getChildAt returns null past the end, and this
        // call would then throw.
        container.getChildAt(selectedIndex).setSelected(false);
        container.getChildAt(position).setSelected(true);
        selectedIndex = position;
    }

    /**
     * One tab: a title and an indicator that both follow this view's selected state. As an inner
     * class it reads the outer selectedIndex and pageChangeListener when tapped.
     */
    class TabItemView extends LinearLayout {

        public TextView titleView;
        public ImageView indicatorView;
        public static ChangeQuickRedirect changeQuickRedirect;

        public TabItemView(Context context, int position) {
            super(context);
            // When PatchProxy reports support, the constructor returns before inflating, so
            // titleView and indicatorView stay null.
            if (PatchProxy.isSupport(new Object[]{TitleTabView.this, context, new Integer(position)}, this, changeQuickRedirect, false, "537f02b102d54f74dffe4fa996c8be32", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TitleTabView.this, context, new Integer(position)}, this, changeQuickRedirect, false, "537f02b102d54f74dffe4fa996c8be32");
                return;
            }

        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.elsa_item_album_title_tab), this);
        titleView = (TextView) findViewById(R.id.title_tv);
        indicatorView = (ImageView) findViewById(R.id.indicator);

        // The handler captures the constructor's position, so each tab always reports its own
        // index, whatever its later state.
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                // 如果当前点击的位置和已经选择的位置相同不用处理
                if (selectedIndex == position) {
                    return;
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChanged(TitleTabView.this, position);
                    ClipperLogger.logInfo(TAG, "click tab:" + position);
                }
            }
        });
    }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // Passing the state to both children lets their state-dependent look follow the tab.
            // The bold or normal typeface is set here directly.
            titleView.setSelected(selected);
            indicatorView.setSelected(selected);
            if (selected) {
                titleView.setTypeface(null, Typeface.BOLD);
            } else {
                titleView.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

}
