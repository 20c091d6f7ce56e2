/*
 * Starts speech input in the target language when given true, otherwise shows the download-model
 * dialog; languageTo must be non-null when true.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.conversation

class ConversationSpeakToHandler(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            fragment.startSpeechIntent(fragment.languageTo!!.code, fragment.languageTo!!.name)
        } else {
            fragment.showDownloadModelDialog()
        }
    }
}
