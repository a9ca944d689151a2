package com.dravotor.diagnostic;

import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

/**
 * Walks a {@link KineticNetwork} and produces a {@link StressReport}.
 * <p>We iterate the public {@code members} / {@code sources} maps rather than
 * re-traversing the rotational graph, and group the per-block-entity stress
 * and capacity values by block type.</p>
 */
public final class StressAnalyzer {

    /** Upper bound on how many members or sources are scanned per report. */
    public static final int SCAN_LIMIT = 20_000;

    /**
     * Number of block types kept in each top list; StressReport documents both lists as length ≤
     * 3.
     */
    private static final int TOP_N = 3;

    private StressAnalyzer() {}

    /**
     * Build a {@link StressReport} for the network reachable from {@code clicked}.
     * The clicked component is just the entry point — we walk the whole network.
     */
    public static StressReport analyze(KineticBlockEntity clicked, BlockPos clickedPos) {
        // The stethoscope only reaches this call after hasNetwork() returned true.
        KineticNetwork kn = clicked.getOrCreateNetwork();

        float supply = kn.calculateCapacity();
        float demand = kn.calculateStress();

        // Iterate a snapshot of the network's maps.
        List<KineticBlockEntity> members = new ArrayList<>(kn.members.keySet());
        List<KineticBlockEntity> sources = new ArrayList<>(kn.sources.keySet());

        // Exactly SCAN_LIMIT entries are all scanned and do not count as truncated; 20,001 does.
        boolean truncated = members.size() > SCAN_LIMIT || sources.size() > SCAN_LIMIT;

        // Entries no longer in the live map score 0 and are then dropped by aggregate.
        List<StressReport.Entry> topConsumers = aggregate(
            members, clickedPos, Math.min(SCAN_LIMIT, members.size()),
            be -> kn.members.containsKey(be) ? kn.getActualStressOf(be) : 0f
        );

        List<StressReport.Entry> topSources = aggregate(
            sources, clickedPos, Math.min(SCAN_LIMIT, sources.size()),
            be -> kn.sources.containsKey(be) ? kn.getActualCapacityOf(be) : 0f
        );

        int loaded = kn.members.size();
        int total = kn.getSize();
        // Clamped so a size below the loaded count never reports negative unloaded members; e.g.
        // total 120, loaded 100 gives 20.
        int unloaded = Math.max(0, total - loaded);
        int sourceCount = kn.sources.size();

        return new StressReport(
            supply, demand, total, unloaded, sourceCount,
            IRotate.StressImpact.isEnabled(), truncated,
            topConsumers, topSources
        );
    }

    /**
     * Sums values per block type, remembers the position nearest origin, and returns at most TOP_N
     * groups, largest first.
     */
    private static List<StressReport.Entry> aggregate(
        List<KineticBlockEntity> bes, BlockPos origin, int limit, StressLookup lookup
    ) {
        Map<Block, Aggregate> map = new HashMap<>();
        int scanned = 0;
        for (KineticBlockEntity be : bes) {
            // Skipped entries still use up the limit, so it bounds entries looked at, not entries
            // added.
            if (scanned++ >= limit) break;
            if (be.m_58904_() == null) continue;
            float units = lookup.stressOf(be);
            // Zero or negative values never appear in the lists.
            if (units <= 0f) continue;
            BlockPos p = be.m_58899_();
            map.computeIfAbsent(be.m_58900_().m_60734_(), Aggregate::new)
                .add(units, p, origin);
        }
        // Groups with equal totals come out in HashMap order, which is unspecified.
        return map.values().stream()
            .sorted(Comparator.comparingDouble(Aggregate::units).reversed())
            .limit(TOP_N)
            .map(Aggregate::toEntry)
            .toList();
    }

    @FunctionalInterface
    private interface StressLookup {
        float stressOf(KineticBlockEntity be);
    }

    private static final class Aggregate {
        private final Block block;
        private int count;
        private float stressUnits;
        private BlockPos nearest;
        /**
         * Every Aggregate gets add() right after creation, so nearest is always set in a built
         * entry.
         */
        private double nearestDistance = Double.MAX_VALUE;

        private Aggregate(Block block) {
            this.block = block;
        }

        private void add(float units, BlockPos pos, BlockPos origin) {
            count++;
            stressUnits += units;
            double d = pos.m_123331_(origin);
            // Strict comparison keeps the first-seen position when distances tie.
            if (d < nearestDistance) {
                nearestDistance = d;
                nearest = pos;
            }
        }

        private float units() {
            return stressUnits;
        }

        private StressReport.Entry toEntry() {
            return new StressReport.Entry(block, count, stressUnits, nearest);
        }
    }
}
