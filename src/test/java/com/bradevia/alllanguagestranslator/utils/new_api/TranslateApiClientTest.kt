/*
 * Tests TranslateApiClient.getTranslation through its callbacks. translate turns the callback into
 * a blocking call by completing a future with a tagged string. useLlmStandIn prepares the
 * successful reply for the first test. The failure test starts a local HttpServer with two paths
 * and points translate.api.url at each one in turn. The property is restored and the server
 * stopped in finally, even when an assertion fails.
 */
package com.bradevia.alllanguagestranslator.utils.new_api

import com.bradevia.alllanguagestranslator.testing.useLlmStandIn
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TranslateApiClient.getTranslation against the gtx stand-in, and its failures. */
@RunWith(RobolectricTestRunner::class)
class TranslateApiClientTest {

    /** "done: TEXT" or "error: MESSAGE", whichever callback came. */
    private fun translate(from: String, to: String, query: String): String {
        // Whichever callback fires first completes the future; any later complete call is ignored.
        val result = CompletableFuture<String>()
        TranslateApiClient.getTranslation(from, to, query, object : TranslateApiClient.Companion.TranslationCallback {
            override fun onTranslationComplete(translatedText: String) { result.complete("done: $translatedText") }
            override fun onError(errorMessage: String) { result.complete("error: $errorMessage") }
        })
        // If neither callback fires within 30 seconds, get throws TimeoutException and the test
        // fails.
        return result.get(30, TimeUnit.SECONDS)
    }

    @Test
    fun theTranslationComesFromTheGtxReply() {
        useLlmStandIn()
        assertEquals("done: La casa es grande", translate("en", "es", "The house is big"))
    }

    @Test
    fun aFailedOrUnreadableReplyGivesOnError() {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A length of -1 sends the 500 status with no body.
        server.createContext("/failed") { it.sendResponseHeaders(500, -1); it.close() }
        server.createContext("/unreadable") { exchange ->
            val page = "<html>busy</html>".toByteArray()
            // A 200 reply whose body is HTML, not the expected translation data.
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.start()
        // The earlier value, or null, is kept so finally can restore it.
        val setting = System.getProperty("translate.api.url")
        try {
            for (path in listOf("failed", "unreadable")) {
                System.setProperty("translate.api.url", "http://127.0.0.1:${server.address.port}/$path")
                // Both the 500 and the unreadable 200 must give the same error message.
                assertEquals("error: Error fetching translation", translate("en", "es", "The house is big"))
            }
        } finally {
            if (setting == null) System.clearProperty("translate.api.url") else System.setProperty("translate.api.url", setting)
            server.stop(0)
        }
    }
}
