/*
 * Wraps another Editor so that no Exception from its chained calls reaches the caller. Each
 * builder method forwards to the delegate inside try/catch, prints the stack trace on failure and
 * returns this wrapper. A chain therefore keeps running through the wrapper even after one step
 * fails. Only execute yields results, and it turns a failure into an empty array.
 */
package preferences.core

open class ExceptionSafeEditor(private val delegate: Editor) : Editor {

    /**
     * The delegate's returned Editor is discarded; returning this keeps later chained calls inside
     * the guard.
     */
    override fun putDouble(key: String, value: Double): Editor {
        try {
            delegate.putDouble(key, value)
        } catch (e: Exception) {
            // A failed step is only logged, and the caller gets no signal from this wrapper until
            // execute.
            e.printStackTrace()
        }
        return this
    }

    override fun putLong(key: String, value: Long): Editor {
        try {
            delegate.putLong(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun putBoolean(key: String, value: Boolean): Editor {
        try {
            delegate.putBoolean(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun contains(key: String): Editor {
        try {
            delegate.contains(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Get calls are forwarded the same way, and their values arrive only through execute's
     * results.
     */
    override fun getDouble(key: String, value: Double): Editor {
        try {
            delegate.getDouble(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun putInt(key: String, value: Int): Editor {
        try {
            delegate.putInt(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Unlike the builder methods, a failure here prints no stack trace. Callers see an empty
     * array, the same output as an execution that returned no results.
     */
    override fun execute(): Array<Editor.OperationResult> {
        try {
            return delegate.execute()
        } catch (e: Exception) {
            return emptyArray()
        }
    }
    override fun putFloat(key: String, value: Float): Editor {
        try {
            delegate.putFloat(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun putString(key: String, value: String): Editor {
        try {
            delegate.putString(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun getBoolean(key: String, value: Boolean): Editor {
        try {
            delegate.getBoolean(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun getFloat(key: String, value: Float): Editor {
        try {
            delegate.getFloat(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun getInt(key: String, value: Int): Editor {
        try {
            delegate.getInt(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun getLong(key: String, value: Long): Editor {
        try {
            delegate.getLong(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun getString(key: String, value: String): Editor {
        try {
            delegate.getString(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Removal follows the same pattern: failures are printed and the chain continues.
     */
    override fun remove(key: String): Editor {
        try {
            delegate.remove(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }
}
