/*
 * Holds the shared error text used when no authority is available.
 */
package com.pellerix.library.preferences.ipc

const val NULL_AUTHORITIES = "null authorities"
