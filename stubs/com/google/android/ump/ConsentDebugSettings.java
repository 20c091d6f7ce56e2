// Stand-in for Google's User Messaging Platform debug settings (com.google.android.ump.ConsentDebugSettings):
// holds the hashed ids of the test devices.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores hashed ids that nothing reads; UMP's builder also has setDebugGeography, which is absent
 * here.
 */
public final class ConsentDebugSettings {

    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(List<String> testDeviceHashedIds) {
        this.testDeviceHashedIds = testDeviceHashedIds;
    }

    public static final class Builder {
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(new ArrayList<>(testDeviceHashedIds));
        }
    }
}
