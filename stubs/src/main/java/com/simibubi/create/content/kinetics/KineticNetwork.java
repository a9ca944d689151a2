// Stand-in for Create's KineticNetwork (0.5.1): only what dravotor calls.
package com.simibubi.create.content.kinetics;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class KineticNetwork {
    public final Map<KineticBlockEntity, Float> members = new LinkedHashMap<>(); // to stress
    public final Map<KineticBlockEntity, Float> sources = new LinkedHashMap<>(); // to capacity
    public int unloadedMembers; // members in unloaded chunks, set by the world

    public float calculateCapacity() {
        return sum(sources);
    }

    public float calculateStress() {
        return sum(members);
    }

    public float getActualCapacityOf(KineticBlockEntity be) {
        return sources.get(be);
    }

    /**
     * Returns the stored stress as is; Create multiplies it by a factor for the member's speed.
     */
    public float getActualStressOf(KineticBlockEntity be) {
        return members.get(be);
    }

    public int getSize() {
        return members.size() + unloadedMembers;
    }

    private static float sum(Map<KineticBlockEntity, Float> values) {
        float total = 0f;
        for (float v : values.values()) {
            total += v;
        }
        return total;
    }
}
