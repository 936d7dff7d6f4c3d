package vector.scroll

/**
 * 滚动的状态
 */
class ScrollState
