/*
 * Implements ModuleHost by returning the global appContext and by returning null for the
 * TextCipher config. Callers therefore have to handle a missing cipher.
 */
package com.pellerix.voice.startup

import android.content.Context
import f.m.feature.api.ModuleHost
import f.m.feature.api.TextCipher
import lib.service.spi.core.annotation.ServiceImpl
import vector.appContext

@ServiceImpl
class ContextProvider : ModuleHost {

    override fun getContext(): Context {
        return appContext
    }

    override fun getConfig(): TextCipher? {
        return null
    }
}
