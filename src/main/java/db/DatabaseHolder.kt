package db

import com.bravirex.hellotranslator.beans.RecordBean
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * The record database that App.onCreate opens: the ObjectBox store and its box of translation
 * records.
 */
class DatabaseHolder private constructor() {
    lateinit var boxStore: BoxStore
    lateinit var recordBox: Box<RecordBean>

    companion object {
        @JvmStatic
        val instance: DatabaseHolder by lazy { DatabaseHolder() }
    }
}
