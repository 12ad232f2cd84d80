// Stand-in for Minecraft's World (class_1937): its random and the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    private final class_5819 random = class_5819.method_43047();
    private final List<class_1297> entities = new ArrayList<>();

    public abstract boolean method_8608();

    public class_5819 method_8409() {
        return random;
    }

    /** The server running this world; null on the client. */
    public MinecraftServer method_8503() {
        return null;
    }

    /** Adds an entity to the world. */
    public void spawnEntity(class_1297 entity) {
        // Returns nothing here; the real one returns whether the entity was added.
        entities.add(entity);
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    /** The entities in the world, in the order they were added. */
    public List<class_1297> getEntities() {
        return Collections.unmodifiableList(entities);
    }

    /** Ticks every entity once. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.method_5773();
            }
        }
    }
}
