package logging

import android.util.Log

/** Logs a caught exception under tag, after the message prefix. */
object ErrorLogger {
    @JvmStatic
    fun logException(e: Exception, message: StringBuilder, tag: String) {
        Log.e(tag, message.append(e.message).toString())
    }
}
