package lib.basic.ui.dialog.holder

import lib.basic.ui.dialog.anim.BottomAnimation
import lib.basic.ui.dialog.anim.DialogAnimation
import lib.basic.ui.dialog.anim.FadeAnimation

typealias DialogViewHolder = DialogAnimation
typealias BottomDialogViewHolder = BottomAnimation
typealias BottomViewHolder = BottomAnimation
typealias DefaultDialogViewHolder = FadeAnimation
typealias DialogHolder = DialogAnimation
typealias ViewDialogHolder = FadeAnimation
