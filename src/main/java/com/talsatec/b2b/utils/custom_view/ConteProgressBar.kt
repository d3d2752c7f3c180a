/*
 * Draws a horizontal bar whose filled width follows a percentage, with a label on the left and, on
 * the right, either a progress readout or a last-update line. Paints are built from XML attributes
 * at construction, and onDraw reads them along with the progress state that setProgress and
 * setUpdateTime change. Each label is drawn twice: once in its normal colour over the whole view,
 * then again in a contrast colour clipped to the filled area, so text over the fill appears
 * inverted. configureRightText must run before configureLeftText because the left inverted paint
 * copies rightTextPaint.
 */
package com.talsatec.b2b.utils.custom_view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.talsatec.b2b.R

@Suppress("unused")
class ConteProgressBar : AppCompatImageView {

    var leftText = " "
    var rightText: String = " "
    /**
     * Treated as a percentage: onDraw scales it against measuredWidth over 100.
     */
    var currentProgress: Int = 0
    var lastUpdateDate = ""
    var lastUpdatePrefix = ""
    private var isAnimating = false
    private lateinit var iconPaint: Paint
    private lateinit var leftTextPaint: Paint
    private lateinit var leftTextInvertedPaint: Paint
    private lateinit var rightTextPaint: Paint
    private lateinit var lastUpdateDatePaint: Paint
    private lateinit var rightTextInvertedPaint: Paint
    private lateinit var typedArray: TypedArray
    private val rect = Rect()
    /**
     * Read from XML only by initComponents; if the attribute is absent it holds the -1 sentinel.
     */
    var maxProgress = UNINITIALIZED_INT_VALUE
    var minProgress = UNINITIALIZED_INT_VALUE
    /**
     * The four positions use -1 to mean not yet computed; registerPositions fills them in.
     */
    private var leftTextPosX = -1
    private var leftTextPosY = -1
    private var rightTextPosX = -1
    private var rightTextPosY = -1
    private var mCallback: Callback? = null


    constructor(context: Context) : super(context) {
        // Passing null attrs means every attribute read below falls back to its default; max and
        // min progress keep the -1 sentinel on this path.
        typedArray = context.obtainStyledAttributes(null, R.styleable.ConteProgressbar, 0, 0)
        configureRightText()
        configureLeftText()
        iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        iconPaint.color = context.getColor(R.color.colorPrimary)
        // The TypedArray may only be read before this recycle, so both configure calls must come
        // first.
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initComponents(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initComponents(context, attrs, defStyle, 0)
    }

    private var isNeedShowRightText = true


    private fun initComponents(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConteProgressbar, defStyleAttr, defStyleRes)
        configureRightText()
        configureLeftText()
        iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        iconPaint.color = context.getColor(R.color.colorPrimary)
        maxProgress = typedArray.getInteger(R.styleable.ConteProgressbar_maxProgress, UNINITIALIZED_INT_VALUE)
        minProgress = typedArray.getInteger(R.styleable.ConteProgressbar_minProgress, UNINITIALIZED_INT_VALUE)
        if (typedArray.getString(R.styleable.ConteProgressbar_rightText) != null) rightText = typedArray.getString(R.styleable.ConteProgressbar_rightText)
                ?: ""
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The clip bounds start as the full drawable area; only rect.right is changed later to
        // size the fill.
        canvas.getClipBounds(rect)
        registerPositions()

        // First pass: labels in normal colours over the whole width, before the fill is drawn on
        // top.
        if (leftText.isNotEmpty()) canvas.drawText(leftText, leftTextPosX.toFloat(), (leftTextPosY).toFloat(), leftTextPaint)
        if (isNeedShowRightText) {
            // While progress runs, the right side shows the label plus a percentage; otherwise it
            // shows the prefixed update date, but only if one was set.
            when {
                isAnimating -> {
                    if (rightText.isNotEmpty()) canvas.drawText("$rightText $currentProgress%", rightTextPosX.toFloat(), (rightTextPosY).toFloat(), rightTextPaint)
                }
                lastUpdateDate.isNotEmpty() -> canvas.drawText("$lastUpdatePrefix: $lastUpdateDate", rightTextPosX.toFloat(), (rightTextPosY).toFloat(), lastUpdateDatePaint)
            }
        }

        // A finished or stopped state resets progress to 0; at 100 this calls setProgress(0),
        // which invalidates and leads to another draw with an empty fill.
        if (!isAnimating && currentProgress != 0) setProgress(0)
        // Example: width 400 and progress 25 give right = 400 * 25 / 100 = 100 px of fill.
        rect.right = measuredWidth * currentProgress / 100
        // Clipping before drawing makes both the fill and the inverted text below appear only
        // inside the filled part.
        canvas.clipRect(rect)
        canvas.drawRect(rect, iconPaint)
        if (isAnimating) {
            if (leftText.isNotEmpty()) canvas.drawText(leftText, leftTextPosX.toFloat(), (leftTextPosY).toFloat(), leftTextInvertedPaint)
            // Same text as the first pass, so the contrast copy lines up exactly over the normal
            // copy.
            if (rightText.isNotEmpty() && isNeedShowRightText) canvas.drawText("$rightText $currentProgress%", rightTextPosX.toFloat(), (rightTextPosY).toFloat(), rightTextInvertedPaint)

        } else {
            if (leftText.isNotEmpty()) canvas.drawText(leftText, leftTextPosX.toFloat(), (leftTextPosY).toFloat(), leftTextInvertedPaint)
            // When not animating, the inverted right text shows rightText without a percentage.
            if (rightText.isNotEmpty() && isNeedShowRightText) canvas.drawText(rightText, rightTextPosX.toFloat(), (rightTextPosY).toFloat(), rightTextInvertedPaint)

        }
    }

