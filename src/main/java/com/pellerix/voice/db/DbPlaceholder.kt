/*
 * Declares an empty class with no members or behaviour.
 */
package com.pellerix.voice.db

class DbPlaceholder
