package vector.design.ui.nav

import vector.refresh.LayoutConfig

// The item sizes and colours that the nav items read from the global LayoutConfig (dp unless said).

internal val LayoutConfig.iconSize get() = 0
internal val LayoutConfig.iconPadding get() = paddingStart
internal val LayoutConfig.skipIconPadding get() = !enabled
internal val LayoutConfig.iconMarginStart get() = marginStart
internal val LayoutConfig.iconMarginEnd get() = marginEnd
internal val LayoutConfig.textColorRes get() = textColor
internal val LayoutConfig.textPadding get() = paddingEnd
internal val LayoutConfig.textMarginStart get() = 0
internal val LayoutConfig.textMarginEnd get() = 0
