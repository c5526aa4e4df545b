// Stand-in for the ad service library (not rebuilt here): it serves no ad, so the ad box stays
// empty.
package com.sc.lib_ad

import android.view.ViewGroup

/** Shows no ad: clears [container]. */
fun loadInformationFlowAd(container: ViewGroup) {
    container.removeAllViews()
}

/** Does nothing: no ad was loaded. */
fun destroyInformationFlowAd() {
}
