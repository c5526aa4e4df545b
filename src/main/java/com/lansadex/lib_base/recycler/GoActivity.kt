/*
 * Starts an activity by class after the block fills the Intent; the Fragment form throws once
 * detached, via requireContext.
 */
package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

fun Context.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, cls).apply(block))
}

fun Fragment.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) {
    requireContext().goActivity(cls, block)
}
