// Stands in for the app maker's API servers (not available): the shared envelope of the
// replacement flight and weather servers. Requests are POST {"data": hex} where hex is the
// AES-128-CBC ciphertext (space padded) of the request JSON; answers use the same envelope.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The servers' side of the app's MCrypt: same key and IV, hex on the wire. */
object ServerCrypto {
    private val key = SecretKeySpec("k3Yp8sNe5Ht0Gz6J".toByteArray(StandardCharsets.US_ASCII), "AES")
    private val iv = IvParameterSpec("fT7rq2Lm9xWc4Vb1".toByteArray(StandardCharsets.US_ASCII))

    /** Hex (either case) to the request text, pad spaces and NULs stripped. */
    @JvmStatic
    fun decryptHex(hex: String): String {
        val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        return String(cipher.doFinal(bytes), StandardCharsets.UTF_8).trimEnd(' ', '\u0000')
    }

    /** Text padded with spaces to whole blocks, encrypted, as lowercase hex. */
    @JvmStatic
    fun encryptHex(text: String): String {
        val plain = text.toByteArray(StandardCharsets.UTF_8)
        val padded = plain.copyOf(plain.size + 16 - plain.size % 16)
        for (i in plain.size until padded.size) padded[i] = ' '.code.toByte()
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        return cipher.doFinal(padded).joinToString("") { "%02x".format(it) }
    }
}

internal object ServerSupport {
    fun resource(name: String): ByteArray =
        ServerSupport::class.java.getResourceAsStream("/stubserver/$name")!!.use { it.readBytes() }

    fun lines(name: String): List<String> =
        String(resource(name), StandardCharsets.UTF_8).lines().filter { it.isNotBlank() && !it.startsWith("#") }

    /** A loopback server on a free port with daemon worker threads. */
    fun newServer(port: Int = 0): HttpServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        return server
    }

    /** Reads the envelope and decrypts it; null when the body is not a readable request. */
    fun readRequest(exchange: HttpExchange): JsonObject? = try {
        val body = String(exchange.requestBody.readBytes(), StandardCharsets.UTF_8)
        val hex = JsonParser.parseString(body).asJsonObject.get("data").asString
        JsonParser.parseString(ServerCrypto.decryptHex(hex)).asJsonObject
    } catch (e: Exception) {
        null
    }

    fun send(exchange: HttpExchange, code: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** 200 with {"data": hex of the answer}. */
    fun sendEncrypted(exchange: HttpExchange, answer: JsonObject) {
        val envelope = JsonObject().apply { addProperty("data", ServerCrypto.encryptHex(answer.toString())) }
        send(exchange, 200, envelope.toString().toByteArray(), "application/json; charset=UTF-8")
    }

    /** The error body the app's ErrorResponse reads. */
    fun sendError(exchange: HttpExchange, code: Int, message: String) {
        val body = JsonObject().apply { addProperty("code", code); addProperty("msz", message); addProperty("data", "") }
        send(exchange, code, body.toString().toByteArray(), "application/json; charset=UTF-8")
    }

    fun string(request: JsonObject, key: String): String? =
        request.get(key)?.takeIf { !it.isJsonNull }?.asString?.trim()?.takeIf { it.isNotEmpty() }
}
