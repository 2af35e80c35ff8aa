/*
 * Abstract base for panel controllers that also receive emoji events: big-emoji clicks and long
 * clicks, and small-emoji selection. Its style and parser getters return null unless a subclass
 * overrides them, and subclasses must decide whether the edit box binds automatically and supply
 * the list of sets.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.panel.entity.Smileys;

import java.util.List;
import java.util.Map;

/**
 * 带表情处理功能的controller
 */
public abstract class SmileysController extends Controller implements
        BigSmileysPanel.OnSmileyClickListener,
        BigSmileysPanel.OnSmileyLongClickListener,
        SmallSmileysPanel.OnSmileySelectListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SmileysController(Context context) {
        super(context);
        // The superclass constructor has already run before the patch check.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "98f43e2f8029e2147bba25431797c922", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "98f43e2f8029e2147bba25431797c922", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * 表情控件风格
     *
     * @return 大表情集对应的展示风格
     */
    public Map<Smileys, BigSmileysPanel.SmileysStyle> getBigSmileysStyles() {
        // A null result gives no set a custom style; override to map individual sets to styles.
        return null;
    }

    public Map<Smileys, SmallSmileysPanel.SmileysStyle> getSmallSmileysStyles() {
        return null;
    }

    /**
     * 表情解析器
     *
     * @return 小表情集对应的解析器
     */
    public Map<Smileys, SmileyParser> getSmallSmileysParsers() {
        // With null, SmileysTabHost builds a default SmileyParser for each small set when its tab
        // first opens.
        return null;
    }

    /**
     * 是否自动绑定编辑框
     *
     * @return true 需自动绑定编辑框，false 不自动绑定编辑框
     */
    public abstract boolean autoBindEdit();

    /**
     * 获取表情集集合
     *
     * @return 表情集合
     */
    public abstract List<Smileys> getSmileysList();

}
