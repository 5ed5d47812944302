/* Stand-in for Minecraft's vertex consumer provider: records the draws the host reads back. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_4597 {
    public record ItemDraw(class_1799 stack, class_811 mode, int light, Matrix4f pose) {
    }

    public final List<class_1297> entities = new ArrayList<>();
    /** Each leash as its entity and its holder. */
    public final List<List<class_1297>> leashes = new ArrayList<>();
    public final List<ItemDraw> items = new ArrayList<>();
}
