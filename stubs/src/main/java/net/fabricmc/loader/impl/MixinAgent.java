// Stand-in for Fabric Loader's Knot class loader: a Java agent that applies the mods' mixin configs with
// sponge-mixin to each Minecraft class as it loads.
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/** {@code -javaagent:stubs.jar}: the single-player game is the client side, so client configs apply too. */
public final class MixinAgent {
    private static final Logger LOGGER = LoggerFactory.getLogger("MixinAgent");
    private static final Pattern SYNTHETIC = Pattern.compile("org/spongepowered/asm/synthetic/[\\w/$]+");
    private static final List<Throwable> FAILURES = new CopyOnWriteArrayList<>();
    private static final Set<String> defined = new HashSet<>();
    private static Method defineClass;

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        // Open java.lang to this module so that Mixin's synthetic classes can be defined in the game's loader.
        inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        List<String> configs = FabricLoader.getInstance().getMixinConfigs(EnvType.CLIENT);
        LOGGER.info("Applying mixin configs {}", configs);
        for (String config : configs) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        if (MixinService.transformer == null) {
            throw new IllegalStateException("Mixin did not hand over its transformer");
        }
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                // Only net/minecraft classes get mixins here, at first load; Knot passes every
                // class it loads, mod classes too, through Mixin.
                return name != null && name.startsWith("net/minecraft/") && redefined == null
                        ? MixinAgent.transform(loader, name.replace('/', '.'), bytes) : null;
            }
        });
    }

    /** Errors met while applying mixins (each also printed to stderr); empty when every mixin applied. */
    public static List<Throwable> failures() {
        return FAILURES;
    }

    private static synchronized byte[] transform(ClassLoader loader, String name, byte[] bytes) {
        try {
            byte[] result = MixinService.transformer.transformClassBytes(name, name, bytes);
            // @ModifyArgs calls go through Args classes that Mixin generates and no class file holds.
            Matcher synthetic = SYNTHETIC.matcher(new String(result, StandardCharsets.ISO_8859_1));
            while (synthetic.find()) {
                String className = synthetic.group().replace('/', '.');
                if (defined.add(className)) {
                    byte[] generated = MixinService.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(),
                            className);
                    defineClass.invoke(loader, className, generated, 0, generated.length);
                }
            }
            return result;
        } catch (Throwable t) {
            // The JVM ignores a transformer's exception and would load the class without its mixins: report it and
            // hand back bytes that fail to load instead, so nothing runs without the mixins.
            FAILURES.add(t);
            System.err.println("MIXIN FAILED on " + name + ", the class will not load:");
            t.printStackTrace();
            return new byte[] {0};
        }
    }
}
