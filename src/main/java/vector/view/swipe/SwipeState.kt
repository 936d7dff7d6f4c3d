package vector.view.swipe

/**
 * A pull-to-refresh header or load-more footer that follows the list's loading state.
 */
interface SwipeState {

    enum class LoadState {
        IDLE, READY, LOADING, ERROR, FINISH
    }

    fun setState(state: LoadState)

    fun onIDLE() {}

    fun onReady() {}

    fun onLoading() {}

    fun onError() {}

    fun onFinish() {}
}
