/*
 * Builds the two phrase lists a detail screen observes from phrasebook JSON strings. getFromList
 * and getToList each parse their own string with toMap, take the top-level entry at index, then
 * take that entry's value at position. The chosen value's items are turned into strings and posted
 * to the main looper before they reach the LiveData. The two calls share no state.
 */
package com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executors

class DetailViewModel: ViewModel() {


    /**
     * Both start as null, so observers get null until a call posts a list.
     */
    private val _fromList = MutableLiveData<List<String>>(null)
    private val _toList = MutableLiveData<List<String>>(null)
    val fromList: LiveData<List<String>>
        get() = _fromList
    val toList: LiveData<List<String>>
        get() = _toList

    fun getFromList(
        index: Int,
        position: Int,
        jsonStringFrom: String,

    ) {

        viewModelScope.launch {

            // A new executor per call keeps JSON parsing off the main thread.
            val myExecutor = Executors.newSingleThreadExecutor()
            val myHandler = Handler(Looper.getMainLooper())

            myExecutor.execute {

                val jsonObject = JSONObject(jsonStringFrom)
                val map = jsonObject.toMap()

                var result: HashMap<*, *> = hashMapOf<Any, Any>()
                // index counts entries in the order keys() yields them. With keys
                // "greetings","travel" and index 1, result is the map under "travel". If index is
                // past the end, result stays empty, the lookup below throws on the worker thread,
                // and nothing is posted.
                for ((index_, value) in map.entries.withIndex()) {
                    if (index_ == index) {
                        // toMap builds nested objects with associateWith, which yields a
                        // LinkedHashMap, so this cast holds for object entries.
                        result = value.value as HashMap<*, *>
                    }
                }

                val itemsFrom = result.values.toMutableList()
                Log.e("items-From",itemsFrom.toString())
                // The picked value is the phrase list itself, so a phrase holding ", " stays whole.
                val itemFrom = itemsFrom[position] as List<*>

                // LiveData.value must be set on the main thread.
                myHandler.post {
                    _fromList.value = itemFrom.map { it.toString() }.toMutableList()
                }

            }
            // The queued task still runs; the thread ends after it.
            myExecutor.shutdown()
        }

    }

    /**
     * Same steps as getFromList, but it reads jsonStringTo and fills toList.
     */
    fun getToList(index: Int,position: Int, jsonStringTo: String) {

        viewModelScope.launch {

            val myExecutor = Executors.newSingleThreadExecutor()
            val myHandler = Handler(Looper.getMainLooper())

            myExecutor.execute {

                val jsonObject = JSONObject(jsonStringTo)
                val map = jsonObject.toMap()

                var result: HashMap<*, *> = hashMapOf<Any, Any>()
                for ((index_, value) in map.entries.withIndex()) {
                    if (index_ == index) {
                        result = value.value as HashMap<*, *>
                    }
                }

                val itemsTo = result.values.toMutableList()
                Log.e("items-To",itemsTo.toString())
                val itemTo = itemsTo[position] as List<*>

                myHandler.post {
                    _toList.value = itemTo.map { it.toString() }.toMutableList()
                }

            }
            myExecutor.shutdown()
        }

    }

    // Converts a JSONObject into nested maps; arrays become lists and JSON null becomes null.
    fun JSONObject.toMap(): Map<String, *> =
        keys().asSequence().associateWith {
            when (val value = this.get(it)) {
                is JSONArray -> {
                    // The array is keyed "0", "1", … and run through toMap, so nested elements are
                    // converted too. The values are then read back in the order keys() yields
                    // them.
                    val map = (0 until value.length()).associate { Pair(it.toString(), value[it]) }
                    return@associateWith JSONObject(map).toMap().values.toList()
                }
                is JSONObject -> return@associateWith value.toMap()
                JSONObject.NULL -> return@associateWith null
                else -> return@associateWith value
            }
        }
}
