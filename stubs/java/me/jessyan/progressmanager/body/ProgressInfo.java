// Stand-in for me.jessyan.progressmanager.body.ProgressInfo (ProgressManager library): one snapshot
// of a body's progress. Serializable, since the app keeps it in a Serializable bean.
package me.jessyan.progressmanager.body;

import java.io.Serializable;

public class ProgressInfo implements Serializable {

    private final long currentBytes;
    private final long contentLength;

    public ProgressInfo(long currentBytes, long contentLength) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
    }

    // 百分比 0-100，长度未知时为 0
    public int getPercent() {
        if (currentBytes <= 0 || contentLength <= 0) {
            return 0;
        }
        return (int) ((100 * currentBytes) / contentLength);
    }
}
