package com.zalrelio.weather.data;

/**
 * Connection manager for Weather backends
 * 
 */
public class AppConnecManager {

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

    public AppConnecManager(int dst) {
        this.mCurDst = dst;
        this.mCurSrvID = 0;
    }

    public synchronized void notifyErrorConnection() {
        mCurSrvID++;
        mCurSrvID %= TOTAL_BACKENDS;
        mLastErrorTimeMills = System.currentTimeMillis();
    }

    public synchronized String getBackendURL() {

        // go back to the main backend 5 minutes after the last error
        if (mCurSrvID > 0
                && (System.currentTimeMillis() - mLastErrorTimeMills) > 300000) {
            mCurSrvID = 0;
        }

        switch (mCurDst) {
        case DST_PROXY_IMG:
            switch (mCurSrvID) {
            case 0:
                return "http://primary.backend.example";
            case 1:
                return "http://backup.backend.example";
            case 2:
                return "http://img.cloud-backend.example";
            }
            break;
        case DST_RADAR_SAT_IMG:
            switch (mCurSrvID) {
            case 0:
                return "http://primary.backend.example/weatherimages";
            case 1:
                return "http://backup.backend.example/weatherimages";
            case 2:
                return "http://storage.googleapis.com/example-weather-images";
            }
            break;
        case DST_L2G:
            switch (mCurSrvID) {
            case 0:
                return "http://primary.backend.example/l2g";
            case 1:
                return "http://backup.backend.example/l2g";
            case 2:
                return "http://storage.googleapis.com/example-geoid";
            }
            break;
        case DST_APP:
            switch (mCurSrvID) {
            case 0:
                return "http://primary.backend.example";
            case 1:
                return "http://backup.backend.example";
            case 2:
                return "http://app.cloud-backend.example";
            }
        }
        return null;
    }
}
