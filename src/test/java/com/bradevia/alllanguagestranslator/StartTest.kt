package com.bradevia.alllanguagestranslator

import android.net.ConnectivityManager
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.bradevia.alllanguagestranslator.app.App
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.ui.activities.launcher.LauncherActivity
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.fragments.main.home.HomeFragment
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: App and the launcher from the manifest, the splash moving on, MainActivity's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = resetDatabase()

    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val started = shadowOf(app).nextStartedActivity
        // The splash moves on at once with a network (consent completes), else after its timer.
        val next = started ?: run {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            shadowOf(app).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun assertDefaultLanguagesSavedAndShown(main: MainActivity) {
        assertEquals(LANGUAGES[26].name, LanguagePref(main).getLangFrom()!!.name)
        assertEquals(LANGUAGES[93].name, LanguagePref(main).getLangTo()!!.name)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertEquals("English", home.binding.fromLang.text.toString())
        assertEquals(LANGUAGES[93].name, home.binding.toLang.text.toString())
    }

    @Test
    fun withNetworkMainOpensWithDefaultsAndTheBottomBarSwitchesTabs() {
        val main = start()
        assertDefaultLanguagesSavedAndShown(main)
        assertEquals(5, main.supportFragmentManager.fragments.count { it.view != null })

        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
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
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertDefaultLanguagesSavedAndShown(start())
    }
}
