/*
 * Shows an image under a dark overlay with a centred clip window, and lets the user pan and
 * pinch-zoom it so it can be cropped to that window. onLayout sizes displayMatrix so the drawable
 * just covers the window and centres it. Drags and pinch steps post changes to that same matrix
 * and copy it into imageMatrix. On release, restoreBounds animates the translation back until the
 * window is covered again. The mScale and mTranslation getters read this matrix, and getCropBitmap
 * uses them to map the window back to drawable pixels.
 */
package com.pellerix.voice.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import vector.display.ConverterFactory
import vector.display.ScaleMode
import vector.ext.toBitmap
import vector.network.image.NImageView
import kotlin.math.abs

// 可裁剪的ImageView
class ClipImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NImageView(context, attrs, defStyleAttr) {
    // 裁剪宽度、高度；提供裁剪宽度，高度接口, 单位px
    var clipWidth = ConverterFactory.forMode(ScaleMode.WIDTH).toPx(280)
    /**
     * onDraw reads these on every draw, while minScale and the starting position only pick up new
     * values on the next layout pass.
     */
    var clipHeight = ConverterFactory.forMode(ScaleMode.WIDTH).toPx(280)

    // 图片宽度、高度，能拿到最原始的大小
    private var imageWidth = 0
    private var imageHeight = 0

    private var minScale = 0f // 最小缩放比
    private var lastX = 0f
    private var lastY = 0f
    /**
     * The pointer distance and matrix scale captured when the second finger goes down; each pinch
     * move scales relative to this pair.
     */
    private var startDistance = 0
    private var startScale = 0f
    /**
     * Working transform for the drawable; every change to it is followed by assigning it to
     * imageMatrix so the view redraws with it.
     */
    private var displayMatrix: Matrix = Matrix()

    // 半透明黑色
    private val maskColor = Color.parseColor("#A4000000")
    private val maskPaint: Paint by lazy {
        val maskPaint = Paint()
        maskPaint.isAntiAlias = true
        maskPaint.style = Paint.Style.FILL
        maskPaint.color = maskColor
        maskPaint
    }

    // 裁剪区域Paint
    private val clipColor = Color.BLACK
    private val clipPaint: Paint by lazy {
        val clipPaint = Paint()
        clipPaint.isAntiAlias = true
        clipPaint.style = Paint.Style.FILL
        clipPaint.color = clipColor
        clipPaint
    }

    // 裁剪的Path
    private val clipPath: Path = Path()

    // 阴影区域Path，或者说不需要裁剪区域的Path
    private val maskPath: Path = Path()

    // 是否允许移动
    private var canDrag = true

    // 双指处理用
    private var firstPoint = PointF()
    private var secondPoint = PointF()

    init {
        // Being clickable makes super.onTouchEvent return true, so MOVE and UP events keep
        // arriving; the MATRIX scale type makes ImageView draw with imageMatrix.
        isClickable = true
        scaleType = ImageView.ScaleType.MATRIX
        displayMatrix.set(matrix)
    }

    // 通过matrix的值获取当前图片实时变化的宽
    private val curImgWidth: Float
        get() {
            return imageWidth * mScale
        }

    // 通过matrix的值获取当前图片实时变化的高
    private val curImgHeight: Float
        get() {
            return imageHeight * mScale
        }

    // 通过matrix的值获取缩放比
    private val mScale: Float
        get() {
            // Only MSCALE_X is read; every scale change posts equal x and y factors, so it also
            // stands for the y scale.
            val values = FloatArray(9)
            displayMatrix.getValues(values)
            return values[Matrix.MSCALE_X]
        }

    // 通过matrix的值获取当前平移的x大小
    private val mTranslationX: Int
        get() {
            val values = FloatArray(9)
            displayMatrix.getValues(values)
            // Truncated to whole pixels, so bounds checks and crop offsets work in integer pixels.
            return values[Matrix.MTRANS_X].toInt()
        }

    // 通过matrix的值获取当前平移的y大小
    private val mTranslationY: Int
        get() {
            val values = FloatArray(9)
            displayMatrix.getValues(values)
            return values[Matrix.MTRANS_Y].toInt()
        }
    private var animator: ValueAnimator? = null

