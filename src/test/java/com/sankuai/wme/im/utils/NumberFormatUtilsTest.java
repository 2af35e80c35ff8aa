package com.sankuai.wme.im.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatUtilsTest {

    @Test
    public void moneyHalfwayToTheNextCentRoundsUp() {
        // 1.005 and 2.675 are stored just below the halfway point as doubles.
        assertEquals("1.01", NumberFormatUtils.formatMoney(1.005));
        assertEquals("2.68", NumberFormatUtils.formatMoney(2.675));
    }
}
