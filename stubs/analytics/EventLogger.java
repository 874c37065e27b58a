// Stand-in for Crashlytics' AnalyticsEventLogger: where crash-reporting events are logged.
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
