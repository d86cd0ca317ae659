/*
 * Maps error code strings to user-facing text through string resources. The top-level function
 * does the lookup, and the String extension forwards to it with the receiver as the code, so both
 * give the same result.
 */
package com.melmenix.lre.network

import android.content.Context
import com.melmenix.lre.R

/**
 * Turns a backend error code (Resource.message) into the user's text; unknown codes get the
 * generic text.
 */
fun parseErrorMessage(code: String, applicationContext: Context): String {
    // Matching is exact and case-sensitive. "INVALID_EMAIL" yields R.string.error_invalid_email,
    // while "invalid_email" or any unlisted code falls to R.string.error_generic.
    val text = when (code) {
        "NETWORK_ERROR" -> R.string.error_network
        "INVALID_TOKEN" -> R.string.error_invalid_token
        "INVALID_CREDENTIALS" -> R.string.error_invalid_credentials
        "INVALID_EMAIL" -> R.string.error_invalid_email
        "EMAIL_IN_USE" -> R.string.error_email_in_use
        "WEAK_PASSWORD" -> R.string.error_weak_password
        "EMAIL_NOT_FOUND" -> R.string.error_email_not_found
        "MISSING_FIELDS" -> R.string.error_missing_fields
        "INVALID_VAT_NUMBER" -> R.string.error_invalid_vat_number
        "INVALID_DOCUMENT_TYPE" -> R.string.error_invalid_document_type
        "INVALID_DOCUMENT_NUMBER" -> R.string.error_invalid_document_number
        "INVALID_COUNTRY" -> R.string.error_invalid_country
        "GOV_DOCUMENT_LOCKED" -> R.string.error_gov_document_locked
        "NOT_GOV_ASSOCIATED" -> R.string.error_not_gov_associated
        "GOV_ALREADY_ASSOCIATED" -> R.string.error_gov_already_associated
        "OPERATOR_NOT_FOUND" -> R.string.error_operator_not_found
        "STORE_NOT_FOUND" -> R.string.error_store_not_found
        "INVALID_ACTIVITY_SECTOR" -> R.string.error_invalid_activity_sector
        "INVALID_MOTIVE" -> R.string.error_invalid_motive
        "INVALID_REQUEST_TYPE" -> R.string.error_invalid_request_type
        "REQUEST_NOT_FOUND" -> R.string.error_request_not_found
        "REQUEST_NOT_DRAFT" -> R.string.error_request_not_draft
        "INVALID_ATTACHMENT" -> R.string.error_invalid_attachment
        "INVALID_RATING" -> R.string.error_invalid_rating
        else -> R.string.error_generic
    }
    // Resolves the resource id against the given context, so the text follows that context's
    // current locale configuration.
    return applicationContext.getString(text)
}

/**
 * Renamed for the JVM because this String extension taking a Context would otherwise have the same
 * JVM signature as the top-level function above.
 */
@JvmName("parseErrorMessageOf")
fun String.parseErrorMessage(context: Context): String = parseErrorMessage(this, context)
