package app.clicks

import com.bravirex.hellotranslator.beans.WebHistoryBean

class WebHistoryComparator : Comparator<WebHistoryBean> {
    override fun compare(b: WebHistoryBean, req_user: WebHistoryBean): Int {
        // Negating the dates sorts newest first. For example, entries dated 5 and 9 come out as 9,
        // then 5.
        return compareValues(-b.date, -req_user.date)
    }
}
