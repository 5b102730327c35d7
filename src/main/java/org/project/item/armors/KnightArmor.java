/*
 * Armor named "Knight Plate", built from three fixed values passed to Armor.
 */
package org.project.item.armors;

public class KnightArmor extends Armor {
    public KnightArmor() {
        super("Knight Plate", 4, 25, 40);
    }
}