    // Text positions are computed once, on the first draw, and then reused
    private fun registerPositions() {
        if (leftTextPosX == -1) leftTextPosX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
        // Centres the baseline vertically: with height 48, ascent -14 and descent 4, y = 24 -
        // (-10) / 2 = 29. Both vertical positions use rightTextPaint's metrics.
        if (leftTextPosY == -1) leftTextPosY = ((height / 2).toFloat() - (rightTextPaint.descent() + rightTextPaint.ascent()) / 2).toInt()
        // rightTextPaint aligns RIGHT, so this x is where the right label ends, 12 dp from the
        // right edge.
        if (rightTextPosX == -1) rightTextPosX = measuredWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
        if (rightTextPosY == -1) rightTextPosY = ((height / 2).toFloat() - (rightTextPaint.descent() + rightTextPaint.ascent()) / 2).toInt()
    }

    private fun configureLeftText() {
        leftText = typedArray.getString(R.styleable.ConteProgressbar_leftText) ?: ""

        leftTextPaint = Paint()
        leftTextPaint.color = typedArray.getColor(R.styleable.ConteProgressbar_leftTextColor, Color.BLACK)
        leftTextPaint.style = Paint.Style.FILL
        leftTextPaint.textSize = typedArray.getDimensionPixelSize(R.styleable.ConteProgressbar_textSize, context.resources.getDimensionPixelSize(R.dimen.text_size_default)).toFloat()
        leftTextPaint.typeface = ResourcesCompat.getFont(context, R.font.museo_sans_cyrl_300)
        leftTextPaint.textAlign = Paint.Align.LEFT
        leftTextPaint.isLinearText = true
        leftTextPaint.isAntiAlias = true

        // Copies rightTextPaint, which must already exist; typeface, alignment, colour and size
        // are then overridden, while flags such as anti-aliasing and linear text carry over.
        leftTextInvertedPaint = Paint(rightTextPaint)
        leftTextInvertedPaint.typeface = ResourcesCompat.getFont(context, R.font.museo_sans_cyrl_300)
        leftTextInvertedPaint.textAlign = Paint.Align.LEFT
        leftTextInvertedPaint.color = typedArray.getColor(R.styleable.ConteProgressbar_contrastTextColor, Color.WHITE)
        leftTextInvertedPaint.textSize = typedArray.getDimensionPixelSize(R.styleable.ConteProgressbar_textSize, context.resources.getDimensionPixelSize(R.dimen.text_size_default)).toFloat()
    }

    private fun configureRightText() {
        rightText = typedArray.getString(R.styleable.ConteProgressbar_rightText) ?: ""

        rightTextPaint = Paint()
        // The right text takes its colour from the leftTextColor attribute, so one attribute sets
        // both normal label colours.
        rightTextPaint.color = typedArray.getColor(R.styleable.ConteProgressbar_leftTextColor, Color.BLACK)
        rightTextPaint.style = Paint.Style.FILL
        rightTextPaint.textSize = typedArray.getDimensionPixelSize(R.styleable.ConteProgressbar_rightTextSize, context.resources.getDimensionPixelSize(R.dimen.text_size_default)).toFloat()
        rightTextPaint.typeface = ResourcesCompat.getFont(context, R.font.museo_sans_cyrl_500)
        rightTextPaint.textAlign = Paint.Align.RIGHT
        rightTextPaint.isLinearText = true
        rightTextPaint.isAntiAlias = true

        lastUpdatePrefix = typedArray.getString(R.styleable.ConteProgressbar_lastUpdateTextPrefix) ?: ""
        lastUpdateDatePaint = Paint()
        lastUpdateDatePaint.color = typedArray.getColor(R.styleable.ConteProgressbar_lastUpdateTextColor, Color.parseColor("#8F8E94"))
        lastUpdateDatePaint.style = Paint.Style.FILL
        lastUpdateDatePaint.textSize = typedArray.getDimensionPixelSize(R.styleable.ConteProgressbar_rightTextSize, context.resources.getDimensionPixelSize(R.dimen.text_size_default)).toFloat()
        lastUpdateDatePaint.typeface = ResourcesCompat.getFont(context, R.font.museo_sans_cyrl_500)
        lastUpdateDatePaint.textAlign = Paint.Align.RIGHT
        lastUpdateDatePaint.isLinearText = true
        lastUpdateDatePaint.isAntiAlias = true

        // The copy keeps the right paint's size, font and RIGHT alignment; only the colour
        // changes.
        rightTextInvertedPaint = Paint(rightTextPaint)
        rightTextInvertedPaint.color = typedArray.getColor(R.styleable.ConteProgressbar_contrastTextColor, Color.WHITE)
    }

    fun setProgress(progress: Int) {
        currentProgress = progress
        // Any value other than 0 or 100 counts as animating, including negatives or values above
        // 100.
        isAnimating = progress != 0 && progress != 100
        invalidate()
    }

    fun isNeedShowRightText(flag: Boolean) {
        // Only stores the flag; no invalidate is called, so the change appears on the next redraw.
        isNeedShowRightText = flag
    }

    fun setUpdateTime(data: String) {
        // The date shows only while not animating and only if it is not empty.
        lastUpdateDate = data
        invalidate()
    }

    interface Callback {
        fun onAnimationEnd()
    }

    companion object {
        private const val UNINITIALIZED_INT_VALUE = -1
    }
}
