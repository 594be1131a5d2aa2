/*
 * Changes the integer constant 40 inside drawForeground of class_471 to 65. The constant is
 * matched by value, so each 40 in that method is changed.
 */
package net.evmerex.mendingfixclient.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_471;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Environment(EnvType.CLIENT)
@Mixin(class_471.class)
public class AnvilScreenMixin {
    @ModifyConstant(method = "drawForeground", constant = @Constant(intValue = 40))
    private int modifyAnvilLevelLimit(int original) {
        // Returned value is the limit of levels it checks
        return 65;
    }
}
