/*
 * Declares a chainable editor whose put, get, contains and remove calls each return an Editor.
 * Calling execute yields OperationResult records, each holding a key, a result value and integer
 * codes for data type and operation.
 */
package preferences.core

interface Editor {

    fun putDouble(key: String, value: Double): Editor
    fun putLong(key: String, value: Long): Editor
    fun putBoolean(key: String, value: Boolean): Editor
    fun contains(key: String): Editor
    fun getDouble(key: String, value: Double): Editor
    fun putInt(key: String, value: Int): Editor
    /**
     * Only execute returns data; get and contains calls return an Editor, so their values must be
     * read from these results.
     */
    fun execute(): Array<OperationResult>
    fun putFloat(key: String, value: Float): Editor
    fun putString(key: String, value: String): Editor
    fun getBoolean(key: String, value: Boolean): Editor
    fun getFloat(key: String, value: Float): Editor
    fun getInt(key: String, value: Int): Editor
    fun getLong(key: String, value: Long): Editor
    fun getString(key: String, value: String): Editor
    fun remove(key: String): Editor

    /**
     * 操作的返回结果
     */
    class OperationResult(// 操作的key
        private val key: String, private var result: Any, // 类型
        private val dataType: Int,
        private val operationType: Int
    ) {

        // 类型
        fun getType(): Int {
            return dataType
        }

        // 操作的key
        fun getKey(): String {
            return key
        }

        // 操作
        fun getOpera(): Int {
            return operationType
        }

        /**
         * This getter, getBooleanValue and isBoolean all cast result to Boolean, and throw
         * ClassCastException when it holds another type.
         */
        val boolean2: Boolean
            get() = result as Boolean

        /**
         * The cast to T is unchecked, so a wrong T fails only where the caller uses the value.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> getResult(): T {
            return result as T
        }

        fun getBooleanValue(): Boolean {
            return result as Boolean
        }

        fun isBoolean(): Boolean {
            return result as Boolean
        }

        fun setResult(result: Any) {
            this.result = result
        }
    }
}
