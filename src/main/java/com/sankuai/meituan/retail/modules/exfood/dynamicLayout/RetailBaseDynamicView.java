/*
 * Base LinearLayout for dynamic-layout modules. Each constructor inflates the subclass's layout
 * into this view and binds its child views with ButterKnife, so a subclass only supplies the
 * layout id, title view, title text and editability. setVisible toggles the inflated root between
 * VISIBLE and GONE, and setDisabled is an empty hook. A private helper evaluates an expression
 * against the title text and JSON data through RetailDataManager.
 */
package com.sankuai.meituan.retail.modules.exfood.dynamicLayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dianping.jscore.Value;
import com.sankuai.meituan.retail.manager.RetailDataManager;

import org.json.JSONObject;

/**
 * 动态布局模块的基类：包含标题View和标题文本、是否可编辑、布局资源、
 * setDisabled方法、setVisible方法以及一个disabled变量，
 * 具体内容由子类实现（模板方法模式）。
 */
public abstract class RetailBaseDynamicView extends LinearLayout {

    /**
     * inflate得到的根View
     */
    public View rootView;
    protected @NonNull
    Context context;
    public boolean disabled;//用于标识该模块是否禁用

    private void initView(Context context) {
        this.context = context;
        // getLayoutId is called from this superclass constructor, before any subclass field is
        // initialised, so an override must not read subclass fields. Inflating with this as the
        // root attaches the layout, and the inflater then returns this view itself.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        // Binding runs inside the super constructor, so a bound subclass field must have no
        // initializer; an initializer would run afterwards and overwrite the bound view.
        ButterKnife.bind(rootView);
    }

    private View getInflatedView() {
        return rootView;
    }

    /**
     * 设置禁用状态，默认不做处理，由子类重写
     */
    public void setDisabled(boolean disabled) {
    }

    /**
     * 设置根View是否可见
     */
    public void setVisible(boolean visible) {
        // Guards against a call made before initView has set rootView.
        if (rootView != null) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 具体子View里获取该View的layoutId
     */
    public abstract int getLayoutId();

    /**
     * 用于获取标题View
     */
    public abstract TextView getTitleView();

    public abstract String getTitle();

    /**
     * 是否可编辑
     * @return 可编辑的话返回true
     */
    public abstract boolean isEditable();


    public RetailBaseDynamicView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RetailBaseDynamicView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public RetailBaseDynamicView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    // 用标题文本和json数据计算表达式的结果
    private boolean evaluateCondition(JSONObject jsonObject, String expression) {
        // Wraps the current title text in a Value, so the expression is evaluated against the
        // title together with the JSON object.
        return RetailDataManager.getInstance().evaluate(expression, new Value(getTitle()), jsonObject, false, getTitleView());
    }


}
