/*
 * Armor named "Leather Vest", built from three fixed values passed to Armor.
 */
package org.project.item.armors;

public class LeatherArmor extends Armor {
    public LeatherArmor() {
        super("Leather Vest", 2, 20, 30);
    }
}
