/*
 * Opens the phrasebook for a stored language pair. It checks that each details tab pairs the
 * source file's phrases with the target file's phrases at the same positions. Expected phrases are
 * read straight from the asset JSON by category and sub-list index, then compared row by row with
 * the bound RecyclerView. The first test also copies and speaks phrases: it checks the speed
 * dialog, that each new speech engine shuts down the previous one, and that recreation keeps the
 * rows. The other tests check that a comma inside a phrase does not split it, and check a second
 * pair on the second tab.
 */
package com.bradevia.alllanguagestranslator.ui.activities.phrasebook

import android.content.ClipboardManager
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.startMain
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.PhraseBookDetails
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.fragment.DetailViewModel
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.main.PhraseBookActivity
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The phrasebook from Settings: categories from the assets, details with a tab per sub-list pairing the two files' phrases. */
@RunWith(RobolectricTestRunner::class)
class PhraseBookTest {

    @Before
    fun setUp() = resetDatabase()

    /** The phrases of [code]'s asset file in the [category]th category's [tab]th sub-list. */
    private fun phrases(code: String, category: Int, tab: Int): List<String> {
        // Each asset is <code>.json: an object of categories, each an object of named sub-lists of
        // strings.
        val book = JSONObject(RuntimeEnvironment.getApplication().assets.open("$code.json").bufferedReader().readText())
        // Categories and sub-lists are picked by their position in names(), the same indexes the
        // screens are opened with.
        val subLists = book.getJSONObject(book.names()!!.getString(category))
        val list = subLists.getJSONArray(subLists.names()!!.getString(tab))
        return (0 until list.length()).map { list.getString(it) }
    }

