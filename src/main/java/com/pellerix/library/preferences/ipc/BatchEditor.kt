/*
 * Queues preference inserts, updates and deletes as content-provider operations, then sends them
 * to the provider in one applyBatch call and turns each provider result into an OperationResult.
 * Each queue method builds a URI for the config name with buildUri and wraps the native operation
 * in a BatchOperation. That BatchOperation also holds the key, a value to report and the operation
 * and data codes from the table below, and is appended to the shared operations list. execute
 * sends that list in order, so the i-th provider result is paired with the i-th queued entry, then
 * empties the list so the next batch starts fresh. Subclasses supply the provider authority
 * through getAuthority2.
 */
package com.pellerix.library.preferences.ipc

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.net.Uri
import android.text.TextUtils
import preferences.core.Editor.OperationResult

// operationType: 1 insert, 2 update, 3 delete by "contains" selection, 4 delete by "remove" selection
// dataType: 0 none, 1 int, 2 boolean, 3 string, 4 long, 5 float, 6 double
abstract class BatchEditor : ContentClientBase() {

    /**
     * Pairs a native operation with what is needed to report its outcome; value is the fallback
     * returned for an insert whose result URI carries no value, and for deletes it is false and is
     * not read, since deletes report isAffected instead.
     */
    data class BatchOperation(
        val key: String,
        val value: Any,
        val operation: ContentProviderOperation,
        val operationType: Int,
        val dataType: Int
    ) {
        override fun toString(): String =
            "BatchExecutor(key=$key, value=$value, operation=$operation, operationType=$operationType, dataType=$dataType)"
    }

    /**
     * Pending operations in queue order; the order must match the order of results from
     * applyBatch, and execute clears the list after each run.
     */
    protected var operations: MutableList<BatchOperation> = mutableListOf()

    /**
     * Authority passed to applyBatch; a null here makes execute throw with NULL_AUTHORITIES before
     * anything is sent.
     */
    abstract fun getAuthority2(): String?

    private fun parseValue(batch: BatchOperation, result: ContentProviderResult): Any {
        // Only inserts reach here; the value to report is read back from the URI the provider
        // returned, via keyFromUri.
        val uri: Uri = result.uri
        val valueStr = PreferenceValues.keyFromUri(uri)
        // An empty, null or literal "null" string falls back to the queued value, so
        // queueInsertInt with defValue 5 and no value in the URI reports 5.
        if (valueStr.isNullOrEmpty() || TextUtils.equals(valueStr, "null")) {
            return batch.value
        }
        // The data code picks the parser, so dataType 4 with "12" gives 12L; toInt and the other
        // numeric parsers throw on non-numeric text, and toBoolean is true only for "true" in any
        // case; code 0 throws, but only deletes use 0 and they never come here.
        return when (batch.dataType) {
            1 -> valueStr.toInt()
            3 -> valueStr
            2 -> valueStr.toBoolean()
            5 -> valueStr.toFloat()
            4 -> valueStr.toLong()
            6 -> valueStr.toDouble()
            else -> throw RuntimeException("data type error")
        }
    }

    /**
     * Turns the i-th provider result into a report using the i-th queued entry; an index past the
     * queue throws.
     */
    private fun toBatchResult(i: Int, result: ContentProviderResult): OperationResult {
        if (i >= operations.size) {
            throw RuntimeException("result not match")
        }
        val batch = operations[i]
        // Inserts report the parsed stored value, while updates and both kinds of delete report
        // what isAffected gives for the row count.
        val value = when (batch.operationType) {
            1 -> {
                parseValue(batch, result)
            }
            2,
            3,
            4 -> {
                PreferenceValues.isAffected(result.count)
            }
            else -> throw RuntimeException("operation type error")
        }
        return OperationResult(
            batch.key,
            value,
            batch.dataType,
            batch.operationType
        )
    }

    fun execute(): List<OperationResult> {
        val authorities = getAuthority2() ?: throw RuntimeException(
                NULL_AUTHORITIES
            )
        // The native list is built in queue order so result indices line up with operations.
        val nativeBatch = ArrayList<ContentProviderOperation>(operations.size)
        for (item in operations) {
            nativeBatch.add(item.operation)
        }
        val resolver = getResolver()

        var result: List<OperationResult> = listOf()
        // With no resolver, batchResults is null and execute returns an empty list without sending
        // anything.
        val batchResults = resolver?.applyBatch(authorities, nativeBatch)
        if (batchResults != null) {
            result = batchResults.withIndex().map {
                    (i, v) ->
                toBatchResult(i, v)
            }
        }
        // The queue is cleared whether or not anything was sent; if applyBatch or toBatchResult
        // throws, this line is skipped and the entries stay queued.
        operations.clear()
        return result
    }

