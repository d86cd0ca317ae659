/*
 * Date helpers built on Calendar, Date, SimpleDateFormat and Android's DateFormat. Every method
 * works in the device's default time zone.
 */
package com.melmenix.lre.utils

import android.text.format.DateFormat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {

    fun mockDay(): Date {
        val mockDay = Date()
        // 518400000 ms is six 24-hour days, so the result is the current moment moved six days
        // ahead.
        mockDay.time += 518400000
        return mockDay
    }

    fun getToday(): Long {
        return Calendar.getInstance().timeInMillis
    }

    fun convertMillisecondsToDateString(milliseconds: Long): String {

        return DateFormat.format("yyyy.MM.dd- HH:mm", milliseconds).toString()
    }

    fun convertDDMMYYYYToYYYYMMDD(day: String): String {
        val inputFormat = SimpleDateFormat("dd MM yyyy")
        val outputFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {
            // Dashes become spaces to fit the "dd MM yyyy" pattern. An input of the form
            // DD-MM-YYYY comes out as YYYY-MM-DD.
            val inDate = inputFormat.parse(day.replace("-", " "))
            outputFormat.format(inDate)
        } catch (e: ParseException) {
            print("Exception on converting the date")
            "N/A"
        }
    }


    fun getNextWednesday(): Long {

        val c = Calendar.getInstance()
        // From any other weekday the loop steps forward day by day. For example, Monday reaches
        // Wednesday after two steps, and the time is set to 12:05:00.
        if (c.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            while (c.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
                c.add(Calendar.DAY_OF_MONTH, 1)
            }
            c.set(Calendar.HOUR_OF_DAY, 12)
            c.set(Calendar.MINUTE, 5)
            c.set(Calendar.SECOND, 0)

            return c.timeInMillis
        }
        // When today is already Wednesday, the result is the following week's Wednesday at
        // 12:05:00, not today.
        c.add(Calendar.DAY_OF_YEAR, 7)
        c.set(Calendar.HOUR_OF_DAY, 12)
        c.set(Calendar.MINUTE, 5)
        c.set(Calendar.SECOND, 0)

        return c.timeInMillis

    }
}
