/*
 * Orders history entries newest first by negating dates, so larger dates sort earlier.
 */
package app.clicks

import com.bravirex.hellotranslator.beans.WebHistoryBean

class WebHistoryDateComparator : Comparator<WebHistoryBean> {
    override fun compare(lhs: WebHistoryBean, rhs: WebHistoryBean): Int {
        return compareValues(-lhs.date, -rhs.date)
    }
}
