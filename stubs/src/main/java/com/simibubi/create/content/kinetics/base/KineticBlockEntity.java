// Stand-in for Create's KineticBlockEntity (0.5.1): only what dravotor calls.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.kinetics.KineticNetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {
    private final KineticNetwork network; // null when in none

    public KineticBlockEntity(BlockPos pos, BlockState state, KineticNetwork network) {
        super(pos, state);
        this.network = network;
    }

    public boolean hasNetwork() {
        return network != null;
    }

    /**
     * Returns the constructor's network; Create fetches or creates one by id.
     */
    public KineticNetwork getOrCreateNetwork() {
        return network;
    }
}
