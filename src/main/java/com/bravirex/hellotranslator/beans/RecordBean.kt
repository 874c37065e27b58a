/*
 * An ObjectBox entity for one translation, holding both languages, both texts and a date. An id of
 * 0 lets ObjectBox assign one.
 */
package com.bravirex.hellotranslator.beans

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class RecordBean(
    @Id var id: Long = 0L,
    var srcLan: String,
    var srcText: String,
    var tgtLan: String,
    var tgtText: String,
    var date: Long,
) {
}
