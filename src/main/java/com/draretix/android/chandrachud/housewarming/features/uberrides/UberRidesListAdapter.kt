/*
 * RecyclerView adapter that shows one row per ride with its display name, cost estimate and a
 * formatted duration. When a row's book button is tapped, it passes that ride's product id to the
 * listener. Rows are inflated once per view holder and rebound by position.
 */
package com.draretix.android.chandrachud.housewarming.features.uberrides

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.data.model.UberRide

import java.text.DecimalFormat

class UberRidesListAdapter(private val rideList: List<UberRide>,
                  private val rideSelectListener: UberRideSelectListener)
    : RecyclerView.Adapter<UberRidesListAdapter.RideViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_uber_ride_list, parent, false)
        return RideViewHolder(view)
    }

    override fun getItemCount(): Int = rideList.size

    override fun onBindViewHolder(holder: RideViewHolder, position: Int) {

        val ride = rideList[position]

        // Format duration
        val df = DecimalFormat("0.00")
        // Treats duration as seconds and shows hours above one hour, otherwise minutes, both to
        // two decimals. For example, 5400 gives 1.5, shown as "1.50 hrs.", and 600 gives "10.00
        // mins.". Exactly 3600 is not above 1, so it shows "60.00 mins.".
        val duration = if ((ride.duration.toFloat() / 3600) > 1) {
            "${df.format(ride.duration.toFloat() / 3600)} hrs."
        } else {
            "${df.format((ride.duration.toFloat() / 3600)* 60)} mins."
        }

        holder.txtRideType.text = ride.localizedDisplayName
        holder.txtRideCost.text = ride.estimate
        holder.txtRideTime.text = duration
        // A new click listener is set on each bind, so a recycled button books the ride now at
        // this position.
        holder.btnBookRide.setOnClickListener {
            rideSelectListener.onUberRideSelected(ride.productId)
        }
    }


    class RideViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {

        var txtRideType: TextView = itemView.findViewById(R.id.txt_ride_type)
        var txtRideCost: TextView = itemView.findViewById(R.id.txt_ride_cost)
        var txtRideTime: TextView = itemView.findViewById(R.id.txt_ride_time)
        var btnBookRide: Button = itemView.findViewById(R.id.btn_book_now)

    }
}
