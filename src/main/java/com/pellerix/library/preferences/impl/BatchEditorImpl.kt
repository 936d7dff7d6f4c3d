/*
 * Queues preference reads, writes, existence checks and removals as Operation records, then runs
 * them all when execute is called, returning one OperationResult per queued operation in queue
 * order. While the queue holds only puts and removes, execute stages them on a single
 * SharedPreferences.Editor and finishes with commit or apply, depending on syncExecute. Once any
 * get or contains is queued, every operation in that batch instead runs one at a time through a
 * lazily built SharedPreferencesStore. Each execute empties the queue, so the same editor can
 * collect a new batch afterwards.
 */
package com.pellerix.library.preferences.impl

import android.content.SharedPreferences
import preferences.core.Editor
import preferences.core.Editor.OperationResult

class BatchEditorImpl(
    private val sharedPreferences: SharedPreferences?,
    private val syncExecute: Boolean
) : Editor {
    /**
     * Pending operations in call order; the results from execute line up with this list, and it is
     * cleared at the end of each execute.
     */
    private val operations: MutableList<Operation> = ArrayList()
    /**
     * Built on first use, which happens only on the one-at-a-time path in executeDirect; a batch
     * of only puts and removes never creates it.
     */
    private val preferences: SharedPreferencesStore by lazy {
        SharedPreferencesStore(sharedPreferences, syncExecute)
    }

    /**
     * True while every queued operation is a put or remove, which selects the single-editor path
     * in execute; any get or contains sets it false, and it is reset to true once that batch runs.
     */
    private var writeOnly = true

    /**
     * Queues a read that passes defValue to the store as the fallback. Like every get, it forces
     * the one-at-a-time path for the whole batch.
     */
    override fun getInt(key: String, defValue: Int): Editor {
        writeOnly = false
        operations += Operation(
            operationType = 1,
            dataType = 1,
            key = key,
            value = defValue
        )
        return this
    }

    override fun getBoolean(key: String, defValue: Boolean): Editor {
        writeOnly = false
        operations += Operation(
            operationType = 1,
            dataType = 2,
            key = key,
            value = defValue
        )
        return this
    }

    override fun getLong(key: String, defValue: Long): Editor {
        writeOnly = false
        operations += Operation(
            operationType = 1,
            dataType = 4,
            key = key,
            value = defValue
        )
        return this
    }

    override fun getFloat(key: String, defValue: Float): Editor {
        writeOnly = false
        operations += Operation(
            operationType = 1,
            dataType = 5,
            key = key,
            value = defValue
        )
        return this
    }

    override fun getDouble(key: String, defValue: Double): Editor {
        writeOnly = false
        operations += Operation(
            operationType = 1,
            dataType = 6,
            key = key,
            value = defValue
        )
        return this
    }

    override fun getString(key: String, defValue: String): Editor {
        writeOnly = false
        operations += Operation(
            operationType = 1,
            dataType = 3,
            key = key,
            value = defValue
        )
        return this
    }

    /**
     * Queues a write without touching writeOnly, so a batch of only puts and removes can still be
     * staged on one editor.
     */
    override fun putInt(key: String, value: Int): Editor {
        operations += Operation(
            operationType = 2,
            dataType = 1,
            key = key,
            value = value
        )
        return this
    }

    override fun putBoolean(key: String, value: Boolean): Editor {
        operations += Operation(
            operationType = 2,
            dataType = 2,
            key = key,
            value = value
        )
        return this
    }

    override fun putLong(key: String, value: Long): Editor {
        operations += Operation(
            operationType = 2,
            dataType = 4,
            key = key,
            value = value
        )
        return this
    }

    override fun putFloat(key: String, value: Float): Editor {
        operations += Operation(
            operationType = 2,
            dataType = 5,
            key = key,
            value = value
        )
        return this
    }

    /**
     * On the editor path the double is saved with putString of its toString form, so 2.5 is stored
     * as "2.5"; the direct path calls the store's putDouble instead.
     */
    override fun putDouble(key: String, value: Double): Editor {
        operations += Operation(
            operationType = 2,
            dataType = 6,
            key = key,
            value = value
        )
        return this
    }

    override fun putString(key: String, value: String): Editor {
        operations += Operation(
            operationType = 2,
            dataType = 3,
            key = key,
            value = value
        )
        return this
    }

    /**
     * The value false is never read when a contains operation runs; the result carries the store's
     * answer.
     */
    override fun contains(key: String): Editor {
        writeOnly = false
        operations += Operation(
            operationType = 3,
            dataType = 0,
            key = key,
            value = false
        )
        return this
    }

    /**
     * Does not clear writeOnly, so removals can go out with puts in one editor transaction.
     */
    override fun remove(key: String): Editor {
        operations += Operation(
            operationType = 4,
            dataType = 0,
            key = key,
            value = false
        )
        return this
    }

    /**
     * Picks one path for the whole queue. For example, putInt followed by remove takes
     * commitEdits, while putInt followed by getInt sends both operations through executeDirect.
     */
    override fun execute(): Array<OperationResult> {
        val result = if (writeOnly) commitEdits() else {
            writeOnly = true
            executeDirect()
        }
        // The queue is cleared only after the chosen path returns, so an exception thrown inside
        // it leaves the operations queued.
        return result.toTypedArray().also { operations.clear() }
    }

    private fun executeDirect(): List<OperationResult> {
        val results: MutableList<OperationResult> = ArrayList(operations.size)
        for (operation in operations) {
            // Each case calls the store for one operation, so each result reflects that single
            // call rather than a shared transaction.
            val result = when (operation.operationType) {
                1 -> readValue(operation)
                2 -> writeDirect(operation)
                3 -> OperationResult(
                    key = operation.key,
                    result = preferences.contains(operation.key),
                    dataType = operation.dataType,
                    operationType = operation.operationType
                )
                4 -> OperationResult(
                    key = operation.key,
                    result = preferences.remove(operation.key),
                    dataType = operation.dataType,
                    operationType = operation.operationType
                )
                else -> throw IllegalArgumentException("operation type error")
            }
            results.add(result)
        }
        return results
    }

    private fun commitEdits(): List<OperationResult> {
        // With no SharedPreferences or no editor, nothing is written and an empty array is
        // returned, though execute still discards the queue.
        sharedPreferences?.run {
            edit()?.run {
                val results = ArrayList<OperationResult>(operations.size)
                for (operation in operations) {
                    // Only puts and removes reach this point, because a queued read or contains
                    // would have cleared writeOnly.
                    val result = when (operation.operationType) {
                        2 -> writeToEditor(this, operation)
                        4 -> {
                            remove(operation.key)
                            // A staged removal reports success at once; the real outcome is known
                            // only after commit.
                            successResult(operation)
                        }
                        else -> throw IllegalArgumentException("operation type error")
                    }
                    results.add(result)
                }
                // commit writes synchronously and returns one Boolean for the whole transaction,
                // so a failure marks every result false. apply returns immediately and leaves all
                // results true.
                if (syncExecute) {
                    if (!commit()) {
                        for (result in results) {
                            result.setResult(false)
                        }
                    }
                } else {
                    apply()
                }
                return results
            }
        }
        return emptyList()
    }

    /**
     * Stages one put on the shared editor; nothing is persisted until commitEdits calls commit or
     * apply.
     */
    private fun writeToEditor(editor: SharedPreferences.Editor, operation: Operation): OperationResult {
        when (operation.dataType) {
            1 -> editor.putInt(operation.key, operation.value as Int)
            4 -> editor.putLong(operation.key, operation.value as Long)
            3 -> editor.putString(operation.key, operation.value as String)
            5 -> editor.putFloat(operation.key, operation.value as Float)
            2 -> editor.putBoolean(operation.key, operation.value as Boolean)
            6 -> editor.putString(operation.key, (operation.value as Double).toString())
            else -> throw IllegalArgumentException("data type error")
        }
        return successResult(operation)
    }

    /**
     * Reads through the store, passing the queued default as the fallback; the kind of value read
     * follows dataType.
     */
    private fun readValue(operation: Operation): OperationResult {
        val result: Any = when (operation.dataType) {
            1 -> preferences.getInt(operation.key, operation.value as Int)
            4 -> preferences.getLong(operation.key, operation.value as Long)
            3 -> preferences.getString(operation.key, operation.value as String)
            5 -> preferences.getFloat(operation.key, operation.value as Float)
            2 -> preferences.getBoolean(operation.key, operation.value as Boolean)
            6 -> preferences.getDouble(operation.key, operation.value as Double)
            else -> throw IllegalArgumentException("data type error")
        }
        return OperationResult(
            key = operation.key,
            result = result,
            dataType = operation.dataType,
            operationType = operation.operationType
        )
    }

    /**
     * Each put goes to the store on its own, and the Boolean it returns becomes the result.
     */
    private fun writeDirect(operation: Operation): OperationResult {
        val result: Boolean = when (operation.dataType) {
            1 -> preferences.putInt(operation.key, operation.value as Int)
            4 -> preferences.putLong(operation.key, operation.value as Long)
            3 -> preferences.putString(operation.key, operation.value as String)
            5 -> preferences.putFloat(operation.key, operation.value as Float)
            2 -> preferences.putBoolean(operation.key, operation.value as Boolean)
            6 -> preferences.putDouble(operation.key, operation.value as Double)
            else -> throw IllegalArgumentException("data type error")
        }
        return OperationResult(
            key = operation.key,
            result = result,
            dataType = operation.dataType,
            operationType = operation.operationType
        )
    }

    /**
     * Builds a result of true with the operation's key and type codes, for staged editor work
     * before commit decides the real outcome.
     */
    private fun successResult(operation: Operation): OperationResult {
        return OperationResult(
            key = operation.key,
            result = true,
            dataType = operation.dataType,
            operationType = operation.operationType
        )
    }

    // operationType: 1 read, 2 write, 3 contains, 4 remove.
    // dataType: 0 none, 1 int, 2 boolean, 3 string, 4 long, 5 float, 6 double.
    data class Operation(
        val operationType: Int,
        val dataType: Int,
        val key: String,
        val value: Any
    )
}
