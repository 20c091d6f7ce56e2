package com.bradevia.alllanguagestranslator.ui.activities.notification

import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.useLlmStandIn
import com.bradevia.alllanguagestranslator.ui.fragments.main.setting.switchNotificationOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    @Before
    fun setUp() {
        resetDatabase()
        useLlmStandIn()
    }

    @Test
    fun searchOpensQuickTranslateReadyForTypingAndTranslates() {
        val search = switchNotificationOn().actions.single { it.title == "Search" }
        // The shadow exposes the intent inside the PendingIntent, so the activity can be built
        // from it.
        val intent = shadowOf(search.actionIntent).savedIntent
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        val input = activity.binding.unTranslatedText
        assertTrue(input.hasFocus())

        input.setText("good morning")
        activity.binding.btnTranslate.performClick()
        // The translation result comes back from another thread, so the looper runs until the text
        // arrives.
        idleMainUntil { activity.binding.translatedText.text.isNotEmpty() }
        assertEquals("buenos días", activity.binding.translatedText.text.toString())
    }
}
