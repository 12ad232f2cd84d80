// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the client's connection, holding the registries it got.
package net.minecraft;

public class class_634 {
    private final class_5455.class_6890 registries;

    public class_634(class_5455.class_6890 registries) {
        this.registries = registries;
    }

    public class_5455.class_6890 method_29091() {
        return registries;
    }
}
