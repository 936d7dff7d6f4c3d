package com.pellerix.voice.view.widget.panel

/**
 * A part of the chat input panel: the keyboard, a panel, or the trigger that opens one.
 */
interface PanelComponent
