/*
 * Intercepts updateSupportingBlockPos at its start and always cancels it, so only this code sets
 * field_44784: a position built from field_22467 when onGround is true, otherwise empty.
 */
package galrenor.edgerunner.mixin;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityMixin {
    @Shadow
    public Optional<class_2338> field_44784;
    @Shadow
    private class_243 field_22467;

    // Replaces the supporting block lookup with the block just below the entity's position
    @Inject(
        method = "updateSupportingBlockPos",
        at = @At(value = "HEAD"),
        cancellable = true
    )
    public void getStandingPos(boolean onGround, class_243 movement, CallbackInfo ci) {
        if (onGround) {
            int x = class_3532.method_15357(this.field_22467.field_1352);
            // The y component is lowered by 0.2 before it goes to method_15357, so a y of 64.0 is
            // passed as about 63.8.
            int y = class_3532.method_15357(this.field_22467.field_1351 - 0.2F);
            int z = class_3532.method_15357(this.field_22467.field_1350);
            this.field_44784 = Optional.of(new class_2338(x, y, z));
        } else if (this.field_44784.isPresent()) {
            this.field_44784 = Optional.empty();
        }
        // Cancelling at HEAD skips the target method's own body on every call, whichever branch
        // ran.
        ci.cancel();
    }
}
