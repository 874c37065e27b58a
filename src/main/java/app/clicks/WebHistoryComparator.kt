/*
 * Sorts history newest first. Negating date makes larger timestamps compare as smaller, so a date
 * of 200 sorts before 100.
 */
package app.clicks

import com.bravirex.hellotranslator.beans.WebHistoryBean

class WebHistoryComparator : Comparator<WebHistoryBean> {
    override fun compare(lhs: WebHistoryBean, rhs: WebHistoryBean): Int {
        return compareValues(-lhs.date, -rhs.date)
    }
}
