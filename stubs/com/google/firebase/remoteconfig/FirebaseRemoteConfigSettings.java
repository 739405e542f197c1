// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not the library
// itself: a plain stand-in; it keeps none of the settings, as nothing is fetched.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        /** Nothing is fetched here, so the interval is not kept. */
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
