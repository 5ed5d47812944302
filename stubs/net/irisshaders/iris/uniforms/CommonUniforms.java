/* Stand-in for Iris's common uniforms; the mod appends its own to the general set. */
package net.irisshaders.iris.uniforms;

import net.irisshaders.iris.gl.uniform.UniformHolder;
import net.irisshaders.iris.shaderpack.properties.PackDirectives;

public final class CommonUniforms {
    public static void generalCommonUniforms(UniformHolder uniforms, FrameUpdateNotifier updateNotifier,
            PackDirectives directives) {
    }
}
