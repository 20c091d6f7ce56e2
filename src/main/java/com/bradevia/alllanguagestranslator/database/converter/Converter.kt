/*
 * Room type converter that stores a list of Favorite as a JSON string and parses it back with
 * Gson.
 */
package com.bradevia.alllanguagestranslator.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import java.lang.reflect.Type

class Converter {

    @TypeConverter
    fun fromStringToList(value: String): List<Favorite> {
        // The TypeToken keeps the erased List<Favorite> element type, so Gson builds Favorite
        // objects rather than maps.
        val listType: Type = object : TypeToken<List<Favorite>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromFavoriteListToString(list: List<Favorite>): String {
        return Gson().toJson(list)
    }
}
