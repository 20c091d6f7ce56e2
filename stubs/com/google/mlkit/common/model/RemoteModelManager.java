// Stand-in for ML Kit's model manager (com.google.mlkit.common.model.RemoteModelManager): keeps which
// models this process has downloaded. A download marks its model present (the work itself is done
// by Debian's apertium, see Translator); isModelDownloaded reads that state.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class RemoteModelManager {

    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private final Set<String> downloadedModels = Collections.synchronizedSet(new HashSet<>());

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        downloadedModels.add(model.getModelName());
        return Tasks.forResult(null);
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.forResult(downloadedModels.contains(model.getModelName()));
    }
}
