/*
 * Checks how MotionSpec turns animator resources and lists of ObjectAnimators into per-property
 * timings and values, what it does with unknown resources and other animator types, and how specs
 * compare. The logs and logged helpers read Robolectric's captured log, and the other test classes
 * use them to check warnings and errors.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MotionSpecTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void resourceWithOneAnimatorGivesItsTiming() {
        // fade_in holds one ObjectAnimator, so the spec must have exactly one timing, keyed by its
        // property, whose fields match a freshly inflated copy.
        var spec = MotionSpec.createFromResource(context, android.R.animator.fade_in);
        var animator = (ObjectAnimator) AnimatorInflater.loadAnimator(context, android.R.animator.fade_in);
        var timing = (MotionTiming) spec.timings.get(animator.getPropertyName());
        assertEquals(1, spec.timings.size());
        assertEquals(animator.getDuration(), timing.duration);
        assertEquals(animator.getStartDelay(), timing.startDelay);
        // Interpolators are compared by class because each inflation makes new instances.
        assertEquals(animator.getInterpolator().getClass(), timing.interpolator.getClass());
        assertEquals(animator.getRepeatCount(), timing.repeatCount);
        assertEquals(animator.getRepeatMode(), timing.repeatMode);
        assertEquals(1, spec.propertyValues.size());
    }

    @Test
    public void setContributesEachChildAndUnknownIdLogsItInHex() {
        // This animator has no public R constant, so its ID is looked up by name.
        int id = context.getResources().getIdentifier("fragment_open_enter", "animator", "android");
        var set = (AnimatorSet) AnimatorInflater.loadAnimator(context, id);
        var spec = MotionSpec.createFromResource(context, id);
        for (var child : set.getChildAnimations()) {
            assertTrue(spec.timings.containsKey(((ObjectAnimator) child).getPropertyName()));
        }
        // Each child adds one timing under its property, so the counts match only while the
        // children animate distinct properties.
        assertEquals(set.getChildAnimations().size(), spec.timings.size());
        // An ID that names no resource gives null and a warning with the ID in hex.
        assertNull(MotionSpec.createFromResource(context, 0x7f0a0001));
        assertTrue(logged(Log.WARN, "Can't load animation resource ID #0x7f0a0001"));
    }

    @Test
    public void laterAnimatorOfOnePropertyWins() {
        var first = ObjectAnimator.ofFloat(new View(context), "alpha", 0f, 1f).setDuration(100);
        var second = ObjectAnimator.ofFloat(new View(context), "alpha", 1f, 0f).setDuration(200);
        var other = ObjectAnimator.ofFloat(new View(context), "x", 0f, 5f);
        // Two alpha animators and one x animator give two entries; for alpha, the later animator's
        // 200 ms duration and its values replace the earlier one's.
        var spec = MotionSpec.createFromAnimators(new ArrayList(List.of(first, second, other)));
        assertEquals(2, spec.timings.size());
        assertEquals(200, ((MotionTiming) spec.timings.get("alpha")).duration);
        assertArrayEquals(second.getValues(), (Object[]) spec.propertyValues.get("alpha"));
        // An empty list gives a spec with no timings, not null.
        assertTrue(MotionSpec.createFromAnimators(new ArrayList()).timings.isEmpty());
    }

    @Test
    public void animatorOfAnotherTypeDiscardsTheSpec() {
        var list = new ArrayList(List.of(ObjectAnimator.ofFloat(new View(context), "x", 1f), ValueAnimator.ofFloat(0f, 1f)));
        // One animator that is not an ObjectAnimator anywhere in the list makes the whole result
        // null and logs an error.
        assertNull(MotionSpec.createFromAnimators(list));
        assertTrue(logged(Log.ERROR, "Animator must be an ObjectAnimator: "));
    }

    @Test
    public void specsEqualByTimings() {
        var spec = MotionSpec.createFromResource(context, android.R.animator.fade_in);
        var same = MotionSpec.createFromResource(context, android.R.animator.fade_in);
        assertEquals(spec, same);
        assertEquals(spec.hashCode(), same.hashCode());
        var animator = AnimatorInflater.loadAnimator(context, android.R.animator.fade_in);
        // A duration 1 ms longer is enough to make the specs unequal.
        animator.setDuration(animator.getDuration() + 1);
        assertNotEquals(spec, MotionSpec.createFromAnimators(new ArrayList(List.of(animator))));
        assertTrue(spec.toString().contains("timings: {alpha=MotionTiming{delay="));
    }

    static Stream<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogs().stream();
    }

    /**
     * True when any captured entry has the given priority and a message beginning with start.
     */
    static boolean logged(int type, String start) {
        return logs().anyMatch(log -> log.type == type && log.msg.startsWith(start));
    }
}
