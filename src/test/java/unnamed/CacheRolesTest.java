/*
 * Exercises MultiTypeDelegate's cache, leak-report, factory and release-callback roles under
 * Robolectric, checking map contents, reference validity and the log lines seen through
 * MotionSpecTest.logged. JUnit builds a new instance for each test, so every test starts with a
 * fresh map holding photo mapped to entry.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.MotionSpecTest.logged;

import android.util.Log;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheRolesTest {
    final HashMap map = new HashMap();
    final MultiTypeDelegate cache = new MultiTypeDelegate(0, map);
    final ResourceKey key = new ResourceKey("photo");
    final Object buffer = new Object();
    final CachedImage entry = new CachedImage(new SharedRef(buffer));

    { map.put(key, entry); }

    @Test
    public void getReferenceClonesValidEntriesAndEvictsClosedOnes() {
        // An equal but separate key still finds the entry, and the clone has its own reference, so
        // closing it leaves entry valid.
        var clone = cache.getReference(new ResourceKey("photo"));
        clone.close();
        assertTrue(entry.isValid() && !clone.isValid());
        assertNull(cache.getReference(new ResourceKey("other")));
        entry.close();
        // Once the stored reference is closed, lookup returns null, drops the entry from the map,
        // and logs a warning naming entry's identity hash and the key.
        assertNull(cache.getReference(key));
        assertTrue(map.isEmpty());
        assertTrue(logged(Log.WARN, "Found closed reference " + System.identityHashCode(entry) + " for key photo ("));
    }

    @Test
    public void removeClosesTheEntry() {
        cache.remove(new ResourceKey("other"));
        cache.remove(key);
        assertTrue(map.isEmpty());
        assertFalse(entry.isValid());
    }

    @Test
    public void removeWithImageDropsOnlyAnEntryOfTheSameBuffer() {
        // A different CachedImage on the same buffer counts as a match; the removal logs Count =
        // 0.
        cache.remove(key, new CachedImage(new SharedRef(buffer)));
        assertTrue(map.isEmpty());
        assertTrue(logged(Log.DEBUG, "Count = 0"));
        var kept = new CachedImage(new SharedRef(buffer));
        map.put(key, kept);
        var other = new CachedImage(new SharedRef(new Object()));
        cache.remove(key, other);
        assertSame(kept, map.get(key));
        other.close();
        // A closed image is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> cache.remove(key, other));
    }

    @Test
    public void closeAllClosesEveryEntry() {
        var second = new CachedImage(new SharedRef(buffer));
        map.put(new ResourceKey("second"), second);
        // A null value must not stop closeAll from emptying the map.
        map.put(new ResourceKey("none"), null);
        cache.closeAll();
        assertTrue(map.isEmpty());
        assertFalse(entry.isValid() || second.isValid());
    }

    @Test
    public void finalizedReferenceIsReported() {
        var pool = new MultiTypeDelegate(13);
        var holder = new ReferenceHolder("value");
        var trace = new Throwable();
        pool.reportFinalized(holder, trace);
        pool.reportFinalized(new ReferenceHolder(null), null);
        // The warning gives the delegate's and the holder's identity hashes in hex, then the held
        // value's class, then the stack trace; a null value prints as <value is null>.
        assertTrue(logged(Log.WARN, "Finalized without closing: " + Integer.toHexString(System.identityHashCode(pool)) + " "
                + Integer.toHexString(System.identityHashCode(holder)) + " (type = java.lang.String).\nStack:\n" + Log.getStackTraceString(trace)));
        assertTrue(MotionSpecTest.logs().anyMatch(log -> log.msg.endsWith("(type = <value is null>).\nStack:\n")));
    }

    @Test
    public void factoriesFollowTheKind() {
        var assets = RuntimeEnvironment.getApplication().getAssets();
        // Kind 5 with an AssetManager yields an AssetManagerLoader whose loaders hand that same
        // manager and path to a ManagerAssetLoader.
        var loader = (AssetManagerLoader) new MultiTypeDelegate(5, assets).createFactory(new Options());
        var assetLoader = (ManagerAssetLoader) loader.loaderFor("fonts/a.ttf");
        assertSame(assets, assetLoader.assets);
        assertEquals("fonts/a.ttf", assetLoader.path);
        var pool = new MultiTypeDelegate(13);
        // Kind 13 yields a PoolFactory holding the delegate's own pool.
        assertSame(pool.delegate, ((PoolFactory) pool.createFactory(new Options())).pool);
    }

    @Test
    public void releaseCallbacksNeedTheirDelegate() {
        var none = new MultiTypeDelegate(0);
        // Kind 0 without a delegate throws NullPointerException on every callback; with a
        // ReleaseTracker the same calls complete, and kind 13 flushes without one.
        assertThrows(NullPointerException.class, none::flushPending);
        assertThrows(NullPointerException.class, () -> none.onDiscarded(key));
        assertThrows(NullPointerException.class, () -> none.onReleased(key));
        assertThrows(NullPointerException.class, () -> none.onCleared(key));
        var tracker = new MultiTypeDelegate(0, new ReleaseTracker());
        tracker.onDiscarded(key);
        tracker.onReleased(key);
        tracker.onCleared(key);
        new MultiTypeDelegate(13).flushPending();
    }
}
