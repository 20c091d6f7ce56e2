/*
 * Lists the saved favorite translations from the local database and acts on each row: delete it,
 * copy its translated text, speak either side aloud, or open a detail screen. onCreate runs setup
 * in order: an empty list, then the adapter, then a coroutine that loads favorites and swaps the
 * empty-state animation for the list. Row callbacks lead into the private helpers below. Speech
 * first goes through a speed dialog while the ttsAdded preference is false, then builds a fresh
 * TextToSpeech engine per play, which onDestroy shuts down.
 */
package com.bradevia.alllanguagestranslator.ui.activities.collect

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.databinding.ActivityCollectActvityBinding
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.ui.activities.collect.adapter.CollectAdapter
import com.bradevia.alllanguagestranslator.ui.activities.history_detail.HistoryDetails
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.HISTORY
import com.bradevia.alllanguagestranslator.utils.constant.IS_EXTERNALY_COPIED
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import kotlinx.coroutines.launch
import java.util.Locale

class CollectActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCollectActvityBinding
    private lateinit var adapter: CollectAdapter
    /**
     * Replaced by the database result on load; removals index into it with the adapter's row
     * position, so it must keep the same order as the rows shown.
     */
    private lateinit var savedItemArray: MutableList<Favorite>
    /**
     * Built on the first play, so every use checks isInitialized before shutting it down.
     */
    private lateinit var textToSpeech: TextToSpeech

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectActvityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initAdapter must run before initSavedItemList, because the loading coroutine calls
        // adapter.submitItemsList.
        initViews()
        initAdapter()
        initSavedItemList()
        clickListener()
    }

    private fun clickListener() {

        binding.ivBack.setOnClickListener{
            finish()
        }
    }

    private fun initSavedItemList() {
        lifecycleScope.launch {
            val favoriteDao = AppDatabase.getDatabase(this@CollectActivity).favoriteDao()
            savedItemArray = favoriteDao.getAllFavorite()

            // The visibility checks change the empty-state layout only when it actually differs,
            // so a running animation is not restarted or paused twice.
            if(savedItemArray.isNotEmpty()){
                if(binding.noItemLayout.visibility == View.VISIBLE){
                    binding.noItemLayout.visibility = View.GONE
                    binding.lottieAnimation.pauseAnimation()
                }
                adapter.submitItemsList(savedItemArray)
            } else {
                if(binding.noItemLayout.visibility == View.GONE){
                    binding.noItemLayout.visibility = View.VISIBLE
                    binding.lottieAnimation.playAnimation()
                }
            }
        }
    }

    private fun initAdapter() {
        // Six callbacks passed by position: remove, copy, copy from the copy sign, speak the
        // target text, speak the source text, and details. Their order must match CollectAdapter's
        // constructor.
        adapter = CollectAdapter(
            { selectedFav: Favorite, position: Int ->
                // remove item
                removeCurrentHistoryItem(selectedFav,position)
            },
            { selectedFav: Favorite ->
                // copy item
                copyText(selectedFav)
            },
            {selectedFav: Favorite ->
                // copy text(copy sign)
                copyText(selectedFav)

            },
            {selectedFav: Favorite ->
                // tts
                initTextToSpeech(selectedFav,"To")
            },
            {selectedFav: Favorite ->
                // tts(from lang)
                initTextToSpeech(selectedFav,"From")
            },
            { selectedFav: Favorite->
                // show Details dialog
                showDetailsDialog(selectedFav)
            }
        )
        binding.collectRecyclerView.adapter = adapter
    }
    private fun showDetailsDialog(currentItem: Favorite) {

        // The Intent carries no extras; the item reaches the detail screen by being converted to a
        // History and stored in the shared HISTORY value before the start.
        HISTORY = History(
            id = currentItem.id,
            time = currentItem.time,
            fromLangName = currentItem.fromLangName,
            toLangName = currentItem.toLangName,
            fromText = currentItem.fromText,
            toText = currentItem.toText,
            fromLangCode = currentItem.fromLangCode,
            toLangCode = currentItem.toLangCode
        )
        startActivity(Intent(this,  HistoryDetails::class.java))
    }
    private fun initViews() {
        // Gives the lateinit list a value before the database load finishes.
        savedItemArray = arrayListOf()
    }

    private fun removeCurrentHistoryItem(item: Favorite, position: Int) {
        lifecycleScope.launch {
            val favoriteDao = AppDatabase.getDatabase(this@CollectActivity).favoriteDao()

            // The row is deleted by its time value, not its id. Example: with 3 rows, removing
            // position 2 leaves 2 and the list stays; removing the last remaining row leaves 0, so
            // the empty layout is shown and the animation plays.
            favoriteDao.removeFavorite(item.time)
            savedItemArray.removeAt(position)
            adapter.notifyItemRemoved(position)

            if(savedItemArray.isEmpty()){
                if(binding.noItemLayout.visibility == View.GONE){
                    binding.noItemLayout.visibility = View.VISIBLE
                    binding.lottieAnimation.playAnimation()
                }
            }
        }
    }


    private fun initTextToSpeech( selectedItem: Favorite , type: String){
        // While ttsAdded is false the user picks a speed first; once true, speech starts directly
        // with the stored speed. Only "To" selects the target side; any other string falls back to
        // the source side.
        if(!UtilPref(this ).ttsAdded ){
            if(type=="To"){
                showSpeedDialog(selectedItem.toLangCode  , selectedItem.toText)
            }else{
                showSpeedDialog(selectedItem.fromLangCode ,selectedItem.fromText  )
            }
        }else{
            if(type=="To"){
                playTTSSound(selectedItem.toLangCode , selectedItem.toText)
            }else{
                playTTSSound(selectedItem.fromLangCode , selectedItem.fromText)
            }
        }
    }
    private fun showSpeedDialog(  shortHand :String , txt : String) {
        // The confirm callback maps the label to a rate (NORMAL 0.7, FAST 1.0, SLOW 0.5), leaves
        // the old speed for any other label, stores the checkbox and then speaks. The second
        // callback only stores the checkbox and plays nothing.
        DialogSpeed(this  , { string , isChecked->
            when(string){
                "NORMAL"-> UtilPref(this ).ttsSpeed= 0.7f
                "FAST"-> UtilPref(this ).ttsSpeed = 1.0f
                "SLOW"-> UtilPref(this ).ttsSpeed=  0.5f
            }
            UtilPref(this ).ttsAdded=isChecked
            // continue on voice
            playTTSSound(shortHand , txt)


        },{ isChecked ->
            UtilPref(this ).ttsAdded= isChecked
        } ) .show()
    }

    private fun playTTSSound(shortHandName: String, txt: String) {
        // The stored language code is used directly as the Locale language, so a code such as "en"
        // gives Locale("en").
        val languageLocale = Locale(shortHandName)
        // A new engine is built on every play, and the earlier one shut down. Its language can only
        // be set inside this callback, once setup reports success.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        textToSpeech = TextToSpeech(this ) { status->
            if(status ==TextToSpeech.SUCCESS ){
                val result = textToSpeech.setLanguage(languageLocale)
                // When the locale is missing or unsupported, an error toast is shown and a fixed
                // English phrase is spoken instead of the text.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    ToastUtil.errorToast(this, getString(R.string.lang_not_support))
                    textToSpeech.speak("Language not supported", TextToSpeech.QUEUE_FLUSH, null, null)
                } else {
                    convertTextToSpeech(txt)
                }
            }
        }
        // The rate is read from the preference on every play, so a speed just chosen in the dialog
        // applies to this new engine.
        textToSpeech.setSpeechRate(UtilPref(this ).ttsSpeed)
    }

    private fun convertTextToSpeech(txt: String) {
        Common().showVolumeUiMuted(this)
        // Empty text speaks a fixed placeholder phrase rather than nothing; QUEUE_FLUSH drops
        // anything still queued.
        if (txt == "") {
            textToSpeech.speak("Content not available", TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            textToSpeech.speak(txt, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }
    override fun onDestroy() {
        // Releases the engine before the activity is torn down.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        super.onDestroy()
    }

    private fun copyText(selectedItem : Favorite ) {
        // The flag is cleared before writing the clip. Both copy callbacks reach this method, and
        // it always copies the translated toText.
        IS_EXTERNALY_COPIED=false
        val clipBoard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("translated", selectedItem.toText)
        clipBoard.setPrimaryClip(clip)
        ToastUtil.successToast(this, getString(R.string.copied))

    }

}
