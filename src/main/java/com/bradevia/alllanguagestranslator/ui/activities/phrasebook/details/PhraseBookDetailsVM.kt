package com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PhraseBookDetailsVM : ViewModel() {

    private val _tabs = MutableLiveData<List<Any?>?>(null)
    val tabList: LiveData<List<Any?>?> = _tabs

    // Publishes the keys of the top-level JSON entry at the given index as the tab list.
    fun getTabListFromJson(index: Int, jsonStringFrom: String) {
        viewModelScope.launch {
            // Malformed JSON throws JSONException here, inside the coroutine.
            val jsonObject = JSONObject(jsonStringFrom)
            val map = jsonObject.toMap()
            var hashMap: HashMap<*, *> = HashMap<String, Any>()
            // The index counts top-level entries in key order. If it is out of range, the tabs
            // become an empty list.
            map.entries.forEachIndexed { i, it ->
                if (index == i) {
                    // The selected entry must hold a JSON object, as converted by toMap.
                    hashMap = it.value as HashMap<*, *>
                }
            }
            val tabList = mutableListOf<Any?>()
            tabList.addAll(hashMap.keys.toMutableList())
            _tabs.value = tabList
        }
    }

    // Recursively converts a JSONObject into a map; nested arrays become lists and JSON null becomes null.
    private fun JSONObject.toMap(): Map<String, *> = keys().asSequence().associateWith {
        when (val value = get(it)) {
            is JSONArray -> {
                // Elements are keyed by their index so nested values also go through toMap, e.g.
                // [1, {"a":2}] becomes [1, {a=2}].
                val map = (0 until value.length()).associate { Pair(it.toString(), value.get(it)) }
                JSONObject(map).toMap().values.toList()
            }

            is JSONObject -> value.toMap()
            JSONObject.NULL -> null
            else -> value
        }
    }
}
