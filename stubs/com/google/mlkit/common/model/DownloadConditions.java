// Stand-in for ML Kit's download conditions (com.google.mlkit.common.model.DownloadConditions): the
// stand-in's models are local, so no condition is asked for.
package com.google.mlkit.common.model;

public final class DownloadConditions {

    private DownloadConditions() {
    }

    public static final class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
