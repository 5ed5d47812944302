/* Stand-in for Minecraft's packet byte buffer: written by the client, read by the stand-in server. */
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final byte[] readable;
    private int readIndex;

    public class_9129() {
        this(new byte[0]);
    }

    public class_9129(byte[] readable) {
        this.readable = readable;
    }

    public void writeByte(int value) {
        written.write(value);
    }

    public byte readByte() {
        return readable[readIndex++];
    }

    public byte[] bytes() {
        return written.toByteArray();
    }
}
