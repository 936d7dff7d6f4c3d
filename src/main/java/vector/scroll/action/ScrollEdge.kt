package vector.scroll.action

/**
 * 滚动所到达的边界
 */
class ScrollEdge
