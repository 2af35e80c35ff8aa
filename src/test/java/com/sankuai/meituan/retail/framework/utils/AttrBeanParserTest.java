package com.sankuai.meituan.retail.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.meituan.retail.framework.model.ProductSellingPointAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Parsing the attribute list of the dynamic product page. */
@RunWith(RobolectricTestRunner.class)
public class AttrBeanParserTest {

    // Guards the type lookup: an unknown itemType that merely ends "productSellingPointInfo" was
    // parsed as a selling-point field.
    @Test
    public void onlyTheExactSellingPointTypeGivesASellingPointField() throws Exception {
        List<DynamicAttrBean> beans = AttrBeanParser.parseArray(new JSONArray("[{\"itemType\":\"\",\"key\":\"a\"},"
                + "{\"itemType\":\"Info\",\"key\":\"b\"},{\"itemType\":\"productSellingPointInfo\",\"key\":\"c\"}]"));

        assertEquals(1, beans.size());
        assertTrue(beans.get(0) instanceof ProductSellingPointAttrBean);
        assertEquals("c", beans.get(0).key);
    }
}
