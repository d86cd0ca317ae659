/*
 * Stores a name, two tokens, an email, an image string, a locale and an attachment list in one
 * private SharedPreferences file. Each value has a pair of Context extensions that open the file
 * by name and use one fixed key. Setters write with apply, and getters fall back to a default when
 * the key is absent. The attachment list is kept as a Gson JSON string and turned back into
 * objects when read. clearSharedPreferences removes every key written here, and plain wrappers
 * offer the same calls with the context passed as an argument.
 */
package com.melmenix.lre.utils

import android.content.Context
import com.melmenix.lre.network.model.requests.Attachment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Context.setName(name: String) {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES", Context.MODE_PRIVATE
    )
    // apply updates the in-memory map at once, so a getter called straight after sees the new
    // value, while the disk write happens in the background.
    sharedPref.edit().putString("NAME", name).apply()
}

fun Context.getName(): String? {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES",
        Context.MODE_PRIVATE
    )
    // A key that was never set, or was cleared, yields the empty-string default rather than null;
    // the nullable return type comes from the SharedPreferences API.
    return sharedPref.getString("NAME", "")
}

fun Context.setToken(token: String) {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES", Context.MODE_PRIVATE
    )
    sharedPref.edit().putString("TOKEN", token).apply()
}

fun Context.getToken(): String? {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES",
        Context.MODE_PRIVATE
    )
    return sharedPref.getString("TOKEN", "")
}

fun Context.setRefreshToken(token: String) {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES", Context.MODE_PRIVATE
    )
    sharedPref.edit().putString("REFRESH_TOKEN", token).apply()
}

fun Context.getRefreshToken(): String? {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES",
        Context.MODE_PRIVATE
    )
    return sharedPref.getString("REFRESH_TOKEN", "")
}

fun Context.setAttachmentList(attachmentList: List<Attachment>) {
    // The whole list becomes one JSON array string, so each call replaces the stored list; an
    // empty list is stored as [] and reads back as an empty list.
    val json = Gson().toJson(attachmentList)
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES", Context.MODE_PRIVATE
    )
    sharedPref.edit().putString("ATTACHMENTLIST", json).apply()
}

fun Context.getAttachmentList(): List<Attachment> {
    val gson = Gson()
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES",
        Context.MODE_PRIVATE
    )
    val json = sharedPref.getString("ATTACHMENTLIST", "")
    // The anonymous TypeToken subclass keeps the List<Attachment> element type that erasure would
    // lose, so Gson builds Attachment objects rather than generic maps.
    val type = object : TypeToken<List<Attachment>>() {}.type
    // If the key was never set, json is "" and Gson returns null: that reads as an empty list.
    return gson.fromJson(json, type) ?: emptyList()
}

fun Context.setEmail(email: String) {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES", Context.MODE_PRIVATE
    )
    sharedPref.edit().putString("EMAIL", email).apply()
}

fun Context.getEmail(): String? {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES",
        Context.MODE_PRIVATE
    )
    return sharedPref.getString("EMAIL", "")
}

fun Context.setImageBitmap(imageBitmap: String?) {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES", Context.MODE_PRIVATE
    )
    // Passing null to putString removes the IMAGE entry, after which getImageBitmap returns the
    // empty-string default.
    sharedPref.edit().putString("IMAGE", imageBitmap).apply()
}

fun Context.getImageBitmap(): String? {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES",
        Context.MODE_PRIVATE
    )
    return sharedPref.getString("IMAGE", "")
}

fun Context.setLocale(locale: String) {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES", Context.MODE_PRIVATE
    )
    sharedPref.edit().putString("LOCALE", locale).apply()
}

fun Context.getLocale(): String? {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES",
        Context.MODE_PRIVATE
    )
    // Unlike the other getters, this one falls back to pt-PT, so after clearSharedPreferences the
    // locale reads back as pt-PT rather than empty.
    return sharedPref.getString("LOCALE", "pt-PT")
}

fun Context.clearSharedPreferences() {
    val sharedPref = this.getSharedPreferences(
        "LRE_PREFERENCES",
        Context.MODE_PRIVATE
    )
    // Each key is removed in its own edit and apply; once all seven have run, every getter here
    // returns its default.
    sharedPref.edit().remove("NAME").apply()
    sharedPref.edit().remove("TOKEN").apply()
    sharedPref.edit().remove("REFRESH_TOKEN").apply()
    sharedPref.edit().remove("ATTACHMENTLIST").apply()
    sharedPref.edit().remove("EMAIL").apply()
    sharedPref.edit().remove("IMAGE").apply()
    sharedPref.edit().remove("LOCALE").apply()
}

// Plain forms of the extensions above, for the callers that pass the context as an argument.
@JvmName("setNameOf") fun setName(context: Context, name: String) = context.setName(name)
/**
 * JvmName is needed because each wrapper compiles to the same JVM signature as its extension, for
 * example getName(Context), and the two would clash without distinct names.
 */
@JvmName("getNameOf") fun getName(context: Context) = context.getName()
@JvmName("setTokenOf") fun setToken(context: Context, token: String) = context.setToken(token)
@JvmName("getTokenOf") fun getToken(context: Context) = context.getToken()
@JvmName("setRefreshTokenOf") fun setRefreshToken(context: Context, token: String) = context.setRefreshToken(token)
@JvmName("setAttachmentListOf") fun setAttachmentList(context: Context, attachmentList: List<Attachment>) = context.setAttachmentList(attachmentList)
@JvmName("getAttachmentListOf") fun getAttachmentList(context: Context) = context.getAttachmentList()
@JvmName("setEmailOf") fun setEmail(context: Context, email: String) = context.setEmail(email)
@JvmName("getEmailOf") fun getEmail(context: Context) = context.getEmail()
@JvmName("setLocaleOf") fun setLocale(context: Context, locale: String) = context.setLocale(locale)
@JvmName("getLocaleOf") fun getLocale(context: Context) = context.getLocale()
