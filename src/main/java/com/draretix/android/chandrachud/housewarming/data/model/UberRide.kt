/*
 * Holds one ride price estimate that Moshi fills from the JSON keys in the @Json annotations. It
 * can be passed through Android Parcels because PaperParcel's generated PaperParcelUberRide does
 * both the writing and the reading.
 */
package com.draretix.android.chandrachud.housewarming.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import paperparcel.PaperParcel

@PaperParcel
data class UberRide(
        @Json(name = "localized_display_name") val localizedDisplayName: String,
        @Json(name = "distance") val distance: Double,
        @Json(name = "display_name") val displayName: String,
        @Json(name = "product_id") val productId: String,
        @Json(name = "high_estimate") val highEstimate: Int,
        @Json(name = "low_estimate") val lowEstimate: Int,
        @Json(name = "duration") val duration: Int,
        @Json(name = "estimate") val estimate: String,
        @Json(name = "currency_code") val currencyCode: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UberRide> = PaperParcelUberRide.CREATOR
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelUberRide.writeToParcel(this, dest, flags)
    }
}
