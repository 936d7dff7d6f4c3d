package vector.listener

/**
 * 下标回调封装
 */
class IndexAction(val block: (index: Int) -> Unit)
