package lib.basic.ui.dialog.layout

import lib.basic.ui.dialog.anim.BottomAnimation
import lib.basic.ui.dialog.anim.DialogAnimation

typealias DialogLayout = DialogAnimation
typealias BDialogLayout = BottomAnimation
