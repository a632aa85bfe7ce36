// Stand-in for the Firebase Realtime Database client (firebase-database is not served): the members
// that ProStatusManager and ServerCodeResolver call, over one in-process tree shared by every
// database URL. The tree starts empty, so `device_subscriptions/{id}/is_pro_active` reads null
// (not Pro) and `server_codes/{code}` reads null; only a caller's own setValue (a test's) fills it.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

fun Firebase.database(url: String): FirebaseDatabase = FirebaseDatabase.getInstance()

class FirebaseDatabase private constructor() {
    fun getReference(path: String) = DatabaseReference(path.trim('/'))

    companion object {
        private val instance = FirebaseDatabase()
        internal val root = mutableMapOf<String, Any?>()
        internal val listeners = mutableListOf<Pair<String, ValueEventListener>>()

        @JvmStatic fun getInstance() = instance

        @Synchronized internal fun read(path: String): Any? =
            path.split('/').filter { it.isNotEmpty() }.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }
    }
}

open class Query internal constructor(val path: String) {
    /** Called at once with the current value, then after every setValue on, above or below this path. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        synchronized(FirebaseDatabase) { FirebaseDatabase.listeners.add(path to listener) }
        listener.onDataChange(DataSnapshot(FirebaseDatabase.read(path)))
        return listener
    }
}

class DatabaseReference internal constructor(path: String) : Query(path) {
    fun child(name: String) = DatabaseReference("$path/$name".trim('/'))

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(FirebaseDatabase.read(path)))

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?): Task<Void> {
        val keys = path.split('/').filter { it.isNotEmpty() }
        val changed = synchronized(FirebaseDatabase) {
            var node = FirebaseDatabase.root
            for (key in keys.dropLast(1)) node = node.getOrPut(key) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
            node[keys.last()] = value
            FirebaseDatabase.listeners.filter { (p, _) -> p.startsWith(path) || path.startsWith(p) }
        }
        changed.forEach { (p, l) -> l.onDataChange(DataSnapshot(FirebaseDatabase.read(p))) }
        return Tasks.forResult(null)
    }
}

class DataSnapshot internal constructor(private val value: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(type: Class<T>): T? = value as T?

    fun hasChild(name: String) = (value as? Map<*, *>)?.containsKey(name) == true

    fun child(name: String) = DataSnapshot((value as? Map<*, *>)?.get(name))
}

class DatabaseError

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}
