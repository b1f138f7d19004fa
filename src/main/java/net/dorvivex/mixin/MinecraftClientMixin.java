/*
 * Rewrites the screen argument of method_2928 on class_1600 before its body runs, replacing any
 * class_362 instance with a new NewControlsScreen.
 */
package net.dorvivex.mixin;

import net.dorvivex.NewControlsScreen;
import net.minecraft.class_1600;
import net.minecraft.class_362;
import net.minecraft.class_388;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

// Swaps the vanilla controls screen for NewControlsScreen whenever it is opened.
@Mixin(net.minecraft.class_1600.class)
public abstract class MinecraftClientMixin {

    @ModifyVariable(
            method = "method_2928",
            at = @At("HEAD"), argsOnly = true
    )
    private class_388 controlling$replace(class_388 screen) {
        // Excluding NewControlsScreen stops a screen that is already replaced, and is also a
        // class_362, from being rebuilt on every call.
        if (screen instanceof class_362 && !(screen instanceof NewControlsScreen)) {
            // The cast through Object is needed because, at runtime, this is the class_1600
            // instance.
            class_1600 mc = (class_1600) (Object) this;
            return new NewControlsScreen(mc.field_3816, mc.field_3823);
        }
        return screen;
    }
}
