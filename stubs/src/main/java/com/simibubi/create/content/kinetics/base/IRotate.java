// Stand-in for Create's IRotate (0.5.1): only what dravotor calls.
package com.simibubi.create.content.kinetics.base;

public interface IRotate {

    final class StressImpact {
        public static boolean enabled = true; // Create's "stress is on" setting

        public static boolean isEnabled() {
            return enabled;
        }
    }
}
