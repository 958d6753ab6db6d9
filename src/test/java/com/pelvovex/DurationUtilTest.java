/*
 * Plain JUnit tests that fix how DurationUtil parses text to milliseconds, formats a count and
 * scales seconds and minutes, with no Android runtime involved.
 */
package com.pelvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DurationUtilTest {
    @Test
    public void parseDurationReadsBareAmountAsMillis() {
        assertEquals(1500L, DurationUtil.parseDuration("1500"));
        // Surrounding spaces are trimmed and a leading minus sign is accepted.
        assertEquals(-5L, DurationUtil.parseDuration(" -5 "));
    }

    @Test
    public void parseDurationGivesZeroForNullBlankAndUnmatchedText() {
        assertEquals(0L, DurationUtil.parseDuration(null));
        assertEquals(0L, DurationUtil.parseDuration("   "));
        // A decimal does not match, so parseDuration falls back to 0 rather than throwing.
        assertEquals(0L, DurationUtil.parseDuration("1.5"));
    }

    @Test
    public void parseNumberOrWordReadsLongsAndThrowsOtherwise() throws Exception {
        assertEquals(42L, DurationUtil.parseNumberOrWord(" 42 "));
        assertEquals(0L, DurationUtil.parseNumberOrWord(null));
        // Unlike parseDuration, this method throws on text that is not a whole long; any Exception
        // type passes.
        assertThrows(Exception.class, () -> DurationUtil.parseNumberOrWord("1.5"));
    }

    @Test
    public void formatDurationStartsWithCountAndAddsDayPartFromOneDay() {
        // 86,399,999 is one millisecond short of a day (24 × 60 × 60 × 1000 = 86,400,000), the
        // threshold where the longer form starts.
        String underDay = DurationUtil.formatDuration(86_399_999L);
        String oneDay = DurationUtil.formatDuration(86_400_000L);
        assertTrue(underDay.startsWith("86399999"));
        assertTrue(oneDay.startsWith("86400000"));
        assertTrue(oneDay.length() > underDay.length());
    }

    @Test
    public void unitConversionsScaleToMillis() {
        assertEquals(3000L, DurationUtil.secondsToMillis(3));
        // 2 minutes × 60,000 ms per minute = 120,000.
        assertEquals(120000L, DurationUtil.minutesToMillis(2));
    }
}
