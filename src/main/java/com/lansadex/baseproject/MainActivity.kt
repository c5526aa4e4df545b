package com.lansadex.baseproject

import androidx.fragment.app.FragmentActivity

/**
 * The launcher: both home screens, photo editing above video editing.
 */
class MainActivity : FragmentActivity(R.layout.activity_main)
