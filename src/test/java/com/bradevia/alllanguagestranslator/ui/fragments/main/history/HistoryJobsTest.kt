/*
 * Covers the history and favourite lists. A Home translation goes to history and, through the
 * heart button, to favourites. Both tab lists are filtered by typed, spoken and photographed text,
 * and rows are deleted. CollectActivity and HistoryDetails are tested with re-translation, voice
 * input and pictures. Rows are seeded directly through the DAOs, and the HISTORY global is set
 * before HistoryDetails is built without an intent. Camera tests grant the permission, run
 * DexterActivity from the intent the app starts, then answer the crop request with a generated PNG
 * of drawn words.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.history

import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.startMain
import com.bradevia.alllanguagestranslator.testing.useLlmStandIn
import com.bradevia.alllanguagestranslator.ui.activities.collect.CollectActivity
import com.bradevia.alllanguagestranslator.ui.activities.history_detail.HistoryDetails
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.fragments.main.history.adapter.FavoriteAdapter
import com.bradevia.alllanguagestranslator.ui.fragments.main.history.adapter.HistoryAdapter
import com.bradevia.alllanguagestranslator.ui.fragments.main.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bradevia.alllanguagestranslator.utils.constant.HISTORY
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.canhub.cropper.CropImage
import com.karumi.dexter.DexterActivity
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.net.ServerSocket
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Jobs 6 and 7: favourites from Home's heart, the history tab, CollectActivity and HistoryDetails, with their voice and camera. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {

    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetDatabase()
        useLlmStandIn()
    }

    private fun historyTab(main: MainActivity): View {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_history
        // Selecting the tab's item creates HistoryFragment, and single() fails if none or several
        // are attached.
        return main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().requireView()
    }

    private fun list(tab: View) = tab.findViewById<RecyclerView>(R.id.historyRecyclerView)

    private fun RecyclerView.row(position: Int): View {
        // A fixed 1080 by 1920 size lets the list lay out its rows so that a holder exists for the
        // position; without it findViewHolderForAdapterPosition can return null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aTranslationFromHomeIsInHistoryFavouritesAndCollectAndItsDetailsOpen() {
        val main = startMain().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.binding.unTranslatedText.setText("good morning")
        home.binding.btnTranslate.performClick()
        idleMainUntil { home.binding.translatedText.text.isNotEmpty() }
        // The translation is read back rather than hard-coded, since it is whatever the configured
        // API returns.
        val translation = home.binding.translatedText.text.toString()

        // The first heart tap adds a favourite, and the second only reports already_fav. The
        // collect list later holds one row, so no duplicate was made.
        home.binding.favBtn.performClick()
        idleMainUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.added_fav) }
        home.binding.favBtn.performClick()
        idleMainUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.already_fav) }

        val tab = historyTab(main)
        idleMainUntil { (list(tab).adapter as HistoryAdapter).currentList.isNotEmpty() }
        assertEquals(listOf("good morning" to translation),
            (list(tab).adapter as HistoryAdapter).currentList.map { it.fromText to it.toText })
        // favoriteLayout switches the list to FavoriteAdapter and shows the favourite bar as
        // active.
        tab.findViewById<View>(R.id.favoriteLayout).performClick()
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.favoriteActiveBar).visibility)
        assertEquals(listOf("good morning" to translation),
            (list(tab).adapter as FavoriteAdapter).currentList.map { it.fromText to it.toText })

        val collectController = Robolectric.buildActivity(CollectActivity::class.java).setup()
        val collect = collectController.get()
        val collectList = collect.findViewById<RecyclerView>(R.id.collectRecyclerView)
        // CollectActivity shows one row, the translation saved above.
        idleMainUntil { collectList.adapter!!.itemCount == 1 }
        // each play binds a new speech engine and shuts the one before down, and so does leaving
        UtilPref(app).setTTSAdded(true)
        collectList.row(0).findViewById<View>(R.id.btnSpeakTo).performClick()
        val firstEngine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        collectList.row(0).findViewById<View>(R.id.btnSpeakFrom).performClick()
        val secondEngine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertTrue(secondEngine !== firstEngine && shadowOf(firstEngine).isShutdown)
        // Tapping the row itself, not one of its buttons, starts HistoryDetails.
        collectList.row(0).performClick()

        val opened = shadowOf(collect).nextStartedActivity
        assertEquals(HistoryDetails::class.java.name, opened.component!!.className)
        // HistoryDetails is built from the recorded Intent, so it reads what CollectActivity put
        // into it.
        val details = Robolectric.buildActivity(HistoryDetails::class.java, opened).setup().get()
        assertEquals("good morning", details.findViewById<EditText>(R.id.textFrom).text.toString())
        assertEquals(translation, details.findViewById<TextView>(R.id.textTo).text.toString())
        // Destroying CollectActivity shuts down the last engine too.
        collectController.pause().stop().destroy()
        assertTrue(shadowOf(secondEngine).isShutdown)
    }

    private fun seed() = runBlocking {
        val database = AppDatabase.getDatabase(app)
        // Times 1, 2 and 3 give the rows a fixed order, and toText wraps each text in brackets, as
        // in "[good night]".
        for ((time, text) in listOf(1L to "good morning", 2L to "good night", 3L to "thank you")) {
            database.historyDao().saveHistory(History("h$time", time, "English", "Spanish", text, "[$text]", "en", "es"))
            database.favoriteDao().setFavorite(Favorite("f$time", time, "English", "Spanish", text, "[$text]", "en", "es"))
        }
    }

    /**
     * ListAdapter<*, *> reads the list whichever adapter is attached. History rows and Favorite
     * rows both yield their fromText.
     */
    private fun shown(tab: View) = (list(tab).adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.map {
        if (it is History) it.fromText else (it as Favorite).fromText
    }

    @Test
    fun bothListsFilterByTheTypedTextAndDeleteARow() {
        seed()
        val main = startMain().get()
        val tab = historyTab(main)
        val search = tab.findViewById<EditText>(R.id.inputText)
        // The same steps run first on history, then on favourites, each deleting from its own
        // list.
        for (favourites in listOf(false, true)) {
            tab.findViewById<View>(if (favourites) R.id.favoriteLayout else R.id.historyLayout).performClick()
            idleMainUntil { shown(tab).size == 3 }
            // Newest first, so time 3, "thank you", heads the list.
            assertEquals(listOf("thank you", "good night", "good morning"), shown(tab))

            // "GOOD" matches "good night" and "good morning", so the search ignores case.
            search.setText("GOOD")
            idleMainUntil { shown(tab).size == 2 }
            assertEquals(listOf("good night", "good morning"), shown(tab))

            // Row 0 of the filtered list is "good night", the row with time 2.
            list(tab).row(0).findViewById<View>(R.id.deleteBtn).performClick()
            idleMainUntil { shown(tab).size == 1 }
            assertEquals(listOf("good morning"), shown(tab))

            // Clearing the search brings back the two remaining rows.
            search.setText("")
            idleMainUntil { shown(tab).size == 2 }
            assertEquals(listOf("thank you", "good morning"), shown(tab))
        }
        // The microphone fills the search field with the spoken words.
        tab.findViewById<View>(R.id.micBtn).performClick()
        // The tab's microphone starts the recognizer for a result, answered below with "thank".
        val speech = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("thank")))
        idleMainUntil { shown(tab).size == 1 }
        assertEquals(listOf("thank you"), shown(tab))

        runBlocking {
            val database = AppDatabase.getDatabase(app)
            // Both tables keep times 1 and 3, because each list's delete removed time 2 from its
            // own table.
            assertEquals(listOf(1L, 3L), database.historyDao().getAllHistoryItems().map { it.time }.sorted())
            assertEquals(listOf(1L, 3L), database.favoriteDao().getAllFavorite().map { it.time }.sorted())
        }
    }

    @Test
    fun detailsTranslateTheEditedTextAgainAndShowAFailureOnce() {
        // HISTORY is set before the activity is built, and HistoryDetails fills its fields from
        // it.
        HISTORY = History("h1", 1, "English", "Spanish", "good morning", "[good morning]", "en", "es")
        val details = Robolectric.buildActivity(HistoryDetails::class.java).setup().get()
        val textTo = details.findViewById<TextView>(R.id.textTo)
        details.findViewById<EditText>(R.id.textFrom).setText("good evening")
        details.findViewById<View>(R.id.translateBtn).performClick()
        // Any change away from the stored "[good morning]" shows that the edited text was
        // translated again.
        idleMainUntil { textTo.text.toString() != "[good morning]" }
        assertEquals(View.GONE, details.findViewById<View>(R.id.pgBar).visibility)
        assertTrue(textTo.text.isNotBlank())

        val standIn = System.getProperty("llm.api.url")
        // A free port with nothing listening makes the next request fail with the network error.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("llm.api.url", "http://127.0.0.1:$closedPort/v1/chat/completions")
        try {
            details.findViewById<View>(R.id.iconSearchAgain).performClick()
            idleMainUntil { ShadowToast.shownToastCount() > 0 }
            // The wait and the extra idle give a second toast time to appear, and the count must
            // still be 1.
            Thread.sleep(500)
            idleMainUntil { true }
            assertEquals(1, ShadowToast.shownToastCount())
            assertEquals("Network error. Please check your connection.", ShadowToast.getTextOfLatestToast())
        } finally {
            // Restored even if an assertion fails, so later tests still reach the configured API.
            System.setProperty("llm.api.url", standIn)
        }
    }

    /** A picture with [words] on it, as the crop screen hands it back. */
    private fun croppedPicture(words: String): Intent {
        val image = File(app.cacheDir, "words.png")
        // A white 700 by 120 RGB canvas with black 48-point sans-serif text drawn from x 30 on
        // baseline 80.
        val picture = BufferedImage(700, 120, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 700, 120)
            color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.PLAIN, 48)
            drawString(words, 30, 80)
            // dispose releases the graphics context once drawing is done.
            dispose()
        }
        ImageIO.write(picture, "png", image)
        val whole = Rect(0, 0, 700, 120)
        // The original and cropped URIs both point at the same file, and the crop rectangle covers
        // the whole picture.
        val result = CropImage.ActivityResult(Uri.fromFile(image), Uri.fromFile(image), null, FloatArray(8), whole, 0, whole, 1)
        // The result travels as the CROP_IMAGE_EXTRA_RESULT extra of the crop library.
        return Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result)
    }

    /** Taps [camera] with the permission granted, Dexter's activity running as Android would start it; returns the crop request. */
    private fun tapCamera(activity: Activity, camera: View): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera.performClick()
        // Dexter runs its permission check in its own activity, so that activity is built from the
        // intent the app started to let the check finish.
        Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        var request: Intent? = null
        // Polls until the screen starts an activity for a result, which is the crop request, and
        // keeps its Intent for receiveResult.
        idleMainUntil { request = shadowOf(activity).nextStartedActivityForResult?.intent; request != null }
        return request!!
    }

    @Test
    fun theTabsLanguageCardSetsTheMicrophonesLanguageAndAPicturesTextFiltersTheList() {
        seed()
        val main = startMain().get()
        val tab = historyTab(main)
        idleMainUntil { shown(tab).size == 3 }

        tab.findViewById<View>(R.id.btnSelectLanguage).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val languages = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // Searching "French" brings it to position 0 of the language list before the tap.
        dialog.findViewById<EditText>(R.id.etSearch).setText("French")
        idleMainUntil { languages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.name)?.text == "French" }
        languages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("French", tab.findViewById<TextView>(R.id.tvLangName).text.toString())
        tab.findViewById<View>(R.id.micBtn).performClick()
        // The microphone now asks the recognizer for fr, the card's language.
        assertEquals("fr", shadowOf(main).nextStartedActivityForResult.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))

        // The crop result carries a picture of "good night". Its text fills the search field and
        // leaves one row.
        shadowOf(main).receiveResult(tapCamera(main, tab.findViewById(R.id.cameraBtn)), Activity.RESULT_OK, croppedPicture("good night"))
        idleMainUntil { shown(tab).size == 1 }
        assertEquals("good night", tab.findViewById<EditText>(R.id.inputText).text.toString())
        assertEquals(listOf("good night"), shown(tab))
    }

    @Test
    fun detailsVoiceInTheRowsSourceLanguageAndAPicturesTextLandInTheSourceField() {
        HISTORY = History("h1", 1, "English", "Spanish", "good morning", "[good morning]", "en", "es")
        val details = Robolectric.buildActivity(HistoryDetails::class.java).setup().get()
        val textFrom = details.findViewById<EditText>(R.id.textFrom)
        // voiceBtn asks for the row's source code, en from HISTORY.
        details.findViewById<View>(R.id.voiceBtn).performClick()
        val speech = shadowOf(details).nextStartedActivityForResult
        assertEquals("en", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(details).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good evening")))
        // The recognized words replace the source text at once, with no idling needed.
        assertEquals("good evening", textFrom.text.toString())

        shadowOf(details).receiveResult(tapCamera(details, details.findViewById(R.id.cameraBtn)), Activity.RESULT_OK, croppedPicture("thank you"))
        // The picture is read asynchronously, so the field is awaited before "thank you" is
        // checked.
        idleMainUntil { textFrom.text.toString() != "good evening" }
        assertEquals("thank you", textFrom.text.toString())
    }
}
