package com.sankuai.meituan.retail.common.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The value an API result report takes from a result body, by the rule's extract path. */
@RunWith(RobolectricTestRunner.class)
public class JsonPathExtractorTest {

    @Test
    public void aListBodyWithAFieldPathGivesNoValueInsteadOfCrashing() {
        // A result that is a plain list, with a rule path that names a field but no element.
        String body = "[{\"a\":1}]";

        assertNull(new JsonPathExtractor().extractJsonValue(body, "$.a"));
        // A path that picks an element still reads from it.
        assertEquals("1", new JsonPathExtractor().extractJsonValue(body, "$[0].a"));
    }
}
