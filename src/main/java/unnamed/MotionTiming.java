/*
 * Holds one animation property's delay, duration, interpolator and repeat settings in mutable
 * public fields. equals, hashCode and toString all use the interpolator's class rather than the
 * instance.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.Objects;

/**
 * One property's timing. Interpolators compare by their class.
 */
public final class MotionTiming {
    public long startDelay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    private Class interpolatorClass() {
        return interpolator == null ? null : interpolator.getClass();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MotionTiming)) {
            return false;
        }
        var other = (MotionTiming) obj;
        // Class identity is compared, so two separately created interpolators of one type match, a
        // subclass counts as different, and a null interpolator matches only null.
        return startDelay == other.startDelay && duration == other.duration
                && repeatCount == other.repeatCount && repeatMode == other.repeatMode
                && interpolatorClass() == other.interpolatorClass();
    }

    @Override
    public int hashCode() {
        // Hashing the class keeps hashCode consistent with equals; because the fields are mutable,
        // changing one while the object is a map key or set member strands it in the wrong bucket.
        return Objects.hash(startDelay, duration, interpolatorClass(), repeatCount, repeatMode);
    }

    @Override
    public String toString() {
        return "MotionTiming{delay=" + startDelay + " duration=" + duration + " interpolator="
                + interpolatorClass() + " repeatCount=" + repeatCount + " repeatMode=" + repeatMode + "}";
    }
}
