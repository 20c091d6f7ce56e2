/*
 * Loads phrase-book JSON assets for a source and a target language and publishes them through
 * LiveData. Both loaders run on viewModelScope and turn a language name into an asset file name
 * through Common's language-code lookup. getJsonStringFrom publishes the raw source JSON and then
 * its top-level keys. getJsonStringTo publishes only the raw target JSON.
 */
package com.bradevia.alllanguagestranslator.ui.activities.phrasebook.main

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradevia.alllanguagestranslator.utils.common.Common
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

class PhraseBookViewModel : ViewModel() {
    private val _fromString = MutableLiveData<String?>(null)
    val fromString: LiveData<String?> get() = _fromString

    private val _toString = MutableLiveData<String?>(null)
    val toString: LiveData<String?> get() = _toString
    /**
     * The source JSON's top-level keys, in the order JSONObject.keys() yields them. This order
     * survives because associateWith builds an insertion-ordered map. It stays null until the
     * first source load.
     */
    private val _keys = MutableLiveData<ArrayList<String>?>(null)
    val keys: LiveData<ArrayList<String>?> get() = _keys
    fun getJsonStringFrom(fromLangName: String?, context: Context) {
        viewModelScope.launch {
            val common = Common()
            // The part of the code before the first "-" names the asset, so a code like "pt-BR"
            // reads "pt.json". A null fromLangName throws here.
            val fileName = common.getLanguageCodeFromName(fromLangName!!).split("-")[0] +".json"
            Log.e("From File", fileName)
            // A missing asset makes the helper return null, so this !! throws inside the
            // coroutine.
            val jsonString = getJsonDataFromAsset(context,fileName)!!
            _fromString.value =jsonString
            val json = JSONObject(jsonString)
            // Only the top-level keys are kept here, even though toMap also converts every nested
            // value.
            val keysList = toMap(json).keys
            val list = ArrayList<String>()
            list.addAll(keysList)
            Log.e("keys", "$list")
            _keys.value = list
        }
    }

    fun getJsonStringTo(toLangName: String?, context: Context) {
        viewModelScope.launch {
            val common = Common()
            val fileName = common.getLanguageCodeFromName(toLangName!!).split("-")[0] +".json"
            Log.e("To File", fileName)
            val jsonString = getJsonDataFromAsset(context,fileName)!!
            _toString.value=jsonString
        }
    }

    /**
     * Recursively converts JSON into Kotlin values: objects become maps, arrays become lists and
     * JSONObject.NULL becomes null.
     */
    private fun toMap(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith {
        when (val value = json[it]) {
            is JSONArray -> {
                // The array is re-keyed as an ordered object so that each element passes through
                // toMap. For example, [1, {"a":2}] becomes {"0":1,"1":{"a":2}} and then the list
                // [1, {a=2}].
                val map = (0 until value.length()).associate { Pair(it.toString(), value[it]) }
                toMap(JSONObject(map)).values.toList()
            }
            is JSONObject -> toMap(value)
            JSONObject.NULL -> null
            else            -> value
        }
    }

    /**
     * Reads the whole asset as text and closes the reader through use. It returns null on any
     * IOException, such as a missing file.
     */
    private fun getJsonDataFromAsset(context: Context, fileName: String):String? {
        val jsonString: String
        try {
            jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return null
        }
        return jsonString
    }
}
