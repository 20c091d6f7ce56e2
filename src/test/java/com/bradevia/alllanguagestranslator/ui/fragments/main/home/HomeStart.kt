package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import android.os.Looper
import com.bradevia.alllanguagestranslator.ui.activities.launcher.LauncherActivity
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app from its start as StartTest drives it: the launcher, then MainActivity with Home. */
fun startMain(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(LauncherActivity::class.java).setup()
    val next = shadowOf(app).nextStartedActivity ?: run {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shadowOf(app).nextStartedActivity
    }
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

val MainActivity.home: HomeFragment
    get() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
