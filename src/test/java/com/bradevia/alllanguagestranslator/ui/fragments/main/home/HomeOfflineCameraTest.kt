/*
 * Checks offline translation models, their download offer and states, and reading camera text into
 * the input, using Robolectric with ML Kit's RemoteModelManager, Dexter's permission activity and
 * the CanHub cropper. setUp empties the database and the model manager's downloadedModels set,
 * which otherwise lasts for the whole JVM, so every test starts with no models. The offline tests
 * accept or request a download, cut the network through the ConnectivityManager shadow and then
 * translate. The camera tests tap the camera button and build Dexter's activity by hand from the
 * intent the app started. They then answer the crop request with a result that points at a PNG
 * drawn in the test.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import com.bradevia.alllanguagestranslator.testing.startMain
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.enums.DownloadState
import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.dialogs.DialogAlert
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.canhub.cropper.CropImage
import com.google.mlkit.common.model.RemoteModelManager
import com.karumi.dexter.DexterActivity
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 8: offline models and translation through the apertium stand-in; camera text through tesseract. */
@RunWith(RobolectricTestRunner::class)
class HomeOfflineCameraTest {

    @Before
    fun setUp() {
        resetDatabase()
        // the stand-in model manager keeps its models for the whole JVM: start with none
        (RemoteModelManager::class.java.getDeclaredField("downloadedModels").apply { isAccessible = true }
            .get(RemoteModelManager.getInstance()) as MutableSet<*>).clear()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A null active NetworkInfo makes the app see no connection; the API is deprecated, hence the
     * suppression.
     */
    @Suppress("DEPRECATION")
    private fun goOffline() =
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    @Test
    fun theOfferedModelTranslatesOffline() {
        val main = startMain().get()
        val home = main.home
        // On start the app offers a DialogAlert for the current pair; btnDownload accepts the
        // offer.
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer is DialogAlert && offer.isShowing)
        offer.findViewById<View>(R.id.btnDownload).performClick()
        // Waits until the shared state map reports Spanish as SUCCESS; the downloading view is
        // hidden by then.
        idleMainUntil { home.mainViewModel.languageDownloadStates.value?.get("es") == DownloadState.SUCCESS }
        assertEquals(View.GONE, home.binding.downloadingView.visibility)

        goOffline()
        home.binding.unTranslatedText.setText("Good morning")
        home.binding.btnTranslate.performClick()
        idleMainUntil { home.binding.translatedText.text.isNotEmpty() }
        // With no network, the text can only come from the downloaded model, and the Google badge
        // is shown beside the result.
        assertEquals("Buenos días", home.binding.translatedText.text.toString())
        assertEquals(View.VISIBLE, home.binding.imgGoogleBadge!!.visibility)
    }

