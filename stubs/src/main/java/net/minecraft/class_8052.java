// Stand-in for Minecraft's SmithingTemplateItem (class_8052): a template with its tooltip texts and the sprites of
// the smithing table's empty slots.
package net.minecraft;

import java.util.List;

public class class_8052 extends class_1792 {
    public final class_2561 appliesTo;
    public final class_2561 ingredients;
    public final class_2561 baseSlotDescription;
    public final class_2561 additionsSlotDescription;
    public final List<class_2960> emptyBaseSlotTextures;
    public final List<class_2960> emptyAdditionsSlotTextures;

    public class_8052(class_2561 appliesTo, class_2561 ingredients, class_2561 baseSlotDescription,
                      class_2561 additionsSlotDescription, List<class_2960> emptyBaseSlotTextures,
                      List<class_2960> emptyAdditionsSlotTextures, class_1793 settings) {
        super(settings);
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
        this.baseSlotDescription = baseSlotDescription;
        this.additionsSlotDescription = additionsSlotDescription;
        this.emptyBaseSlotTextures = emptyBaseSlotTextures;
        this.emptyAdditionsSlotTextures = emptyAdditionsSlotTextures;
    }
}
