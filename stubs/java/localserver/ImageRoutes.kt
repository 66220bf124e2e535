package localserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

/**
 * Stand-in for the image hosts the app loads pictures from (drive.google.com `uc?export=download&id=`,
 * flag and thumbnail files ending in .png/.jpg/.jpeg): answers each with a small 2:1 PNG drawn in
 * code, a horizontal gradient whose colour comes from the requested path and query, so different
 * images look different. Listed last, so a service's own routes answer first.
 */
object ImageRoutes : LocalServer.Route {
    private const val WIDTH = 64
    private const val HEIGHT = 32

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath.lowercase()
        val drive = path == "/uc" && url.queryParameter("id") != null
        if (!drive && !path.endsWith(".png") && !path.endsWith(".jpg") && !path.endsWith(".jpeg")) return null
        val seed = (request.getHeader("X-Original-Host") + url.encodedPath + url.encodedQuery).hashCode()
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(seed)))
    }

    /** An RGB PNG: the seed's colour on the left fading to its darker half on the right. */
    fun png(seed: Int): ByteArray {
        val r = seed ushr 16 and 0xFF
        val g = seed ushr 8 and 0xFF
        val b = seed and 0xFF
        val raw = ByteArrayOutputStream()
        for (y in 0 until HEIGHT) {
            raw.write(0)
            for (x in 0 until WIDTH) {
                val f = 1.0 - x / (2.0 * WIDTH)
                raw.write((r * f).toInt()); raw.write((g * f).toInt()); raw.write((b * f).toInt())
            }
        }
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray())
        deflater.finish()
        val packed = ByteArrayOutputStream()
        val chunk = ByteArray(4096)
        while (!deflater.finished()) packed.write(chunk, 0, deflater.deflate(chunk))
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream()
        DataOutputStream(header).apply { writeInt(WIDTH); writeInt(HEIGHT); write(byteArrayOf(8, 2, 0, 0, 0)) }
        writeChunk(data, "IHDR", header.toByteArray())
        writeChunk(data, "IDAT", packed.toByteArray())
        writeChunk(data, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun writeChunk(out: DataOutputStream, type: String, body: ByteArray) {
        val crc = CRC32()
        crc.update(type.toByteArray())
        crc.update(body)
        out.writeInt(body.size)
        out.write(type.toByteArray())
        out.write(body)
        out.writeInt(crc.value.toInt())
    }
}
