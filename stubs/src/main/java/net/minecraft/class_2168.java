// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command (a player or the console), with a
// permission level; the feedback and errors it was sent are kept so they can be read back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    private final List<class_2561> feedback = new ArrayList<>();
    private final List<class_2561> errors = new ArrayList<>();

    /** player is null for the console. */
    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** The player running the command; null for the console. */
    public class_3222 method_44023() {
        return player;
    }

    public boolean hasPermissionLevel(int level) {
        return this.level >= level;
    }

    /**
     * broadcastToOps is ignored; the real source also sends the feedback to operators when it is
     * true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        this.feedback.add(feedback.get());
    }

    public void method_9213(class_2561 message) {
        errors.add(message);
    }

    public List<class_2561> getFeedback() {
        return feedback;
    }

    public List<class_2561> getErrors() {
        return errors;
    }
}
