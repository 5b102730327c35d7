/*
 * Armor named "Mage Robe", built from three fixed values passed to Armor.
 */
package org.project.item.armors;

public class Robe extends Armor {
    public Robe() {
        super("Mage Robe", 1, 18, 25);
    }
}
