package com.bradevia.alllanguagestranslator.ui.activities.choose_lang

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.from_lang.FromLanguage
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.to_lang.ToLanguage
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The language chooser: search and pick on the from tab, then the to tab; Done saves both. */
@RunWith(RobolectricTestRunner::class)
class LanguageChooseTest {

    @Before
    fun setUp() = resetDatabase()

    /** Types [query] into the tab's search and taps the first language left. */
    private fun pick(tab: Fragment, query: String) {
        val view = tab.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        idleMainUntil { list.adapter != null }
        view.findViewById<EditText>(R.id.etSearch).setText(query)
        idleMainUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        idleMainUntil { list.getChildAt(0).findViewById<View>(R.id.selection).visibility == View.VISIBLE }
    }

    @Test
    fun proceedSavesBothLanguagesAndOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        val chooser = Robolectric.buildActivity(LanguageChoose::class.java, Intent(app, LanguageChoose::class.java)).setup().get()
        val proceed = chooser.findViewById<TextView>(R.id.btnProceed)
        idleMainUntil { chooser.supportFragmentManager.fragments.any { it is FromLanguage && it.view != null } }
        pick(chooser.supportFragmentManager.fragments.first { it is FromLanguage }, "Fren")
        proceed.performClick()
        idleMainUntil { proceed.text == "Done" }
        pick(chooser.supportFragmentManager.fragments.first { it is ToLanguage }, "Germ")
        proceed.performClick()

        assertEquals("French", LanguagePref(app).getLangFrom()!!.name)
        assertEquals("German", LanguagePref(app).getLangTo()!!.name)
        assertEquals(MainActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component!!.className)
        assertTrue(chooser.isFinishing)
    }
}
