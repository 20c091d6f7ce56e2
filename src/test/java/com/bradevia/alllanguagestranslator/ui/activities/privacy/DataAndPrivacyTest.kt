/*
 * Clicks the link on DataAndPrivacy and builds PrivacyPolicy from the intent it started. It then
 * checks the URL loaded into the WebView and the progress bar. The bar is visible after setup and
 * must be hidden once the WebChromeClient reports progress 100. The test reports that progress
 * itself.
 */
package com.bradevia.alllanguagestranslator.ui.activities.privacy

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.ui.activities.policy.PrivacyPolicy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Data and privacy from Settings, and its link to the privacy policy page. */
@RunWith(RobolectricTestRunner::class)
class DataAndPrivacyTest {

    @Test
    fun theLinkOpensThePolicyPageInItsWebView() {
        val app = RuntimeEnvironment.getApplication()
        // setup runs create through resume, so the link's click listener is set.
        val screen = Robolectric.buildActivity(DataAndPrivacy::class.java, Intent(app, DataAndPrivacy::class.java)).setup().get()
        screen.findViewById<View>(R.id.link).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(PrivacyPolicy::class.java.name, opened.component!!.className)

        val policy = Robolectric.buildActivity(PrivacyPolicy::class.java, opened).setup().get()
        val page = policy.findViewById<WebView>(R.id.webview)
        // The shadow records the last URL passed to loadUrl.
        assertEquals("https://policy.example/PrivacyPolicy.html", shadowOf(page).lastLoadedUrl)
        val progress = policy.findViewById<View>(R.id.progressBar)
        assertEquals(View.VISIBLE, progress.visibility)
        // Progress is fed to the client the activity installed, and at 100 the bar must be gone.
        shadowOf(page).webChromeClient.onProgressChanged(page, 100)
        assertEquals(View.GONE, progress.visibility)
    }
}
