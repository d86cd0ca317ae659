/*
 * The three states a Resource reports for one call.
 */
package com.melmenix.lre.network.api.adapter

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
