// Stand-in for Minecraft's SmithingTemplateItem (class_8052): a template, made with its tooltip texts and the sprites
// of the smithing table's empty slots (not kept: nothing here shows them).
package net.minecraft;

import java.util.List;

public class class_8052 extends class_1792 {
    public class_8052(class_2561 appliesTo, class_2561 ingredients, class_2561 baseSlotDescription,
                      class_2561 additionsSlotDescription, List<class_2960> emptyBaseSlotTextures,
                      List<class_2960> emptyAdditionsSlotTextures, class_1793 settings) {
        super(settings);
    }
}
