/*
 * Checks that the mixin's getStandingPos hook stores the cell below the entity's position in
 * field_44784 when its first argument is true and an empty Optional when false, and that it
 * cancels the callback in both cases.
 */
package galrenor.edgerunner.mixin;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class EntityMixinTest {
    @Test
    public void supportingBlockIsTheCellBelow() throws Exception {
        EntityMixin entity = new EntityMixin() {};
        // The position is set through reflection on the mixin's declared field, with access forced
        // open.
        Field pos = EntityMixin.class.getDeclaredField("field_22467");
        pos.setAccessible(true);
        pos.set(entity, new class_243(-0.5, 64, 2.5));
        // The true flag makes the callback cancellable, so isCancelled can report the hook's
        // cancel.
        CallbackInfo ci = new CallbackInfo("updateSupportingBlockPos", true);
        entity.getStandingPos(true, null, ci);
        // Flooring gives x -0.5 to -1 and z 2.5 to 2; y 64 drops one to 63.
        assertEquals(Optional.of(new class_2338(-1, 63, 2)), entity.field_44784);
        assertTrue(ci.isCancelled());

        // A fresh callback, because the first is already cancelled.
        ci = new CallbackInfo("updateSupportingBlockPos", true);
        entity.getStandingPos(false, null, ci);
        assertEquals(Optional.empty(), entity.field_44784);
        assertTrue(ci.isCancelled());
    }
}