    /** The phrasebook as Settings opens it for the stored languages, its [category]th category opened. */
    private fun openCategory(category: Int): ActivityController<PhraseBookDetails> {
        val app = RuntimeEnvironment.getApplication()
        val phraseBook = Robolectric.buildActivity(PhraseBookActivity::class.java,
            Intent(app, PhraseBookActivity::class.java)).setup().get()
        val categories = phraseBook.findViewById<RecyclerView>(R.id.recyclerview)
        // Categories load asynchronously, so the list is idled until the row to click exists.
        idleMainUntil { categories.childCount > category }
        categories.getChildAt(category).findViewById<View>(R.id.card).performClick()
        // The intent the card click started is reused to build the details screen.
        val opened = shadowOf(phraseBook).nextStartedActivity
        assertEquals(PhraseBookDetails::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(PhraseBookDetails::class.java, opened).setup()
    }

    /** The rows of the details' shown tab, each as "from|to", laid out on a tall screen to show them all. */
    private fun rows(details: PhraseBookDetails, count: Int): List<String> {
        // Several tab fragments can exist at once, and the resumed one is the tab shown.
        val phrases = details.supportFragmentManager.fragments.first { it.isResumed }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerview)
        // Waits until the adapter holds the expected count before laying out.
        idleMainUntil { phrases.adapter!!.itemCount == count }
        // A width of 1080 and up to 20000 pixels of height let every row be laid out.
        // findViewHolderForAdapterPosition then finds a holder for each position instead of null
        // for off-screen rows.
        phrases.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        phrases.layout(0, 0, 1080, phrases.measuredHeight)
        return (0 until count).map { val row = phrases.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.textFrom).text.toString() + "|" + row.findViewById<TextView>(R.id.textTo).text }
    }

    @Test
    fun englishToSpanishPairsEachPhraseWithItsTranslationToCopyAndSpeak() {
        val app = RuntimeEnvironment.getApplication()
        // a first run that picked only Spanish stores Detect Language as the source; the phrasebook
        // shows and speaks its from phrases in English
        startMain { LanguagePref(app).saveLangFrom(LANGUAGES[0]) }
        // Category 2 is Travel, whose first sub-list has three phrases.
        val controller = openCategory(2)
        val details = controller.get()
        val tabs = details.findViewById<TabLayout>(R.id.tabLayout)
        idleMainUntil { tabs.tabCount == 2 }
        assertEquals("Travel", details.findViewById<TextView>(R.id.heading).text.toString())
        assertEquals(listOf("Directions", "Transport"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        val english = phrases("en", 2, 0)
        val spanish = phrases("es", 2, 0)
        // zip pairs the nth English phrase with the nth Spanish one, the same pairing each row
        // must show.
        assertEquals(english.zip(spanish) { from, to -> "$from|$to" }, rows(details, 3))
        assertEquals("¿Dónde está la estación de tren?", spanish[0])

        val list = details.supportFragmentManager.fragments.first { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Copies the target phrase of the first row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnCopyTo).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(spanish[0], clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast())

        // the first time, speaking asks for the speed
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnSpeakFrom).performClick()
        val speedDialog = ShadowDialog.getLatestDialog()
        // Ticks the slow option before confirming.
        speedDialog.findViewById<View>(R.id.chkBoxSlow).performClick()
        speedDialog.findViewById<View>(R.id.okBtn).performClick()
        // The engine is created after the dialog closes, so the looper runs until it exists.
        idleMainUntil { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val speech: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // the device's speech engine, with its English voice, reports itself ready
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        // Init is reported by hand, after the English locale is made available. Only then is the
        // source phrase spoken.
        shadowOf(speech).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(english[1], shadowOf(speech).lastSpokenText)

        // speaking again binds a new engine and shuts the first one down
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.btnSpeakTo).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBtn).performClick()
        val again: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertTrue(again !== speech && shadowOf(speech).isShutdown)
        // a rotation recreates the page from its arguments; the page it replaces shuts its engine down
        controller.recreate()
        // The engine bound before the rotation is shut down by the page that replaced it.
        assertTrue(shadowOf(again).isShutdown)
        // Rows are read from the new activity the controller now holds.
        assertEquals(english.zip(spanish) { from, to -> "$from|$to" }, rows(controller.get(), 3))
    }

    @Test
    fun aPhraseHoldingACommaStaysOnePhrase() {
        // A bare view model fed an inline book, with no activity.
        val model = DetailViewModel()
        // One category with one sub-list whose first phrase holds a comma. Splitting on commas
        // would turn these two phrases into three.
        val book = """{"Greetings":{"Basics":["Yes, please","Thank you"]}}"""
        // Both lists read the same book here, so both must equal the source array.
        model.getFromList(0, 0, book)
        model.getToList(0, 0, book)
        idleMainUntil { model.fromList.value != null && model.toList.value != null }
        assertEquals(listOf("Yes, please", "Thank you"), model.fromList.value)
        assertEquals(listOf("Yes, please", "Thank you"), model.toList.value)
    }

    @Test
    fun frenchToGermanShowsFrenchBesideGermanOnEverySubList() {
        val app = RuntimeEnvironment.getApplication()
        startMain {
            // The stored pair decides which two asset files the details read: fr and de.
            LanguagePref(app).saveLangFrom(LANGUAGES.first { it.name == "French" })
            LanguagePref(app).saveLangTO(LANGUAGES.first { it.name == "German" })
        }
        val details = openCategory(0).get()
        val tabs = details.findViewById<TabLayout>(R.id.tabLayout)
        idleMainUntil { tabs.tabCount == 2 }
        // The second tab shows sub-list 1, so the expected phrases come from index 1 of category
        // 0.
        tabs.getTabAt(1)!!.select()
        // While the pager switches, more than one fragment may be resumed. Waiting for exactly one
        // with a view ensures rows() reads the new tab.
        idleMainUntil { details.supportFragmentManager.fragments.count { it.isResumed } == 1 &&
            details.supportFragmentManager.fragments.first { it.isResumed }.view != null }
        assertEquals(phrases("fr", 0, 1).zip(phrases("de", 0, 1)) { from, to -> "$from|$to" }, rows(details, 3))
    }
}
