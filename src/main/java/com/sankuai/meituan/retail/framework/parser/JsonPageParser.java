/*
 * Turns a page JSON string into a DynamicPageBean. It reads the top-level "array" field, hands
 * that JSONArray to AttrBeanParser.parseArray and stores the resulting list on the page. Any
 * exception along the way, including one thrown by the listener, is logged and swallowed. As a
 * result a page object is returned even on failure, with array left null when the JSON is
 * malformed or has no "array". If a listener is set, it receives the list right after the list is
 * stored.
 */
package com.sankuai.meituan.retail.framework.parser;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicPageBean;
import com.sankuai.meituan.retail.framework.utils.AttrBeanParser;
import com.sankuai.wme.utils.ExceptionLogger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonPageParser implements Parser {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-284633165652123802L);
    }

    public PageListener listener;

    @Override
    public final Object parse(String json) {
        return parsePage(json);
    }

    private DynamicPageBean parsePage(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "7142a88150331f1f1b210f447212323d",
            4611686018427387904L)) {
            return (DynamicPageBean) PatchProxy.accessDispatch(new Object[]{json}, this,
                changeQuickRedirect, false, "7142a88150331f1f1b210f447212323d");
        }
        DynamicPageBean page = new DynamicPageBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getJSONArray throws when the key is missing or not an array, which skips straight to
            // the catch, so the listener is not notified.
            JSONArray array = jsonObject.getJSONArray("array");
            page.array = AttrBeanParser.parseArray(array);
            // A null listener simply skips the notification; parsing still returns the page.
            if (listener != null) {
                listener.onPageParsed(page.array);
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return page;
    }

    private void setListener(PageListener listener) {
        this.listener = listener;
    }

    public interface PageListener {
        void onPageParsed(List<DynamicAttrBean> array);
    }

}
