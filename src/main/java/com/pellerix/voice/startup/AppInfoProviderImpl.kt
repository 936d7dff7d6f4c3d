package com.pellerix.voice.startup

import app.activation.storage.ActivationStore
import app.identity.UserIdProvider
import f.m.feature.loader.ServiceLocator
import lib.service.spi.core.annotation.ServiceImpl
import platform.base.feature.service.api.AppInfoProvider

/**
 * The channel activation stored at install (or has loaded), and the stored user's id.
 */
@ServiceImpl
class AppInfoProviderImpl : AppInfoProvider {
    override val channel: String
        get() = ActivationStore.getInstance().installChannel ?: ActivationStore.getInstance().channel ?: ""

    override val userId: String
        get() = ServiceLocator.load(UserIdProvider::class.java).getUserId()
}
