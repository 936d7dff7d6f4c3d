package app

/**
 * Remaining seconds of a countdown.
 */
class CountdownData : ObservableLong()
