package app.permission.rom

import app.permission.request.impl.BaseRequester

/**
 * ROM 版本匹配基类
 * 提供版本号比较的通用方法
 */
abstract class RomVersionMatcher {

    /**
     * 检查 originVersion 是否 >= baseVersion
     *
     * @param originVersion 实际版本号
     * @param baseVersion 基准版本号
     * @return true 如果 originVersion >= baseVersion
     */
    private fun isNotOlderThan(originVersion: String, baseVersion: String): Boolean {
        val originParts = parseVersionParts(originVersion)
        val baseParts = parseVersionParts(baseVersion)

        // The first differing shared part decides. Extra origin parts beyond base's length are
        // ignored, so "5.0.1" against "5.0" counts as not older, and "V10" beats "V8" since 10 >
        // 8.
        for (i in originParts.indices) {
            when {
                baseParts.size > i && originParts[i] > baseParts[i] -> return true
                baseParts.size > i && originParts[i] < baseParts[i] -> return false
            }
        }
        // Reached when all shared parts are equal or origin has no digits; both count as not
        // older.
        return true
    }

    /**
     * 解析版本号字符串为整数列表
     * 例如 "V5.0.1" -> [5, 0, 1], "8.12" -> [8, 12]
     */
    private fun parseVersionParts(version: String): MutableList<Int> {
        val parts = mutableListOf<Int>()
        val builder = StringBuilder()
        for (i in version.indices) {
            val char = version[i]
            if (char.isDigit()) {
                builder.append(char)
            } else if (builder.isNotEmpty()) {
                // 遇到非数字字符，保存当前数字
                parts.add(builder.toString().toInt())
                builder.setLength(0)
            }
        }
        // 处理最后一个数字
        if (builder.isNotEmpty()) {
            // toInt() throws on a digit run too long for Int; isInRange catches it.
            parts.add(builder.toString().toInt())
            builder.setLength(0)
        }
        return parts
    }

    /**
     * 检查版本是否在指定范围内
     *
     * @param low 最低版本（包含）
     * @param high 最高版本（不包含）
     * @param current 当前版本
     * @return true 如果 low <= current < high
     */
    protected fun isInRange(low: String, high: String, current: String): Boolean {
        return try {
            // Non-short-circuit `and` evaluates both checks. "V9" with low "V8" and high "V10" is
            // true: 9 >= 8, and 9 < 10.
            isNotOlderThan(current, low) and !isNotOlderThan(current, high)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 创建对应的 Requester
     *
     * @param romVersion ROM 版本号
     * @return BaseRequester 实例
     */
    abstract fun createRequester(romVersion: String): BaseRequester
}
