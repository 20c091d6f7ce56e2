/*
 * Sets image-crop launch options in place: a rectangular crop frame, and an intent chooser so the
 * user picks which app supplies the image.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.setCropShape
import com.canhub.cropper.setShowIntentChooser

internal object CropOptionsSetup: (CropImageContractOptions) -> Unit {
    override fun invoke(options: CropImageContractOptions) {
        options.setCropShape(CropImageView.CropShape.RECTANGLE)
        options.setShowIntentChooser(true)
    }
}
