/*
 * Buffers Editor calls as closures over the wrapped Preferences instead of running them. Every
 * get, put, contains and remove appends a PendingOperation and returns this so calls chain, and
 * nothing reaches store until execute. execute performs them in the order they were queued, so a
 * get queued after a put on the same key runs after that put. It returns one OperationResult per
 * queued call.
 */
package com.pellerix.library.preferences.impl

import preferences.core.Editor
import preferences.core.Preferences

/**
 * 把编辑操作加入队列，调用 execute 时依次执行，返回各操作结果并清空队列。
 */
internal open class DeferredPreferencesEditor(private val store: Preferences) : Editor {

    /**
     * 待执行的操作列表。
     */
    protected val pendingOperations: MutableList<PendingOperation> = ArrayList()

    /**
     * 待执行的操作声明。
     */
    interface PendingOperation {
        // Runs the captured store call and packages its outcome; it is invoked only from execute.
        fun perform(): Editor.OperationResult
    }

    /**
     * Result codes follow a fixed pattern across this class. The third argument is the same for a
     * type's get and put: Double 6, Long 4, Boolean 2, String 3, Int 1, Float 5, and 0 for
     * contains and remove. The fourth is 1 for every get, 2 for every put, 3 for contains and 4
     * for remove.
     */
    override fun getDouble(key: String, value: Double): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                // value is handed to the store's getter as its second argument; what the store
                // returns, not value itself, goes into the result.
                return Editor.OperationResult(key, store.getDouble(key, value), 6, 1)
            }
        })
        return this
    }

    override fun putLong(key: String, value: Long): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.putLong(key, value), 4, 2)
            }
        })
        return this
    }

    override fun putBoolean(key: String, value: Boolean): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.putBoolean(key, value), 2, 2)
            }
        })
        return this
    }

    override fun contains(key: String): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.contains(key), 0, 3)
            }
        })
        return this
    }

    override fun putDouble(key: String, value: Double): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.putDouble(key, value), 6, 2)
            }
        })
        return this
    }

    override fun putInt(key: String, value: Int): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.putInt(key, value), 1, 2)
            }
        })
        return this
    }

    override fun putFloat(key: String, value: Float): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.putFloat(key, value), 5, 2)
            }
        })
        return this
    }

    override fun putString(key: String, value: String): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.putString(key, value), 3, 2)
            }
        })
        return this
    }

    override fun execute(): Array<Editor.OperationResult> {
        // map runs the operations in insertion order and gives an empty array when nothing is
        // queued. If one operation throws, the clear below is skipped, so every queued operation,
        // including those already performed, stays queued and runs again on the next execute.
        val result = pendingOperations.map { it.perform() }.toTypedArray()
        // Clearing makes the editor reusable for a new batch, and the array already built in
        // result is unaffected.
        pendingOperations.clear()
        return result
    }

    override fun getBoolean(key: String, value: Boolean): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.getBoolean(key, value), 2, 1)
            }
        })
        return this
    }

    override fun getFloat(key: String, value: Float): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.getFloat(key, value), 5, 1)
            }
        })
        return this
    }

    override fun getInt(key: String, value: Int): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.getInt(key, value), 1, 1)
            }
        })
        return this
    }

    override fun getLong(key: String, value: Long): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.getLong(key, value), 4, 1)
            }
        })
        return this
    }

    override fun getString(key: String, value: String): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.getString(key, value), 3, 1)
            }
        })
        return this
    }

    override fun remove(key: String): Editor {
        pendingOperations.add(object : PendingOperation {
            override fun perform(): Editor.OperationResult {
                return Editor.OperationResult(key, store.remove(key), 0, 4)
            }
        })
        return this
    }

}
