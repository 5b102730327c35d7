/*
 * Weapon "Great Axe": damage 12, mana cost 10, price 80.
 */
package org.project.item.weapons;

public class GreatAxe extends Weapon {

    public GreatAxe() {
        super("Great Axe", 12, 10, 80);
    }

}
