/*
 * Demo MSI component view: a FrameLayout that inflates a layout with a text, a button and four
 * horizontally scrolling texts, each of which logs and shows a toast when clicked. It is built
 * through its constructor, which inflates the layout at once. MSI may also call initView with a
 * component id, a page id and a callback. The attach, detach and touch-dispatch overrides only
 * log, and on attach they print the view's ancestors.
 */
package com.meituan.msc.dev.test.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msi.annotations.MsiComponent;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.component.IMsiComponent;
import com.sankuai.meituan.meituanwaimaibusiness.R;

@MsiComponent(name = "mscSinkModeDemoView", property = MSCDemoParam.class)
public class MSCDemoView extends FrameLayout implements IMsiComponent<MSCDemoParam> {
    public static final String TAG = "MSCDemo";
    /**
     * Inflation attaches to this view, so inflate returns this FrameLayout and mView is the
     * component itself.
     */
    public View mView;

    public MSCDemoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates the layout with the callback's activity as context and returns mView; the component
     * id and page id are only logged, and param is not read.
     */
    @Override
    public View initView(
            String componentId,
            String pageId,
            MSCDemoParam param,
            MsiCallback callback) {
        Log.e(TAG, "initView[viewId:" + componentId + ",pageId:" + pageId + "]");

        // 从XML文件加载视图
        initView(callback.activityHolder.getActivity());

        return mView;
    }

    /**
     * Accepts every update without reading the param and always reports success.
     */
    @Override
    public boolean updateComponentView(String componentId, String pageId, MSCDemoParam param) {
        Log.e(TAG, "updateComponentView[viewId:" + componentId + ",pageId:" + pageId + "]");
        return true;
    }

    /**
     * Inflates msc_demo_view into this view and sets a click listener on five of its children;
     * each lookup expects that id to exist in the layout.
     */
    private void initView(Context context) {
        // 创建视图并添加到布局中
        mView = LayoutInflater.from(context).inflate(R.layout.msc_demo_view, this, true);

        TextView txtContent = (TextView) mView.findViewById(R.id.txt_demo);
        Button btnClick = (Button) mView.findViewById(R.id.btn_demo);

        txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReporterLogger.debug("MSCDemoView", "setOnClickListener 点击文本");
                ToastUtils2.show("点击测试文本");
            }
        });
        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReporterLogger.debug("MSCDemoView", "setOnClickListener 点击按钮");
                ToastUtils2.show("点击测试按钮");
            }
        });
        // The four scrolling texts follow the same pattern and differ only in their log and toast
        // text.
        mView.findViewById(R.id.txt_scroll_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReporterLogger.debug("MSCDemoView", "setOnClickListener 点击滑动View1");
                ToastUtils2.show("点击横滑textview1");
            }
        });
        mView.findViewById(R.id.txt_scroll_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReporterLogger.debug("MSCDemoView", "setOnClickListener 点击滑动View2");
                ToastUtils2.show("点击横滑textview2");
            }
        });
        mView.findViewById(R.id.txt_scroll_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReporterLogger.debug("MSCDemoView", "setOnClickListener 点击滑动View3");
                ToastUtils2.show("点击横滑textview3");
            }
        });
        mView.findViewById(R.id.txt_scroll_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReporterLogger.debug("MSCDemoView", "setOnClickListener 点击滑动View4");
                ToastUtils2.show("点击横滑textview4");
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("MSCDemoView", this + " onAttachedToWindow parent:" + getParent());
        // Each added getParent() climbs one more level, up to nine; the chain needs that many
        // ancestors, because a null parent at any level throws NullPointerException.
        Log.e("MSCDemoView", "onAttachedToWindow parent2:" + getParent().getParent());
        Log.e("MSCDemoView", "onAttachedToWindow parent3:" + getParent().getParent().getParent());
        Log.e("MSCDemoView", "onAttachedToWindow parent4:" + getParent().getParent().getParent().getParent());
        Log.e("MSCDemoView", "onAttachedToWindow parent5:" + getParent().getParent().getParent().getParent().getParent());
        Log.e("MSCDemoView", "onAttachedToWindow parent6:" + getParent().getParent().getParent().getParent().getParent().getParent());
        Log.e("MSCDemoView", "onAttachedToWindow parent7:" + getParent().getParent().getParent().getParent().getParent().getParent().getParent());
        Log.e("MSCDemoView", "onAttachedToWindow parent8:" + getParent().getParent().getParent().getParent().getParent().getParent().getParent().getParent());
        Log.e("MSCDemoView", "onAttachedToWindow parent9:" + getParent().getParent().getParent().getParent().getParent().getParent().getParent().getParent().getParent());

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Logs after super has run, once the view has left the window.
        Log.e("MSCDemoView", this + " onDetachedFromWindow parent:" + getParent());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Logs every touch and then dispatches it normally, so touch handling is unchanged.
        Log.e("MSCDemoView", "dispatchTouchEvent");

        return super.dispatchTouchEvent(event);
    }
}