    // 获取两个点的距离
    private fun distance(p1: PointF, p2: PointF): Int {
        return Math.sqrt(
            Math.pow(p1.x.toDouble() - p2.x, 2.0) + Math.pow(
                p1.y.toDouble() - p2.y,
                2.0
            )
        ).toInt()
    }

    // 获取两个点的中点
    private fun midPoint(p1: PointF, p2: PointF): PointF {
        return PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2)
    }

    // 恢复原位
    private fun restoreBounds() {
        // These margins are the window's left and top edges in view pixels. Each axis gets one
        // correction that moves an image edge lying inside the window flush with it; for example,
        // marginX 40 with translation 60 gives dX -20. Scale is left alone, because pinching keeps
        // it at or above minScale, where the image is large enough to cover the window.
        val marginX = (measuredWidth - clipWidth) / 2
        val marginY = (measuredHeight - clipHeight) / 2
        val originTransX = mTranslationX
        val originTransY = mTranslationY
        var dX = 0f
        var dY = 0f
        if (mTranslationX > marginX) {
            dX = (marginX - mTranslationX).toFloat()
        }
        if (mTranslationX + curImgWidth < marginX + clipWidth) {
            dX = (marginX + clipWidth - (mTranslationX + curImgWidth))
        }
        if (mTranslationY > marginY) {
            dY = (marginY - mTranslationY).toFloat()
        }
        if (mTranslationY + curImgHeight < marginY + clipHeight) {
            dY = (marginY + clipHeight - (mTranslationY + curImgHeight))
        }
        if (dX != 0f || dY != 0f) {
            // PointEvaluator yields endValue times fraction, so the offset grows from zero to (dX,
            // dY). Each frame writes an absolute translation from the captured origin rather than
            // adding to the matrix, so frames do not accumulate.
            animator = ValueAnimator.ofObject(PointEvaluator, PointF(0F, 0F), PointF(dX, dY))
            animator?.addUpdateListener { animation ->
                val offset = animation.animatedValue as PointF
                val values = FloatArray(9)
                displayMatrix.getValues(values)
                values[Matrix.MTRANS_X] = originTransX + offset.x
                values[Matrix.MTRANS_Y] = originTransY + offset.y
                displayMatrix.setValues(values)
                imageMatrix = displayMatrix
            }
            animator?.duration = 400
            animator?.interpolator = DecelerateInterpolator()
            animator?.start()
        }
    }

    override fun onDraw(canvas: Canvas) {

        // 1. 绘制裁剪区域
        clipPath.reset()
        // After reset the path position is the origin, so this relative move lands on the window's
        // top-left corner.
        clipPath.rMoveTo((measuredWidth - clipWidth) / 2f, (measuredHeight - clipHeight) / 2f)
        clipPath.rLineTo(clipWidth.toFloat(), 0f)
        clipPath.rLineTo(0f, clipHeight.toFloat())
        clipPath.rLineTo(-clipWidth.toFloat(), 0f)
        clipPath.close()
        // The black window and then the full-view translucent colour form the background wherever
        // the image does not reach.
        canvas.drawPath(clipPath, clipPaint)

        // 2. 绘制半透明
        canvas.drawColor(maskColor)

        // 3. 绘制真正的图片
        super.onDraw(canvas)

        // 4. 整个视图区域与裁剪区域异或，得到裁剪区域以外的Path
        maskPath.reset()
        maskPath.addRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), Path.Direction.CCW)
        // Since the window lies inside the full rect, XOR leaves only the frame around it;
        // painting that frame after super.onDraw dims the image outside the window while the
        // inside stays clear.
        maskPath.op(clipPath, Path.Op.XOR)

        // 5. 在减去裁剪区域的Path绘制半透明颜色
        canvas.drawPath(maskPath, maskPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, replacing any pan or zoom the user made.
        if (drawable != null) {
            // 4. 拿到原始的大小
            imageWidth = drawable.intrinsicWidth
            imageHeight = drawable.intrinsicHeight
            // 5. 分别得出按裁剪宽度、高度铺满的缩放比
            val widthScale = clipWidth.toFloat() / imageWidth.toFloat()
            val heightScale = clipHeight.toFloat() / imageHeight.toFloat()

            // 6. 取较大的缩放比，保证图片铺满裁剪区域
            minScale = Math.max(widthScale, heightScale)
            displayMatrix.setScale(minScale, minScale)

            // 8. 默认居中.居中需要图片的缩放大小
            if (minScale == widthScale) {
                val dX = imageHeight * minScale
                displayMatrix.postTranslate((measuredWidth - clipWidth) / 2f, (measuredHeight - dX) / 2f)
            } else {
                val dX = imageWidth * minScale
                displayMatrix.postTranslate((measuredWidth - dX) / 2f, (measuredHeight - clipHeight) / 2f)
            }
            imageMatrix = displayMatrix
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stopping a running restore animation keeps it from overwriting the
                    // translation the new drag will post.
                    animator?.cancel()
                    lastX = event.x // 获取x坐标
                    lastY = event.y // 获取y坐标
                }
                MotionEvent.ACTION_MOVE -> {
                    // canDrag stays false from the second finger down until UP or CANCEL. lastX
                    // and lastY are not updated during a pinch, so a one-finger move would
                    // otherwise jump by the stale offset.
                    if (event.pointerCount == 1 && canDrag) {

                        // 记录触摸点坐标
                        val x = event.x
                        val y = event.y
                        // 计算位移
                        val dx = x - lastX
                        val dy = y - lastY
                        displayMatrix.postTranslate(dx, dy) // 图像移动
                        imageMatrix = displayMatrix
                        lastX = x
                        lastY = y
                    } else if (event.pointerCount == 2) {
                        firstPoint = PointF(event.getX(0), event.getY(0))
                        secondPoint = PointF(event.getX(1), event.getY(1))

                        // 如果有双指操作的话，计算中点和缩放比
                        val midP: PointF = midPoint(firstPoint, secondPoint) // 获取中点
                        // The target absolute scale follows the finger spread: startScale 0.5, a
                        // start distance of 200 and a current distance of 300 give 0.75. Posting
                        // scale / mScale around the midpoint turns the current scale into that
                        // target. Values within 0.005 snap to minScale and smaller ones are
                        // ignored, so the image never shrinks below covering the window.
                        var scale = distance(firstPoint, secondPoint).toFloat() / startDistance * startScale
                        if (abs(scale - minScale) < 0.005f) {
                            scale = minScale
                        }
                        if (scale >= minScale) {
                            displayMatrix.postScale(scale / mScale, scale / mScale, midP.x, midP.y)
                            imageMatrix = displayMatrix
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Releasing pulls the image back so it covers the window again.
                    restoreBounds()
                    canDrag = true
                }
                // event.action is compared unmasked, so this matches only a down of the pointer at
                // index 1.
                MotionEvent.ACTION_POINTER_2_DOWN -> { //双指接触屏幕
                    startScale = mScale
                    firstPoint = PointF(event.getX(0), event.getY(0))
                    secondPoint = PointF(event.getX(1), event.getY(1))
                    startDistance = distance(firstPoint, secondPoint)
                    canDrag = false
                }
                MotionEvent.ACTION_POINTER_2_UP -> {//双指离开屏幕
                    startDistance = 0
                    startScale = startDistance.toFloat()
                    canDrag = false
                }
            }
            // Returns the base result, which is true for this clickable view; any exception is
            // printed and the event is reported as unhandled.
            super.onTouchEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getCropBitmap(): Bitmap? {
        // 裁剪区域的坐标
        val marginX = (measuredWidth - clipWidth) / 2
        val marginY = (measuredHeight - clipHeight) / 2

        // 当前正在执行动画，不进行裁剪操作
        if (animator != null && animator!!.isRunning) {
            return null
        }

        // 未充满裁剪区域，不进行裁剪操作
        if (mTranslationX > marginX || mTranslationX + curImgWidth < marginX + clipWidth ||
            mTranslationY > marginY || mTranslationY + curImgHeight < marginY + clipHeight
        ) {
            return null
        }

        // 原图裁剪的坐标
        val clipLeft = ((marginX - mTranslationX) / mScale).toInt()
        val clipTop = ((marginY - mTranslationY) / mScale).toInt()
        val newWidth = (clipWidth / mScale).toInt()
        val newHeight = (clipHeight / mScale).toInt()
        return Bitmap.createBitmap(drawable.toBitmap(), clipLeft, clipTop, newWidth, newHeight)
    }

}
