/*
 * States of background-music playback tracked and reported by the RTC provider.
 */
package com.lib.im.rtc

enum class PlayStatus {
    CANT_PLAY,
    READY,
    PLAYING,
    PAUSE,
    ERROR,
    FINISH
}
