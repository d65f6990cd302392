package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
 * registries): there are no remote values and the app sets no defaults, so no key has a value.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getAll() {
        return new HashMap<>();
    }

    /**
     * Like Firebase, a key without a value gives "".
     */
    public String getString(String key) {
        return "";
    }
}
