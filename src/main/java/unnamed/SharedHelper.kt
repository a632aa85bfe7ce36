/*
 * Gathers several small strategy implementations into one class whose kind field picks the
 * behaviour at run time. It also holds static path and graphics helpers. Model creation runs
 * through e, then b, then g: e converts its argument with t51.D, b ignores the extras, and g
 * returns a kind-specific object or throws. The d method maps ProfileInstaller result codes to
 * names and logs them. The get method builds a scheduling configuration keyed by priority. The
 * companion also carries a mutable shared instance slot and a file-lock helper that backs off when
 * a lock attempt reports a deadlock.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.nio.file.Path
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.delay

/**
 * The kind value decides the branch taken in b, c, d, e and g; kinds 2, 5 and 10 are the only
 * values those methods test for.
 */
open class SharedHelper(
    @JvmField val kind: Int
) : e12, lr1, jv, ha1, x60, sn, cv, rn {

    companion object {

        @JvmField
        var instance: SharedHelper? = null

        // Retries the exclusive lock with a doubling back-off while the system reports a deadlock.
        @JvmStatic
        suspend fun lockWithRetry(stream: FileOutputStream): FileLock {
            // The waits double from 10 ms while the wait is at most 60000, which gives 13 waits
            // (10, 20, … 40960) totalling 81910 ms. When the wait reaches 81920 the loop ends.
            var sleepMs: Long = 10
            while (sleepMs <= 60000) {
                try {
                    return stream.getChannel().lock(0L, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    val message = e.message
                    // Only an IOException whose message passes the qq1.o0 check against the
                    // deadlock text is retried; a null message or any other error is rethrown at
                    // once.
                    if (message == null || !qq1.o0(message, "Resource deadlock would occur", false)) {
                        throw e
                    }
                    delay(sleepMs)
                    sleepMs *= 2
                }
            }
            // A last attempt is made after the back-off runs out, and it is not caught, so a
            // deadlock failure here reaches the caller.
            return stream.getChannel().lock(0L, Long.MAX_VALUE, false)
        }

        @JvmStatic
        fun y51.isNotClassEntry(): Boolean {
            var name: zh = this.b
            // The index is first looked up with g.a, and g.b is tried only when that lookup
            // returns -1.
            var index = zh.k(name, g.a)
            if (index == -1) {
                index = zh.k(this.b, g.b)
            }
            if (index != -1) {
                // When an index is found, the name is cut to start just after it.
                name = zh.o(name, index + 1, 0, 2)
            } else if (this.g() != null && name.d() == 2) {
                name = zh.e
            }
            // The result is the negation of xq1.d0 applied to the name text and ".class", with its
            // flag argument set to true.
            return !xq1.d0(name.q(), ".class", true)
        }

        @JvmStatic
        fun fromString(path: String): y51 {
            val buffer = ih()
            buffer.s0(path)
            // The text is written into a fresh ih buffer with s0 and then handed to g.d with
            // false; fromFile and fromPath both come here through toString.
            return g.d(buffer, false)
        }

        @JvmStatic
        fun fromFile(file: File): y51 {
            return fromString(file.toString())
        }

        @JvmStatic
        fun fromPath(path: Path): y51 {
            return fromString(path.toString())
        }

        @JvmStatic
        fun createLine(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): android.graphics.Path {
            // The Path holds one straight segment from the start point to the end point.
            val path = android.graphics.Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun relativize(path: y51, base: y51): y51 {
            val prefix: String = base.b.q()
            // Backslashes in the result of qq1.F0 are replaced with forward slashes before ne1.d.e
            // parses it.
            return ne1.d.e(
                qq1.F0(path.b.q(), prefix).replace('\\', '/')
            )
        }
    }

    private fun ignoreDiagnostic() {}

    private fun ignoreResult(code: Int, data: Any?) {}

    override fun a(): Long {
        // Uses elapsedRealtime, which counts from boot and keeps counting through deep sleep,
        // unlike wall-clock time.
        return SystemClock.elapsedRealtime()
    }

    /**
     * For kinds 2 and 5 the extras are ignored and g builds the model from the class alone.
     */
    override fun b(modelClass: Class<*>, extras: wy0): a12 {
        when (this.kind) {
            2 -> return g(modelClass)
            5 -> return g(modelClass)
            else -> {
                g(modelClass)
                throw NullPointerException()
            }
        }
    }

    override fun c() {
        // Kind 10 logs nothing; every other kind logs the compressed-profile diagnostic.
        when (this.kind) {
            10 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    override fun d(code: Int, error: Any?) {
        val t3: String
        // For kind 10 both the lookup and the logging are skipped.
        if (this.kind != 10) {
            when (code) {
                1 -> {
                    t3 = "RESULT_INSTALL_SUCCESS"
                }
                2 -> {
                    t3 = "RESULT_ALREADY_INSTALLED"
                }
                3 -> {
                    t3 = "RESULT_UNSUPPORTED_ART_VERSION"
                }
                4 -> {
                    t3 = "RESULT_NOT_WRITABLE"
                }
                5 -> {
                    t3 = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                }
                6 -> {
                    t3 = "RESULT_BASELINE_PROFILE_NOT_FOUND"
                }
                7 -> {
                    t3 = "RESULT_IO_EXCEPTION"
                }
                8 -> {
                    t3 = "RESULT_PARSE_EXCEPTION"
                }
                10 -> {
                    t3 = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                }
                11 -> {
                    t3 = "RESULT_DELETE_SKIP_FILE_SUCCESS"
                }
                else -> {
                    // Codes missing from the table, such as 9, fall through to this fallback text.
                    t3 = ""
                }
            }
            when (code) {
                // Codes 6, 7 and 8 are logged as errors, so error must be a Throwable or null
                // here. Every other code is logged at debug level, and its error is dropped.
                6, 7 -> {
                    Log.e("ProfileInstaller", t3, error as Throwable?)
                }
                8 -> {
                    Log.e("ProfileInstaller", t3, error as Throwable?)
                }
                else -> {
                    Log.d("ProfileInstaller", t3)
                }
            }
        }
    }

    override fun e(modelClass: dn, extras: wy0): a12 {
        when (this.kind) {
            // For kinds 2 and 5, t51.D converts the argument and b is called; every other kind
            // returns a new dh1 and does not look at modelClass.
            2 -> return b(t51.D(modelClass), extras)
            5 -> return b(t51.D(modelClass), extras)
            else -> return dh1()
        }
    }

    override fun f(exception: iv): Any? {
        // This method always throws the exception it is given and never returns normally.
        throw exception
    }

    override fun g(modelClass: Class<*>): a12 {
        when (this.kind) {
            2 -> {
                // Kind 2 returns jb0 built with true, kind 5 returns er0, and any other kind
                // throws.
                return jb0(true)
            }
            5 -> {
                return er0()
            }
            else -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        }
    }

    // Builds the per-priority scheduling configuration.
    override fun get(): Any? {
        val clock = d12()
        val configs = HashMap<w91, nd>()
        val noFlags: Set<yh1> = Collections.emptySet()
        // DEFAULT (30000) and HIGHEST (1000) share the same second value and need no flags.
        // VERY_LOW below uses 86400000 for both values and requires DEVICE_IDLE.
        configs.put(w91.DEFAULT, nd(30000L, 86400000L, noFlags))
        configs.put(w91.HIGHEST, nd(1000L, 86400000L, noFlags))
        val idleFlags: Set<yh1> = Collections.unmodifiableSet(HashSet(Arrays.asList(yh1.DEVICE_IDLE)))
        configs.put(w91.VERY_LOW, nd(86400000L, 86400000L, idleFlags))
        // Only three priorities are put in the map, so md is returned only when w91 declares no
        // more than three values; otherwise t8.l is called and null is returned.
        if (configs.keys.size >= w91.values().size) {
            return md(clock, configs)
        }
        t8.l("Not all priorities have been configured")
        return null
    }

    override fun h(gl: gl0): mr1 {
        // gl.e is cast to Context and gl.f to kr1, so those fields must hold values of those types
        // or the cast throws.
        return sc0(
            (gl.e as Context),
            gl.b,
            (gl.f as kr1),
            gl.c,
            gl.d
        )
    }

    /**
     * The base version returns false for every input; subclasses can override it.
     */
    open fun o(sequence: CharSequence): Boolean {
        return false
    }
}
