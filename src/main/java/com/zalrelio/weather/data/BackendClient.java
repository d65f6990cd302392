/*
 * Chooses one of three server URLs for a destination. It moves to the next server after each
 * reported connection error and goes back to the first once errors stop. Callers read
 * getBackendURL before each request and call notifyErrorConnection when it fails. The methods are
 * synchronized, so threads sharing one instance see a consistent server index.
 */
package com.zalrelio.weather.data;

import android.content.Context;

import com.zalrelio.weather.app.R;

/**
 * Connection manager for Weather backends. The three servers of each destination are the
 * resources R.string.DST_*_URL0..2.
 */
public class BackendClient {

    public static final int DST_APP = 1;
    public static final int DST_PROXY_IMG = 2;
    public static final int DST_RADAR_SAT_IMG = 3;
    public static final int DST_L2G = 4;

    public static final int DEFAULT_BACKEND_TIMEOUT = 3000;
    public static final int TIMEOUT_ADD_EXTRA = 2000;

    public static final int TOTAL_BACKENDS = 3;

    private int mCurSrvID = 0;
    private int mCurDst = 0;
    private long mLastErrorTimeMills;
    private final Context mContext;

    public BackendClient(Context context, int dst) {
        // Holding the application context keeps the client from referring to a shorter-lived
        // component such as an Activity.
        this.mContext = context.getApplicationContext();
        this.mCurDst = dst;
        this.mCurSrvID = 0;
    }

    /**
     * The index cycles 0, 1, 2, 0, so three errors in a row come back to the first server, and
     * each error restarts the five-minute window.
     */
    public synchronized void notifyErrorConnection() {
        mCurSrvID++;
        mCurSrvID %= TOTAL_BACKENDS;
        mLastErrorTimeMills = System.currentTimeMillis();
    }

    /**
     * The TLS connection failed: the next server is tried, as after any other connection error.
     */
    public synchronized void notifySSLErrorConnection() {
        notifyErrorConnection();
    }

    public synchronized String getBackendURL() {

        // go back to the main backend 5 minutes after the last error
        if (mCurSrvID > 0
                && (System.currentTimeMillis() - mLastErrorTimeMills) > 300000) {
            mCurSrvID = 0;
        }

        // A destination outside the four constants, including 0, falls through to null.
        switch (mCurDst) {
        case DST_PROXY_IMG:
            switch (mCurSrvID) {
            case 0:
                return mContext.getString(R.string.DST_WMULTI_URL0);
            case 1:
                return mContext.getString(R.string.DST_WMULTI_URL1);
            case 2:
                return mContext.getString(R.string.DST_WMULTI_URL2);
            }
            break;
        case DST_RADAR_SAT_IMG:
            switch (mCurSrvID) {
            case 0:
                return mContext.getString(R.string.DST_RADAR_SAT_IMG_URL0);
            case 1:
                return mContext.getString(R.string.DST_RADAR_SAT_IMG_URL1);
            case 2:
                return mContext.getString(R.string.DST_RADAR_SAT_IMG_URL2);
            }
            break;
        case DST_L2G:
            switch (mCurSrvID) {
            case 0:
                return mContext.getString(R.string.DST_L2G_URL0);
            case 1:
                return mContext.getString(R.string.DST_L2G_URL1);
            case 2:
                return mContext.getString(R.string.DST_L2G_URL2);
            }
            break;
        case DST_APP:
            switch (mCurSrvID) {
            case 0:
                return mContext.getString(R.string.DST_APP_URL0);
            case 1:
                return mContext.getString(R.string.DST_APP_URL1);
            case 2:
                return mContext.getString(R.string.DST_APP_URL2);
            }
        }
        return null;
    }
}
