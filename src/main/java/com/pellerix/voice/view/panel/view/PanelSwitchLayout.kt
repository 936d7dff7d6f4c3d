package com.pellerix.voice.view.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of the live room screen: the room background, the room content and the input bar with its
 * panels are stacked in it.
 */
class PanelSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
