/*
 * Extension helpers for Android components. They look up string resources, share an image file
 * through a FileProvider, and show short toasts from a fragment, an activity or any context.
 */
package com.bradevia.alllanguagestranslator.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

fun Context.getTextRes(@StringRes id: Int): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.getString(id)
    } else {
        this.getString(id)
    }
}

fun Fragment.getTextRes(@StringRes id: Int): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.getString(id)
    } else {
        this.getString(id)
    }
}

fun AppCompatActivity.getTextRes(@StringRes id: Int): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.getString(id)
    } else {
        this.getString(id)
    }
}

fun Context.shareImage(imageUri: Uri) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        // Must equal the authority the FileProvider is registered with, or getUriForFile throws
        // and the catch shows the failure toast.
        val authority = "${this.packageName}.fileprovider"
        // Only the URI's path is used, so it must name a file under a directory the provider
        // exposes. A URI with no path goes to the same catch.
        val path = imageUri.path ?: throw IllegalArgumentException("Invalid image URI")
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, authority, File(path)))
        // Lets the receiving app read the content URI without holding a storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Share Image via"))
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(this, "unable to share", Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showToast(content: String) {
    // requireContext throws if the fragment is not attached.
    Toast.makeText(requireContext(), content, Toast.LENGTH_SHORT).show()
}

fun Activity.showToast(content: String) {
    Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(content: String) {
    Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
}
