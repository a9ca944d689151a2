// Stand-in for the game and for Forge loading the mod: loads dravotor, reads a world file, plays clicks.
package example;

import com.dravotor.Dravotor;
import com.dravotor.registry.ModCreativeTabs;
import com.dravotor.registry.ModItems;
import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ExampleGame {

    public static void main(String[] args) throws IOException {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        new Dravotor();
        // One RegisterEvent is posted for all registries; Forge posts one per registry.
        bus.post(new RegisterEvent());

        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        System.out.println("Creative tab: " + tab.getDisplayName().getString());
        for (Item item : tab.getDisplayItems()) {
            System.out.println("  " + item.getDescription().getString());
        }

        Item stethoscope = ModItems.ENGINEERS_STETHOSCOPE.get();
        List<Component> tooltip = new ArrayList<>();
        // Passes null for level and flag; the game passes a real TooltipFlag.
        stethoscope.m_7373_(new ItemStack(stethoscope), null, tooltip, null);
        System.out.println("Tooltip:");
        tooltip.forEach(line -> System.out.println("  " + line.getString()));

        Level level = readWorld(Path.of(args[0]));
        for (int i = 1; i < args.length; i++) {
            String[] xyz = args[i].split(",");
            Player player = new Player();
            UseOnContext context = new UseOnContext(level, player, pos(xyz));
            if (stethoscope.onItemUseFirst(new ItemStack(stethoscope), context) == InteractionResult.PASS) {
                stethoscope.m_6225_(context);
            }
            System.out.println("Right-click at " + args[i] + ":");
            player.getMessages().forEach(m -> System.out.println(m.getString()));
        }
    }

    private static Level readWorld(Path file) throws IOException {
        Level level = new Level(false);
        Map<String, Block> blocks = new HashMap<>();
        Map<String, KineticNetwork> networks = new HashMap<>();
        for (String line : Files.readAllLines(file)) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            if (f[0].equals("stress")) {
                IRotate.StressImpact.enabled = !f[1].equals("off");
            } else if (f[0].equals("unloaded")) {
                networks.computeIfAbsent(f[1], n -> new KineticNetwork()).unloadedMembers =
                    Integer.parseInt(f[2]);
            } else if (f.length >= 5) {
                // A block with no block entity (four fields) leaves nothing for the level to hold.
                KineticNetwork network =
                    f[4].equals("-") ? null : networks.computeIfAbsent(f[4], n -> new KineticNetwork());
                KineticBlockEntity be = new KineticBlockEntity(
                    pos(f), new BlockState(blocks.computeIfAbsent(f[3], Block::new)), network);
                if (network != null) {
                    float capacity = Float.parseFloat(f[5]);
                    network.members.put(be, Float.parseFloat(f[6]));
                    if (capacity > 0) {
                        network.sources.put(be, capacity);
                    }
                }
                level.setBlockEntity(be);
            }
        }
        return level;
    }

    // The first three fields, as a block position.
    private static BlockPos pos(String[] f) {
        return new BlockPos(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]));
    }
}
