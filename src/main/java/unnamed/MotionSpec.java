/*
 * Builds a per-property motion description from an animator resource. The resource is inflated,
 * and each ObjectAnimator adds its value holders and a timing record, both keyed by property name.
 * createFromResource accepts a single animator or a set and returns null when loading throws or
 * nothing is inflated. createFromAnimators returns null as soon as any animator is not an
 * ObjectAnimator. Equality and hashing use only the timing map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class MotionSpec {
    public final SimpleArrayMap timings = new SimpleArrayMap(0);
    public final SimpleArrayMap propertyValues = new SimpleArrayMap(0);

    public static MotionSpec createFromResource(Context context, int id) {
        try {
            var animator = AnimatorInflater.loadAnimator(context, id);
            if (animator instanceof AnimatorSet) {
                // Only the set's direct children are read, so a nested set among them fails the
                // ObjectAnimator check and the whole result becomes null.
                return createFromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                var arrayList = new ArrayList();
                arrayList.add(animator);
                return createFromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            // The failure is logged with the resource id in hex and swallowed, so callers see only
            // a null return.
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    public static MotionSpec createFromAnimators(ArrayList list) {
        var motionSpec = new MotionSpec();
        // Two animators on the same property overwrite each other, so the later one's values and
        // timing replace the earlier entry in both maps.
        for (int i = 0, size = list.size(); i < size; i++) {
            Animator animator = (Animator) list.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                Logs.logError(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
            var objectAnimator = (ObjectAnimator) animator;
            var propertyName = objectAnimator.getPropertyName();
            var values = objectAnimator.getValues();
            motionSpec.propertyValues.put(propertyName, values);
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // The timing copies delay, duration, interpolator, repeat count and repeat mode, so it
            // fully describes how the property animates over time.
            var motionTiming = new MotionTiming();
            motionTiming.startDelay = startDelay;
            motionTiming.duration = duration;
            motionTiming.interpolator = interpolator;
            motionTiming.repeatCount = objectAnimator.getRepeatCount();
            motionTiming.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, motionTiming);
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        var motionSpec = (MotionSpec) obj;
        // propertyValues is not compared, so two specs with equal timings but different values
        // count as equal. hashCode matches this by hashing timings alone.
        return timings.equals(motionSpec.timings);
    }

    @Override
    public final int hashCode() {
        return timings.hashCode();
    }

    @Override
    public final String toString() {
        // The identity hash in the text tells apart specs that are equal under equals.
        return '\n' + getClass().getName()
                + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + timings + "}\n";
    }
}
