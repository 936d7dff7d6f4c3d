package com.pellerix.voice.net

import com.pellerix.voice.net.config.ServiceHost

/**
 * Names the host an API interface is served from; ApiFactory reads it to pick the base URL.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiService(val service: ServiceHost)
