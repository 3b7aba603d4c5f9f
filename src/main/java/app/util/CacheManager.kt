package app.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teltavik.romance.MMApp
import java.io.File

/**
 * Keeps server replies by key in memory and as JSON files, so a screen can show the last reply
 * when the server cannot be reached.
 */
class CacheManager private constructor(context: Context) {
    /**
     * A null value clears the key in memory and on disk, so later reads return null rather than an
     * older reply.
     */
    private val dir = File(context.cacheDir, "replies").apply { mkdirs() }
    private val memory = HashMap<String, Any>()
    private val gson = Gson()

    @Synchronized
    fun put(key: String, value: Any?) {
        if (value == null) {
            memory.remove(key)
            File(dir, key).delete()
            return
        }
        memory[key] = value
        val entry = JsonObject()
        // Only the runtime class name is saved, and get rebuilds the value from it, so generic
        // type arguments are not kept.
        entry.addProperty("type", value.javaClass.name)
        entry.add("value", gson.toJsonTree(value))
        File(dir, key).writeText(entry.toString())
    }

    fun update(key: String, value: Any?) = put(key, value)

    @Synchronized
    operator fun get(key: String): Any? {
        // Memory is checked first, the file is read only on a miss, and a parsed value is then
        // held in memory.
        memory[key]?.let { return it }
        val file = File(dir, key)
        if (!file.exists()) return null
        return try {
            val entry = JsonParser.parseString(file.readText()).asJsonObject
            gson.fromJson(entry["value"], Class.forName(entry["type"].asString))?.also { memory[key] = it }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private var manager: CacheManager? = null

        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun getInstance(context: Context = MMApp.instance): CacheManager =
            manager ?: CacheManager(context.applicationContext ?: context).also { manager = it }
    }
}
