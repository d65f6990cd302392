package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
 * registries): there are no remote values, so only defaults are seen and none are set.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> mDefaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getAll() {
        return new HashMap<>(mDefaults);
    }

    /**
     * Like Firebase, a key without a value gives "".
     */
    public String getString(String key) {
        String value = mDefaults.get(key);
        return value == null ? "" : value;
    }
}
