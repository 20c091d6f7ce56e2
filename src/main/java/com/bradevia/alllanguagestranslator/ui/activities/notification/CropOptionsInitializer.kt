/*
 * Configures the cropper's contract options in place when invoked, setting a rectangular crop
 * shape and enabling the intent chooser; it returns nothing.
 */
package com.bradevia.alllanguagestranslator.ui.activities.notification

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.setCropShape
import com.canhub.cropper.setShowIntentChooser

internal class CropOptionsInitializer : (CropImageContractOptions) -> Unit {
    override fun invoke(options: CropImageContractOptions) {

        options.setCropShape(CropImageView.CropShape.RECTANGLE)
        options.setShowIntentChooser(true)

    }
}
