/*
 * Draws a scanner viewfinder overlay: the view is filled with translucent black, a centred
 * rectangle is cleared to show what lies beneath, and four white L-shaped brackets are drawn just
 * outside its corners. init builds the paints and path once, while onDraw recomputes the rectangle
 * from the current width and height on every draw, so it follows size changes.
 */
package com.talsatec.b2b.ui.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.talsatec.b2b.R
import com.talsatec.b2b.utils.Utils

class CustomScannerView: View {

    //Xfermode and Paint for drawing the mask
    private lateinit var maskPaint: Paint

    //Paint, Path and border for drawing borders of the scanner view
    private lateinit var borderPaint: Paint
    private lateinit var borderPath: Path

    //Sets the background color of the viewfinder
    private var backgroundColor = ContextCompat.getColor(context, R.color.color_black_30)

    //Border margin
    private var borderMargin = 8

    //Horizontal padding for the mask
    private var paddingHorizontalDp = 32

    //The size of the border lines.
    private var borderLineLengthDp = 24

    //Border line width in px
    private var borderStrokeWidthDp = 3

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        init()
    }

    /**
     * Replaces the starting values with pixel sizes from Utils.dpToPx, so every later calculation
     * works in pixels.
     */
    fun init() {
        borderMargin = Utils.dpToPx(8f)
        paddingHorizontalDp = Utils.dpToPx(32f)
        borderLineLengthDp = Utils.dpToPx(20f)
        borderStrokeWidthDp = Utils.dpToPx(3f)

        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // CLEAR ignores the paint colour and wipes the destination pixels, so drawing the
            // rectangle with this paint removes the backdrop there.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            color = ContextCompat.getColor(context, R.color.transparent)
            style = Paint.Style.FILL
        }

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFFFFFF") }
        borderPath = Path().apply { fillType = Path.FillType.EVEN_ODD }
    }

    override fun onDraw(canvas: Canvas) {
        // Order matters: backdrop first, then the cleared hole, then the brackets last so they are
        // painted on top.
        canvas.drawColor(backgroundColor)
        drawViewFinderMask(canvas)
        drawViewFinderBorder(canvas)
    }

    fun drawViewFinderMask(canvas: Canvas) {
        val rect = getMaskRect()
        canvas.drawRect(rect, maskPaint)
    }

    fun drawViewFinderBorder(canvas: Canvas) {
        val rect = getMaskRect()

        // Top left corner
        rect.left.toFloat().let { left ->
            rect.top.toFloat().let { top ->
                drawBorderAtSide(canvas, left - borderMargin, top - borderMargin, 1, 1)
            }
        }

        // Top right corner
        rect.right.toFloat().let { right ->
            rect.top.toFloat().let { top ->
                drawBorderAtSide(canvas, right + borderMargin, top - borderMargin, -1, 1)
            }
        }

        // Bottom right corner
        rect.right.toFloat().let { right ->
            rect.bottom.toFloat().let { bottom ->
                drawBorderAtSide(canvas, right + borderMargin, bottom + borderMargin, -1, -1)
            }
        }

        // Bottom left corner
        rect.left.toFloat().let { left ->
            rect.bottom.toFloat().let { bottom ->
                drawBorderAtSide(canvas, left - borderMargin, bottom + borderMargin, 1, -1)
            }
        }
    }

    private fun getMaskRect(): Rect {
        // The path is cleared here, so each border pass starts from an empty path that the four
        // corner calls then add to.
        borderPath.reset()

        val innerWidth = width - paddingHorizontalDp * 2
        // For example, with a 1080 by 1920 view, 96 px padding, 24 px margin and 9 px stroke,
        // innerWidth is 888 and innerHeight about 555.4; top is 960 minus 277.7, truncated to 682,
        // and bottom is 682 plus 555, giving 1237.
        val innerHeight = innerWidth / 1.7f + borderMargin + borderStrokeWidthDp

        val rect = Rect()
        rect.left = paddingHorizontalDp
        rect.top = (height.toFloat() / 2 - innerHeight / 2).toInt()
        rect.right = paddingHorizontalDp + innerWidth
        rect.bottom = rect.top + innerHeight.toInt()

        return rect
    }

    /**
     * xPos and yPos are the bracket's outer corner; horizontalScale and verticalScale of 1 or -1
     * point the two arms right or left and down or up, so the same six points form any of the four
     * corners.
     */
    private fun drawBorderAtSide(canvas: Canvas, xPos: Float, yPos: Float, horizontalScale: Int, verticalScale: Int) {
        val borderLineLength = borderLineLengthDp
        val borderStrokeWidth = borderStrokeWidthDp

        borderPath.let {
            it.moveTo(xPos, yPos)
            it.lineTo(xPos + borderLineLength * horizontalScale, yPos)
            it.lineTo(xPos + borderLineLength * horizontalScale, yPos + borderStrokeWidth * verticalScale)
            it.lineTo(xPos + borderStrokeWidth * horizontalScale, yPos + borderStrokeWidth * verticalScale)
            it.lineTo(xPos + borderStrokeWidth * horizontalScale, yPos + borderLineLength * verticalScale)
            it.lineTo(xPos, yPos + borderLineLength * verticalScale)
            it.close()
        }

        // Each call draws the whole path built so far, including corners added by earlier calls in
        // the same pass.
        canvas.drawPath(borderPath, borderPaint)
    }
}
