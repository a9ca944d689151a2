package com.dravotor.diagnostic;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

/**
 * Snapshot of one Create kinetic network's stress state, captured at a single point in time.
 * Immutable. Numbers are in Create's stress units (SU).
 */
public record StressReport(
    float supply,                   // total capacity, SU
    float demand,                   // total demand, SU
    int networkSize,                // KineticNetwork.getSize()
    int unloadedMembers,            // network size minus loaded members
    int sourceCount,                // number of source block entities
    boolean stressEnabled,          // IRotate.StressImpact.isEnabled()
    boolean truncated,              // we hit StressAnalyzer.SCAN_LIMIT
    List<Entry> topConsumers,       // sorted desc, length ≤ 3
    List<Entry> topSources          // sorted desc, length ≤ 3
) {

    /**
     * count is how many block entities of that block had a positive value; representative is the
     * one nearest the clicked position.
     */
    public record Entry(Block block, int count, float stressUnits, BlockPos representative) {}

    public boolean overstressed() {
        // Never true with stress disabled; demand equal to supply is not overstressed.
        return stressEnabled && demand > supply;
    }

    /** Demand minus capacity, ≥ 0. Useful for the "fix" suggestion. */
    public float deficit() {
        // E.g. demand 300, supply 256 gives 44.
        return Math.max(0f, demand - supply);
    }

    /** Capacity minus demand, ≥ 0. */
    public float headroom() {
        return Math.max(0f, supply - demand);
    }

    /** True when the network has neither source nor load — shaft on nothing, etc. */
    public boolean idle() {
        // Exact float comparison, so any nonzero supply or demand counts as not idle.
        return supply == 0f && demand == 0f;
    }
}
