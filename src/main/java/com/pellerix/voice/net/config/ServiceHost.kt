/*
 * Each constant pairs a test base URL with a production base URL for one backend service. The host
 * property builds the base URL used at runtime. It keeps only the path part of the release URL and
 * appends it to BuildConfig.BACKEND_URL after stripping that URL's trailing slashes. So host
 * depends on the build's backend URL and the release path, not on the release URL's scheme or host
 * name.
 */
package com.pellerix.voice.net.config

import com.pellerix.voice.BuildConfig
import java.net.URL

/**
 * 各业务服务的 host：每项包含测试服 host 与生产服 host。
 */
enum class ServiceHost(
    private val debug: String,
    private val release: String,
) {

    Activation("http://203.0.113.10:8009/api/dev/", "https://api.voiceapp.example/api/dev/"),

    Statistics("http://203.0.113.10:8009/", "https://l.voiceapp.example/"),

    RemoteConfig("http://203.0.113.10:8009/", "https://api.voiceapp.example/"),

    Legacy("http://203.0.113.20:8008/api/", "https://api-de.voiceapp.example/apip/"),
    Social("http://203.0.113.10:8001/api/voiceapp-api/social/", "https://api-de.voiceapp.example/api/voiceapp-api/social/"),
    IPServer("http://203.0.113.10:8001/api/ipserver/ip/", "https://api.voiceapp.example/api/ipserver/ip/"),
    Assets("http://203.0.113.10:8001/api/voiceapp-api/assets/", "https://api-de.voiceapp.example/api/voiceapp-api/assets/"),

    /**
     * These release URLs have an empty path, so host yields the trimmed backend URL with no
     * trailing slash, unlike the other entries, whose paths end in "/".
     */
    Pay("http://203.0.113.10:8001", "https://api.voiceapp.example"),

    PayLog("http://log.test.payvendor.example", "https://l-pay.voiceapp.example"),
    User("http://203.0.113.10:8001/api/voiceapp-api/user/", "https://api-de.voiceapp.example/api/voiceapp-api/user/"),
    Search("http://203.0.113.10:8001/api/voiceapp-api/search/", "https://api-de.voiceapp.example/api/voiceapp-api/search/"),
    Account("http://203.0.113.10:8001/api/voiceapp-api/account/", "https://api-de.voiceapp.example/api/voiceapp-api/account/"),
    UploadLog("http://203.0.113.10:8001/api/media/mw/", "https://api.voiceapp.example/api/media/mw/"),

    RoomGame("http://203.0.113.10:8001/api/voiceapp-api/room_game/", "https://api-de.voiceapp.example/api/voiceapp-api/room_game/"),
    Room("http://203.0.113.10:8001/api/voiceapp-api/room/", "https://api-de.voiceapp.example/api/voiceapp-api/room/"),
    RoomGift("http://203.0.113.10:8001/api/voiceapp-api/room_gift/", "https://api-de.voiceapp.example/api/voiceapp-api/room_gift/"),
    Task("http://203.0.113.10:8001/api/voiceapp-api/task/", "https://api-de.voiceapp.example/api/voiceapp-api/task/"),

    Global("http://203.0.113.10:8001/api/voiceapp-api/home/", "https://api-de.voiceapp.example/api/voiceapp-api/home/");

    /**
     * 生产服 host（{@link #release}）的路径，放在 BuildConfig.BACKEND_URL 所指的服务器上
     */
    val host: String
        get() = BuildConfig.BACKEND_URL.trimEnd('/') + URL(release).path
}
