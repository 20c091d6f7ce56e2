/*
 * Hosts a swipeable pager of tutorial pages backed by TutorialVPAdapter. A dots indicator is tied
 * to the pager, and arrow buttons step one page back or forward. The back icon closes the screen.
 */
package com.bradevia.alllanguagestranslator.ui.activities.tutorial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bradevia.alllanguagestranslator.databinding.ActivityTutorialBinding
import com.bradevia.alllanguagestranslator.ui.activities.tutorial.adapter.TutorialVPAdapter

class Tutorial : AppCompatActivity() {
    private lateinit var binding: ActivityTutorialBinding
    private lateinit var adapter: TutorialVPAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)


        clickListener()


        initAdapter()
    }

    private fun initAdapter() {
        adapter = TutorialVPAdapter()
        binding.viewPager.adapter = adapter
        // Links the dots to the pager so the highlighted dot follows the current page, whether it
        // changes by a swipe or a button.
        binding.dotsIndicator.setViewPager2(binding.viewPager)

    }


    private fun clickListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.backBtn.setOnClickListener {
            // ViewPager2 clamps the index to the adapter's range, so pressing back on page 0 or
            // forward on the last page leaves the page unchanged.
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
        binding.forwardBtn.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }
}
