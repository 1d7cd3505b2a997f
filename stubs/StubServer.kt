/*
 * Stand-in, for the tests and the start only: PokeAPI and Uber's price-estimate API can't be
 * reached here, so one small HTTP server on 127.0.0.1 answers both paths (PokeApiStub, UberApiStub),
 * and interceptor() sends the app's own client there through ApiModule.interceptor, leaving the
 * URLs that the app names as they are.
 */
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

import okhttp3.Interceptor

class StubServer(port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/api/v2/pokemon", PokeApiStub(File("stubs/pokemon.json")))
        createContext("/v1.2/estimates/price", UberApiStub())
        start()
    }

    val port: Int get() = server.address.port

    fun stop() = server.stop(0)

    companion object {
        /** Rewrites every request's scheme, host and port to the server on this machine's port. */
        fun interceptor(port: Int) = Interceptor { chain ->
            val url = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }
}

internal fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

internal fun respond(exchange: HttpExchange, status: Int, body: Any) {
    val bytes = Moshi.Builder().build().adapter(Any::class.java).toJson(body).toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}
