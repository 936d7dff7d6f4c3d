package lib.basic.ui.dialog.animator

import lib.basic.ui.dialog.anim.BottomAnimation
import lib.basic.ui.dialog.anim.DialogAnimation

typealias DialogAnimator = DialogAnimation
typealias SlideAnimator = BottomAnimation
typealias TranslateAnimator = BottomAnimation
