/*
 * Turns a StressReport into one chat message, and also supplies the prefixed one-line replies that
 * StethoscopeItem sends. format starts with the gold prefix and header, adds an optional disabled
 * warning, and then adds the supply, demand, status and network lines. After those come the ranked
 * consumer and source sections, an optional truncation note, and a fix hint only when the network
 * is overstressed. Every line goes through the shared newLine, labelled, su and num helpers, so
 * indentation and number style match throughout.
 */
package com.dravotor.report;

import com.dravotor.diagnostic.StressAnalyzer;
import com.dravotor.diagnostic.StressReport;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;

/**
 * Builds a localised, colour-coded {@link MutableComponent} from a {@link StressReport}.
 * Each field and list entry is placed on its own indented line.
 */
public final class ReportFormatter {

    private ReportFormatter() {}

    /**
     * The standard prefix for every stethoscope chat message.
     */
    public static MutableComponent prefixed(Component body) {
        return Component.m_237115_("dravotor.prefix")
            .m_130940_(ChatFormatting.GOLD)
            .m_7220_(body.m_6881_().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The order of the appends sets the order of the lines in chat, because each piece begins with
     * its own newline.
     */
    public static MutableComponent format(StressReport r) {
        MutableComponent out = Component.m_237115_("dravotor.prefix")
            .m_130940_(ChatFormatting.GOLD)
            .m_7220_(Component.m_237115_("dravotor.stress.header")
                .m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));

        // This warning comes before the numbers because, with stress disabled, overstressed() is
        // false, so neither the red status nor the fix hint can appear.
        if (!r.stressEnabled()) {
            out.m_7220_(newLine()).m_7220_(
                Component.m_237115_("dravotor.stress.disabled")
                    .m_130940_(ChatFormatting.YELLOW)
            );
        }

        out.m_7220_(labelled("dravotor.stress.supply", su(r.supply()).m_130940_(ChatFormatting.WHITE)));
        out.m_7220_(labelled("dravotor.stress.demand", su(r.demand()).m_130940_(ChatFormatting.WHITE)));
        out.m_7220_(labelled("dravotor.stress.status", status(r)));
        out.m_7220_(labelled("dravotor.stress.network", network(r)));

        out.m_7220_(section("dravotor.stress.top_consumers", r.topConsumers(),
            "dravotor.stress.no_consumers", ChatFormatting.RED));
        out.m_7220_(section("dravotor.stress.top_sources", r.topSources(),
            "dravotor.stress.no_sources", ChatFormatting.GREEN));

        // SCAN_LIMIT is passed as a translation argument, so the message states the cap that was
        // hit.
        if (r.truncated()) {
            out.m_7220_(newLine()).m_7220_(
                Component.m_237110_("dravotor.stress.truncated", StressAnalyzer.SCAN_LIMIT)
                    .m_130940_(ChatFormatting.YELLOW)
            );
        }

        if (r.overstressed()) {
            out.m_7220_(newLine()).m_7220_(fixHint(r));
        }

        return out;
    }

    // ------------------------------------------------------------------
    // Sections
    // ------------------------------------------------------------------

    private static MutableComponent status(StressReport r) {
        // Idle is checked first, so a network at 0 SU supply and 0 SU demand shows as idle rather
        // than as OK with 0 headroom.
        if (r.idle()) {
            return Component.m_237115_("dravotor.stress.idle")
                .m_130940_(ChatFormatting.GRAY);
        }
        // With supply 256 and demand 300 the deficit is 44, shown in red; with demand 200 the
        // green branch below shows a headroom of 56.
        if (r.overstressed()) {
            return Component.m_237110_(
                "dravotor.stress.overstressed", num(r.deficit())
            ).m_130940_(ChatFormatting.RED);
        }
        return Component.m_237110_(
            "dravotor.stress.ok", num(r.headroom())
        ).m_130940_(ChatFormatting.GREEN);
    }

    private static MutableComponent network(StressReport r) {
        MutableComponent line = Component.m_237110_(
            "dravotor.stress.components", r.networkSize()
        ).m_130940_(ChatFormatting.WHITE);
        // The yellow parenthesised unloaded count is added only when it is positive, so fully
        // loaded networks show just the component total.
        if (r.unloadedMembers() > 0) {
            line.m_7220_(Component.m_237113_(" "))
                .m_7220_(Component.m_237113_("(")
                    .m_7220_(Component.m_237110_(
                        "dravotor.stress.unloaded", r.unloadedMembers()))
                    .m_7220_(Component.m_237113_(")"))
                    .m_130940_(ChatFormatting.YELLOW));
        }
        return line;
    }

    private static MutableComponent section(
        String headerKey, List<StressReport.Entry> entries, String emptyKey, ChatFormatting color
    ) {
        MutableComponent out = newLine().m_7220_(Component.m_237115_(headerKey)
            .m_130940_(ChatFormatting.GRAY));

        // An empty list still gets its header, followed by a dark-grey placeholder line instead of
        // entries.
        if (entries.isEmpty()) {
            return out.m_7220_(newLine()).m_7220_(
                Component.m_237115_(emptyKey).m_130940_(ChatFormatting.DARK_GRAY)
            );
        }

        // Ranks start at 1 and advance after each entry. Because the entries arrive sorted by
        // descending stress, rank 1 is always the largest block group.
        int rank = 1;
        for (StressReport.Entry e : entries) {
            out.m_7220_(newLine())
                .m_7220_(Component.m_237113_("  "))
                .m_7220_(Component.m_237110_(
                    "dravotor.stress.entry",
                    rank++, e.block().m_49954_(), e.count()
                ).m_130940_(ChatFormatting.WHITE))
                .m_7220_(Component.m_237113_("  "))
                .m_7220_(su(e.stressUnits()).m_130940_(color))
                .m_7220_(Component.m_237113_("  "))
                .m_7220_(coords(e.representative()));
        }
        return out;
    }

    private static MutableComponent fixHint(StressReport r) {
        List<StressReport.Entry> consumers = r.topConsumers();
        // This relies on topConsumers being sorted descending, so index 0 is the largest group.
        // With a deficit of 44, a top group of 64 SU gets a hint naming that block, while a top
        // group of 32 SU falls through to the generic hint.
        if (!consumers.isEmpty()) {
            StressReport.Entry top = consumers.get(0);
            if (top.stressUnits() >= r.deficit()) {
                return Component.m_237110_(
                    "dravotor.stress.fix_single",
                    top.block().m_49954_(), top.count(), num(top.stressUnits())
                ).m_130940_(ChatFormatting.AQUA);
            }
        }
        return Component.m_237110_(
            "dravotor.stress.fix_generic", num(r.deficit())
        ).m_130940_(ChatFormatting.AQUA);
    }

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------

    public static MutableComponent coords(BlockPos p) {
        // A null position renders as a grey "[?]" with no click or hover action.
        if (p == null) {
            return Component.m_237113_("[?]").m_130940_(ChatFormatting.DARK_GRAY);
        }
        String text = "[" + p.m_123341_() + ", " + p.m_123342_() + ", " + p.m_123343_() + "]";
        // Clicking puts a /tp command into the chat box for the player to send, rather than
        // running it. Hovering shows a translated form of the same coordinates.
        return Component.m_237113_(text).m_130938_(style -> style
            .m_131140_(ChatFormatting.AQUA)
            .m_131162_(true)
            .m_131142_(new ClickEvent(
                ClickEvent.Action.SUGGEST_COMMAND,
                "/tp @s " + p.m_123341_() + " " + p.m_123342_() + " " + p.m_123343_()
            ))
            .m_131144_(new HoverEvent(
                HoverEvent.Action.f_130831_,
                Component.m_237110_(
                    "dravotor.coords.hover",
                    p.m_123341_(), p.m_123342_(), p.m_123343_())
            ))
        );
    }

    /**
     * Each labelled value starts on its own indented line, with two spaces between the grey label
     * and the value.
     */
    private static MutableComponent labelled(String labelKey, Component value) {
        return newLine()
            .m_7220_(Component.m_237115_(labelKey).m_130940_(ChatFormatting.GRAY))
            .m_7220_(Component.m_237113_("  "))
            .m_7220_(value);
    }

    private static MutableComponent su(float v) {
        return Component.m_237110_("dravotor.stress.su", num(v));
    }

    /**
     * The two trailing spaces indent every line after the header.
     */
    private static MutableComponent newLine() {
        return Component.m_237113_("\n  ");
    }

    /**
     * Render a stress number as an integer when it is within 0.05 of one,
     * otherwise with one decimal place.
     */
    private static String num(float v) {
        // For example, 43.97 is 0.03 from 44 and prints as "44", while 43.9 is 0.1 away and prints
        // as "43.9". Locale.ROOT keeps the decimal point a period on every system locale.
        if (Math.abs(v - Math.round(v)) < 0.05f) {
            return String.valueOf(Math.round(v));
        }
        return String.format(Locale.ROOT, "%.1f", v);
    }
}
