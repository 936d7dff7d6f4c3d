package vector.listener

/**
 * 回调封装 - 角标，偏移度，整型偏移度
 */
class ValueChangeAction(val block: (index: Int, offset: Float, intOffset: Int) -> Unit)
