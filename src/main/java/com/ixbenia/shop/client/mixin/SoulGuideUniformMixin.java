/*
 * Adds nine per-frame vec4 uniforms to Iris's common set after its own registrations: one holding
 * the flame sprite's atlas bounds and eight holding the nearest soul guide lights. Each uniform is
 * backed by a supplier that calls into SoulGuideLighting.
 */
package com.ixbenia.shop.client.mixin;

import com.ixbenia.shop.client.SoulGuideLighting;

import net.irisshaders.iris.gl.uniform.UniformHolder;
import net.irisshaders.iris.gl.uniform.UniformUpdateFrequency;
import net.irisshaders.iris.shaderpack.properties.PackDirectives;
import net.irisshaders.iris.uniforms.CommonUniforms;
import net.irisshaders.iris.uniforms.FrameUpdateNotifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CommonUniforms.class, remap = false)
public abstract class SoulGuideUniformMixin {
    @Inject(method = "generalCommonUniforms", at = @At("TAIL"), remap = false)
    private static void soulGuideUniforms(
            UniformHolder uniforms,
            FrameUpdateNotifier notifier,
            PackDirectives directives,
            CallbackInfo info
    ) {
        // Registration runs once, but the supplier is called each frame, so the uniform values
        // follow the latest client tick.
        uniforms.uniform4f(
                UniformUpdateFrequency.PER_FRAME,
                "soulGuideFlameAtlas",
                SoulGuideLighting::flameAtlas
        );

        for (int index = 0; index < 8; index++) {
            // An effectively final copy of the loop index for the lambda, so soulGuideLight0 to
            // soulGuideLight7 read position(0) to position(7). The count of 8 matches the cap on
            // lights.
            int lightIndex = index;
            uniforms.uniform4f(
                    UniformUpdateFrequency.PER_FRAME,
                    "soulGuideLight" + index,
                    () -> SoulGuideLighting.position(lightIndex)
            );
        }
    }
}
