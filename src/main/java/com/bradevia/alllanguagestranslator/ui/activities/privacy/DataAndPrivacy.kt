/*
 * Screen with a back icon that finishes it, a text view whose embedded links can be tapped, and a
 * view that opens the PrivacyPolicy activity on top of this one.
 */
package com.bradevia.alllanguagestranslator.ui.activities.privacy

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import com.bradevia.alllanguagestranslator.databinding.ActivityDataAndPrivacyBinding
import com.bradevia.alllanguagestranslator.ui.activities.policy.PrivacyPolicy

class DataAndPrivacy : AppCompatActivity() {
    private lateinit var binding: ActivityDataAndPrivacyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataAndPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)


        clickListener()
        // Without LinkMovementMethod, link spans in this text are shown but tapping them does
        // nothing.
        binding.privacyUrl.movementMethod = LinkMovementMethod.getInstance()
        binding.link.setOnClickListener { startActivity(Intent(this, PrivacyPolicy::class.java)) }
    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener { finish() }
    }
}
