/*
 * Groups seven mutable strings into one data class compared by value.
 */
package com.bradevia.alllanguagestranslator.model.response

data class ModelPrediction(
    var str:String,
    var str2:String,
    var str3:String,
    var str4:String,
    var str5:String,
    var str6:String,
    var str7: String
)
