/*
 * Forwards each Editor call to a SimpleVisitorBatcher, tagged with this store's name, so the queue
 * lives in the batcher rather than in the editor. Getters map to queueInsert*, setters to
 * queueUpdate*, contains to queueDeleteContains and remove to queueRemove. execute then drains the
 * batcher either on the calling thread or through BackgroundExecutor.
 */
package com.pellerix.library.preferences.impl

import android.content.Context
import app.util2.BackgroundExecutor
import preferences.core.Editor

/**
 * Editor that records the operations of one named store in [SimpleVisitorBatcher];
 * [execute] runs them at once when syncExecute is set, otherwise in the background.
 */
internal class PreferencesEditor(context: Context, private val name: String, private val syncExecute: Boolean) :
    Editor {

    /**
     * The preferences visitor batcher to commit data.
     */
    private val store = SimpleVisitorBatcher.getOrCreate(context)

    /**
     * Each call only queues and returns this for chaining; nothing is read or written until
     * execute.
     */
    override fun getDouble(key: String, value: Double): Editor {
        store.queueInsertDouble(name, key, value)
        return this
    }

    override fun putLong(key: String, value: Long): Editor {
        store.queueUpdateLong(name, key, value)
        return this
    }

    override fun putBoolean(key: String, value: Boolean): Editor {
        store.queueUpdateBoolean(name, key, value)
        return this
    }

    override fun contains(key: String): Editor {
        store.queueDeleteContains(name, key)
        return this
    }

    override fun putDouble(key: String, value: Double): Editor {
        store.queueUpdateDouble(name, key, value)
        return this
    }

    override fun putInt(key: String, value: Int): Editor {
        store.queueUpdateInt(name, key, value)
        return this
    }

    override fun putFloat(key: String, value: Float): Editor {
        store.queueUpdateFloat(name, key, value)
        return this
    }

    override fun putString(key: String, value: String): Editor {
        store.queueUpdateString(name, key, value)
        return this
    }

    override fun execute(): Array<Editor.OperationResult> {
        // In background mode the results of store.execute are dropped and the caller always gets
        // an empty array. Callers that need OperationResult values must edit with syncExecute
        // true.
        if (!syncExecute) {
            BackgroundExecutor.execute(Runnable {
                store.execute()
            })
            return arrayOf()
        }
        // Synchronous mode runs the batch on the calling thread and converts the batcher's
        // collection of results to an array.
        return store.execute().toTypedArray()
    }

    override fun getBoolean(key: String, value: Boolean): Editor {
        store.queueInsertBoolean(name, key, value)
        return this
    }

    override fun getFloat(key: String, value: Float): Editor {
        store.queueInsertFloat(name, key, value)
        return this
    }

    override fun getInt(key: String, value: Int): Editor {
        store.queueInsertInt(name, key, value)
        return this
    }

    override fun getLong(key: String, value: Long): Editor {
        store.queueInsertLong(name, key, value)
        return this
    }

    override fun getString(key: String, value: String): Editor {
        store.queueInsertString(name, key, value)
        return this
    }

    override fun remove(key: String): Editor {
        store.queueRemove(name, key)
        return this
    }
}
