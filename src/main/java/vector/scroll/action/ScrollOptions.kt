package vector.scroll.action

/**
 * 滚动选项定义
 */
class ScrollOptions
