package vector.scroll.action

/**
 * 滚动模式
 */
class ScrollMode
