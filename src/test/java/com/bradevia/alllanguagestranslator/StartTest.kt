/*
 * Starts the app under Robolectric from the manifest's launcher and checks where it leads. The
 * first test walks through a first run in LanguageChoose. Its pick helper searches a chooser tab
 * and taps the single row left; the test then checks the languages that are stored and shown in
 * MainActivity. The other tests start through startMain and check the stored default languages,
 * the bottom bar's pages, the splash timer without a network, and that destroying the launcher
 * early opens nothing. resetDatabase runs before each test.
 */
package com.bradevia.alllanguagestranslator

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bradevia.alllanguagestranslator.app.App
import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.startMain
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.LanguageChoose
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.from_lang.FromLanguage
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.to_lang.ToLanguage
import com.bradevia.alllanguagestranslator.ui.activities.launcher.LauncherActivity
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.fragments.main.home.HomeFragment
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: App and the launcher from the manifest, the chooser on a first run, the splash moving on, MainActivity's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = resetDatabase()

    /** Types [query] into the chooser tab's search and taps the first language left. */
    private fun pick(tab: Fragment, query: String) {
        val view = tab.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the list has its adapter, so the search acts on loaded rows.
        idleMainUntil { list.adapter != null }
        view.findViewById<EditText>(R.id.etSearch).setText(query)
        // The query must match exactly one language for this wait and the checks after it to pass.
        idleMainUntil { list.childCount == 1 }
        // The match ignores case, so "Fren" matches "French".
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.name).text.contains(query, ignoreCase = true))
        list.getChildAt(0).performClick()
        // The tap counts as done once the row's selection mark is visible.
        idleMainUntil { list.getChildAt(0).findViewById<View>(R.id.selection).visibility == View.VISIBLE }
    }

    @Test
    fun aFirstStartPicksTheLanguagesInTheChooserWhoseDoneOpensMainWithThem() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The launcher's first started activity is read from the application's shadow.
        val first = shadowOf(app).nextStartedActivity
        assertEquals(LanguageChoose::class.java.name, first.component!!.className)
        val chooser = Robolectric.buildActivity(LanguageChoose::class.java, first).setup().get()
        val proceed = chooser.findViewById<TextView>(R.id.btnProceed)
        // Waits until the FromLanguage tab has a view before picking in it.
        idleMainUntil { chooser.supportFragmentManager.fragments.any { it is FromLanguage && it.view != null } }
        pick(chooser.supportFragmentManager.fragments.first { it is FromLanguage }, "Fren")
        // The first press moves on to the target tab and changes the button text to Done.
        proceed.performClick()
        idleMainUntil { proceed.text == "Done" }
        // the to tab offers every language but Detect Language
        val toTab = chooser.supportFragmentManager.fragments.first { it is ToLanguage }
        idleMainUntil { toTab.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == LANGUAGES.size - 1 }
        // a variant sharing its code with another is shown and picked as itself
        pick(toTab, "mex")
        // The second press, now on Done, stores both languages and finishes the chooser.
        proceed.performClick()

        assertEquals("French", LanguagePref(app).getLangFrom()!!.name)
        assertEquals("Spanish (Mexico)", LanguagePref(app).getLangTo()!!.name)
        assertTrue(chooser.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(chooser).nextStartedActivity).setup().get()
        // Idles the main looper so Home's views show the stored languages.
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // "French" is a single word, so the narrow button shows it whole.
        assertEquals("French", home.binding.fromLang.text.toString())
        assertEquals("Spanish (Mexico)", home.toLanguage!!.name)
        // the narrow button shows a name's first word
        assertEquals("Spanish", home.binding.toLang.text.toString())
    }

    private fun assertDefaultLanguagesSavedAndShown(main: MainActivity) {
        // The stored pair must be the defaults at these two LANGUAGES positions.
        assertEquals(LANGUAGES[26].name, LanguagePref(main).getLangFrom()!!.name)
        assertEquals(LANGUAGES[93].name, LanguagePref(main).getLangTo()!!.name)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The source button shows the short name "English", while the target button shows the
        // default's full name.
        assertEquals("English", home.binding.fromLang.text.toString())
        assertEquals(LANGUAGES[93].name, home.binding.toLang.text.toString())
    }

    @Test
    fun withNetworkALaterStartOpensMainWithTheStoredLanguagesAndTheBottomBarSwitchesTabs() {
        val controller = startMain()
        assertEquals(MainActivity::class.java.name, controller.get().intent.component!!.className)
        val main = controller.get()
        assertDefaultLanguagesSavedAndShown(main)
        // Five fragments have views, one for each page the bar selects below.
        assertEquals(5, main.supportFragmentManager.fragments.count { it.view != null })

        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Each bar item must move the pager to its page; ending on Home leaves page 0.
        for ((item, page) in listOf(R.id.nav_chat to 1, R.id.nav_chatbot to 2, R.id.nav_history to 3,
            R.id.nav_setting to 4, R.id.nav_home to 0)) {
            bar.selectedItemId = item
            assertEquals(page, pager.currentItem)
        }
    }

    @Test
    @Suppress("DEPRECATION")
    fun withoutNetworkTheSplashTimerOpensMain() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The block given to startMain clears the active network, so the launcher takes its path
        // without a network.
        val controller = startMain { shadowOf(connectivity).setActiveNetworkInfo(null) }
        assertEquals(MainActivity::class.java.name, controller.get().intent.component!!.className)
        assertDefaultLanguagesSavedAndShown(controller.get())
    }

    @Test
    @Suppress("DEPRECATION")
    fun withoutNetworkBackBeforeTheSplashEndsOpensNothingLater() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Pauses, stops and destroys the launcher at once, before its splash ends.
        Robolectric.buildActivity(LauncherActivity::class.java).setup().pause().stop().destroy()
        // After three seconds of main-looper time, the destroyed launcher must not have started
        // any activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
