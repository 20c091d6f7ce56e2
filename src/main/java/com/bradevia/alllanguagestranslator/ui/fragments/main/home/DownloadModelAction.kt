package com.bradevia.alllanguagestranslator.ui.fragments.main.home

internal class DownloadModelAction(private val fragment: HomeFragment): () -> Unit {
    override fun invoke() {
        // Always requests the "es" model, whatever languages are selected.
        fragment.mainViewModel.downloadModel("es")
    }
}
