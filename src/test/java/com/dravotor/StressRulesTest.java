/*
 * Checks the rules behind the report without loading the mod: StressAnalyzer.analyze reads a
 * KineticNetwork built with DravotorTest.kinetic, and ReportFormatter.format renders a
 * StressReport. report builds a StressReport of network size 1 with no unloaded members, no
 * sources and no truncation, so each formatter test varies only supply, demand, the stress switch
 * and the consumers; text flattens the result to what a player reads.
 */
package com.dravotor;

import static com.dravotor.DravotorTest.FAN;
import static com.dravotor.DravotorTest.PRESS;
import static com.dravotor.DravotorTest.WHEEL;
import static com.dravotor.DravotorTest.kinetic;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravotor.diagnostic.StressAnalyzer;
import com.dravotor.diagnostic.StressReport;
import com.dravotor.diagnostic.StressReport.Entry;
import com.dravotor.report.ReportFormatter;
import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

/**
 * The rules the report rests on: grouping, limits, status and formatting.
 */
class StressRulesTest {
    private static final Block MIXER = new Block("create:mechanical_mixer");
    private static final Block SAW = new Block("create:mechanical_saw");

    private static StressReport report(float supply, float demand, boolean enabled, List<Entry> consumers) {
        return new StressReport(supply, demand, 1, 0, 0, enabled, false, consumers, List.of());
    }

    private static String text(StressReport r) {
        return ReportFormatter.format(r).getString();
    }

    @Test
    void analyzerGroupsByBlockKeepsTopThreeAndDropsWhatDoesNotCount() {
        Level level = new Level(false);
        KineticNetwork net = new KineticNetwork();
        KineticBlockEntity wheel = kinetic(level, net, WHEEL, 0, 100, 0);
        kinetic(level, net, PRESS, 4, 0, 10);
        kinetic(level, net, PRESS, -4, 0, 10); // ties with x=4, seen later
        kinetic(level, net, PRESS, 1, 0, -5);
        kinetic(level, net, FAN, 9, 0, 30);
        kinetic(level, net, FAN, 2, 0, 0);
        kinetic(null, net, FAN, 3, 0, 50); // removed: no level
        kinetic(level, net, MIXER, 1, 0, 5);
        kinetic(level, net, SAW, 1, 0, 1);
        net.unloadedMembers = 2;

        // Worked result: the press at x=1 has negative stress, the fan at x=2 zero stress and the
        // fan at x=3 no level, so all three are dropped; the two remaining presses give 20 SU
        // placed at x=4. Ranked by SU, fan 30, presses 20 and mixer 5 make the top three, and the
        // saw at 1 SU falls off. The wheel, with no stress, appears only as a source.
        StressReport r = StressAnalyzer.analyze(wheel, new BlockPos(0, 0, 0));
        assertEquals(List.of(new Entry(FAN, 1, 30, new BlockPos(9, 0, 0)),
            new Entry(PRESS, 2, 20, new BlockPos(4, 0, 0)),
            new Entry(MIXER, 1, 5, new BlockPos(1, 0, 0))), r.topConsumers());
        assertEquals(List.of(new Entry(WHEEL, 1, 100, new BlockPos(0, 0, 0))), r.topSources());
        // The size counts all nine members, dropped ones included, plus the two unloaded.
        assertEquals(11, r.networkSize());
        assertEquals(2, r.unloadedMembers());
    }

    @Test
    void analyzerTruncatesPastScanLimitAndNeverCountsNegativeUnloaded() {
        KineticNetwork net = new KineticNetwork();
        KineticBlockEntity be = null;
        // None of these members has a level, so none is a consumer, yet each still counts toward
        // the scan limit.
        for (int i = 0; i < StressAnalyzer.SCAN_LIMIT; i++) {
            be = kinetic(null, net, PRESS, i, 0, 1);
        }
        net.unloadedMembers = -1;
        StressReport atLimit = StressAnalyzer.analyze(be, new BlockPos(0, 0, 0));
        assertFalse(atLimit.truncated());
        assertEquals(0, atLimit.unloadedMembers());

        kinetic(null, net, PRESS, -1, 0, 1);
        assertTrue(StressAnalyzer.analyze(be, new BlockPos(0, 0, 0)).truncated());
    }

