package vector.scroll

/**
 * Action持有者
 *
 * 在需要的时候调用 [setAction] 方法
 *
 * 使用 [runAction] 方法执行
 */
class ActionHolder {

    private var action: (() -> Unit)? = null

    /**
     * Replaces any earlier action; only the latest one runs.
     */
    fun setAction(action: () -> Unit) {
        this.action = action
    }

    fun runAction() {
        // Does nothing while no action is set.
        action?.invoke()
    }
}
