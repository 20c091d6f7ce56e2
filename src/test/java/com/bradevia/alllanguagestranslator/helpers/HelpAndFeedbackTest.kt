/*
 * Fills the three fields of HelpAndFeedback, clicks send and inspects what the screen started. A
 * complete form must start a chooser wrapping a SENDTO mail intent. Its subject carries the name
 * and email, and its body carries the comments. An empty field, or an address without an @ sign,
 * must show its own toast and start nothing.
 */
package com.bradevia.alllanguagestranslator.helpers

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.bradevia.alllanguagestranslator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Help and feedback from Settings: the field checks and the mailto chooser. */
@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackTest {

    /**
     * setup() runs create, start and resume, so the views and their click listeners exist.
     */
    private fun open(): HelpAndFeedback {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(HelpAndFeedback::class.java, Intent(app, HelpAndFeedback::class.java)).setup().get()
    }

    /**
     * The screen reads the fields when send is clicked, so they are set first.
     */
    private fun HelpAndFeedback.send(name: String, email: String, comments: String) {
        findViewById<EditText>(R.id.et_name).setText(name)
        findViewById<EditText>(R.id.et_email).setText(email)
        findViewById<EditText>(R.id.et_comments).setText(comments)
        findViewById<android.view.View>(R.id.sendBtn).performClick()
    }

    @Test
    fun filledFormOpensTheMailChooserWithSubjectAndBody() {
        val screen = open()
        screen.send("Ana", "ana@mail.example", "Add Basque & more?")
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // A mailto URI is opaque, so Uri cannot read its authority or query. Inserting // makes it
        // hierarchical: the recipient becomes the authority, and subject and body become query
        // parameters.
        val uri = Uri.parse(mail.data.toString().replaceFirst("mailto:", "mailto://"))
        assertEquals("feedback@mail.example", uri.authority)
        assertEquals("A1 Translator Feedback from Name: Ana - Email: ana@mail.example", uri.getQueryParameter("subject"))
        // getQueryParameter decodes the value, so the body comes back whole only if the ampersand
        // and question mark were encoded by the screen.
        assertEquals("Add Basque & more?", uri.getQueryParameter("body"))
    }

    @Test
    fun anEmptyFieldOrABadAddressIsRefusedWithItsMessage() {
        val screen = open()
        val app = RuntimeEnvironment.getApplication()
        // Each triple leaves exactly one field empty, and each must give the same all-fields
        // message.
        for ((name, email, comments) in listOf(Triple("", "ana@mail.example", "Hi"),
            Triple("Ana", "", "Hi"), Triple("Ana", "ana@mail.example", ""))) {
            screen.send(name, email, comments)
            assertEquals(app.getString(R.string.enter_all_fields), ShadowToast.getTextOfLatestToast())
        }
        // This address has no @ sign: it passes the empty-field check but fails the address check.
        screen.send("Ana", "ana.mail.example", "Hi")
        assertEquals(app.getString(R.string.valid_email), ShadowToast.getTextOfLatestToast())
        // None of the four refused sends started an activity.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
