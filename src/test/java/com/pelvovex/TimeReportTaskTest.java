/*
 * Robolectric test that sets the shared start time 5000 ms in the past, runs TimeReportTask
 * against the application context, then reads back the "reports" preferences to check the elapsed
 * time it stored.
 */
package com.pelvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeReportTaskTest {
    @Test
    public void runReportsTimeSinceStart() {
        Context context = RuntimeEnvironment.getApplication();
        StartTimeHolder.setStartTime(TimeSource.now() - 5000);

        new TimeReportTask(context).run();

        Map<String, ?> stored = context.getSharedPreferences("reports", Context.MODE_PRIVATE).getAll();
        // Only the entry count is checked, not the key name.
        assertEquals(1, stored.size());
        // The cast assumes the value was stored as a long.
        long elapsed = (Long) stored.values().iterator().next();
        // The lower bound is the preset 5000 ms; the upper bound leaves room for time spent
        // running the test.
        assertTrue(elapsed >= 5000 && elapsed < 60000);
    }
}
