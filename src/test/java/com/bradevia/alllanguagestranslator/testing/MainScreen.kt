package com.bradevia.alllanguagestranslator.testing

import android.os.Looper
import com.bradevia.alllanguagestranslator.ui.activities.launcher.LauncherActivity
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as a returning user does: with English to Spanish stored by an earlier run (then
 * [chosen], as the user's other choices), the launcher from the manifest, then the MainActivity it opens.
 */
fun startMain(chosen: () -> Unit = {}): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    LanguagePref(app).saveLangFrom(LANGUAGES[26])
    LanguagePref(app).saveLangTO(LANGUAGES[93])
    chosen()
    Robolectric.buildActivity(LauncherActivity::class.java).setup()
    val next = shadowOf(app).nextStartedActivity ?: run {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shadowOf(app).nextStartedActivity
    }
    checkNotNull(next) { "the launcher started nothing" }
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}
