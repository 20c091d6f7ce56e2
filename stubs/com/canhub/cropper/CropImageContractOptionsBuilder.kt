// Stand-in for the CanHub cropper's option builder (com.canhub.cropper `options {}` and the
// CropImageContractOptions setters): the served vanniktech cropper (same package, with
// CropImageContract) lacks these members; they set the fields of its CropImageOptions, and the
// served cropper does the picking and cropping.
package com.canhub.cropper

import android.net.Uri

/** Options for CropImageContract: with no [uri], the cropper lets the user pick the image first. */
fun options(uri: Uri? = null, builder: CropImageContractOptions.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions(uri, CropImageOptions()).apply(builder)

fun CropImageContractOptions.setCropShape(cropShape: CropImageView.CropShape): CropImageContractOptions =
    apply { cropImageOptions.cropShape = cropShape }

fun CropImageContractOptions.setShowIntentChooser(showIntentChooser: Boolean): CropImageContractOptions =
    apply { cropImageOptions.showIntentChooser = showIntentChooser }

fun CropImageContractOptions.setGuidelines(guidelines: CropImageView.Guidelines): CropImageContractOptions =
    apply { cropImageOptions.guidelines = guidelines }
