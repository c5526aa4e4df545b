/*
 * Lays a title and a right-hand text out in a row, the title taking all spare width so the other
 * text sits at the end. Colours, sizes and padding are set in code, then layout attributes fill
 * both texts, which setTitle and setRightTextClick can change later.
 */
package com.lansadex.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lansadex.lib_base.R

/**
 * A title and a right-hand text that acts (confirm, save). Both texts may be set in the layout
 * with app:titleText and app:rightText.
 */
class TitleBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val titleView = TextView(context)
    private val rightView = TextView(context)

    init {
        // 12 dp in pixels, e.g. 36 at density 3.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.color.title_bar)
        titleView.setTextColor(context.getColor(R.color.title_text))
        titleView.textSize = 18f
        rightView.setTextColor(context.getColor(R.color.title_action))
        rightView.textSize = 16f
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView)
        // An absent attribute gives null, which shows an empty text; recycle hands the array back,
        // so no read may follow it.
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            titleView.text = getString(R.styleable.TitleBar_titleText)
            rightView.text = getString(R.styleable.TitleBar_rightText)
            recycle()
        }
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setRightTextClick(click: () -> Unit) {
        // Each call replaces the earlier listener.
        rightView.setOnClickListener { click() }
    }
}
