/*
 * Stand-in for Uber's price-estimate API (GET /v1.2/estimates/price), for the tests and the start
 * only: for each of a few products it prices the great-circle trip between the four coordinates;
 * 401 without an Authorization header, 400 when a coordinate is missing or not a valid number.
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

class UberApiStub : HttpHandler {

    private class Product(val id: String, val name: String, val base: Int, val perKm: Int)

    private val products = listOf(Product("uber-go", "uberGO", 40, 8), Product("uber-premier", "Premier", 60, 12),
            Product("uber-xl", "uberXL", 80, 16))

    override fun handle(exchange: HttpExchange) {
        /**
         * Any Authorization value is accepted here, unlike Uber's API, which answers 401 to a
         * token it doesn't recognise.
         */
        if (exchange.requestHeaders.getFirst("Authorization") == null) {
            return respond(exchange, 401, mapOf("code" to "unauthorized", "message" to "Invalid OAuth 2.0 credentials provided."))
        }
        val params = query(exchange)
        val coordinates = listOf("start_latitude" to 90.0, "start_longitude" to 180.0, "end_latitude" to 90.0, "end_longitude" to 180.0)
                .map { (key, bound) -> params[key]?.toDoubleOrNull()?.takeIf { Math.abs(it) <= bound } }
        if (null in coordinates) {
            return respond(exchange, 400, mapOf("code" to "validation_failed", "message" to "Invalid coordinates."))
        }
        val (lat1, lon1, lat2, lon2) = coordinates.map { Math.toRadians(it!!) }
        val a = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2.0)
        val km = 2 * 6371 * Math.asin(Math.sqrt(a))
        // City traffic at 25 km/h, at least one minute.
        val duration = Math.max(60, (km / 25 * 3600).toInt())
        val prices = products.map {
            val low = it.base + (it.perKm * km).toInt()
            val high = low * 5 / 4
            mapOf("localized_display_name" to it.name, "distance" to km / 1.609344, "display_name" to it.name,
                    "product_id" to it.id, "high_estimate" to high, "low_estimate" to low, "duration" to duration,
                    "estimate" to "₹$low-$high", "currency_code" to "INR")
        }
        respond(exchange, 200, mapOf("prices" to prices))
    }
}
