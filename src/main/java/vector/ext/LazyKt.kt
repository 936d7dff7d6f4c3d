package vector.ext

/**支持传入LazyThreadSafetyMode参数的懒加载实现，
 * 返回的LazyValue可查询是否已初始化
 */
fun <T> lazy(
    lazyMode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    initializer: () -> T
) = LazyValue(lazyMode, initializer)
