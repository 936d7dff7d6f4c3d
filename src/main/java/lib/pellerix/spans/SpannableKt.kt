package lib.pellerix.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import vector.AppGlobals

/**
 * Inserts one "x" for the span to draw over, so the image takes exactly one character. The index
 * must lie within 0..length, or insert throws.
 */
private fun SpannableStringBuilder.insertPlaceholder(span: Any, index: Int): SpannableStringBuilder {
    this.insert(index, "x")
    this.setSpan(span, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

private fun SpannableStringBuilder.applySpan(span: Any, start: Int, end: Int?): SpannableStringBuilder {
    // start is clamped to 0, end defaults to and is clamped to the length, and never lies before start
    val realStart = start.coerceAtLeast(0)
    val realEnd = (end ?: this.length).coerceAtMost(this.length)
    // setSpan throws when end is before start, so end is raised to start. For length 5, start 2
    // and end null give 2..5, and end 9 is cut to 5.
    this.setSpan(span, realStart, realEnd.coerceAtLeast(realStart), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

private fun SpannableStringBuilder.applySpanBlock(span: Any, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    // Length is taken before the block runs, so the span covers only what the block adds. For
    // "ab", a block appending "cde" gets the span on 2..5.
    val start = this.length
    this.apply(builderAction)
    val end = this.length
    // If the block shortened the text below its old length, no span is set.
    if (start < 0 || end < start) return this
    this.setSpan(span, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

private fun SpannableStringBuilder.appendWithSpan(text: String, span: Any): SpannableStringBuilder {
    this.append(text)
    if (this.length - text.length >= 0) {
        // The span covers exactly the appended text: "ab" plus "cd" gives 2..4.
        this.setSpan(span, this.length - text.length, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}
/*********************** span *********************************************/

/**
 * 在指定位置插入图片占位的Builder
 *
 * @param draw      图片资源（null 返回原Builder）
 * @param index     插入的位置
 */
fun SpannableStringBuilder.insertDraw(@DrawableRes draw: Int?, index: Int, blank: Int? = null) = let { if (draw != null) insertPlaceholder(BlankImageSpan(AppGlobals.appContext, draw, blank), index) else it }

/**
 * 对指定区间做圆角，背景着色
 *
 * @param bgColor   背景色
 * @param textColor  字体颜色
 * @param start     起始位置
 * @param end       结束位置
 * @param radius
 */
fun SpannableStringBuilder.applyRoundBackground(
    @ColorInt bgColor: Int,
    @ColorInt textColor: Int,
    start: Int,
    end: Int,
    radius: Int = 0,
    leftMargin: Int = 0,
    rightMargin: Int = 0,
    padding: List<Int> = listOf(0, 0, 0, 0)
) =
    applySpan(RoundedTagSpan(bgColor, textColor, radius, leftMargin, rightMargin, padding), start, end)


/**
 * 对指定区间做字体大小设置
 *
 * @param size      字体大小
 * @param start     起始位置
 * @param end       结束位置
 */
fun SpannableStringBuilder.applySize(size: Int, start: Int, end: Int) =
    applySpan(AbsoluteSizeSpan(size), start, end)

/**
 * 对指定区间做字体着色
 *
 * @param color     颜色
 * @param start     起始位置
 * @param end       结束位置（默认结尾）
 */
fun SpannableStringBuilder.applyColor(@ColorInt color: Int, start: Int, end: Int? = null) =
    applySpan(ForegroundColorSpan(color), start, end)

fun SpannableStringBuilder.applyColorBlock(@ColorInt color: Int, builderAction: SpannableStringBuilder.() -> Unit) =
    applySpanBlock(ForegroundColorSpan(color), builderAction)

/**
 * 对指定区间做背景着色
 *
 * @param color     颜色
 * @param start     起始位置
 * @param end       结束位置（默认结尾）
 */
fun SpannableStringBuilder.applyBackground(@ColorInt color: Int, start: Int, end: Int? = null) =
    applySpan(BackgroundColorSpan(color), start, end)

fun SpannableStringBuilder.applyBackgroundBlock(@ColorInt color: Int, builderAction: SpannableStringBuilder.() -> Unit) =
    applySpanBlock(BackgroundColorSpan(color), builderAction)

/**
 * 对指定区间加粗
 */
fun SpannableStringBuilder.applyBold(start: Int, end: Int) =
    applySpan(StyleSpan(Typeface.BOLD), start, end)

/**
 * 对指定区间关联一个点击动作
 *
 * @param color         字体颜色
 * @param start         默认从0开始
 * @param end           默认到结尾
 * @param clickAction   点击触发
 */
fun SpannableStringBuilder.applyClick(
    @ColorInt color: Int,
    start: Int? = null,
    end: Int? = null,
    clickAction: () -> Unit
) =
    applySpan(ClickableColorSpan(color, clickAction), start ?: 0, end ?: this.length)

/**
 * Only the text the block appends is clickable and coloured.
 */
fun SpannableStringBuilder.applyClickBlock(
    @ColorInt color: Int,
    clickAction: () -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
) =
    applySpanBlock(ClickableColorSpan(color, clickAction), builderAction)
