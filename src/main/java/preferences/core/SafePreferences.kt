/*
 * Wraps a Preferences so that an Exception from any call except edit is caught, printed and
 * replaced by a fallback value. Getters fall back to the caller's default, clear, contains and
 * remove fall back to false, and getAllKeys falls back to an empty array. Editors are wrapped in
 * ExceptionSafeEditor to extend the same guard to chained edits.
 */
package preferences.core

open class SafePreferences(private val delegate: Preferences) : Preferences {
    /**
     * Example: if the delegate throws, getDouble("k", 1.5) returns 1.5.
     */
    override fun getDouble(key: String, defValue: Double): Double {
       return try {
           delegate.getDouble(key,defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    /**
     * Put methods return true whenever the delegate does not throw. The delegate's own Boolean
     * result is ignored, so false means only that an exception was caught.
     */
    override fun putLong(key: String, value: Long): Boolean {
        return  try {
            delegate.putLong(key,value)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        return  try {
            delegate.putBoolean(key,value)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * clear, contains and remove instead pass the delegate's Boolean through, and use false only
     * on exceptions.
     */
    override fun clear(): Boolean {
      return  try {
            delegate.clear()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun contains(key: String): Boolean {
        return  try {
            delegate.contains(key)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun putDouble(key: String, value: Double): Boolean {
        return  try {
            delegate.putDouble(key,value)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun putInt(key: String, value: Int): Boolean {
        return  try {
            delegate.putInt(key,value)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun putFloat(key: String, value: Float): Boolean {
        return  try {
            delegate.putFloat(key,value)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun putString(key: String, value: String): Boolean {
        return  try {
            delegate.putString(key,value)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * As with every getter here, the caller's default doubles as the error value. A failed read
     * therefore cannot be told apart from a stored value equal to the default.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return  try {
            delegate.getBoolean(key,defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return  try {
            delegate.getFloat(key,defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    override fun getInt(key: String, defValue: Int): Int {
        return  try {
            delegate.getInt(key,defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    override fun getLong(key: String, defValue: Long): Long {
        return  try {
            delegate.getLong(key,defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    override fun getString(key: String, defValue: String): String {
        return  try {
            delegate.getString(key,defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    override fun edit(flag: Boolean): Editor {
        // Only the returned editor is guarded; an exception thrown by delegate.edit itself reaches
        // the caller.
        return ExceptionSafeEditor(delegate.edit(flag))
    }

    /**
     * An empty array here may mean either no keys or a failed read.
     */
    override fun getAllKeys(): Array<String> {
        return try {
            delegate.getAllKeys()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyArray()
        }
    }

    /**
     * remove mirrors clear: it returns the delegate's result on success and false after a printed
     * exception.
     */
    override fun remove(key: String): Boolean {
        return try {
            delegate.remove(key)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
