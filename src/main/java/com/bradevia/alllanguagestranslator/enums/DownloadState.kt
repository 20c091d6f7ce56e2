/*
 * States a download can report: running, finished or failed.
 */
package com.bradevia.alllanguagestranslator.enums

enum class DownloadState {
    IN_PROGRESS,
    SUCCESS,
    FAILURE
}