    /**
     * Queues a delete whose selection is "contains" with the key as its only argument; how that
     * selection is applied is up to the provider, and the report uses operation code 3 with no
     * data type.
     */
    fun queueDeleteContains(configName: String, key: String) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val operation = ContentProviderOperation.newDelete(uri)
            .withSelection("contains", arrayOf(key))
            .build()
        val batch = BatchOperation(
            key,
            false,
            operation,
            3,
            0
        )
        operations.add(batch)
    }

    /**
     * Queues an insert of a boolean entry; defValue is both the inserted value and the fallback
     * reported when the result URI has no value.
     */
    fun queueInsertBoolean(configName: String, key: String, defValue: Boolean) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val values = PreferenceValues.booleanEntry(key, defValue)
        val operation = ContentProviderOperation.newInsert(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            defValue,
            operation,
            1,
            2
        )
        operations.add(batch)
    }

    fun queueInsertDouble(configName: String, key: String, defValue: Double) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val values = PreferenceValues.doubleEntry(key, defValue)
        val operation = ContentProviderOperation.newInsert(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            defValue,
            operation,
            1,
            6
        )
        operations.add(batch)
    }

    fun queueInsertFloat(configName: String, key: String, defValue: Float) {
        val uri = buildUri(configName) ?: throw RuntimeException("null uri")
        val values = PreferenceValues.floatEntry(key, defValue)
        val operation = ContentProviderOperation.newInsert(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            defValue,
            operation,
            1,
            5
        )
        operations.add(batch)
    }

    fun queueInsertInt(configName: String, key: String, defValue: Int) {
        val uri = buildUri(configName) ?: throw RuntimeException("null uri")
        val values = PreferenceValues.intEntry(key, defValue)
        val operation = ContentProviderOperation.newInsert(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            defValue,
            operation,
            1,
            1
        )
        operations.add(batch)
    }

    fun queueInsertLong(configName: String, key: String, defValue: Long) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val values = PreferenceValues.longEntry(key, defValue)
        val operation = ContentProviderOperation.newInsert(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            defValue,
            operation,
            1,
            4
        )
        operations.add(batch)
    }

    fun queueInsertString(configName: String, key: String, defValue: String) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val values = PreferenceValues.stringEntry(key, defValue)
        val operation = ContentProviderOperation.newInsert(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            defValue,
            operation,
            1,
            3
        )
        operations.add(batch)
    }

    /**
     * Queues a delete with selection "remove" and the key as argument, reported with operation
     * code 4, so results can tell it apart from the "contains" delete.
     */
    fun queueRemove(configName: String, key: String) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val operation = ContentProviderOperation.newDelete(uri)
            .withSelection(
                "remove",
                arrayOf(key)
            )
            .build()
        val batch = BatchOperation(
            key,
            false,
            operation,
            4,
            0
        )
        operations.add(batch)
    }

    /**
     * Queues an update of a boolean entry; the result reports whether rows were affected, not the
     * stored value.
     */
    fun queueUpdateBoolean(
        configName: String,
        key: String,
        value: Boolean
    ) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val values = PreferenceValues.booleanEntry(key, value)
        val operation = ContentProviderOperation.newUpdate(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            value,
            operation,
            2,
            2
        )
        operations.add(batch)
    }

    fun queueUpdateDouble(
        configName: String,
        key: String,
        value: Double
    ) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val values = PreferenceValues.doubleEntry(key, value)
        val operation = ContentProviderOperation.newUpdate(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            value,
            operation,
            2,
            6
        )
        operations.add(batch)
    }

    fun queueUpdateFloat(
        configName: String,
        key: String,
        value: Float
    ) {
        val uri = buildUri(configName) ?: throw RuntimeException("null uri")
        val values = PreferenceValues.floatEntry(key, value)
        val operation = ContentProviderOperation.newUpdate(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            value,
            operation,
            2,
            5
        )
        operations.add(batch)
    }

    fun queueUpdateInt(
        configName: String,
        key: String,
        value: Int
    ) {
        val uri = buildUri(configName) ?: throw RuntimeException("null uri")
        val values = PreferenceValues.intEntry(key, value)
        val operation = ContentProviderOperation.newUpdate(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            value,
            operation,
            2,
            1
        )
        operations.add(batch)
    }

    fun queueUpdateLong(
        configName: String,
        key: String,
        value: Long
    ) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val values = PreferenceValues.longEntry(key, value)
        val operation = ContentProviderOperation.newUpdate(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            value,
            operation,
            2,
            4
        )
        operations.add(batch)
    }

    /**
     * Same update pattern for strings, with data code 3; the code is kept in the report even
     * though updates return isAffected.
     */
    fun queueUpdateString(
        configName: String,
        key: String,
        value: String
    ) {
        val uri = buildUri(configName)
            ?: throw RuntimeException("null uri")
        val values = PreferenceValues.stringEntry(key, value)
        val operation = ContentProviderOperation.newUpdate(uri)
            .withValues(values)
            .build()
        val batch = BatchOperation(
            key,
            value,
            operation,
            2,
            3
        )
        operations.add(batch)
    }
}
