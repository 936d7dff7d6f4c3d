package vector.listener

/**
 * 位置回调封装
 */
class PositionAction(val block: (pos: Int) -> Unit)
