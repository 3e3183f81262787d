/*
 * Gives Robolectric tests a real HTTP backend for the app's network code. Construction binds a
 * free loopback port, publishes its URL in the swipe.api.baseUrl system property, and then starts
 * Koin with appModule. Each test must call close before the next FakeApi is made, because
 * startKoin fails while Koin is still running.
 */
package app

import app.di.appModule
import app.storage.encrypt.EncryptedPrefsStore
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * A JDK HttpServer on 127.0.0.1 answering every request with the JSON that [answer] gives, the
 * app's base URL pointed at it and Koin started as the app starts it. [close] undoes all of it.
 */
class FakeApi(answer: (HttpExchange) -> String) {
    /**
     * Port 0 lets the OS choose a free port, and a backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val bytes = answer(exchange).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count, not the string length, so a body with multi-byte
            // characters is still framed correctly.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set before Koin starts, so anything appModule builds that reads this property points at
        // this server's port.
        System.setProperty("swipe.api.baseUrl", "http://127.0.0.1:${server.address.port}/")
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule)
        }
    }

    fun close() {
        // Koin stops before the server goes down, so nothing resolved from it is left to call a
        // closed port.
        stopKoin()
        server.stop(0)
        System.clearProperty("swipe.api.baseUrl")
        // Resets the shared store instance so the next test does not reuse the one built for this
        // test's context.
        EncryptedPrefsStore.instance = null
    }
}
