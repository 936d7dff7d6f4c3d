package lib.basic.ui.dialog.effect

import lib.basic.ui.dialog.anim.DialogAnimation
import lib.basic.ui.dialog.anim.FadeAnimation

typealias DialogEffect = DialogAnimation
typealias ViewDialogEffect = FadeAnimation
