// Stand-in for Minecraft's BlockEntity (1.20.1): only what dravotor calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockPos pos;
    /**
     * Never changes in this stub, unlike Minecraft, whose setBlockState replaces it.
     */
    private final BlockState state;
    private Level level; // null until placed, and once removed

    public BlockEntity(BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }

    public Level m_58904_() {
        return level;
    }

    public BlockPos m_58899_() {
        return pos;
    }

    public BlockState m_58900_() {
        return state;
    }

    public void setLevel(Level level) {
        this.level = level;
    }
}
