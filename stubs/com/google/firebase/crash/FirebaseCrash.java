package com.google.firebase.crash;

import android.util.Log;

/**
 * Stands in for Firebase Crash Reporting (com.google.firebase:firebase-crash, not served by the
 * registries): a report goes to the log.
 */
public class FirebaseCrash {

    public static void report(Throwable t) {
        Log.w("FirebaseCrash", "report", t);
    }
}