    @Test
    void reportStatusRules() {
        // With stress turned off the report is never overstressed, yet deficit still gives 150 -
        // 100 = 50 and headroom stays 0.
        StressReport off = report(100, 150, false, List.of());
        assertFalse(off.overstressed());
        assertEquals(50, off.deficit());
        assertEquals(0, off.headroom());
        // Demand equal to supply is not overstressed; of the cases here, only supply and demand
        // both zero count as idle.
        assertFalse(report(100, 100, true, List.of()).overstressed());
        assertEquals(0, report(150, 100, true, List.of()).deficit());
        assertTrue(report(0, 0, true, List.of()).idle());
        assertFalse(report(0, 1, true, List.of()).idle());
    }

    @Test
    void formatterShowsNumbersWithADotUnderAnyLocale() {
        Locale before = Locale.getDefault();
        // German formatting uses a decimal comma, which the report must not show.
        Locale.setDefault(Locale.GERMANY);
        try {
            String s = text(report(12.97f, 12.93f, true, List.of()));
            // One decimal is kept and a trailing .0 dropped: 12.97 becomes 13 and 12.93 becomes
            // 12.9.
            assertTrue(s.contains("Capacity:  13 SU\n") && s.contains("Stress:  12.9 SU\n"));
        } finally {
            // Restored so later tests in the same JVM keep the original default.
            Locale.setDefault(before);
        }
    }

    @Test
    void formatterStatusAndFixHint() {
        assertTrue(text(report(0, 0, true, List.of())).contains("Status:  Idle\n"));

        Entry presses = new Entry(PRESS, 2, 64, new BlockPos(1, 0, 0));
        String single = text(report(256, 300, true, List.of(presses)));
        assertTrue(single.contains("Status:  Overstressed by 44 SU\n"));
        // The deficit is 300 - 256 = 44 SU; here the one consumer line, two presses at 64 SU,
        // exceeds it and is named in the hint.
        assertTrue(single.endsWith("Fix: remove or slow the block.create.mechanical_press (x2, 64 SU)."));

        Entry fan = new Entry(FAN, 1, 30, new BlockPos(1, 0, 0));
        // The fan's 30 SU fall short of the 44 SU deficit, and the hint asks for capacity instead.
        assertTrue(text(report(256, 300, true, List.of(fan))).endsWith("Fix: add 44 SU of capacity or remove load."));

        String disabled = text(report(256, 300, false, List.of(presses)));
        // Stress off hides the Fix line and shows zero to spare even with demand above supply.
        assertTrue(disabled.contains("Stress is turned off on this server.") && disabled.contains("OK, 0 SU to spare"));
        assertFalse(disabled.contains("Fix:"));
    }

    @Test
    void formatterNetworkLineTruncationNoteAndEmptyLists() {
        String plain = text(new StressReport(1, 0, 5, 0, 0, true, false, List.of(), List.of()));
        assertTrue(plain.contains("Network:  5 components\n") && plain.contains("No consumers")
            && plain.endsWith("No sources"));

        String partial = text(new StressReport(1, 0, 5, 2, 0, true, true, List.of(), List.of()));
        assertTrue(partial.contains("Network:  5 components (2 unloaded)\n")
            && partial.endsWith("Only the first 20000 members were scanned for these lists."));
    }

    @Test
    void coordinatesSuggestATeleport() {
        // Negative coordinates pass unchanged into the suggested command; a null position prints a
        // placeholder.
        assertEquals(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/tp @s 1 -2 3"),
            ReportFormatter.coords(new BlockPos(1, -2, 3)).getStyle().clickEvent());
        assertEquals("[?]", ReportFormatter.coords(null).getString());
    }
}
