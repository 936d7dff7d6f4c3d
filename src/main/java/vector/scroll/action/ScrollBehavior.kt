package vector.scroll.action

/**
 * 滚动行为
 */
class ScrollBehavior
