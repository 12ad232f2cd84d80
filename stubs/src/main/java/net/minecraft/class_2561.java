// Stand-in for Minecraft's Text (class_2561): content, style and sibling texts; getString() gives the words.
package net.minecraft;

import java.util.List;

public interface class_2561 {
    class_7417 method_10851();

    class_2583 method_10866();

    List<class_2561> getSiblings();

    /** The player-facing words: the content (translated) followed by the siblings'. */
    default String getString() {
        StringBuilder out = new StringBuilder(method_10851().asString());
        getSiblings().forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    static class_5250 method_43470(String string) {
        return new class_5250(new PlainTextContent(string));
    }

    static class_5250 method_43471(String key) {
        return new class_5250(new class_2588(key, new Object[0]));
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }

    static class_5250 method_43473() {
        return method_43470("");
    }
}
