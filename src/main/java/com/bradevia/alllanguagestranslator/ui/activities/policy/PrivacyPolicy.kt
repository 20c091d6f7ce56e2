/*
 * Shows a web page inside the screen, with a progress bar that tracks the load. onCreate inflates
 * the layout and enables JavaScript and zoom on the WebView. It then shows the bar, starts the
 * load and registers a chrome client whose progress callback switches the bar's visibility. The
 * back icon closes the activity.
 */
package com.bradevia.alllanguagestranslator.ui.activities.policy

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.bradevia.alllanguagestranslator.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicy : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.builtInZoomControls = true


        // Shown before loading starts so the bar is already visible before the first progress
        // callback arrives.
        binding.progressBar.visibility = View.VISIBLE

        binding.webview.loadUrl("https://policy.example/PrivacyPolicy.html")
        binding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Log.d("PROGRESS_TEST", "progress -> $newProgress")

                // Only exactly 100 hides the bar; a value such as 80 keeps it visible, and a later
                // load that reports progress again brings it back.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        })

    }
}
