/*
 * Passed between screens by name, so renaming a constant changes the extra's value.
 */
package com.lansadex.module_kaman.ui.edit

/**
 * KouTu cuts out the background, LvJing applies a filter, TieZhi adds a sticker.
 */
enum class PTuMode {
    KouTu, LvJing, TieZhi
}
