/*
 * RecyclerView adapter of names. Each row is the platform's one-line list item showing one name,
 * and a tap hands that name to clickListener.
 */
package com.draretix.android.chandrachud.housewarming.features.main

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

class PokemonAdapter @Inject constructor() : RecyclerView.Adapter<PokemonAdapter.PokemonViewHolder>() {

    var pokemon: List<String> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws the whole list, since no per-item changes are worked out.
            notifyDataSetChanged()
        }

    var clickListener: ClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PokemonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return PokemonViewHolder(view)
    }

    override fun getItemCount(): Int = pokemon.size

    override fun onBindViewHolder(holder: PokemonViewHolder, position: Int) {
        val name = pokemon[position]
        holder.nameText.text = name
        // The listener captures the name bound now, so a recycled row reports the name it
        // currently shows.
        holder.itemView.setOnClickListener { clickListener?.onPokemonClick(name) }
    }

    interface ClickListener {
        fun onPokemonClick(pokemon: String)
    }

    class PokemonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(android.R.id.text1)
    }
}
