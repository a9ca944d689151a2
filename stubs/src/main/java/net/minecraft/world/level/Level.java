// Stand-in for Minecraft's Level (1.20.1): only what dravotor calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level {
    public final boolean f_46443_; // client side
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        // Minecraft also returns null outside build height or off the server thread.
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity be) {
        blockEntities.put(be.m_58899_(), be);
        be.setLevel(this);
    }
}
