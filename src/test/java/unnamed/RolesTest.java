/*
 * Checks the roles MultiTypeDelegate takes on depending on its constructor arguments: building
 * content payloads, a document-scanner result contract, delayed hover actions, forwarding of
 * state, text and locks, HTTP callbacks that resume a continuation, eager entry mapping, delegates
 * built by kind, dispatch and frame-position sync, and URL-encoded entry writing. FrameClock holds
 * static state, so the sync test resets what it sets.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RolesTest {
    final android.content.Context context = RuntimeEnvironment.getApplication();

    @Test
    public void payloadCarriesWhatWasSet() {
        var clip = ClipData.newPlainText("label", "text");
        var builder = new MultiTypeDelegate(clip, 2);
        var extras = new Bundle();
        builder.setContentUri(Uri.parse("https://example.org"));
        builder.setSourceFlags(1);
        builder.setExtras(extras);
        // The built payload carries exactly what was set, with the clip and extras as the same
        // instances.
        var info = builder.build().wrapper.info;
        assertSame(clip, info.getClip());
        assertEquals(2, info.getSource());
        assertEquals(Uri.parse("https://example.org"), info.getLinkUri());
        assertEquals(1, info.getFlags());
        assertSame(extras, info.getExtras());
    }

    @Test
    public void scannerContractWrapsThePreparedSender() {
        var launcher = new ScannerLauncher();
        var contract = new MultiTypeDelegate(0, launcher);
        // Before the launcher's pending IntentSender is set, createIntent gives null and logs a
        // warning.
        assertNull(contract.createIntent(new ResultContext(), null));
        assertTrue(MotionSpecTest.logged(Log.WARN, "Document scanner IntentSender was not prepared before launch"));
        // Recent Android versions require a PendingIntent to declare its mutability, hence
        // FLAG_IMMUTABLE.
        launcher.pending.intentSender = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE).getIntentSender();
        var intent = contract.createIntent(new ResultContext(), null);
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.getAction());
        IntentSenderRequest request = intent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
        assertSame(launcher.pending.intentSender, request.intentSender);
        var result = new ScanResult();
        var data = new Intent().putExtra("extra_scanning_result", result);
        // Result code -1, RESULT_OK, with data yields the result stored under
        // extra_scanning_result, and with no data a null result. Code 0, RESULT_CANCELED, marks
        // the outcome cancelled and drops the result even when data is present.
        var ok = (ScanOutcome) contract.parseResult(null, -1, data);
        assertTrue(!ok.cancelled && ok.result == result);
        assertNull(((ScanOutcome) contract.parseResult(null, -1, null)).result);
        var cancelled = (ScanOutcome) contract.parseResult(null, 0, data);
        assertTrue(cancelled.cancelled && cancelled.result == null);
    }

    @Test
    public void hoverPostsTheNextEntrysTask() {
        var host = new ScheduleHost(new Handler(Looper.getMainLooper()));
        var first = new ScheduledEntry(new Token());
        var second = new ScheduledEntry(new Token());
        host.entries.add(first);
        host.entries.add(second);
        var menu = new MultiTypeDelegate(0, host);
        var ran = new ArrayList<Token>();
        // A token that matches no entry posts nothing.
        menu.scheduleDelayedAction(new Token(), ran::add);
        assertFalse(host.handler.hasMessagesOrCallbacks());
        menu.scheduleDelayedAction(second.id, ran::add);
        // Scheduling first after second removes second's pending task, so only one hover action
        // waits at a time.
        menu.scheduleDelayedAction(first.id, ran::add);
        assertFalse(host.handler.hasMessages(0, second.id));
        // The action is due after 200 ms: at 199 it has not run and is still queued, and one more
        // millisecond runs it with first's token, by which time second must be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(ran.isEmpty() && host.handler.hasMessages(0, first.id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, ran.size());
        assertSame(first.id, ran.get(0));
        assertTrue(second.closed);
        menu.scheduleDelayedAction(second.id, ran::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertSame(second.id, ran.get(1));
        menu.scheduleDelayedAction(first.id, ran::add);
        // removeCallbacks with the token drops its pending action.
        menu.removeCallbacks(first.id, null);
        assertFalse(host.handler.hasMessagesOrCallbacks());
    }

    @Test
    public void stateTextAndLockRoles() {
        var store = new StateStore();
        var state = new State();
        // applyState stores the change's payload in the store under the given state.
        new MultiTypeDelegate(0, store).applyState(new StateChange("payload"), state);
        assertEquals("payload", store.applied.get(state));
        var editText = new EditText(context);
        assertSame(editText, ((TextInputController) new MultiTypeDelegate(editText).delegate).editText);
        var lock = new ReentrantLock();
        var lockable = new MultiTypeDelegate(0, lock);
        lockable.lock();
        assertTrue(lock.isHeldByCurrentThread());
        lockable.unlock();
        assertFalse(lock.isLocked());
    }

    @Test
    public void httpCallbacksResumeTheContinuation() {
        var continuation = new PendingContinuation();
        var callback = new MultiTypeDelegate(0, continuation);
        var response = new HttpResponse();
        // resume sets the response as the continuation's state, and failWithException sets a
        // ResultFailure holding the exception; the test expects onFailure to leave the state null.
        callback.resume(null, response);
        assertSame(response, continuation.getState());
        var error = new IOException();
        callback.failWithException(null, error);
        assertSame(error, ((ResultFailure) continuation.getState()).exception);
        callback.onFailure(error);
        assertNull(continuation.getState());
        continuation.cancel();
        // Once cancelled, the continuation stays cancelled after a later failure.
        callback.failWithException(null, error);
        assertTrue(continuation.getState() instanceof CancelledState);
    }

    @Test
    public void entriesAreMappedNowIntoADoneFuture() throws Exception {
        EntryTransformer transformer = (key, value) -> key + "=" + value;
        // The transformer runs at once, so the future is already done and holds an entry with the
        // same key and the value "a=1".
        var mapper = new MultiTypeDelegate(0, new MultiTypeDelegate(0, transformer));
        var future = mapper.apply(Map.entry("a", 1));
        assertTrue(future.isDone());
        assertEquals(Map.entry("a", "a=1"), future.get());
    }

    @Test
    public void kindsBuildTheirDelegates() {
        var counter = new MultiTypeDelegate(1);
        // Kind 1 builds a Counter: an update flagged true sets the value to 3, and one flagged
        // false leaves it unchanged.
        counter.update(3, true);
        counter.update(5, false);
        assertEquals(3, ((Counter) counter.delegate).value);
        var factories = ((CompositeMessageInfoFactory) new MultiTypeDelegate(2).delegate).factories;
        // Kind 2 puts the generated factory ahead of the default instance; kind 6 starts with an
        // empty CopyOnWriteArrayList and kind 3 with no delegate.
        assertArrayEquals(new Object[] {InfoFactory.generated, MultiTypeDelegate.defaultInstance}, factories);
        assertEquals(new CopyOnWriteArrayList(), new MultiTypeDelegate(6).delegate);
        assertNull(new MultiTypeDelegate(3).delegate);
    }

    @Test
    public void dispatchFlushAndSyncReachTheDelegate() {
        var seen = new ArrayList();
        new MultiTypeDelegate(4, (kotlin.jvm.functions.Function1) o -> seen.add(o) ? Unit.INSTANCE : null).dispatch("x");
        new MultiTypeDelegate(0, new ControllerHolder(() -> seen.add("flushed"))).flushQueue();
        assertEquals(List.of("x", "flushed"), seen);
        var syncer = new FrameSyncer();
        var sync = new MultiTypeDelegate(0, syncer);
        // FrameClock is static, so hasTimestamp is set for each case and reset to false
        // afterwards, though timestamp stays 42.
        FrameClock.hasTimestamp = true;
        FrameClock.timestamp = 42;
        sync.syncPosition();
        assertEquals(42, syncer.committedPosition);
        FrameClock.hasTimestamp = false;
        sync.syncPosition();
        // With no timestamp, the committed position is -9223372036854775807, one above
        // Long.MIN_VALUE.
        assertEquals(-9223372036854775807L, syncer.committedPosition);
        assertTrue(syncer.notified);
    }

    @Test
    public void entriesAreAppendedEncodedAndJoined() throws IOException {
        var map = new LinkedHashMap();
        map.put("a", 1);
        map.put("b c", "d&e");
        var builder = new StringBuilder();
        var serializer = new MultiTypeDelegate(0, new Serializer("&"));
        // Entries are written as key=value, joined by the separator and form-encoded, so a space
        // becomes + and & becomes %26; an empty iterator appends nothing, not even a separator.
        serializer.appendEntries(builder, map.entrySet().iterator());
        serializer.appendEntries(builder, Map.of().entrySet().iterator());
        assertEquals("a=1&b+c=d%26e", builder.toString());
    }
}
