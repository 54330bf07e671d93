/*
 * Carries the state of one buffer request. submitted is atomic, while cancelled, released and size
 * are plain fields. release only sets a flag. ReleaseTask casts a finished future's value back to
 * ImageRequest and releases it.
 */
package unnamed;

import android.util.Size;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A request for an input buffer. Its future completes with the request once it is finished.
 */
public final class ImageRequest {
    public final AtomicBoolean submitted = new AtomicBoolean();
    public final SettableFuture future = SettableFuture.create();
    public boolean cancelled;
    public boolean released;
    public Size size;

    public void setData(Size size) {
        this.size = size;
    }

    public void finish() {
        // A second call to finish leaves the future unchanged, because SettableFuture.set returns
        // false once the future is done.
        future.set(this);
    }

    public void release() {
        released = true;
    }
}
