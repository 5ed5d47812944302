/* Stand-in for Iris's shader pack directives. */
package net.irisshaders.iris.shaderpack.properties;

public class PackDirectives {
}
