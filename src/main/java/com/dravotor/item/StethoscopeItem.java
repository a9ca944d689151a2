package com.dravotor.item;

import com.dravotor.diagnostic.StressAnalyzer;
import com.dravotor.diagnostic.StressReport;
import com.dravotor.report.ReportFormatter;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The Engineer's Stethoscope — a non-consuming, single-stack tool.
 *
 * Right-clicking a Create kinetic component diagnoses the kinetic network it
 * belongs to and sends a chat message to the player. Right-clicking anything
 * else tells the player the block is not a kinetic component.
 */
public class StethoscopeItem extends Item {

    public StethoscopeItem() {
        super(new Item.Properties().m_41487_(1));
    }

    /**
     * Two translated tooltip lines, independent of stack and level.
     */
    @Override
    public void m_7373_(
        ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag
    ) {
        tooltip.add(Component.m_237115_("dravotor.tooltip.line1").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("dravotor.tooltip.line2").m_130940_(ChatFormatting.DARK_GRAY));
    }

    /**
     * {@link #onItemUseFirst} runs before the block's own use handling, so the
     * diagnostic also runs when the player aims at an interactive block.
     */
    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        // diagnose never returns PASS, so the use handlers after this one are not reached and the
        // report goes out once per click.
        return diagnose(context);
    }

    /** Plain item use on a block runs the same diagnostic. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return diagnose(context);
    }

    private InteractionResult diagnose(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();

        // Returns SUCCESS without messaging; the message calls below need a non-null player.
        if (level.f_46443_ || player == null) {
            return InteractionResult.SUCCESS;
        }

        // A position with no block entity gives null, which fails the instanceof and gets the
        // not-kinetic message.
        BlockEntity be = level.m_7702_(context.m_8083_());
        if (!(be instanceof KineticBlockEntity kbe)) {
            player.m_213846_(
                ReportFormatter.prefixed(Component.m_237115_("dravotor.stress.not_kinetic"))
            );
            return InteractionResult.SUCCESS;
        }

        // StressAnalyzer.analyze expects a network to exist, so this check must stay before it.
        if (!kbe.hasNetwork()) {
            player.m_213846_(
                ReportFormatter.prefixed(Component.m_237115_("dravotor.stress.no_network"))
            );
            return InteractionResult.SUCCESS;
        }

        // The clicked position is the origin for choosing each entry's representative coordinates.
        StressReport report = StressAnalyzer.analyze(kbe, context.m_8083_());
        player.m_213846_(ReportFormatter.format(report));
        return InteractionResult.SUCCESS;
    }
}
