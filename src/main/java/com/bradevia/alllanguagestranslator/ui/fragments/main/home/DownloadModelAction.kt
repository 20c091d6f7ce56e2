package com.bradevia.alllanguagestranslator.ui.fragments.main.home

internal class DownloadModelAction(private val fragment: HomeFragment): () -> Unit {
    override fun invoke() {
        // Requests the chosen pair's models, a Detect source standing for the default English.
        fragment.mainViewModel.downloadModel(fragment.toLanguage!!.code.toString().take(2), fragment.fromLanguage!!.code?.take(2) ?: "en")
    }
}
