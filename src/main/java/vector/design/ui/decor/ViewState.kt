package vector.design.ui.decor

enum class ViewState {
    /**
     * 正常状态： 显示View or fragment ， 不显示加载错页面
     */
    NORMAL,
    /**
     * 加载中：显示加载页面
     */
    LOADING,
    /**
     * Error: shows the error view and hides content and loading.
     */
    ERROR
}
