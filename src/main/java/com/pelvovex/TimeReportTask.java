/*
 * When run, measures the time since the start time held by StartTimeHolder, using
 * TimeSource.now(). It logs a decoded message and hands the elapsed value, with a fixed key, to
 * the ReportSender obtained for the stored context.
 */
package com.pelvovex;

import static com.pelvovex.StringDecoder.bytesToString;
import static com.pelvovex.StringDecoder.decodeString;
import static com.pelvovex.StringDecoder.intsToBytes;

import android.content.Context;

import com.pelvovex.baahubaliknightfighting.Runable;

final class TimeReportTask implements Runnable {
    final Context context;
    /**
     * Holds the most recently run task. It is assigned only after the sender has been obtained.
     */
    static Object lastTask = null;

    TimeReportTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        long startTime = StartTimeHolder.getStartTime();
        // Both values come from the same clock source, so the difference is whatever unit they
        // share.
        long elapsed = TimeSource.now() - startTime;
        Runable.pull("run");
        Logger.log(decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{86, 117, 54, 87, 53, 116, 100, 88, 82, 108, 73, 72, 100, 112, 100, 71, 103, 103, 90, 50, 120, 118, 89, 109, 70, 115, 73, 71, 108, 117, 99, 51, 82, 104, 98, 71, 119, 103, 100, 71, 108, 116, 90, 81, 61, 61})})));
        ReportSender sender = ReportSender.getInstance(this.context);
        lastTask = this;
        sender.report("IimVlhZTI5dExuUmhjR052Y21VdWMyUnJMbWx1YzNSaGJHd3VkR2x0WlE9PQ", elapsed);
    }
}
