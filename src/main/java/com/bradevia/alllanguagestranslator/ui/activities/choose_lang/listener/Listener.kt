/*
 * Declares two callbacks, shiftForward and shiftBackward, that take no arguments.
 */
package com.bradevia.alllanguagestranslator.ui.activities.choose_lang.listener

interface Listener {
    fun shiftForward()
    fun shiftBackward()
}
