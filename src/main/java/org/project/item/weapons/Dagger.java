/*
 * Weapon "Twin Dagger": damage 6, mana cost 6, price 30.
 */
package org.project.item.weapons;

public class Dagger extends Weapon {

    public Dagger() {
        super("Twin Dagger", 6, 6, 30);
    }

}
