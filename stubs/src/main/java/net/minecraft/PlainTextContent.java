// Stand-in for Minecraft's literal text content (PlainTextContent.Literal).
package net.minecraft;

public record PlainTextContent(String string) implements class_7417 {
    @Override
    public String asString() {
        return string;
    }
}
