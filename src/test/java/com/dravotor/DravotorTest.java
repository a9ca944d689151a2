/*
 * Runs the mod end to end against the stub game: load constructs Dravotor once for the class and
 * posts a RegisterEvent on the mod bus, after which the tests read the stethoscope and its tab
 * from ModItems and ModCreativeTabs. kinetic builds kinetic block entities into a KineticNetwork,
 * click right-clicks a position through onItemUseFirst, and read turns the chat components a
 * Player collected into the text a player sees. The block constants are shared with
 * StressRulesTest through static imports.
 */
package com.dravotor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravotor.item.StethoscopeItem;
import com.dravotor.registry.ModCreativeTabs;
import com.dravotor.registry.ModItems;
import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mod's jobs, as the game drives them: load, tooltip, diagnose, refuse.
 */
class DravotorTest {
    static final Block WHEEL = new Block("create:water_wheel");
    static final Block PRESS = new Block("create:mechanical_press");
    static final Block FAN = new Block("create:encased_fan");

    /**
     * Runs once before any test here, so every ModItems or ModCreativeTabs get() below comes after
     * the mod was built and the event posted.
     */
    @BeforeAll
    static void load() {
        new Dravotor();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }

    /** A kinetic block at (x, 0, 0), placed when level is given; a source when capacity > 0. */
    static KineticBlockEntity kinetic(
        Level level, KineticNetwork net, Block block, int x, float capacity, float stress
    ) {
        // A null level leaves the entity unplaced, so its m_58904_ stays null; a null net gives an
        // entity with no network. With a net, stress is always recorded, so a source such as the
        // wheel is also a member with its own stress.
        KineticBlockEntity be = new KineticBlockEntity(new BlockPos(x, 0, 0), new BlockState(block), net);
        if (level != null) {
            level.setBlockEntity(be);
        }
        if (net != null) {
            net.members.put(be, stress);
            if (capacity > 0) {
                net.sources.put(be, capacity);
            }
        }
        return be;
    }

    private static void click(Level level, Player player, int x) {
        Item item = ModItems.ENGINEERS_STETHOSCOPE.get();
        UseOnContext context = new UseOnContext(level, player, new BlockPos(x, 0, 0));
        // Every click must return SUCCESS, including refusals, client-side clicks and a null
        // player.
        assertEquals(InteractionResult.SUCCESS, item.onItemUseFirst(new ItemStack(item), context));
    }

    private static List<String> read(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void loadingRegistersTheStethoscopeInItsOwnTab() {
        Item item = ModItems.ENGINEERS_STETHOSCOPE.get();
        assertInstanceOf(StethoscopeItem.class, item);
        assertEquals(1, item.getMaxStackSize());
        assertEquals(List.of(item), ModCreativeTabs.MAIN.get().getDisplayItems());
    }

    @Test
    void tooltipIsTwoTranslatedLines() {
        Item item = ModItems.ENGINEERS_STETHOSCOPE.get();
        List<Component> lines = new ArrayList<>();
        item.m_7373_(new ItemStack(item), null, lines, null);
        assertEquals(List.of(ChatFormatting.GRAY, ChatFormatting.DARK_GRAY),
            lines.stream().map(line -> line.getStyle().color()).toList());
        // Language gives back the key itself when it has no translation, so no line may still
        // begin with the mod's key prefix.
        assertTrue(read(lines).stream().noneMatch(line -> line.startsWith("dravotor.")));
    }

    @Test
    void clickOnANetworkMemberReportsTheWholeNetwork() {
        Level level = new Level(false);
        KineticNetwork net = new KineticNetwork();
        kinetic(level, net, WHEEL, 0, 256, 0);
        kinetic(level, net, PRESS, 2, 0, 64);
        kinetic(level, net, PRESS, 5, 0, 64);
        kinetic(level, net, FAN, 9, 0, 32);
        Player player = new Player();
        // Clicking the fan, an ordinary member, still reports the whole network: 256 SU from the
        // wheel, 64 + 64 + 32 = 160 SU of stress, 256 - 160 = 96 SU spare. The two presses are
        // expected as one line of 128 SU placed at x=5, the press nearer the click at x=9.
        click(level, player, 9);
        assertEquals(List.of("""
            [Stethoscope] Kinetic network report
              Capacity:  256 SU
              Stress:  160 SU
              Status:  OK, 96 SU to spare
              Network:  4 components
              Top consumers:
                1. block.create.mechanical_press x2  128 SU  [5, 0, 0]
                2. block.create.encased_fan x1  32 SU  [9, 0, 0]
              Top sources:
                1. block.create.water_wheel x1  256 SU  [0, 0, 0]"""), read(player.getMessages()));
    }

    @Test
    void otherClicksAreRefusedOrSilent() {
        Level level = new Level(false);
        kinetic(level, null, PRESS, 1, 0, 0);
        Player player = new Player();
        // Nothing is at x=0, so it is not kinetic; the press at x=1 was built with no network.
        click(level, player, 0);
        click(level, player, 1);
        assertEquals(List.of("[Stethoscope] This block is not kinetic.",
            "[Stethoscope] This block has no kinetic network."), read(player.getMessages()));

        Player onClient = new Player();
        // A client-side level still gets SUCCESS but no message, and a null player must not make
        // the click throw.
        click(new Level(true), onClient, 0);
        assertTrue(onClient.getMessages().isEmpty());
        click(level, null, 0);
    }
}
