/*
 * Callbacks that report a chosen source or target language, either of which may be null.
 */
package com.bradevia.alllanguagestranslator.ui.activities.choose_lang.language_listener

import com.bradevia.alllanguagestranslator.model.language.Language

interface LangSelectListener {
        fun onFromLangSelect(language: Language?)
        fun onToLangSelect(language: Language?)
}
