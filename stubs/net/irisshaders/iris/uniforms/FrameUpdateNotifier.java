/* Stand-in for Iris's frame notifier: the host starts each frame. */
package net.irisshaders.iris.uniforms;

import java.util.ArrayList;
import java.util.List;

public class FrameUpdateNotifier {
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void onNewFrame() {
        listeners.forEach(Runnable::run);
    }
}
