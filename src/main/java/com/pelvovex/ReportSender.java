/*
 * Keeps one lazily created instance tied to the application's private "reports" preferences and
 * writes each reported long under its key with an asynchronous apply, so a repeated key overwrites
 * the earlier value.
 */
package com.pelvovex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores reported values in the application's preferences, one value per key.
 */
final class ReportSender {
    private static ReportSender instance;
    private final SharedPreferences preferences;

    private ReportSender(Context context) {
        // Taking the application context keeps this long-lived singleton from holding on to a
        // caller's shorter-lived context.
        this.preferences = context.getApplicationContext().getSharedPreferences("reports", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore their
     * context.
     */
    static synchronized ReportSender getInstance(Context context) {
        if (instance == null) {
            instance = new ReportSender(context);
        }
        return instance;
    }

    void report(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
