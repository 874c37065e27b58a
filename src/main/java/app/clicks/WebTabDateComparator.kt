/*
 * Orders web tabs by descending date; larger dates sort first after negation.
 */
package app.clicks

import com.bravirex.hellotranslator.beans.WebTabBean

class WebTabDateComparator : Comparator<WebTabBean> {
    override fun compare(lhs: WebTabBean, rhs: WebTabBean): Int {
        return compareValues(-lhs.date, -rhs.date)
    }
}
