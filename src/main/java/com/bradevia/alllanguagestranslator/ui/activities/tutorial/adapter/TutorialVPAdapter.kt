/*
 * Supplies the tutorial pager with six fixed drawable pages. The list is filled once in init, so
 * the count is 6 from construction. onCreateViewHolder inflates one page layout, and
 * onBindViewHolder passes the drawable id at that position to the holder, which loads it into its
 * image view with Glide.
 */
package com.bradevia.alllanguagestranslator.ui.activities.tutorial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ItemTutorialBinding

class TutorialVPAdapter() : RecyclerView.Adapter<TutorialVPAdapter.TutorialViewHolder>() {
    /**
     * Drawable resource ids in page order; index 0 is the first page the pager shows.
     */
    private val imagesList = mutableListOf<Int>()

    init {
        populateData()
    }


    override fun getItemCount(): Int {
        return imagesList.size
    }

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        holder.bind(imagesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val view = ItemTutorialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TutorialViewHolder(view)
    }

    private fun populateData() {
        imagesList.add(R.drawable.tutorial_1)
        imagesList.add(R.drawable.tutorial_2)
        imagesList.add(R.drawable.tutorial_3)
        imagesList.add(R.drawable.tutorial_4)
        imagesList.add(R.drawable.tutorial_5)
        imagesList.add(R.drawable.tutorial_6)
    }
    inner class TutorialViewHolder(private val binding: ItemTutorialBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Disk and memory caching are both off, so every bind decodes the drawable again; swiping
         * back to an earlier page reloads its image rather than reusing a cached bitmap.
         */
        fun bind(image: Int){
            Glide.with(binding.image.context)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.image)
        }
    }

}
