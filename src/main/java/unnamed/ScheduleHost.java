/*
 * Pairs a Handler with a list of scheduled entries; the list is mutable and unsynchronized.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class ScheduleHost {
    public final Handler handler;
    public final ArrayList entries = new ArrayList();

    public ScheduleHost(Handler handler) {
        this.handler = handler;
    }
}
