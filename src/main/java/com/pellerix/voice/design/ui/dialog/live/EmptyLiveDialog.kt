/*
 * Declares a class with no members, so it holds no state or behaviour.
 */
package com.pellerix.voice.design.ui.dialog.live

class EmptyLiveDialog
