// Stand-in for ML Kit's downloadable model (com.google.mlkit.common.model.RemoteModel): a model is
// known by its name.
package com.google.mlkit.common.model;

public abstract class RemoteModel {

    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
