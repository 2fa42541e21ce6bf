package com.obrinex.pdfreader.ui.view.floating_button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.tracking.EventManager
import com.zendaria.tracker.analystic.AnalyticsManager

/**
 * A column of the FloatingActionButtons it holds plus its own "+" button (id
 * fab_expand_menu_button): a tap on "+" shows the actions (the "+" turns into "x"), another hides
 * them. fab_expandDirection 0 opens upwards (the "+" at the bottom), 1 downwards. With a
 * fab_labelStyle, each button shows its fab_title in a label on the fab_labelsPosition side.
 */
class FloatingActionsMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    interface OnFloatingActionsMenuUpdateListener {
        fun onMenuExpanded()
        fun onMenuCollapsed()
    }

    var isExpanded = false
        private set
    private var listener: OnFloatingActionsMenuUpdateListener? = null
    private var analyticsManager: AnalyticsManager? = null
    private val expandDirection: Int
    private val labelStyle: Int
    private val labelsPosition: Int
    private val plus: PlusDrawable
    private val addButton: FloatingActionButton

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionsMenu, defStyleAttr, 0)
        addButton = FloatingActionButton(context)
        try {
            val normal = a.getColor(R.styleable.FloatingActionsMenu_fab_addButtonColorNormal, Color.parseColor("#F3504B"))
            addButton.setColors(
                normal,
                a.getColor(R.styleable.FloatingActionsMenu_fab_addButtonColorPressed, normal),
                Color.LTGRAY
            )
            addButton.size = a.getInt(R.styleable.FloatingActionsMenu_fab_addButtonSize, FloatingActionButton.SIZE_NORMAL)
            plus = PlusDrawable(
                a.getColor(R.styleable.FloatingActionsMenu_fab_addButtonPlusIconColor, Color.WHITE),
                a.getColor(R.styleable.FloatingActionsMenu_fab_addButtonPlusIconColorExpand, Color.WHITE),
                resources.displayMetrics.density
            )
            expandDirection = a.getInt(R.styleable.FloatingActionsMenu_fab_expandDirection, EXPAND_UP)
            labelStyle = a.getResourceId(R.styleable.FloatingActionsMenu_fab_labelStyle, 0)
            labelsPosition = a.getInt(R.styleable.FloatingActionsMenu_fab_labelsPosition, LABELS_ON_LEFT_SIDE)
        } finally {
            a.recycle()
        }
        addButton.id = R.id.fab_expand_menu_button
        addButton.setImageDrawable(plus)
        addButton.setOnClickListener {
            analyticsManager?.trackEvent(
                if (isExpanded) EventManager.mainScrFloatingButtonCloseClicked() else EventManager.mainScrFloatingButtonClicked()
            )
            toggle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (labelStyle != 0) {
            gravity = if (labelsPosition == LABELS_ON_LEFT_SIDE) Gravity.END else Gravity.START
            (0 until childCount).map { getChildAt(it) }.filterIsInstance<FloatingActionButton>()
                .filter { it.title != null }.forEach(::addLabel)
        }
        if (expandDirection == EXPAND_DOWN) addView(addButton, 0) else addView(addButton)
        updateActions()
    }

    /**
     * Puts [button] in a row with a label of its title beside it, the button's centre under the
     * "+"'s. The row shows and hides with the menu; the label follows the button's own visibility.
     */
    private fun addLabel(button: FloatingActionButton) {
        val left = labelsPosition == LABELS_ON_LEFT_SIDE
        val params = button.layoutParams as LayoutParams
        val margin = resources.getDimensionPixelSize(R.dimen.fab_labels_margin)
        val inset = ((addButton.diameter - button.diameter) / 2).coerceAtLeast(0)
        val label = TextView(ContextThemeWrapper(context, labelStyle)).apply { text = button.title }
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(if (left) 0 else inset, 0, if (left) inset else 0, 0)
        }
        val index = indexOfChild(button)
        removeViewAt(index)
        row.addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(if (left) 0 else margin, params.topMargin, if (left) margin else 0, params.bottomMargin)
        })
        row.addView(button, if (left) 1 else 0, params)
        button.setTag(R.id.fab_label, label)
        label.visibility = button.visibility
        addView(row, index, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnFloatingActionsMenuUpdateListener(listener: OnFloatingActionsMenuUpdateListener) {
        this.listener = listener
    }

    /** The taps on "+" are tracked with this manager. */
    fun setAnalytics(analyticsManager: AnalyticsManager) {
        this.analyticsManager = analyticsManager
    }

    fun toggle() {
        if (isExpanded) collapse() else expand()
    }

    fun expand() {
        if (isExpanded) return
        isExpanded = true
        updateActions()
        listener?.onMenuExpanded()
    }

    fun collapse() {
        if (!isExpanded) return
        isExpanded = false
        updateActions()
        listener?.onMenuCollapsed()
    }

    /** Closes the menu for the screen (a tap outside, a return to the screen), without tracking. */
    fun collapseFromActivity() {
        collapse()
    }

    private fun updateActions() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== addButton) child.visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
        plus.expanded = isExpanded
        addButton.invalidate()
    }

    /** A "+" in plusColor, turned by 45 degrees into an "x" in expandColor while expanded. */
    private class PlusDrawable(private val plusColor: Int, private val expandColor: Int, density: Float) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
        private val half = 8 * density
        var expanded = false
            set(value) {
                field = value
                invalidateSelf()
            }

        override fun draw(canvas: Canvas) {
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            paint.color = if (expanded) expandColor else plusColor
            canvas.save()
            if (expanded) canvas.rotate(45f, cx, cy)
            canvas.drawLine(cx - half, cy, cx + half, cy, paint)
            canvas.drawLine(cx, cy - half, cx, cy + half, paint)
            canvas.restore()
        }

        override fun getIntrinsicWidth() = (2 * half).toInt()

        override fun getIntrinsicHeight() = (2 * half).toInt()

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    companion object {
        const val EXPAND_UP = 0
        const val EXPAND_DOWN = 1
        const val LABELS_ON_LEFT_SIDE = 0
    }
}
