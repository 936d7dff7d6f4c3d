/*
 * Guards that run a block only when nullable numbers are present and nonzero, or when a nullable
 * Int lies strictly above or below a bound. Otherwise they return null or do nothing.
 */
package vector.ext

/**
 * 当number不为null且不为0的时候，才执行块actionBlock
 * @param number 待处理的数据
 * @param actionBlock 块代码
 */
inline fun <T : Number, R> letNonZero(number: T?, actionBlock: (T) -> R?) =
    if (number != null && number.toDouble() != 0.0) actionBlock(number) else null


/**
 * 所有数都不为0时返回true
 **/
private fun <T : Number> allNonZero(vararg ts: T): Boolean {
    // Converting to Double treats 0, 0L and 0.0f alike, and -0.0 also counts as zero. NaN is not
    // equal to 0.0, so it passes.
    for (t in ts) {
        //如果有一个为0，就停止计算并返回false
        if (t.toDouble() == 0.0) {
            return false
        }
    }
    return true
}


/**
 * 当两数非空不为0时，执行actionBlock快表达式
 */
fun <T1 : Number, T2 : Number, R> letNonZero2(t1: T1?, t2: T2?, actionBlock: (T1, T2) -> R): R? =
    if (allNotNull(t1, t2) && allNonZero(t1!!, t2!!)) actionBlock(t1, t2) else null

/**
 * 当三数非空不为0时，执行actionBlock快表达式
 */
fun <T1 : Number, T2 : Number, T3 : Number, R> letNonZero3(
    t1: T1?,
    t2: T2?,
    t3: T3?,
    actionBlock: (T1, T2, T3) -> R
): R? = if (allNotNull(t1, t2, t3) && allNonZero(t1!!, t2!!, t3!!)) actionBlock(t1, t2, t3) else null


/**
只有大于other的时候才进行一些操作
比如Int们的比较
 */
inline fun Int?.ifGreaterThan(other:Int,block:(Int)->Unit){
    // takeIf yields null when the receiver is null or not strictly greater, so equal values are
    // skipped; for example, 5.ifGreaterThan(5) does nothing.
    this?.takeIf { it>other }?.run(block)
}

/**
 * 只有小于other的时候才进行一些操作
 * 比如Int们的比较
 */
inline fun Int?.ifLessThan(other:Int,block:(Int)->Unit){
    this?.takeIf { it<other }?.run(block)
}
