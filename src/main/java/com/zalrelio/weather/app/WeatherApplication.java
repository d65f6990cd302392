package com.zalrelio.weather.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/**
 * Initialises WorkManager on first use (the widgets' background fetch). Set as the manifest's
 * application, as no library manifest is merged to start WorkManager's own initializer.
 */
public class WeatherApplication extends Application implements Configuration.Provider {

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Work runs in the app's own process, which the default process name must say
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
