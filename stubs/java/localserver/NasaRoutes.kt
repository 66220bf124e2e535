/*
 * Calls are told apart by the X-Original-Host header and the path, and api_key is never read,
 * whereas api.nasa.gov refuses a call that lacks one; picture links of every service are answered
 * here by path alone, whatever the host.
 */
package localserver

import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Stand-in for NASA's services: api.nasa.gov `planetary/apod` (the picture for `date`, or today),
 * `EPIC/api/natural` (yesterday's natural-colour images), `mars-photos/api/v1/rovers/{rover}/photos`
 * (the rover's photos for `sol`), images-api.nasa.gov `search` (the videos whose words hold all of
 * `q`) and each video's file list (`video/{id}/collection.json`). Answers come from the request and
 * the small data sets below; image links point at this server, which draws each as a small solid PNG.
 * The videos' .mp4 links are listed but not served.
 */
object NasaRoutes : LocalServer.Route {
    private val apods = listOf(
        "Orion Nebula in Infrared" to "Young stars light the dust of a nearby stellar nursery.",
        "Spiral Galaxy Seen Face-On" to "Dust lanes and blue star clusters trace the arms of a distant spiral galaxy.",
        "Saturn at Opposition" to "The ringed planet shines at its brightest, opposite the Sun in the sky.",
        "Aurora over a Frozen Lake" to "Charged particles from the Sun paint the northern sky green.",
        "The Moon's Terminator" to "Shadows along the line between lunar day and night show crater walls in relief."
    )
    private val firstApod = LocalDate.of(1995, 6, 16)

    private class Rover(val name: String, val landed: LocalDate, val maxSol: Int, val cameras: List<Pair<String, String>>)

    private val hazcams = listOf("FHAZ" to "Front Hazard Avoidance Camera", "RHAZ" to "Rear Hazard Avoidance Camera",
        "NAVCAM" to "Navigation Camera")
    private val rovers = listOf(
        Rover("curiosity", LocalDate.of(2012, 8, 6), 4400, hazcams + listOf("MAST" to "Mast Camera",
            "CHEMCAM" to "Chemistry and Camera Complex", "MAHLI" to "Mars Hand Lens Imager")),
        Rover("opportunity", LocalDate.of(2004, 1, 25), 5111, hazcams + listOf("PANCAM" to "Panoramic Camera")),
        Rover("spirit", LocalDate.of(2004, 1, 4), 2208, hazcams + listOf("PANCAM" to "Panoramic Camera"))
    )

    private class Video(val id: String, val title: String, val description: String, val keywords: List<String>, val created: String)

    private val videos = listOf(
        Video("ISS-Tour", "A Tour of the Space Station", "An astronaut shows the modules of the orbiting lab.",
            listOf("space station", "ISS", "astronaut"), "2024-03-02T00:00:00Z"),
        Video("Moon-Launch", "Rocket Launch toward the Moon", "A heavy rocket lifts off to send a crew capsule into space.",
            listOf("moon", "rocket", "launch"), "2023-11-16T00:00:00Z"),
        Video("Mars-Landing", "Landing on Mars", "The descent stage lowers a rover onto the red planet.",
            listOf("mars", "rover", "space"), "2021-02-22T00:00:00Z"),
        Video("Earth-From-Orbit", "Earth Seen from Orbit", "City lights and storms pass below the space station at night.",
            listOf("earth", "night"), "2022-07-08T00:00:00Z"),
        Video("Solar-Flare", "A Solar Flare Erupts", "An observatory films a burst of light on the Sun.",
            listOf("sun", "heliophysics"), "2024-05-14T00:00:00Z")
    )

    private val day = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val compact = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val host = request.getHeader("X-Original-Host")
        val path = url.encodedPath
        val base = "${url.scheme}://${url.host}:${url.port}"
        return when {
            request.method != "GET" -> null
            path.endsWith(".png") && (path.startsWith("/apod/") || path.startsWith("/archive/natural/") ||
                path.startsWith("/mars/") || path.startsWith("/video/")) -> image(path)
            path.startsWith("/video/") && path.endsWith("/collection.json") -> files(path, base)
            host == "api.nasa.gov" && path == "/planetary/apod" -> apod(url, base)
            host == "api.nasa.gov" && path == "/EPIC/api/natural" -> epic()
            host == "api.nasa.gov" && path.startsWith("/mars-photos/api/v1/rovers/") && path.endsWith("/photos") ->
                mars(url, path.removePrefix("/mars-photos/api/v1/rovers/").removeSuffix("/photos"), base)
            host == "images-api.nasa.gov" && path == "/search" -> search(url, base)
            else -> null
        }
    }

    private fun error(code: Int, message: String) =
        LocalServer.json(JSONObject().put("code", code).put("msg", message).toString()).setResponseCode(code)

    private fun apod(url: HttpUrl, base: String): MockResponse {
        val today = LocalDate.now(ZoneOffset.UTC)
        val date = url.queryParameter("date")?.let { runCatching { LocalDate.parse(it) }.getOrNull() ?: return error(400, "time data '$it' does not match format '%Y-%m-%d'") }
            ?: today
        if (date < firstApod || date > today) {
            return error(400, "Date must be between Jun 16, 1995 and ${today.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))}.")
        }
        // A date always maps to the same one of five entries, and media_type is always image,
        // where the real APOD also serves videos and more fields such as hdurl.
        val (title, explanation) = apods[(date.toEpochDay() % apods.size).toInt()]
        return LocalServer.json(JSONObject().put("date", date.format(day)).put("title", title)
            .put("explanation", explanation).put("media_type", "image")
            .put("url", "$base/apod/image/${date.format(day)}.png").toString())
    }

    /** Six images a day, one every 108 minutes, of the day before today. */
    private fun epic(): MockResponse {
        val start = LocalDate.now(ZoneOffset.UTC).minusDays(1).atStartOfDay()
        val list = JSONArray()
        // A fixed six entries, where the real EPIC list holds however many images its most recent
        // day has.
        for (i in 0 until 6) {
            val time: LocalDateTime = start.plusSeconds(1905L + i * 6480L)
            list.put(JSONObject().put("identifier", time.format(compact)).put("image", "epic_1b_" + time.format(compact))
                .put("caption", "This image was taken by the EPIC camera").put("date", time.format(stamp)))
        }
        return LocalServer.json(list.toString())
    }

    private fun mars(url: HttpUrl, name: String, base: String): MockResponse {
        val rover = rovers.firstOrNull { it.name == name.lowercase() }
            ?: return LocalServer.json("{\"errors\":\"Invalid Rover Name\"}").setResponseCode(400)
        // Only sol is read: the real API's camera, earth_date and page parameters are ignored, so
        // a call giving earth_date alone gets 400 here and each sol comes back whole in one
        // answer.
        val sol = url.queryParameter("sol")?.toIntOrNull()
            ?: return LocalServer.json("{\"errors\":\"Invalid sol\"}").setResponseCode(400)
        val photos = JSONArray()
        if (sol in 0..rover.maxSol) {
            // A Martian sol is 1.0275 Earth days; each sol some of the cameras took a photo.
            val earthDate = rover.landed.plusDays(Math.round(sol * 1.0275))
            rover.cameras.forEachIndexed { i, (camera, fullName) ->
                if ((sol + i) % 3 == 0) return@forEachIndexed
                photos.put(JSONObject().put("id", sol * 100 + i).put("sol", sol)
                    .put("camera", JSONObject().put("name", camera).put("full_name", fullName))
                    .put("img_src", "$base/mars/${rover.name}/$sol/$camera.png")
                    .put("earth_date", earthDate.format(day))
                    .put("rover", JSONObject().put("name", rover.name.replaceFirstChar { it.uppercase() })))
            }
        }
        return LocalServer.json(JSONObject().put("photos", photos).toString())
    }

    private fun search(url: HttpUrl, base: String): MockResponse {
        val q = url.queryParameter("q")?.lowercase()?.split(' ')?.filter { it.isNotBlank() }
        if (q.isNullOrEmpty()) return LocalServer.json("{\"reason\":\"Expected 'q' text search parameter or other keywords.\"}").setResponseCode(400)
        // The data holds only videos, so the real search's images and audio never appear, even
        // when media_type is missing.
        val wantVideo = url.queryParameter("media_type")?.split(',')?.contains("video") ?: true
        val items = JSONArray()
        videos.filter { v ->
            val words = (v.title + " " + v.description + " " + v.keywords.joinToString(" ")).lowercase()
            wantVideo && q.all { words.contains(it) }
        }.forEach { v ->
            items.put(JSONObject().put("href", "$base/video/${v.id}/collection.json")
                .put("data", JSONArray().put(JSONObject().put("nasa_id", v.id).put("title", v.title)
                    .put("description", v.description).put("keywords", JSONArray(v.keywords))
                    .put("media_type", "video").put("date_created", v.created)))
                .put("links", JSONArray().put(JSONObject().put("href", "$base/video/${v.id}/${v.id}~thumb.png")
                    .put("rel", "preview").put("render", "image"))))
        }
        return LocalServer.json(JSONObject().put("collection", JSONObject().put("version", "1.0")
            .put("href", url.toString()).put("items", items)
            .put("metadata", JSONObject().put("total_hits", items.length()))).toString())
    }

    private fun files(path: String, base: String): MockResponse? {
        val id = path.removePrefix("/video/").removeSuffix("/collection.json")
        if (videos.none { it.id == id }) return null
        val folder = "$base/video/$id/"
        return LocalServer.json(JSONArray(listOf(folder + "$id~orig.mp4", folder + "$id~mobile.mp4",
            folder + "$id~thumb.png", folder + "metadata.json")).toString())
    }

    /** A 16x16 PNG of one colour per kind of picture. */
    private fun image(path: String): MockResponse {
        val rgb = when {
            path.startsWith("/apod/") -> 0x283C8C
            path.startsWith("/archive/") -> 0x2E86C1
            path.startsWith("/mars/") -> 0xB5502D
            else -> 0x404040
        }
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(16, rgb)))
    }

    private fun png(size: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(size) {
            raw.write(0)
            repeat(size) { raw.write(rgb shr 16); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
        }
        val deflated = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { out -> out.write(raw.toByteArray()) } }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply {
            writeInt(size); writeInt(size); write(8); write(2); write(0); write(0); write(0) } }.toByteArray())
        chunk("IDAT", deflated.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
