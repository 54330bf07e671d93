/*
 * Wraps one untyped delegate object and implements many unrelated callback interfaces over it.
 * Most methods just cast delegate to the type they need, and the kind chosen at construction picks
 * the branch in createFactory and dispatch. The kind-only constructor builds a default delegate
 * for a few kinds and leaves it null otherwise, while the other constructors take or build one
 * directly. Each method must be called on an instance whose delegate has the matching type, or the
 * cast throws ClassCastException. The cache methods lock on this to guard a HashMap delegate.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import com.google.common.util.concurrent.ListenableFuture;

import expo.modules.camera.ExpoCameraView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

public class MultiTypeDelegate
        implements FactoryProvider,
                   AssetLoaderFactory,
                   ResponseCallback,
                   MenuHoverListener,
                   PayloadBuilder,
                   ContentSink,
                   ReleaseCallbacks,
                   IntentContract,
                   ResultCallback,
                   ResultMapper,
                   CaptureListener,
                   StateApplier,
                   Lockable,
                   FailureHandler,
                   EntryMapper,
                   LeakListener {
    public static final int[] ordinalTable = {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 31, 20, 21, 22, 23, 24, 25, 33, 26, 34, 35, 27, 28, 29,
        30, 32
    };
    /**
     * Selects the branch in createFactory and dispatch, and decides what the kind-only constructor
     * stores in delegate.
     */
    public final int kind;
    /**
     * Held as Object and cast at each use, so its runtime type must match whichever method is
     * called.
     */
    public Object delegate;
    public static final InfoFactory defaultInstance;

    static {
        defaultInstance = new InfoFactory(1);
    }

    public MultiTypeDelegate(int kind) {
        this.kind = kind;
        // Kinds without a case here leave delegate null.
        switch (kind) {
            case 1:
                delegate = new Counter(4);
                return;
            case 2:
                {
                    MessageInfoFactory messageInfoFactory;
                    try {
                        // The descriptor-based factory is looked up by reflection. If the class is
                        // absent or any step throws, defaultInstance is used instead and
                        // construction still succeeds.
                        Class<?> cls = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
                        var getInstance = cls.getDeclaredMethod("getInstance");
                        messageInfoFactory = (MessageInfoFactory) getInstance.invoke(null);
                    } catch (Exception e) {
                        messageInfoFactory = defaultInstance;
                    }
                    // The composite lists the generated-message factory first, then the reflective
                    // or fallback one.
                    CompositeMessageInfoFactory factory = new CompositeMessageInfoFactory(
                            new MessageInfoFactory[] {InfoFactory.generated, messageInfoFactory});
                    delegate = factory;
                    return;
                }
            default:
                return;
            case 6:
                delegate = new CopyOnWriteArrayList();
                return;
            case 13:
                delegate = new ObjectPool(11);
                return;
            case 28:
                {
                    // Stores the ExtraCroppingQuirk entry fetched from the shared quirk registry.
                    delegate = QuirkRegistry.getInstance().get(ExtraCroppingQuirk.class);
                    return;
                }
        }
    }

    public MultiTypeDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * encodeWithQuirk expects the QuirkHolder delegate that this constructor creates.
     */
    public MultiTypeDelegate(ImageSource imageSource) {
        kind = 21;
        delegate = new QuirkHolder(imageSource);
    }

    public MultiTypeDelegate(EditText editText) {
        kind = 16;
        delegate = new TextInputController(editText);
    }

    /**
     * build, setContentUri, setSourceFlags and setExtras cast delegate to ContentInfo.Builder, so
     * they need an instance made this way.
     */
    public MultiTypeDelegate(ClipData clipData, int source) {
        kind = 11;
        delegate = ContentInfoBuilders.create(clipData, source);
    }

    /**
     * Encodes the YUV image within the crop rectangle to JPEG at the requested quality and
     * rotation, then reads Exif back from the produced bytes. An encode failure becomes
     * ImageException code 1 and an Exif read failure becomes code 0.
     */
    public static ImagePacket convertYuvToJpeg(EncodeRequest encodeRequest) throws ImageException {
        var info = encodeRequest.info;
        ImageProxy image = (ImageProxy) info.image;
        Rect crop = info.crop;
        byte[] bytes;
        try {
            bytes = YuvEncoder.encode(image, crop, encodeRequest.jpegQuality, info.rotation);
        } catch (EncodeException e) {
            throw new ImageException(1, "Failed to encode the image to JPEG.", e);
        }
        ExifMetadata exif;
        try {
            var inputStream = new ByteArrayInputStream(bytes);
            var exifReader = new ExifReader(inputStream);
            exif = new ExifMetadata(exifReader);
        } catch (IOException e) {
            throw new ImageException(0, "Failed to extract Exif from YUV-generated JPEG", e);
        }
        // The output is described in cropped coordinates. For example, a crop of
        // (100,50)-(740,530) gives a 640x480 size and rect (0,0,640,480).
        var size = new Size(crop.width(), crop.height());
        var rect = new Rect(0, 0, crop.width(), crop.height());
        int rotation = info.rotation;
        var matrix = new Matrix(info.matrix);
        // The copied transform is shifted by the crop's top-left corner so it maps onto the
        // cropped image. With the crop above, points move by (-100,-50).
        matrix.postTranslate(-crop.left, -crop.top);
        ExtraData extras = info.extras;
        return new ImagePacket(bytes, exif, ImageFormat.JPEG, size, rect, rotation, matrix, extras);
    }

    /**
     * The entry is removed under the lock but closed outside it, so closing never runs while the
     * map is locked. A missing key does nothing.
     */
    public void remove(EntryKey key) {
        CachedImage image;
        synchronized (this) {
            image = (CachedImage) ((HashMap) delegate).remove(key);
        }
        if (image == null) {
            return;
        }
        try {
            image.isValid();
        } finally {
            image.close();
        }
    }

    /**
     * Drops the key only when the cached entry and the given image share the same buffer object,
     * compared by identity; otherwise the map is left as it was. An invalid image argument makes
     * checkArgument throw before anything is read.
     */
    public synchronized void remove(EntryKey key, CachedImage image) {
        Checks.checkArgument(CachedImage.isValid(image));
        var current = (CachedImage) ((HashMap) delegate).get(key);
        if (current == null) {
            return;
        }
        // Cloned references let the two buffers be compared safely. The finally block releases
        // both clones whatever the outcome.
        SharedRef oldRef = SharedRef.cloneOrNull(current.bufferRef);
        SharedRef newRef = SharedRef.cloneOrNull(image.bufferRef);
        boolean removed = false;
        try {
            // only drop the entry when both hold the same underlying buffer
            if (oldRef != null && newRef != null && oldRef.get() == newRef.get()) {
                ((HashMap) delegate).remove(key);
                removed = true;
            }
        } finally {
            SharedRef.closeSafely(newRef);
            SharedRef.closeSafely(oldRef);
            current.close();
        }
        // The size is logged only when an entry was actually removed.
        if (removed) {
            logCount();
        }
    }

    @Override
    public Factory createFactory(Options options) {
        // Kind 5 treats delegate as an AssetManager and passes this object to the loader as its
        // asset-loader factory. Every other kind assumes an ObjectPool delegate.
        switch (kind) {
            case 5:
                AssetManager assetManager = (AssetManager) delegate;
                return new AssetManagerLoader(assetManager, 0, this);
            default:
                return new PoolFactory(1, (ObjectPool) delegate);
        }
    }

    @Override
    public AssetLoader createAssetLoader(AssetManager assetManager, String path) {
        return new ManagerAssetLoader(assetManager, path, 1);
    }

    @Override
    public void failWithException(HttpCall call, IOException e) {
        var continuation = (PendingContinuation) delegate;
        // A cancelled continuation is not resumed. Otherwise the IOException is delivered to it as
        // a failure result.
        if (continuation.getState() instanceof CancelledState) {
            return;
        }
        continuation.resumeWith(new ResultFailure(e));
    }

    /**
     * Nothing happens when add is false.
     */
    public void update(int value, boolean add) {
        Counter counter = (Counter) delegate;
        if (add) {
            counter.add(value);
        }
    }

    @Override
    public Object mapEntry(Object object) {
        var entry = (Map.Entry) object;
        var entryTransformer = (EntryTransformer) delegate;
        entryTransformer.getClass();
        return new TransformedEntry(entry, entryTransformer);
    }

    @Override
    public void onFailure(Exception exception) {
        ((Callback) delegate).resumeWith(null);
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new ContentInfoWrapper(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public void setContentUri(Uri uri) {
        ContentInfoBuilders.setUri((ContentInfo.Builder) delegate, uri);
    }

    @Override
    public void dispatch(Object object) {
        // Kind 17 handles an image request against an ImageSubmitter delegate. Every other kind
        // passes the object straight to a Function1 delegate.
        switch (kind) {
            case 17:
                {
                    ImageRequest imageRequest = (ImageRequest) object;
                    ImageSubmitter imageSubmitter = (ImageSubmitter) delegate;
                    imageRequest.setData(imageSubmitter.buffer.getSize());
                    // A request that is not yet submitted is marked cancelled and finished, and a
                    // release task is attached to its future on the submitter's executor. A
                    // request already submitted only logs a warning.
                    if (!imageRequest.submitted.get()) {
                        imageRequest.cancelled = true;
                        imageRequest.finish();
                        FutureHelpers.addCallback(
                                FutureHelpers.wrap(imageRequest.future),
                                new ReleaseTask(15, this),
                                imageSubmitter.executor);
                    } else {
                        Logger.warn("The buffer is submitted or canceled.");
                    }
                    return;
                }
            default:
                Function1 function1 = (Function1) delegate;
                function1.invoke(object);
        }
    }

    @Override
    public void removeCallbacks(Token token, MenuItem item) {
        ((ScheduleHost) delegate).handler.removeCallbacksAndMessages(token);
    }

    @Override
    public Intent createIntent(ResultContext resultContext, Serializable serializable) {
        var scannerLauncher = (ScannerLauncher) delegate;
        // The sender must be prepared before launch. Without it a warning is logged and null is
        // returned instead of an intent.
        IntentSender intentSender = scannerLauncher.pending.intentSender;
        if (intentSender != null) {
            // The request has no fill-in intent and zero flag mask and flag values. It is carried
            // under the Activity Result INTENT_SENDER_REQUEST action and extra.
            var request = new IntentSenderRequest(intentSender, null, 0, 0);
            Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
            return intent;
        }
        Logger.warn("Document scanner IntentSender was not prepared before launch");
        return null;
    }

    @Override
    public Object parseResult(Serializable serializable, int resultCode, Intent intent) {
        // Any result code other than RESULT_OK gives an outcome flagged true with no scan result. A null
        // intent gives a null result.
        if (resultCode != Activity.RESULT_OK) {
            return new ScanOutcome(true, null);
        }
        // On RESULT_OK, the scan result comes from the extra_scanning_result parcelable extra.
        return new ScanOutcome(false,
                intent != null ? (ScanResult) intent.getParcelableExtra("extra_scanning_result") : null);
    }

    @Override
    public void setSourceFlags(int flags) {
        ContentInfoBuilders.setFlags((ContentInfo.Builder) delegate, flags);
    }

    @Override
    public void flushPending() {
        ((ObjectPool) delegate).getClass();
    }

    @Override
    public void onDiscarded(Object object) {
        ((ReleaseTracker) delegate).getClass();
    }

    @Override
    public void onInputFailure(Throwable th) {
        ((ImageSubmitter) delegate).fail(0, "Unable to acquire InputBuffer.", th);
    }

    @Override
    public void reportFinalized(ReferenceHolder referenceHolder, Throwable th) {
        ((ObjectPool) delegate).getClass();
        // The warning names this object and the holder by identity hash, plus the held value's
        // class or a placeholder when it is null. It also includes the throwable's stack trace, or
        // an empty string when th is null.
        Object object = referenceHolder.get();
        String typeName = (object != null) ? object.getClass().getName() : "<value is null>";
        String stackTrace = (th == null) ? "" : Log.getStackTraceString(th);
        Object[] objArray = new Object[4];
        objArray[0] = System.identityHashCode(this);
        objArray[1] = System.identityHashCode(referenceHolder);
        objArray[2] = typeName;
        objArray[3] = stackTrace;
        FrescoLog.warn(
                "Fresco",
                "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
                objArray);
    }

    /**
     * lock and unlock forward to a ReentrantLock delegate, so each lock must be matched by an
     * unlock on the same thread.
     */
    @Override
    public void lock() {
        ((ReentrantLock) delegate).lock();
    }

    @Override
    public void onReleased(Object object) {
        ((ReleaseTracker) delegate).getClass();
    }

    @Override
    public void onCaptureComplete(Bundle bundle) {
        ((ExpoCameraView) delegate).onPictureSaved(bundle);
    }

    /**
     * Clears every pending handler callback, then finds the entry whose id is this token. It posts
     * a task 200 ms later, tagged with the token, that also receives the entry after the match, or
     * null when the match is last. An unknown token returns early, leaving nothing scheduled
     * because the clear has already happened.
     */
    @Override
    public void scheduleDelayedAction(Token token, Task task) {
        ScheduleHost scheduleHost = (ScheduleHost) delegate;
        Handler handler = scheduleHost.handler;
        // A null token removes all callbacks and messages on the handler, not only those tagged
        // with this token.
        handler.removeCallbacksAndMessages(null);
        var arrayList = scheduleHost.entries;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            // Tokens are compared with ==, so an equal but distinct token object is not found.
            if (token == ((ScheduledEntry) arrayList.get(index)).id) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        ScheduledEntry next = index < arrayList.size() ? (ScheduledEntry) arrayList.get(index) : null;
        // Using the token as the post's token lets removeCallbacks cancel this task by it. For
        // example, a post at uptime 10000 ms runs at 10200 ms.
        handler.postAtTime(
                new ScheduledTask(this, next, task, token, 0),
                token,
                SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Writes entries as key=value pairs joined by the serializer's separator, with none before the
     * first pair or after the last. Each key and value passes through Serializer.encode. An empty
     * iterator appends nothing.
     */
    public void appendEntries(StringBuilder stringBuilder, Iterator iterator) throws IOException {
        var serializer = (Serializer) delegate;
        Appendable appendable;
        if (iterator.hasNext()) {
            var entry = (Map.Entry<Object, Object>) iterator.next();
            appendable = stringBuilder.append(Serializer.encode(entry.getKey()));
            appendable.append("=");
            appendable.append(Serializer.encode(entry.getValue()));
            while (iterator.hasNext()) {
                stringBuilder.append(serializer.separator);
                entry = (Map.Entry<Object, Object>) iterator.next();
                appendable = stringBuilder.append(Serializer.encode(entry.getKey()));
                appendable.append("=");
                appendable.append(Serializer.encode(entry.getValue()));
            }
        }
    }

    /**
     * Copies and clears the map under the lock, then closes the entries outside it, skipping null
     * values.
     */
    public void closeAll() {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList(((HashMap) delegate).values());
            ((HashMap) delegate).clear();
        }
        for (int i = 0; i < arrayList.size(); i++) {
            var entry = (CachedImage) arrayList.get(i);
            if (entry != null) {
                entry.close();
            }
        }
    }

    /**
     * Returns a new clone of a valid cached entry, or null when the key is missing. An entry found
     * invalid is evicted and logged and also yields null. Both this and the entry stay locked
     * while the check runs.
     */
    public CachedImage getReference(ResourceKey resourceKey) {
        synchronized (this) {
            var reference = (CachedImage) ((HashMap) delegate).get(resourceKey);
            if (reference == null) {
                return reference;
            }
            synchronized (reference) {
                if (CachedImage.isValid(reference)) {
                    return CachedImage.cloneOrNull(reference);
                } else {
                    ((HashMap) delegate).remove(resourceKey);
                    Object[] objArray = new Object[3];
                    objArray[0] = System.identityHashCode(reference);
                    objArray[1] = resourceKey.id;
                    objArray[2] = System.identityHashCode(resourceKey);
                    FrescoLog.warn(
                            MultiTypeDelegate.class,
                            "Found closed reference %d for key %s (%d)",
                            objArray);
                }
                return null;
            }
        }
    }

    @Override
    public void applyState(Serializable notification, Object state) {
        var change = (StateChange) notification;
        var state1 = (State) state;
        var store = (StateStore) delegate;
        state1.getClass();
        StateStore.apply(store, state1, change.payload);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoBuilders.setExtrasOn((ContentInfo.Builder) delegate, bundle);
    }

    /**
     * Synchronized like the methods that change the map, so the size read is consistent with them.
     */
    public synchronized void logCount() {
        FrescoLog.debug(
                "Count = %d", ((HashMap) delegate).size(), MultiTypeDelegate.class);
    }

    public void flushQueue() {
        ((ControllerHolder) delegate).controller.flush();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) delegate).unlock();
    }

    public void syncPosition() {
        FrameSyncer frameSyncer = (FrameSyncer) delegate;
        long position;
        // Reads the flag and timestamp together under the clock's lock. Without a timestamp a
        // fixed sentinel position is used, and the position is committed right after.
        synchronized (FrameClock.LOCK) {
            position = FrameClock.hasTimestamp ? FrameClock.timestamp : -9223372036854775807L;
        }
        frameSyncer.position = position;
        frameSyncer.commit(true);
    }

    /**
     * Copies the first plane's bytes. When the JPEG-metadata quirk is present, leading bytes may
     * be trimmed as the comment below describes; otherwise the whole buffer is kept. Exif and
     * geometry pass through from the incoming packet, and only the format is replaced by the
     * argument.
     */
    public ImagePacket encodeWithQuirk(EncodeRequest encodeRequest, int format) {
        ImagePacket imageInfo = encodeRequest.info;
        QuirkHolder quirkHolder = (QuirkHolder) delegate;
        ImageProxy image = (ImageProxy) imageInfo.image;
        IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk = quirkHolder.quirk;
        int start = 0;
        byte[] bytes;
        if (incorrectJpegMetadataQuirk != null) {
            // Walk the marker segments; if the chain breaks before the start-of-scan marker,
            // drop everything before the first start-of-image marker.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            int capacity = buffer.capacity();
            bytes = new byte[capacity];
            buffer.rewind();
            buffer.get(bytes);
            // Both scans start at offset 2, skipping the first two bytes.
            int searchPosition = 2;
            int segmentPosition = 2;
            while (true) {
                // A walk that reaches start-of-scan with no break leaves start at 0, so the copy
                // below keeps the data from the beginning.
                if (segmentPosition + 4 <= capacity && bytes[segmentPosition] == (byte) 0xff) {
                    if (bytes[segmentPosition + 1] != (byte) 0xda) {
                        // A segment's length is the big-endian 16-bit value after its two marker
                        // bytes and does not count them, so adding 2 lands on the next marker. For
                        // example, bytes 0x00 0x10 at offsets 4 and 5 move the position from 2 to
                        // 2+16+2=20.
                        segmentPosition += ((bytes[segmentPosition + 2] & 0xFF) << 8
                                | bytes[segmentPosition + 3] & 0xFF) + 2;
                        continue;
                    }
                } else {
                    while (true) {
                        int next = searchPosition + 1;
                        // With no start-of-image marker found, start becomes -1 and the full
                        // copied buffer is kept as it is.
                        if (next >= capacity) {
                            start = -1;
                            break;
                        }
                        if (bytes[searchPosition] == (byte) 0xff && bytes[next] == (byte) 0xd8) {
                            start = searchPosition;
                            break;
                        }
                        searchPosition = next;
                    }
                    if (start == -1) {
                        break;
                    }
                }
                // The copy ends at limit rather than capacity, so bytes past the buffer's limit
                // are dropped whenever this copy runs.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
                break;
            }
        } else {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(bytes);
        }
        ExifMetadata exifData = imageInfo.exif;
        // Exif must already be on the incoming packet; a null throws NullPointerException.
        Objects.requireNonNull(exifData);
        return new ImagePacket(
                bytes,
                exifData,
                format,
                imageInfo.size,
                imageInfo.crop,
                imageInfo.rotation,
                imageInfo.matrix,
                imageInfo.extras);
    }

    /**
     * The response is delivered directly, with no cancellation check like the one in
     * failWithException.
     */
    @Override
    public void resume(HttpCall call, HttpResponse result) {
        ((PendingContinuation) delegate).resumeWith(result);
    }

    @Override
    public void onCleared(Object object) {
        ((ReleaseTracker) delegate).getClass();
    }

    @Override
    public ListenableFuture apply(Object object) {
        // Maps synchronously through the EntryMapper delegate and returns the result in an already
        // completed future.
        return FutureHelpers.immediateFuture(((EntryMapper) delegate).mapEntry(object));
    }
}
