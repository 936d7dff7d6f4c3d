/*
 * Stores app-wide settings (UI language, first-launch flag, token refresh time, a daily
 * update-check marker and the clock offset to the server) through BaseSp's put and get calls, in
 * the store "sp_app" with multi-process mode on. EasterEggPreferences and RoomPreferences also
 * read and write many of their keys through this object. isAppUpdateCheckNeeded both reads and
 * rewrites the day marker, so two calls on the same day return true and then false.
 */
package com.pellerix.voice.account

import app.emoji.BaseSp
import java.util.Calendar
import kotlin.math.abs

object AppPreferences:BaseSp() {

    private  val  LANGUAGE_KEY = "language_key"
    private const val  FIRST_OPEN_APP = "first_open_app"
    private const val  REFRESH_TOKEN_TIMESTAMP = "refresh_token_timestamp"
    private const val  CHECK_APP_UPDATE_DAY = "check_app_update_day"
    /**
     * 与服务器时间差
     */
    private const val DIFFERENCE_FROM_SERVER_TIME = "difference_from_server_time"



    /**
     * 计算 本地时间 和 服务器时间 的差
     * @param serviceTime TimeStamps in seconds
     */
    fun setDifferenceFromServerTime(serviceTime: Long) {
        // Stored in seconds as server minus local, so a server time of 1_000_010 with a local
        // clock of 1_000_000 stores +10.
        put(DIFFERENCE_FROM_SERVER_TIME, serviceTime - System.currentTimeMillis()/1000)
    }

  /**
     * @param time  TimeStamps in milliseconds
     */
    fun setRefreshTokenTimestamp(time: Long?=null) {
        // With no argument, the current time is stored in milliseconds, the same unit a
        // caller-supplied value is expected in.
        if(time==null){
            put(REFRESH_TOKEN_TIMESTAMP, System.currentTimeMillis())
        }else{
            put(REFRESH_TOKEN_TIMESTAMP, time)

        }
    }

    fun saveCheckAppUpdateDay() {
        // Calendar.DATE is the day of the month (1–31), so the marker ignores month and year.
        val today = Calendar.getInstance().get(Calendar.DATE)
        put(CHECK_APP_UPDATE_DAY, today)
    }

    fun setLanguage(language: String) {
        put(LANGUAGE_KEY, language)
    }

    fun isAppUpdateCheckNeeded(): Boolean {
        val today = Calendar.getInstance().get(Calendar.DATE)
        val lastCheckDay = getCheckAppUpdateDay()
        // On the first run the stored day defaults to 0, and DATE is never 0, so this returns true
        // and writes today's day.
        return if (abs(today - lastCheckDay) != 0) {
            saveCheckAppUpdateDay()
            true
        } else {
            false
        }
    }

    fun isFirstOpenApp(): Boolean {
        // Defaults to true until markFirstOpenApp stores false.
        return getBoolean(FIRST_OPEN_APP, true)!!
    }

    fun getDifferenceFromServerTime()= getLong(DIFFERENCE_FROM_SERVER_TIME,0)!!


    fun getLanguage() = getString(LANGUAGE_KEY, "")?:""

    val language: String @JvmName("language") get() = getLanguage()
    val differenceFromServerTime: Long @JvmName("differenceFromServerTime") get() = getDifferenceFromServerTime()

    /**
     * @return TimeStamps in milliseconds
     */
    fun getRefreshTokenTimestamp()= getLong(REFRESH_TOKEN_TIMESTAMP)!!

    fun getCheckAppUpdateDay() = getInt(CHECK_APP_UPDATE_DAY, 0)!!

    fun markFirstOpenApp() = put(FIRST_OPEN_APP, false)


    override fun getSpName(): String ="sp_app"
    override fun isMultiProcess(): Boolean =true

}
