/*
 * Stand-in for PokeAPI v2, for the tests and the start only: GET pokemon?limit=N lists the first N
 * names of the data file, GET pokemon/{name} answers that one, 404 for a name it doesn't hold.
 */
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

import java.io.File

class PokeApiStub(dataFile: File) : HttpHandler {

    @Suppress("UNCHECKED_CAST")
    private val pokemon = Moshi.Builder().build().adapter(List::class.java).fromJson(dataFile.readText()) as List<Map<String, Any?>>

    override fun handle(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/api/v2/pokemon").trim('/')
        if (name.isEmpty()) {
            // This stub ignores offset and gives no next or previous link, unlike PokeAPI, which
            // pages its lists with offset and links.
            val limit = query(exchange)["limit"]?.toIntOrNull() ?: 20
            val results = pokemon.take(limit).map {
                mapOf("name" to it["name"], "url" to "http://pokeapi.co/api/v2/pokemon/${it["name"]}/")
            }
            respond(exchange, 200, mapOf("count" to pokemon.size, "results" to results))
        } else {
            val found = pokemon.firstOrNull { it["name"] == name }
            if (found == null) respond(exchange, 404, mapOf("detail" to "Not found."))
            else respond(exchange, 200, found)
        }
    }
}
