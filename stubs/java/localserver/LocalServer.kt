package localserver

import com.example.earthepisode.RetrofitClasses.RetrofitClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.net.InetAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

/**
 * Stand-in for the web services the app calls (none can be reached here): one local HTTP server on
 * 127.0.0.1 that answers each route from the request and a small data set. [start] points the app
 * at it through RetrofitClient.SERVER, which also sends what libraries fetch with a plain
 * URLConnection (Glide's images, osmdroid's Bing metadata) here while it is set. Each service's
 * routes are one [Route] in [routes].
 */
object LocalServer {
    /** Answers a request it knows, or null to let the next route try. */
    fun interface Route {
        fun answer(request: RecordedRequest): MockResponse?
    }

    private val routes: List<Route> = listOf(
        WeatherRoutes,
        OsrmRoutes,
        FoursquareRoutes,
        NasaRoutes,
        GeoNamesRoutes,
        SatelliteRoutes,
        BingRoutes,
        ImageRoutes,
    )

    private var server: MockWebServer? = null

    /** Starts the server once, points the app at it and returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val running = server ?: MockWebServer().also {
            it.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    routes.firstNotNullOfOrNull { route -> route.answer(request) }
                        ?: MockResponse().setResponseCode(404).setBody("{\"message\":\"no such route\"}")
            }
            it.start(InetAddress.getByName("127.0.0.1"), 0)
            server = it
        }
        val url = running.url("/").toString().trimEnd('/')
        System.setProperty(RetrofitClient.SERVER, url)
        redirectUrlConnections()
        return url
    }

    /** While the setting is set, http(s) URLConnections go to the server, naming the host in X-Original-Host. */
    private fun redirectUrlConnections() {
        val http = URL("http://localhost/")
        val https = URL("https://localhost/")
        try {
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "http" && protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL): URLConnection {
                        val server = System.getProperty(RetrofitClient.SERVER)
                        if (server.isNullOrEmpty() || server.toHttpUrl().host == u.host) {
                            return URL(if (protocol == "http") http else https, u.toString()).openConnection()
                        }
                        return URL(server + u.file).openConnection().apply { setRequestProperty("X-Original-Host", u.host) }
                    }
                }
            }
        } catch (alreadySet: Error) {
            // set once per JVM (by an earlier Robolectric sandbox); it reads the same setting
        }
    }

    /** A JSON answer. */
    @JvmStatic
    fun json(body: String): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body)
}
