/* Stand-in for Minecraft's simple particle type. */
package net.minecraft;

public class class_2400 extends class_2396<class_2400> {
}
