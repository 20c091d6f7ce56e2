/*
 * Starts speech input in the source language when given true, otherwise shows the download-model
 * dialog; languageFrom must be non-null when true.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.conversation

class ConversationSpeakFromHandler(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            fragment.startSpeechIntent(fragment.languageFrom!!.code, fragment.languageFrom!!.name)
        } else {
            fragment.showDownloadModelDialog()
        }
    }
}
