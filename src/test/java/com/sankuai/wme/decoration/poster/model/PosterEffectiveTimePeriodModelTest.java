package com.sankuai.wme.decoration.poster.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A poster's display period compared by its fields. */
public class PosterEffectiveTimePeriodModelTest {

    // Guards that two periods without weekdays, alike in every field, are equal.
    @Test
    public void periodsWithoutWeekdaysAlikeInEveryFieldAreEqual() {
        assertEquals(new PosterEffectiveTimePeriodModel(1, 2, 3, 4, null),
                new PosterEffectiveTimePeriodModel(1, 2, 3, 4, null));
    }
}
