// Stand-in for me.jessyan.progressmanager.body.ProgressRequestBody (ProgressManager library): wraps a
// request body, counts the bytes written and reports them to the listeners on the main thread (at
// most every 150 ms, and always at the end); a write error goes to onError.
package me.jessyan.progressmanager.body;

import android.os.Handler;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {

    private static final long REFRESH_TIME = 150;

    private final Handler mHandler;
    private final RequestBody mDelegate;
    private final ProgressListener[] mListeners;
    private final long mId = System.currentTimeMillis();

    public ProgressRequestBody(Handler handler, RequestBody delegate, List<ProgressListener> listeners) {
        mHandler = handler;
        mDelegate = delegate;
        mListeners = listeners.toArray(new ProgressListener[0]);
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mDelegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;
            private long lastReport = System.nanoTime() / 1000000;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                long now = System.nanoTime() / 1000000;
                if (now - lastReport >= REFRESH_TIME || written == total) {
                    lastReport = now;
                    // Each report carries only the bytes written and the length, so listeners get
                    // a percent but no speed, id or finished flag, all of which the library's
                    // ProgressInfo carries.
                    post(new ProgressInfo(written, total));
                }
            }
        });
        try {
            mDelegate.writeTo(counting);
            counting.flush();
        } catch (final IOException e) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener listener : mListeners) {
                        listener.onError(mId, e);
                    }
                }
            });
            throw e;
        }
    }

    private void post(final ProgressInfo info) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : mListeners) {
                    listener.onProgress(info);
                }
            }
        });
    }
}
