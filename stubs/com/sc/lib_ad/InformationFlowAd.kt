// Stand-in for the ad service library (not rebuilt here): it serves no ad, so the ad box stays
// empty.
package com.sc.lib_ad

import android.view.ViewGroup

private var adContainer: ViewGroup? = null

/** Shows no ad: clears [container] and remembers it until [destroyInformationFlowAd]. */
fun loadInformationFlowAd(container: ViewGroup) {
    container.removeAllViews()
    adContainer = container
}

/** Forgets the container passed to [loadInformationFlowAd]. */
fun destroyInformationFlowAd() {
    adContainer = null
}