    @Test
    fun theOfferAtTheStartIsForTheChosenPair() {
        // The block saves French as the target before the activity starts, so the offer then
        // downloads "fr" rather than "es".
        val main = startMain { LanguagePref(app).saveLangTO(LANGUAGES.first { it.name == "French" }) }.get()
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer is DialogAlert && offer.isShowing)
        offer.findViewById<View>(R.id.btnDownload).performClick()
        idleMainUntil { main.home.mainViewModel.languageDownloadStates.value?.get("fr") == DownloadState.SUCCESS }
    }

    @Test
    fun aMissingModelLeadsToTheDownloadDialogAndTheStatesReachTheLanguageDialog() {
        val main = startMain().get()
        val home = main.home
        val states = mutableListOf<DownloadState?>()
        // Records the French entry of every emission; entries emitted before French appears are
        // null and are filtered out below.
        home.mainViewModel.languageDownloadStates.observeForever { states += it["fr"] }

        // the language dialog's download button, with its state shown in the open dialog
        home.binding.btnTo.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etSearch).setText("French")
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        idleMainUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.name)?.text == "French" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.downloadImage).performClick()
        idleMainUntil { states.lastOrNull() == DownloadState.SUCCESS }
        // Apart from repeats, French goes exactly from IN_PROGRESS to SUCCESS.
        assertEquals(listOf(DownloadState.IN_PROGRESS, DownloadState.SUCCESS), states.filterNotNull().distinct())
        idleMainUntil {
            val icon = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.downloadImage)
            // The open dialog's row picks up the state: its download icon turns into ic_check.
            shadowOf(icon.drawable).createdFromResId == R.drawable.ic_check
        }
        dialog.dismiss()

        // offline, English to Spanish: the Spanish model is missing
        goOffline()
        home.binding.unTranslatedText.setText("Good morning")
        // Offline, with the Spanish model missing, translating opens an AlertDialog and leaves the
        // output empty.
        home.binding.translateAgain.performClick()
        idleMainUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("", home.binding.translatedText.text.toString())
    }

    /** Taps the camera button and lets Dexter's activity run as Android would start it. */
    private fun tapCamera(main: MainActivity): DexterActivity {
        main.home.binding.ocrCamera.performClick()
        val dexter = shadowOf(app).nextStartedActivity
        // Builds Dexter's activity from the intent the app started, and setup() runs it through
        // create, start and resume.
        return Robolectric.buildActivity(DexterActivity::class.java, dexter).setup().get()
    }

    @Test
    fun cameraTextIsReadIntoTheInput() {
        // A 900 by 200 white image with two black lines of 48-point text, for the OCR to read.
        val image = File(app.cacheDir, "words.png")
        val picture = BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 900, 200)
            color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.PLAIN, 48)
            drawString("Good morning friends", 30, 80)
            drawString("See you tomorrow", 30, 160)
            dispose()
        }
        ImageIO.write(picture, "png", image)

        val main = startMain().get()
        // Camera permission is granted before the tap, so Dexter goes straight on to the cropper.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tapCamera(main)
        val crop = waitForResultRequest(main)
        assertEquals("com.canhub.cropper.CropImageActivity", crop.component!!.className)
        // Both URIs of the crop result point at the drawn file, with the whole image as the crop
        // rectangle.
        val result = CropImage.ActivityResult(Uri.fromFile(image), Uri.fromFile(image), null, FloatArray(8), Rect(0, 0, 900, 200), 0, Rect(0, 0, 900, 200), 1)
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        idleMainUntil { main.home.binding.unTranslatedText.text.isNotEmpty() }
        // The two lines are read and joined with ", ".
        assertEquals("Good morning friends, See you tomorrow", main.home.binding.unTranslatedText.text.toString())

        // an image without text
        ImageIO.write(BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", image)
        ShadowToast.reset()
        tapCamera(main)
        shadowOf(main).receiveResult(waitForResultRequest(main), Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        idleMainUntil { ShadowToast.getTextOfLatestToast() != null }
        // A blank image yields no text, so the input is left alone and text_lang_not_found is
        // shown.
        assertEquals(app.getString(R.string.text_lang_not_found), ShadowToast.getTextOfLatestToast())
    }

    private fun waitForResultRequest(main: MainActivity): Intent {
        var request: Intent? = null
        // The crop request is started only after asynchronous steps, so the condition takes the
        // next request and stops once there is one.
        idleMainUntil { request = shadowOf(main).nextStartedActivityForResult?.intent; request != null }
        return request!!
    }

    @Test
    fun aDeniedCameraGivesItsToastAndAPermanentDenialTheSettingsDialog() {
        val main = startMain().get()
        // While a rationale is still to be shown, a denial counts as an ordinary one and gives the
        // camera_permission toast.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        var dexter = tapCamera(main)
        // -1 is PackageManager.PERMISSION_DENIED for the camera.
        dexter.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        idleMainUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.camera_permission) }

        // With no rationale left, a second denial counts as permanent.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        dexter = tapCamera(main)
        dexter.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        // A permanent denial opens an AlertDialog other than the app's DialogAlert.
        idleMainUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true && ShadowDialog.getLatestDialog() !is DialogAlert }
    }
}
