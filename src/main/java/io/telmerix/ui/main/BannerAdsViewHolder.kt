/*
 * Wraps a banner list row and requests its ad once, at holder creation, so rebinding the row never
 * reloads it.
 */
package io.telmerix.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import io.telmerix.R

class BannerAdsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        val adView = itemView.findViewById<AdView>(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
