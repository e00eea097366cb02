/*
 * Checks that loadStrings reports failure when no string pool can be loaded, and that the first
 * and last loaded values stay empty strings.
 */
package com.zaltavik.analysis.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigStringsTest {
    @Test
    public void loadStringsReportsTheMissingPool() {
        assertFalse(ConfigStrings.loadStrings());
        assertEquals("", ConfigStrings.loadedValue0);
        assertEquals("", ConfigStrings.loadedValue254);
    }
}
